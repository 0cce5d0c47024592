package unnamed

// Stand-ins for the effects of Compose's animateValueAsState.

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** Takes each new target from targets at once (the animation has no duration here). */
public class AnimationLoop(
  public val targets: Channel<Any?>,
  public val animated: AnimatedValue,
  public val specState: MutableValueState,
  public val listenerState: MutableValueState,
  completion: Any?,
) : SuspendAction {
  override fun invoke(scope: Any?, completion: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    return suspend {
      for (target in targets) {
        // Jumps straight to target; Compose animates there with specState's spec, skipping to the
        // newest queued target.
        animated.valueState.value = target
        (listenerState.value as ((Any?) -> Any?)?)?.invoke(target)
      }
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
  }
}

/** A SideEffect lambda; kind 3 hands the new target to the animation's channel. */
public class SideEffectAction(public val target: Any?, public val value: Any?, public val kind: Byte) : () -> Unit {
  override fun invoke() {
    @Suppress("UNCHECKED_CAST")
    (target as SendChannel<Any?>).trySend(value)
  }
}
