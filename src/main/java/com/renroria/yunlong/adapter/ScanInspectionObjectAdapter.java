/*
 * Shows inspection items in a RecyclerView, choosing one of three row layouts from each item's
 * itemType string. getItemViewType maps that string to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills in the title, number, guide and feedback views
 * and the answer controls. Answers are written straight back into the item objects. Option taps
 * set resultType or resultNote and call notifyMyItemChanged to redraw the row, and every edit in
 * the text box is copied into resultNote. Guide and feedback taps are forwarded to the
 * ClickListener, which must be set before rows are bound for taps to take effect.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.PatrolItemOption;
import com.renroria.yunlong.bean.PatrolOrderResultList;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

/**
 * 扫码巡检-巡检对象适配器
 * int itemType; 0-选择题 1-判断题 2-填空题
 */

public class ScanInspectionObjectAdapter extends BaseRecyclerViewAdapter<PatrolOrderResultList> {
    /**
     * Receives guide and feedback taps. While it is null, those views get no handler and option
     * taps change no answer.
     */
    ClickListener listener;
    /**
     * View-type codes returned by getItemViewType. They are not the itemType strings: "1" maps to
     * 1, "2" to 2, and "0" to 3.
     */
    private static int type_panduanti = 1;
    private static int type_tiankongti = 2;
    private static int type_xuanzeti = 3;

    /**
     * Takes effect for rows bound after the call; rows already on screen keep the handlers set
     * when they were bound.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public ScanInspectionObjectAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // The first switch turns itemType into an index, and the second turns that index into a
        // view type. For example "1" gives type_panduanti and "2" gives type_tiankongti. "0", and
        // any other string such as "5" (index -1), give type_xuanzeti.
        String itemType = StringUtils.value(getItem(position).getItemType());
        int i;//0-选择题 1-判断题 2填空题 否则-选择题
        switch (itemType) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "0":
                i = 2;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0://判断题
                return type_panduanti;
            case 1://填空题
                return type_tiankongti;
            case 2://选择题
                return type_xuanzeti;
            default://选择题
                return type_xuanzeti;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown viewType also gets the choice layout, matching the default in
        // getItemViewType.
        if (viewType == type_panduanti) {//判断题
            return new PanduantiHolder(LayoutInflater.from(mContext).inflate(R.layout.item_panduanti, parent, false));
        } else if (viewType == type_tiankongti) {//填空题
            return new TiankongtiHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tiankongti, parent, false));
        } else if (viewType == type_xuanzeti) {//选择题
            return new XuanzetiHolder(LayoutInflater.from(mContext).inflate(R.layout.item_xuanzeti, parent, false));
        } else {
            return new XuanzetiHolder(LayoutInflater.from(mContext).inflate(R.layout.item_xuanzeti, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatrolOrderResultList data = getItem(position);

        //检查项是否有附件或异常描述
        boolean isHaveResult = false;
        // An exception text or an attachment path counts as existing feedback. This only sets the
        // hint text; whether the feedback line is shown depends on resultType or resultNote below.
        if (StringUtils.isNotEmpty(data.getException()) || StringUtils.isNotEmpty(data.getAttachPath())) {
            isHaveResult = true;
        }

        // The guide view is shown only when showButton is exactly "1".
        boolean isShowButton = "1".equals(StringUtils.value(data.getShowButton()));

        //拼接题目名称和题目标记
        int len = StringUtils.valueWithEnd(data.getItemName()).length();
        String title = "<FONT style=\"font-size:30px; color:rgba(51,51,51,1); \">"
                + (len > 24 ? (data.getItemName().substring(0, 23)) : data.getItemName()) + " <SMALL style=\"font-size:22px; color:rgba(179,179,179,1); \">" + (
                "0".equals(StringUtils.value(data.getItemType())) ? "#选择题" : ("1".equals(StringUtils.value(data.getItemType())) ? "#判断题" : ("2".equals(StringUtils.value(data.getItemType())) ? "#填空题" : "--")))
                + " </SMALL></FONT>\n";

        if (holder instanceof PanduantiHolder) {
            final PanduantiHolder holder0 = (PanduantiHolder) holder;
            // Row numbers are 1-based: position 0 shows "1".
            holder0.tvNumber.setText(StringUtils.value(position + 1));
            holder0.tvName.setText(Html.fromHtml(title));
            holder0.tvFeedback.setText(isHaveResult ? "已添加反馈内容(点击可修改)" : "");//已有反馈时添加文字说明
            holder0.tvGuide.setVisibility(isShowButton ? View.VISIBLE : View.GONE);
            // The feedback line appears only once an answer exists, that is, when resultType is
            // non-empty.
            holder0.tvFeedback.setVisibility(StringUtils.isEmpty(data.getResultType()) ? View.GONE : View.VISIBLE);
            // With no resultType yet, the option whose tag is "1" is drawn selected. This is only
            // shown on screen and is not written into the item.
            setRadioTextStatus(holder0.llContainer, position, !StringUtils.isEmpty(data.getResultType()) ? data.getResultType() : "1");
            if (listener != null) {
                // The handlers capture this bind's position. Setting them on every bind replaces
                // handlers left on a recycled holder by its previous item.
                holder0.tvGuide.setOnClickListener(v -> listener.clickGuide(position));
                holder0.tvFeedback.setOnClickListener(v -> listener.clickFeedBack(position));
            }
        } else if (holder instanceof TiankongtiHolder) {
            final TiankongtiHolder holder0 = (TiankongtiHolder) holder;
            holder0.tvNumber.setText(StringUtils.value(position + 1));
            holder0.tvName.setText(StringUtils.valueWithEnd(data.getItemName()));
            holder0.tvName.setText(Html.fromHtml(title));
            holder0.tvFeedback.setText(isHaveResult ? "已添加反馈内容(点击可修改)" : "");//已有反馈时添加文字说明
            holder0.tvGuide.setVisibility(isShowButton ? View.VISIBLE : View.GONE);
            holder0.tvFeedback.setVisibility(StringUtils.isEmpty(data.getResultType()) ? View.GONE : View.VISIBLE);
            setRadioTextStatus(holder0.llContainer, position, !StringUtils.isEmpty(data.getResultType()) ? data.getResultType() : "1");
            // A recycled holder still carries the watcher of its previous item in its tag.
            // Removing it first stops the setText below from writing this item's note into the old
            // item, and stops watchers from piling up.
            if (holder0.etResult.getTag() instanceof TextWatcher) {
                holder0.etResult.removeTextChangedListener((TextWatcher) holder0.etResult.getTag());
            }
            // The stored note is loaded before the new watcher is attached, so loading it does not
            // trigger a write-back.
            holder0.etResult.setText(StringUtils.value(data.getResultNote()));
            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is stored in the item at the bound position. Nothing is notified,
                    // so the row is not redrawn while the user types.
                    getItem(position).setResultNote(s.toString());
                }
            };
            holder0.etResult.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bind of this holder can find and remove it.
            holder0.etResult.setTag(textWatcher);
            if (listener != null) {
                holder0.tvGuide.setOnClickListener(v -> listener.clickGuide(position));
                holder0.tvFeedback.setOnClickListener(v -> listener.clickFeedBack(position));
            }
        } else if (holder instanceof XuanzetiHolder) {
            final XuanzetiHolder holder0 = (XuanzetiHolder) holder;
            holder0.tvNumber.setText(StringUtils.value(position + 1));
            holder0.tvName.setText(Html.fromHtml(title));
            holder0.tvFeedback.setText(isHaveResult ? "已添加反馈内容(点击可修改)" : "");//已有反馈时添加文字说明
            holder0.tvGuide.setVisibility(isShowButton ? View.VISIBLE : View.GONE);
            // Option views are rebuilt on every bind, so the ones left by the previous item are
            // cleared first.
            holder0.llContainer.removeAllViews();
            // For choice rows, visibility follows resultNote, which holds the chosen option's id.
            holder0.tvFeedback.setVisibility(StringUtils.isEmpty(data.getResultNote()) ? View.GONE : View.VISIBLE);

            // setCompoundDrawables draws with the drawable's own bounds, so both icons are sized
            // to 20dp square first.
            Drawable drawableSel = mContext.getResources().getDrawable(R.mipmap.check02);
            drawableSel.setBounds(0, 0, DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20));
            Drawable drawableUnsel = mContext.getResources().getDrawable(R.mipmap.check03);
            drawableUnsel.setBounds(0, 0, DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20));

            for (int i = 0; i < CollectionUtil.getCount(data.getPatrolItemOptionList()); i++) {
                final PatrolItemOption option = data.getPatrolItemOptionList().get(i);
                // Null options are skipped, but the view id still uses index i, so ids follow list
                // positions.
                if (option != null) {
                    TextView t = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_radio_option, holder0.llContainer, false);
                    // An optionType of "0" adds (异常) and any other value adds (正常). For example,
                    // name "A" with type "0" shows "A(异常)".
                    t.setText(String.format("%s%s", option.getOptionName(), "0".equals(StringUtils.value(option.getOptionType())) ? "(异常)" : "(正常)"));
                    t.setTag(R.id.tag_textWatcher_data, option);
                    // The plain tag holds the option id that is compared with resultNote below.
                    // Each option therefore needs a non-null id, since the tag is converted with
                    // toString.
                    t.setTag(option.getId());
                    t.setId(i);
                    if (listener != null) {
                        t.setOnClickListener(v -> {
                            // A tap stores the option id as resultNote and its type as resultType,
                            // then redraws the row so the check mark moves.
                            data.setResultNote(option.getId());
                            data.setResultType(option.getOptionType());
                            notifyMyItemChanged(position);
                        });
                    }
                    if (t.getTag().toString().equals(data.getResultNote())) {
                        t.setCompoundDrawables(drawableSel, null, null, null);
                    } else {
                        t.setCompoundDrawables(drawableUnsel, null, null, null);
                    }
                    holder0.llContainer.addView(t);
                }
            }

            if (listener != null) {
                holder0.tvGuide.setOnClickListener(v -> listener.clickGuide(position));
                holder0.tvFeedback.setOnClickListener(v -> listener.clickFeedBack(position));
            }
        }
    }

    /**
     * Treats every child of llRadios as a tagged TextView. The child whose tag string equals tag
     * gets the check icon, and all others get the empty box. A tap on a child copies its tag into
     * the item's resultType and redraws the row. The drawables are loaded again on each call.
     */
    void setRadioTextStatus(LinearLayout llRadios, int position, String tag) {
        Drawable drawableSel = mContext.getResources().getDrawable(R.mipmap.check02);
        drawableSel.setBounds(0, 0, DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20));
        Drawable drawableUnsel = mContext.getResources().getDrawable(R.mipmap.check03);
        drawableUnsel.setBounds(0, 0, DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20));
        for (int i = 0; i < llRadios.getChildCount(); i++) {
            final TextView t = (TextView) llRadios.getChildAt(i);
            // The handler is always set, but it does nothing without a listener, so answers change
            // only while a ClickListener is set.
            t.setOnClickListener(v -> {
                if (listener != null) {
                    String tagNew = t.getTag().toString();
                    getItem(position).setResultType(tagNew);
                    notifyMyItemChanged(position);
                }
            });
            if (t.getTag().toString().equals(tag)) {
                t.setCompoundDrawables(drawableSel, null, null, null);
            } else {
                t.setCompoundDrawables(drawableUnsel, null, null, null);
            }
        }
    }

    /**
     * True/false row. ButterKnife.bind fills the annotated fields from the view's ids, so
     * item_panduanti must contain each of them.
     */
    static class PanduantiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_guide)
        TextView tvGuide;
        @BindView(R.id.tv_normal)
        TextView tvNormal;
        @BindView(R.id.tv_error)
        TextView tvError;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_feedback)
        TextView tvFeedback;

        public PanduantiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fill-in row, with the same views as the true/false row plus the etResult text box.
     */
    static class TiankongtiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_guide)
        TextView tvGuide;
        @BindView(R.id.tv_normal)
        TextView tvNormal;
        @BindView(R.id.tv_error)
        TextView tvError;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.et_result)
        EditText etResult;
        @BindView(R.id.tv_feedback)
        TextView tvFeedback;

        public TiankongtiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Choice row. llContainer starts empty and is filled with option views during binding.
     */
    static class XuanzetiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_guide)
        TextView tvGuide;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_feedback)
        TextView tvFeedback;

        public XuanzetiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface ClickListener {
        void clickGuide(int position);

        void clickFeedBack(int position);
    }
}
