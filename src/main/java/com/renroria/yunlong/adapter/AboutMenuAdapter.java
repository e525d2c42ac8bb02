/*
 * Shows a list of AboutMenu entries as rows with an icon and a title, using the item_object_info
 * layout. onCreateViewHolder inflates a row and binds its views into ViewHolder. onBindViewHolder
 * fills those views from the item at that position and passes taps on the row to the base
 * adapter's item click listener, if one is set.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.AboutMenu;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class AboutMenuAdapter extends BaseRecyclerViewAdapter<AboutMenu>
{

    public AboutMenuAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's layout params from the
        // RecyclerView without adding the row to it; RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_object_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder){
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.itemText.setText(getItem(position).getTitle());
            viewHolder.itemIcon.setImageResource(getItem(position).getImages());
            // This list never shows the trailing option icon.
            viewHolder.ivOpt.setVisibility(View.GONE);

            // Each bind installs a new listener, so a recycled row reports the position it was
            // last bound to.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, position);
                }
            });
        }
    }


    /**
     * Holds the four row views, found by id when the holder is built, so they can be reused across
     * binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_icon)
        ImageView itemIcon;
        @BindView(R.id.iv_opt)
        ImageView ivOpt;
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
