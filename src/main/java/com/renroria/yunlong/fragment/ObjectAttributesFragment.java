/*
 * Shows the basic attributes of one asset as label and value rows built at run time. When the base
 * class triggers the lazy load, initData sends the request code, outsource flag, current user id
 * and asset id through ServiceRequestManager, with this fragment as the listener. onSuccess parses
 * the reply, posts AssetDetailGoneEvent when the status is "4", and adds one row per shown map
 * entry to the bound ll container. The three ids travel through the saved-state bundle, so a
 * fragment the system recreates with the empty constructor still sends the same request.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.NewDetailsAttributesBean;
import com.renroria.yunlong.event.AssetDetailGoneEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 资产详情：基础信息
 */
public class ObjectAttributesFragment extends BaseLazyFragment implements HttpTaskListener {

    /**
     * Identifies the asset; onCreate also uses it to tell a recreated instance, where it is still
     * null, from one built with the ids.
     */
    private String assetId;
    /**
     * Passed unchanged to getObjectDetail to pick the detail request.
     */
    private String requestCode;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Holds the last parsed reply and is public, so other classes can read it after onSuccess has
     * run.
     */
    public NewDetailsAttributesBean serviceBean;
    /**
     * Sent with the detail request; an instance built with the ids replaces this empty default.
     */
    private String outSourceFlag = "";

    /**
     * The request code, asset id and outsource flag are kept in fields, and in the saved state for
     * an instance the system recreates.
     */
    public ObjectAttributesFragment(String code, String id, String outFlag) {
        this.requestCode = code;
        this.assetId = id;
        this.outSourceFlag = outFlag;
    }

    /**
     * Used by the system when it recreates the fragment; the code and ids come back from the saved
     * state.
     */
    public ObjectAttributesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when nothing was set by the constructor, so values passed to a live
        // instance are never overwritten by an old bundle.
        if (assetId == null && savedInstanceState != null) {
            requestCode = savedInstanceState.getString("requestCode");
            assetId = savedInstanceState.getString("assetId");
            outSourceFlag = savedInstanceState.getString("outSourceFlag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys written here must match those read back in onCreate.
        outState.putString("requestCode", requestCode);
        outState.putString("assetId", assetId);
        outState.putString("outSourceFlag", outSourceFlag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_details_attributes;
    }

    @Override
    public void onLazyLoad() {
        initData();
    }

    /**
     * Builds the request body as JSON from a two-entry map; replies come back to onSuccess or
     * onException.
     */
    public void initData() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("assetId", assetId);

        ServiceRequestManager.getManager().getObjectDetail(getContext(), requestCode, outSourceFlag, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int what, String response) {
        Gson gson = new Gson();
        // The parsed bean is stored in the public field before any checks run.
        serviceBean = gson.fromJson(response, NewDetailsAttributesBean.class);
        // Rows are drawn only for code 200 with a non-null rows map. Code 1008 shows a
        // no-permission message, and any other code is ignored.
        if (serviceBean.getMessage().getCode() == 200 && null != serviceBean.getRows()) {
            Map<String, String> map = serviceBean.getRows();

            //资产状态为4时发送资产失效事件
            String curStatusVal = StringUtils.value(map.get("curStatusVal"));
            // The event is posted but the rows are still drawn, so the page shows the data even
            // for an invalid asset.
            if ("4".equals(curStatusVal)) {
                EventBus.getDefault().post(new AssetDetailGoneEvent());
            }

            // Rows appear in the order the map's entry set gives them, and the key is shown as the
            // label as it is.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // These seven keys are used elsewhere or hold internal values and never get a row.
                if ("typeName".equals(entry.getKey()) || "dataAuth".equals(entry.getKey())
                        || "assetId".equals(entry.getKey()) || "ownerCode".equals(entry.getKey())
                        || "serverName".equals(entry.getKey()) || "curStatusVal".equals(entry.getKey())
                        || "bindFlag".equals(entry.getKey())) {
                    //不显示的字段
                    continue;
                }
                // Each row is a full-width white RelativeLayout at least 49dp tall with 15dp left
                // padding.
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.setPadding(DensityUtil.dp2px(15), 0, 0, 0);
                relativeLayout.setBackgroundColor(Color.WHITE);
                relativeLayout.setMinimumHeight(DensityUtil.dp2px(49));

                TextView keyView = new TextView(getContext());
                RelativeLayout.LayoutParams keyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                keyParams.addRule(RelativeLayout.CENTER_VERTICAL);
                keyView.setTextSize(15);
                keyView.setTextColor(getResources().getColor(R.color.color_666666));
                keyView.setLayoutParams(keyParams);
                keyView.setText(entry.getKey());

                TextView valueView = new TextView(getContext());
                RelativeLayout.LayoutParams valueParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                valueParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // The value starts 85dp past the padding, so labels wider than 85dp run under the
                // value text.
                valueParams.setMargins(DensityUtil.dp2px(85), 0, DensityUtil.dp2px(10), 0);
                valueView.setLayoutParams(valueParams);
                valueView.setTextSize(15);
                valueView.setTextColor(getResources().getColor(R.color.color_333333));
                // Long values stop at three lines with an ellipsis and can still be selected for
                // copying.
                valueView.setMaxLines(3);
                valueView.setEllipsize(TextUtils.TruncateAt.END);
                valueView.setTextIsSelectable(true);
                valueView.setText(entry.getValue());

                relativeLayout.addView(keyView);
                relativeLayout.addView(valueView);
                //为RelativeLayout布局添加分割线
                getLayoutInflater().inflate(R.layout.line_view, relativeLayout, true);

                // Rows are appended to ll and never cleared, so each successful reply adds a full
                // set of rows.
                ll.addView(relativeLayout);
            }
        } else if (serviceBean.getMessage().getCode() == 1008) {
            showCenterInfoMsg("无权限访问");
        }
    }

    @Override
    public void onException(int what, String exceptionString) {
        // Every failure shows the same network error, whatever the request code.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
