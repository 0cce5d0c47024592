package unnamed;

/** A speaker id as its name (kind 1), for joinToString. */
public final class p50 implements h40 {
    final h40 speakerName;
    final byte kind;

    public p50(h40 speakerName, byte kind) {
        this.speakerName = speakerName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id) {
        return String.valueOf(speakerName.i(id));
    }
}
