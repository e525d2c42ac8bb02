/*
 * Shows departments as an indented flat list, with each row's left margin growing with its index
 * level. In edit mode every row shows an enter arrow, and a tap calls editClick. Otherwise the row
 * whose department id equals currentCheckId shows the checked image and the others show the
 * unchecked one. A tap then makes that row current, rebinds all rows and calls checkItem.
 * currentCheckId starts from the constructor and changes only through these taps.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.DepartBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

/**
 * 选择部门
 */

public class DepartmentSelectAdapter extends BaseRecyclerViewAdapter<DepartBean.RowsBean> {
    /**
     * Stays null until setListener is called; taps are then still handled but reported to no one.
     */
    private ItemClickListener listener;
    /**
     * The constructor always overwrites this default. If it passes null, no row matches, because
     * equals(null) is false.
     */
    private String currentCheckId="";
    /**
     * Chooses the branch in onBindViewHolder; false gives the selection mode.
     */
    private boolean editMode=false;

    public DepartmentSelectAdapter(Context context, String currentCheckId) {
        super(context);
        this.currentCheckId = currentCheckId;
    }

    /**
     * Only stores the flag; rows already on screen keep their old mode until they are rebound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_department_select, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int position = position1;
        DepartBean.RowsBean item = getItem(position);
        viewHolder.tvFunctionName.setText(item.getDepartmentName());

        // indent each level by 15dp
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Worked example: index 0 gives no margin, and index 2 gives dp2px(30), so each level
        // steps 15dp further right.
        layoutParams.setMargins(DensityUtils.dp2px(mContext,item.getIndex()*15),0,0,0);
        viewHolder.parent.setLayoutParams(layoutParams);

        // Edit mode shows the enter arrow whatever currentCheckId is, and the tap does not change
        // the selection.
        if (editMode){
            viewHolder.checkStatus.setVisibility(View.VISIBLE);
            viewHolder.checkStatus.setImageResource(R.mipmap.enter);
            viewHolder.checkStatus.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewHolder.itemView.setOnClickListener((view)->{
                if (listener!=null){
                    listener.editClick(item,position);
                }

            });
        }else {
            viewHolder.checkStatus.setVisibility(View.VISIBLE);
                // getDepartmentId() is the receiver of equals here, and currentCheckId is the
                // argument.
                if (item.getDepartmentId().equals(currentCheckId)){
                    viewHolder.checkStatus.setImageResource(R.mipmap.check02);

                }else {
                    viewHolder.checkStatus.setImageResource(R.mipmap.check03);
                }
                viewHolder.itemView.setOnClickListener((view) -> {
                    // The new id is stored and every row is rebound before the listener runs, so
                    // the old check clears and the tapped row shows checked.
                    this.currentCheckId = StringUtils.value(item.getDepartmentId());
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.checkItem(item, position);
                    }

                });
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFunctionName;
        LinearLayout parent;
        ImageView checkStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFunctionName = (TextView) itemView.findViewById(R.id.tv_function_name);
            parent = (LinearLayout) itemView.findViewById(R.id.item_function);
            checkStatus = (ImageView) itemView.findViewById(R.id.iv_function_checke);
        }
    }

    /**
     * checkItem fires only in selection mode and editClick only in edit mode; both get the row
     * item and its bound position.
     */
    public interface ItemClickListener {

        void checkItem(DepartBean.RowsBean item, int

                position);

        void editClick(DepartBean.RowsBean item, int

                position);
    }
}
