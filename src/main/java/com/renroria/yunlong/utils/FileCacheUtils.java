package com.renroria.yunlong.utils;

import java.io.File;
import java.util.Locale;

/**
 * 缓存目录工具：统计几个目录的总大小（显示用文字），清空目录。
 */
public class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * 各目录（不存在的计 0）大小之和，例如 "0.00KB"、"1.25MB"。
     */
    public static String getYunnaCacheSize(File... dirs) {
        long size = 0;
        for (File dir : dirs) {
            size += getFolderSize(dir);
        }
        return formatSize(size);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error; such a folder counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // 1536 bytes gives "1.50KB", 0 gives "0.00KB" and 1048576 gives "1.00MB".
        double kb = size / 1024d;
        if (kb < 1024) {
            // Locale.US keeps "." as the decimal separator whatever the device language.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        // 1024 MB and above is shown in GB: 1610612736 bytes gives "1.50GB".
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    /**
     * 删除目录下的全部内容；deleteThisPath 为 true 时连目录本身一起删除。
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        // Files and missing paths have no children; only the deleteThisPath step applies to them.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete fails on a directory that is not
                // empty.
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            // The delete result is ignored; anything that cannot be removed stays without notice.
            file.delete();
        }
    }
}
