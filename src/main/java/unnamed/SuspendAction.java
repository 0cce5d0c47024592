package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend lambda of one argument: invoke(argument, completion). */
public interface SuspendAction extends Function2<Object, Object, Object> {
}
