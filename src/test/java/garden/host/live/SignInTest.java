/*
 * Covers the browser sign-in run by AuthStore and MainActivity. startSignIn opens a page carrying
 * a challenge and redirect_uri, the server approves it for a user and hands back a code, and the
 * signed-in link brings that code to MainActivity to exchange for a token. The tests cover success
 * and keeping the user across a new AuthStore, a verifier that is too old, a code the server
 * refuses, a stored token that no longer decrypts, and links that carry no code or point
 * elsewhere.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import unnamed.AuthStore;

public class SignInTest extends LiveTest {
    /** Starts a sign-in as the home screen does and approves it on the server's page. */
    private String approvedCode(String name) {
        auth().startSignIn(app);
        Uri page = shadowOf(app).getNextStartedActivity().getData();
        // The page must send the browser back through the app's signed-in link, or the code would
        // never reach MainActivity.
        assertEquals("garden.host.live://signed-in", page.getQueryParameter("redirect_uri"));
        return server.approve(page.getQueryParameter("challenge"), name);
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void signsInThroughTheLinkAndKeepsTheUserAfterARestart() {
        String code = approvedCode("Ada");
        launch(link("garden.host.live://signed-in?code=" + code));
        waitFor(() -> auth().getUserState().getValue() != null);
        assertEquals(new Me("Ada"), auth().getUserState().getValue());
        // signingIn returns to FALSE only once the exchange has finished, whether it succeeded or
        // not.
        waitFor(() -> !(Boolean) MainActivity.signingIn.getValue());
        String token = auth().getToken();
        assertNotNull(token);
        // The verifier is removed from the "auth" preferences once it has been used.
        assertNull(app.getSharedPreferences("auth", 0).getString("verifier", null));

        // A new AuthStore reads the same preferences, which stands in for the app being restarted.
        AuthStore restarted = new AuthStore(app);
        assertEquals(new Me("Ada"), restarted.getUserState().getValue());
        assertEquals(token, restarted.getToken());
    }

    @Test
    public void aStaleVerifierAsksToTryAgain() {
        String code = approvedCode("Ada");
        // Moving verifier_at 16 minutes into the past makes the verifier too old, so the code is
        // refused before any token exists.
        app.getSharedPreferences("auth", 0).edit().putLong("verifier_at", System.currentTimeMillis() - 16 * 60_000L).commit();
        launch(link("garden.host.live://signed-in?code=" + code));
        waitFor(() -> MainActivity.pendingSignInCode.getValue() != null);
        // In these failure cases pendingSignInCode holds the message shown to the user, not a
        // code.
        assertEquals("This sign-in took too long. Try again.", MainActivity.pendingSignInCode.getValue());
        assertEquals(Boolean.FALSE, MainActivity.signingIn.getValue());
        assertNull(auth().getUserState().getValue());
    }

    @Test
    public void aCodeTheServerRefusesShowsItsAnswer() {
        approvedCode("Ada");
        launch(link("garden.host.live://signed-in?code=wrong"));
        waitFor(() -> MainActivity.pendingSignInCode.getValue() != null);
        // The server's HTTP status, 400 here, is passed through into the message, and no token is
        // stored.
        assertEquals("The server answered 400.", MainActivity.pendingSignInCode.getValue());
        assertNull(auth().getToken());
    }

    @Test
    public void aTokenThatNoLongerDecryptsReadsAsNone() {
        // The name is stored in plain form and is still read, while a token value that fails to
        // decrypt is returned as null.
        app.getSharedPreferences("auth", 0).edit().putString("name", "Ada").putString("token", "bm90IGEgdG9rZW4").commit();
        AuthStore restarted = new AuthStore(app);
        assertEquals(new Me("Ada"), restarted.getUserState().getValue());
        assertNull(restarted.getToken());
    }

    @Test
    public void aLinkWithoutACodeChangesNothing() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        // Neither a signed-in link without a code nor a link to another host changes the sign-in
        // state.
        activity.onNewIntent(link("garden.host.live://signed-in"));
        activity.onNewIntent(link("garden.host.live://elsewhere?code=abc"));
        waitFor(() -> true);
        assertEquals(Boolean.FALSE, MainActivity.signingIn.getValue());
        assertNull(MainActivity.pendingSignInCode.getValue());
        assertNull(auth().getUserState().getValue());
    }
}
