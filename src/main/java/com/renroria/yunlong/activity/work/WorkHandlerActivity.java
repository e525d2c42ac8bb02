/*
 * Screen for handling one work order. It reads the order's ids from the launching intent, shows a
 * basic-info tab and an attachment tab in a pager, and requests the order's handling data through
 * ServiceRequestManager; a reply that parses as a HandleWorkBean is posted on EventBus as a
 * WorkHandlerEvent. The action sheet behind the bottom button merges the info tab's form data with
 * the attachment list. It then either saves the result with a type code or, for a finished order
 * with treatment "1", hands it to WorkHandleDesignActivity. The type field carries the chosen
 * action from the click to onSuccess, which picks the refresh event to post.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.renroria.yunlong.bean.HandleWorkBean;
import com.renroria.yunlong.bean.ReturnBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.WorkHandlerEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.fragment.FileUploadFragment;
import com.renroria.yunlong.fragment.WorkHandlerFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理工单
 */
public class WorkHandlerActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, PromptButtonListener {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;

    private PromptDialog promptDialog;
    private Unbinder unBinder;
    /**
     * Ids read from the intent extras in onCreate; each is null when its extra was not supplied.
     */
    private String requestId;
    private String eventId;
    private String ownerCompanyCode;
    private String treatment;
    private WorkHandlerFragment workHandlerFragment;
    private FileUploadFragment fileUploadFragment;
    /**
     * Action code of the last pressed sheet button: 0 draft, 1 save record, 2 finished, and -1
     * until a button is pressed. onSuccess reads it to choose the event it posts.
     */
    private int type = -1;

    /**
     * Puts the four values into the intent under the keys that onCreate reads back, so the key
     * strings in both places must stay in step.
     */
    public static void openActivity(Context mContext, String requestId, String eventId, String ownerCompanyCode, String treatment) {
        Intent intent = new Intent(mContext, WorkHandlerActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("ownerCompanyCode", ownerCompanyCode);
        intent.putExtra("eventId", eventId);
        intent.putExtra("treatment", treatment);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_work);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Registered before any request is sent, so onClose can already receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        requestId = getIntent().getStringExtra("requestId");
        eventId = getIntent().getStringExtra("eventId");
        ownerCompanyCode = getIntent().getStringExtra("ownerCompanyCode");
        treatment = getIntent().getStringExtra("treatment");

        // initView runs first so the fragments exist before the request in initData is sent.
        initView();
        initData();
    }

    /**
     * Closes the screen only when the event's isFinish flag is set. This activity posts such an
     * event itself for a finished order, so that event reaches this method too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(WorkPageRefreshEvent event) {
        if(event.isFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        // Matches the register call in onCreate; without it the destroyed activity would stay a
        // subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        simpleTileView.setTitle("处理工单");
        // The title view is made clickable and sent to onClick(View), though that switch only acts
        // on the bottom button's id.
        TextView tvOptions = simpleTileView.getTitleView();
        btSendWork.setText("相关操作");

        tvOptions.setOnClickListener(this);
        btSendWork.setOnClickListener(this);

        promptDialog = new PromptDialog(this);

        // Titles are matched to fragments by position: index 0 is the info form, index 1 the
        // attachments.
        String[] titleNames = {"基本信息", "添加附件"};
        List<Fragment> fragments = new ArrayList<>();
        // The fragment receives the ids taken from the intent, so it must be created after
        // onCreate reads the extras.
        // After a turn the pager shows the restored fragments, so the fields take those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkHandlerFragment) {
                workHandlerFragment = (WorkHandlerFragment) fragment;
            } else if (fragment instanceof FileUploadFragment) {
                fileUploadFragment = (FileUploadFragment) fragment;
            }
        }
        if (workHandlerFragment == null) {
            workHandlerFragment = new WorkHandlerFragment(eventId, requestId, ownerCompanyCode);
        }
        if (fileUploadFragment == null) {
            fileUploadFragment = new FileUploadFragment();
        }

        fragments.add(workHandlerFragment);
        fragments.add(fileUploadFragment);
        TablayoutAdapter tabAdapter = new TablayoutAdapter(getSupportFragmentManager(), fragments, titleNames);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The owner key and code come from ownerBean for company type "1" and from
        // serviceLoginBean for type "2". For any other type the map stays empty and the request is
        // still sent.
        if("1".equals(companyType)) {
            params.put("ownerCode", ownerBean.getRows().getOwnerCode());
            params.put("eventid", eventId);
            params.put("requestId", requestId);
        }else if("2".equals(companyType)) {
            params.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            params.put("eventid", eventId);
            params.put("requestId", requestId);
        }
        ServiceRequestManager.getManager().getWorkHandler(this, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send_work:

                // Cancel is given no listener, while the three action buttons report to
                // onClick(PromptButton).
                PromptButton cancelButton = new PromptButton("取消", null);
                promptDialog.showAlertSheet("", true,
                        cancelButton,
                        new PromptButton("暂存草稿", this),
                        new PromptButton("保存记录", this),
                        new PromptButton("处理完成", this));
                break;
        }
    }

    @Override
    public void onClick(PromptButton button) {
        // Nothing is sent when the form returns null or an empty map, so neither a request nor a
        // change of type happens.
        HashMap<String, String> params = workHandlerFragment.getHandlerData();
        if(params == null || params.size() == 0) {
            return;
        }
        //添加附件地址
        List<UpdateUserIconBean> list = fileUploadFragment.getPhotoInfo();
        String attachName = "";
        String attachPath = "";
        String attachSize = "";
        // Joins names, paths and sizes into three parallel comma-separated strings with no
        // trailing comma. Items a and b give "a,b", and an empty list leaves all three empty.
        for (int i = 0; i < list.size(); i++) {
            UpdateUserIconBean removeItem = list.get(i);
            if(i == list.size() -1) {
                attachName += removeItem.getName();
                attachPath += removeItem.getPath();
                attachSize += removeItem.getSize();
            }else {
                attachName += removeItem.getName() + ",";
                attachPath += removeItem.getPath() + ",";
                attachSize += removeItem.getSize() + ",";
            }
        }
        params.put("attachName", attachName);
        params.put("attachPath", attachPath);
        params.put("attachSize", attachSize);
        String text = button.getText();
        // The button's display text selects the action, so these case labels must match the labels
        // passed to showAlertSheet exactly.
        switch (text) {
            case "处理完成":
                type = 2;
                params.put("type", "2");
                // With treatment "1" a finished order is not saved here; the params, including
                // type 2, go to WorkHandleDesignActivity instead.
                if("1".equals(treatment)) {
                    WorkHandleDesignActivity.openActivity(mContext, params);
                }else {
                    ServiceRequestManager.getManager().setWorkHandler(this, JsonMapListUtil.mapToJson(params), this);
                }
                break;
            case "暂存草稿":
                type = 0;
                params.put("type", "0");
                ServiceRequestManager.getManager().setWorkHandler(this, JsonMapListUtil.mapToJson(params), this);
                break;
            case "保存记录":
                type = 1;
                params.put("type", "1");
                ServiceRequestManager.getManager().setWorkHandler(this, JsonMapListUtil.mapToJson(params), this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestType, String json) {
        // Type 2 replies are read as a ReturnBean and type 1 replies as a HandleWorkBean; other
        // types are ignored.
        switch (requestType) {
            case 2:
                ReturnBean returnBean = new Gson().fromJson(json, ReturnBean.class);
                // Code 200 posts a closing event for a finished order and a plain refresh
                // otherwise, then closes this screen; with type still -1 no event is posted. Code
                // 1004 and all other codes only show a message and keep the screen open.
                if (returnBean.getMessage().getCode() == 200) {
                    if(type == 2) {
                        EventBus.getDefault().post(new WorkPageRefreshEvent(true));
                    }else if(type == 0) {
                        EventBus.getDefault().post(new WorkPageRefreshEvent());
                    }else if(type == 1) {
                        EventBus.getDefault().post(new WorkPageRefreshEvent());
                    }
                    showCenterSuccessMsg("操作成功");
                    finish();
                } else if (returnBean.getMessage().getCode() == 1004) {
                    showCenterInfoMsg("数据不存在");
                } else {
                    showCenterInfoMsg(returnBean.getMessage().getMessage());
                }
                break;
            case 1:
                HandleWorkBean bean = new Gson().fromJson(json, HandleWorkBean.class);
                // The parsed data is passed on through EventBus rather than applied here.
                EventBus.getDefault().post(new WorkHandlerEvent(bean));
                break;
        }
    }


    @Override
    public void onException(int requestType, String error) {
        // Every failure, for either request, shows the same network error text, and type is not
        // reset.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }


}
