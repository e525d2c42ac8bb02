/*
 * Shows function modules grouped into sections as a RecyclerView list, with a header per section
 * and no footers, and lets the user either open a module's screen or, in edit mode, pick modules
 * to add or delete. The data arrives through refresh as a list of SectionItem plus the alwaysUse
 * map keyed by function code. The section counts, header text and item rows are all read from that
 * list. Each row's label, icon and option badge are chosen by function code and edit state. A row
 * click goes either to OnItemEditListener (edit mode) or to clickJump, which starts the activity
 * for that code.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ApplyMenuActivity;
import com.renroria.yunlong.activity.AssetIndexContactActivity;
import com.renroria.yunlong.activity.AssetInfoUpdateActivity;
import com.renroria.yunlong.activity.ChooseInspectionIndexActivity;
import com.renroria.yunlong.activity.ChooseInspectionPointActivity;
import com.renroria.yunlong.activity.ChooseInspectionRouteActivity;
import com.renroria.yunlong.activity.ChooseServiceFloderActivity;
import com.renroria.yunlong.activity.ConsumeMenuActivity;
import com.renroria.yunlong.activity.CreateInspectionPlanActivity;
import com.renroria.yunlong.activity.CreateKnowledgeActivity;
import com.renroria.yunlong.activity.CreateProbleActivity;
import com.renroria.yunlong.activity.ManageAreaPlaceActivity;
import com.renroria.yunlong.activity.SelfBuildCompanyActivity;
import com.renroria.yunlong.activity.SlaModeActivity;
import com.renroria.yunlong.activity.consume.ChooseConsAct;
import com.renroria.yunlong.activity.consume.ChooseConsTypeAct;
import com.renroria.yunlong.activity.consume.ChooseRepoAct;
import com.renroria.yunlong.activity.consume.CreateConsInventoryAct;
import com.renroria.yunlong.activity.consume.InStoreConsAct;
import com.renroria.yunlong.activity.contacts.AddEmployeeActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.me.InvitationCompanyActivity;
import com.renroria.yunlong.activity.me.MeSearchActivity;
import com.renroria.yunlong.activity.me.NewMoncheckActivity;
import com.renroria.yunlong.activity.news.ChooseFunctionGroupActivity;
import com.renroria.yunlong.activity.work.SendWorkActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ObjectItem;
import com.renroria.yunlong.bean.SectionItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 所有分类模块编辑adapter
 */

public class ALLObjectEditAdapter extends SectionedRecyclerViewAdapter<ALLObjectEditAdapter.ViewTopHolder, ALLObjectEditAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    /**
     * Sections in display order, indexed by section and then by item within it; it stays null
     * until refresh is first called.
     */
    private List<SectionItem> sectionItemList;
    /**
     * Keys are function codes, and only key membership is ever read, never the values. It must be
     * non-null whenever edit mode is on, because both binding and clicks call containsKey on it.
     */
    private HashMap<String, String> alwaysUse;
    private Context context;
    /**
     * Passed to SendWorkActivity for code 20001; it stays empty unless setCompanyCode is called.
     */
    private String companyCode = "";
    /**
     * Receives add and delete clicks in edit mode. While it is null, row clicks do nothing in
     * either mode, because the click handler returns before clickJump as well.
     */
    private OnItemEditListener listener;
    /**
     * This boxed flag is read on every bind and every click. It must never be set to null, because
     * the if statements unbox it.
     */
    private Boolean inEditMode = false;

    /**
     * The context is used to inflate rows and to start activities; for code 20001 it must be a
     * BaseActivity, because clickJump casts it.
     */
    public ALLObjectEditAdapter(Context context) {
        this.context = context;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setListener(OnItemEditListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both the sections and the alwaysUse map by reference and redraws the whole list,
     * with no diffing.
     */
    public void refresh(List<SectionItem> list, HashMap<String, String> alwaysUse) {
        this.sectionItemList = list;
        this.alwaysUse = alwaysUse;
        notifyDataSetChanged();
    }

    public Boolean getInEditMode() {
        return inEditMode;
    }

    /**
     * Redraws every row so each option badge is shown or hidden for the new mode.
     */
    public void setInEditMode(Boolean inEditMode) {
        this.inEditMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return CollectionUtil.getCount(sectionItemList);
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Assumes sectionItemList is non-null and that section lies within it; the count comes
        // from that section's object list.
        return CollectionUtil.getCount(sectionItemList.get(section).getObjectItemList());
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, so the footer create and bind methods below carry no content.
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_object_type, parent, false);
        return new ViewTopHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns no holder, which matches hasFooterInSection returning false for every section.
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_object_info, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, final int sectionIdx) {
        SectionItem sectionItem = sectionItemList.get(sectionIdx);
        String sectionName = sectionItem.getSectionName();
        // The common-use section is recognised by its exact name; its title goes through
        // Html.fromHtml, while every other section name is set as plain text.
        if ("我的常用".equals(sectionName)) {
            holder.tvType.setText(Html.fromHtml("我的常用"));
        } else {
            holder.tvType.setText(sectionName);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, final int sectionIdx) {
    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int sectionIdx, int itemIdx) {
        // The click lambda below captures this item, so a click acts on the item this row was last
        // bound to.
        final ObjectItem item = sectionItemList.get(sectionIdx).getObjectItemList().get(itemIdx);
        // The default label is the item's function name; codes 9001–9007 and 10001–10003 overwrite
        // it in the switch below.
        holder.itemText.setText(item.getFunctionName());

        // A null function code throws here, since switching on a String dereferences it. This
        // switch sets both a fixed label and an icon; for example, code 10002 shows 耗材出库 with
        // ic_cons_output whatever its function name is.
        switch (item.getFunctionCode()) {
            case "9001":
                holder.itemText.setText("领用");
                holder.itemIcon.setImageResource(R.mipmap.ic_linyong);
                break;
            case "9002":
                holder.itemText.setText("维修登记");
                holder.itemIcon.setImageResource(R.mipmap.ic_weixiu);
                break;
            case "9003":
                holder.itemText.setText("借用");
                holder.itemIcon.setImageResource(R.mipmap.ic_jieyong);
                break;
            case "9004":
                holder.itemText.setText("退库");
                holder.itemIcon.setImageResource(R.mipmap.ic_tuiku);
                break;
            case "9005":
                holder.itemText.setText("清理报废");
                holder.itemIcon.setImageResource(R.mipmap.ic_baofei);
                break;
            case "9006":
                holder.itemText.setText("信息变更");
                holder.itemIcon.setImageResource(R.mipmap.ic_diaobo);
                break;
            case "9007":
                holder.itemText.setText("调拨");
                holder.itemIcon.setImageResource(R.mipmap.ic_biangeng);
                break;
            case "10001":
                holder.itemText.setText("耗材入库");
                holder.itemIcon.setImageResource(R.mipmap.ic_cons_input);
                break;
            case "10002":
                holder.itemText.setText("耗材出库");
                holder.itemIcon.setImageResource(R.mipmap.ic_cons_output);
                break;
            case "10003":
                holder.itemText.setText("耗材调拨");
                holder.itemIcon.setImageResource(R.mipmap.ic_cons_transfer);
                break;
        }

        // This switch sets only the icon for the 2xxxx and 3xxxx codes and keeps the function name
        // as the label. No code appears in both switches, so at most one acts, and for a code in
        // neither, itemIcon is not set during this bind.
        switch (item.getFunctionCode()) {
            case "20001":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_order);
                break;

            case "20002":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_ruku);
                break;
            case "20003":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_inventory);
                break;
            case "20004":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_asset);
                break;
            case "20005":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_apply);
                break;

            case "20006":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_knowledge);
                break;
            case "20007":
                holder.itemIcon.setImageResource(R.mipmap.ic_create_knowledge);
                break;
            case "30001":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_group);
                break;
            case "30002":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_department);
                break;
            case "30003":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_company);
                break;
            case "30004":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_ziduan);
                break;
            case "30005":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_place);
                break;
            case "30006":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_peizhi);
                break;
            case "30007":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_floder);
                break;

            case "30008":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_employee);
                break;
            case "30009":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_invite);
                break;
            case "30010":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_zhibiao);
                break;
            case "30011":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_dianwe);
                break;
            case "30012":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_zic);
                break;
            case "30013":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_luxian);
                break;
            case "20008":
                holder.itemIcon.setImageResource(R.mipmap.ic_inspect_plan);
                break;
            case "20009":
                holder.itemIcon.setImageResource(R.mipmap.ic_asset_search);
                break;
            case "20010":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_asset);
                break;
            case "20011":
                holder.itemIcon.setImageResource(R.mipmap.lib_search);
                break;
            case "20012":
                holder.itemIcon.setImageResource(R.mipmap.problem_search);
                break;
            case "20013":
                holder.itemIcon.setImageResource(R.mipmap.icon_knowledge_all);
                break;
            case "20014":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_xunjian);
                break;
            case "20015":
                holder.itemIcon.setImageResource(R.mipmap.ic_consume_instore);
                break;
            case "20016":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_consume);
                break;
            case "20017":
                holder.itemIcon.setImageResource(R.mipmap.ic_cunsume_inventory);
                break;

            case "30014":
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_repo);
                break;
            case "30015":
                holder.itemIcon.setImageResource(R.mipmap.ic_consume_type);
                break;
            case "30016":
                holder.itemIcon.setImageResource(R.mipmap.ic_consume_config);
                break;


        }

        // In edit mode, type "4" always gets the delete badge, and any other type gets check02
        // only when its code is a key of alwaysUse; otherwise the badge is hidden. For example, a
        // type "2" item whose code "20003" is in alwaysUse shows check02. Outside edit mode the
        // badge is always hidden.
        if (inEditMode) {
            if ("4".equals(StringUtils.value(item.getType()))) {
                holder.ivOpt.setVisibility(View.VISIBLE);
                holder.ivOpt.setImageResource(R.mipmap.delete);

            } else {
                if (alwaysUse.containsKey(item.getFunctionCode())) {
                    holder.ivOpt.setVisibility(View.VISIBLE);
                    holder.ivOpt.setImageResource(R.mipmap.check02);
                } else {
                    holder.ivOpt.setVisibility(View.GONE);
                }
            }
        } else {
            holder.ivOpt.setVisibility(View.GONE);
        }

        //点击模块
        holder.item.setOnClickListener(v -> {

            // The lambda reads listener, inEditMode and alwaysUse when the click happens, not when
            // the row was bound, so later setter calls take effect without a rebind.
            if (listener == null) {
                return;
            }
            if (inEditMode) {
                // Whether to add or delete is decided only by whether the code is already a key of
                // alwaysUse, not by the item's type, which chose the badge. The adapter itself
                // never changes alwaysUse; the map changes only when refresh passes a new one.
                if (alwaysUse.containsKey(item.getFunctionCode())) {//删除
                    listener.onDeleteClick(item);

                } else {
                    listener.onAddClick(item);
                }
            } else {
                clickJump(item, v);
            }


        });
    }

    /**
     * Maps a function code to the activity it opens. Codes with no case here fall through, and
     * nothing opens. Most screens get request code 100 and the consumable screens get 0; these
     * values are passed straight to each activity's own open method.
     */
    private void clickJump(ObjectItem item, View v) {
        switch (item.getFunctionCode()) {
            //-----发任务------
            case "20001":
                // The cast requires context to be a BaseActivity, and any other Context throws
                // ClassCastException here. The clicked view and the current companyCode are passed
                // along.
                SendWorkActivity.openActivity((BaseActivity) context, v, companyCode);
                break;
            case "20002":
                AssetInfoUpdateActivity.openActivity(context, v, "", "");
                break;
            case "20003":
                NewMoncheckActivity.openActivity(context);
                break;
            case "20004":
                // Codes 20004 and 20009 both open MeSearchActivity with 101; codes 20010 to 20014
                // pass 106, 102, 103, 104 and 105 respectively.
                MeSearchActivity.openActivity(context, 101);
                break;

            case "20005":
                ApplyMenuActivity.openActivity(context);
                break;

            case "20006":
                CreateKnowledgeActivity.openActivityForResult(context, 100,
                        100, "", "", "0");
                break;

            case "20007":
                CreateProbleActivity.openActivityForResult(context, 100,
                        "", "");
                break;
            case "20008":
                CreateInspectionPlanActivity.openActivity(context, 100, "", false, false);
                break;
            case "20009":
                MeSearchActivity.openActivity(context, 101);

                break;
            case "20010":
                MeSearchActivity.openActivity(context, 106);
                break;
            case "20011":
                MeSearchActivity.openActivity(context, 102);
                break;
            case "20012":
                MeSearchActivity.openActivity(context, 103);
                break;
            case "20013":
                MeSearchActivity.openActivity(context, 104);
                break;
            case "20014":
                MeSearchActivity.openActivity(context, 105);
                break;
            case "30001":
                // 工作组管理
                ChooseFunctionGroupActivity.openActivity(context, 100,
                        true, null);
                break;
            case "30002":
                //组织关系
                DepartmentChooseActivity.openActivity(context, 100,
                        "", true);
                break;

            case "30003":
                // "单位设置";
                SelfBuildCompanyActivity.openActivity(context, 100);
                break;

            case "30005":
                ManageAreaPlaceActivity.openActivity(context, 100);
                break;
            case "30006":
                SlaModeActivity.openActivity(context, 100);
                break;
            case "30007":
                ChooseServiceFloderActivity.openActivity(context, 100,
                        "", ModuleUtil.showButton("A", false));
                break;
            case "30008":
                //"我的同事";
                AddEmployeeActivity.openActivity(context);
                break;
            case "30009":
                //"邀请";
                InvitationCompanyActivity.openActivity(context);
                break;
            case "30010":
                //"指标设置";
                ChooseInspectionIndexActivity.openActivity(context,
                        100, "", ModuleUtil.showButton("F", false) ? ChooseInspectionIndexActivity.MODE_EDIT : 0);
                break;
            case "30011":
                //"点位设置";
                ChooseInspectionPointActivity.openActivity(context,
                        100, "", ModuleUtil.showButton("F", false) ? ChooseInspectionPointActivity.MODE_EDIT : 0);
                break;
            case "30012":

                //"资产标签设置";
                AssetIndexContactActivity.openActivity(context, 100);
                break;
            case "30013":
                //"路线设置";
                ChooseInspectionRouteActivity.openActivity(context,
                        100, null, ModuleUtil.showButton("F", false) ? ChooseInspectionRouteActivity.MODE_EDIT : 0);
                break;

            case "20015":
                // 耗材入库
                InStoreConsAct.openActivity(context, 0);
                break;
            case "20016":
                // 耗材出库
                ConsumeMenuActivity.openActivity(context);
                break;
            case "20017":
                // 耗材盘点
                CreateConsInventoryAct.openActivity(context, 0, null);
                break;

            case "30014":
                //"耗材仓库设置";
                ChooseRepoAct.openActivity(context, 0, null, null, ChooseRepoAct.MODE_EDIT, false);
                break;
            case "30015":
                //"耗材分类设置";
                ChooseConsTypeAct.openActivity(context, 0, ChooseConsTypeAct.MODE_EDIT, "", false);
                break;
            case "30016":
                //"耗材设置";
                ChooseConsAct.openAct4Edit(context, 0);

                break;


        }
    }

    /**
     * Callback for edit-mode row clicks: onAddClick gets items whose code is not yet a key of
     * alwaysUse, and onDeleteClick gets those whose code is.
     */
    public interface OnItemEditListener {
        void onAddClick(ObjectItem object);

        void onDeleteClick(ObjectItem object);
    }

    /**
     * Holder for a section header row inflated from item_object_type; ButterKnife fills tvType in
     * the constructor.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a content row inflated from item_object_info, holding the icon, the label, the
     * clickable container and the option badge.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        ImageView itemIcon;
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.iv_opt)
        ImageView ivOpt;

        ViewContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
