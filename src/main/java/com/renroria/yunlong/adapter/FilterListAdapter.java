/*
 * Shows FilterBean choices as text rows and marks the row whose name and code both equal
 * currentItem. A tap on a row's text is forwarded to the ClickLisener. The adapter never changes
 * currentItem on its own; setCurrentItem stores the choice and rebinds all rows. tag is only
 * stored and returned.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class FilterListAdapter extends BaseRecyclerViewAdapter<FilterBean> {
    /**
     * null means no row is marked, and the highlight step is skipped completely.
     */
    private FilterBean currentItem=null;
    private Context context;
    private String tag;
    /**
     * Optional; when it is null, taps do nothing.
     */
    ClickLisener clickLisener;

    public FilterListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    public FilterBean getCurrentItem() {
        return currentItem;
    }

    /**
     * Rebinds every row so each one compares itself with the new selection.
     */
    public void setCurrentItem(FilterBean currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    public ClickLisener getClickLisener() {
        return clickLisener;
    }

    public void setClickLisener(ClickLisener clickLisener) {
        this.clickLisener = clickLisener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_list_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            FilterBean item = getItem(position);
            ViewHolder viewHolder=(ViewHolder)holder;
            // The listener sits on tvText, not on the whole item view, and looks the item up again
            // by position when tapped.
            viewHolder.tvText.setOnClickListener((view)->{
                if (clickLisener!=null){
                    FilterBean item1 = getItem(position);
                    clickLisener.doOnClick(item1);
                }
            });
            if (item!=null){
                viewHolder.tvText.setText(getItem(position).getName());
                // With no current item, background and icon are left as they are on the holder.
                if (currentItem!=null){
                    // A row matches only if both name and code are equal. For example, the same
                    // name with a different code stays unmarked. The row's name goes through
                    // StringUtils.value before the compare.
                    if (StringUtils.value(getItem(position).getName()).equals(currentItem.getName())&&getItem(position).getCode().equals(currentItem.getCode())){
                        viewHolder.tvText.setBackground(context.getResources().getDrawable(R.drawable.shape_filter_selected));
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.choosen);
                        // The check icon is placed at the end of the text using its own intrinsic
                        // size.
                        viewHolder.tvText.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    }else {
                        viewHolder.tvText.setBackground(null);  
                        viewHolder.tvText.setCompoundDrawables(null,null,null,null);
                    }
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        TextView tvText;

        /**
         * Fills tvText through the generated FilterListAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    public interface ClickLisener{
        void doOnClick(FilterBean filterBean);
    }

}
