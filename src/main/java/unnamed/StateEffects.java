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

    /**
     * Remembered slots are read in a fixed order, and the composer matches them by position, so
     * the order of these calls must not change between compositions.
     */
    public static final ValueState rememberEffectState(Object targetValue, ValueConverter converter, MotionSpec spec, String label, Composer composer, int changed) {
        Object kValue = composer.rememberedValue();
        Object empty = EmptySentinel.a;
        if (kValue == empty) {
            kValue = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(kValue);
        }
        ValueState s = (MutableValueState) kValue;
        
        kValue = composer.rememberedValue();
        if (kValue == empty) {
            kValue = new AnimatedValue(targetValue, converter, null);
            composer.updateRememberedValue(kValue);
        }
        AnimatedValue animated = (AnimatedValue) kValue;
        
        MutableValueState listenerState = StateFactory.rememberUpdatedState(null, composer);
        MutableValueState specState = StateFactory.rememberUpdatedState(spec, composer);
        
        kValue = composer.rememberedValue();
        if (kValue == empty) {
            kValue = StdHelpers.newChannel(-1, 6, null);
            composer.updateRememberedValue(kValue);
        }
        Channel targets = (Channel) kValue;
        
        // The side effect is rebuilt when targets or targetValue change, passing the new target to
        // the channel.
        boolean combineInvalidation = composer.changedInstance(targets) | composer.changedInstance(targetValue);
        kValue = composer.rememberedValue();
        if (combineInvalidation || kValue == empty) {
            kValue = new SideEffectAction(targets, targetValue, (byte) 3);
            composer.updateRememberedValue(kValue);
        }
        
        CoroutineHelpers.sideEffect((Function0) kValue, composer);
        
        // The animation loop restarts when the channel, the animated value, the spec state or the
        // listener state change.
        boolean effectInvalidation = composer.changedInstance(targets) | composer.changedInstance(animated) | composer.changed(specState) | composer.changed(listenerState);
        kValue = composer.rememberedValue();
        if (effectInvalidation || kValue == empty) {
            kValue = new AnimationLoop(targets, animated, specState, listenerState, null);
            composer.updateRememberedValue(kValue);
        }
        
        CoroutineHelpers.launchedEffect((SuspendAction) kValue, composer, targets);
        
        ValueState finalValue = (ValueState) s.getValue();
        // The first slot holds null here, so the animated value's state is returned.
        return finalValue == null ? animated.valueState : finalValue;
    }
}
