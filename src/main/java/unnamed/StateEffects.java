/*
 * Composable helper that animates toward a target value and returns a state to read. It remembers,
 * in a fixed order, a nullable override state, an AnimatedValue seeded with the first target,
 * updated holders for the spec and a null listener, and a channel of targets. A side effect posts
 * each new target into the channel, and a launched effect keyed on that channel runs AnimationLoop
 * to drive the AnimatedValue.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.Channel;

public abstract class StateEffects {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Map thresholds = AnimationDefaults.thresholds;
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
    }

    public static final ValueState rememberEffectState(Object targetValue, ValueConverter converter, MotionSpec spec, String label, Composer composer, int changed) {
        // The composer hands back remembered slots in the order they are read, so these reads must
        // keep their order; EmptySentinel.a marks a slot that is being filled for the first time.
        Object remembered = composer.rememberedValue();
        Object empty = EmptySentinel.a;
        if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
        }
        ValueState overrideState = (MutableValueState) remembered;
        
        remembered = composer.rememberedValue();
        if (remembered == empty) {
            // Created only once, so later targets do not reseed it; they reach it only through the
            // channel.
            remembered = new AnimatedValue(targetValue, converter, null);
            composer.updateRememberedValue(remembered);
        }
        AnimatedValue animated = (AnimatedValue) remembered;
        
        MutableValueState listenerState = StateFactory.rememberUpdatedState(null, composer);
        MutableValueState specState = StateFactory.rememberUpdatedState(spec, composer);
        
        remembered = composer.rememberedValue();
        if (remembered == empty) {
            remembered = StdHelpers.newChannel(-1, 6, null);
            composer.updateRememberedValue(remembered);
        }
        Channel targets = (Channel) remembered;
        
        boolean combineInvalidation = composer.changedInstance(targets) | composer.changedInstance(targetValue);
        remembered = composer.rememberedValue();
        // The side-effect action is rebuilt when the channel or the target changes, so it always
        // posts the latest target.
        if (combineInvalidation || remembered == empty) {
            remembered = new SideEffectAction(targets, targetValue, (byte) 3);
            composer.updateRememberedValue(remembered);
        }
        
        CoroutineHelpers.sideEffect((Function0) remembered, composer);
        
        boolean effectInvalidation = composer.changedInstance(targets) | composer.changedInstance(animated) | composer.changed(specState) | composer.changed(listenerState);
        remembered = composer.rememberedValue();
        if (effectInvalidation || remembered == empty) {
            // Rebuilt when the channel, the animated value, or either updated holder changes,
            // which restarts the launched effect's work.
            remembered = new AnimationLoop(targets, animated, specState, listenerState, null);
            composer.updateRememberedValue(remembered);
        }
        
        CoroutineHelpers.launchedEffect((SuspendAction) remembered, composer, targets);
        
        ValueState finalValue = (ValueState) overrideState.getValue();
        // Returns the override while it is non-null, and otherwise the animated value's state.
        return finalValue == null ? animated.valueState : finalValue;
    }
}
