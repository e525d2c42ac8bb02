/*
 * Shows MoncheckAssetBean rows in a RecyclerView using item_moncheck_asset, and sends clicks on
 * the row and on its three buttons to one ItemClickListener. Which buttons appear and what they
 * say is fixed for the whole adapter by the constructor's showButton, status and moncheckStatus,
 * not by each bean. onBindViewHolder copies the bean's fields into text views, joining type and
 * area names with small formatting rules, then rebuilds the vertical title strip from the start
 * time. Finally it applies the button table and installs the click lambdas.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.MoncheckAssetBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class MoncheckAssetAdapter extends BaseRecyclerViewAdapter<MoncheckAssetBean.RowsBean> {

    private Context mContext;
    /**
     * When false, all three buttons are hidden on every row, regardless of status.
     */
    private boolean showButton;
    /**
     * Selects the case in both button switches; it applies to every row alike.
     */
    private String status;
    /**
     * "0" selects the action buttons; any other value selects the view-only set.
     */
    private String moncheckStatus;

    private ItemClickListener listener;

    public MoncheckAssetAdapter(Context mContext, boolean showButton, String status, String moncheckStatus) {
        super(mContext);
        this.showButton = showButton;
        this.mContext = mContext;
        this.status = status;
        this.moncheckStatus = moncheckStatus;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_moncheck_asset, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no instanceof check here, so a holder of any other type throws
        // ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        MoncheckAssetBean.RowsBean bean = getData().get(position);
        // The title strip is cleared first, so a recycled holder shows the start time text of
        // the bean currently bound to it.
        viewHolder.title.removeAllViews();
        // The start time goes through the same "MFD  " plus dashes strip as the other list. A
        // missing or T-less time leaves only dashes.
        addText(getTime(bean.getServerStartTime()) + "------------------------------------------------------------------------------", viewHolder.title);
        viewHolder.assetName.setText(StringUtils.value(bean.getAssetName()));
        // String.valueOf renders a null object as the text "null", unlike the fields passed
        // through StringUtils.value.
        viewHolder.assetNumber.setText(String.valueOf(bean.getAssetCode()));
        String typeName = StringUtils.value(bean.getTypeName());
        // The "#" is added only to a non-empty name, so "Laptop" shows as "#Laptop" while a
        // missing type leaves the label blank.
        if (typeName.length() > 0) {
            typeName = "#" + StringUtils.value(bean.getTypeName());
        }
        viewHolder.assetStatus.setText(typeName);
        //位置
        String areaName1 = StringUtils.value(bean.getAreaName());
        String areaName2 = StringUtils.value(bean.getLocationName());
        // The slash appears only when both parts are non-empty: "A" and "B" give "A/B", "A" and ""
        // give "A", and two empties give "".
        String areaName = (areaName1.length() == 0 || areaName2.length() == 0) ? areaName1 + areaName2 : areaName1 + "/" + areaName2;
        viewHolder.assetBelongAreaValue.setText(areaName);
        viewHolder.assetBelongCompanyValue.setText(StringUtils.value(bean.getServerName()));

        viewHolder.assetUseDepartValue.setText(StringUtils.value(bean.getAssociatesDepName()));
        viewHolder.assetBelongDepartValue.setText(StringUtils.value(bean.getDepartmentName()));

        if (showButton) {
            //按钮
            if ("0".equals(moncheckStatus)) {
                // Switching on a String throws NullPointerException when status is null. Values
                // other than "0", "1" and "2" match no case, so visibility and text stay as the
                // layout or an earlier bind left them.
                switch (status) {
                    case "0":
                    case "1":
                        viewHolder.buttonBlue.setVisibility(View.VISIBLE);
                        viewHolder.buttonGray.setVisibility(View.VISIBLE);
                        viewHolder.buttonWhite.setVisibility(View.GONE);
                        viewHolder.buttonBlue.setText("盘点");
                        viewHolder.buttonGray.setText("详细");
                        break;
                    case "2":
                        viewHolder.buttonBlue.setVisibility(View.VISIBLE);
                        viewHolder.buttonGray.setVisibility(View.VISIBLE);
                        viewHolder.buttonWhite.setVisibility(View.GONE);
                        // For example, moncheckStatus "0" with status "2" shows blue as edit and
                        // gray as delete, and hides white.
                        viewHolder.buttonBlue.setText("编辑");
                        viewHolder.buttonGray.setText("删除");
                        break;
                }
            } else {
                // In the view-only branch, gray is always hidden: "0"/"1" show blue and white, and
                // "2" shows only blue.
                switch (status) {
                    case "0":
                    case "1":
                        viewHolder.buttonBlue.setVisibility(View.VISIBLE);
                        viewHolder.buttonGray.setVisibility(View.GONE);
                        viewHolder.buttonWhite.setVisibility(View.VISIBLE);
                        viewHolder.buttonBlue.setText("查看");
                        viewHolder.buttonWhite.setText("详细");
                        break;
                    case "2":
                        viewHolder.buttonBlue.setVisibility(View.VISIBLE);
                        viewHolder.buttonGray.setVisibility(View.GONE);
                        viewHolder.buttonWhite.setVisibility(View.GONE);
                        viewHolder.buttonBlue.setText("详细");
                        break;
                }
            }
        } else {
            // With buttons off, only the whole-row click remains usable.
            viewHolder.buttonBlue.setVisibility(View.GONE);
            viewHolder.buttonGray.setVisibility(View.GONE);
            viewHolder.buttonWhite.setVisibility(View.GONE);
        }
        // Every button gets a listener even when hidden, but a GONE view receives no taps, so only
        // visible buttons can fire.
        viewHolder.buttonBlue.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(bean, position, v);
            }
        });
        viewHolder.buttonGray.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(bean, position, v);
            }
        });
        viewHolder.buttonWhite.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(bean, position, v);
            }
        });

        viewHolder.parent.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(bean, position, v);
            }
        });
    }

    /**
     * Same rule as the list adapter: the text before the first "T" gets the "MFD  " prefix, and
     * null or T-less input returns "".
     */
    private String getTime(String time) {
        if (time != null) {
            if (time.contains("T")) {
                String res = time.split("T")[0];
                return "MFD  " + res;
            }
        }
        return "";
    }

    /**
     * Adds one inflated vertical text view per character; an empty or null-mapped string adds
     * nothing.
     */
    private void addText(String monCheckPerson, LinearLayout titleLayout) {
        if (StringUtils.value(monCheckPerson).length() > 0) {
            for (char c : monCheckPerson.toCharArray()) {
                View textView = LayoutInflater.from(mContext).inflate(R.layout.item_vertical_textview, null, false);
                TextView tv = textView.findViewById(R.id.text_item);
                tv.setText(String.valueOf(c));
                titleLayout.addView(textView);
            }
        }
    }

    /**
     * 项目列表点击监听器
     */
    public interface ItemClickListener {
        /**
         * Receives the bean, its position when bound, and the view that was tapped.
         */
        void clickItem(MoncheckAssetBean.RowsBean rowsBean, int position, View v);
    }

    /**
     * Being static, the holder keeps no reference to the adapter; ButterKnife.bind fills its
     * fields in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        LinearLayout title;
        @BindView(R.id.asset_name)
        TextView assetName;
        @BindView(R.id.asset_status)
        TextView assetStatus;
        @BindView(R.id.asset_number)
        TextView assetNumber;
        @BindView(R.id.asset_belong_company_title)
        TextView assetBelongCompanyTitle;
        @BindView(R.id.asset_belong_company_value)
        TextView assetBelongCompanyValue;
        @BindView(R.id.asset_belong_depart_value)
        TextView assetBelongDepartValue;
        @BindView(R.id.asset_use_depart_value)
        TextView assetUseDepartValue;
        @BindView(R.id.asset_belong_area_title)
        TextView assetBelongAreaTitle;
        @BindView(R.id.asset_belong_area_value)
        TextView assetBelongAreaValue;
        @BindView(R.id.button_blue)
        TextView buttonBlue;
        @BindView(R.id.button_gray)
        TextView buttonGray;
        @BindView(R.id.button_white)
        TextView buttonWhite;
        /**
         * The whole row's ConstraintLayout, which also forwards clicks to the listener.
         */
        @BindView(R.id.parent)
        ConstraintLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
