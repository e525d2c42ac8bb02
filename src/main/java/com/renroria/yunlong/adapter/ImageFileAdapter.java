/*
 * Backs an AdapterView of file paths and shows each path as a thumbnail picked by file type. In
 * edit mode getCount adds one extra trailing cell that shows a photo placeholder with no delete
 * button. In detail mode it shows only the files and hides every delete button. addItem,
 * deleteItem and refresh change the path list and redraw the view. A delete tap passes the cell
 * position to the listener set by setOnItemDeleteClickListener. The smallIcon flag from the
 * constructor chooses between two row layouts.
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
import com.luck.picture.lib.config.PictureMimeType;
import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.CollectionUtil;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFileAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private OnItemDeleteClickListener listener;
    /**
     * Fixed at construction and read only when a new row view is inflated, so recycled rows always
     * have the matching layout.
     */
    private boolean smallIcon;
    /**
     * When true, the trailing add cell and all delete buttons are left out.
     */
    private boolean detail;

    public ImageFileAdapter(Context context) {
        mContext = context;
    }

    public ImageFileAdapter(Context context, boolean smallIcon) {
        this.smallIcon = smallIcon;
        mContext = context;
    }

    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    public void refresh(List<String> mList) {
        // Keeps the caller's list object itself, so later addItem and deleteItem calls change that
        // same list.
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<String> getmList() {
        return mList;
    }

    public void addItem(String path) {
        mList.add(path);
        notifyDataSetChanged();
    }

    /**
     * The position must lie inside the list; the trailing add cell's position (equal to the size)
     * would throw IndexOutOfBoundsException.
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
        // Example: with 3 paths, detail mode shows 3 cells and edit mode shows 4, the last being
        // position 3.
        return isDetail() ? CollectionUtil.getCount(mList) : CollectionUtil.getCount(mList) + 1;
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
        // The FileHolder is stored as the row's tag, so a recycled view skips the id lookups.
        if (convertView == null) {
            if (smallIcon) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_work_file_small, parent, false);
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_work_file, parent, false);
            }
            holder = new FileHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FileHolder) convertView.getTag();
        }

        if (isDetail()) {
            holder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String bean = mList.get(position);
            // Only paths typed as image/jpeg load the file itself; video/mp4 and audio/mpeg get
            // fixed icons, and every other type gets the generic file icon.
            switch (PictureMimeType.fileToType(new File(bean))) {
                case "image/jpeg":
                    Glide.with(mContext).load(bean).apply(GlideUtil.$().getOption()).into(holder.iv);
                    break;
                case "video/mp4":
                    Glide.with(mContext).load(R.mipmap.ic_file_video).apply(GlideUtil.$().getOption()).into(holder.iv);
                    break;
                case "audio/mpeg":
                    Glide.with(mContext).load(R.mipmap.ic_file_mic).apply(GlideUtil.$().getOption()).into(holder.iv);
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.ic_def_file).apply(GlideUtil.$().getOption()).into(holder.iv);
                    break;
            }
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            // A position equal to the list size can only be the extra cell that getCount adds in
            // edit mode.
            if (position == mList.size()) {
                // The scale type is set on every bind because a recycled view may still have the
                // other type from its last use.
                holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(mContext).load(R.mipmap.photo).into(holder.iv);
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                holder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String bean = mList.get(position);
                switch (PictureMimeType.fileToType(new File(bean))) {
                    case "image/jpeg":
                        Glide.with(mContext).load(bean).apply(GlideUtil.$().getOption()).into(holder.iv);
                        break;
                    case "video/mp4":
                        Glide.with(mContext).load(R.mipmap.ic_file_video).apply(GlideUtil.$().getOption()).into(holder.iv);
                        break;
                    case "audio/mpeg":
                        Glide.with(mContext).load(R.mipmap.ic_file_mic).apply(GlideUtil.$().getOption()).into(holder.iv);
                        break;
                    default:
                        Glide.with(mContext).load(R.mipmap.ic_def_file).apply(GlideUtil.$().getOption()).into(holder.iv);
                        break;
                }


                holder.ivDelete.setVisibility(View.VISIBLE);
            }
        }

        // The handler is set on every cell and captures the position of this bind; taps are
        // ignored while no listener is set.
        holder.ivDelete.setOnClickListener(v -> {
            if (listener != null)
                listener.onDeleteClick(position);
        });

        return view;
    }

    public interface OnItemDeleteClickListener {
        void onDeleteClick(int position);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the matching binding class.
     */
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
