/*
 * Shows the details of one consumable inventory count and lets permitted users add surplus items
 * or submit the count. onCreate binds views and registers on EventBus, then initView wires
 * listeners and initData requests the detail, whose reply comes back through onSuccess keyed by
 * request flag. The detail reply rebuilds the header fields and the permission set from the
 * participant and creator ids. On the first load it builds four tabs and four pages; later loads
 * only refresh counts, page state and the selected tab. Tab taps post ConsInventoryChange, which
 * onRefresh here also receives, so each tap reloads the detail; the commit reply posts events and
 * closes the screen.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.ConsInventorySearchAct;
import com.renroria.yunlong.adapter.FragmentClickAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonObjBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.ConsInventory;
import com.renroria.yunlong.bean.consume.ConsInventoryDetailItem;
import com.renroria.yunlong.event.ConsInventoryChange;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.ConsInventoryFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoScrollViewPager;
import com.renroria.yunlong.view.SetList;

import github.benjamin.tbsreader.utils.DensityUtil;
import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：耗材盘点详情
 */
public class DetailConsInventoryAct extends BaseActivity implements View.OnClickListener, PromptButtonListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_textfiled1)
    LinearLayout llTextfiled1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ll_tab)
    LinearLayoutCompat llTab;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    /*底部按钮权限*/
    private final String POWER_ADD_MORE = "新增盘盈";
    /**
     * Like POWER_ADD_MORE, this text is both the permission entry in powerSet and the bottom-sheet
     * button label, and onClick(PromptButton) matches the tapped label against it, so changing the
     * text changes both.
     */
    private final String POWER_COMMIT = "提交确认";
    /**
     * Id of the count shown; it is sent with the detail query and the commit payload, and passed
     * to every page and to the search screen.
     */
    private String inventoryId = "";

    /**
     * Passes the id under the "requestId" extra that onCreate reads back. An Application context
     * has no activity task, so FLAG_ACTIVITY_NEW_TASK is added, as Android requires when starting
     * an activity from a non-activity context.
     */
    public static void openActivity(Context context, String inventoryId) {
        Intent intent = new Intent(context, DetailConsInventoryAct.class);
        intent.putExtra("requestId", StringUtils.value(inventoryId));
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /*适配器*/
    private FragmentClickAdapter adapter;
    /*弹框管理*/
    private PromptDialog promptDialog;
    /*底部按钮数组*/
    private PromptButton[] buttons;
    /*权限*/
    private SetList<String> powerSet;
    /*盘点状态*/
    private String inventoryStatus = "";
    /**
     * Last parsed detail; onClick(PromptButton) reads its inventory id when adding surplus items.
     */
    private ConsInventory item;
    private ArrayList<Fragment> fragmentList;
    /**
     * Tab label carried by the last ConsInventoryChange, used on reload to pick which tab to
     * select again.
     */
    private String current;
    //模块是否显示操作按钮
    boolean showButton = false;
    //是否是管理员
    boolean isAdmin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_cons_inventory);
        // ButterKnife must bind before initView runs, because initView and the reply handling use
        // the bound fields; registering here pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        inventoryId = StringUtils.value(getIntent().getStringExtra("requestId"));
        showButton = ModuleUtil.showButton("B", false);
        isAdmin = AppHelper.isAdmin(getCurrentBean());
        initView();
    }

    private void initView() {
        tvTitle.setText("耗材盘点详情");
        promptDialog = new PromptDialog(this);
        ivBack.setOnClickListener(this);
        btSendWork.setOnClickListener(this);
        ivCont.setVisibility(View.VISIBLE);
        ivCont.setImageResource(R.mipmap.ic_white_search);
        ivCont.setOnClickListener(this);
        ivEdit.setVisibility(View.GONE);
        initData();
    }

    /**
     * Set on every event-driven reload and after a commit; together with existing tabs it sends
     * the detail reply down the update path instead of building tabs a second time.
     */
    private boolean refresh;

    /**
     * Runs on the main thread for every ConsInventoryChange, including the ones this screen posts.
     * It stores the event's tab label and queries the detail again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ConsInventoryChange change) {
        refresh = true;
        current = change.getCurrent();
        initData();
    }


    /*接口访问*/
    private void initData() {
        // The activity is the callback, so the reply arrives in onSuccess under the detail case.
        ServiceRequestManager.getManager().queryConsumeInventoryDetail(this, StringUtils.value(inventoryId), this);
    }


    /**
     * Returns the part before the first "T", so "xTy" gives "x"; null or a value without "T" gives
     * an empty string.
     */
    private String getTime(String value) {
        String time = "";
        if (value != null && value.contains("T")) {
            time += (value.split("T")[0]);
        }
        return time;
    }

    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);

        switch (flag) {
            /*提交确认*/
            case 6008:
                // On code 200 the screen posts a WorkDeskFreshEvent(10012) and a
                // ConsInventoryChange whose tab label is unset, then finishes; any other code
                // shows the server's message and keeps the screen open.
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("成功");
                    ConsInventoryChange change = new ConsInventoryChange();
                    refresh = true;
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10012));
                    EventBus.getDefault().post(change);
                    finish();
                } else {
                    showCenterInfoMsg(StringUtils.value(commonStrBean.getMessage().getMessage()));
                }
                break;
            /*盘点详情*/
            case 6002: {
                // Permissions are rebuilt on every detail reply so they follow the latest data.
                // Gson checks the message code; org.json then pulls out the "rows" text, which
                // Gson maps to ConsInventory.
                powerSet = new SetList<>();
                CommonObjBean detailBean = new Gson().fromJson(result, CommonObjBean.class);
                if (detailBean.getMessage().getCode() == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String rows = object.getString("rows");
                        item = new Gson().fromJson(rows, ConsInventory.class);
                        /*移除原有的布局*/
                        llTextfiled1.removeAllViews();
                        inventoryStatus = item.getState();
                        //当前人为参与人才有新增盘盈权限
                        if (Arrays.asList(StringUtils.value(item.getParticipantUserId()).split(",")).contains(getCurrentUserId())) {
                            powerSet.add(POWER_ADD_MORE);
                        }
                        //当前人为创建人拥有提交确认按钮
                        if (item.getCreateUserId().equals(getCurrentUserId())) {
                            powerSet.add(POWER_COMMIT);

                        }
                        //状态为0且有权限时显示底部按钮
                        if ("0".equals(inventoryStatus) && CollectionUtil.isNotEmpty(powerSet) && showButton) {
                            card.setVisibility(View.VISIBLE);
                        } else {
                            card.setVisibility(View.GONE);
                        }

                        // Header order: name in bold 17sp dark grey, code in 13sp lighter grey,
                        // then three one-line label rows.
                        addSingleFiled(StringUtils.valueWithEnd(item.getInventoryName()), true, 17, Color.parseColor("#333333"));
                        addSingleFiled(StringUtils.valueWithEnd(item.getInventoryCode()), false, 13, Color.parseColor("#666666"));
                        addSimpleTextFiled("创建人", StringUtils.valueWithEnd(item.getCreateUserName()), 1);
                        addSimpleTextFiled("参与人", StringUtils.valueWithEnd(item.getParticipantUserName()), 1);
                        addSimpleTextFiled("盘点仓库", StringUtils.valueWithEnd(item.getHouseName()), 1);

                        //tab初始化
                        if (refresh || llTab.getChildCount() > 0) {
                            for (int i = 0; i < adapter.getCount(); i++) {
                                ConsInventoryFragment fragment = (ConsInventoryFragment) adapter.getItem(i);
                                fragment.setInventoryState(inventoryStatus);
                            }
                            changeTabText("未盘", StringUtils.value(item.getPendingCount()));
                            changeTabText("已盘", StringUtils.value(item.getDisksCount()));
                            changeTabText("盘盈", StringUtils.value(item.getProfitCount()));
                            changeTabText("盘亏", StringUtils.value(item.getLossesCount()));
                            // current comes from the last ConsInventoryChange; a null value, as a
                            // tab tap posts, falls to the default case and keeps the selected tab.
                            switch (StringUtils.value(current)) {
                                case "未盘":
                                    setCheckStatus(llTab.getChildAt(0).findViewById(R.id.parent));
                                    break;
                                case "已盘":
                                    setCheckStatus(llTab.getChildAt(1).findViewById(R.id.parent));
                                    break;
                                case "盘盈":
                                    setCheckStatus(llTab.getChildAt(2).findViewById(R.id.parent));
                                    break;
                                case "盘亏":
                                    setCheckStatus(llTab.getChildAt(3).findViewById(R.id.parent));
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // First load: the tabs are added in the order the switch above and the
                            // page list use, indices 0 to 3. The programmatic tap highlights tab 0
                            // before the adapter exists. Its event also starts a second detail
                            // load, which then takes the update path.
                            addTab("未盘", StringUtils.value(item.getPendingCount()));
                            addTab("已盘", StringUtils.value(item.getDisksCount()));
                            addTab("盘盈", StringUtils.value(item.getProfitCount()));
                            addTab("盘亏", StringUtils.value(item.getLossesCount()));
                            llTab.getChildAt(0).findViewById(R.id.parent).callOnClick();
                            fragmentList = new ArrayList<>();
                            // Each page gets the state, its type code "0" to "3", its label, the
                            // count id and the participant ids. The page order must match the tab
                            // order, because setCheckStatus turns a tab's index into the page
                            // index.
                            fragmentList.add(new ConsInventoryFragment(inventoryStatus, "0", "未盘", inventoryId, StringUtils.value(item.getParticipantUserId())));
                            fragmentList.add(new ConsInventoryFragment(inventoryStatus, "1", "已盘", inventoryId, StringUtils.value(item.getParticipantUserId())));
                            fragmentList.add(new ConsInventoryFragment(inventoryStatus, "2", "盘盈", inventoryId, StringUtils.value(item.getParticipantUserId())));
                            fragmentList.add(new ConsInventoryFragment(inventoryStatus, "3", "盘亏", inventoryId, StringUtils.value(item.getParticipantUserId())));
                            adapter = new FragmentClickAdapter(getSupportFragmentManager(), fragmentList);
                            //保留四个页面不被销毁
                            viewpager.setOffscreenPageLimit(4);
                            viewpager.setAdapter(adapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

        }
    }

    /*添加普通text类型*/
    private void addSimpleTextFiled(String title, String context, int line) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_simple_filed, llTextfiled1, false);
        TextView title_ = view.findViewById(R.id.tv_title);
        TextView text = view.findViewById(R.id.tv_text);
        text.setMaxLines(line);
        text.setLines(line);
        text.setHeight(line == 1 ? DensityUtil.dp2px(30) : line * DensityUtil.dp2px(30));
        title_.setText(title);
        text.setText(context);
        llTextfiled1.addView(view);
    }

    /*添加单独text类型,标题显示*/
    private void addSingleFiled(String content, boolean isBold, int textSize, int textColor) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_single_text_filed, llTextfiled1, false);
        TextView text = view.findViewById(R.id.tv_text);
        if (isBold) {
            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        text.setText(content);
        text.setTextSize(textSize);
        text.setTextColor(textColor);
        llTextfiled1.addView(view);
    }

    /*添加tab*/
    private void addTab(String context, String count) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_moncheck, null, false);

        ConstraintLayout parent = view.findViewById(R.id.parent);
        parent.setOnClickListener(this);
        parent.setTag(context);
        TextView tab_value = view.findViewById(R.id.tab_value);
        TextView tab_count = view.findViewById(R.id.tab_count);
        tab_value.setText(context);
        tab_count.setText(count);
        llTab.addView(view);
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) view.getLayoutParams();
        params.weight = 1;
    }

    /*修改tab数据*/
    private void changeTabText(String context, String count) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View view = llTab.getChildAt(i);
            TextView t = view.findViewById(R.id.tab_value);
            if (t.getText().equals(StringUtils.value(context))) {
                TextView tab_count = view.findViewById(R.id.tab_count);
                tab_count.setText(StringUtils.value(count));
            }
        }

    }

    /*设置点击状态*/
    private void setCheckStatus(View v) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            ConstraintLayout parent = llTab.getChildAt(i).findViewById(R.id.parent);
            if (v == parent) {
                TextView tab_value = parent.findViewById(R.id.tab_value);
                TextView tab_count = parent.findViewById(R.id.tab_count);
                tab_value.setTextColor(getResources().getColor(R.color.blue_color));
                tab_count.setTextColor(getResources().getColor(R.color.blue_color));
                View line = parent.findViewById(R.id.tab_line);
                line.setBackgroundColor(getResources().getColor(R.color.blue_color));
                viewpager.setCurrentItem(i);
            } else {
                TextView tab_value = parent.findViewById(R.id.tab_value);
                TextView tab_count = parent.findViewById(R.id.tab_count);
                tab_value.setTextColor(getResources().getColor(R.color.tab_text_color));
                tab_count.setTextColor(getResources().getColor(R.color.color_999999));
                View line = parent.findViewById(R.id.tab_line);
                line.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*返回*/
            case R.id.iv_back:
                finish();
                break;
            /*tab点击事件*/
            case R.id.parent:
                //盘点变更事件通知
                ConsInventoryChange change = new ConsInventoryChange();
                // Posted on every tab tap, including the programmatic tap on first load, so
                // listeners also reload; this screen's onRefresh receives it too.
                EventBus.getDefault().post(change);
                setCheckStatus(v);
                break;
            /*根据权限弹出底部操作按钮*/
            case R.id.bt_send_work:
                // The buttons are built once and reused. Index 0 is a cancel button with no
                // listener. powerSet is reversed in place before filling, so with both permissions
                // the sheet reads cancel, submit, add surplus.
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    if (buttons == null) {
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);
                        Collections.reverse(powerSet);
                        int i = 0;
                        for (String value : powerSet) {
                            i++;
                            buttons[i] = new PromptButton(value, this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
            case R.id.iv_cont:
                // The search screen gets the count id and current state so it can search within
                // this count.
                ConsInventorySearchAct.openActivity(this, inventoryId, inventoryStatus);
                break;
            default:
                break;
        }
    }

    /**
     * Card wrapping the bottom action button; its visibility is set from state and permissions in
     * the detail reply.
     */
    @BindView(R.id.card)
    CardView card;

    /*弹框check的回调*/
    @Override
    public void onClick(PromptButton button) {
        // The tapped label is matched against the permission texts; any other label, such as
        // cancel, does nothing here.
        String title = button.getText();
        switch (title) {
            case POWER_ADD_MORE:
                // The new item carries only the count id; it is opened with request code 100 and
                // the "盘盈" type.
                ConsInventoryDetailItem item = new ConsInventoryDetailItem();
                item.setInventoryId(StringUtils.value(this.item.getInventoryId()));
                AddConsInventoryObjectAct.openActivity(this, 100, "盘盈", item);
                break;
            case POWER_COMMIT:
                List<String> list = new ArrayList<>();
                list.add("自动生成盘盈入库单");
                list.add("自动生成盘亏出库单");
                DialogUtils.showConsumeDialog(this, "选择进行以下操作", list, false, new DialogUtils.OnConsClickListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog, List<String> data) {
                        // Each chosen option adds "1" or "2" plus a comma, in selection order. The
                        // trailing comma is then cut, so choosing both gives "1,2", and choosing
                        // none leaves "".
                        String confirmState = "";
                        StringBuilder buffer = new StringBuilder();
                        for (int i = 0; i < CollectionUtil.getCount(data); i++) {
                            String select = data.get(i);
                            switch (select) {
                                case "自动生成盘盈入库单":
                                    buffer.append("1");
                                    buffer.append(",");
                                    break;
                                case "自动生成盘亏出库单":
                                    buffer.append("2");
                                    buffer.append(",");
                                    break;
                            }
                        }
                        if (StringUtils.value(buffer.toString()).length() > 0) {
                            confirmState = buffer.toString().substring(0, buffer.toString().length() - 1);
                        }
                        //最终参数
                        HashMap<String, String> value = new HashMap<>();
                        value.put("currentUserId", getCurrentUserId());
                        value.put("inventoryId", StringUtils.value(inventoryId));
                        value.put("materialValuation", YunLongApplication.getModuleInfo().getMaterialValuation());
                        value.put("confirmState", confirmState);
                        // The dialog is dismissed before the request so it is gone whatever the
                        // reply.
                        dialog.dismiss();
                        ServiceRequestManager.getManager().commitConInventoryObject(DetailConsInventoryAct.this, JsonMapListUtil.mapToJson(value), DetailConsInventoryAct.this);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus delivering change events to a destroyed screen, whose views
        // would no longer be valid.
        EventBus.getDefault().unregister(this);
    }
}
