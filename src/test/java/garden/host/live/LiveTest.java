/*
 * Base for the app's Robolectric tests. Before each test it starts a fresh LiveServer, points the
 * app at it through a system property, installs the keystore provider and resets the state that
 * lives for the whole process. It records every activity and client it creates, so the teardown
 * can close them before the server shuts down. waitFor runs the main looper alongside real time,
 * because the server's replies arrive on other threads.
 */
package garden.host.live;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import garden.host.live.server.AndroidKeyStoreProvider;
import garden.host.live.server.LiveServer;
import android.content.Intent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppGraph;
import unnamed.AuthStore;
import unnamed.LiveCaptionClient;
import unnamed.RefreshState;

/** Runs the app under Robolectric against the server replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class LiveTest {
    protected LiveServer server;
    protected LiveApp app;
    private final List<ActivityController<MainActivity>> activities = new ArrayList<>();
    private final List<LiveCaptionClient> clients = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new LiveServer();
        // The property is set before any screen or client is made, so every connection goes to
        // this test's server.
        System.setProperty(AppGraph.SERVER_PROPERTY, server.url().toString());
        // The keystore provider is installed before anything in the app encrypts or decrypts with
        // it.
        AndroidKeyStoreProvider.install();
        app = (LiveApp) RuntimeEnvironment.getApplication();
        // The app's process-wide states outlive a test in Robolectric's sandbox.
        LiveCaptionClient.nullState.setValue(null);
        MainActivity.signingIn.setValue(Boolean.FALSE);
        MainActivity.pendingSignInCode.setValue(null);
        RefreshState.result.setValue(null);
        // Zero means no refresh time from an earlier test carries over into this one.
        RefreshState.lastRefreshMillis = 0L;
    }

    /** Launches MainActivity as the launcher or a link does. */
    protected MainActivity launch(Intent intent) {
        // setup takes the activity through create, start and resume, so the screen is already
        // composed when it returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activities.add(controller);
        return controller.get();
    }

    /** A client of the room, connected as the room screen connects it. */
    protected LiveCaptionClient connect(String room, String language) {
        LiveCaptionClient client = new LiveCaptionClient(room, language);
        clients.add(client);
        client.connect();
        return client;
    }

    @After
    public void stopServer() {
        // A screen or client left over would follow the next test's room, which has the same id.
        for (ActivityController<MainActivity> controller : activities) {
            controller.pause().stop().destroy();
        }
        for (LiveCaptionClient client : clients) {
            // stopRequested is set before the cancel, so the client treats the closed socket as a
            // stop and does not try to reconnect.
            client.stopRequested = true;
            client.socket.cancel();
        }
        System.clearProperty(AppGraph.SERVER_PROPERTY);
        // The system property is cleared before the server closes, so the next test must set its
        // own address.
        server.close();
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time is the limit before the test fails.
        long end = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            // Moving the looper's clock forward 10 ms runs posted and delayed work. The real sleep
            // below then gives the server's threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10L));
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                // An interrupt here is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected AuthStore auth() {
        return AppGraph.auth();
    }

    /** Signs in as name through the server's token, the way a finished sign-in leaves the app. */
    protected String signInAs(String name) {
        // The token comes straight from the server and is cached, which skips the browser round
        // trip entirely.
        String token = server.token(name);
        auth().setCachedToken(token);
        return token;
    }
}
