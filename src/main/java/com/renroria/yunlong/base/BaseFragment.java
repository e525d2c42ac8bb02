package com.renroria.yunlong.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.utils.ACache;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.BeToastUtil;
import github.opensource.dialog.prompt.PromptDialog;

/**
 * Fragment基类（详情页、表单页里的分页）：首次创建视图时读取缓存的登录信息、绑定 ButterKnife 并调用
 * initView；之后重建视图时沿用同一个视图，不再重复初始化，绑定到 onDestroy 才解除。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The value "1" selects ownerBean and "2" selects serviceLoginBean. Any other value, including
     * null, makes every getter below return null, "0" or "".
     */
    protected String companyType;
    protected LoginBean ownerBean;
    protected ServiceLoginBean serviceLoginBean;

    /**
     * This view is kept after onDestroyView. A later onCreateView returns it instead of inflating
     * the layout and running initView again.
     */
    private View view;
    private Unbinder unBinder;
    private PromptDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated, the cache read and the views bound only on the first call. On
        // later calls the kept view may still be attached to its old container, so it is removed
        // from that parent first; a view that already has a parent cannot be added to another one.
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
            // The login data is read once, together with the first view. Later changes to the
            // cache are not seen by this instance.
            ACache cache = ACache.get(getContext());
            companyType = cache.getAsString("companyType");
            ownerBean = (LoginBean) cache.getAsObject("loginBean");
            serviceLoginBean = (ServiceLoginBean) cache.getAsObject("serviceLoginBean");
            // Binding must come before initView so the bound views are set when initView uses
            // them.
            unBinder = ButterKnife.bind(this, view);
            initView(view, savedInstanceState);
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding waits until onDestroy, not onDestroyView, because the same view and its
        // bindings are reused after the view is destroyed.
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
        super.onDestroy();
    }

    /**
     * 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 视图首次创建后调用一次。
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    public Object getCurrentBean() {
        if ("1".equals(companyType)) {
            return ownerBean;
        } else if ("2".equals(companyType)) {
            return serviceLoginBean;
        }
        return null;
    }

    /**
     * This also requires rows to be present, so the getters below can call getRows() without
     * checking for null.
     */
    private boolean isOwner() {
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
        // The result is "0", not null, when neither role has login rows.
        return "0";
    }

    /**
     * 获取公司编码
     */
    public String getCompanyCode() {
        if (isOwner() && ownerBean.getRows().getCompany() != null) {
            return StringUtils.value(ownerBean.getRows().getCompany().getCompanyCode());
        } else if (isService() && serviceLoginBean.getRows().getCompany() != null) {
            return StringUtils.value(serviceLoginBean.getRows().getCompany().getCompanyCode());
        }
        // When there is no login or no company, this logs and returns an empty string, never null.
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

    public void showCenterInfoMsg(String msg) {
        // A null or empty message is dropped and no toast is shown.
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showCenterInfoMsg(getActivity(), msg);
        }
    }

    public void showCenterSuccessMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showCenterSuccessMsg(getActivity(), msg);
        }
    }

    public void showTopWrongMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            BeToastUtil.get().showTopWrongMsg(getActivity(), msg);
        }
    }

    /**
     * 加载条加载方法
     */
    public void loading() {
        // One dialog is reused across calls until disimiss clears it.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(getActivity());
        }
        loadingDialog.showLoading("正在加载");
    }

    /**
     * 加载条消失方法
     */
    public void disimiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next loading() build a new dialog for the current
            // activity.
            loadingDialog = null;
        }
    }
}
