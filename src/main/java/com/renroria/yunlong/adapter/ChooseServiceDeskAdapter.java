/*
 * Shows service desks as a single-choice list in which each row has the desk name and a check
 * icon, and hands a row tap to an ItemClickListener with the desk and its position. The adapter
 * never changes the selection itself. The caller passes the chosen desk code to setDefalutCheck,
 * which rebinds every row. setDefalutCheck has to run before rows are bound, because
 * onBindViewHolder calls equals on serviceDeskCode.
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
import com.renroria.yunlong.bean.ServiceDesk;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 主要功能：选服务台
 */

public class ChooseServiceDeskAdapter extends BaseRecyclerViewAdapter<ServiceDesk> {

    private Context mContext;
    private String serviceDeskCode;

    public ChooseServiceDeskAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    private ChooseServiceDeskAdapter.ItemClickListener listener;

    public void setListener(ChooseServiceDeskAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDefalutCheck(String serviceDeskCode) {
        this.serviceDeskCode = serviceDeskCode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the shared item_belong_area row layout, which ChooseWorkTypeAdapter also uses,
        // without attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false);
        RecyclerView.ViewHolder holder = new ChooseServiceDeskAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChooseServiceDeskAdapter.ViewHolder viewHolder = (ChooseServiceDeskAdapter.ViewHolder) holder;
        final ServiceDesk rows = getData().get(position);
        // When StringUtils reports the name as empty, the row shows "--" in its place.
        viewHolder.name.setText(StringUtils.isEmpty(rows.getDeskName()) ? "--" : rows.getDeskName());
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps, and a tap with no listener does nothing.
        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.checkItem(rows, position);
                }
            }
        });
        // The code is compared as text. For example, serviceDeskCode "12" and getDeskCode() 12
        // give "12" equals "12", so that row gets check02. Both branches set an icon, so a
        // recycled row never keeps an earlier check.
        if (serviceDeskCode.equals(String.valueOf(rows.getDeskCode()))) {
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
     * Receives the tapped desk together with the adapter position that was captured when its row
     * was bound.
     */
    public interface ItemClickListener {
            void checkItem(ServiceDesk checkedServiceDesk, int position);
        }
}
