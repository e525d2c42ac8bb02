/*
 * Base fragment for pages that recheck their content every time they become visible. Each
 * setUserVisibleHint call after onActivityCreated runs onPageCheck again while the page is
 * visible, and onActivityCreated runs it if the page is already visible. The layout, cached login
 * state and initView are set up once per instance. Helpers resolve the current user, bean and
 * company code from the cached fields, show toasts, and show or dismiss a single loading dialog.
 */
package com.renroria.yunlong.base;

import android.app.Activity;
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

import org.greenrobot.eventbus.EventBus;

public abstract class BaseRefreshFragment extends Fragment {
    /**
     * Assigned in onAttach by casting, so the host must be a BaseActivity.
     */
    protected BaseActivity mActivity;

    protected ACache mCache;

    /**
     * "1" selects ownerBean and "2" selects serviceLoginBean; the value is read only when the view
     * is first created.
     */
    protected String companyType;

    protected LoginBean ownerBean;

    protected ServiceLoginBean serviceLoginBean;

    private View view;
    /**
     * True from onActivityCreated on; before that lazyLoad skips onPageCheck.
     */
    private boolean isPrepared;
    private Unbinder unBinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, the cache fields and initView are set up only on the first call.
        // Later calls rebind and return the same view without rereading the cache.
        if (null == view) {
            view = inflater.inflate(getLayoutId(), container, false);
            mCache = ACache.get(getContext());
            companyType = mCache.getAsString("companyType");
            ownerBean = (LoginBean) mCache.getAsObject("loginBean");
            serviceLoginBean = (ServiceLoginBean) mCache.getAsObject("serviceLoginBean");
            unBinder = ButterKnife.bind(this, view);
            initView();
        } else {
            unBinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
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
     * Unlike BaseLazyFragment there is no loaded flag, so each qualifying call runs onPageCheck
     * again.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared) {
            onPageCheck();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public abstract void onPageCheck();

    /**
     * Returns "0" when the type is neither "1" nor "2".
     */
    public String getCurrentUserId() {
        String id = "0";
        if ("1".equals(companyType)) {
            id = ownerBean.getRows().getEmployeeId();
        } else if ("2".equals(companyType)) {
            id = serviceLoginBean.getRows().getEmployeeId();
        }
        return id;
    }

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
     * An unrecognised type is logged and returns an empty code.
     */
    public String getCompanyCode() {
        String code = "";
        if ("1".equals(companyType)) {
            code = StringUtils.value(ownerBean.getRows().getCompany().getCompanyCode());
        } else if ("2".equals(companyType)) {
            code = StringUtils.value(serviceLoginBean.getRows().getCompany().getCompanyCode());
        } else {
            LogUtil.i("公司数据错误");
        }
        return code;
    }

    /**
     * Created on demand by loading and cleared by dissmiss, so the next loading after a dismiss
     * builds a fresh dialog for the current activity.
     */
    private PromptDialog loadingDialog;

    /**
     * 加载条加载方法
     */
    public void loading() {
        // Repeated loading calls reuse the same dialog instead of stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new PromptDialog(getActivity());
        }
        loadingDialog.showLoading("正在加载");
    }

    /**
     * 加载条消失方法
     */
    public void dissmiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Butterknife解绑
     */
    @Override
    public void onDestroyView() {
        // The binding is released here; onCreateView rebinds a kept view.
        if (unBinder != null) unBinder.unbind();
        super.onDestroyView();
    }

    /**
     * The list pages register with EventBus in initView; a destroyed page stops answering events.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
