/*
 * Renders the handlers of a work assignment, one MuchAssignedBean per row. Row 0, and any row
 * whose state flag is false, uses an editable layout where the user picks a person, company and
 * sign and types a handling opinion. Later rows with state true use a read-only leader layout.
 * Each editable holder's TextWatcher writes the opinion text and its length back into the bean at
 * the holder's position. Taps on the delete, company, person, sign and work views all go to the
 * shared item click listener with the row position, so the caller tells them apart by the view.
 * isLeader and showCompany only change row 0, so they should be set before the list is bound.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.MuchAssignedBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class WorkAssignedAdapter extends BaseRecyclerViewAdapter<MuchAssignedBean> {

    /**
     * View type values returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private int TYPE_NORMAL = 0;
    private int TYPE_LEADER = 1;
    /**
     * Only read for row 0: true labels it the main handler, or simply the handler when it is the
     * only row; false labels it a deputy handler.
     */
    private boolean isLeader = true;
    /**
     * Controls whether row 0 shows its company row; rows after the first always show it unless the
     * company type check hides it.
     */
    private boolean showCompany = false;

    public WorkAssignedAdapter(final Context context) {
        super(context);
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }

    public boolean isShowCompany() {
        return showCompany;
    }

    public void setShowCompany(boolean showCompany) {
        this.showCompany = showCompany;
    }

    /**
     * Row 0 is always normal, even when its state is true. For example, states [true, true, false]
     * give normal, leader, normal.
     */
    @Override
    public int getItemViewType(int position) {
        MuchAssignedBean bean = getItem(position);
        if (bean.isState() && (position >= 1)) {
            return TYPE_LEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_LEADER is tested, so every other value gets the normal layout.
        if (viewType == TYPE_LEADER) {
            View inflateItemView = inflater.inflate(R.layout.item_work_assigned_leader, parent, false);
            return new LeaderHolder(inflateItemView);
        } else {
            View inflateItemView = inflater.inflate(R.layout.item_work_assigned_normal, parent, false);
            return new NormalHolder(inflateItemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MuchAssignedBean muchAssignedBean = getItem(position);
        // The type is computed again from the same item, so each cast matches the holder that
        // onCreateViewHolder made for that type.
        if (getItemViewType(position) == TYPE_NORMAL) {
            ((NormalHolder) holder).onRefreshView(muchAssignedBean, position);
        } else if (getItemViewType(position) == TYPE_LEADER) {
            ((LeaderHolder) holder).onRefreshView(muchAssignedBean, position);
        }
    }

    /*********************************
     *          ViewHolder
     *********************************/
    class NormalHolder extends RecyclerView.ViewHolder implements TextWatcher {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_title_person)
        TextView tvTitlePerson;
        @BindView(R.id.iv_person)
        ImageView ivPerson;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.rl_person)
        RelativeLayout rlPerson;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_input_title)
        TextView tvInputTitle;
        @BindView(R.id.et_input_content)
        EditText etInputContent;
        @BindView(R.id.tv_input_number)
        TextView tvInputNumber;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.rl_sign)
        RelativeLayout rlSign;
        @BindView(R.id.llSignTag)
        LinearLayout llSingnTag;
        @BindView(R.id.iv_deal_company)
        ImageView ivDealCompany;
        @BindView(R.id.tv_deal_company)
        TextView tvDealCompany;
        @BindView(R.id.rl_deal_company)
        RelativeLayout rlDealCompany;

        /**
         * The row this holder last showed, which afterTextChanged uses to find the bean to update.
         */
        private int mPosition;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Resets every view on each bind because holders are reused across positions; mPosition is
         * stored first so that later text changes update the right item.
         */
        public void onRefreshView(MuchAssignedBean muchAssignedBean, int position) {
            mPosition = position;

            // 序号布局
            if (position == 0) {
                // 主处理人
                if (isLeader) {
                    // With only one row, it is labelled plain handler instead of main handler.
                    if (getItemCount() > 1) {
                        tvTitlePerson.setText("主处理人(必选)");
                    } else {
                        tvTitlePerson.setText("处理人(必选)");
                    }
                } else {
                    tvTitlePerson.setText("副处理人(必选)");
                }

                rlTitle.setVisibility(View.GONE);
                if (isShowCompany()) {
                    rlDealCompany.setVisibility(View.VISIBLE);
                } else {
                    rlDealCompany.setVisibility(View.GONE);
                }
            } else {
                // 副处理人
                rlTitle.setVisibility(View.VISIBLE);
                // Zero-pads by prefixing a literal 0: position 3 gives "副处理人03", but position 12
                // gives "副处理人012".
                tvTitle.setText(String.format("副处理人0%d", position));
                tvTitlePerson.setText("副处理人(必选)");
                rlDealCompany.setVisibility(View.VISIBLE);
            }

            tvPerson.setText(StringUtils.value(muchAssignedBean.getResponseUserName()));
            tvDealCompany.setText(StringUtils.value(muchAssignedBean.getResponseCompanyName()));

            // 处理意见
            tvInputTitle.setText("处理意见");
            // Limits the opinion to 100 characters and adds AppHelper.emojiFilter; the filters are
            // set again on every bind.
            etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
            // From the second bind on, the tag shows this watcher is already attached. Removing it
            // first keeps the setText below from firing afterTextChanged, and keeps each bind from
            // registering the same watcher again.
            if (etInputContent.getTag(R.id.tag_textWatcher_data) instanceof TextWatcher) {
                etInputContent.removeTextChangedListener(this);
            }
            etInputContent.setText(StringUtils.value(muchAssignedBean.getResponseDes()));
            // The counter shows the count stored in the bean, not a length measured here.
            tvInputNumber.setText(StringUtils.value(muchAssignedBean.getInputCount()));

            // 标记
            tvSign.setText(StringUtils.value(muchAssignedBean.getWorkSignName()));

            // Attached only after the bean's text is loaded, so only later edits, including the
            // delete handler clearing the box, write back into the bean.
            etInputContent.addTextChangedListener(this);
            etInputContent.setTag(R.id.tag_textWatcher_data, this);

            // 删除副处理人
            ivDelete.setOnClickListener(v -> {
                // Clearing the box while the watcher is attached empties the bean's opinion and
                // sets its count to 0 before the click is reported.
                etInputContent.setText("");
                mOnItemClickLitener.onItemClick(v, position);
            });
            // 所属单位
            rlDealCompany.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
            });
            // 处理人
            rlPerson.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
            });
            // 标记
            rlSign.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
            });


            // 公司类型为"1"时隐藏标记
            if ("1".equals(YunLongApplication.getCompanyType())) {
                // INVISIBLE keeps the space these views take up, unlike GONE.
                llSingnTag.setVisibility(View.INVISIBLE);
                tvSign.setVisibility(View.INVISIBLE);
                rlSign.setVisibility(View.INVISIBLE);
            } else {
                llSingnTag.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.VISIBLE);
                rlSign.setVisibility(View.VISIBLE);
                // Hides the company row whenever the sign views are shown, which overrides the
                // visibility chosen above for both row 0 and later rows.
                rlDealCompany.setVisibility(View.GONE);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Copies the full text and its character count into the bean at mPosition. For example,
         * typing "abc" stores "abc", sets the count to 3 and shows "3".
         */
        @Override
        public void afterTextChanged(Editable s) {
            int length = s.toString().length();
            tvInputNumber.setText(length + "");
            getItem(mPosition).setResponseDes(s.toString());
            getItem(mPosition).setInputCount(length);
        }
    }

    /**
     * Read-only row for later handlers whose state is true: it shows the person, work order and
     * sign name, and only the work text reports clicks.
     */
    class LeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_work)
        TextView tvWork;
        @BindView(R.id.rl_work)
        RelativeLayout rlWork;
        @BindView(R.id.rl_item_sign)
        RelativeLayout rlItemSign;
        @BindView(R.id.tv_item_sign)
        TextView tvItemSign;

        public LeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onRefreshView(MuchAssignedBean muchAssignedBean, int position) {
            rlTitle.setVisibility(View.VISIBLE);
            // Same literal 0 prefix as in the normal row, so position 10 shows "副处理人010".
            tvTitle.setText("副处理人0" + position);

            tvPerson.setText(muchAssignedBean.getResponseUserName());
            tvWork.setText(muchAssignedBean.getWorkOrder());
            tvItemSign.setText(muchAssignedBean.getChargename());

            tvWork.setOnClickListener(v -> {
                mOnItemClickLitener.onItemClick(v, position);
            });
        }
    }


}
