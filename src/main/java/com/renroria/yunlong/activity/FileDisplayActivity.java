/*
 * Shows one file given by path. An mp4 is handed to the TBS video player, and an mpeg audio file
 * goes to WavePlayActivity; both close this screen right away. Any other type first asks for
 * storage permission, and once it is granted displayFile runs. An http path is downloaded into the
 * cache and then shown through onDownFinished, which calls displayFile again with the local path.
 * A local file is opened in the TbsReaderView if its suffix is supported.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.config.PictureMimeType;
import com.renroria.yunlong.R;
import com.renroria.yunlong.http.DownloadUtils;
import com.renroria.yunlong.utils.LogUtil;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.TbsVideo;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.PermissionUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import github.benjamin.tbsreader.WavePlayActivity;
import github.opensource.dialog.BeToastUtil;

import java.io.File;
import java.util.List;

/**
 * 单文件全能展示器
 */
public class FileDisplayActivity extends AppCompatActivity implements DownloadUtils.DownloadLisener, RationaleListener, PermissionListener, TbsReaderView.ReaderCallback {

    private final String TAG = FileDisplayActivity.class.getSimpleName();

    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder unBinder;

    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tbsParent)
    LinearLayout tbsParent;

    /**
     * Created in onCreate and added to tbsParent; onDestroy stops it and removes it.
     */
    private TbsReaderView mTbsReaderView;

    /**
     * The path from the intent, read again in onSucceed once permission is granted.
     */
    String path;

    public static void openActivity(Context context, String path) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        unBinder = ButterKnife.bind(this);
        tbsParent = (LinearLayout) findViewById(R.id.tbsParent);
        // The reader must exist before any display path runs, because displayFile uses it.
        mTbsReaderView = new TbsReaderView(this, this);
        tbsParent.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        path = getIntent().getStringExtra("path");
        // The MIME type is derived from the file name and picks one of the three branches below.
        String minType = PictureMimeType.fileToType(new File(path));
        switch (minType) {
            case "video/mp4":
                Bundle bundle = new Bundle();
                // Passed to the TBS player as is; small-window playback is turned off.
                bundle.putInt("screenMode", 102);
                bundle.putBoolean("supportLiteWnd", false);//禁用小窗播放
                TbsVideo.openVideo(this, path, bundle);
                finish();
                break;
            case "audio/mpeg":
                Intent intent = new Intent(this, WavePlayActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
                finish();
                break;
            default:
                // Request code 999 asks for storage permission. The answer comes to onSucceed or
                // onFailed, and this activity also supplies the rationale dialog.
                PermissionUtil.checkOnePermission(this, 999, this, this, Permission.STORAGE);
                break;
        }
    }

    /**
     * 展示文档
     */
    public void displayFile(String path) {
        if (path != null) {
            // Downloads go into a cacheFile folder inside the app cache directory, created on
            // first use.
            String tempPath = getCacheDir() + "/cacheFile/";
            //如果是网络链接需要先下载，然后再展示
            if (path.startsWith("http")) {
                File workDir = new File(tempPath);
                if (!workDir.exists()) {
                    workDir.mkdir();
                }
                // The download runs with a dialog shown, and this activity receives the start,
                // error and finish callbacks.
                DownloadUtils.getInstance().setDownloadLisener(this)
                        //设置弹框
                        .showDownLoadDialog(this, true)
                        .downloadFile(path, tempPath);
            } else if (new File(path).exists()) {
                Bundle bundle = new Bundle();
                bundle.putString("filePath", path);
                // The reader is given external storage as its temporary directory.
                bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
                String format = parseFormat(path);
                // preOpen reports whether the reader supports this suffix. Support opens the file
                // and hides the message; otherwise the message shows unsupported format.
                boolean result = mTbsReaderView.preOpen(format, false);
                if (result) {
                    tvInformation.setVisibility(View.GONE);
                    mTbsReaderView.openFile(bundle);
                } else {
                    tvInformation.setVisibility(View.VISIBLE);
                    tvInformation.setText("不支持的文件格式");
                }
            } else {
                BeToastUtil.get().showCenterInfoMsg(this, "文件不存在");
            }
        } else {
            BeToastUtil.get().showCenterInfoMsg(this, "路径错误");
        }
    }

    /**
     * 获取后缀名称
     */
    private String parseFormat(String path) {
        // Returns the text after the last dot, e.g. "docs/plan.pdf" gives "pdf". A path with no
        // dot gives the whole string, since -1 + 1 is 0.
        return path.substring(path.lastIndexOf(".") + 1);
    }

    /********************权限请求Start******************/

    /**
     * 权限申请拒绝
     *
     * @param requestCode 请求code
     * @param rationale   申请权限回调
     */
    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        AndPermission.rationaleDialog(this, rationale).show();
    }

    /**
     * 权限申请成功回调
     *
     * @param requestCode 请求code
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // The grant is checked again before showing the file; without it the attempt is only
        // logged.
        if (!AndPermission.hasPermission(this, grantPermissions)) {
            LogUtil.i(TAG + "没有权限");
        } else {
            displayFile(path);
        }
    }

    /**
     * 权限申请失败回调
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Only permanently denied permissions lead to the system-settings dialog, with request
        // code 300. Other denials do nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).show();
        }
    }

    /********************权限请求End******************/


    /********************接口监听Start******************/
    @Override
    public void onStartedDown() {
        LogUtil.i(TAG + "开始下载了");
    }

    @Override
    public void onDownError(Throwable ex, boolean isOnCallback) {
        // Download failures are only logged; the user sees nothing beyond the download dialog's
        // own state.
        LogUtil.i(TAG + "下载失败了" + ex.getMessage());
    }

    @Override
    public void onDownFinished(File file) {
        // The downloaded file is shown through the local-file branch of displayFile.
        if (file.exists()) {
            displayFile(file.getPath());
        } else {
            LogUtil.i(TAG + "文件不存在");
        }
    }
    /********************接口监听End******************/

    /********************数据回调Start******************/
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }
    /********************数据回调End******************/

    @Override
    protected void onDestroy() {
        // The reader is stopped before it is removed from its parent, and the bindings are
        // released last.
        mTbsReaderView.onStop();
        tbsParent.removeView(mTbsReaderView);
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

}
