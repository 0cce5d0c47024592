package unnamed;

/** A speaker id as its name (kind 1), for joinToString. */
public final class SpeakerNameFormatter implements h40 {
    final h40 speakerName;
    final byte kind;

    public SpeakerNameFormatter(h40 speakerName, byte kind) {
        this.speakerName = speakerName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id) {
        return String.valueOf(speakerName.i(id));
    }
}
