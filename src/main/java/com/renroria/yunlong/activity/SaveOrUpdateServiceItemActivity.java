/*
 * Adds or edits one service item through two tabs, a form fragment and an attachment fragment, and
 * then submits both together. openActivity passes the item as a serializable extra. onCreate reads
 * it back and picks the add or edit title by whether its detailId is empty. initView builds the
 * tabs and loads the item's existing attachments into the photo fragment. The send button merges
 * the form's map with comma-joined attachment names, paths and sizes plus the user id, and sends
 * it to editServiceFloderChild. onSuccess turns the reply into a message and, for code 200, a
 * delayed finish.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.renroria.yunlong.bean.HandleWorkBean;
import com.renroria.yunlong.bean.ServiceFloderBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.fragment.PhotoUpdataFragment;
import com.renroria.yunlong.fragment.ServiceItemUpdateFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：添加或编辑服务项activity
 */
public class SaveOrUpdateServiceItemActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {


    /**
     * 标题栏
     */
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    /**
     * 界面tab1
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * 界面viewPager
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 上报按钮
     */
    @BindView(R.id.bt_send_work)
    Button btSendWork;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Binding returned by ButterKnife.bind. Its unbind sets the five view fields back to null.
     */
    private Unbinder unBinder;

    /**
     * 服务目录数据
     */
    private ServiceFloderBean.RowsBean.ChildrenBean item;
    /**
     * id
     */
    private String detailId;
    /**
     * Kept as fields so onClick reads the form and attachments from the same fragment instances
     * the pager shows.
     */
    private ServiceItemUpdateFragment serviceItemUpdateFragment;
    private PhotoUpdataFragment photoUpdataFragment;

    /**
     * A Context argument must be an Activity because of the cast. The item must not be null, since
     * onCreate calls methods on it straight away.
     */
    public static void openActivity(Object obj, int requestCode, ServiceFloderBean.RowsBean.ChildrenBean item) {
        Intent mainIntent;
        if (obj instanceof Context) {
            mainIntent = new Intent((Context) obj, SaveOrUpdateServiceItemActivity.class);
            mainIntent.putExtra("item", item);
            Activity activity = (Activity) obj;
            activity.startActivityForResult(mainIntent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            mainIntent = new Intent(fragment.getContext(), SaveOrUpdateServiceItemActivity.class);
            mainIntent.putExtra("item", item);
            fragment.startActivityForResult(mainIntent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_knowledge);
        // Must run before the title is set below, because this call fills simpleTileView.
        unBinder = ButterKnife.bind(this);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        item = (ServiceFloderBean.RowsBean.ChildrenBean) getIntent().getSerializableExtra("item");
        detailId = StringUtils.value(item.getDetailId());
        // An empty detailId marks a new item. For example, "" gives the add title and "12" gives
        // the edit title.
        if (TextUtils.isEmpty(detailId)) {
            simpleTileView.setTitle("添加服务项");
        } else {
            simpleTileView.setTitle("服务项编辑");
        }
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        simpleTileView.getTitleView().setOnClickListener(this);
        btSendWork.setOnClickListener(this);
        String[] titles = new String[]{"基本信息", "添加附件"};
        List<Fragment> list = new ArrayList<>();
        // Tab order in the list must match the titles array: basic info first, attachments second.
        // After a turn the pager shows the restored fragments, so the fields take those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoUpdataFragment) {
                photoUpdataFragment = (PhotoUpdataFragment) fragment;
            } else if (fragment instanceof ServiceItemUpdateFragment) {
                serviceItemUpdateFragment = (ServiceItemUpdateFragment) fragment;
            }
        }
        if (photoUpdataFragment == null) {
            photoUpdataFragment = new PhotoUpdataFragment(1);
        }
        if (serviceItemUpdateFragment == null) {
            serviceItemUpdateFragment = new ServiceItemUpdateFragment(item);
        }
        list.add(serviceItemUpdateFragment);
        list.add(photoUpdataFragment);
        TablayoutAdapter adapter = new TablayoutAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        //回显服务项已有附件
        HandleWorkBean bean = new HandleWorkBean();
        // The bean is built here rather than fetched. It carries code 200 and the item's
        // filenames, paths and sizes, and is handed to the photo fragment to display. This runs on
        // every initView, including after a restore.
        bean.setMessage(new HandleWorkBean.MessageBean(200, "", ""));
        bean.setRows(new HandleWorkBean.RowsBean(item.getFilenames(), item.getAttachPath(), item.getAttachSize()));
        photoUpdataFragment.setImage(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_work:
                // A null or empty map stops the submit here without any message.
                HashMap<String, String> postInfo = serviceItemUpdateFragment.getSendWorkInfo();
                if (postInfo != null && postInfo.size() != 0) {
                    //拼接图片地址
                    List<UpdateUserIconBean> files = photoUpdataFragment.getPhotoInfo();
                    StringBuilder fileNameBuilder = new StringBuilder();
                    StringBuilder fileUrlBuilder = new StringBuilder();

                    StringBuilder fileSizeBuilder = new StringBuilder();
                    // Joins the three lists in step, with a comma between entries and none after
                    // the last. Files a and b give "a,b", and no files give three empty strings.
                    for (int i = 0; i < files.size(); i++) {
                        UpdateUserIconBean bean = files.get(i);
                        if (i == files.size() - 1) {
                            fileNameBuilder.append(bean.getName());
                            fileUrlBuilder.append(bean.getPath());
                            fileSizeBuilder.append(bean.getSize());
                        } else {
                            fileNameBuilder.append(bean.getName());
                            fileNameBuilder.append(",");
                            fileUrlBuilder.append(bean.getPath());
                            fileUrlBuilder.append(",");
                            fileSizeBuilder.append(bean.getSize());
                            fileSizeBuilder.append(",");
                        }
                    }
                    postInfo.put("filenames", fileNameBuilder.toString());
                    postInfo.put("attachPath", fileUrlBuilder.toString());
                    postInfo.put("attachSize", fileSizeBuilder.toString());
                    postInfo.put("currentUserId", getCurrentUserId());
                    // The reply comes back to this activity's onSuccess.
                    ServiceRequestManager.getManager().editServiceFloderChild(SaveOrUpdateServiceItemActivity.this, JsonMapListUtil.mapToJson(postInfo), this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCodr, String json) {
        // The request code is not checked, so every reply is handled as the edit reply. The
        // numeric server code is turned into a string and matched against the cases below.
        CommonStrBean bean = new Gson().fromJson(json, CommonStrBean.class);
        switch (StringUtils.value(bean.getMessage().getCode())) {
            case "1008":
                showCenterInfoMsg("无权限访问");
                break;
            case "1004":
                showCenterInfoMsg("数据不存在");
                break;
            case "202":
                showCenterInfoMsg("数据传输错误");
                break;
            case "1011":
                showCenterInfoMsg("知识分类不存在");
                break;
            case "1012":
                showCenterInfoMsg("知识来源不存在");
                break;
            case "1013":
                showCenterInfoMsg("服务目录不存在");
                break;
            case "200":
                showCenterSuccessMsg("保存成功");
                // Finishing waits 200 ms so the success message appears first. No result is set,
                // so the caller receives RESULT_CANCELED.
                new Handler().postDelayed(SaveOrUpdateServiceItemActivity.this::finish, 200L);
                break;
            default:
                showCenterInfoMsg(StringUtils.value(bean.getMessage().getMessage()));
                break;
        }
    }

    @Override
    public void onException(int requestCode, String resultMsg) {
        // Every failed request shows the same network error text at the top, and the screen stays
        // open for another try.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
