/*
 * Shows departments as an indented, selectable list: each row's name is shifted right by its
 * level, and rows whose enable flag is "1" show no check mark and ignore taps. The checked state
 * is kept on each RowsBean; setCheckList marks rows by department id and setCheckDepartment flips
 * one, both followed by a refresh that redraws the check icon. Taps on selectable rows are only
 * forwarded to the ItemClickListener.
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
import com.renroria.yunlong.bean.DepartBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 所属部门Adapter
 */
public class BelongDepartmentAdapter extends BaseRecyclerViewAdapter<DepartBean.RowsBean> {

    private Context mContext;
    private ItemClickListener listener;

    public BelongDepartmentAdapter(Context context) {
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
        // Each id is matched against StringUtils.value of the department id, and rows are only
        // ever set to checked; earlier checks are kept, unmatched ids are ignored, and a null list
        // only refreshes.
        if (checkList != null) {
            for (String departmentId : checkList) {
                for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
                    DepartBean.RowsBean rowsBean = getData().get(i);
                    if (departmentId.equals(StringUtils.value(rowsBean.getDepartmentId()))) {
                        rowsBean.setChecked(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 部门选中切换
     * @param position
     */
    public void setCheckDepartment(int position) {
        // position must index getData(); calling again with the same position undoes the flip.
        final DepartBean.RowsBean rowsBean = getData().get(position);
        if (rowsBean.isChecked()) {
            rowsBean.setChecked(false);
        } else {
            rowsBean.setChecked(true);
        }
        notifyMyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same item_belong_area layout as BelongPlaceAdapter, which is why both holders
        // bind the same ids.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;
        final DepartBean.RowsBean rowsBean = getData().get(position);
        holder.name.setText(rowsBean.getDepartmentName());

        // Both branches reset visibility and the click listener, so a recycled holder from a
        // disabled row does not stay hidden, and one from an enabled row does not stay clickable.
        if ("1".equals(StringUtils.value(rowsBean.getEnableFlag()))) {
            holder.checkStatus.setVisibility(View.GONE);
            holder.parent.setOnClickListener(null);
        } else {
            holder.checkStatus.setVisibility(View.VISIBLE);
            holder.parent.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.checkItem(rowsBean, position);
                }
            });
        }

        // 按层级缩进
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.name.getLayoutParams());
        // The left margin is 15dp per level, e.g. index 2 gives dp2px(30); the new params keep the
        // current width and height but set the other margins to 0.
        layoutParams.setMargins(DensityUtil.dp2px(15 * rowsBean.getIndex()), 0, 0, 0);
        holder.name.setLayoutParams(layoutParams);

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
        void checkItem(DepartBean.RowsBean rowsBean, int position);
    }
}
