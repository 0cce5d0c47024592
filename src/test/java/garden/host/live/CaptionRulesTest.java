/*
 * Runs LiveCaptionClient's message handling under Robolectric, so its Android service calls work,
 * against one client for room abcd set to language de. Each test feeds JSON through handleMessage
 * and then checks the client's states.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CaptionLine;
import unnamed.LiveCaptionClient;

/** The rules LiveCaptionClient reads the server's messages by. */
@RunWith(RobolectricTestRunner.class)
public class CaptionRulesTest {
    /**
     * The language de decides which translations are kept below.
     */
    private final LiveCaptionClient client = new LiveCaptionClient("abcd", "de");

    private static JsonObject json(String text) {
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text));
    }

    private void handle(String text) {
        client.handleMessage(json(text));
    }

    @SuppressWarnings("unchecked")
    private List<CaptionLine> lines() {
        return (List<CaptionLine>) client.lines.getValue();
    }

    @Test
    public void fieldsFallBackToTheirDefaults() {
        JsonObject obj = json("{\"big\":3000000000,\"word\":\"x\",\"t\":\"TRUE\",\"one\":\"1\",\"none\":null}");
        // 3000000000 is beyond Int's range, so getInt gives 0, as it does for a non-number.
        assertEquals(0, LiveCaptionClient.getInt(obj, "big"));
        assertEquals(0, LiveCaptionClient.getInt(obj, "word"));
        // getBool accepts TRUE in capitals but not 1; getString turns a JSON null and a missing
        // key into an empty string.
        assertTrue(LiveCaptionClient.getBool(obj, "t"));
        assertFalse(LiveCaptionClient.getBool(obj, "one"));
        assertEquals("", LiveCaptionClient.getString(obj, "none"));
        assertEquals("", LiveCaptionClient.getString(obj, "missing"));
        // parseNames keeps only keys that read as integers, so x is dropped.
        assertEquals(Map.of(2, "A"), LiveCaptionClient.parseNames(json("{\"2\":\"A\",\"x\":\"B\"}")));
    }

    @Test
    public void helloReplacesTheRoomAndGivesUpOnOldUnfinishedLines() {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Builds ten lines with ids 0 to 9, of which only id 1 is done, for example
            // {"id":1,"text":"l1","done":true}.
            lines.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"text\":\"l").append(i).append("\",\"done\":").append(i == 1).append('}');
        }
        handle("{\"t\":\"hello\",\"title\":\"Talk\",\"host\":true,\"names\":{\"1\":\"Ada\"},\"lines\":[" + lines + "],\"spoken\":\"\",\"voices\":2}");
        assertEquals("Talk", client.title.getValue());
        assertEquals(Map.of(1, "Ada"), client.names.getValue());
        // Id 0 is unfinished and old, so it shows the original only; id 1 is done, and id 2,
        // though unfinished, is not marked.
        assertTrue(lines().get(0).originalOnly);
        assertFalse(lines().get(1).originalOnly);
        assertFalse(lines().get(2).originalOnly);
        // An empty spoken language reads as auto.
        assertEquals("auto", client.spokenLanguage.getValue());
        assertEquals(2, client.voiceCount.getValue());
        assertEquals(List.of(), client.gists.getValue());
    }

    @Test
    public void translationsForAnotherLanguageAreDropped() {
        handle("{\"t\":\"draft\",\"text\":\"Hel\"}");
        handle("{\"t\":\"line\",\"line\":{\"id\":7,\"sp\":1,\"text\":\"Hello\",\"at\":1.5}}");
        // A new line clears the pending draft.
        assertEquals("", client.draft.getValue());
        handle("{\"t\":\"tr\",\"lang\":\"fr\",\"id\":7,\"text\":\"Bonjour\",\"done\":true}");
        // A French translation leaves a client set to de untouched.
        assertEquals("", lines().get(0).translation);
        handle("{\"t\":\"tr\",\"lang\":\"de\",\"id\":7,\"text\":\"Hallo\",\"failed\":true}");
        // A translation marked failed still keeps its text and sets the failed flag.
        assertEquals("Hallo", lines().get(0).translation);
        assertTrue(lines().get(0).failed);
        assertEquals(1.5, lines().get(0).at, 0.0);
    }

    @Test
    public void onlyTheNewest2000LinesAreKept() {
        for (int i = 0; i < 2001; i++) {
            handle("{\"t\":\"line\",\"line\":{\"id\":" + i + "}}");
        }
        assertEquals(2000, lines().size());
        // The 2001st line pushes out the oldest line, id 0, leaving ids 1 to 2000.
        assertEquals(1, lines().get(0).id);
    }

    @Test
    public void aStoppedRoomStopsListeningAndAnEndedOneStaysEnded() {
        handle("{\"t\":\"stopped\",\"text\":\"Paused\"}");
        // Robolectric records the stopped service, so the stop intent's target class can be
        // checked.
        assertEquals("garden.host.live.ListenService", shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(null, client.endedText.getValue());
        handle("{\"t\":\"ended\",\"text\":\"Bye\"}");
        assertEquals("Bye", client.endedText.getValue());
        // After ended, a closed socket schedules no reconnect.
        client.onSocketClosed(client.socket);
        assertEquals(null, client.reconnectJob);
    }
}
