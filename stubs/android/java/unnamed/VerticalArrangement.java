package unnamed;

/** Stands for Compose's Arrangement.Vertical (Column). */
public interface VerticalArrangement {
}
