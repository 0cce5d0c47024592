package unnamed;

/** Stands for Compose's animation spec family that AnimationFactory belongs to. */
public interface Factory {
}
