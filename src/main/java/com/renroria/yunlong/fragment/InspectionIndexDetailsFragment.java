/*
 * Shows the read-only details of one inspection index. Loading starts on lazy load or on an INDEX
 * refresh event: initData posts the current user id and the stored id as JSON through
 * ServiceRequestManager, and the reply comes back to onSuccess. onSuccess clears llParent and
 * rebuilds it row by row with the row helpers. Both constructors register with EventBus and
 * onDestroy unregisters, and a delete event closes the host activity instead of reloading.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.InspectionIndexDetail;
import com.renroria.yunlong.bean.Options;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.renroria.yunlong.utils.StringUtils.value;

/**
 * 巡检指标详情
 */
public class InspectionIndexDetailsFragment extends BaseLazyFragment implements HttpTaskListener {

    /**
     * Container that onSuccess empties and refills; each row helper inflates into it and appends,
     * so rows appear on screen in call order.
     */
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Sent as itemId in the query; set by the one-argument constructor or restored in onCreate.
     */
    private String id;


    public InspectionIndexDetailsFragment(String id) {
        this.id = id;
        // Registering at construction lets refresh events reach the fragment as soon as it exists;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Used by the system when it recreates the fragment; the id comes back from the saved state.
     */
    public InspectionIndexDetailsFragment() {
        // Registers too, so a recreated instance keeps receiving refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills id when no constructor set it, so a restored value never overrides one passed
        // in.
        if (id == null && savedInstanceState != null) {
            id = savedInstanceState.getString("id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read in onCreate, or a recreated fragment loses its id.
        outState.putString("id", id);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in both constructors; without it EventBus keeps a reference
        // to the destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收事件 处理
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(InspectionComponentEvent event) {

        // Events with any other key are ignored. For an INDEX event, a delete closes the hosting
        // activity; otherwise initData refetches and onSuccess rebuilds the rows.
        if (event.getKey().equals(InspectionComponentEvent.INDEX)) {
            if (event.isDelete()) {
                Objects.requireNonNull(getActivity()).finish();
            } else {
                initData();
            }
        }
    }


    @Override
    public void onLazyLoad() {
        this.initData();
    }

    /**
     * Builds the body {currentUserId, itemId} as JSON and hands it to the request manager with
     * this fragment as listener, so the reply lands in onSuccess or onException.
     */
    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("itemId", value(id));
        String json = JsonMapListUtil.mapToJson(map);

        ServiceRequestManager.getManager().queryInspectionIndex(getContext(), json, this);
    }

    /**
     * 指标具体参数
     *
     * @param title 左侧文字
     * @param text  右侧文字描述
     */
    private void addTextFiled1(String title, String text) {
        // Inflated with attachToRoot false so the row gets llParent's layout params but joins it
        // only through the addView call at the end.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed, llParent, false);
        TextView tvTitle = item.findViewById(R.id.tv_title);
        TextView tvText = item.findViewById(R.id.tv_text);

        // 时间字段中的 T 替换为空格
        if (title.contains("时间")) {
            // For titles containing the time word, every T in the value becomes a space, so a
            // date-time separator T turns into a plain space; other titles keep their text.
            if (text.contains("T") && value(text).contains("T")) {
                text = text.replace("T", " ");
            }
        }

        tvTitle.setText(title);
        tvText.setText(text);
        llParent.addView(item);
    }

    /**
     * Option rows show the option name with a status badge: "0" is red abnormal, "1" is green
     * normal, any other state, including a null one, leaves the badge empty.
     */
    private void addCenterTextFiled(String title, String state) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_center_blue_text_filed, llParent, false);
        TextView tvTitle = item.findViewById(R.id.tv_title);
        TextView tvText = item.findViewById(R.id.tv_status);
        switch (value(state)) {
            case "0":
                tvText.setText("异常");
                tvText.setBackground(getResources().getDrawable(R.drawable.shape_card_e64545));
                break;
            case "1":
                tvText.setText("正常");
                tvText.setBackground(getResources().getDrawable(R.drawable.shape_card_3bbe7c));
                break;
            default:
                break;
        }
        tvTitle.setText(title);
        llParent.addView(item);
    }

    /**
     * 两行样式的参数
     *
     * @param title 左侧文字
     * @param text  右侧文字描述
     */
    private void addTextFiled2(String title, String text) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_2line_text_filed, llParent, false);
        TextView tvTitle = item.findViewById(R.id.tv_title);
        TextView tvText = item.findViewById(R.id.tv_text);

        // 时间字段中的 T 替换为空格
        if (title.contains("时间")) {
            if (text.contains("T") && value(text).contains("T")) {
                text = text.replace("T", " ");
            }
        }

        tvTitle.setText(title);
        tvText.setText(text);
        llParent.addView(item);
    }

    /**
     * 底部指导意见
     *
     * @param title 左侧文字
     * @param text  右侧文字描述
     */
    private void addTextFiledMutil(String title, String text) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_multiline_text_filed, llParent, false);
        TextView tvTitle = item.findViewById(R.id.tv_title);
        TextView tvText = item.findViewById(R.id.tv_text);


        tvTitle.setText(title);
        tvText.setText(text);
        llParent.addView(item);
    }


    /**
     * 反馈数据
     *
     * @param requestCode 接口标识
     * @param result      结果
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        // Only request code 5003 is handled; any other code falls through and nothing changes.
        Gson gson = new Gson();
        switch (requestCode) {
            case 5003:
                // The reply can arrive after the view is gone or the fragment is detached; the
                // result is then dropped because there is nothing to draw into.
                if (llParent == null || getContext() == null) {
                    return;
                }
                // Clearing first makes each refresh replace the rows rather than append a second
                // copy.
                llParent.removeAllViews();
                InspectionIndexDetail detail = gson.fromJson(result, InspectionIndexDetail.class);

                // Rows are added only for message code 200; any other code leaves the container
                // empty after the clear above.
                if (detail.getMessage().getCode() == 200) {
                    // 指标编码
                    addTextFiled1("指标编码", detail.getRows().getItemCode());
                    // 指标名称
                    addTextFiled1("指标名称", detail.getRows().getItemName());
                    // 指标类型
                    String state = value(detail.getRows().getItemType());
                    // Type code to label: 0 choice, 1 true/false, 2 fill-in, anything else --.
                    addTextFiled1("指标类型",
                            "0".equals(state) ? "选择题" :
                                    "1".equals(state) ? "判断题" :
                                            "2".equals(state) ? "填空题" : "--");
                    // 选项列表
                    for (int i = 0; i < CollectionUtil.getCount(detail.getRows().getOptions()); i++) {
                        // One badge row per option, in list order, from its name and its 0/1 type.
                        addCenterTextFiled(detail.getRows().getOptions().get(i).getOptionName(),
                                detail.getRows().getOptions().get(i).getOptionType());
                    }

                    // 所属分组
                    addTextFiled1("所属分组", detail.getRows().getTypeName());

                    // Valid flag to label: 0 enabled, 1 deleted, 2 disabled, otherwise --.
                    String flag = value(detail.getRows().getValidFlag());
                    addTextFiled1("状态",
                            "0".equals(flag) ? "启用" :
                                    "1".equals(flag) ? "删除" :
                                            "2".equals(flag) ? "停用" : "--");

                    // Guidance goes last, in the multi-line row layout.
                    addTextFiledMutil("指导意见", value(detail.getRows().getGuidance()));

                }


                break;

        }
    }

    /**
     * Failures are ignored, so whatever the last successful load drew stays on screen.
     */
    @Override
    public void onException(int requestCode, String errorMsg) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_index_details;
    }


}
