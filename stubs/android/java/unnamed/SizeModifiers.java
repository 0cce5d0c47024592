package unnamed;

/** Stands for Compose foundation's size modifiers as UiUtils calls them (dp, or a fraction for fill). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    /** size(dp). */
    public static Modifier h(Modifier modifier, float dp) {
        return modifier.c(new Size("size", dp));
    }

    /** fillMaxWidth(fraction). */
    public static Modifier d(Modifier modifier, float fraction) {
        return modifier.c(new Size("fillMaxWidth", fraction));
    }

    /** height(dp). */
    public static Modifier e(Modifier modifier, float dp) {
        return modifier.c(new Size("height", dp));
    }

    /** fillMaxHeight(fraction). */
    public static Modifier b(Modifier modifier, float fraction) {
        return modifier.c(new Size("fillMaxHeight", fraction));
    }

    /** Modifier.width(dp). */
    public static Modifier l(float dp) {
        return new Size("width", dp);
    }

    /** Modifier.fillMaxSize(). */
    public static Modifier c() {
        return new Size("fillMaxSize", 1.0f);
    }

    /** Stands for the size elements (SizeElement, FillElement). */
    public record Size(String kind, float value) implements Modifier {
    }
}
