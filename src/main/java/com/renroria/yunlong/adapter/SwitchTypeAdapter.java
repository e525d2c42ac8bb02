/*
 * Lists TypeChart entries as single-choice rows. Each row shows the type name and a check icon,
 * and the icon is picked by comparing the entry's type code with the code given to setCheck.
 * Tapping a row hands the entry and its position to the registered ItemClickListener. setCheck
 * stores the selected code and redraws all rows, so only rows whose code matches show the checked
 * image.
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
import com.renroria.yunlong.bean.TypeChart;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 选择分类
 *
 */
public class SwitchTypeAdapter extends BaseRecyclerViewAdapter<TypeChart> {

    private String checkCode;
    private ItemClickListener listener;
    private Context mContext;

    public SwitchTypeAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public interface ItemClickListener {
        void checkItem(TypeChart item, int position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Call this with a non-null code before rows are bound, because onBindViewHolder calls equals
     * on it. notifyDataSetChanged rebinds all rows, so the old check mark is replaced.
     */
    public void setCheck(String checkCode) {
        this.checkCode = checkCode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the root of item_belong_area are not
        // applied; RecyclerView supplies default layout params instead.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TypeChart typeChart = getData().get(position);
        viewHolder.name.setText(typeChart.getTypeName());
        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, taps do nothing.
                if (null != listener){
                    listener.checkItem(typeChart, position);
                }
            }
        });
        if (checkCode.equals(typeChart.getTypeCode())) {
            viewHolder.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            viewHolder.checkStatus.setImageResource(R.mipmap.check03);
        }
    }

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
