package com.renroria.yunlong;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.me.EnterpriseInformationActivity;
import com.renroria.yunlong.activity.me.KnowInformationActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.news.MessageDetailActivity;
import com.renroria.yunlong.activity.news.MsgCompanyDetailActivity;
import com.renroria.yunlong.activity.work.ComplaintsInformationActivity;
import com.renroria.yunlong.activity.work.SpareInformationActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.bean.module.ModuleInfo;
import com.renroria.yunlong.utils.AppManager;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;
import org.xutils.x;

public class YunLongApplication extends MultiDexApplication {
    private static YunLongApplication instance;
    private static ModuleInfo moduleInfo;
    public static final String defaultLocalHtp = "https://";
    public static final String defaultLocalServerIP = "203.0.113.10";
    public static final String defaultLocalServerPort = "443"; //访问地址的端口号
    public static String BASE_URL;
    private static String deviceToken; //移动端deviceToken
    private static String companyType;
    /**上次退出到登录页面的时间*/
    public static long lastExitTime = 0;

    /**
     * 退出登录到登录页面
     */
    public static void exitToLogin(Context context){
        long currentTime = System.currentTimeMillis();
        /**两秒内不能点击两次*/
        if (currentTime - lastExitTime > 2000) {
            AppManager.getAppManager().finishAllActivity();
            // NEW_TASK is required because the caller may pass a non-Activity context.
            Intent login = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(login);
        }
        // Updated even when skipped, so repeated calls keep extending the 2000 ms window.
        lastExitTime = currentTime;
    }

    public static ModuleInfo getModuleInfo() {
        // When unset, a fresh ModuleInfo is returned on each call and is not stored, so changes to
        // it are lost.
        if (null == moduleInfo) {
            return new ModuleInfo();
        }
        return moduleInfo;
    }

    public static void setModuleInfo(ModuleInfo moduleInfo) {
        YunLongApplication.moduleInfo = moduleInfo;
    }

    public static YunLongApplication getInstance() {
        return instance;
    }

    /**
     * 获取companyType
     * @return companyType
     */
    public static String getCompanyType() {
        // Falls back to "2" while no companyType has been set.
        if (companyType == null) {
            return "2";
        }
        return companyType;
    }
    /**
     * 设置companyType
     * @param companyType
     */
    public static void setCompanyType(String companyType) {
        YunLongApplication.companyType = companyType;
    }

    public static String getDeviceToken() {
        // Empty string until the push registration callback delivers a token.
        if(deviceToken == null){
            return "";
        }
        return deviceToken;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before the other SDKs so that their startup crashes are also caught.
        initCockroach();
        x.Ext.init(this);
        LitePal.initialize(this);
        // instance is assigned only after xUtils and LitePal init, so getInstance returns null to
        // code running before this line.
        instance = this;
        /****************初始化百度地图**************/
        SDKInitializer.initialize(this);
        /**初始化刷新*/
        initRefresh();
        /**初始化webView*/
        initWebView();
        /**初始化友盟*/
        initUMeng();
    }

    /**
     * 初始化友盟
     */
    private void initUMeng(){
        try {
            MobSDK.init(this);
            //设置默认场景
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
            // The X5 environment is initialised here with no callback, and again in initWebView
            // with one.
            QbSdk.initX5Environment(this, null);
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.setDebugMode(false);
            mPushAgent.setNotificationClickHandler(notificationClickHandler);
            //使用自定义消息处理类,完全自定义消息的处理方式
            mPushAgent.setMessageHandler(messageHandler);
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onFailure(String s, String s1) {
                }
                @Override
                public void onSuccess(String s) {
                    LogUtil.i("deviceToken"+s);
                    // Set asynchronously, so getDeviceToken may still return "" right after
                    // startup.
                    deviceToken = s;
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 初始化WebView的函数
     */
    private void initWebView() {
        /**TBS Stidk初始化*/
        try {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                /**该接口主要监控X5内核初始化过程的起始、内核下载、内核初始化结束的各个阶段*/
                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("app", " =========onViewInitFinished is " + b);
                    // 内核初始化完成，可能为系统内核，也可能为系统内核
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            QbSdk.initX5Environment(getApplicationContext(), cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 捕获未处理的异常
     */
    private void initCockroach() {
        // The platform handler is captured before Cockroach replaces it, so it can still be used
        // for black-screen cases.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();

        Cockroach.install(this, new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                new Handler(Looper.getMainLooper()).post(()->Log.e("YunLongApplication","onEnterSafeMode: "));

            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            protected void onEnterSafeMode() {
                Log.e("YunLongApplication","onEnterSafeMode: ");
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // Reported against the main thread because the black-screen error is about the UI
                // thread.
                Thread thread = Looper.getMainLooper().getThread();
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
                //交给系统默认的异常处理
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }
    /**
     * 初始化刷新
     */
    private void initRefresh() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.bg_color, R.color.color_666666);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.bg_color, R.color.color_666666);//全局设置主题颜色
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate loads classes from secondary dex files.
        MultiDex.install(this);
    }
    /**
     * 友盟点击事件监听
     */
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){

        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            Map<String, String> map =  msg.extra;
            String type = map.get("type");
            // A missing "type" is treated as an empty string; unknown types fall through to the
            // detail request only.
            switch (type == null ? "" : type) {
                case "3": //资产详情
                    ObjectInformationtActivity.openActivity(getInstance(),"资产详情",map.get("outsourceFlag"),map.get("relationId"),map.get("hardName"));
                    break;
                case "0": //工作详情
                    WorkInformationActivity.openActivity(YunLongApplication.getInstance(),map.get("relationId"),map.get("serverId"),map.get("outsourceFlag"));
                    break;
                case "61"://我的企业详情
                    Intent companyIntent =new Intent(YunLongApplication.getInstance(), EnterpriseInformationActivity.class);
                    companyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(companyIntent);
                    break;
                case "16": //知识库详情
                    KnowInformationActivity.openActivity(YunLongApplication.getInstance(),map.get("relationId"));
                    break;
                case "54"://消息详情
                    // Integer.parseInt throws if messageId is missing or not numeric.
                    MessageDetailActivity.openActivity(YunLongApplication.getInstance(), Integer.parseInt(map.get("messageId")));
                    break;
                case "7"://公司详情
                    // For companyType "1", isSend is true unless outsourceFlag is "0"; for any
                    // other type, including null, it is true only when outsourceFlag is "0".
                    boolean isSend = false;
                    // Reads the raw field, not getCompanyType(), so null does not default to "2"
                    // here.
                    if ("1".equals(companyType)) {
                        if (!"0".equals(StringUtils.value(map.get("outsourceFlag")))) {
                            isSend = true;
                        } else {
                            isSend =  false;
                        }
                    } else {
                        if("0".equals(StringUtils.value(map.get("outsourceFlag")))){
                            isSend = true;
                        }else{
                            isSend = false;
                        }
                    }
                    // Integer.valueOf throws if relationId is missing or not numeric.
                    MsgCompanyDetailActivity.openActivity(YunLongApplication.getInstance(),Integer.valueOf(map.get("relationId")),isSend);
                    break;
                case "2": //故障上报详情
                    ComplaintsInformationActivity.openActivity(YunLongApplication.getInstance(), map.get("requestId"),map.get("newRequestId"),map.get("serverRequestId"),map.get("serverId"), map.get("outsourceFlag"), map.get("relationId"),map.get("senUserName"));
                    break;
                case "41":
                    SpareInformationActivity.openActivity(getInstance(),map.get("requestId"),map.get("outsourceFlag"),map.get("relationId"));
                    break;
            }
            // Runs for every clicked notification, including unmatched types, sending the
            // messageId even when it is null.
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("messageId",map.get("messageId"));
            ServiceRequestManager.getManager().getMessageDetail(YunLongApplication.getInstance(), JsonMapListUtil.mapToJson(stringStringMap), null);

        }
    };
    UmengMessageHandler messageHandler = new UmengMessageHandler(){
        @Override
        public Notification getNotification(Context context, UMessage msg) {
            // Both branches fall through to the default notification, so builder_id has no effect
            // yet.
            switch (msg.builder_id) {
                case 1:
                    break;
                default:
                    break;
            }
            return super.getNotification(context, msg);
        }
    };
}
