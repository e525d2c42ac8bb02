/*
 * Shows a flat list of inspection indices as RecyclerView rows, each with name, code, a
 * question-type tag, a label for disabled entries and an optional delete icon. Rows are inflated
 * from item_inspection_index, and ViewContentHolder gets its fields through ButterKnife.
 * onBindViewHolder fills a row from getItem(position) and passes delete taps to the base adapter's
 * item click listener. makeIds joins the IDs of all loaded items into one comma-separated string.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 巡检指标的适配器
 * */
public class InspectionIndexAdapter extends BaseRecyclerViewAdapter<InspectionIndex> {

    /**
     * Set by the constructor. When false, no row shows a delete icon, whatever the item's type.
     */
    private boolean showDelete = true;

    public InspectionIndexAdapter(Context context,boolean showDelete) {
        super(context);
        this.showDelete = showDelete;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewContentHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_inspection_index,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewContentHolder){
            // Views are set in both branches of each check below because holders are recycled, so
            // a row must not keep the state of an earlier item.
            InspectionIndex item = getItem(position);
            ((ViewContentHolder) holder).tvName.setText(StringUtils.value(item.getItemName()));
            // validFlag "2" shows the disabled label and any other value hides it. The type tag
            // after it maps itemType "0", "1" and "2" to choice, true/false and fill-in, and any
            // other value to "--".
            if("2".equals(StringUtils.value(item.getValidFlag()))){
                // 停用
                ((ViewContentHolder) holder).tvStatus.setVisibility(View.VISIBLE);
                ((ViewContentHolder) holder).tvStatus.setText("停用");
            }else{
                ((ViewContentHolder) holder).tvStatus.setVisibility(View.GONE);
            }
            ((ViewContentHolder) holder).tvCode.setText(StringUtils.value(item.getItemCode()));
            ((ViewContentHolder) holder).tvType
                .setText("0".equals(StringUtils.value(item.getItemType()))?
                    "#选择题":("1".equals(StringUtils.value(item.getItemType()))? "#判断题":
                    ("2".equals(StringUtils.value(item.getItemType()))? "#填空题":"--")));
            // Items whose type is "1" are defaults and get no delete icon. Other items get a
            // listener that reports the position captured at bind time through
            // mOnItemClickLitener, which is expected to be set before a tap.
            if(showDelete){
                // 设置删除按钮
                if("1".equals(StringUtils.value(item.getType()))){
                    // 默认的不能删除
                    ((ViewContentHolder) holder).ivDelete.setVisibility(View.GONE);
                }else{
                    ((ViewContentHolder) holder).ivDelete.setVisibility(View.VISIBLE);
                    ((ViewContentHolder) holder).ivDelete.setOnClickListener(v->{
                        // 删除
                        mOnItemClickLitener.onItemClick(v,position);
                    });
                }
            }else{
                ((ViewContentHolder) holder).ivDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 组装多个巡检指标的ID，用逗号分隔
     * */
    public String makeIds(){
        StringBuilder stringBuilder = new StringBuilder();
        // Items are read through getItem in index order, so the IDs come out in display order.
        int count = CollectionUtil.getCount(getData());
        for (int i = 0; i < count; i++) {
            InspectionIndex item = getItem(i);
            stringBuilder.append(StringUtils.value(item.getItemId()));
            stringBuilder.append(",");
        }
        // Each ID is followed by a comma, so the last one is cut off here. For example, IDs a and
        // b give "a,b," and then "a,b". An empty list never enters the branch and returns "".
        if(stringBuilder.toString().endsWith(",")){
            stringBuilder = stringBuilder.replace(stringBuilder.lastIndexOf(","),
                stringBuilder.length(),"");
        }
        return stringBuilder.toString();
    }

    /**
     * 内容
     * */
    static class ViewContentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.parent)
        RelativeLayout parent;

        public ViewContentHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView, so they can be used as soon as the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

}
