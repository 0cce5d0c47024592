package unnamed;

/** Stands for androidx.collection's EmptyGroup (the metadata of an empty scatter map). */
public final class EmptyArrays {
    public static final long[] a = {0x80808080808080FFL};

    private EmptyArrays() {
    }
}
