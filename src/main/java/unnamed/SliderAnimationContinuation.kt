/*
 * Moves a ScrollDriver toward a float target in a loop, with four resume states kept in fields
 * across suspensions. State 0 is the first run. States 1 and 3 resume after awaitNextStep, and
 * state 2 resumes after animateTo. On each pass the loop measures the remaining distance. A short
 * distance, or snap, scrolls it all and waits 50. A longer one scrolls by threshold, advances the
 * animation value, tweens the rest, then waits what is left of 50. The loop repeats while a
 * callback or awaitNextStep sets the shared flag.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Steps [animationState] toward the target held in [target], at most [threshold] at a time,
 * for as long as [ScrollDriver.awaitNextStep] asks for another step.
 */
class SliderAnimationContinuation(
    @JvmField val target: FloatRef,
    @JvmField val animationState: ObjectRef<Any?>,
    @JvmField val motionState: ObjectRef<Any?>,
    @JvmField val threshold: Float,
    @JvmField val source: ScrollDriver,
    @JvmField val step: Float,
    @JvmField val spec: MotionConfig,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), SuspendAction {

    /**
     * The loop flag, saved so a resume can continue the same loop.
     */
    @JvmField var lastResult: BooleanRef? = null
    /**
     * The ref that takes awaitNextStep's Boolean on resume. It is the same object as lastResult
     * while waiting, and null during animateTo.
     */
    @JvmField var settled: BooleanRef? = null
    /**
     * The tween length of the last step, kept so state 2 can compute the remaining wait.
     */
    @JvmField var steps: Int = 0
    /**
     * The resume point. 0 is the start, 1 and 3 follow awaitNextStep, and 2 follows animateTo.
     */
    @JvmField var state: Byte = 0
    /**
     * The MoveScope given to create, read back on every resume.
     */
    @JvmField var scope: Any? = null

    /**
     * The MoveScope goes to create as value, which stores it in scope on the copy.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val moveScope = p1 as MoveScope
        return (create(p2 as Continuation<Any?>?, moveScope) as SliderAnimationContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val copy = SliderAnimationContinuation(target, animationState, motionState, threshold, source, step, spec, completion)
        copy.scope = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val moveScope: MoveScope
        val flag: BooleanRef
        when (state.toInt()) {
            0 -> {
                CoreUtils.throwOnFailure(result)
                moveScope = scope as MoveScope
                flag = BooleanRef()
                // Starting at true makes the loop run at least once.
                flag.element = true
            }
            1 -> {
                val pending = settled!!
                flag = lastResult!!
                moveScope = scope as MoveScope
                CoreUtils.throwOnFailure(result)
                // settled and lastResult are the same ref here, so this sets the loop flag.
                pending.element = result as Boolean
            }
            2 -> {
                val animationLength = steps
                flag = lastResult!!
                moveScope = scope as MoveScope
                CoreUtils.throwOnFailure(result)
                // StepCallback may have set the flag during the animation. If it did not, wait for
                // the next step instead.
                if (!flag.element) {
                    scope = moveScope
                    lastResult = flag
                    settled = flag
                    state = 3
                    // The wait shrinks by the tween length. For example, a length of 20 leaves 30.
                    val nextStep = ScrollDriver.awaitNextStep(source, motionState, target, spec, animationState, 50L - animationLength, this)
                    if (nextStep === suspended) return suspended
                    flag.element = nextStep as Boolean
                }
            }
            3 -> {
                val pending = settled!!
                flag = lastResult!!
                moveScope = scope as MoveScope
                CoreUtils.throwOnFailure(result)
                pending.element = result as Boolean
            }
            else -> {
                // Any other state means invokeSuspend ran on an instance that invoke never
                // started.
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (flag.element) {
            // Cleared first, so the loop ends unless a callback or awaitNextStep sets it again.
            flag.element = false
            // For example, a target of 120 with the current value at 100 gives a distance of 20.
            val distance = (target.element - ((animationState.element as AnimationState).valueState.value as Number).toFloat()).toFloat()
            val snap = (motionState.element as MotionState).snap

            // With a threshold of 8, a distance of 20 takes this branch and a distance of 5 does
            // not. snap always sends the move to the direct branch.
            if (!snap && !(abs(distance) < threshold)) {
                // Too far for a single move: step by the threshold and animate the rest.
                val stepDistance = Math.signum(distance) * threshold
                source.scrollBy(moveScope, stepDistance)

                val current = animationState.element as AnimationState
                // The animation value moves by the same step as the scroll, 100 becoming 108 in
                // the example, so the two stay in line.
                val stepped = SharedUtils.withValue(current, (current.valueState.value as Number).toFloat() + stepDistance)
                animationState.element = stepped

                // Animation length follows the remaining distance, capped at 100.
                val rawLength = (Math.abs(target.element - (stepped.valueState.value as Number).toFloat()) / step).roundToInt()
                // A remaining distance of 12 with a step of 0.5 gives 24. With a step of 0.05 it
                // gives 240, which becomes 100.
                val animationLength = if (rawLength > 100) 100 else rawLength
                val animation = animationState.element as AnimationState
                val targetValue = target.element

                // The callback gets the loop flag, so it can request another pass while the tween
                // is running.
                val onStep = StepCallback(source, motionState, target, spec, flag, 3.toByte())
                // Locals are saved before animateTo, so a resume at state 2 finds them. settled is
                // null because state 2 does not read it.
                scope = moveScope
                lastResult = flag
                settled = null
                steps = animationLength
                state = 2
                // The tween's starting value, handed to FrameCallback along with the scope and
                // onStep.
                val lastValue = FloatRef(); lastValue.element = (animation.valueState.value as Number).toFloat()
                val tween = Factories.tween(animationLength, Easings.standard, 2)
                val onFrame = FrameCallback(lastValue, source, moveScope, onStep, 4.toByte())
                val animated = Animations.animateTo(animation, targetValue, tween, true, onFrame, this)
                if (animated === suspended) return suspended

                if (!flag.element) {
                    scope = moveScope
                    lastResult = flag
                    settled = flag
                    state = 3
                    val nextStep = ScrollDriver.awaitNextStep(source, motionState, target, spec, animationState, 50L - animationLength, this)
                    if (nextStep === suspended) return suspended
                    flag.element = nextStep as Boolean
                }
            } else {
                // The whole remaining distance is covered in one scroll, with no tween.
                source.scrollBy(moveScope, distance)
                scope = moveScope
                lastResult = flag
                settled = flag
                state = 1
                // The direct branch waits the full 50.
                val nextStep = ScrollDriver.awaitNextStep(source, motionState, target, spec, animationState, 50L, this)
                if (nextStep === suspended) return suspended
                flag.element = nextStep as Boolean
            }
        }
        // Reached once a pass ends with the flag still false.
        return Unit
    }
}
