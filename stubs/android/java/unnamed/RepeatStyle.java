package unnamed;

/** Stands for Compose's RepeatMode. */
public enum RepeatStyle {
    Restart, Reverse
}
