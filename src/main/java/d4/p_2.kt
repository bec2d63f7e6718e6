@file:JvmName("p_2")

package d4

import b4.E_2
import b4.I_2
import b4.K_2
import b4.m_2
import b4.q0_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

// Starts a producer coroutine that sends into a newly created channel
fun <T> b(
  scope: I_2,
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = 0,
  policy: a_2 = a_2.SUSPEND,
  start: K_2 = K_2.DEFAULT,
  onClose: ((Throwable?) -> Unit)? = null,
  block: suspend r_2<T>.() -> Unit
): t_2<T> {
  val channel: d_2<T> = g_2.b(capacity, policy, null, 4, null)
  val newContext = E_2.e(scope, context)
  val coroutine = q_2<T>(newContext, channel)
  if(onClose != null) {
    coroutine.S(onClose)
  }
  // The close handler is registered before this start, so it is in place before block runs.
  coroutine.V0(start, coroutine, block)
  return coroutine
}

// Suspends until the producer is closed, then always runs block
suspend fun a(producer: r_2<*>, block: () -> Unit) {
  // Only valid from the producer's own coroutine
  if(coroutineContext[q0_2.c] !== producer) {
    throw IllegalStateException("awaitClose() can only be invoked from the producer context")
  }
  try {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
      val cancellable = m_2<Unit>(continuation.intercepted(), 1)
      cancellable.B()
      // Closing the producer resumes the suspended caller.
      producer.t { cancellable.resume(Unit) }
      cancellable.y()
    }
  } finally {
    // This runs on normal close and also when the wait is cancelled or fails.
    block()
  }
}
