/*
 * Shows knowledge sources as tappable rows and reports taps to a listener in one of two modes.
 * Each row shows the source name, or "--" when it is empty. The row whose id, turned into a
 * string, equals serviceDeskCode gets a tinted background. In edit mode the row shows the enter
 * image and a tap calls editClick; otherwise the image is hidden and a tap calls checkItem.
 * setDefalutCheck and setEditMode both redraw every row, so the highlight or mode can change after
 * the data is loaded.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.renroria.yunlong.bean.KnowledgeSourceBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ChooseKnowledgeSourceAdapter extends BaseRecyclerViewAdapter<KnowledgeSourceBean.KnowledgeSource> {

    private ItemClickListener listener;
    private Context mContext;
    /**
     * onBindViewHolder calls equals on this value, so setDefalutCheck must be given a non-null
     * code before any row is bound.
     */
    private String serviceDeskCode;
    private boolean editMode = false;

    public ChooseKnowledgeSourceAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDefalutCheck(String serviceDeskCode) {
        this.serviceDeskCode = serviceDeskCode;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ViewHolder holder = (ViewHolder) holders;

        final KnowledgeSourceBean.KnowledgeSource knowledgeSource = getData().get(position);
        holder.name.setText(StringUtils.isEmpty(knowledgeSource.getSourceName()) ? "--" : knowledgeSource.getSourceName());
        // The id is compared as text: id 12 matches "12" but not "012".
        if (serviceDeskCode.equals(String.valueOf(knowledgeSource.getId()))) {
            holder.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
        } else {
            holder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Both branches set the image visibility and replace the click listener, because a
        // recycled holder keeps whatever its last bind left.
        if (editMode) {
            holder.checkStatus.setVisibility(View.VISIBLE);
            holder.checkStatus.setImageResource(R.mipmap.enter);
            // The item and position are captured at bind time. The listener field is read at click
            // time, so a later setListener still takes effect.
            holder.parent.setOnClickListener(v -> {
                if (ChooseKnowledgeSourceAdapter.this.listener != null) {
                    ChooseKnowledgeSourceAdapter.this.listener.editClick(knowledgeSource, position);
                }
            });
        } else {
            holder.checkStatus.setVisibility(View.GONE);
            holder.parent.setOnClickListener(v -> {
                if (ChooseKnowledgeSourceAdapter.this.listener != null) {
                    ChooseKnowledgeSourceAdapter.this.listener.checkItem(knowledgeSource, position);
                }
            });
        }
    }

    /**
     * Each callback gets the tapped item and the position it had when its row was bound.
     */
    public interface ItemClickListener {
        void checkItem(KnowledgeSourceBean.KnowledgeSource knowledgeSource, int position);

        void editClick(KnowledgeSourceBean.KnowledgeSource knowledgeSource, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.name)
        TextView name;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
