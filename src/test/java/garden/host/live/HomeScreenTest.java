/*
 * Drives MainActivity's home screen under Robolectric against the local server. The tests cover
 * the first launch's look, signing in through the browser round trip, listing and opening rooms,
 * and an update whose download arrives damaged. Screen content is read as text from ComposeHost's
 * dump and waited on, because the screen changes only as the main looper runs.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import unnamed.ComposeHost;
import unnamed.LiveCaptionClient;
import unnamed.ThemeDefaults;

public class HomeScreenTest extends LiveTest {
    private MainActivity activity;

    private ComposeHost screen() {
        // The ComposeHost is the first child of the activity's content view; its dumpTree gives
        // the screen as text, with clickable nodes prefixed by "button ".
        return (ComposeHost) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void waitToSee(String text) {
        waitFor(() -> screen().dumpTree().contains(text));
    }

    @Test
    public void startsEdgeToEdgeWithTheHomeScreen() {
        activity = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(screen().dumpTree().startsWith("Live captions\n"));
        assertTrue(screen().dumpTree().contains("button Sign in"));
        // A transparent status bar together with the light scrim on the navigation bar is what the
        // edge-to-edge layout leaves under the light theme.
        assertEquals(android.graphics.Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(ThemeDefaults.lightScrim, activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void signsInFromTheHomeScreenAndOpensRooms() {
        server.openRoom("Ada", "Kitchen");
        activity = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(screen().click("Sign in"));
        // Sign in starts a browser activity; the challenge in that page's URI is what the server
        // approves, and it returns the code the app will exchange.
        Uri page = shadowOf(app).getNextStartedActivity().getData();
        String code = server.approve(page.getQueryParameter("challenge"), "Ada");
        // Delivering the signed-in link as a new intent stands in for the browser redirecting back
        // into the running app.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("garden.host.live://signed-in?code=" + code)));
        waitToSee("Signed in as Ada");
        // The room opened before launch is listed as a button once the user is known, labelled
        // with its title followed by " · ".
        waitToSee("button Kitchen · ");

        assertTrue(screen().click("Open a new room"));
        // Opening a room puts its client in LiveCaptionClient.nullState, so that client's
        // channelId is the new room's id.
        waitFor(() -> LiveCaptionClient.nullState.getValue() != null);
        String opened = ((LiveCaptionClient) LiveCaptionClient.nullState.getValue()).channelId;
        // The new room's screen connects the app as its host.
        waitFor(() -> server.state(opened).contains("\"viewers\":1"));
    }

    @Test
    public void offersTheUpdateAndShowsWhenItArrivedBroken() {
        // A 300000-byte release at version 2 is offered; setCorrupt makes the download fail its
        // check, so the screen reports the file as broken instead of going on.
        server.setRelease(2, "2.0", new byte[300_000]);
        server.setCorrupt(true);
        activity = launch(new Intent(Intent.ACTION_MAIN));
        waitToSee("Version 2.0 is ready");
        assertTrue(screen().click("Download"));
        waitToSee("The new version did not arrive whole. Try again.");
    }
}
