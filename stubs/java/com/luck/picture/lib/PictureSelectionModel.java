// Replaces PictureSelector's PictureSelectionModel: the options of one pick request (see PictureSelector).
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final Intent intent = new Intent(PictureSelector.ACTION_PICK);

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        intent.putExtra("mimeType", mimeType).putExtra("camera", camera);
    }

    private PictureSelectionModel set(String name, int value) {
        intent.putExtra(name, value);
        return this;
    }

    private PictureSelectionModel set(String name, boolean value) {
        intent.putExtra(name, value);
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return set("theme", themeStyleId);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        return set("maxSelectNum", max);
    }

    public PictureSelectionModel minSelectNum(int min) {
        return set("minSelectNum", min);
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int mode) {
        return set("selectionMode", mode);
    }

    public PictureSelectionModel compressGrade(int grade) {
        return set("compressGrade", grade);
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return set("isCamera", showCamera);
    }

    public PictureSelectionModel compress(boolean compress) {
        return set("compress", compress);
    }

    public PictureSelectionModel compressMode(int mode) {
        return set("compressMode", mode);
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return set("glideOverrideWidth", width).set("glideOverrideHeight", height);
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return set("previewEggs", previewEggs);
    }

    public PictureSelectionModel compressMaxKB(int kb) {
        return set("compressMaxKB", kb);
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return set("previewImage", preview);
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return set("previewVideo", preview);
    }

    public PictureSelectionModel isGif(boolean gif) {
        return set("isGif", gif);
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return set("openClickSound", sound);
    }

    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }
}
