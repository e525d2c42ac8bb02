/*
 * Lists places with a check mark per row, holding the selection on each RowsBean. setCheckList
 * marks rows whose location id appears in the given list, setCheckCompany flips a single row, and
 * onBindViewHolder turns that flag into the check icon. Tapping a row changes nothing here; it
 * only hands the row and its position to the ItemClickListener.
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
import com.renroria.yunlong.bean.BelongPlaceBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 所属地点Adapter
 */
public class BelongPlaceAdapter extends BaseRecyclerViewAdapter<BelongPlaceBean.RowsBean> {

    private Context mContext;
    private ItemClickListener listener;

    public BelongPlaceAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中的数据
     * @param checkList
     */
    public void setCheckList(List<String> checkList) {
        // This adds checks only: rows already checked stay checked, ids matching no location are
        // skipped, and a null list just triggers a full refresh. The row count is re-read on each
        // pass of the inner loop.
        if (checkList != null) {
            for (String locationId : checkList) {
                for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
                    BelongPlaceBean.RowsBean rowsBean = getData().get(i);
                    if (locationId.equals(StringUtils.value(rowsBean.getLocationId()))) {
                        rowsBean.setChecked(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 地点选中切换
     * @param position
     */
    public void setCheckCompany(int position) {
        // Toggles the location row at position, which must be a valid index into getData(), and
        // refreshes only that row.
        final BelongPlaceBean.RowsBean rowsBean = getData().get(position);
        if (rowsBean.isChecked()) {
            rowsBean.setChecked(false);
        } else {
            rowsBean.setChecked(true);
        }
        notifyMyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the root's layout_* attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;
        final BelongPlaceBean.RowsBean rowsBean = getData().get(position);
        holder.name.setText(rowsBean.getLocationName());

        // The listener field is read when the row is clicked, so setListener can come after
        // binding; the position passed is the one fixed at bind time.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.checkItem(rowsBean, position);
                }
            }
        });

        // Both branches set an icon, so reused holders show this row's state rather than that of
        // the last row bound.
        if (rowsBean.isChecked()) {
            holder.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            holder.checkStatus.setImageResource(R.mipmap.check03);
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

    public interface ItemClickListener {
        void checkItem(BelongPlaceBean.RowsBean rowsBean, int position);
    }
}
