package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands for the onFound block of Compose's focus search: given a FocusNode, whether the search ends there. */
public interface FocusSearch extends Function1 {
}
