package unnamed;

/** Stands for Compose foundation's size modifiers as UiUtils calls them (dp, or a fraction for fill). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    /** size(dp). */
    public static tq0 h(tq0 modifier, float dp) {
        return modifier.c(new Size("size", dp));
    }

    /** fillMaxWidth(fraction). */
    public static tq0 d(tq0 modifier, float fraction) {
        return modifier.c(new Size("fillMaxWidth", fraction));
    }

    /** height(dp). */
    public static tq0 e(tq0 modifier, float dp) {
        return modifier.c(new Size("height", dp));
    }

    /** fillMaxHeight(fraction). */
    public static tq0 b(tq0 modifier, float fraction) {
        return modifier.c(new Size("fillMaxHeight", fraction));
    }

    /** Modifier.width(dp). */
    public static tq0 l(float dp) {
        return new Size("width", dp);
    }

    /** Modifier.fillMaxSize(). */
    public static tq0 c() {
        return new Size("fillMaxSize", 1.0f);
    }

    /** Stands for the size elements (SizeElement, FillElement). */
    public record Size(String kind, float value) implements tq0 {
    }
}
