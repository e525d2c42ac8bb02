/*
 * Shows a flat list with one text line per OwnerChooseServiceFloderBean.RowsBean, each showing its
 * service directory name. The class relies on members taken from BaseRecyclerViewAdapter: inflater
 * to build rows, getItem to fetch data, and mOnItemClickLitener to receive taps. Each row reports
 * its adapter position through that listener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.OwnerChooseServiceFloderBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class OwnerServiceFloderListAdapter extends BaseRecyclerViewAdapter<OwnerChooseServiceFloderBean.RowsBean> {
    public OwnerServiceFloderListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_text layout, so viewType is not used.
        return new PHoloder(inflater.inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PHoloder holoder = (PHoloder) holder;
        //设置内容
        final OwnerChooseServiceFloderBean.RowsBean item = getItem(position);
        // A null item leaves the text as it is, but the row still gets a click listener.
        if (item != null) {
            holoder.tv.setText(item.getServicesDirectoryName());
        }

        // The position captured at bind time is the one passed to the listener.
        holoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    /**
     * Holds the single text view, bound by ButterKnife in the constructor.
     */
    class PHoloder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public PHoloder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
