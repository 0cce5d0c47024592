// Stand-ins for Compose foundation's mouse-wheel scrolling that SliderAnimationContinuation runs:
// the scrolling logic (ScrollDriver), ScrollScope (MoveScope), Density (MotionConfig), a wheel
// delta (MotionState, snap: apply at once), the lambdas it passes merged by kind (StepCallback,
// FrameCallback), and animation-core's Easing, LinearEasing (Easings.standard) and TweenSpec.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.delay

open class ScrollDriver {
    /** The wheel deltas waiting to be scrolled. */
    @JvmField val events: kotlinx.coroutines.channels.Channel<Any?> = kotlinx.coroutines.channels.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED)

    fun scrollBy(scope: MoveScope, delta: Float) {
        scope.scrollBy(delta)
    }

    companion object {
        /**
         * Waits up to [timeoutMillis] for the next wheel delta and reports whether one came. No
         * wheel deltas reach this stand-in, so it waits out the time and reports none.
         */
        fun awaitNextStep(source: ScrollDriver, delta: ObjectRef<Any?>, target: FloatRef, config: MotionConfig,
                          animation: ObjectRef<Any?>, timeoutMillis: Long, completion: Continuation<Any?>): Any? =
            suspend { delay(timeoutMillis); false }.startCoroutineUninterceptedOrReturn(completion)
    }
}

interface MoveScope {
    fun scrollBy(pixels: Float): Float
}

interface MotionConfig

/**
 * Holds only snap, not the scroll offset that Compose's wheel delta also carries.
 */
class MotionState(@JvmField val snap: Boolean)

class StepCallback(@JvmField val source: ScrollDriver, @JvmField val delta: ObjectRef<Any?>, @JvmField val target: FloatRef,
                   @JvmField val config: MotionConfig, @JvmField val flag: BooleanRef, @JvmField val kind: Byte)

class FrameCallback(@JvmField val lastValue: FloatRef, @JvmField val source: ScrollDriver, @JvmField val scope: MoveScope,
                    @JvmField val onStep: StepCallback, @JvmField val kind: Byte)

fun interface Easing {
    fun transform(fraction: Float): Float
}

object Easings {
    @JvmField val standard: Easing = Easing { it }
}

class TweenSpec(@JvmField val durationMillis: Int, @JvmField val easing: Easing)
