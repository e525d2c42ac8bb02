// Replaces PictureSelector's PictureMimeType: the media kinds to pick, and a file's kind by its name.
package com.luck.picture.lib.config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class PictureMimeType {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "3gpp", "avi", "mov", "mkv", "wmv", "flv", "rmvb", "mpeg", "mpg", "m4v", "webm");
    private static final List<String> AUDIO = Arrays.asList("mp3", "amr", "aac", "wav", "m4a", "ogg", "flac", "wma");

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** "video/mp4" or "audio/mpeg" by the file's extension, "image/jpeg" for anything else. */
    public static String fileToType(File file) {
        String name = file == null ? "" : file.getName().toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (VIDEO.contains(ext)) {
            return "video/mp4";
        }
        if (AUDIO.contains(ext)) {
            return "audio/mpeg";
        }
        return "image/jpeg";
    }
}
