package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.fragment.InspectionIndexUpdateFragment;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建/编辑巡检指标：承载 InspectionIndexUpdateFragment，保存成功后以 RESULT_OK 返回。
 * 传入的指标没有指标ID时为新建（带分组ID和分组名称）；有指标ID时先查询指标详情再填入表单。
 */
public class CreateInspectionIndexActivity extends BaseActivity {

    private InspectionIndex item;
    private InspectionIndexUpdateFragment fragment;

    /**
     * @param object Activity 或 Fragment，结果回到它的 onActivityResult
     */
    public static void openActivityForResult(Object object, int requestCode, InspectionIndex item) {
        // If object is neither an Activity nor a Fragment, nothing opens. item must not be null:
        // onCreate reads its id.
        if (object instanceof Activity) {
            Intent intent = new Intent((Activity) object, CreateInspectionIndexActivity.class);
            intent.putExtra("item", item);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), CreateInspectionIndexActivity.class);
            intent.putExtra("item", item);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inspection_index);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        item = (InspectionIndex) getIntent().getSerializableExtra("item");
        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        if (StringUtils.isEmpty(item.getItemId())) {
            simpleTileView.setTitle("新增指标");
            // A new index shows the form at once. An edit waits for the detail (request 5003)
            // before creating the fragment.
            showForm();
        } else {
            simpleTileView.setTitle("编辑指标");
            HashMap<String, String> map = new HashMap<>();
            map.put("currentUserId", getCurrentUserId());
            map.put("itemId", StringUtils.value(item.getItemId()));
            // The response comes back to onSuccess as request 5003.
            ServiceRequestManager.getManager().queryInspectionIndex(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    private void showForm() {
        fragment = new InspectionIndexUpdateFragment(item);
        // This may run from a network callback after the state has been saved, and committing
        // while allowing state loss avoids an exception there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    private void commit() {
        // 编辑时详情返回之前还没有表单
        if (fragment == null) {
            // Until the form exists, tapping save does nothing.
            return;
        }
        HashMap<String, String> map = fragment.getSendWorkInfo();
        // If the form gives no map, nothing is sent.
        if (map == null) {
            return;
        }
        map.put("currentUserId", getCurrentUserId());
        // The response comes back to onSuccess as request 5004.
        ServiceRequestManager.getManager().createInspectionIndex(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        switch (requestId) {
            // 指标详情
            case 5003: {
                JsonObject json = JsonParser.parseString(data).getAsJsonObject();
                // Only code 200 with rows as an object opens the form. A rows array or a missing
                // rows field counts as not found.
                if (json.getAsJsonObject("message").get("code").getAsInt() == 200 && json.get("rows") instanceof JsonObject) {
                    JsonObject rows = json.getAsJsonObject("rows");
                    // 详情里不一定有指标ID和分组ID，以打开时传入的为准
                    rows.addProperty("itemId", StringUtils.value(item.getItemId()));
                    if (!rows.has("typeId")) {
                        rows.addProperty("typeId", StringUtils.value(item.getTypeId()));
                    }
                    // item is replaced by the server detail, so the form shows stored values, not
                    // the ones passed in.
                    item = new Gson().fromJson(rows, InspectionIndex.class);
                    showForm();
                } else {
                    showCenterInfoMsg("数据不存在");
                }
            }
            break;
            // 保存指标
            case 5004: {
                CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
                switch (bean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        // 刷新指标列表和详情
                        EventBus.getDefault().post(new InspectionComponentEvent(InspectionComponentEvent.INDEX, false));
                        // RESULT_OK lets the caller reload the index list.
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    // Codes 1004 and 1008 get fixed texts. Any other failure shows the server's
                    // message.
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

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
