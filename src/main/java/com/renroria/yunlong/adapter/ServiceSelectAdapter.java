/*
 * Shows owner directory rows for picking one, and marks with a checked icon the row whose id
 * matches the directoryId given at construction. Rows are read from the base adapter's mList, and
 * taps go to its item click listener with the row position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.OwnerContentsBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 所属目录 选择
 */
public class ServiceSelectAdapter extends BaseRecyclerViewAdapter<OwnerContentsBean.Rows> {
    /**
     * Id of the directory already chosen; it is set only in the constructor, so a different
     * selection needs a new adapter.
     */
    private String directoryId;

    public ServiceSelectAdapter(Context activity,String directoryId) {
        super(activity);
        this.directoryId = directoryId;
    }
    @Override
    public OwnerContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_belongs, null);
        OwnerContentsViewHolder viewHolder = new OwnerContentsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OwnerContentsViewHolder ownerContentsViewHolder = (OwnerContentsViewHolder) holder;
        OwnerContentsBean.Rows rows = mList.get(position);
        if (!TextUtils.isEmpty(rows.getServicesDirectoryName())){
            ownerContentsViewHolder.tvTitle.setText(rows.getServicesDirectoryName());
        }
        // This is set after servicesDirectoryName, so detailName wins when both are non-empty.
        if (!TextUtils.isEmpty(rows.getDetailName())){
            ownerContentsViewHolder.tvTitle.setText(rows.getDetailName());
        }

        if (!TextUtils.isEmpty(directoryId)) {
            // Matches either the id turned into text or the detail id. For example, directoryId
            // "12" checks a row whose id is 12, and an empty or null directoryId leaves every row
            // unchecked.
            if (directoryId.equals(rows.getId()+"") || directoryId.equals(rows.getDetailId())){
                ownerContentsViewHolder.ivCheck.setImageResource(R.mipmap.check02);
            }else {
                ownerContentsViewHolder.ivCheck.setImageResource(R.mipmap.check03);
            }
        }else {
            ownerContentsViewHolder.ivCheck.setImageResource(R.mipmap.check03);
        }

        // The listener is set on each bind, so the callback gets this row's current position.
        ownerContentsViewHolder.itemView.setOnClickListener(view -> {
            mOnItemClickLitener.onItemClick(view, position);
        });
    }

    class OwnerContentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public OwnerContentsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
