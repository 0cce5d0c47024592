/*
 * Tests LiveCaptionClient against the local server. The tests cover caption lines and their
 * translations, gists, speaker names and language switches, then reconnection after the socket
 * drops and an ended room that stays closed. Each test opens a fresh room and waits for its title,
 * which shows the socket is up and has received the room's state before anything is said.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import unnamed.CaptionLine;
import unnamed.Gist;
import unnamed.LiveCaptionClient;

public class LiveCaptionClientTest extends LiveTest {
    private String room;

    private LiveCaptionClient connected(String language) {
        room = server.openRoom("Ada", "Talk");
        LiveCaptionClient client = connect(room, language);
        waitFor(() -> "Talk".equals(client.title.getValue()));
        return client;
    }

    @SuppressWarnings("unchecked")
    private static List<CaptionLine> lines(LiveCaptionClient client) {
        // lines is held as an untyped state value, so the list is cast here without a check.
        return (List<CaptionLine>) client.lines.getValue();
    }

    @Test
    public void followsWhatIsSaidInTheRoom() {
        signInAs("Ada");
        LiveCaptionClient client = connected("de");
        // hostMode is TRUE because the test signed in as the owner of the room before connecting.
        assertEquals(Boolean.TRUE, client.hostMode.getValue());
        server.say(room, 1, "Hello there");
        waitFor(() -> lines(client).size() == 1 && lines(client).get(0).done);
        CaptionLine line = lines(client).get(0);
        assertEquals("Hello there", line.text);
        // The server marks each translation with "[language] "; once the line is done, the draft
        // returns to empty.
        assertEquals("[de] Hello there", line.translation);
        assertEquals("", client.draft.getValue());
        server.say(room, 2, "How are you");
        server.say(room, 1, "Fine");
        // After three lines from two speakers the server sends a single finished gist, whose from
        // is 1.
        waitFor(() -> ((List<Gist>) client.gists.getValue()).size() == 1 && ((List<Gist>) client.gists.getValue()).get(0).done);
        Gist gist = ((List<Gist>) client.gists.getValue()).get(0);
        assertEquals(1, gist.from);
        assertTrue(gist.text.startsWith("[de] "));
        // send passes raw JSON to the server; the name for speaker 1 comes back and appears in the
        // names map.
        client.send("{\"t\":\"name\",\"sp\":1,\"name\":\"Ada\"}");
        waitFor(() -> Map.of(1, "Ada").equals(client.names.getValue()));
        assertEquals(1, client.viewers.getValue());
    }

    @Test
    public void aNewLanguageClearsTranslationsUntilTheyComeAgain() {
        LiveCaptionClient client = connected("de");
        server.say(room, 1, "Hello");
        waitFor(() -> lines(client).size() == 1 && lines(client).get(0).done);
        // setLanguage clears the stored translations straight away, so the assertion on the next
        // line sees "" before the French text arrives.
        client.setLanguage("fr");
        assertEquals("", lines(client).get(0).translation);
        waitFor(() -> "[fr] Hello".equals(lines(client).get(0).translation));
        client.setLanguage("orig");
        // Switching to "orig" keeps the line marked as done.
        assertTrue(lines(client).get(0).done);
    }

    @Test
    public void reconnectsWithBackOffWhenTheSocketCloses() {
        LiveCaptionClient client = connected("de");
        okhttp3.WebSocket first = client.socket;
        server.say(room, 1, "Before");
        // busy is TRUE while the socket is open and the room is live.
        assertEquals(Boolean.TRUE, client.busy.getValue());
        // Cancelling drops the socket abruptly. busy falls to FALSE, and then a new socket
        // replaces it after exactly one reconnect attempt. The earlier line is kept once and not
        // duplicated.
        first.cancel();
        waitFor(() -> Boolean.FALSE.equals(client.busy.getValue()));
        waitFor(() -> client.socket != first && lines(client).size() == 1 && client.reconnectAttempts == 1);
        waitFor(() -> Boolean.TRUE.equals(client.busy.getValue()));
        server.say(room, 1, "After");
        waitFor(() -> lines(client).size() == 2);
    }

    @Test
    public void anEndedRoomStaysEnded() {
        LiveCaptionClient client = connected("de");
        okhttp3.WebSocket socket = client.socket;
        server.end(room, "Thanks for coming.");
        waitFor(() -> "Thanks for coming.".equals(client.endedText.getValue()));
        // After the room ends, connect does nothing: no reconnect attempt is counted and the same
        // socket object stays in place.
        client.connect();
        assertFalse(client.reconnectAttempts > 0);
        assertNotSame(null, socket);
        assertTrue(socket == client.socket);
    }
}
