/*
 * produce joins a channel, a coroutine context and a close callback in one coroutine, and returns
 * it as the channel the caller reads. awaitClose keeps a producer's block suspended until its
 * channel closes, then runs cleanup.
 */
package d4

import b4.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

// Starts a producer coroutine that sends into a newly created channel
fun <T> produce(
  scope: CoroutineScope,
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = 0,
  policy: BufferOverflow = BufferOverflow.SUSPEND,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  onClose: ((Throwable?) -> Unit)? = null,
  block: suspend ProducerScope<T>.() -> Unit
): ReceiveChannel<T> {
  // Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a receiver takes the
  // value.
  val channel: Channel<T> = Channel(capacity, policy)
  // Merges the scope's context with context; context's elements win under equal keys.
  val newContext = scope.newCoroutineContext(context)
  val coroutine = q_2<T>(newContext, channel)
  if(onClose != null) {
    // onClose receives null on normal completion and the cause otherwise.
    coroutine.invokeOnCompletion(onClose)
  }
  // The close handler is registered before this start, so it is in place before block runs.
  coroutine.start(start, coroutine, block)
  return coroutine
}

// Suspends until the producer is closed, then always runs block
suspend fun awaitClose(producer: ProducerScope<*>, block: () -> Unit) {
  // Only valid from the producer's own coroutine
  if(coroutineContext[Job] !== producer) {
    throw IllegalStateException("awaitClose() can only be invoked from the producer context")
  }
  try {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
      val cancellable = m_2<Unit>(continuation.intercepted(), 1)
      cancellable.B()
      // Closing the producer resumes the suspended caller.
      producer.invokeOnClose { cancellable.resume(Unit) }
      cancellable.y()
    }
  } finally {
    // This runs on normal close and also when the wait is cancelled or fails.
    block()
  }
}
