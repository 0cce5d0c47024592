package unnamed;

/** Stands for Compose's Placeable.PlacementScope. */
public class Placer {
    public static void place(Placer placer, Dimensions placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }
}
