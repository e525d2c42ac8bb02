/*
 * Shows repositories in a list that acts either as a multi- or single-pick chooser or, in edit
 * mode, as a status view without check marks. When addAll loads rows, those whose houseId appears
 * in the comma-separated checkIds passed at construction start out selected. check toggles one
 * row, and checkSingle replaces the whole selection with one row. The selection is a set of items,
 * read back through getCheckedCount and getCheckedData. Every row tap goes to the base class's
 * item click listener with the row view and position, and that listener decides which selection
 * method to call.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.consume.ChooseRepoAct;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 处理仓库列表
 */
public class ChooseRepoAdapter extends BaseRecyclerViewAdapter<RepositoryItem> {

    /**
     * Created in addAll, and check, checkSingle and chooser-mode binding use it directly, so data
     * must be loaded before them. Membership follows RepositoryItem's equals and hashCode.
     */
    private HashSet<RepositoryItem> checkItems;
    /**
     * Compared only with ChooseRepoAct.MODE_EDIT, so any other value, including the default 0,
     * means chooser mode.
     */
    private int currentMode = 0;
    private String checkIds;

    public ChooseRepoAdapter(Context context, String checkIds) {
        super(context);
        this.checkIds = checkIds;
    }

    /**
     * Gives 0 before the first non-empty addAll, when the set does not exist yet.
     */
    public int getCheckedCount() {
        if (checkItems == null) {
            return 0;
        }
        return checkItems.size();
    }

    /**
     * The copy follows the set's iteration order, not the list order, and the caller can change it
     * without touching the selection.
     */
    public List<RepositoryItem> getCheckedData() {
        ArrayList<RepositoryItem> list = new ArrayList<>();
        if (checkItems != null) {
            list.addAll(checkItems);
        }
        return list;
    }

    /**
     * A second tap on a checked row unchecks it. Only this row is refreshed, since no other row's
     * icon changes.
     */
    public void check(int position) {
        RepositoryItem item = getItem(position);
        if (checkItems.contains(item)) {
            checkItems.remove(item);
        } else {
            checkItems.add(item);
        }
        notifyMyItemChanged(position);
    }

    /**
     * Empties the whole selection first, then refreshes every row, so a row that was checked
     * before loses its icon.
     */
    public void checkSingle(int position) {
        RepositoryItem item = getItem(position);
        checkItems.clear();
        checkItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode. Rows already drawn keep their look until they are rebound.
     */
    public void setMode(int mode) {
        this.currentMode = mode;
    }

    @Override
    public void addAll(List<RepositoryItem> list) {
        // Each new item's houseId is compared with every id in checkIds. With checkIds "3,7", an
        // item whose houseId is "7" joins the selection and one with "4" does not.
        for (int i = 0; i < CollectionUtil.getCount(list); i++) {
            RepositoryItem repositoryItem = list.get(i);
            // The set is created only inside the loop, so an empty list leaves it null.
            if (checkItems == null) {
                checkItems = new HashSet<>();
            }
            ArrayList<String> checkIds = StringUtils.splitWith(this.checkIds, ",");
            for (int j = 0; j < checkIds.size(); j++) {
                if (repositoryItem.getHouseId().equals(checkIds.get(j))) {
                    checkItems.add(repositoryItem);
                }
            }
        }
        // The preselection is computed before the rows are added, so their first bind already
        // shows the check state.
        super.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row's layout params resolve for
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_repository, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder thisHolder = (ViewHolder) holder;
            thisHolder.tvRepCode.setText(StringUtils.valueWithEnd(getItem(position).getHouseCode()));
            thisHolder.tvRepName.setText(StringUtils.valueWithEnd(getItem(position).getHouseName()));
            thisHolder.tvRepType.setText(StringUtils.valueWithEnd(getItem(position).getDataName()));

            // In edit mode the check image is hidden, and a status label with a grey card
            // background appears only when enableFlag reads "1".
            if (currentMode == ChooseRepoAct.MODE_EDIT) {
                thisHolder.ivCheck.setVisibility(View.GONE);
                if ("1".equals(StringUtils.value(getItem(position).getEnableFlag()))) {
                    thisHolder.tvRepStatus.setVisibility(View.VISIBLE);
                    thisHolder.tvRepStatus.setText("禁用");
                    thisHolder.tvRepStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_corner_b8bfcc));
                } else {
                    thisHolder.tvRepStatus.setVisibility(View.GONE);
                }
            } else {
                thisHolder.ivCheck.setVisibility(View.VISIBLE);
                thisHolder.tvRepStatus.setVisibility(View.GONE);
                // In chooser mode the image reflects set membership: check02 for a selected row
                // and check03 otherwise.
                if (checkItems.contains(getItem(position))) {
                    thisHolder.ivCheck.setImageResource(R.mipmap.check02);
                } else {
                    thisHolder.ivCheck.setImageResource(R.mipmap.check03);
                }
            }
            // The position captured at this bind is what the base class's item click listener
            // receives.
            holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(holder.itemView, position));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_rep_status)
        TextView tvRepStatus;
        @BindView(R.id.tv_rep_name)
        TextView tvRepName;
        @BindView(R.id.tv_rep_code)
        TextView tvRepCode;
        @BindView(R.id.tv_rep_type)
        TextView tvRepType;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
