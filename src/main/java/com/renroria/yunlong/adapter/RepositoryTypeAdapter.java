/*
 * Shows data-dictionary entries as a multi-select list, with checkParams holding the selected
 * items. setDefCheckParams preselects entries from a comma-separated id string once the list data
 * is loaded, and setCheck toggles one entry by position. onBindViewHolder draws each row's check
 * icon from membership in checkParams. getCheckParams returns that same list object to the caller.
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
import com.renroria.yunlong.bean.DataDictionary;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class RepositoryTypeAdapter extends BaseRecyclerViewAdapter<DataDictionary> {

    /**
     * Holds the selected entries and is matched with contains and remove, so membership follows
     * DataDictionary.equals; it stays null until a selection method first runs.
     */
    private ArrayList<DataDictionary> checkParams;

    public RepositoryTypeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Ids are matched only against items already in the adapter, so a call made before the data is
     * set selects nothing. For example, "3,7" splits into "3" and "7", and each is compared with
     * every item's dataId. The method only adds and never clears, so a repeated call, or an id
     * repeated in the string, adds the same entry again.
     */
    public void setDefCheckParams(String value) {
        if (checkParams == null) {
            checkParams = new ArrayList<>();
        }

        if (StringUtils.isNotEmpty(value)) {
            if (value.contains(",")) {
                String[] values = value.split(",");
                for (int i = 0; i < values.length; i++) {
                    for (int j = 0; j < getItemCount(); j++) {
                        if (values[i].equals(getItem(j).getDataId())) {
                            checkParams.add(getItem(j));
                        }
                    }
                }
            } else {
                for (int j = 0; j < getItemCount(); j++) {
                    if (value.equals(getItem(j).getDataId())) {
                        checkParams.add(getItem(j));
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public ArrayList<DataDictionary> getCheckParams() {
        return checkParams;
    }

    /**
     * This field shadows the base adapter's Context; the constructor assigns it so that
     * onCreateViewHolder can build its own LayoutInflater.
     */
    private Context mContext;

    /**
     * Toggles the entry at this position in or out of the selection, then redraws only that row
     * through notifyMyItemChanged.
     */
    public void setCheck(int position) {
        DataDictionary param = getItem(position);
        if (checkParams == null) {
            checkParams = new ArrayList<>();
        }
        if (checkParams.contains(param)) {
            checkParams.remove(param);
        } else {
            checkParams.add(param);
        }
        notifyMyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        DataDictionary param = getData().get(position);

        holder1.name.setText(param.getDataName());
        holder1.parent.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });

        if (checkParams != null && checkParams.contains(param)) {
            holder1.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            holder1.checkStatus.setImageResource(R.mipmap.check03);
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
}
