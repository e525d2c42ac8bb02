/*
 * Shows a list of strings as selectable rows and tracks which strings are checked. Callers seed
 * the selection with setDefaultCheck, rows toggle it through checkCurrent, and onBindViewHolder
 * colors each row by whether its string is in checkedStrs. getCheckedStrs joins the selection back
 * into one comma-separated string, which is the same form setDefaultCheck accepts in multi mode.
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
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class StrListAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Selected strings, compared with equals; a row counts as checked when its text is in this
     * list.
     */
    private List<String> checkedStrs;

    /**
     * Only changes how setDefaultCheck parses its input; checkCurrent toggles the same way in both
     * modes.
     */
    private boolean singeMode = true;

    public StrListAdapter(Context context, boolean singeMode) {
        super(context);
        this.singeMode = singeMode;
        this.checkedStrs = new ArrayList<>();
    }

    public boolean isSingeMode() {
        return singeMode;
    }

    public String getCheckedStrs() {
        if (CollectionUtil.isNotEmpty(checkedStrs)) {
            // List.toString gives "[a, b]", so removing the brackets leaves "a, b"; splitting that
            // on commas and trimming, as setDefaultCheck does, gives back a and b.
            return checkedStrs.toString().replace("[", "").replace("]", "");
        } else {
            return "";
        }
    }

    /**
     * 设置初始选择的条目
     */
    public void setDefaultCheck(String str) {
        // Empty or null input adds nothing, but the whole list is still redrawn below.
        if (StringUtils.isNotEmpty(str)) {
            if (singeMode) {
                checkedStrs.add(str);
            } else {
                // Each split part is trimmed before it is added, so "a, b" yields "a" and "b".
                if (str.contains(",")) {
                    for (int i=0; i<str.split(",").length; i++) {
                        checkedStrs.add(str.split(",")[i].trim());
                    }
                } else {
                    checkedStrs.add(str);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles str: a checked string is removed and any other is added. Only the row at position is
     * redrawn, so position must be the row showing str or the changed row keeps stale colors.
     */
    public void checkCurrent(String str, int position) {
        if (checkedStrs.contains(str)) {
            checkedStrs.remove(str);
        } else {
            checkedStrs.add(str);
        }
        notifyMyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_str, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null or empty items skip the styling and the text, so a recycled holder keeps whatever
        // the previous item set.
        if (StringUtils.isNotEmpty(str)) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            if (checkedStrs.contains(str)) {
                //选中
                viewHolder.tvTitle.setTextColor(Color.parseColor("#689DF8"));
                viewHolder.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
                viewHolder.ivCheck.setImageResource(R.mipmap.check02);
            } else {
                viewHolder.ivCheck.setImageResource(R.mipmap.check03);
                viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
                viewHolder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            viewHolder.tvTitle.setText(str);
        }
        viewHolder.itemView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Starts every new row in the unchecked style before its first bind.
            ivCheck.setImageResource(R.mipmap.check03);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            parent.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }
    }
}
