/*
 * Declares a factory contract that builds an Animation from a state, arguments and a timestamp.
 */
package unnamed;

public interface AnimationFactory extends Factory {

    public Animation createAnimation(
            AnimationState state,
            AnimationArgs args,
            long timestamp
    );
}
