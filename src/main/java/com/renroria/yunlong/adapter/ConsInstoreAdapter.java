/*
 * Lists stock items in a RecyclerView. Each row shows material name and code, then labelled detail
 * lines for warehouse, category, quantity, money, specification, unit, limits and batch. It also
 * shows the first attachment's image in a rounded square. getSpanable builds each labelled line
 * with the label padded and colored apart from the value. Row taps are forwarded to the base
 * adapter's listener if one was set at bind time.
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
import com.renroria.yunlong.bean.ConsInstoreItem;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

public class ConsInstoreAdapter extends BaseRecyclerViewAdapter<ConsInstoreItem> {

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
        @BindView(R.id.tv_instore_num)
        TextView tvInstoreNum;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_upper)
        TextView tvUpper;
        @BindView(R.id.tv_lower)
        TextView tvLower;
        @BindView(R.id.tv_pici)
        TextView tvPici;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ConsInstoreAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_instore_cons, parent, false);
        ConsInstoreAdapter.ViewHolder viewHolder = new ConsInstoreAdapter.ViewHolder(view);
        return viewHolder;
    }

    // 标题用全角空格补齐到 5 个字符，标题与内容分别着色
    private CharSequence getSpanable(String head, String tail) {
        // Every label is padded to the same width so that values line up across lines.
        final int headTitleSize = 5;
        int headLen = head.length();
        // "金额" has 2 characters, so 3 full-width spaces are added to reach 5. Four-character
        // labels get one space. A label of 5 or more characters makes the bound zero or negative
        // and gets none.
        for (int i = 0; i < (headTitleSize - headLen); i++) {
            head += "　";
        }
        // The half-width space goes after the padding. For "金额" and "12.5" the text is 金额 plus
        // three full-width spaces, then a space, then 12.5, which is 10 characters in all.
        String content = head + " " + tail;
        int length = content.length();
        SpannableString span = new SpannableString(content);
        // The label part [0,5) is light grey, and [5,length) is darker, which covers the separator
        // space and the value.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), head.length(), length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A scale of 1.0 leaves the text size unchanged.
        span.setSpan(new RelativeSizeSpan(1.0f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding is skipped for any holder that is not this adapter's own ViewHolder.
        if (holder instanceof ViewHolder) {
            ConsInstoreItem item = getItem(position);

            ((ViewHolder) holder).tvConsName.setText(StringUtils.valueWithEnd(item.getMaterialName()));
            ((ViewHolder) holder).tvConsCode.setText(StringUtils.valueWithEnd(item.getMaterialCode()));
            ((ViewHolder) holder).tvRepoName.setText(getSpanable("仓库名称", StringUtils.valueWithEnd(item.getHouseName())));
            ((ViewHolder) holder).tvTypeName.setText(getSpanable("分类名称", String.valueOf(item.getTypeName())));
            ((ViewHolder) holder).tvInstoreNum.setText(getSpanable("库存数量", String.valueOf(item.getQuantity())));
            ((ViewHolder) holder).tvMoney.setText(getSpanable("金额", String.valueOf(item.getMoney())));
            ((ViewHolder) holder).tvGuige.setText(getSpanable("规格型号", StringUtils.valueWithEnd(item.getSpecificationType())));
            ((ViewHolder) holder).tvUnit.setText(getSpanable("计量单位", StringUtils.valueWithEnd(item.getDataName())));
            ((ViewHolder) holder).tvUpper.setText(getSpanable("库存上限", StringUtils.valueWithEnd(item.getUpperLimit())));
            ((ViewHolder) holder).tvLower.setText(getSpanable("库存下限", StringUtils.valueWithEnd(item.getLowerLimit())));
            ((ViewHolder) holder).tvPici.setText(getSpanable("批次", StringUtils.valueWithEnd(item.getBatchNo())));

            // The path stays empty when there are no attachments or the first one is null. In that
            // case the URL below is only the file base URL.
            String attachPath = "";
            if (CollectionUtil.isNotEmpty(item.getAffixs()) && item.getAffixs().get(0) != null){
                attachPath = item.getAffixs().get(0).getAttachPath();
            }

            String  imgUrl = StringUtils.value(Api.$().OSS_FILE_URL + attachPath);
            Glide.with(mContext).load(imgUrl).apply(GlideUtil.$().getRoundSquareOption()).into(((ViewHolder) holder).ivHead);

            // The click handler is attached only if a listener exists at bind time. Rows bound
            // earlier get a handler only when they are bound again.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
            }
        }
    }
}
