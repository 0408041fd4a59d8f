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
        stop();
        File file = File.createTempFile("voice-", ".mp3", context.getCacheDir());
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            file.delete();
            throw e;
        }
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
