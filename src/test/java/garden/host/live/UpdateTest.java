/*
 * Drives the update flow end to end against server. A launch with the main intent should leave a
 * release in RefreshState.result, and download() then fetches that release and returns the saved
 * file. Outcomes are read from the static RefreshState and UpdateState values rather than from
 * return values, so each test checks them only after the work has finished.
 */
package garden.host.live;

import android.content.Intent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import unnamed.AppTaskContinuation;
import unnamed.RefreshState;
import unnamed.UpdateState;

public class UpdateTest extends LiveTest {
    private final byte[] apk = "a newer version of the app".getBytes();

    private File download() throws InterruptedException {
        // runBlocking holds this thread until the coroutine ends, gives back its value as the File
        // and rethrows any exception from it, which the corrupt-download test catches.
        return (File) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new AppTaskContinuation(app, null, (byte) 10));
    }

    @Test
    public void startFindsTheNewerReleaseAndItDownloadsWhole() throws Exception {
        server.setRelease(2, "2.0", apk);
        launch(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> RefreshState.result.getValue() != null);
        assertEquals("2.0", ((Release) RefreshState.result.getValue()).versionName);

        File file = download();
        assertEquals("sample-app-2.0.apk", file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertNull(UpdateState.downloadProgress.getValue());
    }

    @Test
    public void noRefreshForTheSameVersionOrWithinTenMinutes() {
        server.setRelease(1, "1.0", apk);
        launch(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> RefreshState.lastRefreshMillis > 0L);
        long first = RefreshState.lastRefreshMillis;
        // Waits for the single request so the check below runs after the server was asked; a
        // second launch must then leave lastRefreshMillis unchanged.
        waitFor(() -> server.server.getRequestCount() == 1);
        assertNull(RefreshState.result.getValue());
        launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(first, RefreshState.lastRefreshMillis);
    }

    @Test
    public void aCorruptDownloadIsRefusedAndRemoved() {
        server.setRelease(2, "2.0", apk);
        server.setCorrupt(true);
        IOException e = assertThrows(IOException.class, this::download);
        assertEquals("The new version did not arrive whole. Try again.", e.getMessage());
        // After the failure, the partial file in the cache's update folder must be gone and
        // progress reset.
        assertFalse(new File(new File(app.getCacheDir(), "update"), "sample-app-2.0.apk").exists());
        assertNull(UpdateState.downloadProgress.getValue());
    }
}
