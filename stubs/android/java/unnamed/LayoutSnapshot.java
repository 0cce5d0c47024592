package unnamed;

/** Stands for a lazy layout's measured state: how many items and the first one shown. */
public final class LayoutSnapshot {
    public int count;
    public int value;
}
