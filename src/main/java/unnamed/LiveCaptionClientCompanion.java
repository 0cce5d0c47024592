package unnamed;

/** LiveCaptionClient's companion; it holds nothing of its own. */
public final class LiveCaptionClientCompanion {
}
