/*
 * Lists attached files as rows, each with an icon chosen by file type, a name, a size and, for
 * audio and video, a duration. onBindViewHolder builds the file URL from Api's OSS_FILE_URL and
 * the bean path, then asks PictureMimeType for its type to pick the icon. Clicks on the row and on
 * the delete icon go to one ItemClickListener, together with the bean and the position. setAssign
 * changes which rows offer deletion and takes effect on the next bind, since it does not notify
 * the adapter.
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

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.MutilTypeFileBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.io.File;
import java.util.List;

public class MutilTypeFileAdapter extends BaseRecyclerViewAdapter<MutilTypeFileBean> {

    private ItemClickListener listener;
    /**
     * Copy of the constructor's context, used for inflating rows and for Glide.
     */
    private Context mContext;
    private boolean isAssign;

    public void setAssign(boolean assign) {
        isAssign = assign;
    }

    public MutilTypeFileAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives both row clicks and delete clicks. The view argument tells which of the two was
     * tapped.
     */
    public interface ItemClickListener {
        void clickItem(View view, MutilTypeFileBean bean, int position);
    }

    /**
     * Does nothing for a null list or for a position at or past the end. The full refresh rebinds
     * every row, so the positions captured by the click handlers match the shortened list.
     */
    @Override
    public void removeData(int position) {
        if (mList != null && position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<MutilTypeFileBean> data) {
        super.setData(data);
    }

    /**
     * Returns mList itself, so a caller's edits change the adapter's data without a refresh.
     */
    @Override
    public List<MutilTypeFileBean> getData() {
        return mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_mutil_type_file, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            MutilTypeFileBean bean = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Uses attachName unless StringUtils.isEmpty reports it empty, and falls back to name
            // in that case.
            viewHolder.fileName.setText(StringUtils.value(StringUtils.isEmpty(bean.getAttachName()) ? bean.getName() : bean.getAttachName()));
            String fileUrl = StringUtils.value(Api.$().OSS_FILE_URL + bean.getPath());
            // The File object is used only as the argument to fileToType.
            File file = new File(fileUrl);
            String fileType = PictureMimeType.fileToType(file);
            LogUtil.i("当前文件链接地址为----  " + fileUrl);
            // Hidden by default and shown again only for audio and video, so a recycled row never
            // keeps a duration from a previous file.
            viewHolder.fileLength.setVisibility(View.GONE);
            // Only the exact strings image/jpeg, audio/mpeg and video/mp4 get their own icons. Any
            // other type string, such as image/png, gets the default file icon.
            switch (fileType) {
                case "image/jpeg":
                    //图片
                    Glide.with(mContext).load(fileUrl).apply(GlideUtil.$().getOption()).into(viewHolder.fileIcon);
                    break;
                case "audio/mpeg":
                    //音频
                    Glide.with(mContext).load(R.mipmap.ic_file_mic).apply(GlideUtil.$().getOption()).into(viewHolder.fileIcon);
                    viewHolder.fileLength.setVisibility(View.VISIBLE);
                    viewHolder.fileLength.setText(bean.getFileTime());
                    break;
                case "video/mp4":
                    //视频
                    Glide.with(mContext).load(R.mipmap.ic_file_video).apply(GlideUtil.$().getOption()).into(viewHolder.fileIcon);
                    viewHolder.fileLength.setVisibility(View.VISIBLE);
                    viewHolder.fileLength.setText(bean.getFileTime());
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.ic_def_file).apply(GlideUtil.$().getOption()).into(viewHolder.fileIcon);
                    break;
            }
            viewHolder.parent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickItem(v, bean, position);
                }
            });
            // With isAssign true, the delete icon shows only for beans whose id is empty.
            // Otherwise it always shows.
            if (isAssign) {
                viewHolder.fileDelete.setVisibility(StringUtils.isEmpty(bean.getId()) ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.fileDelete.setVisibility(View.VISIBLE);
            }
            viewHolder.fileDelete.setOnClickListener(v -> {
                if (listener != null)
                    listener.clickItem(v, bean, position);
            });

            // The size text gets a double-prime mark appended after the value.
            viewHolder.fileSize.setText(StringUtils.value(bean.getSize()) + "″");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_icon)
        ImageView fileIcon;
        @BindView(R.id.file_name)
        TextView fileName;
        @BindView(R.id.file_size)
        TextView fileSize;
        @BindView(R.id.file_length)
        TextView fileLength;
        @BindView(R.id.file_delete)
        ImageView fileDelete;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
