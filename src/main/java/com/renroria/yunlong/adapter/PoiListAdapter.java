/*
 * Lists map POI search results as single-select rows. The selection is one stored uid string, not
 * a flag on each item. refresh replaces the list and selects the first entry's uid, and
 * changeSelectItem moves the selection to another uid. Each bind compares the stored uid with the
 * row's uid to pick the checked or unchecked icon. A row tap only reports its PoiInfo to the
 * listener, and the selection changes through changeSelectItem.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.List;

public class PoiListAdapter extends RecyclerView.Adapter<PoiListAdapter.ViewHolder> {

    private Context context;
    private List<PoiInfo> poiList;
    public PoiSelectListener listener;

    /**
     * Starts empty, so no row matches until refresh or changeSelectItem sets it.
     */
    private String poiId = "";

    public PoiListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(PoiSelectListener listener) {
        this.listener = listener;
    }

    public void refresh(List<PoiInfo> list) {
        this.poiList = list;
        // An empty or null list keeps the previous poiId. A list whose first uid is "abc" sets
        // poiId to "abc", so that row is drawn checked.
        if (CollectionUtil.getCount(list) > 0) {
            poiId = StringUtils.value(list.get(0).uid);
        }
        notifyDataSetChanged();
    }

    public void changeSelectItem(String poiId) {
        // Must be non-null, because onBindViewHolder calls equals on it.
        this.poiId = poiId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        PoiInfo info = poiList.get(i);
        viewHolder.poiName.setText(info.name);
        viewHolder.poiDetail.setText(info.address);
        // Every row whose uid text equals poiId shows check02, and all other rows show check03.
        if (poiId.equals(String.valueOf(info.uid))) {
            viewHolder.icCheck.setImageResource(R.mipmap.check02);
        } else {
            viewHolder.icCheck.setImageResource(R.mipmap.check03);
        }
        viewHolder.poiParent.setOnClickListener(view -> {
            // Called without a null check, so setListener must run before any row is tapped.
            listener.poiSelect(info);
        });
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getCount(poiList);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_check)
        ImageView icCheck;
        @BindView(R.id.poi_name)
        TextView poiName;
        @BindView(R.id.poi_detail)
        TextView poiDetail;
        @BindView(R.id.poi_parent)
        LinearLayout poiParent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PoiSelectListener {
        void poiSelect(PoiInfo info);
    }
}
