/*
 * A two-argument suspend lambda that runs one step of its owner's RequestGraph: mode 0 runs
 * primaryStep, any other mode starts secondaryStep. invoke starts a fresh copy made by create. The
 * invoked flag marks that the step has begun, so a later resumption only rethrows a failure and
 * returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class DualModeSuspendLambda(
  public val owner: SessionOwner,
  completion: Continuation<Any?>?,
  public val mode: Byte,
) : SuspendLambdaBase(2, completion), SuspendAction {

  public var invoked: Boolean = false

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p2 as Continuation<Any?>, p1) as DualModeSuspendLambda).invokeSuspend(Unit)

  /**
   * Any non-zero mode becomes 1 in the copy.
   */
  public override fun create(completion: Continuation<Any?>, `value`: Any?): Continuation<Any?> = when (mode) {
    0.toByte() -> DualModeSuspendLambda(owner, completion, 0.toByte())

    else -> DualModeSuspendLambda(owner, completion, 1.toByte())
  }

  override fun invokeSuspend(`$result`: Any?): Any? {
    var outcome: Any? = COROUTINE_SUSPENDED
    if (invoked) {
      if (!invoked) {
        Errors.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      throwOnFailure(`$result`)
      return Unit
    }

    throwOnFailure(`$result`)
    val graph: RequestGraph = owner.graph
    this.invoked = true
    // Mode 0 runs the primary step, any other mode the secondary one.
    outcome = when (mode) {
      0.toByte() -> {
        graph.primaryStep.run(this)
      }

      else -> {
        graph.secondaryStep.start(this)
      }
    }

    // When the step finishes without suspending, its value is dropped and Unit is returned.
    return if (outcome === COROUTINE_SUSPENDED) {
      COROUTINE_SUSPENDED
    } else {
      if (outcome !is Unit) {
        outcome = Unit
      }
      outcome
    }
  }
}
