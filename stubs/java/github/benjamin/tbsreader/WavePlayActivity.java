// Replaces the tbsreader library (github.benjamin.tbsreader.WavePlayActivity): plays the audio file or URL given as
// the "path" extra with MediaPlayer, with a play/pause button.
package github.benjamin.tbsreader;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WavePlayActivity extends Activity {
    private MediaPlayer mPlayer;
    private TextView mStatus;
    private Button mToggle;
    private boolean mPrepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(path == null ? "" : Uri.parse(path).getLastPathSegment());
        root.addView(name);
        mStatus = new TextView(this);
        root.addView(mStatus);
        mToggle = new Button(this);
        mToggle.setEnabled(false);
        mToggle.setOnClickListener(v -> toggle());
        root.addView(mToggle);
        setContentView(root);

        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mToggle.setEnabled(true);
            toggle();
        });
        mPlayer.setOnCompletionListener(mp -> show("播放完成", "播放"));
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            show("播放失败", "播放");
            mToggle.setEnabled(false);
            return true;
        });
        try {
            mPlayer.setDataSource(path);
            show("正在加载...", "播放");
            mPlayer.prepareAsync();
        } catch (Exception e) {
            show("播放失败", "播放");
        }
    }

    private void toggle() {
        if (!mPrepared) return;
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            show("已暂停", "播放");
        } else {
            mPlayer.start();
            show("正在播放", "暂停");
        }
    }

    private void show(String status, String action) {
        mStatus.setText(status);
        mToggle.setText(action);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            show("已暂停", "播放");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayer.release();
    }
}
