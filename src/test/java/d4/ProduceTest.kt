/*
 * Checks the d4 produce builder. Sent items reach the consumer in order, and on close the
 * awaitClose block runs before onClose. awaitClose called from a child coroutine rather than the
 * producer's own scope fails with IllegalStateException.
 */
package d4

import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProduceTest {
  @Test
  fun producerSendsItemsClosesAndRunsCloseHandlers() = runBlocking {
    val events = mutableListOf<String>()
    val items = produce<Int>(this, onClose = { events += "completed" }) {
      send(1)
      send(2)
      channel.close()
      awaitClose(this) { events += "awaitClose block" }
    }
    assertEquals(listOf(1, 2), items.toList())
    assertEquals(listOf("awaitClose block", "completed"), events)
  }

  @Test
  fun awaitCloseOutsideTheProducerFails() = runBlocking {
    var failure: Throwable? = null
    val items = produce<Int>(this) {
      val job = launch { failure = runCatching { awaitClose(this@produce) {} }.exceptionOrNull() }
      job.join()
    }
    items.toList()
    assertTrue(failure is IllegalStateException)
  }
}
