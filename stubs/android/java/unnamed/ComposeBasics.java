package unnamed;

/** Stands for Compose foundation's layout modifiers as UiUtils calls them. */
public final class ComposeBasics {
    private ComposeBasics() {
    }

    /** padding(horizontal, vertical), in dp. */
    public static tq0 P(tq0 modifier, float horizontal, float vertical) {
        return modifier.c(new Padding(horizontal, vertical));
    }

    /** Stands for PaddingElement. */
    public record Padding(float horizontal, float vertical) implements tq0 {
    }
}
