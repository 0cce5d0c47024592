package unnamed;

/** Stands for Compose's Arrangement.Horizontal (Row). */
public interface HorizontalArrangement {
}
