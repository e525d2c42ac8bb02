/*
 * Shows consumable items in a multi-select picker and keeps the chosen items in a set that
 * survives rebinding. The page value passed to the constructor is fixed for the whole adapter. It
 * decides which of two row layouts is built, and which id addAll compares against the
 * comma-separated preselected ids. addAll has to run before rows are bound or toggled, because it
 * creates the set. Binding fills labelled rows through getSpanable, loads the first attachment
 * image, and shows a check icon unless setMode chose the edit mode. check and checkAll change the
 * set and refresh rows; getCheckedCount and getCheckedData read it.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.consume.ChooseRepoAct;
import com.renroria.yunlong.bean.consume.ConsumeItem;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChooseConsAdapter extends BaseRecyclerViewAdapter<ConsumeItem> {

    /**
     * Stays null until addAll runs, so check and binding a row in non-edit mode need addAll to
     * have been called first.
     */
    private HashSet<ConsumeItem> checkItems;
    /**
     * Compared with ChooseRepoAct.MODE_EDIT during binding; in that mode the check icon is hidden.
     * It starts at 0 and changes only through setMode.
     */
    private int currentMode = 0;
    /**
     * 1 builds config rows and matches preselection by material id. 2 builds in-store rows and
     * matches by stock id. 3 builds in-store rows but preselects nothing. Any other value falls
     * back to config rows with no preselection.
     */
    private int currentPage = 0;
    /**
     * Only the value "1" makes the batch row visible in in-store rows.
     */
    private String materialType = "";
    /**
     * Comma-separated ids that addAll reads on every call to mark matching items as already
     * checked.
     */
    private String checkIds;

    public ChooseConsAdapter(Context context, String materialType, String checkIds, int currentPage) {
        super(context);
        this.materialType = materialType;
        this.checkIds = checkIds;
        this.currentPage = currentPage;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one adapter gets the same holder class.
        // onBindViewHolder then picks its branch with instanceof.
        if (currentPage == 1) {
            return new ConfigViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cons_cfg, parent, false));
        } else if (currentPage == 2) {
            return new InstoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_instore_cons, parent, false));
        } else if (currentPage == 3) {
            return new InstoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_instore_cons, parent, false));
        }
        return new ConfigViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cons_cfg, parent, false));
    }

    public int getCheckedCount() {
        // Returns 0 before addAll has created the set.
        if (checkItems == null) {
            return 0;
        } else {
            return checkItems.size();
        }
    }

    /**
     * Only stores the mode. Rows that are already bound show or hide their check icon only after
     * the list is refreshed.
     */
    public void setMode(int mode) {
        currentMode = mode;
    }

    /**
     * Copies the set into a new list, so editing the result does not change the selection. The
     * order follows HashSet iteration, not list position.
     */
    public List<ConsumeItem> getCheckedData() {
        List<ConsumeItem> result = new ArrayList<>();
        if (checkItems != null) {
            result.addAll(checkItems);
        }
        return result;
    }

    /**
     * Toggles the item at position, so a second tap on the same row unchecks it. Membership uses
     * ConsumeItem's equals and hashCode, which means equal items share one check state. Only this
     * row is refreshed.
     */
    public void check(int position) {
        ConsumeItem item = getItem(position);
        if (checkItems.contains(item)) {
            checkItems.remove(item);
        } else {
            checkItems.add(item);
        }
        notifyMyItemChanged(position);
    }

    /**
     * Holder for the config layout. ButterKnife.bind fills its fields in the constructor, and the
     * matching binding class clears them on unbind.
     */
    static class ConfigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_cons_name)
        TextView tvConsName;
        @BindView(R.id.tv_cons_code)
        TextView tvConsCode;
        @BindView(R.id.tv_cons_status)
        TextView tvConsStatus;
        @BindView(R.id.tv_cons_type)
        TextView tvConsType;
        @BindView(R.id.tv_cons_unit)
        TextView tvConsUnit;
        @BindView(R.id.tv_cons_type_name)
        TextView tvConsTypeName;
        @BindView(R.id.tv_cons_uper)
        TextView tvConsUper;
        @BindView(R.id.tv_cons_lower)
        TextView tvConsLower;

        ConfigViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the in-store layout, used for pages 2 and 3. It adds rows for warehouse, stock
     * quantity, amount and batch.
     */
    static class InstoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_cons_name)
        TextView tvConsName;
        @BindView(R.id.tv_cons_code)
        TextView tvConsCode;
        @BindView(R.id.tv_repo_name)
        TextView tvRepoName;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_instore_num)
        TextView tvInstoreNum;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_upper)
        TextView tvUpper;
        @BindView(R.id.tv_lower)
        TextView tvLower;
        @BindView(R.id.tv_pici)
        TextView tvPici;


        InstoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Marks preselected items before handing the list to the base adapter, so the first bind
     * already shows their check state. The set is created inside the loop, which means a list with
     * no items leaves it null. Example: with checkIds "a,b" on page 1, an item whose material id
     * is "b" is added; on page 2 its stock id is compared instead.
     */
    @Override
    public void addAll(List<ConsumeItem> list) {
        for (int i = 0; i < CollectionUtil.getCount(list); i++) {
            ConsumeItem item = list.get(i);
            if (checkItems == null) {
                checkItems = new HashSet<>();
            }
            // If an id matches the same item more than once, the set still holds that item only
            // once.
            ArrayList<String> checkList = StringUtils.splitWith(checkIds, ",");
            for (int j = 0; j < checkList.size(); j++) {
                if (currentPage == 1) {
                    if (item.getMaterialId().equals(checkList.get(j))) {
                        checkItems.add(item);
                    }
                } else if (currentPage == 2) {
                    if (item.getStockId().equals(checkList.get(j))) {
                        checkItems.add(item);
                    }
                }
            }
        }
        // Appends to the base list without clearing the set, so a later addAll call adds to the
        // existing selection.
        super.addAll(list);
    }

    /**
     * Builds a label/value line. The label is padded with full-width spaces to five characters so
     * the values line up; the label is coloured #666666 and the value #333333. Example: "金额" has
     * length 2, so three spaces are appended and length1 is 5. The label then spans [0,5), and the
     * space plus the value span [5,end). A label of five or more characters gets no padding. The
     * RelativeSizeSpan of 1.00 leaves the text size unchanged.
     */
    private CharSequence getSpanable(String value, String value2) {
        // pad the label with full-width spaces to five characters
        int itemLength = 5;
        int key1Lenght = value.length();
        for (int i = 0; i < itemLength - key1Lenght; i++) {
            value += "　";
        }
        String result = value + " " + value2;
        int length1 = value.length();
        int length2 = result.length();
        SpannableString sp = new SpannableString(result);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), length1, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new RelativeSizeSpan(1.00f), 0, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each branch fills its own layout; the holder type was already fixed by currentPage in
        // onCreateViewHolder.
        if (holder instanceof ConfigViewHolder) {
            ConsumeItem item = getItem(position);
            ConfigViewHolder ho = (ConfigViewHolder) holder;
            ho.tvConsName.setText(StringUtils.valueWithEnd(item.getMaterialName()));
            ho.tvConsCode.setText(StringUtils.valueWithEnd(item.getMaterialCode()));
            ho.tvConsType.setText(getSpanable("规格型号", StringUtils.valueWithEnd(item.getSpecificationType())));
            ho.tvConsUnit.setText(getSpanable("计量单位", StringUtils.valueWithEnd(item.getDataName())));
            ho.tvConsTypeName.setText(getSpanable("分类名称", StringUtils.valueWithEnd(item.getTypeName())));
            ho.tvConsUper.setText(getSpanable("库存上限", StringUtils.valueWithEnd(item.getUpperLimit())));
            ho.tvConsLower.setText(getSpanable("库存下限", StringUtils.valueWithEnd(item.getLowerLimit())));
            // Only state "1" shows the status badge, with its grey card background. Any other
            // state hides the badge, so a recycled row does not keep a badge from an earlier item.
            if ("1".equals(StringUtils.valueWithEnd(item.getState()))) {
                ho.tvConsStatus.setVisibility(View.VISIBLE);
                ho.tvConsStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_b8bfcc));
                ho.tvConsStatus.setText("禁用");
            } else {
                ho.tvConsStatus.setVisibility(View.GONE);
            }
            // The image URL is the file base URL plus the first attachment's path. When there are
            // no attachments, the base URL alone is loaded.
            String path = Api.$().OSS_FILE_URL;
            if (CollectionUtil.isNotEmpty(item.getAffixs())) {
                path += item.getAffixs().get(0).getAttachPath();
            }
            path = StringUtils.value(path);
            Glide.with(mContext).load(path).apply(GlideUtil.$().getRoundSquareOption()).into(ho.ivHead);

            // The lambda captures the position of this bind, so a click reports the position the
            // row had when it was bound.
            holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(holder.itemView, position));
            // Edit mode hides the check icon. Otherwise check02 marks an item that is in the
            // shared set and check03 one that is not.
            if (currentMode == ChooseRepoAct.MODE_EDIT) {
                ho.ivCheck.setVisibility(View.GONE);
            } else {
                ho.ivCheck.setVisibility(View.VISIBLE);
                if (checkItems.contains(getItem(position))) {
                    ho.ivCheck.setImageResource(R.mipmap.check02);
                } else {
                    ho.ivCheck.setImageResource(R.mipmap.check03);
                }
            }
        } else if (holder instanceof InstoreViewHolder) {
            ConsumeItem item = getItem(position);
            InstoreViewHolder ho = (InstoreViewHolder) holder;
            ho.tvConsName.setText(StringUtils.valueWithEnd(item.getMaterialName()));
            ho.tvConsCode.setText(StringUtils.valueWithEnd(item.getMaterialCode()));
            ho.tvRepoName.setText(getSpanable("仓库名称", StringUtils.valueWithEnd(item.getHouseName())));
            ho.tvTypeName.setText(getSpanable("分类名称", String.valueOf(item.getTypeName())));
            ho.tvInstoreNum.setText(getSpanable("库存数量", String.valueOf(item.getQuantity())));
            ho.tvMoney.setText(getSpanable("金额", String.valueOf(item.getMoney())));
            ho.tvGuige.setText(getSpanable("规格型号", StringUtils.valueWithEnd(item.getSpecificationType())));
            ho.tvUnit.setText(getSpanable("计量单位", StringUtils.valueWithEnd(item.getDataName())));
            ho.tvUpper.setText(getSpanable("库存上限", StringUtils.valueWithEnd(item.getUpperLimit())));
            ho.tvLower.setText(getSpanable("库存下限", StringUtils.valueWithEnd(item.getLowerLimit())));
            ho.tvPici.setText(getSpanable("批次", StringUtils.valueWithEnd(item.getBatchNo())));

            // Whether the batch row shows depends on the adapter's material type, not on the item,
            // so it is the same for every row.
            if ("1".equals(StringUtils.value(materialType))) {
                ho.tvPici.setVisibility(View.VISIBLE);
            } else {
                ho.tvPici.setVisibility(View.GONE);
            }
            String path = Api.$().OSS_FILE_URL;
            // This branch also skips a null first attachment before reading its path.
            if (CollectionUtil.isNotEmpty(item.getAffixs()) && item.getAffixs().get(0) != null) {
                path += item.getAffixs().get(0).getAttachPath();
            }
            path = StringUtils.value(path);
            Glide.with(mContext).load(path).apply(GlideUtil.$().getRoundSquareOption()).into(ho.ivHead);

            if (null != mOnItemClickLitener) {
                holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(holder.itemView, position));
            }
            holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(holder.itemView, position));

            // Uses the same check-icon rule as config rows.
            if (currentMode == ChooseRepoAct.MODE_EDIT) {
                ho.ivCheck.setVisibility(View.GONE);
            } else {
                ho.ivCheck.setVisibility(View.VISIBLE);
                if (checkItems.contains(getItem(position))) {
                    ho.ivCheck.setImageResource(R.mipmap.check02);
                } else {
                    ho.ivCheck.setImageResource(R.mipmap.check03);
                }
            }

        }
    }

    /**
     * Works as a select-all toggle. When the set size equals the row count, every check is
     * removed; otherwise each missing item is added. Example: 3 rows with 1 checked become 3
     * checked, and calling again clears all 3.
     */
    public void checkAll() {
        // getCount of a null set is compared here and a null set is not cleared, but the add
        // calls below still need checkItems to be non-null.
        if (getItemCount() == CollectionUtil.getCount(checkItems)) {
            if (checkItems != null) {
                checkItems.clear();
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                ConsumeItem item = getItem(i);
                if (!checkItems.contains(item)) {
                    checkItems.add(item);
                }
            }
        }
        // The whole list is refreshed, because any number of rows may have changed.
        notifyDataSetChanged();
    }
}
