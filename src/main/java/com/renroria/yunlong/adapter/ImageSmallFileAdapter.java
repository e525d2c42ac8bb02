/*
 * AdapterView adapter that shows picked image paths in small cells and always ends with an add
 * cell. getCount is the list size plus one. The position equal to the size shows the photo
 * placeholder without a delete button, and other positions load their path with Glide. A delete
 * tap passes its position to the listener, and addItem and deleteItem change the list and redraw
 * it.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSmallFileAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private OnItemDeleteClickListener listener;

    public ImageSmallFileAdapter(Context context) {
        mContext = context;
    }

    public List<String> getmList() {
        return mList;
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

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Example: 2 paths give 3 cells, images at 0 and 1 and the add cell at 2.
        return CollectionUtil.getCount(mList) + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        FileHolder holder;
        // The holder is kept as the row's tag so a recycled row reuses its views without new
        // lookups.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_small_image_file, parent, false);
            holder = new FileHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FileHolder) convertView.getTag();
        }

        // A position equal to the list size can only be the extra add cell that getCount adds.
        if (position == mList.size()) {
            holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(R.mipmap.photo).into(holder.iv);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            // Reset on every bind because a recycled row may still have FIT_XY from showing the
            // add cell.
            holder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            String bean = mList.get(position);
            Glide.with(mContext).load(bean).into(holder.iv);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        // Rebuilt on each bind so it captures this bind's position; taps are ignored while no
        // listener is set.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteClick(position);
            }
        });

        return view;
    }

    public interface OnItemDeleteClickListener {
        void onDeleteClick(int position);
    }

    class FileHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public FileHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
