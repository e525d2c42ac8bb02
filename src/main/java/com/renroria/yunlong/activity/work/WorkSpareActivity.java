/*
 * Shows a two-tab spare-part request form, a detail tab from WorkSpareDetailFragment and an
 * attachment tab from PhotoUpdataFragment, and submits it from the bottom button. onClick reads
 * the form map from the detail fragment and asks for confirmation in one typeFlag/oldReturnFlag
 * case. It then hands the map to setWorkSpare, which checks the required fields, joins the
 * attachments into comma-separated strings, adds the current user id and posts the JSON through
 * ServiceRequestManager.setWorkSpare. onSuccess handles task type 1: it closes the screen on code
 * 200 and shows a message for any other code.
 */
package com.renroria.yunlong.activity.work;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.bean.WorkSpareBean;
import com.renroria.yunlong.fragment.PhotoUpdataFragment;
import com.renroria.yunlong.fragment.WorkSpareDetailFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkSpareActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    private Unbinder unBinder;

    private WorkSpareDetailFragment workSpareDetailFragment;
    private PhotoUpdataFragment photoUploadFragment;

    private WorkSpareBean workSpareBean;
    private String requestId;
    private String eventId;
    private String contractId;

    /**
     * All four values travel as extras, and onCreate reads them back under the same keys.
     * workSpareBean is read back with getSerializableExtra and cast to WorkSpareBean.
     */
    public static void openActivity(Context mContext, String requestId, String eventId, String contractId, WorkSpareBean workSpareBean) {
        Intent intent = new Intent(mContext, WorkSpareActivity.class);
        intent.putExtra("workSpareBean", workSpareBean);
        intent.putExtra("requestId", requestId);
        intent.putExtra("contractId", contractId);
        intent.putExtra("eventId", eventId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_work);
        // Binding has to happen before initView, so that the annotated view fields are set when
        // initView uses them.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        requestId = getIntent().getStringExtra("requestId");
        workSpareBean = (WorkSpareBean) getIntent().getSerializableExtra("workSpareBean");
        eventId = getIntent().getStringExtra("eventId");
        contractId = getIntent().getStringExtra("contractId");
        // initView runs after the extras are read, because a newly created detail fragment is
        // built from them.
        initView();
    }

    private void initView() {
        simpleTileView.setTitle("备件申请");

        btSendWork.setText("相关操作");
        btSendWork.setOnClickListener(this);
        String[] strTabs = new String[]{"基本信息", "添加附件"};
        List<Fragment> listFragment = new ArrayList<>();
        // After the activity is recreated, the FragmentManager already holds the restored
        // fragments. Reusing them here keeps both fields pointing at the fragments the pager
        // actually shows.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkSpareDetailFragment) {
                workSpareDetailFragment = (WorkSpareDetailFragment) fragment;
            } else if (fragment instanceof PhotoUpdataFragment) {
                photoUploadFragment = (PhotoUpdataFragment) fragment;
            }
        }
        if (workSpareDetailFragment == null) {
            // Only a newly created fragment receives the intent values. A restored one keeps the
            // state it already holds.
            workSpareDetailFragment = new WorkSpareDetailFragment(requestId, eventId, contractId, workSpareBean);
        }
        if (photoUploadFragment == null) {
            photoUploadFragment = new PhotoUpdataFragment();
        }
        listFragment.add(workSpareDetailFragment);
        listFragment.add(photoUploadFragment);
        // The tab titles follow the fragment order: basic info first, attachments second.
        TablayoutAdapter tabAdapter = new TablayoutAdapter(getSupportFragmentManager(),
                listFragment, strTabs);
        viewPager.setAdapter(tabAdapter);
        //注意，这行代码要放在设置adapter的下方
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_send_work) {
            // If getSpareInfo returns null, the submit stops without a request or a prompt.
            HashMap<String, String> map = workSpareDetailFragment.getSpareInfo();
            if (map == null) {
                return;
            }
            // When typeFlag is "2" and oldReturnFlag is "1", the notice dialog must be confirmed
            // before anything is sent, and cancel only dismisses it. Every other combination
            // submits straight away.
            if ("2".equals(map.get("typeFlag")) && "1".equals(map.get("oldReturnFlag"))) {
                DialogUtils.showDialog(this, getResources().getString(R.string.notice_work_spare),
                        true, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                setWorkSpare(map);
                                dialog.dismiss();
                            }
                        });
            } else {
                setWorkSpare(map);
            }
        }
    }

    /**
     * Checks hardwareId, spareId and title in that order and stops at the first empty one, so at
     * most one prompt shows per press.
     */
    private void setWorkSpare(HashMap<String, String> map) {
        if (map == null) {
            return;
        }
        if (TextUtils.isEmpty(map.get("hardwareId"))) {
            showCenterInfoMsg("请选择资产");
            return;
        }

        if (TextUtils.isEmpty(map.get("spareId"))) {
            showCenterInfoMsg("请选择备件");
            return;
        }
        if (TextUtils.isEmpty(map.get("title"))) {
            showCenterInfoMsg("请输入理由");
            return;
        }
        // Attachments are joined in list order into three parallel comma-separated strings. For
        // example, two photos named a and b give filenames "a,b", with their paths and sizes in
        // the same order. With no attachments, all three strings stay empty.
        List<UpdateUserIconBean> photoInfo = photoUploadFragment.getPhotoInfo();
        String photoPath = "";
        String photoSize = "";
        String photoName = "";
        for (int i = 0; i < photoInfo.size(); i++) {
            UpdateUserIconBean updateUserIconBean = photoInfo.get(i);
            if (i == 0) {
                photoName = updateUserIconBean.getName();
                photoPath = updateUserIconBean.getPath();
                photoSize = updateUserIconBean.getSize();
            } else {
                photoName += "," + updateUserIconBean.getName();
                photoPath += "," + updateUserIconBean.getPath();
                photoSize += "," + updateUserIconBean.getSize();
            }
        }
        map.put("attachPath", photoPath);
        map.put("attachSize", photoSize);
        map.put("filenames", photoName);
        // Only currentUserId is added here, with no company code. If companyType is neither "1"
        // nor "2", the field is left out.
        if ("1".equals(companyType)) {
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }

        // The activity is the listener, so the result is delivered to onSuccess or onException.
        ServiceRequestManager.getManager().setWorkSpare(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int taskType, String data) {
        // Only task type 1 is handled. A reply with any other type is ignored.
        if (taskType == 1) {
            Gson gson = new Gson();
            CommonStrBean commonStrBean = gson.fromJson(data, CommonStrBean.class);
            if (commonStrBean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("申请成功");
                finish();
            } else {
                // Codes 1008, 1034 and 1036 show fixed prompts. Any other failure code shows the
                // server's own message text.
                switch (commonStrBean.getMessage().getCode()) {
                    case 1008:
                        showCenterInfoMsg("无权访问");
                        break;
                    case 1034:
                        showCenterInfoMsg("资产已经报废");
                        break;
                    case 1036:
                        showCenterInfoMsg("备件申请的资产，已被处在占用中，不可申请");
                        break;
                    default:
                        showCenterInfoMsg(StringUtils.value(commonStrBean.getMessage().getMessage()));
                        break;
                }
            }
        }
    }

    @Override
    public void onException(int taskType, String exception) {
        // Any request failure shows a network error and leaves the form open, so it can be
        // submitted again.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }


    @Override
    protected void onDestroy() {
        // unBinder is null only if onCreate never reached the bind call. In that case there is
        // nothing to release.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }


}
