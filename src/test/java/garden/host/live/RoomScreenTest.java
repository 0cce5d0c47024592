/*
 * Drives the room screen, opened in MainActivity through a room link. A viewer follows captions,
 * drafts, state changes, the gist view, notes shown as toasts and the room's end. A reader sets
 * language, original text, size and style, which are kept in AppPrefs. A host starts listening
 * after the permission prompt, picks the spoken language and number of voices, renames a speaker
 * and ends the room. handle feeds JSON straight into the client's handleMessage, which reaches
 * states the server is not asked to produce.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppPrefs;
import unnamed.ComposeHost;
import unnamed.LiveCaptionClient;
import unnamed.UiUtils;

public class RoomScreenTest extends LiveTest {
    private MainActivity activity;
    private String room;

    private void openRoom() {
        room = server.openRoom("Ada", "Talk");
        activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rooms.example/r/" + room)));
        // The room's title on screen shows that the client has connected and received the room's
        // state.
        waitToSee("Talk");
    }

    private ComposeHost screen() {
        return (ComposeHost) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void waitToSee(String text) {
        waitFor(() -> screen().dumpTree().contains(text));
    }

    private void click(String text) {
        // Clicking is retried until the label exists, because menu entries and dialogs appear only
        // after the looper runs.
        waitFor(() -> screen().click(text));
    }

    private LiveCaptionClient client() {
        return (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
    }

    private void handle(String message) {
        // The text is parsed into a JsonObject and handed to handleMessage on the test thread,
        // without going through the socket.
        client().handleMessage(JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(message)));
    }

    @Test
    public void aViewerFollowsTheRoomUntilItEnds() {
        openRoom();
        // The status line reads listening state · screen count · room id; it shows one screen
        // because this activity's client is the only one connected.
        waitToSee("Not listening · 1 screen · " + room);
        waitToSee("Waiting for someone to speak…");
        server.say(room, 1, "Hello there");
        waitToSee("Speaker 1\n");
        // Without a chosen language the room translates to English, hence the "[en] " prefix.
        waitToSee("[en] Hello there\n");
        handle("{\"t\":\"draft\",\"text\":\"And then\"}");
        waitToSee("And then\n");
        // The injected state message alone changes the status line to Live with 2 screens; the
        // server's own state is not involved.
        handle("{\"t\":\"state\",\"listening\":true,\"viewers\":2}");
        waitToSee("Live · 2 screens · " + room);
        server.say(room, 2, "Nice to meet you");
        server.say(room, 1, "Likewise");
        // Meaning switches to the gist view, which shows one gist of all three lines, with the
        // lines themselves folded under "▸ What was said".
        click("Meaning");
        waitToSee("[en] Hello there Nice to meet you Likewise");
        waitToSee("▸ What was said");
        server.note(room, "Back in five minutes");
        // A note from the server appears as a toast, not in the caption list.
        waitFor(() -> "Back in five minutes".equals(ShadowToast.getTextOfLatestToast()));
        server.end(room, "Thanks for coming.");
        waitToSee("Ended\n");
        waitToSee("Thanks for coming.");
    }

    @Test
    public void theReaderPicksLanguageStyleOriginalAndSize() {
        openRoom();
        server.say(room, 1, "Hello");
        waitToSee("[en] Hello\n");
        // The language button's label holds two spaces before the name; picking Deutsch sets
        // client.language and brings new translations.
        click("文A  English ▾");
        click("Deutsch");
        waitToSee("[de] Hello\n");
        assertEquals("de", client().language);
        // "\nHello\n" is the original text shown under its translation; Original switches it off.
        assertTrue(screen().dumpTree().contains("\nHello\n"));
        click("Original");
        waitFor(() -> !screen().dumpTree().contains("\nHello\n"));
        click("A+");
        click("Meaning");
        // The defaults given here are 24 for size, true for orig and lines for style. One A+ press
        // moves the size to 26, and Meaning stores the style as gist.
        waitFor(() -> AppPrefs.a().getInt("size", 24) == 26);
        assertFalse(AppPrefs.a().getBoolean("orig", true));
        assertEquals("gist", AppPrefs.a().getString("style", "lines"));
        // The back arrow returns to the home screen and clears nullState.
        click("←");
        waitToSee("Live captions");
        assertNull(LiveCaptionClient.nullState.getValue());
    }

    @Test
    public void theHostListensNamesSpeakersAndEndsTheRoom() {
        signInAs("Ada");
        openRoom();
        waitToSee("Press Start listening and speak. Everyone with the link follows here.");
        click("Start listening");
        // Start listening asks for RECORD_AUDIO. The test grants it and reports result 0, which is
        // PERMISSION_GRANTED, and then waits for ListenService to be started.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && started.getComponent().getClassName().equals(ListenService.class.getName());
        });
        click("Spoken: Auto ▾");
        click("Français");
        click("Voices: Auto ▾");
        click("2 voices");
        // The chosen spoken language and number of voices must both reach the room's state on the
        // server.
        waitFor(() -> server.state(room).contains("\"spoken\":\"fr\"") && server.state(room).contains("\"voices\":2"));
        server.say(room, 1, "Bonjour");
        click("Speaker 1");
        waitToSee("Rename speaker 1");
        // Types into the field labelled Name; type returns false when no such field is found.
        assertTrue(screen().type("Name", "Bob"));
        click("Save");
        waitToSee("Bob\n");
        // End room opens a confirmation, and End confirms it.
        click("End room");
        click("End");
        waitToSee("Ended\n");
    }

    @Test
    public void aTranslationThatFailedSaysSo() {
        openRoom();
        // A line with no translation yet shows "…" in its place, and a failed translation replaces
        // that with a message.
        handle("{\"t\":\"line\",\"line\":{\"id\":1,\"sp\":1,\"text\":\"Hallo\"}}");
        waitToSee("\n…\n");
        handle("{\"t\":\"tr\",\"lang\":\"en\",\"id\":1,\"text\":\"\",\"failed\":true}");
        waitToSee("Translation not available for this sentence.");
    }

    @Test
    public void durationsReadAsMinutesOrHours() {
        // 65.9 gives 1:05 because the fraction is dropped; 3725 seconds gives 1:02:05 with hours;
        // any negative value gives 0:00.
        assertEquals("1:05", UiUtils.formatDuration(65.9));
        assertEquals("1:02:05", UiUtils.formatDuration(3725));
        assertEquals("0:00", UiUtils.formatDuration(-3));
    }
}
