/*
 * Checks which VIEW links MainActivity turns into an open room. Only links on the room host with a
 * path under r and an id of accepted length count; that id is cleaned and lower-cased, and every
 * other link leaves nullState null.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import unnamed.LiveCaptionClient;

public class RoomLinkTest extends LiveTest {
    private static LiveCaptionClient opened(MainActivity activity, String uri) {
        // Returns the client the link left in nullState, or null when the link was ignored.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        return (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
    }

    @Test
    public void aRoomLinkOpensThatRoom() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://rooms.example/r/Ab-12cd"));
        launch(intent);
        // "Ab-12cd" becomes "ab12cd": the dash is dropped and the letters are lower-cased.
        assertEquals("ab12cd", ((LiveCaptionClient) LiveCaptionClient.nullState.getValue()).channelId);
    }

    @Test
    public void otherLinksAndIdsOfTheWrongLengthAreIgnored() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        // Ids of 3 and 9 characters are refused, a wrong path segment or host is refused, and an
        // id of 8 characters is accepted and lower-cased.
        assertNull(opened(activity, "https://rooms.example/r/abc"));
        assertNull(opened(activity, "https://rooms.example/r/abcdefghj"));
        assertNull(opened(activity, "https://rooms.example/x/abcd"));
        assertNull(opened(activity, "https://elsewhere.example/r/abcd"));
        assertEquals("abcdefgh", opened(activity, "https://rooms.example/r/ABCDEFGH").channelId);
    }
}
