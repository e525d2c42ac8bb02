/*
 * Shows a list of material details, one row per MaterialDetail, with name, code, five labelled
 * lines and a thumbnail. onCreateViewHolder inflates the row layout and the holder binds its
 * views. onBindViewHolder reads the item at the position and fills each view. Each labelled line
 * goes through getSpanable, which pads the label to a fixed width and colours label and value
 * differently so the values line up. The thumbnail URL is the OSS file base from Api joined with
 * the item's attachment path, loaded through Glide with the shared rounded-square option.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.MaterialDetail;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

/**
 * 功能描述: 材料信息列表
 */
public class ContainConsAdapter extends BaseRecyclerViewAdapter<MaterialDetail> {

    public ContainConsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the parent's layout params
        // apply while the RecyclerView adds the row itself.
        return new ContainConsAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cons_item, parent, false));
    }

    /**
     * 左边是灰色，右边是黑色
     */
    private CharSequence getSpanable(String prefix, String value) {
        // Pads the label with full-width spaces up to five characters so that labels of different
        // length take the same width. For example "批次" (2 chars) gets three pads and "分类名称" (4)
        // gets one; a label of five or more gets none.
        int length = prefix.length();
        for (int i = 0; i < (5 - length); i++) {
            prefix = prefix + "　";
        }
        // One ordinary space separates label and value, and it falls inside the darker span, since
        // that span starts at the padded prefix length.
        String result = prefix + " " + value;
        int resultLength = result.length();
        SpannableString spannableString = new SpannableString(result);
        // Grey covers the padded label from 0 to its length and the darker colour covers the rest.
        // For "批次" with value "A1" the split is at 5 in an 8-character string.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), prefix.length(), resultLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, resultLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof ViewHolder) {
            MaterialDetail material = getItem(position);
            ViewHolder holder = (ViewHolder) holder1;
            holder.tvConsName.setText(StringUtils.valueWithEnd(material.getMaterialName()));
            holder.tvConsCode.setText(StringUtils.valueWithEnd(material.getMaterialCode()));
            holder.tvConsType.setText(getSpanable("分类名称", StringUtils.valueWithEnd(material.getTypeName())));
            holder.tvConsUnit.setText(getSpanable("规格型号", StringUtils.valueWithEnd(material.getSpecificationType())));
            holder.tvConsPici.setText(getSpanable("批次", StringUtils.valueWithEnd(material.getBatchNo())));
            // The price is appended to the currency sign as is, while the other values pass
            // through StringUtils.valueWithEnd first.
            holder.tvConsPrice.setText(getSpanable("单价", "¥" + material.getPrice()));
            // The quantity is followed directly by the unit name, with no separator.
            holder.tvConsCount.setText(getSpanable("数量", StringUtils.valueWithEnd(material.getQuantity()) + StringUtils.value(material.getDataTypeName())));
            holder.tvConsMoney.setText(getSpanable("金额", "¥" + StringUtils.valueWithEnd(material.getMoney())));

            // With no attachment info or an empty path, only the base URL remains, so Glide is
            // still asked to load something for every row.
            String url = Api.$().OSS_FILE_URL
                    + ((material.getAffixInfo() != null && StringUtils.isNotEmpty(material.getAffixInfo().getAttachPath())) ? material.getAffixInfo().getAttachPath() : "");
            url = StringUtils.value(url);
            Glide.with(mContext).load(url).apply(GlideUtil.$().getRoundSquareOption())
                    .into(holder.ivHead);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_cons_name)
        TextView tvConsName;
        @BindView(R.id.tv_cons_code)
        TextView tvConsCode;
        @BindView(R.id.tv_cons_type)
        TextView tvConsType;
        @BindView(R.id.tv_cons_unit)
        TextView tvConsUnit;
        @BindView(R.id.tv_cons_pici)
        TextView tvConsPici;
        @BindView(R.id.tv_cons_price)
        TextView tvConsPrice;
        @BindView(R.id.tv_cons_count)
        TextView tvConsCount;
        @BindView(R.id.tv_cons_money)
        TextView tvConsMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
