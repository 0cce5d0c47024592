/*
 * Keeps the seven arguments of one drawItem call so that Compose can recompose that caption row on
 * its own. The row is redrawn with the same sentence, header flag, speaker name, language,
 * original flag and size.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawItem: composes it again, forced. */
public final class CaptionItemRestart implements Function2<Object, Object, Object> {
    final CaptionLine sentence;
    final boolean showHeader;
    final String speaker;
    final String targetLanguage;
    final boolean showOriginal;
    final int fontSize;
    final int changed;

    public CaptionItemRestart(CaptionLine sentence, boolean showHeader, String speaker, String targetLanguage, boolean showOriginal, int fontSize, int changed) {
        this.sentence = sentence;
        this.showHeader = showHeader;
        this.speaker = speaker;
        this.targetLanguage = targetLanguage;
        this.showOriginal = showOriginal;
        this.fontSize = fontSize;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing 1 into changed sets the force bit, so drawItem runs again even when no argument
        // changed. The composer comes from the caller, and force is not read.
        UiUtils.drawItem(sentence, showHeader, speaker, targetLanguage, showOriginal, fontSize, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
