/*
 * Downloads a file through xUtils HTTP into a directory and reports the outcome to an optional
 * listener. If a file with the same name already exists there, it reports that file and makes no
 * request. The listener, dialog flag and progress HUD live on one shared instance, so callers
 * usually chain getInstance(), setDownloadLisener and showDownLoadDialog before downloadFile. The
 * HUD is created in showDownLoadDialog and discarded in onFinished, so each download that should
 * show progress needs showDownLoadDialog called again.
 */
package com.renroria.yunlong.http;

import android.content.Context;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.renroria.yunlong.R;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadUtils {
    private final String TAG = "DownloadUtils";
    /**
     * Created eagerly; the constructor is still public, but the chaining setters always return
     * this shared object.
     */
    static final DownloadUtils utils = new DownloadUtils();
    DownloadLisener downloadLisener;
    private KProgressHUD mProgressDialog;
    private boolean showDialog = false;

    public DownloadUtils() {

    }

    public synchronized static DownloadUtils getInstance() {
        return utils;
    }

    public DownloadUtils setDownloadLisener(DownloadLisener downloadLisener) {
        this.downloadLisener = downloadLisener;
        // Returns the shared instance rather than this, so chaining from a separately constructed
        // object continues on the singleton.
        return utils;
    }

    public DownloadUtils showDownLoadDialog(Context context, boolean show) {
        // The flag is set before the null check, so a null context still turns it on; callbacks
        // then skip the dialog because they also require a non-null HUD.
        this.showDialog = show;
        if (context == null) {
            Log.e(TAG, "showDownLoadDialog--- context is null");
            return utils;
        }
        // An existing HUD is reused as-is, and none is built when show is false.
        if (mProgressDialog == null && showDialog) {
            mProgressDialog = new KProgressHUD(context);
            mProgressDialog.setCancellable(false);
            mProgressDialog.setWindowColor(context.getResources().getColor(R.color.button_gray_color));
        }
        return utils;
    }

    public void downloadFile(String downloadUrl, final String savePath) {
        String newUrl = new File(downloadUrl).getName();
        // Plain concatenation, so savePath must end with a separator: "/sdcard/d/" + "b.pdf" gives
        // "/sdcard/d/b.pdf".
        final String filePath = savePath + newUrl;
        File file = new File(filePath);
        // A cached file goes straight to onDownFinished, with no onStartedDown call and no dialog.
        if (file.exists()) {
            if (downloadLisener != null) {
                downloadLisener.onDownFinished(file);
            }
        } else {
            RequestParams params = new RequestParams(downloadUrl);
            params.setSaveFilePath(filePath);
            x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {
                    if (showDialog && mProgressDialog != null) {
                        mProgressDialog.setLabel("加载文件中...");
                        mProgressDialog.show();
                    }
                }

                @Override
                public void onStarted() {
                    if (downloadLisener != null) {
                        downloadLisener.onStartedDown();
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    if (showDialog && mProgressDialog != null) {
                        int totalInt = Long.valueOf(total).intValue();
                        int currentInt = Long.valueOf(current).intValue();
                        mProgressDialog.setLabel("正在下载\r\n" + totalInt + "/" + currentInt);
                        mProgressDialog.setMaxProgress(totalInt);
                        mProgressDialog.setProgress(currentInt);
                        // Once the downloaded count reaches the total, the label switches to the
                        // finished text.
                        if (totalInt == currentInt) {
                            mProgressDialog.setLabel("下载完成");
                        }
                    }
                }

                @Override
                public void onSuccess(File result) {
                    if (showDialog && mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (downloadLisener != null) {
                        downloadLisener.onDownFinished(result);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    Log.e(TAG, "onDownError---" + ex.getMessage());
                    if (showDialog && mProgressDialog != null) {
                        mProgressDialog.setLabel("下载失败");
                        mProgressDialog.dismiss();
                    }
                    if (downloadLisener != null) {
                        downloadLisener.onDownError(ex, isOnCallback);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after both success and error, dropping the HUD so the next download
                    // builds a fresh one.
                    hideInfoProgressDialog();
                    Log.e(TAG, "onDownFinished--- 下载完成");
                }
            });
        }
    }

    public void hideInfoProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Callbacks for a download: the finished file, the failure with its callback flag, and the
     * start notice.
     */
    public interface DownloadLisener {
        void onDownFinished(File file);

        void onDownError(Throwable throwable, boolean isOnCallback);

        void onStartedDown();
    }
}
