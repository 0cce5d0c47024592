package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands for Material3's Surface(modifier, shape, color, shadowElevation, content). */
public final class SurfaceFunctions {
    private SurfaceFunctions() {
    }

    public static void a(Modifier modifier, Object shape, long color, float shadowElevation, Object content, Composer composer,
            int changed, int defaults) {
        // Shape, color and elevation are dropped, while Material3's Surface draws them.
        composer.node(modifier);
        ((Function2) content).invoke(composer, 0);
        composer.p(true);
    }
}
