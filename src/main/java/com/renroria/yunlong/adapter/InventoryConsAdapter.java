/*
 * Lists consumable inventory items in a RecyclerView, one row per ConsInventoryDetailItem from the
 * base adapter's data. onBindViewHolder fills name and code, builds two-tone label and value lines
 * through getSpanable, and loads the first attachment's image with Glide. When the base adapter's
 * item click listener is set, each row also forwards taps to it.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.bumptech.glide.request.RequestOptions;
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.consume.ConsInventoryDetailItem;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

public class InventoryConsAdapter extends BaseRecyclerViewAdapter<ConsInventoryDetailItem> {

    public InventoryConsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_inventory_cons_item,
                parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    /**
     * Its views are filled by ButterKnife.bind through
     * InventoryConsAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_cons_name)
        TextView tvConsName;
        @BindView(R.id.tv_cons_code)
        TextView tvConsCode;
        @BindView(R.id.tv_repo_name)
        TextView tvRepoName;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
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

    /**
     * Pads the label with full-width spaces up to 5 characters so the values line up across rows.
     * For example, "批次" gets 3 spaces and "仓库名称" gets one, while labels of 5 or more characters
     * get none. The padded label is colored #666666, and everything after it, including the
     * separating space and the value, is colored #333333. The 1.0 size span leaves the text size
     * unchanged.
     */
    private CharSequence getSpanable(String s1, String s2) {
        int l = s1.length();
        for (int i = 0; i < 5 - l; i++) {
            s1 += "　";
        }
        String wholeSrt = s1 + " " + s2;
        int wSrtlength = wholeSrt.length();
        SpannableString spannable = new SpannableString(wholeSrt);
        ForegroundColorSpan firstStrColor = new ForegroundColorSpan(Color.parseColor("#666666"));
        ForegroundColorSpan secondStrColor = new ForegroundColorSpan(Color.parseColor("#333333"));
        RelativeSizeSpan firstSpan = new RelativeSizeSpan(1.0f);
        spannable.setSpan(firstStrColor, 0, s1.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(secondStrColor, s1.length(), wSrtlength, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(firstSpan, 0, wSrtlength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder type is bound; any other holder is left untouched.
        if (holder instanceof ViewHolder) {
            ConsInventoryDetailItem item = getItem(position);
            final ViewHolder holderItem = (ViewHolder) holder;
            holderItem.tvConsName.setText(StringUtils.valueWithEnd(item.getMaterialName()));
            holderItem.tvConsCode.setText(StringUtils.valueWithEnd(item.getMaterialCode()));
            holderItem.tvRepoName.setText(getSpanable("仓库名称", StringUtils.valueWithEnd(item.getHouseName())));
            holderItem.tvTypeName.setText(getSpanable("分类名称", StringUtils.valueWithEnd(item.getTypeName())));
            holderItem.tvConsType.setText(getSpanable("规格型号", StringUtils.valueWithEnd(item.getSpecificationType())));
            holderItem.tvConsUnit.setText(getSpanable("计量单位", StringUtils.valueWithEnd(item.getDataName())));
            holderItem.tvConsPici.setText(getSpanable("批次", StringUtils.valueWithEnd(item.getBatchNo())));
            holderItem.tvConsPrice.setText(getSpanable("单价", "¥" + StringUtils.valueWithRegx(item.getPrice(), "0")));
            holderItem.tvConsCount.setText(getSpanable("应盘数量", StringUtils.valueWithEnd(item.getQuantity())));
            holderItem.tvConsMoney.setText(getSpanable("应盘金额", "¥" + StringUtils.valueWithRegx(item.getMoney(), "0")));

            // The image URL is OSS_FILE_URL followed by the first attachment's attachPath. With no
            // attachments, or a null first attachment, it is just the base URL.
            String picUrl = Api.$().OSS_FILE_URL +
                    (CollectionUtil.isNotEmpty(item.getAffixs()) ? (item.getAffixs().get(0) == null ? "" :
                            item.getAffixs().get(0).getAttachPath()) : "");
            RequestOptions options = GlideUtil.$().getRoundSquareOption();
            Glide.with(mContext).load(StringUtils.value(picUrl))
                    .apply(options)
                    .into(holderItem.ivHead);

            // A click listener is attached only when one is set, and it reports the position
            // captured at bind time.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v, position));
            }
        }
    }
}
