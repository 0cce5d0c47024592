package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stands for Compose's restart lambdas (composer, changed); kind 12 composes an EffectHost again. */
public final class UpdateAction implements Function2<Object, Object, Object> {
    public final Object target;
    public final int changed;
    public final byte kind;

    public UpdateAction(Object target, int changed, byte kind) {
        this.target = target;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * kind is not read: invoke composes every target as an EffectHost.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        ((EffectHost) target).compose(changed | 1, (Composer) composer);
        return Unit.INSTANCE;
    }
}
