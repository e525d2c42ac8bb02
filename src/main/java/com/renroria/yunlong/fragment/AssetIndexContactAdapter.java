/*
 * Shows a list of assets in one of two row forms, chosen once per adapter: type 0 shows name and
 * code, and any other type shows the name only. onCreateViewHolder picks the layout from that
 * constructor value rather than from viewType, and onBindViewHolder picks its branch by the
 * holder's class, so the two must agree. Each row's edit button appears only while showEdit is on,
 * and it reports its row position to the base adapter's item click listener.
 */
package com.renroria.yunlong.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.AssetIndexContact;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

class AssetIndexContactAdapter extends BaseRecyclerViewAdapter<AssetIndexContact> {
    /**
     * Starts false, so rows bind with the edit button hidden until setShowEdit(true) is called.
     */
    private boolean showEdit = false;
    private int type;
    public AssetIndexContactAdapter(Context mContext,int type) {
        super(mContext);

        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row in this adapter uses the same layout, since viewType is ignored.
        if(type==0){
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_asset_contact, parent, false);
        return new AssetViewHolder(v);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_asset_type_contact, parent, false);
        return new AssetTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof AssetViewHolder){
            AssetViewHolder holder=(AssetViewHolder)viewHolder;
            holder.tvTitle.setText(StringUtils.valueWithEnd( getItem(position).getAssetName()));
            holder.tvValue.setText(StringUtils.valueWithEnd(getItem(position).getAssetCode()));
            if (showEdit) {
                holder.buttonBlue.setVisibility(View.VISIBLE);
                // The listener forwards the position this row was bound at, and does nothing if no
                // item click listener is set.
                holder.buttonBlue.setOnClickListener(view -> {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(view, position);
                    }
                });
            } else {
                holder.buttonBlue.setVisibility(View.GONE);
            }

        }else if(viewHolder instanceof AssetTypeViewHolder){
            AssetTypeViewHolder holder=(AssetTypeViewHolder)viewHolder;
            // Only the name is shown; this layout has no value view.
            holder.tvTitle.setText(StringUtils.valueWithEnd(getItem(position).getAssetName()));

            if (showEdit) {
                holder.buttonBlue.setVisibility(View.VISIBLE);
                holder.buttonBlue.setOnClickListener(view -> {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(view, position);
                    }
                });
            } else {
                holder.buttonBlue.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their button state until
     * the adapter rebinds them.
     */
    public void setShowEdit(boolean showEdit){
        this.showEdit=showEdit;
    }
    class AssetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.button_blue)
        TextView buttonBlue;

        AssetViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class AssetTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.button_blue)
        TextView buttonBlue;

        AssetTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
