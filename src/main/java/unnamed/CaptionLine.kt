/*
 * Defines the immutable values the caption screen shows: caption lines, and gists that cover a
 * range of line ids. Each companion copy lets Java callers change only the status fields. In
 * CaptionLine's copy, bits of a mask choose which old values to keep.
 */
package unnamed

/**
 * One caption line: [speaker] said [text] at [at] seconds for [duration]; [translation] is in the
 * client's language, [done] once it is final, [failed] when it will not come, and [originalOnly]
 * shows the line in its original alone.
 */
public data class CaptionLine(
  @JvmField public val id: Int,
  @JvmField public val speaker: Int,
  @JvmField public val text: String,
  @JvmField public val at: Double,
  @JvmField public val duration: Double,
  @JvmField public val translation: String,
  @JvmField public val done: Boolean,
  @JvmField public val failed: Boolean,
  @JvmField public val originalOnly: Boolean,
) {
  /**
   * Example: keep = 32 | 256 keeps the old translation, takes done and failed from the arguments,
   * and leaves originalOnly as it was. keep = 0 with a null translation still keeps the old
   * translation but sets originalOnly to true.
   */
  public companion object {
    /**
     * Bits 5, 6 and 7 of [keep] keep the line's translation, done and failed instead of the given
     * ones; a clear bit 8 marks the line as shown in its original only.
     */
    @JvmStatic
    public fun copy(line: CaptionLine, translation: String?, done: Boolean, failed: Boolean, keep: Int): CaptionLine =
      line.copy(
        translation = if (keep and 32 != 0 || translation == null) line.translation else translation,
        done = if (keep and 64 != 0) line.done else done,
        failed = if (keep and 128 != 0) line.failed else failed,
        originalOnly = keep and 256 == 0 || line.originalOnly,
      )
  }
}

/** A gist: the meaning of lines [from] to [to], in the client's language. */
public data class Gist(
  @JvmField public val id: Int,
  @JvmField public val from: Int,
  @JvmField public val to: Int,
  @JvmField public val text: String,
  @JvmField public val done: Boolean,
  @JvmField public val failed: Boolean,
) {
  public companion object {
    /**
     * Replaces the text and both flags, and keeps the id and the line range.
     */
    @JvmStatic
    public fun copy(gist: Gist, text: String, done: Boolean, failed: Boolean): Gist = gist.copy(text = text, done = done, failed = failed)
  }
}
