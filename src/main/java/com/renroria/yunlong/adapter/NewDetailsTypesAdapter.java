/*
 * Shows property name/value pairs for an asset type, one row per PropertyListBean taken from the
 * inherited mList. The holder's fields are filled by ButterKnife in its constructor, using the
 * generated binding class. Binding only sets the two texts, and no click handling is attached.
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
import com.renroria.yunlong.bean.NewDetailsTypesBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class NewDetailsTypesAdapter extends BaseRecyclerViewAdapter<NewDetailsTypesBean.RowsBean.PropertyListBean> {

    public NewDetailsTypesAdapter(Context mContext) {
        super(mContext);

    }

    @Override
    public NewDetailsTypesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout parameters resolve
        // against the RecyclerView, which adds the view itself.
        View view = inflater.inflate(R.layout.item_new_details_types, parent,false);
        return new NewDetailsTypesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewDetailsTypesViewHolder serviceViewHolder = (NewDetailsTypesViewHolder) holder;

        NewDetailsTypesBean.RowsBean.PropertyListBean dataBean = mList.get(position);

        serviceViewHolder.tvKey.setText(dataBean.getNamea());
        serviceViewHolder.tvValue.setText(dataBean.getValuea());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class NewDetailsTypesViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields stay non-private because the generated binding class assigns them directly.
         */
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public NewDetailsTypesViewHolder(View itemView) {
            super(itemView);
            // Binding has to run here, before onBindViewHolder uses tvKey and tvValue, or those
            // fields would still be null.
            ButterKnife.bind(this, itemView);
        }

    }
}
