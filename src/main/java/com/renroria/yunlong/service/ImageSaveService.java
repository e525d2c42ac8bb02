package com.renroria.yunlong.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.renroria.yunlong.event.SaveImg2GallaryEvent;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存图片到相册：下载（或读取本地的）"imagePath" 指向的图片，写入系统相册，
 * 结果以 SaveImg2GallaryEvent（true 成功 / false 失败）发出。
 */
public class ImageSaveService extends IntentService {

    public ImageSaveService() {
        super("ImageSaveService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String path = intent == null ? "" : StringUtils.value(intent.getStringExtra("imagePath"));
        boolean saved = false;
        try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(new File(path))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                String name = new File(path).getName();
                saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, name, name) != null;
            }
        } catch (IOException | RuntimeException e) {
            LogUtil.i("图片保存失败 " + e);
        }
        EventBus.getDefault().post(new SaveImg2GallaryEvent(saved));
    }
}
