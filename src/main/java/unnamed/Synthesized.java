package unnamed;

/** Marks a serializer that the serialization plugin would have generated. */
public @interface Synthesized {
}
