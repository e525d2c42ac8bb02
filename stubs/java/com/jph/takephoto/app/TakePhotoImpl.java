// Stand-in for TakePhoto's TakePhotoImpl: there is no camera or gallery here, so a pick answers with the files a test or a try handed in (setPickedFiles), copied to the output file where one is asked for, and with takeCancel when none were handed in; nothing is cropped or compressed.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {

    private static final List<File> picked = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.listener = listener;
    }

    /** The photos the user would pick or take next; the next pick uses them up. */
    public static synchronized void setPickedFiles(File... files) {
        picked.clear();
        picked.addAll(Arrays.asList(files));
    }

    private static synchronized List<File> takePicked() {
        List<File> files = new ArrayList<>(picked);
        picked.clear();
        return files;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /** No picker activity is started, so no result comes back here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onPickMultiple(int limit) {
        List<File> files = takePicked();
        deliver(files.subList(0, Math.min(limit, files.size())), null);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        deliverOne(outPutUri);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        deliverOne(outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        deliverOne(outPutUri);
    }

    private void deliverOne(Uri outPutUri) {
        List<File> files = takePicked();
        deliver(files.subList(0, Math.min(1, files.size())), outPutUri);
    }

    /** Answers on the main thread after the current task, as on return from the picker. */
    private void deliver(List<File> files, Uri outPutUri) {
        handler.post(() -> {
            if (files.isEmpty()) {
                listener.takeCancel();
                return;
            }
            ArrayList<TImage> images = new ArrayList<>();
            try {
                for (File file : files) {
                    File result = file;
                    if (outPutUri != null) {
                        result = new File(outPutUri.getPath());
                        Files.copy(file.toPath(), result.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } else if (!file.isFile()) {
                        throw new IOException("文件不存在: " + file);
                    }
                    images.add(new TImage(result.getPath(), result.getPath()));
                }
            } catch (IOException e) {
                listener.takeFail(new TResult(images), e.getMessage());
                return;
            }
            listener.takeSuccess(new TResult(images));
        });
    }
}
