/*
 * Composes the host's control panel from captured state holders each time it runs. It builds a
 * column holding a controls row, the language menus and a scrolling row of speaker chips. The
 * listening flag is read once at the top, so the chip's label and its click branch agree for that
 * pass. Clicks only write state or start work elsewhere: stopping the service, asking for the
 * microphone permission, raising the end dialog or picking a speaker to rename.
 */
package unnamed;

import android.content.Context;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The host's panel: "Start listening" (through the microphone permission's launcher) or "Stop
 * listening" with the blinking dot and the input level, "End room" (its dialog), the spoken
 * language and voices menus, and a chip per speaker heard ("Speakers"), which renames it.
 */
public final class HostPanelContent implements Function2<Object, Object, Object> {
    final LiveCaptionClient client;
    final List languages;
    final List sentences;
    final StateHolder listeningState;
    final Context context;
    final ManagedLauncher launcher;
    final StateHolder levelState;
    final Map speakerNames;
    final StateHolder editingSpeaker;
    final StateHolder showDialog;

    public HostPanelContent(LiveCaptionClient client, List languages, List sentences, StateHolder listeningState, Context context,
            ManagedLauncher launcher, StateHolder levelState, Map speakerNames, StateHolder editingSpeaker,
            StateHolder showDialog) {
        this.client = client;
        this.languages = languages;
        this.sentences = sentences;
        this.listeningState = listeningState;
        this.context = context;
        this.launcher = launcher;
        this.levelState = levelState;
        this.speakerNames = speakerNames;
        this.editingSpeaker = editingSpeaker;
        this.showDialog = showDialog;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // Captured by the chip's click, so a click acts on the value shown when the chip was
        // drawn, not on a later one.
        boolean listening = (Boolean) listeningState.getValue();
        MainScreen.startLayout(composer, ColumnFunctions.a(ModifierUtils.topArrangement, ComposeConstants.s, composer, 0),
                ComposeBasics.P(UiFunctions.A(EmptyModifier.a, UiFunctions.z), 16.0f, 12.0f));
        row(composer, EmptyModifier.a);
        UiUtils.drawChip(listening ? "Stop listening" : "Start listening", true, () -> {
            // While listening, the click stops the service directly; to start, it only requests
            // the microphone permission, and what follows depends on the launcher's result
            // callback.
            if (listening) {
                ServiceCompanion.stop(context);
            } else {
                launcher.launch("android.permission.RECORD_AUDIO");
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
        composer.V(-1);
        if (listening) {
            UiUtils.drawBlinkingIndicator(0, 1, 0L, composer);
            // levelState is read on every pass, so the bar follows the latest input level.
            BoxFunctions.a(ComposeExtras.J(SizeModifiers.d(SizeModifiers.e(EmptyModifier.a, 4.0f),
                    ((Number) levelState.getValue()).floatValue()), AppPalette.e, Shapes.D), composer, 0);
        }
        composer.p(false);
        UiUtils.drawChip("End room", true, () -> {
            showDialog.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        composer.p(true);
        UiUtils.drawLanguageMenus(client, languages, composer, 0);
        // LinkedHashSet keeps each speaker id once, in the order it first appears in the
        // sentences, so chips keep a stable order as more lines arrive.
        LinkedHashSet<Integer> speakers = new LinkedHashSet<>();
        for (Object line : sentences) {
            speakers.add(((CaptionLine) line).speaker);
        }
        row(composer, ScrollAndClip.C(EmptyModifier.a, ScrollAndClip.y(composer), false));
        composer.V(-2);
        // With no sentences yet, neither the Speakers label nor any chip is drawn.
        if (!speakers.isEmpty()) {
            MainScreen.line("Speakers", null, composer);
            for (Integer id : speakers) {
                Object name = speakerNames.get(id);
                // A speaker without a stored name is shown as "Speaker " plus its id, e.g. id 3
                // gives "Speaker 3"; a click stores the id in editingSpeaker.
                UiUtils.drawChip(name != null ? (String) name : "Speaker " + id, true, () -> {
                    editingSpeaker.setValue(id);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
            }
        }
        // These closing calls match, in reverse, the V(-2), the speakers row and the outer
        // startLayout.
        composer.p(false);
        composer.p(true);
        composer.p(true);
        return Unit.INSTANCE;
    }

    /**
     * Starts a row whose children are spaced 8 apart; like startLayout, the caller must close it
     * with p(true).
     */
    private static void row(Composer composer, Modifier modifier) {
        MainScreen.startLayout(composer, RowFunctions.a(new SpacedArrangement(8.0f, new ErrorReporter((byte) 1)),
                ComposeConstants.q, composer, 0), modifier);
    }
}
