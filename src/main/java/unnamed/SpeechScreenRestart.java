/*
 * Captures the client, sentences, speaker names, languages and changed flags of one
 * drawSpeechScreen call and, when Compose restarts that group, repeats the call with the composer
 * it is handed, setting the lowest changed bit to mark the call as forced.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawSpeechScreen: composes it again, forced. */
public final class SpeechScreenRestart implements Function2<Object, Object, Object> {
    final LiveCaptionClient client;
    final List sentences;
    final Map speakerNames;
    final List languages;
    final int changed;

    public SpeechScreenRestart(LiveCaptionClient client, List sentences, Map speakerNames, List languages, int changed) {
        this.client = client;
        this.sentences = sentences;
        this.speakerNames = speakerNames;
        this.languages = languages;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        UiUtils.drawSpeechScreen(client, sentences, speakerNames, languages, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
