/*
 * Builds a fixed set of SpecPair and KeySpec constants once, in the static initializer, and offers
 * a helper that resolves arguments or falls back to Boolean.FALSE. All but one constant pair a
 * kind-selected factory with a kind-selected reader. Callers read the constants directly as static
 * fields; the class is abstract and has no instance members.
 */
package unnamed;

public abstract class Lookups {
    /**
     * Every field is assigned exactly once in the static block below, when the class is first
     * initialized, in the order of that block rather than the order of these declarations.
     */
    public static final SpecPair spec16;
    public static final SpecPair spec28;
    public static final SpecPair extendedSpec5;
    public static final SpecPair extendedSpec7;
    public static final SpecPair spec14;
    public static final SpecPair spec25;
    public static final SpecPair extendedSpec6;
    public static final SpecPair extendedSpec8;
    public static final SpecPair extendedSpec9;
    public static final SpecPair spec10;
    public static final SpecPair spec11;
    public static final SpecPair spec12;
    public static final SpecPair spec13;
    public static final SpecPair spec15;
    public static final SpecPair spec18;
    public static final KeySpec defaultKeySpec;
    public static final KeySpec keySpec19;
    public static final KeySpec keySpec20;
    public static final KeySpec keySpec21;
    public static final SpecPair spec22;
    public static final SpecPair spec23;
    public static final KeySpec keySpec24;
    public static final KeySpec keySpec26;
    public static final KeySpec keySpec27;
    public static final SpecPair spec29;
    public static final SpecPair extendedSpec0;
    public static final SpecPair extendedSpec1;
    public static final KeySpec extendedKeySpec2;
    public static final KeySpec extendedKeySpec3;
    public static final KeySpec extendedKeySpec4;

    static {
        // Across the block, SpecFactory kinds 9 to 29, ExtendedSpecFactory kinds 0 to 9,
        // SpecReader kinds 18 to 29 and ExtendedSpecReader kinds 0 to 18 each appear exactly once.
        new SpecPair(new SpecFactory((byte) 9), new SpecReader((byte) 19), (byte) 28);
        // Every SpecPair takes the same third argument, kind 28; only the first two arguments
        // vary.
        spec16 = new SpecPair(new SpecFactory((byte) 16), new ExtendedSpecReader((byte) 1), (byte) 28);
        spec28 = new SpecPair(new SpecFactory((byte) 28), new ExtendedSpecReader((byte) 13), (byte) 28);
        extendedSpec5 = new SpecPair(new ExtendedSpecFactory((byte) 5), new ExtendedSpecReader((byte) 15), (byte) 28);
        extendedSpec7 = new SpecPair(new ExtendedSpecFactory((byte) 7), new ExtendedSpecReader((byte) 16), (byte) 28);
        spec14 = new SpecPair(new SpecFactory((byte) 14), new SpecReader((byte) 28), (byte) 28);
        spec25 = new SpecPair(new SpecFactory((byte) 25), new ExtendedSpecReader((byte) 9), (byte) 28);
        extendedSpec6 = new SpecPair(new ExtendedSpecFactory((byte) 6), new ExtendedSpecReader((byte) 17), (byte) 28);
        extendedSpec8 = new SpecPair(new ExtendedSpecFactory((byte) 8), new ExtendedSpecReader((byte) 18), (byte) 28);
        extendedSpec9 = new SpecPair(new ExtendedSpecFactory((byte) 9), new SpecReader((byte) 18), (byte) 28);
        spec10 = new SpecPair(new SpecFactory((byte) 10), new SpecReader((byte) 20), (byte) 28);
        spec11 = new SpecPair(new SpecFactory((byte) 11), new SpecReader((byte) 21), (byte) 28);
        spec12 = new SpecPair(new SpecFactory((byte) 12), new SpecReader((byte) 22), (byte) 28);
        spec13 = new SpecPair(new SpecFactory((byte) 13), new SpecReader((byte) 23), (byte) 28);
        spec15 = new SpecPair(new SpecFactory((byte) 15), new SpecReader((byte) 24), (byte) 28);
        new SpecPair(new SpecFactory((byte) 17), new SpecReader((byte) 25), (byte) 28);
        spec18 = new SpecPair(new SpecFactory((byte) 18), new SpecReader((byte) 26), (byte) 28);
        // The only entry built from shared singletons instead of kind-selected factory and reader
        // objects.
        defaultKeySpec = new KeySpec(SpecSource.INSTANCE, DefaultKey.INSTANCE);
        // KeySpec takes only a factory and a reader, without the third kind argument that SpecPair
        // gets.
        keySpec19 = new KeySpec(new SpecFactory((byte) 19), new SpecReader((byte) 27));
        keySpec20 = new KeySpec(new SpecFactory((byte) 20), new SpecReader((byte) 29));
        keySpec21 = new KeySpec(new SpecFactory((byte) 21), new ExtendedSpecReader((byte) 0));
        spec22 = new SpecPair(new SpecFactory((byte) 22), new ExtendedSpecReader((byte) 2), (byte) 28);
        spec23 = new SpecPair(new SpecFactory((byte) 23), new ExtendedSpecReader((byte) 3), (byte) 28);
        keySpec24 = new KeySpec(new SpecFactory((byte) 24), new ExtendedSpecReader((byte) 4));
        keySpec26 = new KeySpec(new SpecFactory((byte) 26), new ExtendedSpecReader((byte) 5));
        keySpec27 = new KeySpec(new SpecFactory((byte) 27), new ExtendedSpecReader((byte) 6));
        spec29 = new SpecPair(new SpecFactory((byte) 29), new ExtendedSpecReader((byte) 7), (byte) 28);
        extendedSpec0 = new SpecPair(new ExtendedSpecFactory((byte) 0), new ExtendedSpecReader((byte) 8), (byte) 28);
        extendedSpec1 = new SpecPair(new ExtendedSpecFactory((byte) 1), new ExtendedSpecReader((byte) 10), (byte) 28);
        extendedKeySpec2 = new KeySpec(new ExtendedSpecFactory((byte) 2), new ExtendedSpecReader((byte) 11));
        extendedKeySpec3 = new KeySpec(new ExtendedSpecFactory((byte) 3), new ExtendedSpecReader((byte) 12));
        extendedKeySpec4 = new KeySpec(new ExtendedSpecFactory((byte) 4), new ExtendedSpecReader((byte) 14));
    }

    /**
     * Never returns null. A null specArgs skips the resolver and yields Boolean.FALSE, and a null
     * from resolve also yields Boolean.FALSE; any other resolved value is returned as is.
     */
    public static final Object resolveOrFalse(Object specArgs,ValueResolver resolver,ResolveContext context){
        if(specArgs!=null){
            Object resolved = resolver.resolve(context, specArgs);
            if(resolved!=null){
                return resolved;
            }
        }
        return Boolean.FALSE;
    }
}
