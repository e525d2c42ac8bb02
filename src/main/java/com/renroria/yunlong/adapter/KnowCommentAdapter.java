/*
 * Shows a comment list under one fixed header row that switches the sort label. Row 0 is always
 * the header and rows from 1 on are comments, so every comment is read from the list at adapter
 * position minus one. The header, reply and like clicks all go to the shared item-click listener.
 * Only the header reports the raw adapter position. The comment clicks report the list index. A
 * like click also changes the bean in place and redraws its row.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.KnowCommentBean;
import com.renroria.yunlong.http.Api;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

/**
 * Adds a header in front of the base adapter's list.
 */
public class KnowCommentAdapter extends BaseRecyclerViewAdapter<KnowCommentBean.RowsBean> {

    /**
     * Chooses which file server the avatar paths are joined to: "1" picks the owner URL, and any
     * other value, null included, picks the service URL.
     */
    private String companyType;

    public KnowCommentAdapter(Context context, String companyType) {
        super(context);
        this.companyType = companyType;
    }

    /**
     * The header is always counted, so a null or empty list still yields one row, e.g. three
     * comments give four rows.
     */
    @Override
    public int getItemCount() {
        if (mList != null) {
            return 1 + mList.size();
        } else {
            return 1;

        }
    }

    /**
     * The view type comes from getItemViewType: 0 inflates the header and every other value
     * inflates a comment row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.view_know_commetn_head, parent, false);
            return new HeadViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_know_comment, parent, false);
            return new CommentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == 0) {

            HeadViewHolder headViewHolder = (HeadViewHolder) holder;

            // Binding sets a fresh listener each time, so the toggle never stacks handlers on a
            // reused header holder.
            headViewHolder.tvOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String con = headViewHolder.tvOrder.getText().toString();
                    // The label text itself holds the sort state: each click swaps "按热度查看" and
                    // "按时间查看". Any other text is left unchanged, but the listener still fires.
                    if ("按热度查看".equals(con)) {
                        headViewHolder.tvOrder.setText("按时间查看");
                    } else if ("按时间查看".equals(con)) {
                        headViewHolder.tvOrder.setText("按热度查看");
                    }
                    if (mOnItemClickLitener != null) {
                        // Reports the header's own position, which is 0, so the listener can tell
                        // a sort click from a comment click at a list index.
                        mOnItemClickLitener.onItemClick(v, position);
                    }
                }
            });
        } else {
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            //第一个位置是头布局，列表下标减一
            final KnowCommentBean.RowsBean bean = getItem(position - 1);

            if (bean != null) {
                // An avatar path "a.png" with companyType "1" loads OWNER_FILE_URL + "a.png".
                String url = "1".equals(companyType) ?
                        Api.$().OWNER_FILE_URL + bean.getAvatar() :
                        Api.$().SERVICE_FILE_URL + bean.getAvatar();

                Glide.with(mContext)
                        .load(url)
                        .apply(GlideUtil.$().getHeaderOption())
                        .into(commentHolder.ivHead);
                commentHolder.tvName.setText(bean.getRecordUserName());
                commentHolder.tvContent.setText(bean.getRecordContent());
                // Shows a "T"-separated timestamp with a space in its place.
                commentHolder.tvTime.setText(bean.getRecordTime().replace("T", " "));
                // An empty or null udstate means this user has not liked the comment, giving the
                // plain icon and grey count; any other value gives the filled icon and pink count.
                if (TextUtils.isEmpty(bean.getUdstate())) {
                    commentHolder.ivUp.setImageResource(R.mipmap.icon_know_like_nor);
                    commentHolder.tvUp.setTextColor(mContext.getResources().getColor(R.color.color_808080));
                } else {
                    commentHolder.ivUp.setImageResource(R.mipmap.icon_know_like_pre);
                    commentHolder.tvUp.setTextColor(mContext.getResources().getColor(R.color.color_ff788b));
                }
                commentHolder.tvUp.setText("" + bean.getUpNum());

                KnowCommentBean.RowsBean.RecodeBean recode = bean.getRecode();

                // Holders are reused, so any quoted reply added for an earlier comment must be
                // removed, or quoted blocks would pile up across binds.
                commentHolder.llInfo.removeAllViews();

                if (recode != null) {
                    commentHolder.llInfo.setVisibility(View.VISIBLE);
                    TextView textView = new TextView(mContext);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    // 10 dp is turned into pixels for the screen density before it is used as
                    // padding.
                    int padding = DensityUtils.dp2px(mContext, 10);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    textView.setTextColor(Color.parseColor("#4d4d4d"));
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
                    textView.setLineSpacing(0.0f, 1.2f);

                    StringBuilder sb = new StringBuilder();

                    sb.append("@").append(recode.getRecordUserName()).append("：");
                    // Only an isDelete of "0" shows the quoted text; any other value, null
                    // included, shows a notice naming who deleted it.
                    if ("0".equals(recode.getIsDelete())) {
                        sb.append(recode.getRecordContent());
                    } else {
                        sb.append("该条评论已被 \"").append(recode.getDeleteUserName()).append("\" 删除");
                    }
                    textView.setText(sb.toString());
                    commentHolder.llInfo.addView(textView);
                } else {
                    commentHolder.llInfo.setVisibility(View.GONE);
                }


                commentHolder.tvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            // Sends the list index, e.g. adapter row 3 reports index 2, the same
                            // value used with getItem above.
                            mOnItemClickLitener.onItemClick(v, position - 1);//减去头布局的位置
                        }
                    }
                });

                commentHolder.llUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Flips the like locally before any server call: upNum 5 with empty
                        // udstate becomes 6 with "1", and a second click brings it back to 5 with
                        // "".
                        if (TextUtils.isEmpty(bean.getUdstate())) {
                            bean.setUdstate("1");
                            bean.setUpNum(bean.getUpNum() + 1);
                        } else {
                            bean.setUdstate("");
                            bean.setUpNum(bean.getUpNum() - 1);
                        }

                        // Uses the adapter position, not the list index, so the redrawn row is
                        // this comment and its icon, colour and count follow the changed bean.
                        notifyItemChanged(position);

                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick(v, position - 1);//减去头布局的位置
                        }

                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder both branch on these two values.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order)
        TextView tvOrder;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;

        @BindView(R.id.iv_up)
        ImageView ivUp;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.ll_info)
        LinearLayout llInfo;

        @BindView(R.id.ll_up)
        LinearLayout llUp;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_reply)
        TextView tvReply;

        @BindView(R.id.tv_up)
        TextView tvUp;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
