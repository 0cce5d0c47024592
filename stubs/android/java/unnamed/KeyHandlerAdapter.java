package unnamed;

/** Stands for Compose's KeyInputElement (onKeyEvent). */
public record KeyHandlerAdapter(KeyHandler handler) implements Modifier {
}
