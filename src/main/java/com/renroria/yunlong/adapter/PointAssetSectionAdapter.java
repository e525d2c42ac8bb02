/*
 * Shows patrol objects as a one-at-a-time accordion: each object is a section header, and only the
 * section whose index equals showPosition lists its question results as items. A header tap calls
 * setShowPosition, which toggles that index and redraws the whole list, so the item counts and
 * arrow icons are recomputed together. Each result row shows the question name, type and code.
 * Unless objectType is "2", it also shows an error icon, feedback text, clickable attachment names
 * that open PhotoDisplayActivity, and the choice or fill-in answer. Data arrives through refresh
 * or addAll, and clean empties it.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.bean.PatrolOrderObject;
import com.renroria.yunlong.bean.PatrolOrderResultList;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象分组列表，点击分组展开其题目结果
 */
public class PointAssetSectionAdapter extends SectionedRecyclerViewAdapter<PointAssetSectionAdapter.ViewTopHolder, PointAssetSectionAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    /**
     * Null until refresh or addAll runs. refresh stores the caller's list itself, so clean()
     * clears that same list object.
     */
    private List<PatrolOrderObject> list;
    /**
     * Fixed at construction; the value "2" suppresses the whole detail block in every result row.
     */
    private String objectType = "";
    private Context context;
    /**
     * Index of the single expanded section; -1 means all sections are collapsed.
     */
    private int showPosition = -1;  //初始值，没有一个显示

    public PointAssetSectionAdapter(Context context, String objectType) {
        this.context = context;
        this.objectType = objectType;
    }

    public void setShowPosition(final int showPosition) {
        // Toggles the expanded section. With showPosition 2, tapping section 2 gives -1
        // (collapse), and tapping section 3 gives 3, which also collapses 2 because only one index
        // is stored.
        this.showPosition = this.showPosition == showPosition ? -1 : showPosition;
        // A full refresh is used because the item counts of two sections can change at once.
        notifyDataSetChanged();
    }

    /**
     * Clears in place rather than dropping the reference, so later addAll calls reuse the same
     * list.
     */
    public void clean() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    public void refresh(List<PatrolOrderObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //获取数据
    public List<PatrolOrderObject> getData() {
        return list;
    }

    /**
     * A null argument is ignored without a refresh. With no current list, a new ArrayList is
     * created before appending.
     */
    public void addAll(List<PatrolOrderObject> list) {
        if (list != null) {
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getSectionCount() {
        // There is one section per patrol object in list.
        return CollectionUtil.getCount(list);
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Only the expanded section reports its results, so every other section renders as a
        // header alone.
        if (showPosition == section) {
            return CollectionUtil.getCount(list.get(section).getPatrolOrderResultList());
        } else {
            return 0;
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are disabled for every section, which is why the footer factory below returns
        // null and the footer bind does nothing.
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_object_point_header, parent, false);
        return new ViewTopHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_object_point_content, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        // The header text comes straight from the object at this section index.
        PatrolOrderObject mData = list.get(section);

        holder.icFloderTitle.setText(mData.getObjectName());//对象名称
        holder.icFloderCode.setText(mData.getObjectCode());//对象编号

        //1. 先设置箭头方向
        if (showPosition == section) {
            //展开
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_down);
            // The expanded header hides its divider so the header flows into its results; a
            // collapsed header shows the divider.
            holder.line.setVisibility(View.GONE);
        } else {
            //收起
            holder.icFloderIcon.setImageResource(R.mipmap.ic_floder_right);
            holder.line.setVisibility(View.VISIBLE);
        }

        //2. 设置点击事件
        holder.parent.setOnClickListener(v -> setShowPosition(section));

        // Selection is not offered in this list, so the check box is hidden on every header.
        holder.ivCheck.setVisibility(View.GONE);//隐藏选择框
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, int position) {
        // Item position indexes into the result list of the object at the section index. The
        // tvType text below maps item type "0", "1" and "2" to the choice, true/false and fill-in
        // labels, and any other value to "--".
        PatrolOrderResultList mData = list.get(section).getPatrolOrderResultList().get(position);

        //题目名称
        holder.tvName.setText(StringUtils.value(mData.getItemName()));

        //题目类型
        holder.tvType.setText(
                "0".equals(StringUtils.value(mData.getItemType())) ? "#选择题" :
                        "1".equals(StringUtils.value(mData.getItemType())) ? "#判断题" :
                                "2".equals(StringUtils.value(mData.getItemType())) ? "#填空题" : "--");

        //题目编号
        holder.tvCode.setText(StringUtils.value(mData.getItemCode()));

        //--------------------------判断题目的类型，不同的展示不同的内容-------------------

        if ("2".equals(objectType)) {
            //对象类型为2时不展示详细信息
            holder.llMore.setVisibility(View.GONE);
        } else {
            //其他类型展示详细信息
            holder.llMore.setVisibility(View.VISIBLE);

            //绑定处理结果的展示
            if ("0".equals(StringUtils.value(mData.getResultType()))) {
                //绑定数据
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_error);
                // setCompoundDrawables uses the drawable's own bounds, so a 20dp square must be
                // set explicitly or the icon would not be sized.
                drawable.setBounds(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
                // Result type "0" puts the error icon at the right of the name. The else branch
                // clears it, because a recycled holder may still carry the icon from an earlier
                // row.
                holder.tvName.setCompoundDrawables(null, null, drawable, null);
            } else {
                //绑定数据
                holder.tvName.setCompoundDrawables(null, null, null, null);
            }

            //信息反馈内容
            holder.llFeedbackContent.setVisibility(
                    StringUtils.isNotEmpty(mData.getException()) ? View.VISIBLE : View.GONE);
            // The text is set only when there is feedback; otherwise the hidden layout keeps
            // whatever text it had.
            if (StringUtils.isNotEmpty(mData.getException())) {
                holder.tvFeedbackContent.setText(mData.getException());
            }

            //相关资料
            holder.llFile.setVisibility(StringUtils.isNotEmpty(mData.getAttachPath()) ? View.VISIBLE : View.GONE);

            //添加文件界面
            if (StringUtils.isNotEmpty(mData.getAttachPath())) {
                // Recycled holders keep their earlier links, so the container is emptied before
                // new ones are added.
                holder.llFile.removeAllViews();

                // These are parallel lists: index i of picture_url and fileName describe the same
                // attachment.
                List<String> picture_url = new ArrayList<>();
                List<String> fileName = new ArrayList<>();
                //多个文件
                if (mData.getAttachPath().contains(",") && mData.getFilenames().contains(",")) {
                    //循环添加进每隔url和name
                    for (int i = 0; i < Math.min(CollectionUtil.getCount(mData.getAttachPath().split(",")),
                            CollectionUtil.getCount(mData.getFilenames().split(","))); i++) {
                        // Indexes are matched by position, so "a.jpg,b.jpg" with "A,B" pairs a.jpg
                        // with A; only as many pairs as the shorter list holds are added.
                        picture_url.add(Api.$().OSS_FILE_URL + mData.getAttachPath().split(",")[i]);
                        fileName.add(mData.getFilenames().split(",")[i]);
                    }
                } else {
                    //只有一个文件
                    if (StringUtils.value(mData.getAttachPath()).length() > 0) {
                        // Reached when either string has no comma. With attachPath "a.jpg,b.jpg"
                        // and filenames "A", the whole "a.jpg,b.jpg" becomes one URL paired with
                        // "A".
                        picture_url.add(Api.$().OSS_FILE_URL + mData.getAttachPath());
                        fileName.add(mData.getFilenames());
                    }
                }

                //循环添加
                for (int i = 0; i < CollectionUtil.getCount(fileName); i++) {
                    // One single-line, end-ellipsized link TextView is built per file name.
                    TextView textView = new TextView(context);
                    textView.setTextColor(Color.parseColor("#689DF8"));
                    textView.setLines(1);
                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(StringUtils.value(fileName.get(i)));
                    holder.llFile.addView(textView);
                    // The loop index is copied into a final so each click opens the viewer at its
                    // own attachment. The cast in the listener holds because picture_url was
                    // created as an ArrayList.
                    final int currentPosition = i;
                    textView.setOnClickListener(v -> {
                        //点击查看文档
                        PhotoDisplayActivity.openActivity(context, (ArrayList<String>) picture_url, currentPosition);
                    });
                }
            }

            //-------------------------根据类型，填入判断结果--------------------------------------
            switch (StringUtils.value(mData.getItemType())) {
                // Choice questions show the chosen option name and hide the fill-in text.
                case "0":
                    //选择题
                    holder.llXuanzetiContent.setVisibility(View.VISIBLE);
                    holder.tvTiankongContent.setVisibility(View.GONE);
                    //获取选项的名称
                    holder.tvXuanzetiContent.setText(StringUtils.value(mData.getOptionName()));
                    break;
                case "2":
                    //填空题
                    holder.llXuanzetiContent.setVisibility(View.GONE);
                    // Fill-in questions show the written result note instead of an option.
                    holder.tvTiankongContent.setVisibility(View.VISIBLE);
                    holder.tvTiankongContent.setText(StringUtils.value(mData.getResultNote()));
                    break;
                // Type "1" and any unknown type land here, hiding both answer views.
                default:
                    holder.llXuanzetiContent.setVisibility(View.GONE);
                    holder.tvTiankongContent.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Header row holder; its fields are filled by the generated ViewTopHolder binding.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView ivCheck;             //选中按钮
        @BindView(R.id.ic_floder_icon)
        ImageView icFloderIcon;        //展开箭头
        @BindView(R.id.ic_floder_title)
        TextView icFloderTitle;        //对象名称
        @BindView(R.id.ic_floder_code)
        TextView icFloderCode;          //对象编号
        @BindView(R.id.container)
        ConstraintLayout container;     //内容布局
        @BindView(R.id.line)
        View line;                      //分隔线
        @BindView(R.id.parent)
        RelativeLayout parent;          //外层布局

        public ViewTopHolder(View view) {
            super(view);
            // Binding runs in the constructor, so every @BindView field is set before any bind
            // call uses it.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Result row holder; its container id is bound as a LinearLayout here, unlike the header's
     * ConstraintLayout.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;     //题目名称
        @BindView(R.id.tv_code)
        TextView tvCode;     //题目编号
        @BindView(R.id.tv_type)
        TextView tvType;     //题目类型
        @BindView(R.id.tv_tiankong_content)
        TextView tvTiankongContent;      //填空题结果信息
        @BindView(R.id.tv_xuanzeti_content)
        TextView tvXuanzetiContent;      //选项结果
        @BindView(R.id.ll_xuanzeti_content)
        LinearLayout llXuanzetiContent;      //选项结果父布局
        @BindView(R.id.tv_feedback_content)
        TextView tvFeedbackContent;      //信息反馈内容
        @BindView(R.id.ll_feedback_content)
        LinearLayout llFeedbackContent;      //信息反馈内容布局
        @BindView(R.id.ll_more)
        LinearLayout llMore;             //更多界面隐藏父布局
        @BindView(R.id.ll_file)
        LinearLayout llFile;             //文件界面隐藏父布局
        @BindView(R.id.container)
        LinearLayout container;     //外层布局

        public ViewContentHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view via the generated ViewContentHolder
            // binding.
            ButterKnife.bind(this, view);
        }
    }
}
