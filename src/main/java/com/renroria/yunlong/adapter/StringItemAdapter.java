/*
 * Lists StringItem rows by name and marks with the checked image the one whose type equals the
 * checkId given at construction. A tap also shows the checked image on the tapped row, then
 * reports the position to the item-click listener set on the base adapter.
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
import com.renroria.yunlong.bean.StringItem;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * item列表字符串适配器
 */
public class StringItemAdapter extends BaseRecyclerViewAdapter<StringItem> {

    private String checkId;

    public StringItemAdapter(Context context, String checkId) {
        super(context);
        this.checkId = StringUtils.value(checkId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).name.setText(StringUtils.value(getItem(position).getName()));
            // The match is on the item's type, not its name: with checkId "2", only rows whose
            // getType() gives "2" show check02.
            if (checkId.equals(StringUtils.value(getItem(position).getType()))) {
                ((ViewHolder) holder).checkStatus.setImageResource(R.mipmap.check02);
            } else {
                ((ViewHolder) holder).checkStatus.setImageResource(R.mipmap.check03);
            }
            // Without a listener no click handler is set here, so a recycled holder can keep one
            // set by an earlier bind.
            if (mOnItemClickLitener != null) {
                // The tap changes only this row's image. checkId stays the same, so other rows
                // keep their check, and any rebind redraws every row from checkId.
                holder.itemView.setOnClickListener(view -> {
                    ((ViewHolder) holder).checkStatus.setImageResource(R.mipmap.check02);
                    mOnItemClickLitener.onItemClick(view, position);
                });
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.check_status)
        ImageView checkStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
