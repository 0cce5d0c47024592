package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Steps [gists] toward the target held in [owner], at most [threshold] at a time,
 * for as long as [ScrollDriver.awaitNextStep] asks for another step.
 */
class SliderAnimationContinuation(
    @JvmField val owner: FloatRef,
    @JvmField val gists: ObjectRef<Any?>,
    @JvmField val lines: ObjectRef<Any?>,
    @JvmField val threshold: Float,
    @JvmField val source: ScrollDriver,
    @JvmField val step: Float,
    @JvmField val spec: MotionConfig,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), SuspendAction {

    @JvmField var lastResult: BooleanRef? = null
    @JvmField var settled: BooleanRef? = null
    @JvmField var steps: Int = 0
    /**
     * 0 on first entry; 1, 2 or 3 mark which suspension point a resume continues from.
     */
    @JvmField var state: Byte = 0
    @JvmField var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mc = p1 as MoveScope
        return (create(p2 as Continuation<Any?>?, mc) as SliderAnimationContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, n: Any?): Continuation<Any?> {
        val lr = SliderAnimationContinuation(owner, gists, lines, threshold, source, step, spec, completion)
        lr.scope = n
        return lr
    }

    override fun invokeSuspend(result: Any?): Any? {
        val xs = gists
        val u = owner
        val st = lines
        val d = spec
        val suspended = COROUTINE_SUSPENDED
        val cm: MoveScope
        val flag: BooleanRef
        when (state.toInt()) {
            0 -> {
                CoreUtils.throwOnFailure(result)
                cm = scope as MoveScope
                flag = BooleanRef()
                flag.element = true
            }
            1 -> {
                // settled and lastResult point to the same ref here, so this stores the step
                // answer in the loop flag.
                val pending = settled!!
                flag = lastResult!!
                cm = scope as MoveScope
                CoreUtils.throwOnFailure(result)
                pending.element = result as Boolean
            }
            2 -> {
                val over = steps
                flag = lastResult!!
                cm = scope as MoveScope
                CoreUtils.throwOnFailure(result)
                // The step callback did not ask for more during the animation, so wait for the
                // next step, shortened by the animation length. Over 20 gives a 30 ms wait.
                if (!flag.element) {
                    scope = cm
                    lastResult = flag
                    settled = flag
                    // Saved before suspending so the resume lands in case 3.
                    state = 3
                    val concert = ScrollDriver.awaitNextStep(source, st, u, d, xs, 50L - over, this)
                    if (concert === suspended) return suspended
                    flag.element = concert as Boolean
                }
            }
            3 -> {
                val pending = settled!!
                flag = lastResult!!
                cm = scope as MoveScope
                CoreUtils.throwOnFailure(result)
                pending.element = result as Boolean
            }
            else -> {
                // Any other state means a resume arrived without invoke having run.
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Keeps stepping while awaitNextStep or the step callback reports another step is wanted.
        while (flag.element) {
            flag.element = false
            // Signed distance from the current animated value to the target.
            val paws = (u.element - ((xs.element as AnimationState).valueState.value as Number).toFloat()).toFloat()
            val stop = (st.element as MotionState).snap

            // With snap set or a distance under threshold, the whole distance is scrolled at once.
            if (!stop && !(abs(paws) < threshold)) {
                // Too far for a single move: step by the threshold and animate the rest.
                val sleep = Math.signum(paws) * threshold
                source.scrollBy(cm, sleep)

                val current = xs.element as AnimationState
                val mist = SharedUtils.withValue(current, (current.valueState.value as Number).toFloat() + sleep)
                xs.element = mist

                // Animation length follows the remaining distance, capped at 100.
                val tick = (Math.abs(u.element - (mist.valueState.value as Number).toFloat()) / step).roundToInt()
                val over = if (tick > 100) 100 else tick
                val fly = xs.element as AnimationState
                val alot = u.element

                // The callback may set flag, which skips the wait after the animation.
                val onStep = StepCallback(source, st, u, d, flag, 3.toByte())
                scope = cm
                lastResult = flag
                // The animateTo result is not stored, so case 2 reads no value from the resume.
                settled = null
                steps = over
                state = 2
                val company = FloatRef(); company.element = (fly.valueState.value as Number).toFloat()
                val net_worth = Factories.tween(over, Easings.standard, 2)
                val mars_rover = FrameCallback(company, source, cm, onStep, 4.toByte())
                val packages = Animations.animateTo(fly, alot, net_worth, true, mars_rover, this)
                if (packages === suspended) return suspended

                if (!flag.element) {
                    scope = cm
                    lastResult = flag
                    settled = flag
                    state = 3
                    val concert = ScrollDriver.awaitNextStep(source, st, u, d, xs, 50L - over, this)
                    if (concert === suspended) return suspended
                    flag.element = concert as Boolean
                }
            } else {
                source.scrollBy(cm, paws)
                scope = cm
                lastResult = flag
                settled = flag
                state = 1
                val oh_well = ScrollDriver.awaitNextStep(source, st, u, d, xs, 50L, this)
                if (oh_well === suspended) return suspended
                flag.element = oh_well as Boolean
            }
        }
        return Unit
    }
}
