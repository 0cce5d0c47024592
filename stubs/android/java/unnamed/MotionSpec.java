package unnamed;

/** Stands for Compose's AnimationSpec. */
public interface MotionSpec {
}
