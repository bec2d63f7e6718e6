// Stand-ins for kotlinx.coroutines.channels' BufferOverflow, Channel, ProducerScope, ReceiveChannel (minified d4.a_2, d_2, r_2, t_2).
// t is ProducerScope's invokeOnClose; V0 is AbstractCoroutine.start on q_2.
package d4

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow

typealias d_2<E> = kotlinx.coroutines.channels.Channel<E>

typealias r_2<E> = ProducerScope<E>

typealias t_2<E> = kotlinx.coroutines.channels.ReceiveChannel<E>

fun ProducerScope<*>.t(handler: (Throwable?) -> Unit) = invokeOnClose(handler)

@OptIn(InternalCoroutinesApi::class)
fun <E, R> q_2<E>.V0(coroutineStart: CoroutineStart, receiver: R, block: suspend R.() -> Unit) =
  start(coroutineStart, receiver, block)
