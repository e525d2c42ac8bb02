/*
 * Feeds a RecyclerView of swipeable message rows with delete and read actions. Each row is either
 * a RongIM conversation or a locally typed system message. onBindViewHolder records the bean on
 * the holder and applies the adapter-wide swipe flag. It then hands the row to updateHX if the
 * bean's type is empty, or to updateLOCA otherwise. The IM path reads names and avatars from
 * RongUserInfoManager and retries once after 500 ms when they are not cached. The local path picks
 * an icon and label from the type code and routes both button taps to the item click listener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.MsgBean;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.view.SwipeMenuLayout;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class NewsMsgAdapter extends BaseRecyclerViewAdapter<MsgBean.RowsBean> {

    /**
     * This is the swipe default applied to every row on bind. The IM path may still turn swipe off
     * for a single row afterwards.
     */
    private boolean isSwipe = true;

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }

    public NewsMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MsgBean.RowsBean bean = getItem(position);
        // This must be set before the update methods run. Their delayed retries compare against it
        // to tell whether the holder now shows a different bean.
        viewHolder.boundBean = bean;

        // This is set before the type branch so that updateHX can override it for one user. In the
        // reverse order, the adapter flag would undo that override.
        viewHolder.smlayout.setSwipeEnable(isSwipe);

        // An empty type marks an IM conversation, otherwise it is a local system message
        if (TextUtils.isEmpty(bean.getType())){
            viewHolder.updateHX(bean, position);
        }else {
            viewHolder.updateLOCA(bean, position);
        }

        viewHolder.listIteaseLayout.setOnClickListener(v -> {
            mOnItemClickLitener.onItemClick(v, position);
        });
    }

    /**
     * Finds a bean's current position by identity (==), not equals, so an equal but different
     * object is not matched. It returns -1 when the bean is no longer in the list, for example
     * after its row was already removed.
     */
    private int indexOfItem(MsgBean.RowsBean bean) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == bean) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.avatar_container)
        RelativeLayout avatarContainer;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.msg_state)
        ImageView msgState;
        @BindView(R.id.mentioned)
        TextView mentioned;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.unread_msg_number)
        TextView unreadMsgNumber;
        @BindView(R.id.list_itease_layout)
        RelativeLayout listIteaseLayout;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.btn_read)
        TextView btnRead;
        @BindView(R.id.smlayout)
        SwipeMenuLayout smlayout;

        /**
         * This is the bean most recently bound to this holder. Delayed tasks compare it with the
         * bean they captured to avoid writing into a row that now shows something else.
         */
        MsgBean.RowsBean boundBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from the bean's Conversation, which is dereferenced immediately and so
         * must be non-null. It also wires the swipe buttons to RongIM.
         */
        public void updateHX(MsgBean.RowsBean bean, int position){

            Conversation conversation = bean.getConversation();

            // For a group, the name comes from the cached Group for the conversation's target id.
            if(conversation.getConversationType() == Conversation.ConversationType.GROUP){//群组

                Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                if (groupInfo != null) {
                    name.setText(groupInfo.getName());
                }else {
                    // The delayed task keeps this holder, so it writes only if the holder still
                    // shows this conversation.
                    new Handler().postDelayed(() -> {
                        Group groupInfo1 = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                        if (groupInfo1 != null && boundBean == bean) {
                            name.setText(groupInfo1.getName());
                        }
                    }, 500);
                }
                avatar.setImageResource(R.mipmap.icon_group_default);
            }else if(conversation.getConversationType() == Conversation.ConversationType.PRIVATE){//个人


                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                if (userInfo != null) {
                    // The user whose id is "1" cannot be swiped, so that row loses its delete and
                    // read actions. This overrides the adapter flag applied in onBindViewHolder.
                    if ("1".equals(userInfo.getUserId())){
                        smlayout.setSwipeEnable(false);
                    }
                    name.setText(userInfo.getName());
                    Glide.with(mContext)
                            .load(userInfo.getPortraitUri())
                            .apply(GlideUtil.$().getRoundOption())
                            .into(avatar);
                }else {
                    // Same single 500 ms retry as for groups, with the same check against a
                    // recycled row.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UserInfo userInfo1 = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                            if (userInfo1 != null && boundBean == bean) {
                                if ("1".equals(userInfo1.getUserId())){
                                    smlayout.setSwipeEnable(false);
                                }
                                name.setText(userInfo1.getName());
                                Glide.with(mContext)
                                        .load(userInfo1.getPortraitUri())
                                        .apply(GlideUtil.$().getRoundOption())
                                        .into(avatar);
                            }
                        }
                    }, 500);
                }
            }
            // IM rows never show the mention and state markers. Hiding them here resets anything a
            // recycled row showed.
            mentioned.setVisibility(View.GONE);

            msgState.setVisibility(View.GONE);

            CommonUtils.setBarTextView(unreadMsgNumber, conversation.getUnreadMessageCount());

            CommonUtils.setRongIMContent(message, conversation.getLatestMessage());
            // The conversation's sent time is divided by 1000 before formatting. The local path
            // passes its parsed create date without that division.
            time.setText(DateTimeUtils.stampToDateNow(conversation.getSentTime() / 1000));

            // IM rows offer only delete. updateLOCA makes the read button visible again when the
            // holder is reused for a local message.
            btnRead.setVisibility(View.GONE);
            // The menu closes first, then RongIM is asked to remove the conversation. The row is
            // removed only on success; on error nothing changes.
            btnDelete.setOnClickListener(v -> {
                smlayout.smoothClose();
                RongIM.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        new Handler().postDelayed(()->{
                            // Removes this conversation's row after a 500 ms delay, looking up its
                            // current position since the list may have changed in the meantime.
                            int current = indexOfItem(bean);
                            // Skipping -1 means nothing is removed when the bean has already left
                            // the list, so no other row is removed in its place.
                            if (current != -1) {
                                removeData(current);
                            }
                        }, 500);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            });
            // Clears the unread status in RongIM. On success, the read button and the unread badge
            // are hidden 500 ms later without rebinding the row.
            btnRead.setOnClickListener(v -> {
                smlayout.smoothClose();

                RongIM.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        new Handler().postDelayed(()->{
                            btnRead.setVisibility(View.GONE);
                            unreadMsgNumber.setVisibility(View.INVISIBLE);
                        }, 500);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            });
        }

        /**
         * Shows a local message. The first character of the type picks the case, and some full
         * type values are refined inside it. The type must be non-empty, which onBindViewHolder
         * guarantees by routing empty types to updateHX.
         */
        public void updateLOCA(MsgBean.RowsBean bean, int position){

            // Examples: "161" gives "1" and matches the icon_zhishi branch. "12" gives "1" but
            // matches none of 16, 161, 10 or 11, so it gets icon_wenti. "91" reaches default and
            // gets ic_menu_xunjian, while "95" or "7" gets icon_qiye.
            String msgType = bean.getType().substring(0, 1);
            int iconType;
            String locaChannelName;
            switch (msgType){

                case "0":

                    iconType = R.mipmap.icon_gongdan;
                    locaChannelName = "工单";
                    break;
                case "1":
                    if ("16".equals(bean.getType()) || "161".equals(bean.getType())){
                        iconType = R.mipmap.icon_zhishi;
                        locaChannelName = "知识";
                    }else if ("10".equals(bean.getType()) || "11".equals(bean.getType())){

                        iconType = R.mipmap.icon_shenqingdan;
                        locaChannelName = "资产申请单";
                    }else {

                        iconType = R.mipmap.icon_wenti;
                        locaChannelName = "问题";
                    }

                    break;
                case "2":

                    iconType = R.mipmap.icon_tousu;
                    locaChannelName = "投诉";
                    break;

                case "3":

                    iconType = R.mipmap.icon_duixiang;
                    locaChannelName = "资产";
                    break;

                case "4":

                    iconType = R.mipmap.icon_beijian;
                    locaChannelName = "备件";
                    break;

                case "5":

                    iconType = R.mipmap.icon_xiangmu;
                    locaChannelName = "项目";
                    break;

                default:
                    if ("91".equals(bean.getType())){
                        iconType = R.mipmap.ic_menu_xunjian;
                        locaChannelName = "巡检";
                    }else {
                        iconType = R.mipmap.icon_qiye;
                        locaChannelName = "企业";
                    }

                    break;
            }

            Glide.with(mContext)
                    .load(iconType)
                    .apply(GlideUtil.$().getRoundOption())
                    .into(avatar);

            name.setText(locaChannelName);
            message.setText(bean.getContent());

            // Without a create date, the time view keeps its previous text. A 'T' between the date
            // and the time is replaced by a space so the value matches the yyyy-MM-dd HH:mm:ss
            // pattern.
            if (!TextUtils.isEmpty(bean.getCreateDate())){
                String dateStr = bean.getCreateDate().replace("T", " ");
                time.setText(DateTimeUtils.stampToDateNow(DateTimeUtils.string2Long(dateStr, "yyyy-MM-dd HH:mm:ss")) + "");
            }

            // This is shown on every bind because updateHX hides it when the holder is reused.
            btnRead.setVisibility(View.VISIBLE);

            // A nonzero quantity shows the count in the badge, for example 3 shows "3", while zero
            // hides the badge. The read button text is chosen by the same test.
            if (bean.getQuantity() != 0){
                unreadMsgNumber.setVisibility(View.VISIBLE);
                unreadMsgNumber.setText(bean.getQuantity() + "");
                btnRead.setText("已读");
            }else {
                btnRead.setText("未读");
                unreadMsgNumber.setVisibility(View.GONE);
            }

            // Both buttons pass their own view, not the row, to the item click listener, along
            // with the position captured at bind time. The menu then closes.
            btnDelete.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
                smlayout.smoothClose();
            });
            btnRead.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
                smlayout.smoothClose();
            });
        }
    }
}
