/*
 * Loads one application's change record and lists it as rows of text. onLazyLoad sends a query
 * with the order id and current user id. onSuccess parses the reply with Gson and, on code 200,
 * appends three header rows to the first container and one or two status-tagged rows per asset
 * entry to the second. type and requestId come from the constructor and are kept in the saved
 * state, so an instance the system rebuilds with the no-argument constructor can still query.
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
import com.renroria.yunlong.bean.ApplyInfomationChangeBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请单类型：变更记录
 */
public class ApplyDetailChangeFragment
        extends BaseLazyFragment
        implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener
{
    @BindView(R.id.ll_textfiled1)
    LinearLayout llTextfiled1;
    @BindView(R.id.ll_textfiled2)
    LinearLayout llTextfiled2;

    /**
     * Passed unchanged to the query to pick the kind of application.
     */
    private String type;
    private String requestId;

    public ApplyDetailChangeFragment(String type, String requestId)
    {
        this.type = type;
        this.requestId = requestId;
    }

    /**
     * Used by the system when it recreates the fragment; the type and id come back from the saved
     * state.
     */
    public ApplyDetailChangeFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores only when the constructor left requestId unset. After recreation both fields
        // are null, so the bundle fills them.
        if (requestId == null && savedInstanceState != null)
        {
            type = savedInstanceState.getString("type");
            requestId = savedInstanceState.getString("requestId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved every time, so the restore in onCreate has both keys.
        outState.putString("type", type);
        outState.putString("requestId", requestId);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_apply_detail_change;
    }

    @Override
    public void onLazyLoad()
    {
        initData();
    }

    private void initData()
    {
        Map<String, String> map = new HashMap<>();
        // The current user id goes both in the JSON body and as a separate argument.
        map.put("orderId", requestId);
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().queryApplyDeatil(getContext(),
                type,
                JsonMapListUtil.mapToJson(map),
                getCurrentUserId(),
                this);
    }

    @Override
    public void onSuccess(int requestCode, String result)
    {
        switch (requestCode)
        {
            // Only this request code is handled; results for any other code are ignored.
            case 49999:
            {
                ApplyInfomationChangeBean infomationChangeBean = new Gson().fromJson(result, ApplyInfomationChangeBean.class);
                // Any other code shows the server's message and adds no rows.
                if (infomationChangeBean.getMessage().getCode() == 200)
                {
                    ApplyInfomationChangeBean.RowsBean rows = infomationChangeBean.getRows();
                    String orderNid = StringUtils.value(rows.getOrderNumber());
                    String applyUserName = StringUtils.value(rows.getApplyUserName());
                    // Header rows are added in a fixed order: time, person, then order number.
                    addTextFiled1("变更时间", StringUtils.value(rows.getExpectEndTime()));
                    addTextFiled1("人员名称", applyUserName);
                    addTextFiled1("申请单号", orderNid);
                    //类型：1:变动前，2：变动后，无则为0
                    String status;
                    String title;
                    String text;
                    List<ApplyInfomationChangeBean.RowsBean.AssetNameBean> assetName = rows.getAssetName();
                    // A toChange of "1" gives a before row with value 1 and an after row with
                    // value 2; any other value gives one untagged row with value 1. Empty values
                    // show "--", so toChange "1" with value1 "A" and an empty value2 gives a
                    // before row "A" and an after row "--".
                    for (ApplyInfomationChangeBean.RowsBean.AssetNameBean bean : assetName)
                    {
                        status = bean.getToChange();
                        title = StringUtils.isEmpty(bean.getCustomName()) ? "--" : bean.getCustomName();
                        text = StringUtils.isEmpty(bean.getChangeValue1()) ? "--" : bean.getChangeValue1();
                        String text2 = StringUtils.isEmpty(bean.getChangeValue2()) ? "--" : bean.getChangeValue2();
                        if ("1".equals(status))
                        {
                            addTextFiled2("1", title, text);
                            addTextFiled2("2", title, text2);
                        }
                        else
                        {
                            addTextFiled2("0", title, text);
                        }
                    }
                }
                else
                {
                    showCenterInfoMsg(infomationChangeBean.getMessage().getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Failures are ignored, and the containers stay empty.
     */
    @Override
    public void onException(int requestCode, String exception)
    {
    }

    /**
     * Inflates one title/value row into the first container. Rows are appended; nothing clears the
     * container first.
     */
    private void addTextFiled1(String title, String text)
    {
        View textfiled = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed, llTextfiled1, false);
        TextView tvTitle = textfiled.findViewById(R.id.tv_title);
        TextView tvText = textfiled.findViewById(R.id.tv_text);

        // Only when the title contains the word for time does every "T" in the value become a
        // space, so "yyyy-MM-ddTHH:mm" shows as "yyyy-MM-dd HH:mm".
        if (title.contains("时间") && text.contains("T"))
        {
            if (StringUtils.value(text).contains("T"))
            {
                text = text.replace("T", " ");
            }
        }


        tvTitle.setText(title);
        tvText.setText(text);

        llTextfiled1.addView(textfiled);
    }

    private void addTextFiled2(String status, String title, String text)
    {
        // Inflated against the container for its layout params but not attached, so the addView
        // below attaches it exactly once.
        View textfiled = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed_status, llTextfiled2, false);
        TextView tvStatus = textfiled.findViewById(R.id.tv_status);
        TextView tvTitle = textfiled.findViewById(R.id.tv_title);
        TextView tvText = textfiled.findViewById(R.id.tv_text);

        if (title.contains("时间") && text.contains("T"))
        {
            if (StringUtils.value(text).contains("T"))
            {
                text = text.replace("T", " ");
            }
        }

        // Status "0" makes the tag invisible, so it keeps its space; "1" shows the before label,
        // and any other value shows the after label.
        if ("0".equals(status))
        {
            tvStatus.setVisibility(View.INVISIBLE);
        }
        else if ("1".equals(status))
        {
            tvStatus.setText("变更前");
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_card_b8bfcc));
        }
        else
        {
            tvStatus.setText("变更后");
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_card_e64545));
        }
        tvTitle.setText(title);
        tvText.setText(text);

        llTextfiled2.addView(textfiled);
    }

    /**
     * Item clicks are accepted and ignored.
     */
    @Override
    public void onItemClick(
            View view,
            int position)
    {

    }
}
