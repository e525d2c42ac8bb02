/*
 * Lists knowledge categories, highlights the one whose id matches the code given to
 * setDefalutCheck, and passes row taps to a listener. In edit mode each row shows an enter icon
 * and a tap calls editClick. Otherwise the icon is hidden and a tap calls checkItem. Both setters
 * refresh the whole list, so bound rows pick up the new highlight or mode at once.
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
import com.renroria.yunlong.bean.KnowledgeCateBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ChooseKnowledgeCategAdapter extends BaseRecyclerViewAdapter<KnowledgeCateBean.KnowledgeCate> {

    private Context mContext;
    private ItemClickListener listener;
    /**
     * Compared as a string with each category id. Binding dereferences it, so setDefalutCheck
     * needs to be called before rows are bound.
     */
    private String serviceDeskCode;
    private boolean editMode = false;

    public ChooseKnowledgeCategAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDefalutCheck(String code) {
        this.serviceDeskCode = code;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the XML root are not applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_belong_area, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder ho = (ViewHolder) holder;
        KnowledgeCateBean.KnowledgeCate item = getData().get(position);
        // A category with an empty name shows "--" instead.
        String areaName = StringUtils.isEmpty(item.getCategoryName()) ? "--" : item.getCategoryName();
        ho.name.setText(areaName);
        // The id is converted with String.valueOf, so an id of 12 matches the code "12". Every
        // other row is reset to white, which keeps recycled rows from keeping the highlight.
        if (serviceDeskCode.equals(String.valueOf(item.getCategoryId()))) {
            ho.parent.setBackgroundColor(Color.parseColor("#f0f8ff"));
        } else {
            ho.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        if (editMode) {
            ho.checkStatus.setVisibility(View.VISIBLE);
            ho.checkStatus.setImageResource(R.mipmap.enter);
            // The listener is read when the row is tapped, so it can be set after binding. A null
            // listener makes the tap do nothing.
            ho.parent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.editClick(item, position);
                }
            });
        } else {
            ho.checkStatus.setVisibility(View.GONE);
            ho.parent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.checkItem(item, position);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen: checkItem handles taps outside edit mode and editClick handles
     * taps in edit mode. Both receive the item and the position it was bound at.
     */
    public interface ItemClickListener {
        void checkItem(KnowledgeCateBean.KnowledgeCate item, int position);
        void editClick(KnowledgeCateBean.KnowledgeCate item, int position);
    }

}
