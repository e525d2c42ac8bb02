/*
 * Shows a RecyclerView list that mixes category headers and guide entries, built from
 * GuideCateInfo items held in the inherited list. getItemViewType makes a row a header when its
 * category name is non-empty and an entry otherwise. onCreateViewHolder inflates the layout for
 * that kind, and onBindViewHolder passes the item to that holder's onDataSet. Entry rows show the
 * guide's model name and a status icon taken from its flag. A tap on an entry row sends its
 * GuideInfo to the listener given to setOnclickListener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.GuideCateInfo;
import com.renroria.yunlong.bean.GuideInfo;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class GuideListAdapter extends BaseRecyclerViewAdapter<GuideCateInfo> {

    private static final int TYPE_TOP = 1;
    private static final int TYPE_CONTENT = 2;
    /**
     * Receives entry-row taps; it is read when a tap happens, not when the row is bound.
     */
    public GuideClickListener listener;

    public GuideListAdapter(Context mContext) {
        super(mContext);
    }

    public void setOnclickListener(GuideClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so an item with no category name is
        // drawn as an entry row.
        if (TextUtils.isEmpty(mList.get(position).getCateName()))
            return TYPE_CONTENT;
        else
            return TYPE_TOP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_type, parent, false);
            return new ViewTopHolder(view);
        } else if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_info, parent, false);
            return new ViewContentHolder(view);
        }
        // Only reached for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GuideCateInfo info = getItem(position);
        // The type is worked out again from the same position, so the cast matches the holder that
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == TYPE_TOP) {
            ViewTopHolder viewHolder = (ViewTopHolder) holder;
            viewHolder.onDataSet(info, position);
        } else if (getItemViewType(position) == TYPE_CONTENT) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            viewHolder.onDataSet(info, position);
        }
    }

    class ViewTopHolder extends RecyclerView.ViewHolder {

        TextView type;

        public ViewTopHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_guide_type);
        }

        public void onDataSet(final GuideCateInfo info, int position) {
            type.setText(StringUtils.value(info.getCateName()));
        }
    }

    class ViewContentHolder extends RecyclerView.ViewHolder {

        TextView content;
        ImageView ivIcon;

        public ViewContentHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_guide_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

        public void onDataSet(final GuideCateInfo info, int position) {
            // Entry rows take their text and flag from the nested GuideInfo rather than from the
            // category fields.
            final GuideInfo guideInfo = info.getGuideInfo();
            content.setText(StringUtils.value(guideInfo.getModelName()));

            // Only the exact string "1" shows the ok icon; any other value, null included, shows
            // the no icon because "1".equals(null) is false.
            if ("1".equals(guideInfo.getModelFlag())) {
                ivIcon.setImageResource(R.drawable.guide_ok);
            } else {
                ivIcon.setImageResource(R.drawable.guide_no);
            }

            // The click handler is replaced on every bind, so a recycled row reports the guide it
            // now shows; it calls listener directly, so setOnclickListener must run before any row
            // can be tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGuideClick(guideInfo);
                }
            });
        }
    }

    public interface GuideClickListener {
        void onGuideClick(GuideInfo guideInfo);
    }
}
