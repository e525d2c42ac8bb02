// Replaces commonlibrary's BaseRecyclerViewAdapter: a RecyclerView adapter over a list of items, with an item click listener.
package com.zyf.fwms.commonlibrary.base.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected LayoutInflater inflater;
    protected List<T> mList = new ArrayList<>();
    protected OnItemClickLitener mOnItemClickLitener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getData() {
        return mList;
    }

    /** Shows data itself (not a copy): later clean/addAll/removeData change the caller's list. */
    public void setData(List<T> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /** Appends data at the end; null adds nothing. */
    public void addAll(List<T> data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addLastData(T item) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(item);
        notifyDataSetChanged();
    }

    /** Inserts item at position. */
    public void addData(int position, T item) {
        mList.add(position, item);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void clean() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void notifyMyItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
