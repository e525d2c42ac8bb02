/*
 * Shows the app's functions as a sectioned RecyclerView list: each SectionItem becomes a header
 * followed by one row per ObjectItem, and no section has a footer. Data arrives through refresh,
 * which also supplies the map of already chosen function codes, and setInEditMode switches every
 * row between two behaviours. Outside edit mode a tap opens the screen for the row's function code
 * through clickJump; in edit mode rows show a delete or check mark and taps are reported to the
 * OnItemEditListener as add or delete. Both refresh and setInEditMode redraw all rows, so callers
 * need not notify the adapter themselves.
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

import androidx.annotation.NonNull;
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
import com.renroria.yunlong.view.RoundImageView;

import java.util.HashMap;
import java.util.List;

/**
 * The third type parameter is the footer holder type; it stays the plain RecyclerView.ViewHolder
 * because footers are never created.
 */
public class AllObjectAdapter extends SectionedRecyclerViewAdapter<AllObjectAdapter.ViewTopHolder, AllObjectAdapter.ViewContentHolder, RecyclerView.ViewHolder> {

    /**
     * Set only by refresh; every count and bind method reads it, so refresh must run before the
     * list is laid out.
     */
    private List<SectionItem> sectionItemList;

    /**
     * Used to inflate rows and as the launcher for every screen in clickJump; the 20001 case also
     * casts it to BaseActivity.
     */
    private Context context;

    /**
     * Receives edit-mode taps and the header's add button; while it is null, row taps do nothing
     * at all, even outside edit mode.
     */
    private OnItemEditListener listener;

    /**
     * Forwarded only to the 20001 screen; it stays empty until setCompanyCode is called.
     */
    private String companyCode = "";

    // key: functionCode
    private HashMap<String, String> alwaysUse;

    public AllObjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Read only when a 20001 row is tapped, so it can be set at any time before that tap.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setListener(OnItemEditListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the sections and the chosen-code map together and redraws everything; only the
     * map's keys are read here, to decide the check mark and whether an edit-mode tap adds or
     * deletes.
     */
    public void refresh(List<SectionItem> itemList, HashMap<String, String> alwaysUse) {
        this.sectionItemList = itemList;
        this.alwaysUse = alwaysUse;
        notifyDataSetChanged();
    }

    /**
     * Boxed Boolean that is unboxed in every bind and click, so it must never be set to null.
     */
    private Boolean inEditMode = false;

    public Boolean getInEditMode() {
        return inEditMode;
    }

    /**
     * A full redraw is needed because each row's mark icon and its click branch both depend on
     * this flag.
     */
    public void setInEditMode(Boolean inEdit) {
        this.inEditMode = inEdit;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // One section per SectionItem in the list.
        return CollectionUtil.getCount(sectionItemList);
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section's row count is the size of its ObjectItem list; for example a section holding
        // 5 items yields 5 rows after its header.
        return CollectionUtil.getCount(sectionItemList.get(section).getObjectItemList());
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Returning false for every section keeps the footer create and bind methods unused.
        return false;
    }

    @Override
    protected ViewTopHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the parent's layout params apply and the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_object_type, parent, false);
        return new ViewTopHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Only reached if a section reports a footer, which hasFooterInSection rules out.
        return null;
    }

    @Override
    protected ViewContentHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_object_info, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewTopHolder holder, int section) {
        // Holders are recycled across sections, so each branch sets the visibility of all three
        // header views instead of relying on what an earlier section left behind.
        SectionItem sectionItem = sectionItemList.get(section);
        // 第一个
        if ("我的常用".equals(sectionItem.getSectionName()) && section == 0) {
            holder.tvTypeHeader.setVisibility(View.VISIBLE);
            holder.tvTypeCate.setVisibility(View.GONE);
            holder.llTopEdit.setVisibility(View.GONE);

            holder.tvTypeHeader.setText(Html.fromHtml("— 您已选择以下应用在首页显示 —"));

            holder.tvTypeCate.setVisibility(View.GONE);
        } else if (1 == section) {
            holder.tvTypeHeader.setVisibility(View.VISIBLE);
            holder.tvTypeCate.setVisibility(View.VISIBLE);
            holder.llTopEdit.setVisibility(View.VISIBLE);

            holder.tvTypeHeader.setText("全部应用");

            holder.tvTypeCate.setText(sectionItem.getSectionName());

            holder.tvTypeEdit.setText("添加");

            // The header button belongs to no row, so onEditClick receives null as the item
            // together with the button view.
            holder.tvTypeEdit.setOnClickListener(v -> {
                listener.onEditClick(null, holder.tvTypeEdit);
            });
        } else {
            // Every section after 1, and a section 0 not named 我的常用, shows only its category name.
            holder.tvTypeHeader.setVisibility(View.GONE);
            holder.tvTypeCate.setVisibility(View.VISIBLE);
            holder.llTopEdit.setVisibility(View.GONE);

            holder.tvTypeCate.setText(StringUtils.value(sectionItem.getSectionName()));
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ViewContentHolder holder, int section, int position) {
        // position indexes into this section's own ObjectItem list, not into the whole adapter.
        SectionItem sectionItem = sectionItemList.get(section);
        List<ObjectItem> objectList = sectionItem.getObjectItemList();
        final ObjectItem objectItem = objectList.get(position);
        // The name is set first so that the 9xxx and 1000x cases below can overwrite it with a
        // fixed label.
        holder.itemText.setText(objectItem.getFunctionName());   //进行title的填写
        // A String switch compares with equals and throws NullPointerException if the function
        // code is null. Codes with no case leave the icon view untouched, so it keeps whatever
        // image a previously bound row set.
        switch (objectItem.getFunctionCode()) {
            case "20001":// 我的工单
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_order);
                break;
            case "20002":// 公司资产
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_ruku);
                break;

            case "20003":// 资产盘点
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_inventory);
                break;
            case "20004":// 资产查询
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_asset);
                break;
            case "20005":// 申领
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_apply);
                break;

            case "20006":// 知识库
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_knowledge);
                break;
            case "20007":// 发布知识
                holder.itemIcon.setImageResource(R.mipmap.ic_create_knowledge);
                break;
            case "30001":// 功能组
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_group);
                break;
            case "30002":// 部门
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_department);
                break;
            case "30003":// 企业信息
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_company);
                break;
            case "30004":// 自定义字段
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_ziduan);
                break;
            case "30005":// 地点
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_place);
                break;
            case "30006":// SLA模式
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_peizhi);
                break;
            case "30007":// 服务目录
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_floder);
                break;
            case "30008":// 员工
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_employee);
                break;
            case "30009":// 邀请加入公司
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_invite);
                break;

            case "30010":// 巡检指标
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_zhibiao);
                break;
            case "30011":// 巡检点
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_dianwe);
                break;
            case "30012":// 资产架构
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_zic);
                break;
            case "30013":// 巡检路线
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_luxian);
                break;
            case "30014":// 耗材仓库
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_repo);
                break;
            case "30015":// 耗材类型
                holder.itemIcon.setImageResource(R.mipmap.ic_consume_type);
                break;
            case "30016":// 耗材目录
                holder.itemIcon.setImageResource(R.mipmap.ic_consume_config);
                break;
            case "20008":// 计划巡检工单
                holder.itemIcon.setImageResource(R.mipmap.ic_inspect_plan);
                break;
            case "20009":// 资产查询
                holder.itemIcon.setImageResource(R.mipmap.ic_asset_search);
                break;
            case "20010":// 扫码查询资产
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_asset);
                break;
            case "20011":// 扫码查询知识库
                holder.itemIcon.setImageResource(R.mipmap.lib_search);
                break;
            case "20012":// 扫码查询BUG
                holder.itemIcon.setImageResource(R.mipmap.problem_search);
                break;
            case "20013":// 扫码查询全部
                holder.itemIcon.setImageResource(R.mipmap.icon_knowledge_all);
                break;
            case "20014":// 我的巡检
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_xunjian);
                break;
            case "20015":// 耗材入库
                holder.itemIcon.setImageResource(R.mipmap.ic_consume_instore);
                break;
            case "20016":// 耗材出库
                holder.itemIcon.setImageResource(R.mipmap.ic_menu_consume);
                break;
            case "20017":// 清库盘点
                holder.itemIcon.setImageResource(R.mipmap.ic_cunsume_inventory);
                break;

            // Codes 9001 to 9007 replace the item's own name with a fixed label as well as setting
            // the icon.
            case "9001":// 领用
                holder.itemText.setText("领用");
                holder.itemIcon.setImageResource(R.mipmap.ic_linyong);
                break;
            case "9002":// 维修
                holder.itemText.setText("维修登记");
                holder.itemIcon.setImageResource(R.mipmap.ic_weixiu);
                break;
            case "9003":// 借用
                holder.itemText.setText("借用");
                holder.itemIcon.setImageResource(R.mipmap.ic_jieyong);
                break;
            case "9004":// 退库
                holder.itemText.setText("退库");
                holder.itemIcon.setImageResource(R.mipmap.ic_tuiku);
                break;
            case "9005":// 报废
                holder.itemText.setText("清理报废");
                holder.itemIcon.setImageResource(R.mipmap.ic_baofei);
                break;
            case "9006":// 信息变更
                holder.itemText.setText("信息变更");
                holder.itemIcon.setImageResource(R.mipmap.ic_diaobo);
                break;
            case "9007":// 调拨
                holder.itemText.setText("调拨");
                holder.itemIcon.setImageResource(R.mipmap.ic_biangeng);
                break;
            // 耗材
            case "10001":// 入库
                // The 1000x consumable codes likewise get fixed labels that override the item's
                // name.
                holder.itemText.setText("耗材入库");
                holder.itemIcon.setImageResource(R.mipmap.ic_cons_input);
                break;
            case "10002":// 出库
                holder.itemText.setText("耗材出库");
                holder.itemIcon.setImageResource(R.mipmap.ic_cons_output);
                break;
            case "10003":// 调拔
                holder.itemText.setText("耗材调拨");
                holder.itemIcon.setImageResource(R.mipmap.ic_cons_transfer);
                break;
            default:
        }

        // 编辑状态下显示操作图标
        if (inEditMode) {
            // A type "4" item always shows the delete mark in edit mode, whether or not its code
            // is in alwaysUse; other items show the check mark only when their code is a key of
            // alwaysUse.
            if ("4".equals(StringUtils.value(objectItem.getType()))) {
                holder.ivOpt.setVisibility(View.VISIBLE);
                holder.ivOpt.setImageResource(R.mipmap.delete);
            } else {
                // 已选择
                if (alwaysUse.containsKey(objectItem.getFunctionCode())) {
                    holder.ivOpt.setVisibility(View.VISIBLE);
                    holder.ivOpt.setImageResource(R.mipmap.check02);
                } else {
                    // Hiding explicitly matters because a recycled holder may still show a mark
                    // from another row.
                    holder.ivOpt.setVisibility(View.GONE);
                }
            }
        } else {
            // Outside edit mode no row shows a mark.
            holder.ivOpt.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this row's item; inEditMode is
        // read when the tap happens, not when the row was bound.
        holder.item.setOnClickListener(v -> {
            if (listener != null) {
                if (inEditMode) {
                    // In edit mode the map alone decides: a chosen code is reported for deletion
                    // and any other for adding; the item's type plays no part here.
                    if (alwaysUse.containsKey(objectItem.getFunctionCode())) {
                        listener.onDeleteClick(objectItem);
                    } else {
                        listener.onAddClick(objectItem);
                    }
                } else {
                    // Outside edit mode the tap opens the function's screen.
                    clickJump(objectItem, holder.item);
                }
            }
        });
    }

    /**
     * Maps a function code to the screen it opens; the tapped layout is passed only to the 20001
     * and 20002 screens. Codes without a case, such as 9001 to 9007 and 10001 to 10003, open
     * nothing.
     */
    private void clickJump(ObjectItem objectItem, LinearLayout item) {
        switch (objectItem.getFunctionCode()) {
            case "20001":// 我的工单
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not a BaseActivity.
                SendWorkActivity.openActivity((BaseActivity) context, item, companyCode);
                break;

            case "20002":// 公司资产
                AssetInfoUpdateActivity.openActivity(context, item, "", "");
                break;
            case "20003":// 资产盘点
                NewMoncheckActivity.openActivity(context);
                break;
            case "20004":// 资产查询
                // 20004 and 20009 open the same search screen with the same argument.
                MeSearchActivity.openActivity(context, 101);
                break;
            case "20005":// 申领
                ApplyMenuActivity.openActivity(context);
                break;
            case "20006":
                CreateKnowledgeActivity.openActivityForResult(context, 100, 100, "", "", "0");
                break;
            case "20007":
                CreateProbleActivity.openActivityForResult(context, 100, "", "");
                break;
            case "20008":// 计划巡检工单
                CreateInspectionPlanActivity.openActivity(context, 100, "", false, false);
                break;

            case "20009":// 资产查询
                MeSearchActivity.openActivity(context, 101);
                break;
            case "20010":// 扫码查询资产
                // The scan and inspection search codes all reuse MeSearchActivity and differ only
                // in the integer passed.
                MeSearchActivity.openActivity(context, 106);
                break;
            case "20011":// 扫码查询知识库
                MeSearchActivity.openActivity(context, 102);
                break;
            case "20012":// 扫码查询BUG
                MeSearchActivity.openActivity(context, 103);
                break;
            case "20013":// 扫码查询全部
                MeSearchActivity.openActivity(context, 104);
                break;
            case "20014":// 我的巡检
                MeSearchActivity.openActivity(context, 105);
                break;
            case "20015":// 耗材入库
                InStoreConsAct.openActivity(context, 0);
                break;
            case "20016":// 耗材出库
                ConsumeMenuActivity.openActivity(context);
                break;
            case "20017":// 清库盘点
                CreateConsInventoryAct.openActivity(context, 0, null);
                break;
            case "30001":// 功能组
                ChooseFunctionGroupActivity.openActivity(context, 100, true, null);
                break;
            case "30002":// 部门
                DepartmentChooseActivity.openActivity(context, 100, "", true);
                break;
            case "30003":// 企业信息
                SelfBuildCompanyActivity.openActivity(context, 100);
                break;
            case "30004":// 自定义字段

                break;
            case "30005":// 地点
                ManageAreaPlaceActivity.openActivity(context, 100);
                break;
            case "30006":// SLA模式
                SlaModeActivity.openActivity(context, 100);
                break;
            case "30007":// 服务目录
                ChooseServiceFloderActivity.openActivity(context, 100, "",
                        ModuleUtil.showButton("A", false));
                break;
            case "30008":// 员工
                AddEmployeeActivity.openActivity(context);
                break;
            case "30009":// 邀请加入公司
                InvitationCompanyActivity.openActivity(context);
                break;
            case "30010":// 巡检指标
                // The index, point and route screens (30010, 30011, 30013) open in their MODE_EDIT
                // when ModuleUtil.showButton reports true for "F", and with mode 0 otherwise.
                ChooseInspectionIndexActivity.openActivity(context, 100, "",
                        ModuleUtil.showButton("F", false)
                                ? ChooseInspectionIndexActivity.MODE_EDIT : 0);
                break;
            case "30011":// 巡检点
                ChooseInspectionPointActivity.openActivity(context, 100, "",
                        ModuleUtil.showButton("F", false)
                                ? ChooseInspectionPointActivity.MODE_EDIT : 0);
                break;
            case "30012":// 资产架构
                AssetIndexContactActivity.openActivity(context, 100);
                break;
            case "30013":// 巡检路线
                ChooseInspectionRouteActivity.openActivity(context, 100, null,
                        ModuleUtil.showButton("F", false) ? ChooseInspectionRouteActivity.MODE_EDIT : 0);
                break;
            case "30014":// 耗材仓库
                // The consumable warehouse, type and catalogue screens are always opened for
                // editing, with no module check.
                ChooseRepoAct.openActivity(context, 0, null, null,
                        ChooseRepoAct.MODE_EDIT, false);
                break;
            case "30015":// 耗材类型
                ChooseConsTypeAct.openActivity(context, 0, ChooseConsTypeAct.MODE_EDIT, "", false);
                break;
            case "30016":// 耗材目录
                ChooseConsAct.openAct4Edit(context, 0);
                break;
        }
    }

    /**
     * Header holder; its package-private fields are filled by
     * AllObjectAdapter$ViewTopHolder_ViewBinding through ButterKnife.bind.
     */
    static class ViewTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_edit)
        TextView tvTypeEdit;
        @BindView(R.id.ll_top_edit)
        LinearLayout llTopEdit;
        @BindView(R.id.tv_type_header)
        TextView tvTypeHeader;
        @BindView(R.id.tv_type_cate)
        TextView tvTypeCate;

        ViewTopHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class, which throws if any bound id
            // is missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder; itemIcon, itemText and ivOpt are reset on every bind, and item carries the click
     * listener.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        RoundImageView itemIcon;
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.iv_opt)
        ImageView ivOpt;

        ViewContentHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are ready before onBindItemViewHolder
            // first touches them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onAddClick and onDeleteClick come only from edit-mode row taps, chosen by whether the code
     * is in alwaysUse; onEditClick comes from the header button of section 1, with a null item.
     */
    public interface OnItemEditListener {
        void onAddClick(ObjectItem objectItem);

        void onDeleteClick(ObjectItem objectItem);

        void onEditClick(ObjectItem objectItem, TextView tvTypeEdit);
    }

}
