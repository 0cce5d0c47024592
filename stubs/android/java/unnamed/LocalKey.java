package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands for Compose's CompositionLocal: a key whose value a composition provides to its content. */
public class LocalKey {
    public final Function0 defaultValue;

    public LocalKey(Function0 defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    /** provides, as UiUtils names it. */
    public final ProvidedValue a(Object value) {
        return provides(value);
    }
}
