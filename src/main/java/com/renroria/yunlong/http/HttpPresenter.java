/*
 * Builds one xUtils request, sends it as GET or POST, and passes the string response to an
 * HttpTaskListener along with a caller-chosen request id. setUrl or one of its variants must run
 * first, because it creates the params; the put methods do nothing before that, and calling setUrl
 * again discards earlier parameters. get and post check connectivity and params, start the request
 * and then show a loading HUD after a short delay; onFinished hides it. post also logs the request
 * and response and parses the body as CommonObjBean. A message code of 1098 shows a system dialog
 * leading to exitToLogin instead of reaching the listener.
 */
package com.renroria.yunlong.http;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.CommonObjBean;
import com.renroria.yunlong.utils.AppUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.BeToastUtil;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpPresenter {
    private static final String TAG = "HttpPresenter";
    private RequestParams params;
    private Callback.Cancelable cancelable;
    private HttpTaskListener listener;
    /**
     * Echoed unchanged in every listener callback, so one listener can tell concurrent calls
     * apart.
     */
    private int requstId;
    private boolean isShowDialog = true;
    private String content = "加载中";
    private KProgressHUD mProgressDialog;
    private Context context;

    public HttpPresenter(Context context) {
        this.context = context;
    }

    public void get() {
        // When offline, it shows a toast and returns, and the listener gets no callback at all.
        if (!CheckNetwork.isNetworkConnected(context)) {
            BeToastUtil.get().showCenterInfoMsg(context, "无网络连接,请检查网络");
            return;
        }
        // params stays null until setUrl, setUrlLongTime or setUrl(url, timeOut) has run.
        if (params == null) {
            System.out.println("params is null");
            return;
        }
        // Only the GET request's handle is kept; post does not store one.
        cancelable = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (listener != null) {
                    listener.onSuccess(requstId, result);
                }
                Log.e("返回数据", result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The network-error toast only appears when a listener is set, and the listener
                // receives ex.toString().
                if (listener != null) {
                    BeToastUtil.get().showTopWrongMsg(context, context.getResources().getString(R.string.net_work_error));
                    listener.onException(requstId, ex.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideInfoProgressDialog();
            }
        });
        // The HUD is requested after the request is queued, and its actual display is delayed a
        // further 100 ms.
        if (isShowDialog) {
            showInfoProgressDialog(context, content);
        }
    }

    /**
     * 上次弹出退出提示的时间
     */
    public static long lastExitTime = 0;

    public void post() {
        if (!CheckNetwork.isNetworkConnected(context)) {
            BeToastUtil.get().showTopWrongMsg(context, "无网络连接,请检查网络");
            return;
        }
        if (params == null) {
            System.out.println("params is null");
            return;
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "--------------------------------------start--------------------------------------------------------------------------------------------------------------------------------------------------------\r\n");
                LogUtil.i(TAG, "接口：" + params.getUri() + "\r\n");
                LogUtil.i(TAG, "异常：" + result + "\r\n");
                List<KeyValue> list = params.getStringParams();
                for (KeyValue tmp : list) {
                    LogUtil.i(TAG, "参数---:\r\n [key]:" + tmp.key + "\r\n" +
                            "[value]:" + tmp.getValueStr());
                }
                LogUtil.i(TAG, "返回参数：" + result + "\r\n");
                LogUtil.i(TAG, "--------------------------------------end--------------------------------------------------------------------------------------------------------------------------------------------------------");
                // An empty response produces no listener callback.
                if (StringUtils.isNotEmpty(result)) {
                    // The body must be JSON matching CommonObjBean; its message object carries the
                    // code and text checked below.
                    CommonObjBean restbean = new Gson().fromJson(result, CommonObjBean.class);
                    long currentTime = System.currentTimeMillis();
                    // The code 1098 response is handled here and never forwarded to the listener.
                    if (null != restbean && null != restbean.getMessage() && restbean.getMessage().getCode() == 1098) {
                        // lastExitTime is static, so the 2-second throttle spans all presenters;
                        // responses at 10000 and 11500 ms show one dialog (the gap of 1500 is not
                        // above 2000), while a third at 12001 ms shows another.
                        if ((currentTime - lastExitTime) > 2000) {
                            lastExitTime = currentTime;
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("系统提示")
                                    .setMessage(restbean.getMessage().getMessage())
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        // A Handler created in the click callback uses that
                                        // thread's looper, and exitToLogin runs 300 ms after the
                                        // button is pressed.
                                        Handler handler = new Handler();
                                        handler.postDelayed(() -> YunLongApplication.exitToLogin(context), 300);
                                    })
                                    .show();
                        }
                    } else {

                        if (listener != null) {
                            listener.onSuccess(requstId, result);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (listener != null) {
                    // Unlike get, this passes ex.getMessage() to the listener and shows no toast;
                    // the listener is notified before logging.
                    listener.onException(requstId, ex.getMessage());
                }
                LogUtil.i(TAG, "--------------------------------------start--------------------------------------------------------------------------------------------------------------------------------------------------------\r\n");
                LogUtil.i(TAG, "接口：" + params.getUri() + "\r\n");
                List<KeyValue> list = params.getStringParams();
                for (KeyValue tmp : list) {
                    LogUtil.i(TAG, "参数---:\r\n [key]:" + tmp.key + "\r\n" +
                            "[value]:" + tmp.getValueStr());
                }
                LogUtil.i(TAG, "返回参数：" + ex + "\r\n");
                LogUtil.i(TAG, "--------------------------------------end--------------------------------------------------------------------------------------------------------------------------------------------------------");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideInfoProgressDialog();
            }
        });

        if (isShowDialog) {
            showInfoProgressDialog(context, content);
        }
    }

    public RequestParams getParams() {
        return params;
    }


    /**
     * Adds a body field; since setUrl replaces params, any put call must come after it.
     */
    public HttpPresenter putParam(String key, String value) {
        if (params != null) {
            params.addBodyParameter(key, value);
        }
        return this;
    }

    /**
     * Marks the request as JSON and sends value as the raw body content.
     */
    public HttpPresenter putjson(String value) {
        if (params != null) {
            params.setAsJsonContent(true);
            params.setBodyContent(value);
        }
        return this;
    }

    public HttpPresenter putFile(String key, File value) {
        if (params != null) {
            params.addBodyParameter(key, value);
        }
        return this;
    }

    public HttpPresenter putHead(String key, String value) {
        if (params != null) {
            params.addHeader(key, value);
        }
        return this;
    }

    public HttpPresenter setRequsetId(int id) {
        this.requstId = id;
        return this;
    }

    public HttpPresenter setUrl(String url) {
        params = new RequestParams(url);
        // Both connect and read timeouts are 10 000 ms.
        params.setConnectTimeout(10000);
        params.setReadTimeout(10000);
        return this;
    }

    public HttpPresenter setUrlLongTime(String url) {
        params = new RequestParams(url);
        // Both timeouts are 30 000 ms, for slow endpoints.
        params.setConnectTimeout(30000);
        params.setReadTimeout(30000);
        return this;
    }

    public HttpPresenter setUrl(String url, int timeOut) {
        params = new RequestParams(url);
        // timeOut is in milliseconds and applies to both connect and read.
        params.setConnectTimeout(timeOut);
        params.setReadTimeout(timeOut);
        return this;
    }

    public HttpPresenter setCallBack(HttpTaskListener listener) {
        // A null listener is ignored, so any previously set listener stays in place.
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    public void setShowDialog(boolean showDialog) {
        // Only affects get or post calls made afterwards.
        isShowDialog = showDialog;
    }

    public void setshowDialogcontent(String showDialog) {
        content = showDialog;
    }

    /**
     * 显示加载框
     */
    public synchronized void showInfoProgressDialog(Context context, String... str) {
        // Schedules dismissal of any current HUD before preparing the label.
        hideInfoProgressDialog();
        if (context == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new KProgressHUD(context);
            mProgressDialog.setCancellable(false);
        }
        // With no label argument, the default text is used; otherwise only the first string is
        // read.
        if (str.length == 0) {
            mProgressDialog.setLabel("加载中...");
        } else {
            mProgressDialog.setLabel(str[0]);
        }
        //延迟100ms后弹出加载框
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Shows the HUD only if AppUtil still considers the context alive and the HUD is not
            // already visible.
            if (AppUtil.isContextExisted(context)) {
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    mProgressDialog.show();
                }
            }
        }, 100);

    }

    /**
     * 关闭加载框
     */
    public void hideInfoProgressDialog() {
        if (mProgressDialog != null) {
            // The current HUD is captured so the delayed dismiss targets it; the field is cleared
            // 500 ms later.
            final KProgressHUD tmpProgressDialog = mProgressDialog;
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                tmpProgressDialog.dismiss();
                mProgressDialog = null;
            }, 500);
        }
    }

}
