package com.renroria.yunlong.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.renroria.yunlong.event.RecordPlayEvent;
import com.renroria.yunlong.utils.LogUtil;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 录音播放服务：startPlay(context, 本地路径, "play") 播放一段音频（再次调用换成新的一段），
 * "stop" 停止；播完、出错或停止时发出 RecordPlayEvent，页面据此关闭“正在播放”的提示。
 */
public class AudioPlayService extends Service {

    private MediaPlayer player;

    public static void startPlay(Context context, String path, String action) {
        context.startService(new Intent(context, AudioPlayService.class)
                .putExtra("path", path)
                .putExtra("action", action));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        release();
        if (intent != null && "play".equals(intent.getStringExtra("action"))) {
            play(intent.getStringExtra("path"));
        } else {
            finishPlay();
        }
        return START_NOT_STICKY;
    }

    private void play(String path) {
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> finishPlay());
        player.setOnErrorListener((mp, what, extra) -> {
            finishPlay();
            return true;
        });
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtil.i("音频播放失败 " + e);
            finishPlay();
        }
    }

    private void finishPlay() {
        release();
        EventBus.getDefault().post(new RecordPlayEvent());
        stopSelf();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
