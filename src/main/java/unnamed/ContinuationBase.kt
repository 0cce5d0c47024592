/*
 * Runs a chain of state machines, each ContinuationBase pointing to its completion. resumeWith
 * unwraps the Result into a plain value or a boxed failure, then runs the chain. resumeHere walks
 * up the chain in a loop rather than by recursion, feeding each outcome to the next machine. It
 * stops when a machine suspends, or when the top is a plain Continuation, which then gets a real
 * Result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A state-machine continuation, as Kotlin's own ContinuationImpl: a resume runs invokeSuspend on
 * the context's dispatcher, and each outcome that is not COROUTINE_SUSPENDED goes up to the
 * completion. invokeSuspend gets the value, or the failure as Kotlin boxes it in a Result.
 */
public abstract class ContinuationBase(@JvmField public val completion: Continuation<Any?>?) : Continuation<Any?> {
  public abstract fun invokeSuspend(result: Any?): Any?

  override val context: CoroutineContext
    get() = completion!!.context

  override fun resumeWith(result: Result<Any?>) {
    val value = result.fold({ it }, { CoreUtils.failure(it) })
    val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
    // Dispatches only when the context holds a CoroutineDispatcher that asks for it; otherwise the
    // resume runs on the calling thread.
    if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
      dispatcher.dispatch(context, Runnable { resumeHere(value) })
    } else {
      resumeHere(value)
    }
  }

  private fun resumeHere(value: Any?) {
    var current = this
    var param = value
    while (true) {
      val outcome = try {
        current.invokeSuspend(param).also { if (it === COROUTINE_SUSPENDED) return }
      } catch (e: Throwable) {
        // A thrown exception becomes a boxed failure, so the next machine receives it as its
        // parameter and can rethrow it through throwOnFailure, as FetchEngine does.
        CoreUtils.failure(e)
      }
      // The !! means every machine in a chain must have been given a completion.
      val next = current.completion!!
      if (next !is ContinuationBase) {
        val failure = CoreUtils.failureOf(outcome)
        next.resumeWith(if (failure != null) Result.failure(failure) else Result.success(outcome))
        return
      }
      current = next
      param = outcome
    }
  }
}
