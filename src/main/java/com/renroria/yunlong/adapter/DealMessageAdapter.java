/*
 * Renders message rows with an avatar, an unread dot, the sender line, the content and the time,
 * plus a swipe menu holding read and delete actions. The type string given to the constructor
 * decides whether the company name is cut from the sender line. The item's status drives the
 * unread dot and the read button label, and the item type "161" changes the content suffix,
 * disables swiping and keeps a row click from marking the item read. Every click goes to the base
 * class's item-click listener. Delete also removes the item from the adapter's data after a short
 * delay.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.MsgDealBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.view.RoundView;
import com.renroria.yunlong.view.SwipeMenuLayout;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

public class DealMessageAdapter extends BaseRecyclerViewAdapter<MsgDealBean.RowsBean> {

    /**
     * The first character of type is compared with "1" on each bind. A type starting with "1"
     * strips the company prefix from the sender line.
     */
    private String type = "";

    public DealMessageAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_deal, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null item leaves the recycled holder's views and listeners exactly as they were.
        MsgDealBean.RowsBean detailBean = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (detailBean != null) {
            // Status "0" shows the unread dot and offers the 已读 action. Any other status hides the
            // dot and offers 未读.
            if ("0".equals(detailBean.getStatus())) {
                viewHolder.ivBot.setVisibility(View.VISIBLE);
                viewHolder.tvRead.setText("已读");
            } else {
                viewHolder.ivBot.setVisibility(View.GONE);
                viewHolder.tvRead.setText("未读");
            }

            // The sender line falls back to the literal 系统 whenever there is no sending company.
            String str = "系统";
            if (TextUtils.isEmpty(detailBean.getSendCompanyName())) {
                //是系统消息
                Glide.with(mContext).load(R.mipmap.icon_xitong).apply(GlideUtil.$().getHeaderOption()).into(viewHolder.ivHead);
            } else {
                //不是系统消息
                if ("系统".equals(detailBean.getSenUserName())) {
                    // Here str takes the sender name, which equals the fallback already held, and
                    // the system icon is used instead of an avatar.
                    str = detailBean.getSenUserName();
                    Glide.with(mContext).load(R.mipmap.icon_xitong).apply(GlideUtil.$().getHeaderOption()).into(viewHolder.ivHead);
                } else {

                    //名称：企业/人员/联系方式
                    str = "" + detailBean.getSendCompanyName();
                    //人员
                    if (!TextUtils.isEmpty(detailBean.getSenUserName())) {
                        str += "/" + detailBean.getSenUserName();
                    }
                    //联系方式
                    if (!TextUtils.isEmpty(detailBean.getMobilePhone())) {
                        str += "/" + detailBean.getMobilePhone();
                    }
                    //展示去掉企业名称
                    try {
                        // For a company "ABC", user "Li" and phone "138", str is "ABC/Li/138", and
                        // cutting at length 3 + 1 leaves "Li/138". If only the company is present,
                        // or type is empty or null, an exception is thrown and caught, and the
                        // full str is kept.
                        if ("1".equals(type.substring(0, 1))) {
                            str = str.substring(detailBean.getSendCompanyName().length() + 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only company types "1" and "2" load an avatar from the file base URL plus
                    // the item's avatar path. Other types load no image in this branch.
                    if ("1".equals(YunLongApplication.getCompanyType())) {
                        //照片
                        Glide.with(mContext).load(Api.$().OSS_FILE_URL + detailBean.getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(viewHolder.ivHead);
                    } else if ("2".equals(YunLongApplication.getCompanyType())) {
                        //照片
                        Glide.with(mContext).load(Api.$().OSS_FILE_URL + detailBean.getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(viewHolder.ivHead);
                    }
                }
            }

            String content = detailBean.getContent();
            // Type "161" adds a second line for status "2" (agreed) or "3" (refused). Every other
            // status keeps the plain content.
            if ("161".equals(detailBean.getType())) {
                if ("2".equals(detailBean.getStatus())) {
                    content = content + "\n /已同意";
                } else if ("3".equals(detailBean.getStatus())) {
                    content = content + "\n /已拒绝";
                } else {
                    content = detailBean.getContent();
                }
            }
            //内容
            viewHolder.tvContent.setText(content);
            //发送人
            viewHolder.tvName.setText(str);
            //时间
            if (!TextUtils.isEmpty(detailBean.getCreateDate())) {
                // The "T" is replaced so that the value fits the "yyyy-MM-dd HH:mm:ss" pattern
                // before it is parsed. An empty date leaves the time text from an earlier bind.
                viewHolder.tvTime.setText(DateTimeUtils.stampToDateNow(DateTimeUtils.string2Long(detailBean.getCreateDate().replace("T", " "), "yyyy-MM-dd HH:mm:ss")));
            }

            // Type "161" rows cannot be swiped, so neither the read action nor the delete action
            // can be reached on them.
            if (!"161".equals(detailBean.getType())) {
                //161 不能侧滑
                viewHolder.smlayout.setSwipeEnable(true);
            } else {
                viewHolder.smlayout.setSwipeEnable(false);
            }

            // The item's status is changed in memory and the dot is hidden directly, with no
            // rebind. For type "161" the status is left alone, but the dot is still hidden.
            viewHolder.rlRoot.setOnClickListener(v -> {
                if (!"161".equals(detailBean.getType())) {
                    detailBean.setStatus("1");
                }
                mOnItemClickLitener.onItemClick(v, position);
                viewHolder.ivBot.setVisibility(View.GONE);
            });

            // The swipe menu is closed after the listener runs, so the listener still sees the
            // menu open.
            viewHolder.tvRead.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
                viewHolder.smlayout.smoothClose();
            });

            viewHolder.tvDelete.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
                viewHolder.smlayout.smoothClose();
                // The removal waits 100 ms so the swipe menu can start closing first; it looks up
                // the row's current position, since the list may have changed by then.
                new Handler().postDelayed(() -> {
                    // indexOf relies on the item's equals. A return of -1 means the item has
                    // already left the list, and the removal is skipped.
                    int current = getData().indexOf(detailBean);
                    if (current != -1) {
                        removeData(current);
                    }
                }, 100);
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_bot)
        RoundView ivBot;
        @BindView(R.id.rl_iv)
        RelativeLayout rlIv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.btn_read)
        TextView tvRead;
        @BindView(R.id.btn_delete)
        TextView tvDelete;
        @BindView(R.id.smlayout)
        SwipeMenuLayout smlayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
