package unnamed;

/** Stands for Compose's NodeCoordinator: B the coordinator it wraps by, r1() its bounds in the root. */
public abstract class LayoutCoordinator implements LayoutCoordinates {
    public LayoutCoordinator B;

    public abstract Frame r1();
}
