package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument, as Kotlin's lambdas compile: invoke(argument). */
public interface UnaryCallback extends Function1<Object, Object> {
}
