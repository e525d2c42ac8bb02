/*
 * Lists owner folders as rows and sends a tapped row to a listener, choosing the callback by mode.
 * The row text is the services directory name, with "--" in its place when it is empty. A row
 * whose id as a string equals serviceDeskCode is tinted, and every other row is white. With edit
 * mode on, the enter image shows and taps call ownerFloderEditClick; with it off, the image is
 * gone and taps call checkItem. Both setters refresh the whole list.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.renroria.yunlong.bean.OwnerFloderBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ChooseOwnerFloderAdapter extends BaseRecyclerViewAdapter<OwnerFloderBean.RowsBean> {

    private ItemClickListener listener;
    private Context mContext;
    /**
     * Must be set through setDefalutCheck before binding, since equals is called on it for every
     * row.
     */
    private String serviceDeskCode;
    private boolean editMode = false;

    public ChooseOwnerFloderAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDefalutCheck(String serviceDeskCode) {
        this.serviceDeskCode = serviceDeskCode;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ViewHolder holder = (ViewHolder) holders;

        final OwnerFloderBean.RowsBean rowsBean = getData().get(position);
        holder.name.setText(StringUtils.isEmpty(rowsBean.getServicesDirectoryName()) ? "--" : rowsBean.getServicesDirectoryName());
        // Matching goes through String.valueOf, so id 5 lights up only when the code is exactly
        // "5".
        if (serviceDeskCode.equals(String.valueOf(rowsBean.getId()))) {
            holder.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
        } else {
            holder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Visibility, image and listener are all reset per bind, since holders are reused across
        // rows.
        if (editMode) {
            holder.checkStatus.setVisibility(View.VISIBLE);
            holder.checkStatus.setImageResource(R.mipmap.enter);
            // The lambda holds this bind's rowsBean and position. It looks up the listener only
            // when tapped, so a missing listener just ignores the tap.
            holder.parent.setOnClickListener(v -> {
                if (ChooseOwnerFloderAdapter.this.listener != null) {
                    ChooseOwnerFloderAdapter.this.listener.ownerFloderEditClick(rowsBean, position);
                }
            });
        } else {
            holder.checkStatus.setVisibility(View.GONE);
            holder.parent.setOnClickListener(v -> {
                if (ChooseOwnerFloderAdapter.this.listener != null) {
                    ChooseOwnerFloderAdapter.this.listener.checkItem(rowsBean, position);
                }
            });
        }
    }

    /**
     * Receives the row's item with the position captured at bind time.
     */
    public interface ItemClickListener {
        void checkItem(OwnerFloderBean.RowsBean rowsBean, int position);

        void ownerFloderEditClick(OwnerFloderBean.RowsBean rowsBean, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.name)
        TextView name;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
