/*
 * Shows work-order types as a single-choice list in which each row has the type name and a check
 * icon, and hands a row tap to an ItemClickListener with the type and its position. The adapter
 * never changes the selection itself. The caller passes the chosen id to setDefalutCheck, which
 * rebinds every row. setDefalutCheck has to run before rows are bound, because onBindViewHolder
 * calls equals on workTypeId.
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
import com.renroria.yunlong.bean.WorkType;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 主要功能：选择工单类别
 */

public class ChooseWorkTypeAdapter extends BaseRecyclerViewAdapter<WorkType> {

    private Context mContext;
    private String workTypeId;

    public ChooseWorkTypeAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    private ChooseWorkTypeAdapter.ItemClickListener listener;

    public void setListener(ChooseWorkTypeAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDefalutCheck(String workTypeId) {
        this.workTypeId = workTypeId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same item_belong_area row layout that ChooseServiceDeskAdapter uses,
        // without attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false);
        RecyclerView.ViewHolder holder = new ChooseWorkTypeAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChooseWorkTypeAdapter.ViewHolder viewHolder = (ChooseWorkTypeAdapter.ViewHolder) holder;
        final WorkType rows = getData().get(position);
        // When StringUtils reports the type name as empty, the row shows "--" in its place.
        viewHolder.name.setText(StringUtils.isEmpty(rows.getmTypeName()) ? "--" : rows.getmTypeName());
        // The listener field is read at tap time, so a listener set later still receives taps, and
        // a tap with no listener does nothing.
        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.checkItem(rows, position);
                }
            }
        });
        // The id is compared as text. For example, workTypeId "3" and getmId() 3 give "3", so that
        // row shows check02 and all other rows show check03, which also resets recycled rows.
        if (workTypeId.equals(String.valueOf(rows.getmId()))) {
            viewHolder.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            viewHolder.checkStatus.setImageResource(R.mipmap.check03);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped work type together with the adapter position that was captured when its
     * row was bound.
     */
    public interface ItemClickListener {
        void checkItem(WorkType workType, int position);
    }
}
