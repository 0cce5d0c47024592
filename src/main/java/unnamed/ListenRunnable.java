/*
 * A capture loop meant for its own thread. It sizes a buffer, opens the microphone and loops while
 * service.listening holds, passing on only the bytes actually read. The recorder is stopped and
 * released in finally, so it is freed both when the flag turns false and when a read or send
 * throws.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import garden.host.live.ListenService;

/**
 * Reads 16 kHz mono 16-bit PCM from the microphone and sends each chunk to the client while the
 * service is listening.
 */
public final class ListenRunnable implements Runnable {
    public static final int SAMPLE_RATE = 16000;
    public final ListenService service;
    public final LiveCaptionClient client;

    public ListenRunnable(ListenService service, LiveCaptionClient client, byte kind) {
        this.service = service;
        this.client = client;
    }

    @Override
    public void run() {
        // SAMPLE_RATE / 5 is 3200 bytes, which at 2 bytes per sample is 1600 samples or 100 ms;
        // the device minimum wins if it is larger.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        byte[] buffer = new byte[size];
        try {
            record.startRecording();
            // The flag is checked once per read, so the loop ends only after the current read
            // returns.
            while (service.listening) {
                int read = record.read(buffer, 0, buffer.length);
                // A zero or negative count (read's error codes are negative) sends nothing, and
                // the loop simply reads again.
                if (read > 0) {
                    client.sendAudio(buffer, read);
                }
            }
        } finally {
            record.stop();
            record.release();
        }
    }
}
