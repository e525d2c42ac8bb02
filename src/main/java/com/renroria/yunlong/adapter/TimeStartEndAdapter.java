/*
 * Edits a list of start/end time pairs followed by one trailing add row. The adapter keeps the add
 * row as the last UnitDay in its data, and getItemViewType chooses the row kind by position alone:
 * the last item is drawn as the add button and the others as time pairs. Taps on a start or end
 * field go to ClickSelectTimeListener with the row position, and taps on delete go to the
 * inherited item click listener. getCheckData returns only the type 0 entries.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.UnitDay;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择巡检相同开始结束时间的适配器
 */

public class TimeStartEndAdapter extends BaseRecyclerViewAdapter<UnitDay> {
    /**
     * An opaque tag, handed back unchanged as the first argument of each clickSelect call. It is
     * null until setDealTimeTag runs.
     */
    private String dealTimeTag;

    public void setDealTimeTag(String dealTimeTag) {
        this.dealTimeTag = dealTimeTag;
    }

    /**
     * Both time fields send the same tag and position, so the view argument is the only thing that
     * tells start from end.
     */
    public interface ClickSelectTimeListener {
        void clickSelect(String time, View mView, int position);
    }

    ClickSelectTimeListener selectTimeListener;

    public void setSelectTimeListener(ClickSelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }


    /**
     * Seeds one empty time pair (type 0) and the add row (type 1), so the list opens with a single
     * editable row.
     */
    public TimeStartEndAdapter(Context context) {
        super(context);
        List<UnitDay> list = new ArrayList<>();
        list.add(new UnitDay("", "", 0));
        list.add(new UnitDay("", "", 1));
        setData(list);
    }


    @Override
    public void addAll(List<UnitDay> list) {
        List<UnitDay> rows = new ArrayList<>();
        rows.addAll(list);
        rows.add(new UnitDay("", "", 1));
        setData(rows);
        notifyDataSetChanged();
    }

    /**
     * Filters by the stored type, not by position, so the trailing add row (type 1) is left out.
     */
    public List<UnitDay> getCheckData() {
        List<UnitDay> list = new ArrayList<>();

        for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
            UnitDay unitDay = getData().get(i);

            if (unitDay.getType() == 0) {
                list.add(unitDay);
            }
        }

        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three items, positions 0 and 1 are time pairs and position 2 is the add
        // row.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_unit_day, null, false));
        } else {
            return new AddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_unit_add, null, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            String textStart = "选择起始";
            String textEnd = "选择截止";
            vh.tvTitlePlanStart.setHint(textStart);
            vh.tvTitlePlanEnd.setHint(textEnd);

            vh.tvTitlePlanStart.setText(StringUtils.value(getItem(position).getPatrolTimeBegin()));
            vh.tvTitlePlanEnd.setText(StringUtils.value(getItem(position).getPatrolTimeEnd()));
            vh.tvTitlePlanStart.setOnClickListener(v -> {
                if (selectTimeListener != null) {
                    selectTimeListener.clickSelect(dealTimeTag, v, position);
                }
            });
            vh.tvTitlePlanEnd.setOnClickListener(v -> {
                if (selectTimeListener != null) {
                    selectTimeListener.clickSelect(dealTimeTag, v, position);
                }
            });

            // A count of 2 means one pair plus the add row, so hiding delete here keeps at least
            // one pair. INVISIBLE keeps the row's layout unchanged.
            if (CollectionUtil.getCount(getData()) == 2) {
                vh.rlObjectDelete.setVisibility(View.INVISIBLE);
            } else {
                vh.rlObjectDelete.setVisibility(View.VISIBLE);
                vh.rlObjectDelete.setOnClickListener(v -> {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(((ViewHolder) holder).rlObjectDelete, position);
                    }
                });

            }


        } else if (holder instanceof AddHolder) {
            AddHolder vh = (AddHolder) holder;

            // Passes addData a new empty type 0 pair together with the add row's own position.
            vh.rlObjectAdd.setOnClickListener(v -> addData(position, new UnitDay("", "", 0)));
        }


    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_item_start)
        TextView tvTitlePlanStart;

        @BindView(R.id.tv_time_item_end)
        TextView tvTitlePlanEnd;

        @BindView(R.id.rl_object_delete)
        RelativeLayout rlObjectDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class AddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_object_add)
        RelativeLayout rlObjectAdd;

        AddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
