package unnamed;

/** Stands for the onFound block of Compose's focus search: given a FocusNode, whether the search ends there. */
public interface FocusSearch extends h40 {
}
