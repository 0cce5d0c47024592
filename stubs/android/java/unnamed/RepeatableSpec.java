package unnamed;

/** Stands for Compose's InfiniteRepeatableSpec. */
public record RepeatableSpec(Object animation, RepeatStyle repeatMode) {
}
