package com.renroria.yunlong.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServerInfo;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ACache;
import com.renroria.yunlong.utils.AppManager;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.BeToastUtil;

import java.util.HashMap;

import org.litepal.LitePal;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity基类：读取缓存的登录信息（ACache 的 "companyType"、"loginBean"、"serviceLoginBean"），
 * 管理服务器地址（当前 ServerInfo 行 → YunLongApplication.BASE_URL），退出登录，提示消息，
 * 并作为默认的请求回调（879 为本公司信息）。布局、ButterKnife 和沉浸式状态栏由子类自己设置。
 */
public class BaseActivity extends AppCompatActivity implements HttpTaskListener {

    /**
     * 首次运行时保存的默认服务器的名称。
     */
    private static final String DEFAULT_SERVER_NAME = "默认";

    protected Context mContext;
    protected ACache mCache;
    /**
     * "1" 业主，"2" 服务商；未登录时为 null。
     */
    protected String companyType;
    protected LoginBean ownerBean;
    protected ServiceLoginBean serviceLoginBean;
    /**
     * 当前服务器（current 为 "1" 的行），initApi 后才有值。
     */
    protected ServerInfo info;
    /**
     * 为 true（默认）时软键盘保持原样；为 false 时（评论、聊天页）点到输入框以外的地方就收起软键盘。
     */
    protected boolean showInput = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with AppManager lets exitApp close this page through finishAllActivity.
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        mCache = ACache.get(this);
        // The cache must be set before this call reads it.
        refreshMcache();
    }

    /**
     * 重新读取缓存的登录信息（资料修改后缓存会被更新）。
     */
    public void refreshMcache() {
        companyType = mCache.getAsString("companyType");
        ownerBean = (LoginBean) mCache.getAsObject("loginBean");
        serviceLoginBean = (ServiceLoginBean) mCache.getAsObject("serviceLoginBean");
        // Keeps the application-wide company type in step with this page.
        YunLongApplication.setCompanyType(companyType);
    }

    /**
     * 页面内容的根视图，用作弹窗的锚点。
     */
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focus = getCurrentFocus();
        // This runs only on ACTION_DOWN while an EditText has focus. The event is still dispatched
        // afterwards, so the tapped view works as usual.
        if (!showInput && ev.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
            Rect rect = new Rect();
            focus.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so AppManager stops holding a destroyed page.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 取当前登录的用户，"1" 为 LoginBean，"2" 为 ServiceLoginBean，其他为 null。
     */
    public Object getCurrentBean() {
        if ("1".equals(companyType)) {
            return ownerBean;
        } else if ("2".equals(companyType)) {
            return serviceLoginBean;
        }
        return null;
    }

    private boolean isOwner() {
        // This also requires getRows() to be non-null, so the callers below can dereference
        // getRows() without checks.
        return "1".equals(companyType) && ownerBean != null && ownerBean.getRows() != null;
    }

    private boolean isService() {
        return "2".equals(companyType) && serviceLoginBean != null && serviceLoginBean.getRows() != null;
    }

    /**
     * 当前员工ID，未登录时为 "0"。
     */
    public String getCurrentUserId() {
        if (isOwner()) {
            return ownerBean.getRows().getEmployeeId();
        } else if (isService()) {
            return serviceLoginBean.getRows().getEmployeeId();
        }
        return "0";
    }

    /**
     * 当前用户姓名。
     */
    public String getCurrentUserName() {
        if (isOwner()) {
            return StringUtils.value(ownerBean.getRows().getName());
        } else if (isService()) {
            return StringUtils.value(serviceLoginBean.getRows().getName());
        }
        return "";
    }

    /**
     * 获取公司编码
     */
    public String getCompanyCode() {
        if (isOwner() && ownerBean.getRows().getCompany() != null) {
            // An empty code is returned, and logged, when the company is missing.
            return StringUtils.value(ownerBean.getRows().getCompany().getCompanyCode());
        } else if (isService() && serviceLoginBean.getRows().getCompany() != null) {
            return StringUtils.value(serviceLoginBean.getRows().getCompany().getCompanyCode());
        }
        LogUtil.i("公司数据错误");
        return "";
    }

    /**
     * 当前公司名称。
     */
    public String getCurrentServerName() {
        if (isOwner() && ownerBean.getRows().getCompany() != null) {
            return StringUtils.value(ownerBean.getRows().getCompany().getCompanyName());
        } else if (isService() && serviceLoginBean.getRows().getCompany() != null) {
            return StringUtils.value(serviceLoginBean.getRows().getCompany().getCompanyName());
        }
        return "";
    }

    /**
     * 业主为 ownerCode，服务商为 serviceProviderCode。
     */
    public String getCurrentServerCode() {
        if (isOwner()) {
            return StringUtils.value(ownerBean.getRows().getOwnerCode());
        } else if (isService()) {
            return StringUtils.value(serviceLoginBean.getRows().getServiceProviderCode());
        }
        return "";
    }

    /**
     * 登录时下发的融云 token。
     */
    public String getCurrentToken() {
        if (isOwner()) {
            return StringUtils.value(ownerBean.getRows().getToken());
        } else if (isService()) {
            return StringUtils.value(serviceLoginBean.getRows().getToken());
        }
        return "";
    }

    /**
     * 首次运行：还没有任何服务器时保存默认服务器（不可编辑、设为当前），然后应用它。
     */
    public void initDefaultInfo() {
        // Runs only when no server has been saved yet. saveOrUpdate keyed on serverName updates an
        // existing "默认" row instead of adding a second one.
        if (CollectionUtil.isEmpty(LitePal.findAll(ServerInfo.class))) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setServerName(DEFAULT_SERVER_NAME);
            serverInfo.setType(YunLongApplication.defaultLocalHtp);
            serverInfo.setAddress(YunLongApplication.defaultLocalServerIP);
            serverInfo.setPort(YunLongApplication.defaultLocalServerPort);
            serverInfo.setEditable("1");
            serverInfo.setCurrent("1");
            serverInfo.saveOrUpdate("serverName=?", DEFAULT_SERVER_NAME);
        }
        // Runs every time, so BASE_URL is also applied when servers already exist.
        initApi();
    }

    /**
     * 读取当前服务器到 info，BASE_URL 设为 类型+地址+":"+端口（例如 http://127.0.0.1:8080），
     * 并丢弃旧的 Api 实例，使接口地址按新的 BASE_URL 重建。没有当前服务器时不作改动。
     */
    public void initApi() {
        // If several rows are marked current, the first one found wins.
        info = LitePal.where("current = ?", "1").findFirst(ServerInfo.class);
        if (info == null) {
            LogUtil.i("没有选中的服务器");
            return;
        }
        YunLongApplication.BASE_URL = StringUtils.value(info.getType()) + StringUtils.value(info.getAddress())
                + ":" + StringUtils.value(info.getPort());
        // Must follow the BASE_URL assignment so the rebuilt Api picks up the new address.
        Api.clean();
    }

    /**
     * 退出登录：通知服务器注销推送，清除缓存的登录信息和模块信息，关闭全部页面并打开登录页。
     * 保存的账号、密码（SharedPreUtil）保留，供登录页回填。
     */
    public void exitApp() {
        // Must run first. It needs companyType, the user id and the server code, which are cleared
        // below.
        pushLogout();
        mCache.remove("companyType");
        mCache.remove("loginBean");
        mCache.remove("serviceLoginBean");
        // The fields are cleared as well as the cache, because the getters in this page read the
        // fields.
        companyType = null;
        ownerBean = null;
        serviceLoginBean = null;
        YunLongApplication.setCompanyType(null);
        ModuleUtil.setInfo(null);
        AppHelper.setMyCompanyInfo(new FriendEnterpriseBean());
        AppManager.getAppManager().finishAllActivity();
        // Started after finishAllActivity so the login page is not one of the pages being closed.
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 注销推送（appLoginOut），参数与登录后保存推送 token 时相同。页面随即全部关闭，所以不经
     * HttpPresenter（它会在回复 1098 时弹对话框），也不等结果。
     */
    private void pushLogout() {
        // Nothing is sent when no one is logged in.
        if (!isOwner() && !isService()) {
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("deviceToken", YunLongApplication.getDeviceToken());
        maps.put("phoneFlag", "0");
        maps.put("userId", getCurrentUserId());
        RequestParams params;
        if (isOwner()) {
            maps.put("ownerCode", getCurrentServerCode());
            params = new RequestParams(Api.$().OWNER_PUSH_LOGOUT_URL);
        } else {
            maps.put("serviceProviderCode", getCurrentServerCode());
            params = new RequestParams(Api.$().SERVICE_PUSH_LOGOUT_URL);
        }
        params.addBodyParameter("jsonBean", JsonMapListUtil.mapToJson(maps));
        // Fire and forget. The result is only logged, and pages close without waiting for it.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("推送注销成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.i("推送注销失败 " + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 重新查询本公司信息，结果以请求码 879 回到 onSuccess。
     */
    public void refreshCompanyInfo() {
        // When not logged in, the company code is "", and the request is sent anyway.
        ServiceRequestManager.getManager().queryFirendCompany(this, getCompanyCode(), this);
    }

    /**
     * 默认回调：879（本公司信息）存入 AppHelper；其他请求码由子类处理。
     */
    @Override
    public void onSuccess(int requestId, String data) {
        if (requestId == 879) {
            FriendEnterpriseBean bean = new Gson().fromJson(data, FriendEnterpriseBean.class);
            // Gson returns null for empty data. In that case the stored company info is left
            // unchanged.
            if (bean != null) {
                AppHelper.setMyCompanyInfo(bean);
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        // Only logs here. Pages that need user feedback override this.
        LogUtil.i("请求失败 " + requestId + " " + ex);
    }

    public void showCenterInfoMsg(String msg) {
        // Null or empty messages are dropped, so a server reply without text shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showCenterInfoMsg(this, msg);
        }
    }

    public void showCenterSuccessMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showCenterSuccessMsg(this, msg);
        }
    }

    public void showTopWrongMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showTopWrongMsg(this, msg);
        }
    }
}
