package unnamed;

/** Stands for the arguments Compose passes when it builds an animation. */
public interface AnimationArgs {
}
