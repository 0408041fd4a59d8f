package recorder;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into a file, for a voice note.
 */
public class RecorderHelper {
    private final Context context;
    private MediaRecorder recorder;

    public RecorderHelper(Context context) {
        this.context = context;
    }

    /**
     * A new file in the app's cache, which the recording fills.
     */
    public File start() throws IOException {
        File file = File.createTempFile("voice-", ".mp3", context.getCacheDir());
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        return file;
    }

    public void stop() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // A recording stopped at once has no data; its file is still there.
        }
        recorder.release();
        recorder = null;
    }
}
