/*
 * Runs the app as a person would see it and prints the screen instead of asserting anything. A
 * LiveServer holds a demo room with two spoken lines, and MainActivity starts plainly or through
 * the link given in the link property. The looper is run for about a second before the ComposeHost
 * dump is printed, and try-with-resources closes the server even if a step throws.
 */
package garden.host.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import garden.host.live.server.AndroidKeyStoreProvider;
import garden.host.live.server.LiveServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppGraph;
import unnamed.ComposeHost;

/**
 * Starts the app as a person would: the server replacement on this machine with a demo room in
 * which the host speaks, then MainActivity (given -Dlink=..., that link; -Dlink=room opens the demo
 * room), and prints the screen as text. Run: mvn -q test -Dtest=StartExample [-Dlink=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        try (LiveServer server = new LiveServer()) {
            System.setProperty(AppGraph.SERVER_PROPERTY, server.url().toString());
            AndroidKeyStoreProvider.install();
            String room = server.openRoom("Host", "Demo room");
            server.say(room, 1, "Welcome to the demo room.");
            server.say(room, 2, "Everything said here is captioned live.");
            // An empty link means a plain launcher start, and the value "room" is replaced by the
            // demo room's own link.
            String link = System.getProperty("link", "");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            if (!link.isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.equals("room") ? "https://rooms.example/r/" + room : link));
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // One hundred rounds of 10 ms of looper time plus 10 ms of real sleep, about one
            // second, let the screen connect and draw the captions.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10L));
                Thread.sleep(10L);
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            System.out.println("Demo room: https://rooms.example/r/" + room);
            // The dump is the screen as text, one node per line, in the same form the other tests
            // search.
            System.out.println(((ComposeHost) content.getChildAt(0)).dumpTree());
        }
    }
}
