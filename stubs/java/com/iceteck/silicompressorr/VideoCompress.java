// Replaces silicompressor's VideoCompress: with no video encoder here, the "compressed" output is a copy of the source.
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Progress and the result reach the listener on the main thread, after the call returns. */
public class VideoCompress {

    public interface CompressListener {
        /** index: the value the compression was started with. */
        void onSuccess(int index);

        void onFail();

        /** percent: 0 to 100. */
        void onProgress(float percent, int index);
    }

    /** Writes srcPath to destPath, reporting progress and then onSuccess(index), or onFail when it cannot. */
    public static void compressVideoRang(String srcPath, String destPath, int index, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        long total = Math.max(src.length(), 1);
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = (int) (done * 100 / total);
                if (percent / 10 != lastPercent / 10) {
                    lastPercent = percent;
                    main.post(() -> listener.onProgress(percent, index));
                }
            }
        } catch (IOException e) {
            dest.delete();
            main.post(listener::onFail);
            return;
        }
        main.post(() -> listener.onSuccess(index));
    }
}
