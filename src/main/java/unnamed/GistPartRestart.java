/*
 * Keeps the arguments of one drawGistPart call so that Compose can redraw that gist's part alone.
 * These are the gist, the lines it reads from, the speaker-name lookup, the size and the source
 * flag.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawGistPart: composes it again, forced. */
public final class GistPartRestart implements Function2<Object, Object, Object> {
    final Gist segment;
    final List sentences;
    final Function1 speakerName;
    final int fontSize;
    final boolean showSource;
    final int changed;

    public GistPartRestart(Gist segment, List sentences, Function1 speakerName, int fontSize, boolean showSource, int changed) {
        this.segment = segment;
        this.sentences = sentences;
        this.speakerName = speakerName;
        this.fontSize = fontSize;
        this.showSource = showSource;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the force bit for the rerun. The composer is the one Compose passes,
        // and force is not read.
        UiUtils.drawGistPart(segment, sentences, speakerName, fontSize, showSource, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
