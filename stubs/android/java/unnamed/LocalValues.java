package unnamed;

import java.util.HashMap;

/** Stands for Compose's PersistentCompositionLocalMap: the locals in force at a point. */
public final class LocalValues {
    public static final LocalValues EMPTY = new LocalValues(new HashMap<>());
    private final HashMap<LocalKey, Object> values;

    private LocalValues(HashMap<LocalKey, Object> values) {
        this.values = values;
    }

    public Object get(LocalKey key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        // The default is made again on each read, where Compose makes it once and keeps it.
        return key.defaultValue == null ? null : key.defaultValue.invoke();
    }

    public LocalValues with(ProvidedValue... provided) {
        HashMap<LocalKey, Object> copy = new HashMap<>(values);
        for (ProvidedValue value : provided) {
            copy.put(value.key, value.value);
        }
        return new LocalValues(copy);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalValues && ((LocalValues) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
