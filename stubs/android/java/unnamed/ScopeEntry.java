package unnamed;

/** Stands for a (kotlin) KClass as toBoxedClass reads it: a its Java class. */
public final class ScopeEntry {
    public final Class a;

    public ScopeEntry(Class type) {
        this.a = type;
    }
}
