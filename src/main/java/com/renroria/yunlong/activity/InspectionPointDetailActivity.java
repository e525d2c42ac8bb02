package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionPointDetail;
import com.renroria.yunlong.bean.WorkBean;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.fragment.InspectionPointUpdateFragment;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 点位详情：查询点位后在 InspectionPointUpdateFragment 中展示，底部菜单可保存修改或删除点位；
 * 保存或删除成功后以 RESULT_OK 返回。
 */
public class InspectionPointDetailActivity extends BaseActivity implements PromptButtonListener {

    private static final String POWER_SAVE = "保存";
    private static final String POWER_DELETE = "删除";

    private String pointId;
    private InspectionPointUpdateFragment fragment;
    private PromptDialog promptDialog;
    private PromptButton[] buttons;

    /**
     * @param object Activity 或 Fragment，结果回到它的 onActivityResult
     */
    public static void openActivityForResult(Object object, int requestCode, String pointId) {
        // Any object other than an Activity or a Fragment starts nothing.
        if (object instanceof Activity) {
            Intent intent = new Intent((Activity) object, InspectionPointDetailActivity.class);
            intent.putExtra("pointId", pointId);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), InspectionPointDetailActivity.class);
            intent.putExtra("pointId", pointId);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_point_detail);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        pointId = StringUtils.value(getIntent().getStringExtra("pointId"));
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("点位详情");
        promptDialog = new PromptDialog(this);
        findViewById(R.id.btn_work).setOnClickListener(v -> {
            // 点位详情返回之前没有可操作的内容
            if (fragment == null) {
                return;
            }
            // The menu buttons are built once and reused. Cancel has no listener.
            if (buttons == null) {
                buttons = new PromptButton[]{new PromptButton("取消", null),
                        new PromptButton(POWER_DELETE, this), new PromptButton(POWER_SAVE, this)};
            }
            promptDialog.showBottomAlert("", true, buttons);
        });

        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("pointId", pointId);
        ServiceRequestManager.getManager().queryInspectionPoint(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(PromptButton button) {
        // Dispatches on the button text, so the labels must stay equal to POWER_SAVE and
        // POWER_DELETE and differ from each other.
        switch (button.getText()) {
            case POWER_SAVE: {
                // A null map from the fragment sends nothing.
                HashMap<String, String> map = fragment.getSendWorkInfo();
                if (map != null) {
                    ServiceRequestManager.getManager().createInspectionPoint(this, JsonMapListUtil.mapToJson(map), this);
                }
            }
            break;
            case POWER_DELETE: {
                HashMap<String, String> map = new HashMap<>();
                map.put("currentUserId", getCurrentUserId());
                // Deleting needs only the point id from the intent, not the fragment's edits.
                map.put("pointId", pointId);
                ServiceRequestManager.getManager().deleteInspectionPoint(this, JsonMapListUtil.mapToJson(map), this);
            }
            break;
        }
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        switch (requestId) {
            // 点位详情
            case 6003: {
                InspectionPointDetail bean = new Gson().fromJson(data, InspectionPointDetail.class);
                // A point with no rows is reported as not found, the same as a failed code.
                if (bean.getMessage().getCode() == 200 && bean.getRows() != null) {
                    // The fragment exists only from here on, so until the detail arrives the work
                    // button does nothing.
                    fragment = new InspectionPointUpdateFragment(bean.getRows());
                    // commitAllowingStateLoss lets a reply that arrives after the state was saved
                    // still show the fragment instead of throwing.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
                } else {
                    showCenterInfoMsg("数据不存在");
                }
            }
            break;
            // 保存点位：overLimit "1" 为点位数超出版本限制，"2" 带错误码
            case 6004: {
                WorkBean bean = new Gson().fromJson(data, WorkBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if ("1".equals(bean.getRows().getOverLimit())) {
                        // Fills the limit message with the version name, its point limit and the
                        // current point count.
                        showCenterInfoMsg(String.format(getResources().getString(R.string.send_point_fail),
                                bean.getRows().getVersionName(), bean.getRows().getVersionNumber(), bean.getRows().getCurrentNumber()));
                    } else if ("2".equals(bean.getRows().getOverLimit())) {
                        // A null messageCode becomes "" and falls to the server message.
                        switch (StringUtils.value(bean.getRows().getMessageCode())) {
                            case "1008":
                                showCenterInfoMsg("你无权访问");
                                break;
                            case "1004":
                                showCenterInfoMsg("数据不存在");
                                break;
                            default:
                                showCenterInfoMsg(bean.getMessage().getMessage());
                                break;
                        }
                    } else {
                        showCenterSuccessMsg("成功");
                        done(false);
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;
            // 删除点位
            case 6005: {
                CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
                switch (bean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        done(true);
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1008:
                        showCenterInfoMsg("你无权访问");
                        break;
                    default:
                        showCenterInfoMsg(bean.getMessage().getMessage());
                        break;
                }
            }
            break;
        }
    }

    /**
     * 通知点位列表刷新并返回
     */
    private void done(boolean delete) {
        // The delete flag tells the list whether the point was removed or only updated.
        EventBus.getDefault().post(new InspectionComponentEvent(InspectionComponentEvent.POINT, delete));
        // Returns RESULT_OK with no data, for both save and delete.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
