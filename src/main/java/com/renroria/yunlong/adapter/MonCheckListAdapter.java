/*
 * Shows MoncheckListBean rows in a RecyclerView, one item_mon_check layout per row, and reports
 * clicks on the row or its three text buttons through a single ItemClickListener.
 * onCreateViewHolder inflates the row, and the ViewHolder fills its fields through ButterKnife.
 * onBindViewHolder then copies the bean's text into the views, builds a vertical date strip with
 * getTime and addText, and decides which buttons show. Button visibility depends on the record's
 * status, on whether its creator id equals currentUserId, on the company type read from
 * YunLongApplication, and on the isAssetExpire flag.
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
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.MoncheckListBean;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class MonCheckListAdapter extends BaseRecyclerViewAdapter<MoncheckListBean.RowsBean> {

    /**
     * Compared with each unfinished record's creator id; only on a match do the edit and delete
     * buttons become visible.
     */
    private String currentUserId;
    private ItemClickListener listener;
    private Context context;
    /**
     * Read only when the company type is "2"; when true, it hides the to, edit and delete buttons.
     * The setter does not rebind anything, so rows already on screen change only after the list is
     * refreshed.
     */
    private boolean isAssetExpire;

    public boolean isAssetExpire() {
        return isAssetExpire;
    }

    public void setAssetExpire(boolean assetExpire) {
        isAssetExpire = assetExpire;
    }

    public MonCheckListAdapter(Context context, String currentUserId) {
        super(context);
        this.currentUserId = currentUserId;
        this.context = context;
    }

    /**
     * One listener serves all four click targets, and callers tell them apart by the View
     * argument. While it is null, clicks do nothing.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mon_check, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            MoncheckListBean.RowsBean bean = getData().get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // The title strip is cleared and rebuilt on every bind, so a recycled holder shows the
            // date text of the bean at this position.
            viewHolder.title.removeAllViews();
            // The dashes are appended after the date, so each dash also becomes its own vertical
            // character. When getTime returns "", the strip holds only dashes.
            addText(getTime(bean.getCreateTime()) + "------------------------------------------------------------------------------", viewHolder.title);
            viewHolder.monCheckName.setText(StringUtils.value(bean.getInventoryName()));
            viewHolder.monCheckCode.setText(StringUtils.value(bean.getInventoryCode()));
            viewHolder.monCheckPerson.setText(StringUtils.value(bean.getCreateUserName()));
            viewHolder.monCheckTotalNum.setText(String.valueOf(bean.getSubCountOne()));
            viewHolder.monCheckHasNum.setText(String.valueOf(bean.getSubCountTwo()));
            // Only the status "0" counts as unfinished; every other status string takes the
            // finished branch, which hides edit and delete.
            if ("0".equals(StringUtils.value(bean.getStatus()))) {
                viewHolder.monCheckStatus.setText("未完成");
                viewHolder.monCheckTo.setText("盘点");
                viewHolder.monCheckStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_card_corner_f56a6a));
                // getCreateUserId() is dereferenced directly, so a null creator id throws here. A
                // null currentUserId just makes the comparison false.
                if (bean.getCreateUserId().equals(currentUserId)) {
                    viewHolder.monCheckEdit.setVisibility(View.VISIBLE);
                    viewHolder.monCheckDelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.monCheckEdit.setVisibility(View.GONE);
                    viewHolder.monCheckDelete.setVisibility(View.GONE);
                }
            } else {
                viewHolder.monCheckStatus.setText("已完成");
                viewHolder.monCheckStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_card_corner_4eca8c));
                viewHolder.monCheckTo.setText("查看");
                viewHolder.monCheckDelete.setVisibility(View.GONE);
                viewHolder.monCheckEdit.setVisibility(View.GONE);
            }
            // Each bind installs new lambdas that capture this bean and position, replacing
            // whatever the holder's previous bind set.
            viewHolder.monCheckTo.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(bean, position, v);
                }
            });
            viewHolder.monCheckEdit.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(bean, position, v);
                }
            });
            viewHolder.monCheckDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(bean, position, v);
                }
            });
            viewHolder.parent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(bean, position, v);
                }
            });
            // This company check runs after the status branch, so it can only hide buttons, never
            // show them. For example, with status "0", the current user as creator, type "2" and
            // isAssetExpire true, edit, delete and to all end up GONE.
            if ("1".equals(YunLongApplication.getCompanyType())) {
                // For type "1", all three buttons are hidden unless ModuleUtil.showButton("B",
                // false) returns true.
                if (!ModuleUtil.showButton("B", false)) {
                    viewHolder.monCheckDelete.setVisibility(View.GONE);
                    viewHolder.monCheckEdit.setVisibility(View.GONE);
                    viewHolder.monCheckTo.setVisibility(View.GONE);
                }
            } else if ("2".equals(YunLongApplication.getCompanyType())) {
                //只有超期的客户不让盘点
                if (isAssetExpire) {
                    viewHolder.monCheckDelete.setVisibility(View.GONE);
                    viewHolder.monCheckEdit.setVisibility(View.GONE);
                    viewHolder.monCheckTo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Keeps the text before the first "T" and prefixes it with "MFD  ", so "yyyy-MM-ddTHH:mm:ss"
     * becomes "MFD  yyyy-MM-dd". A null value, or one without a "T", returns "", and a value that
     * starts with "T" yields just "MFD  ".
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
     * Inflates one item_vertical_textview per character and appends it, so the label reads top to
     * bottom one character at a time, and every dash costs one inflated view per bind. Because the
     * inflate has a null root, the layout_* attributes on the inflated root are ignored, and the
     * LinearLayout's default params apply instead.
     */
    private void addText(String monCheckPerson, LinearLayout titleLayout) {
        if (StringUtils.value(monCheckPerson).length() > 0) {
            for (char c : monCheckPerson.toCharArray()) {
                View textView = LayoutInflater.from(context).inflate(R.layout.item_vertical_textview, null, false);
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
         * Receives the bean, the position captured at bind time, and the exact view that was
         * tapped.
         */
        void clickItem(MoncheckListBean.RowsBean rowsBean, int position, View v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        LinearLayout title;
        @BindView(R.id.mon_check_name)
        TextView monCheckName;
        @BindView(R.id.mon_check_status)
        TextView monCheckStatus;
        @BindView(R.id.mon_check_code)
        TextView monCheckCode;
        @BindView(R.id.mon_check_person)
        TextView monCheckPerson;
        @BindView(R.id.mon_check_total_title)
        TextView monCheckTotalTitle;
        @BindView(R.id.mon_check_total_num)
        TextView monCheckTotalNum;
        @BindView(R.id.mon_check_has_title)
        TextView monCheckHasTitle;
        @BindView(R.id.mon_check_has_num)
        TextView monCheckHasNum;
        @BindView(R.id.mon_check_to)
        TextView monCheckTo;
        @BindView(R.id.mon_check_edit)
        TextView monCheckEdit;
        @BindView(R.id.mon_check_delete)
        TextView monCheckDelete;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
