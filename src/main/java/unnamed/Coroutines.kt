/*
 * Bridges state machines written in Java style to kotlinx.coroutines: they pass their continuation
 * and get COROUTINE_SUSPENDED or the value back. acquire locks a Mutex without an owner and
 * release unlocks it. CoroutineUtils.launch starts a SuspendAction in a scope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** Mutex.lock(null) for a suspend lambda's state machine: COROUTINE_SUSPENDED or Unit. */
public fun Mutex.acquire(completion: Continuation<Any?>): Any? =
  suspend { lock(null) }.startCoroutineUninterceptedOrReturn(completion)

/**
 * Pass the same owner that was used to lock, here null. Unlocking a Mutex that is not locked
 * throws IllegalStateException.
 */
public fun Mutex.release(owner: Any?): Unit = unlock(owner)

public fun throwOnFailure(result: Any?): Unit = CoreUtils.throwOnFailure(result)

public object CoroutineUtils {
  /**
   * Launches [block] in [scope]; [defaults] is the mask of arguments left out (1 the context, 2
   * the start), as Kotlin's own launch takes them.
   */
  @JvmStatic
  public fun launch(scope: CoroutineScope, context: CoroutineContext?, block: SuspendAction, defaults: Int): Job =
    scope.launch(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context) {
      // Hands the coroutine's scope and continuation to block. If block returns a value instead of
      // COROUTINE_SUSPENDED, the launched coroutine completes at once. With bit 1 of defaults set,
      // the given context is dropped and the scope's own context is used.
      suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
    }
}

/** A failed outcome, as Kotlin's Result holds one. */
public class ResultFailure(@JvmField public val exception: Throwable)
