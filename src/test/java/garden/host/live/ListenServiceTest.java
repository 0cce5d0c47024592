/*
 * Exercises ListenService, the foreground service that records from the microphone while a room is
 * open. With the permission granted and a host client present, it shows a notification with a Stop
 * action, sets listeningState, marks the room as listening and streams audio to the server until a
 * stop intent ends it. Without the microphone permission it stops itself as soon as it starts.
 * Both tests put a client in LiveCaptionClient.nullState before starting the service.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.LiveCaptionClient;

public class ListenServiceTest extends LiveTest {
    @Test
    public void listensInTheOpenRoomUntilStopped() throws Exception {
        // The microphone gives silence at its own pace, as a device's does.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag leaves the listen thread able to notice that it
                    // was told to stop.
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        // The permission is granted before the service starts; the second test skips this step and
        // so takes the stop-at-once path.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        signInAs("Ada");
        String room = server.openRoom("Ada", "Talk");
        LiveCaptionClient client = connect(room, "de");
        LiveCaptionClient.nullState.setValue(client);
        // The service starts only after the server has taken this client as the room's host, which
        // the earlier sign-in as the room's owner makes possible.
        waitFor(() -> Boolean.TRUE.equals(client.hostMode.getValue()));

        ServiceController<ListenService> controller = Robolectric.buildService(ListenService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("Listening in room " + room, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Stop", notification.actions[0].title.toString());
        assertEquals(Boolean.TRUE, ListenService.listeningState.getValue());
        // Both conditions are needed: the room's state must show listening, and the server must
        // have received at least one byte of audio.
        waitFor(() -> server.state(room).contains("\"listening\":true") && server.audioBytes(room) > 0);
        assertTrue(controller.get().listenThread.getName().equals("listen"));

        // A second start carrying the "stop" action makes the service stop itself; listeningState
        // reads FALSE only after destroy runs.
        controller.withIntent(new Intent(app, ListenService.class).setAction("stop")).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertEquals(Boolean.FALSE, ListenService.listeningState.getValue());
        waitFor(() -> server.state(room).contains("\"listening\":false"));
    }

    @Test
    public void withoutTheMicrophoneItStopsAtOnce() {
        // This client is never connected and RECORD_AUDIO is not granted, so the service has no
        // microphone to open.
        LiveCaptionClient.nullState.setValue(new LiveCaptionClient("abcd", "de"));
        ServiceController<ListenService> controller = Robolectric.buildService(ListenService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals(Boolean.FALSE, ListenService.listeningState.getValue());
    }
}
