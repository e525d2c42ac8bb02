/*
 * Renders the execution history of a work item as a timeline of HistoryBean.Rows. Through
 * getItemViewType, position 0 gets the highlighted dot and every other row gets the plain one.
 * Each row shows the operator name, operation name, content and formatted time, plus an optional
 * action link and a list of attachment names that spliteImages parses from the attachment path.
 * Tapping an attachment opens PhotoDisplayActivity over the full list at that index. The action
 * link goes to the base adapter's item click listener with the row position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.bean.HistoryBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 条目执行信息
 */
public class WorkHistoryPagerAdapter extends BaseRecyclerViewAdapter<HistoryBean.Rows> {

    //没高亮的点
    private static final int TYPE_NORMAL = 1;
    //最上边高亮的点
    private static final int TYPE_TOP = 0;
    private String from;


    public WorkHistoryPagerAdapter(Context context) {
        super(context);
    }

    public WorkHistoryPagerAdapter(Context context, String from) {
        super(context);
        this.from = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_spare_application_process, null);
        return new WorkHistoryPagerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkHistoryPagerViewHolder historyHolder = (WorkHistoryPagerViewHolder) holder;
        HistoryBean.Rows item = getItem(position);
        // Only the first row is TYPE_TOP, so only it gets the dot_cur image.
        if (getItemViewType(position) == TYPE_TOP) {
            historyHolder.ivView.setImageResource(R.mipmap.dot_cur);
        } else {
            historyHolder.ivView.setImageResource(R.mipmap.dot);
        }

        // The link reads "查看轨迹" only for an arrive or depart operation whose isLast is "1".
        // Otherwise an isSpot of "1" gives "查看工单". Both links go to the same listener, which must
        // tell them apart from the row at that position.
        if ((("到达".equals(item.getOperationName())) && "1".equals(item.getIsLast())) ||
                (("出发".equals(item.getOperationName())) && "1".equals(item.getIsLast()))) {
            historyHolder.tvAutograph.setVisibility(View.VISIBLE);
            historyHolder.tvAutograph.setText("查看轨迹");
            historyHolder.tvAutograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, position);
                    }
                }
            });
        } else if ("1".equals(item.getIsSpot())) {
            historyHolder.tvAutograph.setVisibility(View.VISIBLE);
            historyHolder.tvAutograph.setText("查看工单");
            historyHolder.tvAutograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, position);
                    }
                }
            });
        } else {
            // Hidden for all other rows; a GONE view takes no taps, so any listener left from a
            // previous binding cannot fire.
            historyHolder.tvAutograph.setVisibility(View.GONE);
        }


        historyHolder.tvContent.setText(StringUtils.value(item.getHistroyContent()));


        historyHolder.tvName.setText(StringUtils.value(item.getName()));
        historyHolder.tvType.setText(StringUtils.value(item.getOperationName()));

        // The 'T' between the date and time parts is replaced with a space before DateTimeUtils
        // formats the value.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            historyHolder.tvTime.setText(DateTimeUtils.getMMddHHmm(item.getCreateTime().replace("T", " ")));
        }

        String attachmentPath = StringUtils.value(item.getAttachmentPath());

        String isInstead = StringUtils.value(item.getIsInstead());
        // An empty attachment path takes the else branch, which only clears the old attachment
        // views.
        if (!"".equals(attachmentPath)) {
            //加上OSS前缀
            final ArrayList<String> strings = spliteImages(attachmentPath);
            // Old attachment views are removed first because the holder may have been bound to
            // another row.
            historyHolder.llAutograph.removeAllViews();
            for (int i = 0; i < CollectionUtil.getCount(strings); i++) {
                // An isInstead of either "1" or "0" prefixes the OSS file URL; any other value
                // leaves the path as parsed.
                if ("1".equals(isInstead)) {
                    strings.set(i, Api.$().OSS_FILE_URL + strings.get(i));
                } else if ("0".equals(isInstead)) {
                    strings.set(i, Api.$().OSS_FILE_URL + strings.get(i));
                }

                View view = inflater.inflate(R.layout.item_view_autograph, historyHolder.llAutograph, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                // File is used only to take the part after the last '/' as the shown name, e.g.
                // "img/sign.png" shows "sign.png".
                File file = new File(strings.get(i));
                tvName.setText(StringUtils.value(file.getName()));
                // The index is copied into a final local for the click handler. strings is shared,
                // so by the time of a tap the viewer receives every prefixed path of this row.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoDisplayActivity.openActivity(mContext, strings, finalI);
                    }
                });
                historyHolder.llAutograph.addView(view);
            }

        } else {
            historyHolder.llAutograph.removeAllViews();
        }

    }

    //从多张图片中提取出对应的list集合
    private ArrayList<String> spliteImages(String images) {
        // Two formats are accepted. With '~', each "x#path" entry adds the path and entries with
        // nothing after a '#' are skipped. Without it, "x#a,b" gives [a, b]. In both, only the text
        // between the first and second '#' is kept.
        ArrayList<String> imagesList = new ArrayList<>();
        if (images.contains("~")) {
            String arr[] = images.split("\\~");
            if (arr != null && arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i].contains("#")) {
                        // A segment ending in '#' has no element 1, so it is skipped.
                        String[] parts = arr[i].split("#");
                        if (parts.length > 1) {
                            imagesList.add(parts[1]);
                        }
                    }
                }

            }
        } else {
            // Example: "x#a.jpg,b.jpg" splits into ["x", "a.jpg,b.jpg"] and gives [a.jpg, b.jpg].
            // "x#" splits to ["x"] and gives an empty list, as does input with no '#'.
            String[] parts = images.split("#");
            if (parts.length > 1) {
                String image = parts[1];
                if (image.contains(",")) {
                    imagesList.addAll(Arrays.asList(image.split(",")));
                } else {
                    imagesList.add(image);
                }
            }
        }
        return imagesList;
    }

    /**
     * Only position 0 differs, so the type depends on the index and not on the item.
     */
    @Override
    public int getItemViewType(int position) {
        //根据position返回的ViewType，匹配是哪个Item；
        //所以这里我们根据item的position返回的
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_NORMAL;
        }
    }


    /**
     * Its fields are filled by ButterKnife.bind from the annotated ids when the holder is created.
     */
    class WorkHistoryPagerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.iv_view)
        ImageView ivView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_autograph)
        LinearLayout llAutograph;
        @BindView(R.id.tv_autograph)
        TextView tvAutograph;
        @BindView(R.id.rl_next)
        CardView rlNext;

        public WorkHistoryPagerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
