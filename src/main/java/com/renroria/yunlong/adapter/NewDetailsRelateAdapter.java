/*
 * Lists the assets related to a record, with each row showing the asset name, its code and
 * relation type, a relation word and a coloured status button. Rows come from the inherited mList
 * and are filled in onBindViewHolder, which turns string codes into fixed labels and drawables.
 * Row taps go to the listener held by BaseRecyclerViewAdapter, with the position that was bound.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.NewDetailsRelatedBean;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class NewDetailsRelateAdapter extends BaseRecyclerViewAdapter<NewDetailsRelatedBean.Rows> {

    public NewDetailsRelateAdapter(Context mContext) {
        super(mContext);

    }

    @Override
    public NewDetailsRelateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_details_relate, null);
        return new NewDetailsRelateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewDetailsRelateViewHolder viewHolder = (NewDetailsRelateViewHolder) holder;
        // Reads mList straight by index; getItemCount guards against a null list, so this line is
        // only reached when the list exists.
        NewDetailsRelatedBean.Rows rows = mList.get(position);

        viewHolder.tvTitleContent.setText(rows.getAssetName());
        // With no type the subtitle is just the asset code; otherwise the type name is added after
        // a slash, so code "A7" with type name "Server" shows "A7/Server".
        if (TextUtils.isEmpty(rows.getType())) {
            viewHolder.tvDepartment.setText(rows.getAssetCode());
        } else {
            viewHolder.tvDepartment.setText(rows.getAssetCode()+"/"+rows.getTypeName());
        }

        // Type codes "1" to "4" map to relation words; any other code clears the text left by
        // the recycled holder.
        if ("1".equals(rows.getType())) {
            viewHolder.tvText.setText("包含");
        } else if ("2".equals(rows.getType())) {
            viewHolder.tvText.setText("安装了");
        } else if ("3".equals(rows.getType())) {
            viewHolder.tvText.setText("属于");
        }else if ("4".equals(rows.getType())){
            viewHolder.tvText.setText("运行在");
        } else {
            viewHolder.tvText.setText("");
        }

        // Status codes "0" to "4" each set a label and a background. Codes "0", "2" and "3" share
        // one drawable, while "1" and "4" each have their own. Any other value, null included,
        // leaves the button exactly as it was before.
        if ("0".equals(rows.getCurStatus())) {
            viewHolder.button.setText("闲置");
            viewHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("1".equals(rows.getCurStatus())) {
            viewHolder.button.setText("在用");
            viewHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_3bbe7c));
        } else if ("2".equals(rows.getCurStatus())) {
            viewHolder.button.setText("维修中");
            viewHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("3".equals(rows.getCurStatus())) {
            viewHolder.button.setText("借用");
            viewHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e9981f));
        } else if ("4".equals(rows.getCurStatus())) {
            viewHolder.button.setText("报废");
            viewHolder.button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_e64545));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was bound, and the
                // listener must already be registered.
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view draws no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the row's three text views and its status button.
     */
    static class NewDetailsRelateViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvTitleContent;
        private TextView tvDepartment;
        private TextView tvText;
        private Button button;

        public NewDetailsRelateViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitleContent =  this.itemView.findViewById(R.id.tv_title_content);
            tvDepartment =  this.itemView.findViewById(R.id.tv_department);
            tvText =  this.itemView.findViewById(R.id.tv_text);
            button =  this.itemView.findViewById(R.id.button);
        }
    }
}
