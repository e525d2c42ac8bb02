/*
 * Shows one knowledge item in two tabs, details and attachments, with a bottom button that opens a
 * menu of the actions the current user may take: review, edit or share. Which actions are offered
 * depends on companyType, on local permission checks and on two asynchronous server requests.
 * Every check adds labels to the shared powerSet, clears the cached menu buttons and recomputes
 * whether the bottom bar is visible. Choosing a menu item opens the editor for result 111, opens
 * the review screen and closes this one, or asks for confirmation and posts a share request.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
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
import com.renroria.yunlong.bean.KnowDetailsBean;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.KnowDetailsFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SetList;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as two listeners: View clicks come only from btnDeal, and PromptButton clicks come from
 * the items of the bottom menu.
 */
public class AuditingKnowledgeActivity extends BaseActivity implements View.OnClickListener, PromptButtonListener {


    /**
     * ButterKnife assigns these views in onCreate through the generated binding class, so they
     * stay non-private and must not be used before bind runs.
     */
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_deal)
    Button btnDeal;
    @BindView(R.id.bottom_container)
    RelativeLayout bottomContainer;


    private String knowledgeId;
    private PromptDialog promptDialog;
    private PromptButton[] buttons;
    /**
     * Holds the action labels granted so far. The labels are both the menu texts and the keys that
     * onClick(PromptButton) dispatches on.
     */
    private SetList<String> powerSet;
    /**
     * These labels are final fields set to literals, which makes them constant expressions, so
     * they can serve as case labels in onClick(PromptButton); changing one changes both the menu
     * text and the dispatch.
     */
    private final String POWER_FENXIANG = "分享知识";
    private final String POWER_BIANJI = "编辑知识";
    private final String POWER_SHENGHE = "审核";
    private List<Fragment> list;
    private TablayoutAdapter adapter;
    private Unbinder unBinder;
    private boolean isAdmin;
    /**
     * Filled only by canShareKnowledge's callback, and read by shareKnowledge for the
     * associationId.
     */
    private CommonStrBean shareBean;//知识分享标识

    /**
     * From an Application context there is no activity task to join, so NEW_TASK is added before
     * startActivity.
     */
    public static void openActivity(Context context, String knowledgeId) {
        Intent intent = new Intent(context, AuditingKnowledgeActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("knowledgeId", knowledgeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing_knowledge);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        unBinder = ButterKnife.bind(this);
        showInput = false;
        // Read before initView, which hands it to both tabs and to every permission request.
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        initView();
    }

    /**
     * Called again after a successful edit (request 111). That rebuilds the tabs and a fresh
     * powerSet, and clears any cached buttons.
     */
    protected void initView() {
        // Each call replaces the dialog, the permission set and the tab fragments, so a rebuild
        // starts from no granted actions.
        promptDialog = new PromptDialog(this);
        powerSet = new SetList<>();
        buttons = null;
        list = new ArrayList<>();
        list.add(new KnowDetailsFragment(knowledgeId));
        list.add(new BaseAnnexFragment(knowledgeId, "know"));
        String[] titles = new String[]{"详情", "附件"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), list, titles);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        simpleTileView.setTitle("知识详情");
        btnDeal.setOnClickListener(this);
        // For companyType "1", review and the edit check depend on ModuleUtil.showButton. For "2",
        // review depends on the admin or service desk check, and both server checks always run.
        // Any other value grants nothing and hides the bar.
        if ("1".equals(companyType)) {
            if (ModuleUtil.showButton("C,I",false)) {
                powerSet.add(POWER_SHENGHE);
                canEditKnowledge();
            }
        } else if ("2".equals(companyType)) {
            if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
                powerSet.add(POWER_SHENGHE);
            }
            canShareKnowledge();
            canEditKnowledge();
        }
        // This reflects only the grants made so far. The request callbacks recompute visibility
        // when they return.
        if (CollectionUtil.isEmpty(powerSet)) {
            bottomContainer.setVisibility(View.GONE);
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the knowledge details and grants edit when the creator id equals the current user or
     * the user passes the admin or service desk check.
     */
    private void canEditKnowledge() {
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeId",knowledgeId);
        map.put("createUserId",getCurrentUserId());
        ServiceRequestManager.getManager().getKnowDetails(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String result) {
                KnowDetailsBean detailsBean = new Gson().fromJson(result,KnowDetailsBean.class);
                // A non-200 code grants nothing, but visibility is still recomputed below.
                if (detailsBean.getMessage().getCode()== 200){
                    if ((StringUtils.value(detailsBean.getRows().getCreateId()).equals(getCurrentUserId())) || AppHelper.isAdminOrServerDesk(getCurrentBean())) {
                        powerSet.add(POWER_BIANJI);
                    }
                }
                // Drops the cached menu so the next tap includes the newly granted edit action.
                buttons = null;
                // Type "1" ignores ModuleUtil.isOperationExpire. Other types hide the bar whenever
                // it returns true, even with granted actions.
                if ("1".equals(companyType)) {
                    if (CollectionUtil.isEmpty(powerSet)) {
                        bottomContainer.setVisibility(View.GONE);
                    } else {
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (ModuleUtil.isOperationExpire() || CollectionUtil.isEmpty(powerSet)) {
                        bottomContainer.setVisibility(View.GONE);
                    } else {
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onException(int requestCode, String result) {
                // On failure powerSet is left as it is and only an error message is shown.
                showTopWrongMsg("网络加载失败");
            }
        });
    }

    /**
     * Sharing is offered only when the server returns non-empty rows. That value is kept in
     * shareBean and later sent as associationId by shareKnowledge.
     */
    private void canShareKnowledge() {

        Map<String, String> map = new HashMap<>();
        map.put("knowledgeId", StringUtils.value(knowledgeId));
        map.put("currentUserId", getCurrentUserId());
        // Called only for companyType "2", from initView.
        ServiceRequestManager.getManager().canShareKnowledge(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String result) {

                // shareBean is only assigned here, so shareKnowledge needs this call to have
                // succeeded first. The share option cannot appear otherwise.
                shareBean = new Gson().fromJson(result, CommonStrBean.class);
                if (StringUtils.isNotEmpty(shareBean.getRows())) {
                    powerSet.add(POWER_FENXIANG);
                }
                buttons = null;
                // An expired operation hides the bar even when a share or review right was just
                // added.
                if (ModuleUtil.isOperationExpire() || CollectionUtil.isEmpty(powerSet)) {
                    bottomContainer.setVisibility(View.GONE);
                } else {
                    bottomContainer.setVisibility(View.VISIBLE);
                }
            }

            // A failure is silent and adds no share right.
            @Override
            public void onException(int requestCode, String result) {


            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only btn_deal is registered with this listener.
        switch (v.getId()) {
            case R.id.btn_deal:
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    // The buttons are built once and reused until powerSet changes, which clears
                    // them so the next tap rebuilds the menu.
                    if (buttons == null) {
                        // One slot more than the number of rights, because slot 0 holds the cancel
                        // button, which has no listener. For example, powerSet [POWER_SHENGHE,
                        // POWER_BIANJI] gives three buttons: cancel, POWER_BIANJI, POWER_SHENGHE.
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);
                        // i starts at 0 and is incremented before use, so the rights fill slots 1
                        // to size.
                        int i = 0;
                        // This reverses a copy, so powerSet keeps its original order.
                        List<String> rights = new ArrayList<>(powerSet);
                        Collections.reverse(rights);
                        for (String s : rights) {
                            i++;
                            buttons[i] = new PromptButton(s, AuditingKnowledgeActivity.this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(PromptButton button) {
        // Dismisses the menu before acting. Any text not matched below falls into default and does
        // nothing.
        promptDialog.dismiss();
        switch (button.getText()) {
            case POWER_BIANJI:
                // Request code 111 is the one onActivityResult checks before rebuilding this
                // screen.
                CreateKnowledgeActivity.openActivityForResult(this, 111, 100, "", knowledgeId, "0");
                break;
            case POWER_SHENGHE:
                DealKnowledgeActivity.openActivity(this, knowledgeId);
                // This screen is closed, so leaving the review screen does not return here.
                finish();
                break;
            case POWER_FENXIANG:
                shareKnowledge();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 111, which is the edit launched above, triggers a rebuild.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                initView();
            }
        }
    }

    /**
     * Asks for confirmation, then posts knowledgeId, the associationId taken from shareBean's rows
     * and the current user id. A request failure is silent.
     */
    private void shareKnowledge() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("是否将该知识分享给业主端？")
                .setCancelable(true).setPositiveButton("确认", (dialog, which) -> {
            Map<String, String> map = new HashMap<>();
            map.put("knowledgeId", StringUtils.value(knowledgeId));
            // shareBean is set only by canShareKnowledge's success callback, and the share option
            // only exists after that callback has added it.
            map.put("associationId", StringUtils.value(shareBean.getRows()));
            map.put("currentUserId", getCurrentUserId());
            ServiceRequestManager.getManager().shareKnowledge(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                @Override
                public void onSuccess(int requestCode, String result) {
                    CommonStrBean messageBean = new Gson().fromJson(result, CommonStrBean.class);
                    // The code is compared as a string. 200 shows success and dismisses the
                    // dialog, 1004 shows a data-error message, and any other code shows the
                    // server's own message.
                    switch (StringUtils.value(messageBean.getMessage().getCode())) {
                        case "200":
                            showCenterSuccessMsg("保存成功");
                            dialog.dismiss();
                            break;
                        case "1004":
                            showCenterInfoMsg("数据异常");
                            break;
                        default:
                            showCenterInfoMsg(StringUtils.value(messageBean.getMessage().getMessage()));
                            break;
                    }
                }

                @Override
                public void onException(int requestCode, String result) {
                }
            });
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
