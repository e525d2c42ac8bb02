/*
 * RecyclerView list of picked image paths that always ends with an "add" cell. getItemCount
 * returns the list size plus one. The position equal to the list size shows the photo placeholder
 * with no delete button, and every other position loads its path with Glide and shows delete. Taps
 * on the delete button and on the image go, with their position, to one OnItemClickListener.
 * addItem and deleteItem change the list and redraw it in full.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageFileRecyclerAdapter extends RecyclerView.Adapter<ImageFileRecyclerAdapter.FileHolder> {

    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private OnItemClickListener listener;

    public ImageFileRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void addItem(String path) {
        mList.add(path);
        notifyDataSetChanged();
    }

    /**
     * The position must be inside the list; the add cell's position, which equals the size, would
     * throw.
     */
    public void deleteItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public List<String> getmList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_file, parent, false);
        return new FileHolder(view);
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        // A position equal to the list size is the extra add cell that getItemCount adds.
        if (position == mList.size()) {
            holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(R.mipmap.photo).into(holder.iv);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            // The scale type is reset on every bind because a recycled holder may still have
            // FIT_XY from showing the add cell.
            holder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            String bean = mList.get(position);
            Glide.with(mContext).load(bean).into(holder.iv);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // Both handlers are rebuilt on each bind and capture that bind's position.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteClick(position);
            }
        });

        // This also fires on the add cell, with position equal to the list size, so onItemClick
        // must handle that index as well as real items.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 2 paths give 3 items, images at 0 and 1 and the add cell at 2.
        return CollectionUtil.getCount(mList) + 1;
    }

    public interface OnItemClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);
    }

    /**
     * Looks up the two image views once when the holder is created.
     */
    class FileHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView ivDelete;

        public FileHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
