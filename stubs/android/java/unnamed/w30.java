package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands for kotlin's Function0 as UiUtils names it: an action such as onClick. */
public interface w30 extends Function0<Object> {
}
