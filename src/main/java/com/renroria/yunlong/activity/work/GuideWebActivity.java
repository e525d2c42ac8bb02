/*
 * Shows a guide page in a bridged web view and reacts to calls from the page. One of two static
 * launchers starts it, either with a plain URL or with a serialized GuideInfo, and onCreate picks
 * the load address from whichever is present. The page sets the title bar through the startPager
 * handler and reports a finished section through finishCurrentPager. That handler stores the
 * page's texts and uploads the section name, and onSuccess later reads those stored texts to
 * choose between a popup offering more guides and a completion popup. The back icon and both
 * popups lead to GuideListActivity.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.BridgeTitleBean;
import com.renroria.yunlong.bean.FinishAllPagerBean;
import com.renroria.yunlong.bean.FinshPagerBean;
import com.renroria.yunlong.bean.GuideInfo;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

import github.benjamin.tbsreader.bridge.BridgeHandler;
import github.benjamin.tbsreader.bridge.CallBackFunction;
import github.benjamin.tbsreader.bridge.DefaultHandler;
import github.benjamin.tbsreader.bridge.SimpleBridgeWebViewClientListener;
import github.benjamin.tbsreader.bridge.TbsBridgeWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 引导网页显示Activity
 */
public class GuideWebActivity extends BaseActivity implements View.OnClickListener {

  private Unbinder unBinder;
  private String TAG = "WebBrowserActivity";

  /**
   * 加载数据链接网页的方法---辅导
   */
  public static void openActivityFromGuide(Context activityContext, String url) {
    // Starts the page with only a URL; no guide extra is set, so guideInfo stays null and this URL
    // is loaded as given.
    Intent intent = new Intent(activityContext, GuideWebActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("type", "guide");
    activityContext.startActivity(intent);
  }

  /**
   * 加载数据链接网页的方法---辅导---传实体类
   */
  public static void openActivityFromGuide(Context context, GuideInfo guideInfo) {
    // The guide extra is read back with getSerializableExtra, so GuideInfo must be Serializable.
    // Its presence also allows the completion popup in onSuccess.
    Intent intent = new Intent(context, GuideWebActivity.class);
    intent.putExtra("guide", guideInfo);
    intent.putExtra("type", "guide");
    context.startActivity(intent);
  }


  //组件
  private RelativeLayout topBar;
  private ImageView ivBack;
  TbsBridgeWebView webView;
  private TextView tvTitle;
  private ImageView ivRight;
  /**
   * Null when the activity was launched by URL. It decides both the load address and whether a
   * fully finished guide shows the completion popup.
   */
  GuideInfo guideInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide_web);
    unBinder = ButterKnife.bind(this);
    getWindow().setFormat(PixelFormat.TRANSLUCENT);

    StatusBarUtil.setColor(this, CommonUtils.getColor(this, R.color.color_web_bg), 0);
    guideInfo = (GuideInfo) getIntent().getSerializableExtra("guide");
    initView();
  }


  private void initView() {
    ivBack = findViewById(R.id.iv_back);
    ivBack.setOnClickListener(this);
    tvTitle = findViewById(R.id.tv_title);
    ivRight = findViewById(R.id.iv_right);
    ivRight.setOnClickListener(this);
    topBar = findViewById(R.id.top_bar);
    topBar.setBackgroundColor(Color.parseColor("#474F61"));
    ivBack.setImageResource(R.mipmap.guide);
    webView = findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setSaveFormData(false);
    webView.getSettings().setSavePassword(false);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webView.setBridgeWebViewClientListener(new SimpleBridgeWebViewClientListener());
    webView.setDefaultHandler(new DefaultHandler());
    // This listener replaces the one set two lines above. It logs each link and returns false, so
    // the web view loads the link itself.
    webView.setBridgeWebViewClientListener(new SimpleBridgeWebViewClientListener() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(TAG, "超链接：" + url);
        return false;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {

      }

      @Override
      public void onPageFinished(WebView view, String url) {

      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

      }


      @Override
      public boolean onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书无效时不继续加载
        sslErrorHandler.cancel();
        return true;
      }
    });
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
    // With a GuideInfo, the address is Api's GuideUri followed by the model URL after it passes
    // through StringUtils.value. For example, a model URL of "a.html" is appended as-is to
    // GuideUri. Without a GuideInfo, the "url" extra is loaded.
    String url = guideInfo == null ? getIntent().getStringExtra("url") : Api.$().GuideUri + StringUtils.value(guideInfo.getModelUrl());
    webView.loadUrl(url);
    webView.setCustom("TestJavascriptBridge");
    //注册接口
    webView.registerHandler("initSignNetShare", new BridgeHandler() {
      @Override
      public void handler(String s, CallBackFunction callBackFunction) {
        Log.i(TAG, "回传结果：" + s);
        Toast.makeText(GuideWebActivity.this, s, Toast.LENGTH_SHORT).show();
      }
    });

    webView.registerHandler("initSignNetPay", new BridgeHandler() {
      @Override
      public void handler(String s, CallBackFunction callBackFunction) {
        Log.i(TAG, "回传结果：" + s);
        Toast.makeText(GuideWebActivity.this, s, Toast.LENGTH_SHORT).show();
      }
    });

    //注册接口
    webView.registerHandler("startPager", new BridgeHandler() {
      @Override
      public void handler(String s, CallBackFunction callBackFunction) {
        // The payload is parsed as JSON into BridgeTitleBean. Title, current and total are joined,
        // so title Intro, current 2 and total 5 display as "Intro(2/5)".
        BridgeTitleBean bridgeBean = new Gson().fromJson(s, BridgeTitleBean.class);
        String title = StringUtils.value(bridgeBean.getTitle() + "(" + bridgeBean.getCurrent() + "/" + bridgeBean.getTotal() + ")");
        tvTitle.setText(title);
      }
    });

    //注册结束页面接口
    webView.registerHandler("finishCurrentPager", new BridgeHandler() {
      @Override
      public void handler(String s, CallBackFunction callBackFunction) {
        // Kept in a field because onSuccess later builds its popup texts from it; the upload
        // itself carries only the current tag.
        finshPagerBean = new Gson().fromJson(s, FinshPagerBean.class);
        GuideWebActivity.this.uploadCheckGuide(finshPagerBean.getCurrentTag());
      }
    });
  }

  /**
   * Set only by the finishCurrentPager handler, so onSuccess depends on that handler having run
   * first.
   */
  private FinshPagerBean finshPagerBean;

  //上传引导完成情况
  private void uploadCheckGuide(String modelName) {

    // The body holds the section name. For company type "1" or "2" it also holds the user name
    // from the matching inherited login bean; any other type sends no user name.
    Map<String, Object> mapBody = new HashMap<>();
    mapBody.put("modelName", StringUtils.value(modelName));
    if ("1".equals(companyType)) {
      mapBody.put("userName", ownerBean.getRows().getUserName());
    } else if ("2".equals(companyType)) {
      mapBody.put("userName", serviceLoginBean.getRows().getUserName());
    }
    // The activity is passed as the result listener for this request.
    ServiceRequestManager.getManager().uploadGuideCheck(GuideWebActivity.this, JsonMapListUtil.mapToJson(mapBody), GuideWebActivity.this);
  }

  @Override
  public void onSuccess(int apiNo, String result) {
    // Only apiNo 889 is handled; other numbers are ignored, and onException ignores all failures.
    switch (apiNo) {
      case 889:
        FinishAllPagerBean finishAllPagerBean = new Gson().fromJson(result, FinishAllPagerBean.class);
        // A reply with code 200 and rows "0" shows the continue popup. Code 200 with rows "1"
        // shows the completion popup only when the activity was launched with a GuideInfo,
        // otherwise the continue popup. Any other reply, including a null message, also shows the
        // continue popup.
        if (finishAllPagerBean.getMessage() != null && finishAllPagerBean.getMessage().getCode() == 200 && "0".equals(finishAllPagerBean.getRows())) {
          String[] title = new String[]{StringUtils.value(finshPagerBean.getTitle1()), StringUtils.value(finshPagerBean.getTitle2()), StringUtils.value(finshPagerBean.getMessage())};
          showGuidView(title);
        } else if (finishAllPagerBean.getMessage() != null && finishAllPagerBean.getMessage().getCode() == 200 && "1".equals(finishAllPagerBean.getRows())) {
          if (guideInfo != null) {
            showFinishGuidView();
          } else {
            String[] title = new String[]{StringUtils.value(finshPagerBean.getTitle1()), StringUtils.value(finshPagerBean.getTitle2()), StringUtils.value(finshPagerBean.getMessage())};
            showGuidView(title);
          }
        } else {
          String[] title = new String[]{StringUtils.value(finshPagerBean.getTitle1()), StringUtils.value(finshPagerBean.getTitle2()), StringUtils.value(finshPagerBean.getMessage())};
          showGuidView(title);
        }
        break;
    }
  }

  @Override
  public void onException(int apiNo, String result) {
  }

  @Override
  public void onClick(View v) {
    // The back icon opens the guide list instead of closing this page; the right icon closes it.
    switch (v.getId()) {
      case R.id.right_parent:
      case R.id.iv_back: {
        GuideListActivity.openActivity(this);
        break;
      }
      case R.id.left_parent:
        showGuidView(new String[]{});
        break;
      case R.id.iv_right:
        finish();
        break;
    }
  }


  /**
   * 显示guid界面
   */
  private void showGuidView(String[] title) {
    // The second label must equal "不用谢谢" below so that button dismisses the popup.
    String[] btn = new String[]{"继续引导", "不用谢谢"};
    // The popup is anchored on ivBack, and the action is chosen by the clicked button's text. The
    // labels in btn and the case strings must therefore match exactly.
    DialogUtils.showGuidePop(this, ivBack, R.mipmap.icon_guide_next, title, (window, button) -> {
      switch (StringUtils.value(button.getText())) {
        case "继续引导":
          // This branch neither dismisses the popup nor finishes the activity.
          GuideListActivity.openActivity(GuideWebActivity.this.mContext);
          break;
        case "不用谢谢":
          window.dismiss();
          break;
      }
    }, btn);
  }

  /**
   * 显示guid完成动画
   */
  private void showFinishGuidView() {
    // Four lines of completion text and a single button, whose label must match the case below.
    String[] title = new String[]{"太棒了！", "恭喜您完成了所有引导", "请尽情使用星桥", "如有问题可在设置中反馈"};
    String[] btn = new String[]{"好的"};
    DialogUtils.showGuidePop(this, ivBack, R.mipmap.icon_guide_end, title, (window, button) -> {
      switch (StringUtils.value(button.getText())) {
        case "好的":
          GuideListActivity.openActivity(GuideWebActivity.this);
          break;
      }
    }, btn);
  }

  @Override
  public void onBackPressed() {
    // Web history is walked back first, and the activity closes only once there is none. If
    // webView were null, back would do nothing.
    if (webView != null) {
      if (webView.canGoBack()) {
        webView.goBack();
      } else {
        finish();
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Bindings are released before super.onDestroy. unBinder is null only if onCreate never
    // reached the bind call.
    if (unBinder != null) {
      unBinder.unbind();
    }
    super.onDestroy();
  }
}
