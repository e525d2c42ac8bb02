/*
 * Shows CustomerAssetBean.RowsBean rows as checkable entries, each with a name and a check icon
 * that follows the row's checked flag. Checked state lives on the row objects themselves.
 * setCheckList marks rows whose ids appear in a list, setCheckCompany flips one row, and each then
 * redraws. A tap is only reported to the ItemClickListener from setListener and changes no state
 * here, so a row toggles only when the caller calls setCheckCompany.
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
import com.renroria.yunlong.bean.CustomerAssetBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CustomerAssetAdapter extends BaseRecyclerViewAdapter<CustomerAssetBean.RowsBean> {

    private Context mContext;
    private ItemClickListener listener;

    public CustomerAssetAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void checkItem(CustomerAssetBean.RowsBean b, int position);
    }

    /**
     * Only ever sets flags to true, so rows checked earlier stay checked. Each id is compared with
     * the row id's string form from StringUtils.value: for a list ["7"], the row whose id gives
     * "7" is checked. A null list marks nothing but still refreshes the whole list.
     */
    public void setCheckList(List<String> checkList) {
        if (checkList != null) {
            for (int j = 0; j < checkList.size(); j++) {
                for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
                    CustomerAssetBean.RowsBean b = getData().get(i);
                    if (checkList.get(j).equals(StringUtils.value(b.getId()))) {
                        b.setChecked(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into getData(). Only that one item is redrawn, through
     * notifyMyItemChanged.
     */
    public void setCheckCompany(int position) {
        CustomerAssetBean.RowsBean b = getData().get(position);
        if (b.isChecked()) {
            b.setChecked(false);
        } else {
            b.setChecked(true);
        }
        notifyMyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false);

        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        CustomerAssetBean.RowsBean rows = getData().get(position);

        holder.name.setText(rows.getExtendValue());

        // The listener field is read at click time, so one set after binding still gets clicks.
        // The position passed is the one captured at bind time.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.checkItem(rows, position);
                }
            }
        });

        // Both branches set an image because holders are reused. Without one of them, a row could
        // show the check icon left over from another row.
        if (rows.isChecked()) {
            holder.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            holder.checkStatus.setImageResource(R.mipmap.check03);
        }

    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which requires all
     * three ids in the item layout.
     */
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
}
