package unnamed;

/** Stands for a Compose node that widens its touch bounds: the four sides packed in a long. */
public interface BoundsProvider {
    long getBuildWeakRefKey();
}
