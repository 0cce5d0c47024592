/*
 * Builds the lazy caption list from the screen's state holders each time the list content runs. It
 * reads every holder once up front, then adds keyed items. In gist style it adds one item per
 * gist, plus a single item for the lines past the highest gist end; otherwise it adds one item per
 * line. An end item always comes last. Line rows go through line(), which decides whether a
 * speaker header is shown and looks up the speaker's name through speakerName.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The caption list's items: in "gist" style a part per gist ("Meaning"), then the lines no gist
 * covers yet; else a line per caption, its speaker and time above it when the speaker changes.
 * The last item shows the draft and the ended text, or, before anything was said, the prompt
 * (UiUtils.drawListeningStatus) or the ended text.
 */
public final class CaptionListContent implements Function1 {
    final StateHolder sentencesState;
    final StateHolder draftState;
    final StateHolder hostState;
    final StateHolder endedState;
    final StateHolder styleState;
    final StateHolder gistsState;
    final Function1 speakerName;
    final IntHolder fontSizeState;
    final StateHolder showOriginalState;
    final StateHolder targetState;

    public CaptionListContent(StateHolder sentencesState, StateHolder draftState, StateHolder hostState, StateHolder endedState,
            StateHolder styleState, StateHolder gistsState, Function1 speakerName, IntHolder fontSizeState,
            StateHolder showOriginalState, StateHolder targetState) {
        this.sentencesState = sentencesState;
        this.draftState = draftState;
        this.hostState = hostState;
        this.endedState = endedState;
        this.styleState = styleState;
        this.gistsState = gistsState;
        this.speakerName = speakerName;
        this.fontSizeState = fontSizeState;
        this.showOriginalState = showOriginalState;
        this.targetState = targetState;
    }

    @Override
    public Object invoke(Object scope) {
        ItemScope items = (ItemScope) scope;
        // Each item lambda captures these locals, so all items added in one pass see the same
        // values.
        List sentences = (List) sentencesState.getValue();
        String draft = (String) draftState.getValue();
        boolean host = (Boolean) hostState.getValue();
        String ended = (String) endedState.getValue();
        int fontSize = fontSizeState.getIntValue();
        boolean showOriginal = (Boolean) showOriginalState.getValue();
        String target = (String) targetState.getValue();
        // Only the exact style value "gist" selects the gist layout; any other value, including
        // null, gives one row per line.
        if ("gist".equals(styleState.getValue())) {
            int covered = 0;
            for (Object item : (List) gistsState.getValue()) {
                Gist gist = (Gist) item;
                // Tracks the highest line id any gist reaches: gists ending at 5 and 9 give 9,
                // whatever their order.
                covered = Math.max(covered, gist.to);
                // The key carries the gist id, so each gist gets its own item.
                items.item("gist " + gist.id, (composer, changed) -> {
                    UiUtils.drawGistPart(gist, sentences, speakerName, fontSize, showOriginal, (Composer) composer, 0);
                    return Unit.INSTANCE;
                });
            }
            ArrayList<CaptionLine> latest = new ArrayList<>();
            for (Object item : sentences) {
                // Line ids, not list positions, are compared with the gist ends. With covered at
                // 9, lines with id 10 and up go into the latest item. Before any gist exists,
                // covered stays 0 and every line with an id above 0 goes there.
                if (((CaptionLine) item).id > covered) {
                    latest.add((CaptionLine) item);
                }
            }
            // All uncovered lines share this one item. Headers are worked out within latest alone,
            // so its first line always gets one.
            items.item("latest", (composer, changed) -> {
                for (int index = 0; index < latest.size(); index++) {
                    line(latest, index, target, showOriginal, fontSize, (Composer) composer);
                }
                return Unit.INSTANCE;
            });
        } else {
            for (int index = 0; index < sentences.size(); index++) {
                // A copy of index for the lambda, because Java lambdas capture only effectively
                // final locals.
                int at = index;
                items.item("line " + ((CaptionLine) sentences.get(index)).id, (composer, changed) -> {
                    line(sentences, at, target, showOriginal, fontSize, (Composer) composer);
                    return Unit.INSTANCE;
                });
            }
        }
        items.item("end", (c, changed) -> {
            Composer composer = (Composer) c;
            // The prompt shows only while there are no lines and no draft. Once either exists, the
            // end item shows the draft (if any) and then the ended text.
            if (sentences.isEmpty() && draft.isEmpty()) {
                composer.V(1);
                UiUtils.drawListeningStatus(host, ended, composer, 0);
            } else {
                composer.V(2);
                // An empty draft is passed on as null.
                MainScreen.note(draft.isEmpty() ? null : draft, composer);
                MainScreen.note(ended, composer);
            }
            composer.p(false);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private void line(List lines, int index, String target, boolean showOriginal, int fontSize, Composer composer) {
        CaptionLine sentence = (CaptionLine) lines.get(index);
        // A header is shown on the first row and whenever the speaker differs from the row above.
        // For example, speakers 1, 1, 2 give headers on rows 0 and 2.
        boolean showHeader = index == 0 || ((CaptionLine) lines.get(index - 1)).speaker != sentence.speaker;
        UiUtils.drawItem(sentence, showHeader, (String) speakerName.invoke(sentence.speaker), target, showOriginal, fontSize,
                composer, 0);
    }
}
