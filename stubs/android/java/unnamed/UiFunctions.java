package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands for Compose's window insets, animation specs, BackHandler and CompositionLocalProvider. */
public final class UiFunctions {
    /** WindowInsets.statusBars and WindowInsets.navigationBars. */
    public static final String y = "statusBars";
    public static final String z = "navigationBars";

    private UiFunctions() {
    }

    /** windowInsetsPadding(insets). */
    public static Modifier A(Modifier modifier, String insets) {
        // Only records the insets name, while Compose's windowInsetsPadding pads by the current
        // insets.
        return modifier.c(new InsetsPadding(insets));
    }

    /** tween(durationMillis, easing). */
    public static Object z(int durationMillis, Object easing, int defaults) {
        // Keeps only the duration and drops easing, while Compose's tween returns a TweenSpec
        // holding both.
        return durationMillis;
    }

    /** infiniteRepeatable(animation, repeatMode). */
    public static RepeatableSpec o(Object animation, RepeatStyle repeatMode, int defaults) {
        return new RepeatableSpec(animation, repeatMode);
    }

    /**
     * BackHandler(enabled, onBack): while in composition, the activity's back press (HostActivity's
     * onBackPressed) calls the latest onBack. enabled is always passed as false with its default
     * mask dropped, so it is taken as true.
     */
    public static void a(boolean enabled, Function0 onBack, Composer composer, int changed) {
        Object context = composer.j(AndroidLocals.b);
        Object entry = composer.K();
        if (entry == EmptySentinel.a) {
            // Any other context leaves the entry unregistered, while Compose's BackHandler throws
            // when no OnBackPressedDispatcherOwner is provided.
            entry = new BackEntry(context instanceof HostActivity ? (HostActivity) context : null);
            composer.f0(entry);
        }
        ((BackEntry) entry).onBack = onBack;
    }

    /** CompositionLocalProvider(values, content). */
    public static void d(ProvidedValue[] values, SuspendAction content, Composer composer, int changed) {
        composer.startProviders(values);
        content.invoke(composer, changed >> 3 & 0xe);
        composer.endProviders();
    }

    /** Stands for the back callback BackHandler adds to the activity's dispatcher. */
    static final class BackEntry implements RememberObserver, Function0 {
        final HostActivity activity;
        Function0 onBack;

        BackEntry(HostActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return onBack.invoke();
        }

        @Override
        public void onRemembered() {
            if (activity != null) {
                activity.backCallbacks.add(this);
            }
        }

        @Override
        public void onForgotten() {
            if (activity != null) {
                activity.backCallbacks.remove(this);
            }
        }
    }

    /** Stands for the windowInsetsPadding element. */
    public record InsetsPadding(String insets) implements Modifier {
    }
}
