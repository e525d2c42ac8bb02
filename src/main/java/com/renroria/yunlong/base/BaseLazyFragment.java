/*
 * Base fragment that inflates its layout once and reuses it when the view is recreated. It reads
 * the login state (a company type and two login beans) from an ACache and calls the subclass's
 * onLazyLoad at most once per instance, when the fragment is both visible and its activity is
 * created. setUserVisibleHint and onActivityCreated each call lazyLoad, so whichever comes last
 * triggers the load. Helpers use the cached login fields to resolve the current bean, user id and
 * company code. refreshQueryModuleInfo fetches module expiry data and either posts a
 * ModuleVersionRefresh event or shows a dialog that exits the app.
 */
package com.renroria.yunlong.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.bean.module.ModuleInfoBean;
import com.renroria.yunlong.event.ModuleVersionRefresh;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ACache;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.BeToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : Fragment基类，主要是管理懒加载
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Kept across onDestroyView so a returning fragment reuses the inflated hierarchy instead of
     * inflating again.
     */
    private View view;
    /**
     * Assigned in onAttach by casting the host, so the host must be a BaseActivity or the cast
     * throws ClassCastException.
     */
    protected BaseActivity mActivity;
    protected ACache mCache;

    /**
     * Compared against "1" and "2" to choose between ownerBean and serviceLoginBean; any other
     * value means neither bean is used.
     */
    protected String companyType;
    protected LoginBean ownerBean;
    protected ServiceLoginBean serviceLoginBean;

    /**
     * Becomes true in onActivityCreated; until then lazyLoad does nothing.
     */
    private boolean isPrepared;
    /**
     * Set after the first onLazyLoad and never reset, so later visibility changes or view
     * recreations do not repeat the load.
     */
    private boolean isLazyLoaded;

    private Unbinder unBinder;

    /**
     * The hint may arrive before or after onActivityCreated, which is why both paths call
     * lazyLoad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Rereads the three cached login values for callers that changed the cache; otherwise the
     * fields keep what onCreateView last read.
     */
    public void refreshMcache() {
        companyType = mCache.getAsString("companyType");
        ownerBean = (LoginBean) mCache.getAsObject("loginBean");
        serviceLoginBean = (ServiceLoginBean) mCache.getAsObject("serviceLoginBean");
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Stays -1 when the platform dimension resource is not found.
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 获取公司编码
     */
    public String getCompanyCode() {
        // Each null check along the chain falls back to "", so a missing company yields an empty
        // code; an unrecognised type is logged and also returns "".
        String companyCode = "";
        if ("1".equals(companyType)) {
            companyCode = StringUtils.value(ownerBean != null && ownerBean.getRows() != null && ownerBean.getRows().getCompany() != null
                    ? ownerBean.getRows().getCompany().getCompanyCode() : "");
        } else if ("2".equals(companyType)) {
            companyCode = StringUtils.value(serviceLoginBean != null && serviceLoginBean.getRows() != null && serviceLoginBean.getRows().getCompany() != null
                    ? serviceLoginBean.getRows().getCompany().getCompanyCode() : "");
        } else {
            LogUtil.i("公司数据错误");
        }
        return companyCode;
    }

    /**
     * 取当前登录的用户
     */
    public Object getCurrentBean() {
        if ("1".equals(companyType)) {
            return ownerBean;
        } else if ("2".equals(companyType)) {
            return serviceLoginBean;
        } else {
            return null;
        }
    }

    /**
     * Reads the type from YunLongApplication rather than the companyType field, and returns "0"
     * when that type is neither "1" nor "2".
     */
    public String getCurrentUserId() {
        String id = "0";
        if ("1".equals(YunLongApplication.getCompanyType())) {
            id = ownerBean.getRows().getEmployeeId();
        } else if ("2".equals(YunLongApplication.getCompanyType())) {
            id = serviceLoginBean.getRows().getEmployeeId();
        }
        return id;
    }

    public void showCenterInfoMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showCenterInfoMsg(getActivity(), msg);
        }
    }

    public void showCenterSuccessMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showCenterSuccessMsg(getActivity(), msg);
        }
    }

    protected void showTopWrongMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showTopWrongMsg(getActivity(), msg);
        }
    }

    /**
     * All three conditions must hold. Example: the hint arrives true while isPrepared is false, so
     * nothing runs; onActivityCreated then sets isPrepared and its call runs onLazyLoad once.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            onLazyLoad();
            isLazyLoaded = true;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout. Later calls get back the old view, which may still
        // be attached to its previous parent; it is detached first, because the framework throws
        // IllegalStateException when adding a view that already has a parent.
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);

        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Login state is reread on every view creation, so a recreated view sees the current cache
        // values.
        mCache = ACache.get(getContext());
        companyType = mCache.getAsString("companyType");
        ownerBean = (LoginBean) mCache.getAsObject("loginBean");
        serviceLoginBean = (ServiceLoginBean) mCache.getAsObject("serviceLoginBean");

        // Bound on every call because onDestroyView unbinds.
        unBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }


    /**
     * Admin status comes from whichever bean matches the type; any type other than "1" uses
     * serviceLoginBean.
     */
    public void refreshQueryModuleInfo() {
        boolean vis = false;
        if ("1".equals(companyType)) {
            vis = AppHelper.isAdmin(ownerBean);
        } else {
            vis = AppHelper.isAdmin(serviceLoginBean);
        }
        // Copied into an effectively final local because vis is reassigned and the anonymous
        // listener cannot capture it.
        boolean manager = vis;
        ServiceRequestManager.getManager().queryModuleInfo(getActivity(), getCurrentUserId(), new HttpTaskListener() {
            @Override
            public void onSuccess(int code, String result) {
                LogUtil.i("模块到期提醒 --\n" + result);
                ModuleInfoBean bean = new Gson().fromJson(result, ModuleInfoBean.class);
                // Codes 1099, 1049 and 1074 each show a dialog whose button calls exitApp on the
                // host activity; no event is posted in these cases.
                if ("1099".equals(bean.getMessage().getCode())) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("系统提示")
                            .setMessage("用户被禁用")
                            .setPositiveButton("确定", (dialog, which) -> ((BaseActivity) getActivity()).exitApp())
                            .show();
                } else if ("1049".equals(bean.getMessage().getCode()) || "1074".equals(bean.getMessage().getCode())) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("系统提示")
                            .setMessage("抱歉，您的申请还在审核中！")
                            .setPositiveButton("确定", (dialog, which) -> ((BaseActivity) getActivity()).exitApp())
                            .show();
                } else {
                    // The rows are stored in ModuleUtil before the paid and experience checks,
                    // which read from it.
                    ModuleUtil.setInfo(bean.getRows());
                    boolean ifPopup = false;
                    String msg = "";

                    boolean pai = ModuleUtil.isPaidVersion();
                    if (pai) {
                        // When every module has expired, only the expired count from ModuleUtil is
                        // reported.
                        if (ModuleUtil.isAllModuleExpire()) {
                            if (Integer.valueOf(ModuleUtil.getExpireModuleCount()) > 0) {
                                msg = "您有" + ModuleUtil.getExpireModuleCount() + "个模块已到期,<br/>";
                            }
                        } else {
                            // The flag is a comma list with a day count after "@" in each entry,
                            // and it is counted only while popupIsHint is "0". Example:
                            // "a@20,b@10,c@0,d@-3" gives 20 ignored, 10 counted as expiring (1 to
                            // 15), and 0 and -3 counted as expired, so dq=2 and dd=1.
                            String moduleInfoFlag = bean.getRows().getModuleInfoFlag();
                            if (StringUtils.isNotEmpty(moduleInfoFlag) && "0".equals(StringUtils.value(bean.getRows().getPopupIsHint()))) {
                                String[] ss = moduleInfoFlag.split(",");
                                if (ss != null && ss.length > 0) {
                                    int dq = 0;
                                    int dd = 0;
                                    for (int i = 0; i < ss.length; i++) {
                                        String ModuleDaysNum = ss[i].split("@")[1];
                                        if (StringUtils.isEmpty(ModuleDaysNum)) {
                                            ModuleDaysNum = "0";
                                        }
                                        int num = Integer.valueOf(ModuleDaysNum);
                                        if (num > 0 && num <= 15) {
                                            dd++;
                                        } else if (num <= 0) {
                                            dq++;
                                        }
                                    }
                                    if (dq > 0) {
                                        msg = "您有" + StringUtils.value(dq) + "个模块已到期,<br/>";
                                    }
                                    if (dd > 0) {
                                        msg = msg + "您有" + StringUtils.value(dd) + "个模块即将到期,<br/>";
                                    }
                                }
                            }
                        }
                    } else {
                        // A trial with 1 to 7 days left gets a countdown message, zero or fewer
                        // days gets an expired message, and 8 or more days gets no message.
                        int allDays = Integer.valueOf(ModuleUtil.getExperienceLeftDays());

                        if (allDays <= 7 && allDays > 0) {
                            msg = "您的体验版本还剩" + StringUtils.value(allDays) + "天到期,<br/>";
                        } else if (allDays <= 0) {
                            msg = msg + "您的体验版本已经到期,<br/>";
                        }
                    }

                    // A trimmed length above 1 means a message was built; the advice appended
                    // depends on whether the user is an admin.
                    if (manager && msg.trim().length() > 1) {
                        msg = msg + "请在PC端购买续费。\n";
                    } else if (msg.trim().length() > 1) {
                        msg = msg + "请通知管理员购买续费。\n";
                    }

                    // ifPopup is true only when there is a message and popupIsHint is "0"; the
                    // event is posted either way, possibly with an empty message.
                    if (msg.trim().length() > 1) {
                        if ("0".equals(StringUtils.value(bean.getRows().getPopupIsHint()))) {
                            ifPopup = true;
                        }
                    }

                    EventBus.getDefault().post(new ModuleVersionRefresh("模块到期提示", ifPopup, msg));
                }
            }

            @Override
            public void onException(int code, String msg) {
                // On failure only a toast is shown and no event is posted.
                showCenterInfoMsg("查询模块信息失败");
            }
        });
    }

    /**
     * 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 懒加载
     */
    public abstract void onLazyLoad();

    /**
     * Butterknife解绑
     */
    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings while the view field is kept for the next
        // onCreateView.
        if (unBinder != null) unBinder.unbind();
        super.onDestroyView();
    }

}
