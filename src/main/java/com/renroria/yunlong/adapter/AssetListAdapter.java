/*
 * Shows Asset entries as an indented tree of rows. Each row shows a triangle icon for whether it
 * has children and the entry's text. The depth index from 1 to 3 sets the icon's left margin. Only
 * taps on the text reach ItemClickListener, which receives the Asset itself.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.Asset;
import com.renroria.yunlong.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

public class AssetListAdapter extends BaseRecyclerViewAdapter<Asset> {
    /**
     * This is the context used for inflating rows. The dp margins below use the base adapter's
     * mContext instead.
     */
    private Context context;

    private ItemClickListener listener;

    public AssetListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_asset, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AssetListAdapter.ViewHolder viewHolder = (AssetListAdapter.ViewHolder) holder;
        final Asset option = getItem(position);
        RelativeLayout.LayoutParams layoutParams;
        // Items with children show tridown at 7dp wide by 4dp high. Leaf items show triup with the
        // sizes swapped, 4dp wide by 7dp high.
        if (CollectionUtil.getCount(option.getmChildren()) > 0) {
            viewHolder.ivIcon.setImageResource(R.mipmap.tridown);
            // The cast requires the icon's parent in item_asset to be a RelativeLayout; with any
            // other parent it throws ClassCastException.
            layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivIcon.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(4);
            layoutParams.width = DensityUtil.dp2px(7);
            viewHolder.ivIcon.setLayoutParams(layoutParams);
        } else {
            viewHolder.ivIcon.setImageResource(R.mipmap.triup);
            layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivIcon.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(7);
            layoutParams.width = DensityUtil.dp2px(4);
            viewHolder.ivIcon.setLayoutParams(layoutParams);
        }
        //  第一级别
        if (option.getIndex() == 1) {
            // The left margin is 0 at level 1, 30dp at level 2 and 60dp at level 3. An index
            // outside 1 to 3 keeps whatever margin the recycled params already hold.
            layoutParams.setMargins(0, 0, 0, 0);
            viewHolder.ivIcon.setLayoutParams(layoutParams);
        } else if (option.getIndex() == 2) {
            //  第二级别
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 30), 0, 0, 0);
            viewHolder.ivIcon.setLayoutParams(layoutParams);
        } else if (option.getIndex() == 3) {
            //  第三级别
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 60), 0, 0, 0);
            viewHolder.ivIcon.setLayoutParams(layoutParams);
        }
        viewHolder.tvItemAsset.setText(option.getmText());

        // Only the text view handles taps, and the listener receives the Asset, not a position.
        viewHolder.tvItemAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(option);
                }
            }
        });

    }


    /**
     * Holds the icon and text views found by id when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView ivIcon;
        @BindView(R.id.tv_item_asset)
        TextView tvItemAsset;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped Asset.
     */
    public interface ItemClickListener {
        void onItemClick(Asset option);
    }
}
