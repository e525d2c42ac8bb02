/*
 * Shows the assets of a patrol plan in a RecyclerView, in one of three modes chosen at
 * construction. Mode 1 is a plain list whose card taps go to the base adapter's item listener,
 * mode 2 adds a check icon per row, and mode 3 adds a delete icon. In mode 2 the checked assets
 * live in a map keyed by asset code. The adapter does not change that map on a row tap; it reports
 * the tap to CheckChangeListener, and setAssetCheck toggles an asset. checkAll fills or empties
 * the map under a cap of 20 and then tells the listener. setErrorList gives a red background to
 * rows whose asset id appears in the error list.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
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
import com.renroria.yunlong.bean.AssetInfoListBean;
import com.renroria.yunlong.bean.PatrolPlanObject;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import github.opensource.dialog.toast.BeToast;

import java.util.HashMap;
import java.util.List;

/**
 * 巡检计划,所含的资产列表
 */

public class ContainAssetAdapter extends BaseRecyclerViewAdapter<AssetInfoListBean> {
    /**
     * Row holder whose fields ButterKnife.bind fills from the row layout, using the ids in the
     * annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.title)
        LinearLayout title;
        @BindView(R.id.asset_name)
        TextView assetName;
        @BindView(R.id.asset_status)
        TextView assetStatus;
        @BindView(R.id.asset_type)
        TextView assetType;
        @BindView(R.id.asset_number)
        TextView assetNumber;
        @BindView(R.id.asset_belong_company_value)
        TextView assetBelongCompanyValue;
        @BindView(R.id.asset_use_depart_value)
        TextView assetBelongDepartValue;
        @BindView(R.id.asset_use_person_value)
        TextView assetUsePersonValue;
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.relativeLayout2)
        RelativeLayout relativeLayout2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private Context mContext = null;

    private int editMode = 1;//1:正常的列表模式 2:编辑模式,前面带一个选择框可以选择 3.带删除按钮
    /**
     * Created only in modes 2 and 3, so the selection methods below need one of those modes.
     */
    private HashMap<String, AssetInfoListBean> checkAssetMap;//已选择的资产MAP
    /**
     * Added to the number of checked assets when checkAll tests the cap of 20; setAssetCheck does
     * not look at it.
     */
    private int leftCanSeletedCount = 0;
    /**
     * Plan objects whose object id is compared with each row's asset id to mark the row red; null
     * or empty marks no row.
     */
    private List<PatrolPlanObject> errorList;
    /**
     * When true, every row gets the default background and errorList is ignored.
     */
    private boolean showDefaultBG = false;


    /**
     * 获取选中的item数据
     */
    public String getCheckedString() {

        // Joins the asset id of every item in the list, checked or not, then drops the trailing
        // comma: ids A and B build "A,B," and return "A,B"; an empty list returns "".
        StringBuilder stringBuilder = new StringBuilder();
        String ids;
        for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
            stringBuilder.append(getData().get(i).getAssetId());
            stringBuilder.append(",");
        }

        if (StringUtils.value(stringBuilder.toString()).length() > 0) {
            ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        } else {
            ids = "";
        }

        return ids;
    }

    public ContainAssetAdapter(Context context, int editMode, boolean showDefaultBG) {
        super(context);
        this.editMode = editMode;
        mContext = context;
        this.showDefaultBG = showDefaultBG;
        // Mode 1 leaves the selection map null.
        if (editMode == 2 || editMode == 3) {
            checkAssetMap = new HashMap<>();
        }
    }

    public int getEditMode() {
        return editMode;
    }

    public void setLeftCanSeletedCount(int leftCanSeletedCount) {
        this.leftCanSeletedCount = leftCanSeletedCount;
    }

    public HashMap<String, AssetInfoListBean> getCheckAssetMap() {
        return checkAssetMap;
    }

    /**
     * 设置某个资产选中或者未选中
     */
    public void setAssetCheck(AssetInfoListBean asset) {

        //未选中(这是选中前的状态)
        if (isAssetUnChecked(asset.getAssetCode())) {
            // 设置为已选中
            checkAssetMap.put(asset.getAssetCode(), asset);
        } else {
            //已选中
            checkAssetMap.remove(asset.getAssetCode());
        }
    }

    /**
     * 某个资产是否未选中状态
     */
    public boolean isAssetUnChecked(String assetCode) {
        // A code with no entry counts as unchecked; because the map is keyed by code, two assets
        // with the same code share one check state.
        return checkAssetMap.get(assetCode) == null ? true : false;
    }

    private int getCheckedCount() {
        return checkAssetMap.size();
    }

    public interface CheckChangeListener {
        /**
         * item选择变化
         */
        void checkItem(int pos, AssetInfoListBean bean);

        /**
         * 选中全部
         */
        void checkAll();
    }

    public interface DeleteListener {
        /**
         * 删除item
         */
        void deleteItem(int pos, AssetInfoListBean bean);
    }

    /**
     * The map is updated and the rows redrawn before the listener is told, so the listener sees
     * the new selection.
     */
    public void checkAll() {
        setAllAssetCheck();
        if (listener != null)
            listener.checkAll();
    }

    /**
     * 设置本级资产全部选中
     */
    private void setAllAssetCheck() {

        // Works as a toggle: when 20 or more are checked, or at least as many as there are rows,
        // everything is unchecked; otherwise rows are added in list order.
        if (getCheckedCount() >= 20 || getCheckedCount() >= CollectionUtil.getCount(getData())) {
            checkAssetMap.clear();
        } else {
            for (AssetInfoListBean one : getData()) {
                // Example: with leftCanSeletedCount 5, nothing checked and 30 rows, the first 15
                // rows are added, then the 16th sees 15 + 5 = 20, shows the toast and stops. Rows
                // already checked are put again without growing the map.
                if ((checkAssetMap.size() + leftCanSeletedCount) < 20) {
                    checkAssetMap.put(one.getAssetCode(), one);
                } else {
                    BeToast.get().showCenterInfoMsg(mContext, "最多选择20条");
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    public CheckChangeListener listener;

    public void setListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    public DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Redraws all rows so the red marking follows the new list.
     */
    public void setErrorList(List<PatrolPlanObject> errorList) {
        this.errorList = errorList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vp, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contain_asset, vp, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        AssetInfoListBean item = getData().get(i);

        // The vertical date strip is cleared and rebuilt on every bind for the current item.
        holder.title.removeAllViews();
        // The date text and the run of dashes are both drawn one character per view; nothing is
        // added when the start time is empty.
        String time = getTime(item.getServerStartTime()) + "------------------------------------------------------------------------------";
        if (!StringUtils.isEmpty(item.getServerStartTime())) {
            //创建竖排的文字
            addText(time, holder.title);
        }

        holder.assetName.setText(StringUtils.value(item.getAssetName()));
        holder.assetNumber.setText(String.valueOf(item.getAssetCode()));
        String typeString = "";
        // The type gets a # prefix only when present; otherwise the field is set empty so a
        // recycled row shows no old type.
        if (StringUtils.value(item.getTypeName()).length() > 0) {
            typeString = "#" + StringUtils.value(item.getTypeName());
        }
        holder.assetType.setText(typeString);
        holder.assetUsePersonValue.setText(StringUtils.value(item.getAssociatesName()));
        holder.assetBelongCompanyValue.setText(StringUtils.value(item.getServerName()));
        holder.assetBelongDepartValue.setText(StringUtils.value(item.getDepartmentName()));

        if (editMode == 2) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
            if (isAssetUnChecked(item.getAssetCode())) {
                holder.ivSelect.setImageResource(R.mipmap.ic_check_gray_circle);
            } else {
                holder.ivSelect.setImageResource(R.mipmap.ic_check_blue_circle);
            }
            // The adapter does not toggle the asset here; the icon shows the map's state at the
            // next bind of this row.
            holder.relativeLayout2.setOnClickListener(v -> {
                if(listener!=null){
                    // The position i is captured at bind time, so it is the row's position as of
                    // its last bind.
                    listener.checkItem(i, item);
                }
            });
        } else if (editMode == 3) {
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setOnClickListener(v -> {
                if(deleteListener!=null){
                    deleteListener.deleteItem(i, item);
                }
            });

        } else {
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            // In plain mode, taps on the whole card go to the base adapter's item click listener.
            holder.parent.setOnClickListener(v -> mOnItemClickLitener.onItemClick(v, i));
        }

        String str_status = StringUtils.value(item.getCurStatus());
        // Only the codes "0" to "4" are mapped; any other value leaves the label and background
        // from whatever this recycled row showed last.
        switch (str_status) {
            case "0":
                holder.assetStatus.setText("闲置");
                holder.assetStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_corner_e9981f));
                break;
            case "1":
                holder.assetStatus.setText("在用");
                holder.assetStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_corner_3bbe7c));
                break;
            case "2":
                holder.assetStatus.setText("维修中");
                holder.assetStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_corner_e9981f));
                break;
            case "3":
                holder.assetStatus.setText("借用");
                holder.assetStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_corner_e9981f));
                break;
            case "4":
                holder.assetStatus.setText("报废");
                holder.assetStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_card_corner_e64545));
                break;
        }

        if (showDefaultBG) {
            holder.parent.setBackgroundResource(R.drawable.selector_user_header);
        } else {
            // Each error entry that does not match resets the default background, and the first
            // match sets red and ends the bind; with no error list the background is not touched.
            if (CollectionUtil.isNotEmpty(errorList)) {
                for (int j = 0; j < errorList.size(); j++) {
                    if (item.getAssetId().equals(errorList.get(j).getObjectId())) {
                        holder.parent.setBackgroundResource(R.drawable.selector_round_red);
                        return;
                    } else {
                        holder.parent.setBackgroundResource(R.drawable.selector_user_header);
                    }
                }
            }
        }
    }

    /**
     * 显示出日期
     */
    private String getTime(String str) {
        // Only the part before the first T is kept, so "abcTdef" becomes "Buy in  abc"; null, or a
        // value without T, gives an empty string.
        if (str != null && str.contains("T")) {
            String[] arrayStr = str.split("T");
            return "Buy in  " + arrayStr[0];
        } else {
            return "";
        }
    }

    /*-----------------------------竖排文字--------------------------------*/
    private void addText(String text, LinearLayout layout) {
        if (StringUtils.value(text).length() > 0) {
            // Each character, dashes included, gets its own inflated view, added in order to the
            // layout.
            char[] chars = text.toCharArray();
            for (char c : chars) {
                // With a null parent, the layout_ attributes on the item's root are not applied,
                // so addView gives the view the layout's default params.
                View views = LayoutInflater.from(mContext).inflate(
                        R.layout.item_vertical_textview, null, false);
                TextView myTv = views
                        .findViewById(R.id.text_item);
                myTv.setText(String.valueOf(c));
                layout.addView(views);
            }
        }
    }
}
