package unnamed;

/** Stands for Compose's TextStyle as a typography token gives it. */
public final class StyleValue {
}
