package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands for kotlin's Function1 as UiUtils names it; i(value) is invoke(value). */
public interface h40 extends Function1<Object, Object> {
    default Object i(Object value) {
        return invoke(value);
    }
}
