package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renroria.yunlong.bean.InspectionItem;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换巡检单对话框的列表：每行显示巡检单名称，下方为编号和巡检时间。
 */
public class InspectionListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null. setData replaces null with an empty list, so getCount is then 0.
     */
    private List<InspectionItem> data = new ArrayList<>();

    public InspectionListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InspectionItem> data) {
        // The caller's list is stored as given. Later edits to it appear at the next
        // notifyDataSetChanged.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<InspectionItem> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public InspectionItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row. simple_list_item_2 supplies text1 and text2.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        InspectionItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(StringUtils.value(item.getPatrolName()));
        ((TextView) view.findViewById(android.R.id.text2)).setText(StringUtils.value(item.getPatrolCode()) + "  "
                + StringUtils.value(item.getPatrolTimeBegin()).replace("T", " ") + " - "
                + StringUtils.value(item.getPatrolTimeEnd()).replace("T", " "));
        return view;
    }
}
