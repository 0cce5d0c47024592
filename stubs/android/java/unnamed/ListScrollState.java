package unnamed;

/** Stands for Compose's LazyListState: the first visible item, which scrolling sets (nothing is drawn). */
public final class ListScrollState {
    public final IntHolder firstVisibleItemIndex = new IntHolder(0);

    public void scrollToItem(int index) {
        firstVisibleItemIndex.setIntValue(index);
    }
}
