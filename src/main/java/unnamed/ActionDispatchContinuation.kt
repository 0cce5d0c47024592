/*
 * Emits one interaction event per run. invoke builds a fresh copy bound to the given continuation
 * and runs its body. The body picks the event by taskId and emits it into owner's interactions,
 * and it can be resumed once if the emit suspends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Sends an event built from [argument] to [owner]'s interaction sink, if it has one;
 * [taskId] picks the kind of event.
 */
class ActionDispatchContinuation(
    @JvmField val owner: PressTarget,
    @JvmField val argument: PressEvent,
    completion: Continuation<Any?>?,
    @JvmField val taskId: Byte,
) : SuspendLambdaBase(2, completion), SuspendAction {

    /**
     * Set just before emit, so a resume after suspension only checks the result and never emits
     * the same event twice.
     */
    @JvmField var invoked: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>?, scope) as ActionDispatchContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        ActionDispatchContinuation(owner, argument, completion, taskId)

    override fun invokeSuspend(result: Any?): Any? {
        if (invoked) {
            CoreUtils.throwOnFailure(result)
            return Unit
        }
        CoreUtils.throwOnFailure(result)
        // With no interaction sink the body finishes with Unit and nothing is built or emitted.
        val interactions = owner.interactions ?: return Unit
        // taskId 0 and 1 both give PressReleased, 2 sends argument unchanged, and any other value,
        // such as 3, gives PressCancelled.
        val event: Any = when (taskId.toInt()) {
            0 -> PressReleased(argument)
            1 -> PressReleased(argument)
            2 -> argument
            else -> PressCancelled(argument)
        }
        invoked = true
        if (interactions.emit(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}
