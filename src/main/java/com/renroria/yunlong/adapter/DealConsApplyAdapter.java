/*
 * Shows consumable apply records as list rows: onCreateViewHolder inflates the item layout, the
 * nested holder binds its four text views through ButterKnife, and onBindViewHolder fills them
 * from the item at the given position. The title joins a document-type label chosen from the
 * item's type with the note code, and the time line shows only the date part of the real business
 * date. The two totals come from the span helpers, which share one layout and differ only in the
 * value colour. Row clicks go to the inherited item click listener with the bound position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ConsApplyItem;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class DealConsApplyAdapter extends BaseRecyclerViewAdapter<ConsApplyItem> {

    public DealConsApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cons_apply,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            ConsApplyItem item = getItem(position);

            // Stays empty unless the date holds a T, so a date without a time separator prints as
            // nothing after the label.
            String realBusinessDate = "";
            if (StringUtils.value(item.getRealBusinessDate()).contains("T")) {
                realBusinessDate = getTime(item.getRealBusinessDate());
            }
            String type = item.getType();
            String doctype = "";
            // Switching on a String throws NullPointerException when type is null, so every item
            // needs a type; "1" and "2" pick the inbound and outbound labels, and any other value,
            // including an empty one, falls to the transfer label.
            switch (type) {
                case "1" :
                    doctype = "入库单";
                    break;
                case "2" :
                    doctype = "出库单";
                    break;
                default:
                    doctype = "调拨单";
                    break;
            }
            ((ViewHolder) holder).tvName.setText(String.format("%s%s",doctype, StringUtils.value(item.getNoteCode())));
            ((ViewHolder) holder).tvTime.setText(String.format("实际日期 %s",realBusinessDate));

            ((ViewHolder) holder).tvConsType.setText(this.getSpanable1("合计数量",StringUtils.value(item.getTotalQuantity())));
            ((ViewHolder) holder).tvConsUnit.setText(this.getSpanable2("合计金额","¥" + StringUtils.value(item.getTotalMoney())));

            // The listener is read at bind time, so one registered later only affects rows bound
            // afterwards; the lambda keeps the position from this bind.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v, position));
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cons_type)
        TextView tvConsType;
        @BindView(R.id.tv_cons_unit)
        TextView tvConsUnit;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 截取字符串日期
     */
    private String getTime(String dateString) {
        // Returns the text before the first T, or an empty string when dateString is null or holds
        // no T.
        String date = "";
        if (dateString != null) {
            if (dateString.contains("T")) {
                date = dateString.split("T")[0];
            }
        }
        return date;
    }

    private CharSequence getSpanable1(String str1,String str2) {
        int length = str1.length();
        // Pads the label with full-width spaces up to five characters so labels line up; a
        // four-character label, as passed here, gets one pad and longer labels get none.
        for (int i=0;i<5-length;i++) {
            str1 += "　";
        }
        String str = str1 + " " + str2;
        int end = str.length();
        SpannableString spannableString = new SpannableString(str);
        // With a five-character padded label and value 12, str is 8 long: the grey span covers 0
        // to 5 and the value spans cover 5 to 8, which includes the joining space.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")),0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), str1.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 1.0f为原始字体大小，2.0f表示原始字体大小的两倍
        spannableString.setSpan(new RelativeSizeSpan(1.3f), str1.length(), end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str1.length(), end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private CharSequence getSpanable2(String str1,String str2) {
        int length = str1.length();
        for (int i=0;i<5-length;i++) {
            str1 += "　";
        }
        String str = str1 + " " + str2;
        int end = str.length();
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")),0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only this colour sets getSpanable2 apart from getSpanable1; the caller prefixes the
        // value with ¥ before it arrives here.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), str1.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 1.0f为原始字体大小，2.0f表示原始字体大小的两倍
        spannableString.setSpan(new RelativeSizeSpan(1.3f), str1.length(), end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str1.length(), end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
