/*
 * Lists consumable stock items on top of `BaseRecyclerViewAdapter`, which supplies the context,
 * `getItem` and the item click listener. Each row shows the item's name and code, an enabled or
 * disabled status, and four labelled attributes. The attribute lines are built by `getSpanable`,
 * which aligns labels and colours label and value apart. A thumbnail is loaded with Glide from the
 * first attachment path joined to the OSS base URL. Tapping a row passes its view and position to
 * the base class's click listener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.consume.ConsumeItem;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

/**
 * 库存查询
 */
public class ManageConsStockAdapter extends BaseRecyclerViewAdapter<ConsumeItem> {

    public ManageConsStockAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_cons, parent, false);
        return new ManageConsStockAdapter.ViewHolder(view);
    }

    /**
     * Pads the label with full-width spaces to five characters so values line up across rows.
     * "规格型号" has length 4 and gets one space. Then a normal space and the value are appended. The
     * label and its padding are grey `#666666`, and the space plus value are `#333333`. The 1.0
     * size span leaves the size unchanged. Labels of five or more characters get no padding.
     */
    private CharSequence getSpanable(String content, String value) {
        int maxLength = 5;
        int length = content.length();
        for (int j = 0; j < maxLength - length; j++) {
            content += "\u3000";//全角空格
        }
        String text = content + " " + value;
        int endPosition = text.length();
        SpannableString spanableInfo = new SpannableString(text);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), content.length(), endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new RelativeSizeSpan(1.0f), 0, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this adapter's own holder type is filled; any other holder is left as is.
        if (holder instanceof ViewHolder) {
            // Text fields use `StringUtils.valueWithEnd`. Status reads 禁用 only when the state is
            // exactly "1" and 启用 for anything else.
            ConsumeItem item = getItem(position);

            ((ViewHolder) holder).tvConsName.setText(StringUtils.valueWithEnd(item.getMaterialName()));
            ((ViewHolder) holder).tvConsCode.setText(StringUtils.valueWithEnd(item.getMaterialCode()));

            ((ViewHolder) holder).tvConsType.setText(getSpanable("规格型号", StringUtils.valueWithEnd(item.getSpecificationType())));


            ((ViewHolder) holder).tvConsUnit.setText(getSpanable("计量单位", StringUtils.valueWithEnd(item.getDataName())));


            ((ViewHolder) holder).tvConsTypeName.setText(getSpanable("分类名称", StringUtils.valueWithEnd(item.getTypeName())));


            ((ViewHolder) holder).tvConsUper.setText(getSpanable("库存上限", StringUtils.valueWithEnd(item.getUpperLimit())));

            ((ViewHolder) holder).tvConsLower.setText(getSpanable("库存下限", StringUtils.valueWithEnd(item.getLowerLimit())));

            ((ViewHolder) holder).tvConsStatus.setText("1".equals(StringUtils.valueWithEnd(item.getState())) ? "禁用" : "启用");

            // With no attachments, the URL is the OSS base URL alone.
            String url = StringUtils.value(Api.$().OSS_FILE_URL +
                    (CollectionUtil.isNotEmpty(item.getAffixs()) ? item.getAffixs().get(0).getAttachPath() : ""));
            // The round-square option from `GlideUtil` sets the thumbnail's shape.
            Glide.with(mContext).load(url).apply(GlideUtil.$().getRoundSquareOption()).into(((ViewHolder) holder).ivHead);
            // The base class's `mOnItemClickLitener` is called directly, so it must be set before
            // rows are tapped. `position` is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(view, position));
        }
    }

    /**
     * Row holder whose package-private fields are filled by `ButterKnife.bind` through
     * `ManageConsStockAdapter$ViewHolder_ViewBinding`.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_cons_name)
        TextView tvConsName;
        @BindView(R.id.tv_cons_code)
        TextView tvConsCode;
        @BindView(R.id.tv_cons_status)
        TextView tvConsStatus;
        @BindView(R.id.tv_cons_type)
        TextView tvConsType;
        @BindView(R.id.tv_cons_unit)
        TextView tvConsUnit;
        @BindView(R.id.tv_cons_type_name)
        TextView tvConsTypeName;

        @BindView(R.id.tv_cons_uper)
        TextView tvConsUper;

        @BindView(R.id.tv_cons_lower)
        TextView tvConsLower;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
