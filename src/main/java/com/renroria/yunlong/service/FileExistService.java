package com.renroria.yunlong.service;

import android.app.IntentService;
import android.content.Intent;

import com.renroria.yunlong.event.FileExistEvent;
import com.renroria.yunlong.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查文件是否存在：本地路径看文件，http(s) 地址向服务器询问（HEAD 请求，返回 200 为存在），
 * 结果以 FileExistEvent(是否存在, 原路径) 发出。
 */
public class FileExistService extends IntentService {

    private static final int TIMEOUT = 10000;

    public FileExistService() {
        super("FileExistService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String path = intent == null ? "" : StringUtils.value(intent.getStringExtra("path"));
        boolean exist;
        if (path.startsWith("http")) {
            exist = remoteExists(path);
        } else {
            exist = path.length() > 0 && new File(path).isFile();
        }
        EventBus.getDefault().post(new FileExistEvent(exist, path));
    }

    private boolean remoteExists(String path) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
