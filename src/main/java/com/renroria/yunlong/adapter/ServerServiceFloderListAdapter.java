/*
 * Lists service directory rows as single lines of text on top of BaseRecyclerViewAdapter, which
 * supplies the inflater, getItem and the item click listener used here. A tap on a row is passed
 * on with that row's position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ServerChooseServiceFloderBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ServerServiceFloderListAdapter extends BaseRecyclerViewAdapter<ServerChooseServiceFloderBean.RowsBean> {
    public ServerServiceFloderListAdapter(Context activity) {
        super(activity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PHoloder(inflater.inflate(R.layout.item_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PHoloder pHoloder = (PHoloder) holder;
        ServerChooseServiceFloderBean.RowsBean bean = getItem(position);
        // Both names go into the same TextView; when both are non-empty, servicesDirectoryName
        // wins because it is set second.
        if (!TextUtils.isEmpty(bean.getDetailName())){
            pHoloder.tv.setText(bean.getDetailName());
        }
        if (!TextUtils.isEmpty(bean.getServicesDirectoryName())){
            pHoloder.tv.setText(bean.getServicesDirectoryName());
        }

        pHoloder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the listener is set again on each
                // bind, so recycled rows report their current position.
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    class PHoloder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        /**
         * ButterKnife.bind fills tv from the inflated row before any bind call uses it.
         */
        public PHoloder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
