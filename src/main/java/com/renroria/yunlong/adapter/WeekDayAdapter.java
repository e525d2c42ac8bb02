/*
 * Shows a list of WeekDay rows with a name and a check icon, and keeps the checked state on the
 * WeekDay objects rather than in the adapter. setDefaultCheck preselects rows from comma-joined
 * week codes, checkCurrent changes the state for one code, and getCheckedName and getCheckedCode
 * read the result back as comma-joined strings. onBindViewHolder draws every row from its
 * isChecked flag, so each change to the flags has to be followed by a notify call.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.WeekDay;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class WeekDayAdapter extends BaseRecyclerViewAdapter<WeekDay> {

    // 开启点击操作后，只能进行单体选择
    private boolean singeMode = false;

    public WeekDayAdapter(final Context context, boolean singe) {
        super(context);
        singeMode = singe;
    }

    /**
     * Joins the names of checked items in list order. For example, if the first and third items
     * are checked as "Mon" and "Wed", the result is "Mon,Wed"; if nothing is checked, it is an
     * empty string.
     */
    public String getCheckedName() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
            if (getItem(i).isChecked()) {
                sb.append(getItem(i).getWeekName());
                sb.append(",");
            }
        }

        String temp = "";
        if (StringUtils.value(sb.toString()).length() > 0) {
            // Cuts the trailing comma that the loop leaves behind. The length check keeps
            // substring from running on an empty builder, where length - 1 would be -1.
            temp = sb.toString().substring(0, sb.toString().length() - 1);
        }
        return temp;
    }

    /**
     * Works like getCheckedName but joins codes, which is the same comma format that
     * setDefaultCheck parses.
     */
    public String getCheckedCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
            if (getItem(i).isChecked()) {
                sb.append(getItem(i).getWeekCode());
                sb.append(",");
            }
        }

        String temp = "";
        if (StringUtils.value(sb.toString()).length() > 0) {
            temp = sb.toString().substring(0, sb.toString().length() - 1);
        }

        return temp;
    }

    /**
     * Checks each item whose code matches an entry in the list. For example, "1,3" checks the
     * items coded 1 and 3. It only sets flags to true and never clears earlier ones. If the string
     * fails the isNotEmpty test, nothing is checked, but the list is still refreshed.
     */
    public void setDefaultCheck(String checkedCode) {
        if (StringUtils.isNotEmpty(checkedCode)) {
            if (StringUtils.value(checkedCode).contains(",")) {
                for (int i = 0; i < checkedCode.split(",").length; i++) {
                    doCheckItem(checkedCode.split(",")[i]);
                }
            } else {
                doCheckItem(checkedCode);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Uses exact, case-sensitive equals, so " 3" from "1, 3" matches nothing. It does not notify
     * the view, so callers must refresh the list afterwards.
     */
    public void doCheckItem(String code) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getWeekCode().equals(code)) {
                getItem(i).setChecked(true);
            }
        }
    }

    /**
     * In single mode, the matching row becomes checked and every other row unchecked, so tapping
     * the row that is already checked keeps it checked; every row is notified. In multi mode, only
     * the matching row flips and only that row is notified.
     */
    public void checkCurrent(String weekCode) {
        for (int i = 0; i < getItemCount(); i++) {
            if (singeMode) {
                if (getItem(i).getWeekCode().equals(weekCode)) {
                    getItem(i).setChecked(true);
                    notifyMyItemChanged(i);
                } else {
                    getItem(i).setChecked(false);
                    notifyMyItemChanged(i);
                }
            } else {
                if (getItem(i).getWeekCode().equals(weekCode)) {
                    getItem(i).setChecked(!getItem(i).isChecked());
                    notifyMyItemChanged(i);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateItemView = inflater.inflate(R.layout.item_str, parent, false);
        return new ViewHolder(inflateItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sets the colours and icon in both branches because a recycled holder keeps the look of
        // its previous item.
        WeekDay weekDay = getData().get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.ivCheck.setVisibility(View.VISIBLE);
        viewHolder.tvTitle.setText(weekDay.getWeekName());
        // 点击item事件
        viewHolder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v, position));

        if (weekDay.isChecked()) {
            LogUtil.i("当前包含" + weekDay.getWeekName());
            viewHolder.tvTitle.setTextColor(Color.parseColor("#689DF8"));
            viewHolder.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
            viewHolder.ivCheck.setImageResource(R.mipmap.check02);
        } else {
            viewHolder.ivCheck.setImageResource(R.mipmap.check03);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * The constructor binds the title, icon and background container and gives each new row the
     * unchecked look, which onBindViewHolder then replaces with the item's real state.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.parent)
        RelativeLayout parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 设置成非选中
            ivCheck.setImageResource(R.mipmap.check03);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }


}
