package unnamed;

/** Stands for Compose's Animation. */
public interface Animation {
}
