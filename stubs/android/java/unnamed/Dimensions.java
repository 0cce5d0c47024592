package unnamed;

/** Stands for Compose's Placeable: a measured size, and where it was placed. */
public class Dimensions {
    public int width;
    public int height;
    public int x;
    public int y;
}
