/*
 * Composable host holding a 16-entry slot array, observable dismissed and visible flags, and a
 * last key that starts at Long.MIN_VALUE. compose remembers a scope holder across recompositions.
 * Unless the host is hidden and not yet dismissed, it also remembers an EffectBody and runs it as
 * an effect. It then registers an UpdateAction so the host can restart with the same changed
 * value.
 */
package unnamed;

public final class EffectHost {

    public final SlotArray slots;
    public final ObservableState isDismissed;
    public long lastKey;
    public final ObservableState isVisible;

    public EffectHost() {
        this.slots = new SlotArray(new SlotEntry[16]);

        this.isDismissed = StateFactory.mutableState(Boolean.FALSE);

        this.lastKey = Long.MIN_VALUE;

        this.isVisible = StateFactory.mutableState(Boolean.TRUE);
    }

    public final void compose(int changed, Composer composer) {
        composer.startRestartGroup(-318043801);
        // Adds 4 when the composer reports this host as changed, otherwise 2; shouldExecute then
        // uses the low bits to decide whether this pass can be skipped.
        int flags = changed | (composer.changed(this) ? 4 : 2);

        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Object rememberedScope = composer.rememberedValue();
            Object empty = EmptySentinel.a;

            // On first composition the remembered slot holds the empty sentinel, so the state
            // holder is created once and reused afterwards.
            if (rememberedScope == empty) {
                rememberedScope = StateFactory.mutableState(null);
                composer.updateRememberedValue(rememberedScope);
            }
            ScopeRef scopeRef = (ScopeRef) rememberedScope;

            // The dismissed state is only read while the host is not visible.
            if (!(Boolean) isVisible.getValue() && !(Boolean) isDismissed.getValue()) {
                composer.startGroup(-143455237);
                composer.endGroup(false);
            } else {
                composer.startGroup(-144841960);

                boolean hostChanged = composer.changed(this);
                Object effectFn = composer.rememberedValue();

                // The effect body is rebuilt when the host changed or nothing is remembered yet,
                // so it captures the current host and scope holder.
                if (hostChanged || effectFn == empty) {
                    effectFn = new EffectBody(scopeRef, this, null);
                    composer.updateRememberedValue(effectFn);
                }
                RuntimeUtils.runEffect((SuspendAction) effectFn, composer, this);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            // The restart action receives the original changed argument, not the computed flags.
            update.d = new UpdateAction(this, changed, (byte) 12);
        }
    }
}
