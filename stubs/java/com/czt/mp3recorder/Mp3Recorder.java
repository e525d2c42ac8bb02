// Stand-in for mp3recorder's Mp3Recorder: there is no microphone here, so nothing is recorded; on stop the output file gets only what a test or a try handed in as the take (setRecordedFile), and stays absent otherwise.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Mp3Recorder {

    public interface Callback {
        /** action: the code stop was called with. */
        void onStop(int action);

        void onReset();

        /** duration in milliseconds; volume of the last sample. */
        void onRecording(double duration, double volume);

        void onMaxDurationReached();
    }

    private static File recordedFile;

    private String outputFile;
    private Callback callback;
    private boolean recording;

    /** The audio file the microphone would have captured by the next stop; that stop uses it up. */
    public static synchronized void setRecordedFile(File file) {
        recordedFile = file;
    }

    private static synchronized File takeRecordedFile() {
        File file = recordedFile;
        recordedFile = null;
        return file;
    }

    public Mp3Recorder setOutputFile(String path) {
        outputFile = path;
        return this;
    }

    /** In seconds; nothing is recorded, so no take reaches it. */
    public Mp3Recorder setMaxDuration(int seconds) {
        return this;
    }

    public Mp3Recorder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only marks a recording as going, so onRecording and onMaxDurationReached never fire here,
     * unlike a real recording, which reports through them.
     */
    public void start() {
        recording = true;
    }

    /** Ends a recording (a stop with none going does nothing) and tells the callback. */
    public void stop(int action) {
        if (!recording) {
            return;
        }
        recording = false;
        File take = takeRecordedFile();
        if (take != null && outputFile != null) {
            try {
                Files.copy(take.toPath(), new File(outputFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                new File(outputFile).delete();
            }
        }
        if (callback != null) {
            callback.onStop(action);
        }
    }
}
