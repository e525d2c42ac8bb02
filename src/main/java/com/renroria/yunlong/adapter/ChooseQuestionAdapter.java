/*
 * Lists question options and lets the user mark each one through a two-button radio group stored
 * back into the option's optionType string. Each row is labelled by its position from a fixed
 * table, shows the option name, and starts with the button that matches optionType: "0" selects
 * the error button, "1" the normal button, and anything else clears the group. Picking a button
 * writes that button's tag into the item, so the data list itself holds the answers. Taps on the
 * delete image and on the name are reported to a listener with the item and position.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.Options;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ChooseQuestionAdapter extends BaseRecyclerViewAdapter<Options> {

    /**
     * Indexed by row position, so the list can show at most twenty rows: position 20 is outside
     * this table.
     */
    private String[] titles = {"选项一", "选项二", "选项三", "选项四", "选项五", "选项六", "选项七", "选项八", "选项九", "选项十"
            , "选项十一", "选项十二", "选项十三", "选项十四", "选项十五", "选项十六", "选项十七", "选项十八", "选项十九", "选项二十"};

    ChooseQuestionClickListener listener;

    public void setListener(ChooseQuestionClickListener listener) {
        this.listener = listener;
    }

    public ChooseQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_question, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvQuestionSection.setText(titles[position]);
            ((ViewHolder) holder).tvQuestionName.setText(getItem(position).getOptionName());

            ((ViewHolder) holder).rgRadio.setOnCheckedChangeListener(null);
            // For "0" or "1" the group is checked here, and the switch below selects the same
            // button again. For example, "1" selects radio_normal.
            if ("0".equals(getItem(position).getOptionType()) || "1".equals(getItem(position).getOptionType())) {
                ((ViewHolder) holder).rgRadio.check("1".equals(getItem(position).getOptionType()) ? R.id.radio_normal : R.id.radio_error);
            }
            // A null optionType is read as the string "null", so it falls to the default case.
            switch (String.valueOf(getItem(position).getOptionType())) {
                case "0":
                    ((RadioButton) ((ViewHolder) holder).rgRadio.findViewById(R.id.radio_error)).setChecked(true);
                    break;
                case "1":
                    ((RadioButton) ((ViewHolder) holder).rgRadio.findViewById(R.id.radio_normal)).setChecked(true);
                    break;
                // Any other value leaves no button selected, so a reused row never shows the
                // previous item's choice.
                default:
                    ((ViewHolder) holder).rgRadio.clearCheck();
                    break;
            }
            ((ViewHolder) holder).ivDelete.setOnClickListener(v -> {
                if (listener != null) {
                    // getItem runs at click time with the position captured at bind.
                    listener.clickDelete(getItem(position), position);
                }
            });
            ((ViewHolder) holder).tvQuestionName.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickTitle(getItem(position), position);
                }
            });
            ((ViewHolder) holder).rgRadio.setOnCheckedChangeListener((group, checkedId) -> {
                // The selected button's tag string becomes the item's optionType, which the next
                // bind reads to restore the selection.
                String tag = ((ViewHolder) holder).rgRadio.findViewById(checkedId).getTag().toString();
                getItem(position).setOptionType(tag);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_section)
        TextView tvQuestionSection;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_question_name)
        TextView tvQuestionName;
        @BindView(R.id.rg_radio)
        RadioGroup rgRadio;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ChooseQuestionClickListener {
        void clickDelete(Options options, int position);

        void clickTitle(Options options, int position);
    }
}
