/*
 * Lists knowledge search results. Each row shows its tag content, an id/category line, a
 * review-status badge, and a view count with a small icon. Rows have no header, so the position
 * passed to the item-click listener is the list index. The layout's leader label is always hidden.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.KnowSearchBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

public class KnowSearchAdapter extends BaseRecyclerViewAdapter<KnowSearchBean.RowsBean> {

    public KnowSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public KnowSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_work_relate, parent, false);
        return new KnowSearchAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The bean is used without a null check, so getItem must return an item for every bound
        // position.
        KnowSearchBean.RowsBean bean = getItem(position);
        myHolder.tvTitleContent.setText(bean.getTagContent());

        // A knowledgeId of 0 leaves the id out, giving "/category"; id 12 with category "X" gives
        // "12/X".
        if (bean.getKnowledgeId() == 0) {
            myHolder.tvName.setText("/" + StringUtils.value(bean.getCategoryName()));
        } else {
            myHolder.tvName.setText(StringUtils.value(bean.getKnowledgeId()) + "/" + StringUtils.value(bean.getCategoryName()));
        }
        myHolder.tvLeader.setVisibility(View.GONE);

        // Review status "0" shows 发布 in green, "1" 待审核, "2" 审核不通过 and "3" 废止, each with its own
        // card colour.
        if ("0".equals(bean.getReviewStatus())) {
            myHolder.button.setText("发布");
            myHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_3bbe7c));

        } else if ("1".equals(bean.getReviewStatus())) {
            myHolder.button.setText("待审核");
            myHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("2".equals(bean.getReviewStatus())) {
            myHolder.button.setText("审核不通过");
            myHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e64545));
        } else if ("3".equals(bean.getReviewStatus())) {
            myHolder.button.setText("废止");
            myHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_b8bfcc));
        }

        // The time view is reused to show the view count, e.g. 37 shows as "37".
        myHolder.tvTime.setText(bean.getViewNum() + "");
        Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_work_watch);
        // setCompoundDrawables draws the icon at its own bounds, so they must be set first; here
        // they are 13 by 8 dp in pixels.
        drawableLeft.setBounds(0, 0, DensityUtils.dp2px(mContext, 13),
                DensityUtils.dp2px(mContext, 8));
        myHolder.tvTime.setCompoundDrawables(drawableLeft, null, null, null);
        // This gap is 10 raw pixels, not dp, so it does not scale with density.
        myHolder.tvTime.setCompoundDrawablePadding(10);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_leader)
        TextView tvLeader;

        @BindView(R.id.tv_title_content)
        TextView tvTitleContent;

        @BindView(R.id.button)
        TextView button;

        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
