/*
 * Creates or edits a knowledge entry, either from scratch or by converting a work order or a
 * problem, as chosen by fromType in the launch intent. onCreate reads the extras and sets the
 * title and button text for the mode. initView then builds two tabs, a form fragment and an
 * attachment fragment, and loads existing attachments when a knowledgeId is given. onClick merges
 * the form map with comma-joined attachment data and association fields, then calls the conversion
 * service or the save service. onSuccess turns the reply code into a message, and on 200 it posts
 * refresh events, sets RESULT_OK and closes.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.renroria.yunlong.event.ProblemPageRefreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.fragment.KnowdgeUpdateFragment;
import com.renroria.yunlong.fragment.PhotoUpdataFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增知识
 */
public class CreateKnowledgeActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    /**
     * 来自其他页面的标记（主要是根据来源判断调用字段属性）
     */
    public static final int TYPE_FROM_COMMON = 100;
    /**
     * Both the order source and the problem source convert an existing record into knowledge; in
     * either case the orderId extra holds that record's id.
     */
    public static final int TYPE_FROM_ORDER = 200;
    public static final int TYPE_FROM_PROBLEM = 300;


    /**
     * Defaults to common mode, which is also used when the intent carries no fromType.
     */
    private int fromType = TYPE_FROM_COMMON;

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Created once in initView; onClick reads the form map from this fragment and the attachment
     * list from photoUpdataFragment.
     */
    private KnowdgeUpdateFragment knowdgeUpdateFragment;

    private PhotoUpdataFragment photoUpdataFragment;

    /**
     * The id of the source order or problem, sent as associationId only in the two conversion
     * modes.
     */
    private String orderId;

    /**
     * A non-empty value means an existing entry is being edited: it changes the common-mode title
     * and button, is passed to the form fragment and triggers the attachment load.
     */
    private String knowledgeId;

    /**
     * Passed to the attachment query and, together with companyType and order mode, decides the
     * flag given to the form fragment.
     */
    private String outsourceFlag;

    /**
     * Works with an Activity or a Fragment caller, and an object of any other type launches
     * nothing; all four values travel as extras that onCreate reads back.
     */
    public static void openActivityForResult(Object o, int reqCode, int fromType, String orderId, String knowledgeId, String outsourceFlag) {
        if (o instanceof Context) {
            Intent intent = new Intent((Context) o, CreateKnowledgeActivity.class);
            intent.putExtra("fromType", fromType);
            intent.putExtra("orderId", orderId);
            intent.putExtra("knowledgeId", knowledgeId);
            intent.putExtra("outsourceFlag", outsourceFlag);
            ((Activity) o).startActivityForResult(intent, reqCode);
        } else if (o instanceof Fragment) {
            Fragment fragment = (Fragment) o;
            Intent intent = new Intent(fragment.getContext(), CreateKnowledgeActivity.class);
            intent.putExtra("fromType", fromType);
            intent.putExtra("orderId", orderId);
            intent.putExtra("knowledgeId", knowledgeId);
            intent.putExtra("outsourceFlag", outsourceFlag);
            fragment.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_knowledge);
        ButterKnife.bind(this);
        //软键盘不会弹出窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // A missing fromType falls back to common mode; a value matching none of the three
        // constants leaves the title and button text unchanged.
        fromType = getIntent().getIntExtra("fromType", TYPE_FROM_COMMON);
        orderId = getIntent().getStringExtra("orderId");
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");
        // In common mode the titles depend on knowledgeId; order conversion always shows 发起 and
        // problem conversion always shows 保存.
        if (fromType == TYPE_FROM_COMMON) {
            if (StringUtils.isEmpty(knowledgeId)) {
                simpleTileView.setTitle("创建知识");
                btSendWork.setText("发起");
            } else {
                simpleTileView.setTitle("编辑知识");
                btSendWork.setText("保存");
            }
        } else if (fromType == TYPE_FROM_ORDER) {
            simpleTileView.setTitle("工单转知识");
            btSendWork.setText("发起");
        } else if (fromType == TYPE_FROM_PROBLEM) {
            simpleTileView.setTitle("问题转知识");
            btSendWork.setText("保存");
        }
        initView();
    }


    /**
     * 初始化
     */
    private void initView() {
        simpleTileView.getTitleView().setOnClickListener(this);
        btSendWork.setOnClickListener(this);
        String[] pagerTitle = {"基本信息", "添加附件"};
        List<Fragment> list = new ArrayList<>();
        photoUpdataFragment = new PhotoUpdataFragment(10);
        // The flag is true only when companyType is "2", outsourceFlag is "1" and the screen came
        // from an order; for example, "2", "1" and fromType 200 give true, and any other
        // combination gives false.
        knowdgeUpdateFragment = new KnowdgeUpdateFragment(knowledgeId, "2".equals(companyType) && "1".equals(outsourceFlag) && fromType == TYPE_FROM_ORDER);
        // The list order must match pagerTitle: index 0 is the form and index 1 is the
        // attachments.
        list.add(knowdgeUpdateFragment);
        list.add(photoUpdataFragment);
        TablayoutAdapter adapter = new TablayoutAdapter(getSupportFragmentManager(), list, pagerTitle);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Only an existing entry has attachments to fetch, so a new entry starts with none.
        if (StringUtils.isNotEmpty(knowledgeId)) {
            initKnowledgeFile();
        }
    }

    private void initKnowledgeFile() {
        Map<String, String> maps = new HashMap<>();
        maps.put("correlationId", StringUtils.value(knowledgeId));
        maps.put("type", "0,7");
        // Uses its own listener rather than this activity, so the reply never reaches the save
        // handling in onSuccess; failures are ignored and the attachment tab stays empty.
        ServiceRequestManager.getManager().getWorkAnnex(this, "know", StringUtils.value(outsourceFlag), JsonMapListUtil.mapToJson(maps), new HttpTaskListener() {
            @Override
            public void onSuccess(int type, String jsonResult) {
                WorkAnnexBean workAnnexBean = new Gson().fromJson(jsonResult, WorkAnnexBean.class);
                // Only a 200 code hands the returned rows to the attachment fragment.
                if (workAnnexBean.getMessage().getCode() == 200) {
                    photoUpdataFragment.setImage(workAnnexBean.getRows());
                }
            }

            @Override
            public void onException(int type, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_work:
                // A null or empty map stops the send here, and this method shows no message of its
                // own.
                Map<String, String> map = knowdgeUpdateFragment.getSendWorkInfo();
                if (map == null || map.size() == 0) {
                    return;
                }
                List<UpdateUserIconBean> list = photoUpdataFragment.getPhotoInfo();
                StringBuilder name = new StringBuilder();
                StringBuilder path = new StringBuilder();
                StringBuilder size = new StringBuilder();
                // Builds three parallel comma-separated strings with one entry per attachment and
                // a comma after every item except the last; files a.jpg and b.png give filenames
                // "a.jpg,b.png", and no files give three empty strings.
                for (int i = 0; i < list.size(); i++) {
                    UpdateUserIconBean photoInfo = list.get(i);
                    if (i == list.size() - 1) {
                        name.append(photoInfo.getName());
                        path.append(photoInfo.getPath());
                        size.append(photoInfo.getSize());
                    } else {
                        name.append(photoInfo.getName());
                        name.append(",");
                        path.append(photoInfo.getPath());
                        path.append(",");
                        size.append(photoInfo.getSize());
                        size.append(",");
                    }
                }
                // associationType is "0" for an order and "1" for a problem, and orderId is the
                // associationId in both cases.
                if (fromType == TYPE_FROM_ORDER || fromType == TYPE_FROM_PROBLEM) {
                    //工单或问题转知识
                    map.put("associationType", fromType == TYPE_FROM_ORDER ? "0" : "1");
                    map.put("associationId", StringUtils.value(orderId));
                }
                map.put("filenames", name.toString());
                map.put("attachPath", path.toString());
                map.put("attachSize", size.toString());
                map.put("currentUserId", getCurrentUserId());
                // The conversion modes go to orderOrProblemToKnowledge and common mode goes to
                // saveOrUpdateKnowledge; both replies arrive in onSuccess below.
                if (fromType == TYPE_FROM_ORDER || fromType == TYPE_FROM_PROBLEM) {
                    ServiceRequestManager.getManager().orderOrProblemToKnowledge(this, JsonMapListUtil.mapToJson(map), this);
                } else {
                    ServiceRequestManager.getManager().saveOrUpdateKnowledge(this, JsonMapListUtil.mapToJson(map), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int type, String jsonResult) {
        Gson gson = new Gson();
        CommonStrBean bean = gson.fromJson(jsonResult, CommonStrBean.class);
        // The reply code is turned into a string with StringUtils.value before it is matched
        // against the string cases.
        switch (StringUtils.value(bean.getMessage().getCode())) {
            case "200":
                showCenterSuccessMsg("保存成功");
                // The work-page and problem-page refresh events are both posted whatever the
                // source, and then RESULT_OK goes back to the caller as the screen closes.
                EventBus.getDefault().post(new WorkPageRefreshEvent(false));
                EventBus.getDefault().post(new ProblemPageRefreshEvent());
                setResult(RESULT_OK);
                finish();
                break;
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
            case "1009":
                showCenterInfoMsg("分享失败，“数据异常”或“好友企业已解绑”");
                break;
            default:
                // Any code without its own case shows the server's message text.
                showCenterInfoMsg(StringUtils.value(bean.getMessage().getMessage()));
                break;
        }
    }

    @Override
    public void onException(int type, String msg) {
        // A network failure on either send call shows the same generic error and keeps the screen
        // open.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
