/*
 * Lists function groups in two modes switched by setEditMode. In edit mode each row shows the
 * enter image and taps go to editClick. Otherwise each row shows a check state read from the
 * static ChooseFunctionGroupActivity.groupMap, and taps go to checkItem. setEditMode and refresh
 * both redraw every row. The adapter never writes groupMap, so after a listener changes it, the
 * list must be redrawn for the marks to change.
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
import com.renroria.yunlong.activity.news.ChooseFunctionGroupActivity;
import com.renroria.yunlong.bean.GroupChooseBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.List;

public class SelectGroupAdapter extends RecyclerView.Adapter<SelectGroupAdapter.ViewHolder> {
    private List<GroupChooseBean.RowsBean> mList;
    /**
     * Starts false, so rows first appear in check mode.
     */
    private boolean editMode = false;

    private Context mContext;
    public SelectGroupListenter listener;

    public SelectGroupAdapter(Context context) {
        this.mContext = context;
    }

    public void setListenter(SelectGroupListenter listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void refresh(List<GroupChooseBean.RowsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 判断此功能组是否已被选中
     *
     * @param extPartNum 功能组 id
     * @return 已选中返回 true
     */
    private boolean hasGroup(String extPartNum) {
        // While the map is null, every group reads as unchosen.
        if (ChooseFunctionGroupActivity.groupMap == null) {
            return false;
        }
        // Chosen only when the mapped value, after StringUtils.value, has non-zero length; a value
        // of "" means not chosen.
        return StringUtils.value(ChooseFunctionGroupActivity.groupMap
                .get(extPartNum)).length() == 0 ? false : true;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_function_group_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String name = StringUtils.value(mList.get(position).getUserGroupName());
        // The user group id as text is the key looked up in groupMap.
        String id =  String.valueOf(mList.get(position).getUserGroupId());
        holder.name.setText(name);
        if (editMode) {
            //编辑模式
            holder.checkStatus.setVisibility(View.VISIBLE);
            holder.checkStatus.setImageResource(R.mipmap.enter);
            // Both modes replace the row's click handler, so a recycled holder never keeps the
            // other mode's callback; with no listener set, taps do nothing.
            holder.parent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.editClick(mList.get(position), position);
                }
            });
        } else {
            holder.checkStatus.setVisibility(View.VISIBLE);
            // The image is set in both branches, so a recycled holder drops the previous row's
            // mark.
            if (hasGroup(id)) {
                holder.checkStatus.setImageResource(R.mipmap.check02);
            } else {
                holder.checkStatus.setImageResource(R.mipmap.check03);
            }

            holder.parent.setOnClickListener(v -> {
                if (listener != null) {
                    // The item is fetched at tap time from the list, using the position captured
                    // at bind.
                    listener.checkItem(mList.get(position), position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getCount(mList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.check_status)
        ImageView checkStatus;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * checkItem fires in check mode and editClick in edit mode; both receive the row and its
     * position.
     */
    public interface SelectGroupListenter {
        void checkItem(GroupChooseBean.RowsBean bean, int position);

        void editClick(GroupChooseBean.RowsBean bean, int position);
    }
}
