/*
 * Shows company relation messages in swipeable rows. Each row has an unread dot, a name with a
 * circle image built from it, a description, the creation date and a status label.
 * YunLongApplication.getCompanyType() decides which name is shown, and the status decides the
 * label, the colors and whether the swipe menu opens. Taps go to the SwipClickListener: the two
 * menu buttons report through swipClick, and a tap on the row marks the message read and then
 * reports through onItemClick together with the isSend flag.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.MessageCompanyBean;
import com.renroria.yunlong.view.CircleTextImage;
import com.renroria.yunlong.view.RoundView;
import com.renroria.yunlong.view.SwipeMenuLayout;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class SwipCompanyMsgAdapter extends BaseRecyclerViewAdapter<MessageCompanyBean.RowsBean> {
    /**
     * Whether the list holds sent messages. The caller sets it through setSend; every bind reads
     * it to decide whether pending rows may swipe, and onItemClick passes it back.
     */
    private boolean isSend;
    private Context context;

    public SwipCompanyMsgAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * swipClick carries isDelete true for btnDelete and false for btnZd; onItemClick carries the
     * row's relation id.
     */
    public interface SwipClickListener {
        void swipClick(boolean isDelete, MessageCompanyBean.RowsBean bean, int position);

        void onItemClick(int relationId, boolean isSend, int position);
    }

    SwipClickListener listener;

    public SwipClickListener getListener() {
        return listener;
    }

    public void setListener(SwipClickListener listener) {
        this.listener = listener;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_company, null);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final MessageCompanyBean.RowsBean bean = getItem(position);
        // Any isRead other than "1", including null, shows the unread dot.
        if ("1".equals(bean.getIsRead())) {
            viewHolder.ivBot.setVisibility(View.GONE);
        } else {
            viewHolder.ivBot.setVisibility(View.VISIBLE);
        }
        // Company type "1" shows the server name and any other type shows the owner name; the
        // circle image then takes whichever name ended up in tvName.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            viewHolder.tvName.setText(bean.getServerName());
        } else {
            viewHolder.tvName.setText(bean.getOwnerName());
        }
        viewHolder.ivHead.setText4CircleImage(String.valueOf(viewHolder.tvName.getText().toString()));
        viewHolder.tvContent.setText(bean.getRelationDesc());
        // Keeps the part before the first T, so a value like "YYYY-MM-DDThh:mm:ss" shows as
        // "YYYY-MM-DD"; a value without a T shows whole.
        String[] s = bean.getCreateTime().split("T");
        viewHolder.tvTime.setText(s[0]);
        // Only pending rows ("0") can swipe, and only when isSend is true; statuses 1, 2 and 3
        // disable swiping. A status outside 0 to 3 changes none of these views, so a recycled row
        // keeps the previous item's label, colors and swipe setting.
        if ("0".equals(bean.getStatus())) {
            viewHolder.smlayout.setSwipeEnable(isSend);//0待审核 是发出的待审核信息因为要做其他操作可以拉出下拉菜单 收到的消息就实现不了这个效果
            viewHolder.tvState.setText("待审核");
            viewHolder.tvState.setBackground(context.getResources().getDrawable(R.drawable.shape_card_e64545));
            viewHolder.ivHead.setTextCircleColor(Color.parseColor("#e64545"));
        } else if ("1".equals(bean.getStatus())) {
            viewHolder.smlayout.setSwipeEnable(false);
            viewHolder.tvState.setText("已通过");
            viewHolder.tvState.setBackground(context.getResources().getDrawable(R.drawable.shape_card_76c56d));
            viewHolder.ivHead.setTextCircleColor(Color.parseColor("#76c56d"));
        } else if ("2".equals(bean.getStatus())) {
            viewHolder.tvState.setText("已拒绝");
            viewHolder.smlayout.setSwipeEnable(false);
            viewHolder.tvState.setBackground(context.getResources().getDrawable(R.drawable.shape_card_b8bfcc));
            viewHolder.ivHead.setTextCircleColor(Color.parseColor("#b8bfcc"));
        } else if ("3".equals(bean.getStatus())) {
            viewHolder.tvState.setText("已解绑");
            viewHolder.smlayout.setSwipeEnable(false);
            viewHolder.tvState.setBackground(context.getResources().getDrawable(R.drawable.shape_card_b8bfcc));
            viewHolder.ivHead.setTextCircleColor(Color.parseColor("#b8bfcc"));
        }
        viewHolder.btnZd.setOnClickListener(v -> {
            // Both buttons close the swipe menu first, then report the same bean and position.
            viewHolder.smlayout.smoothClose();
            listener.swipClick(false, bean, position);
        });
        viewHolder.btnDelete.setOnClickListener(v -> {
            viewHolder.smlayout.smoothClose();
            listener.swipClick(true, bean, position);
        });
        viewHolder.rlRoot.setOnClickListener(v -> {
            if (!"1".equals(bean.getIsRead())){
                //设置已读
                bean.setIsRead("1");
                // The bean is changed in place and the whole list is redrawn, which hides this
                // row's dot before the listener runs.
                notifyDataSetChanged();
            }
            if (listener != null) {
                listener.onItemClick(bean.getRelationId(), isSend, position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleTextImage ivHead;
        @BindView(R.id.iv_bot)
        RoundView ivBot;
        @BindView(R.id.rl_iv)
        RelativeLayout rlIv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.btn_zd)
        Button btnZd;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.smlayout)
        SwipeMenuLayout smlayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
