/*
 * Shows one knowledge item's details in a TBS bridge WebView. initView configures the WebView and
 * loads the page at Api KNOWLEDGE_URL. When that page finishes loading, initData fetches the
 * details and hands the row to the page's JavaScript function getKnowledge as a JSON literal. A
 * KnowkedgeChangeEvent from EventBus runs the same fetch again, which re-renders the details
 * without reloading the page. Both constructors register with EventBus, and onDestroy unregisters.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.KnowDetailsBean;
import com.renroria.yunlong.event.KnowkedgeChangeEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import github.benjamin.tbsreader.bridge.DefaultHandler;
import github.benjamin.tbsreader.bridge.SimpleBridgeWebViewClientListener;
import github.benjamin.tbsreader.bridge.TbsBridgeWebView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowDetailsFragment extends BaseFragment implements View.OnClickListener {
    private String TAG = KnowDetailsFragment.class.getName();
    /**
     * Assigned in initView. initData's callback dereferences it, so any fetch must come after
     * initView.
     */
    TbsBridgeWebView webView;

    private String knowledgeId;

    public KnowDetailsFragment(String knowledgeId) {
        this.knowledgeId = knowledgeId;
        // Registers in the constructor; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Used by the system when it recreates the fragment; the knowledge id comes back from the
     * saved state. Registers like the constructor above.
     */
    public KnowDetailsFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the bundle only when no id was given to the constructor.
        if (knowledgeId == null && savedInstanceState != null) {
            knowledgeId = savedInstanceState.getString("knowledgeId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("knowledgeId", knowledgeId);
    }

    /**
     * Delivered on the main thread. It re-fetches the details and pushes them into the page that
     * is already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(KnowkedgeChangeEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registration is in place, matching the register calls in the
        // constructors.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        webView = (TbsBridgeWebView) rootView.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on, because the details reach the page only through
        // evaluateJavascript.
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //设置可支持缩放
        settings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        //自适应屏
        settings.setLoadWithOverviewMode(true);
        //为了支持"viewport"属性
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setBridgeWebViewClientListener(new SimpleBridgeWebViewClientListener());
        webView.setDefaultHandler(new DefaultHandler());
        webView.setBridgeWebViewClientListener(new SimpleBridgeWebViewClientListener() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Details are fetched only after the page has finished loading, so the page's
                // scripts are in place when getKnowledge is called.
                initData();
            }

            @Override
            public boolean onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels that load, and returning true reports the error as
                // handled.
                sslErrorHandler.cancel();
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Log.i(TAG, "超链接：" + s);
                // Returning false lets the WebView follow the link itself; it is only logged here.
                return false;
            }
        });
        //为webview设置webchrome
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });

        String knowledge_url = Api.$().KNOWLEDGE_URL;
        webView.loadUrl(knowledge_url);
        webView.setCustom("TestJavascriptBridge");

    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        // createUserId is chosen from companyType with the same "1"/"2" rule as the comment list.
        param.put("knowledgeId", knowledgeId);
        if ("1".equals(companyType)) {
            param.put("createUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            param.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        ServiceRequestManager.getManager().getKnowDetails(getActivity(), JsonMapListUtil.mapToJson(param), new HttpTaskListener() {
            @Override
            public void onSuccess(int what, String result) {
                KnowDetailsBean bean = new Gson().fromJson(result, KnowDetailsBean.class);
                if (bean.getMessage().getCode() == 200) {
                    KnowDetailsBean.RowsBean rows = bean.getRows();
                    // Only rows with non-null content are pushed to the page; otherwise the page
                    // stays as it was.
                    if (rows.getContent() != null) {
                        // The whole row is serialized, not just its content, and the JSON text is
                        // pasted in directly as the call's argument, for example
                        // getKnowledge({"content":...}).
                        String json = new Gson().toJson(rows);
                        webView.evaluateJavascript("getKnowledge(" + json + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onException(int what, String message) {
                // A failed request shows a message at the top and leaves the page unchanged.
                showTopWrongMsg("网络加载失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_know_details;
    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes the host activity.
        getActivity().finish();
    }
}
