package unnamed

/**
 * Sends an event built from [argument] to [owner]'s interaction sink, if it has one;
 * [taskId] picks the kind of event.
 */
class ActionDispatchContinuation(
    @JvmField val owner: PressTarget,
    @JvmField val argument: PressEvent,
    completion: CoroutineContinuation?,
    @JvmField val taskId: Byte,
) : SuspendLambdaBase(2, completion), BinaryFunction {

    @JvmField var invoked: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        return (create(p2 as CoroutineContinuation?, scope) as ActionDispatchContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        ActionDispatchContinuation(owner, argument, completion, taskId)

    override fun invokeSuspend(result: Any?): Any? {
        if (invoked) {
            CoreUtils.throwOnFailure(result)
            return UnitValue.INSTANCE
        }
        CoreUtils.throwOnFailure(result)
        // Without a sink nothing is sent and the task completes.
        val v = owner.interactions ?: return UnitValue.INSTANCE
        val event: Any = when (taskId.toInt()) {
            // Tasks 0 and 1 both send a release of the press.
            0 -> PressReleased(argument)
            1 -> PressReleased(argument)
            // Task 2 sends the press as given; any other id sends a cancellation.
            2 -> argument
            else -> PressCancelled(argument)
        }
        // Set before emitting, so a resume after a suspended emit just completes.
        invoked = true
        if (v.emit(event, this) === CoroutineState.COROUTINE_SUSPENDED) return CoroutineState.COROUTINE_SUSPENDED
        return UnitValue.INSTANCE
    }
}
