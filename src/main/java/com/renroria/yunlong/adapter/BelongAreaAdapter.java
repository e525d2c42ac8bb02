/*
 * Shows area rows, each with a name and a check icon. The checked flag is stored on each RowsBean,
 * not in a separate list. setCheckList pre-checks rows by area code, setCheckCompany flips one
 * row, and onBindViewHolder draws the icon from the flag. Taps on a row are passed to
 * ItemClickListener with the bean and position.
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
import com.renroria.yunlong.bean.BelongAreaBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.List;

public class BelongAreaAdapter extends BaseRecyclerViewAdapter<BelongAreaBean.RowsBean> {
    private Context mContext;

    private ItemClickListener listener;


    public BelongAreaAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 默认选中
     */
    public void setCheckList(List<String> list) {
        // Checks every row whose area code equals one of the keys, comparing each key with each
        // row. Rows that are already checked stay checked, because nothing is unchecked here. A
        // null list changes nothing, but the list is still redrawn. For example, keys [A1] with
        // rows A1 and B2 check only the first row.
        if (list != null) {
            for (String key : list) {
                for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
                    final BelongAreaBean.RowsBean rowsBean = getData().get(i);
                    if (key.equals(StringUtils.value(rowsBean.getAreaCode()))){
                        rowsBean.setChecked(true);
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    /**
     * 点击选中
     */
    public void setCheckCompany(int index) {
        // Flips the checked flag of the row at index and redraws only that row. The index must be
        // within the data, or get throws.
        final BelongAreaBean.RowsBean rowsBean = getData().get(index);
        if (rowsBean.isChecked()){
            rowsBean.setChecked(false);
        }else {
            rowsBean.setChecked(true);
        }
        notifyMyItemChanged(index);
    }


    /**
     * Receives the tapped bean and its bind-time position. Tapping does not change the checked
     * flag by itself.
     */
    public interface ItemClickListener {
        void checkItem(BelongAreaBean.RowsBean rowsBean, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout_* attributes are not applied.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final BelongAreaBean.RowsBean rowsBean = getData().get(position);
        viewHolder.name.setText(rowsBean.getAreaName());
        // Only the parent layout handles taps, and a new listener is installed on each bind.
        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.checkItem(rowsBean, position);
                }
            }
        });

        // Both branches set the icon, so a recycled row always shows its own bean's state.
        if (rowsBean.isChecked()) {
            viewHolder.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            viewHolder.checkStatus.setImageResource(R.mipmap.check03);
        }
    }


    /**
     * Holds the name, check icon and parent layout found by id when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
