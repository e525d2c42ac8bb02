/*
 * Shows a grid or list of function entries as icon-and-label rows and turns a tap on a row into
 * opening a screen. onCreateViewHolder inflates item_my_object, and onBindViewHolder labels each
 * row with the item's function name. It then picks an icon by the item's function code string and,
 * for some codes, a fixed label, before installing a click handler. The handler passes the same
 * code to clickJump, whose switch maps codes to screens. Codes that switch does not handle fall
 * through to the base adapter's item-click listener. The shared state is the hosting context,
 * which screen launches need, and the company code that setCompanyCode supplies for one of them.
 */
package com.renroria.yunlong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AllObjectActivity;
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
import com.renroria.yunlong.activity.consume.CreateConsApplyAct;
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
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.view.RoundImageView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * Description：RecyclerView适配器
 */
public class MyObjectAdapter extends BaseRecyclerViewAdapter<ObjectItem> {

    /**
     * Starts as the empty string, so the "20001" entry passes "" to SendWorkActivity unless
     * setCompanyCode has run before the tap.
     */
    private String companyCode="";
    /**
     * clickJump reads the field at click time, so a new value also reaches rows that are already
     * bound.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode=companyCode;
    }

    public MyObjectAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Passing parent with attachToRoot false lets the row's layout params come from the parent
        // while leaving RecyclerView to attach the view itself.
        holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_object, parent, false));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left untouched, with no label, icon or click handler.
        if (holder instanceof ViewHolder) {
            // A view keeps a single click listener, so the listener set after the switch replaces
            // this one, and taps end up in clickJump.
            holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(holder.itemView, position));

            ObjectItem objectItem = getItem(position);
            ViewHolder newHolder = (ViewHolder) holder;
            // The label starts as the server-supplied name; a few cases below overwrite it, so
            // this call must stay before the switch.
            newHolder.itemText.setText(objectItem.getFunctionName());

            // Java's switch on a String compares with equals, so matches are exact ("9001" does
            // not match "09001"), and a null function code throws NullPointerException.
            switch (objectItem.getFunctionCode()) {
                case "20001":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_order);
                    break;
                case "20002":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_ruku);
                    break;
                case "20003":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_inventory);
                    break;
                case "20004":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_asset);
                    break;
                case "20005":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_apply);
                    break;
                case "20006":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_knowledge);
                    break;
                case "20007":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_create_knowledge);
                    break;
                case "30001":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_group);
                    break;
                case "30002":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_department);
                    break;
                case "30003":
                        newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_company);

                    break;
                case "30004":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_ziduan);
                    break;
                case "30005":
                        newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_place);
                    break;
                case "30006":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_peizhi);
                    break;
                case "30007":
                        newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_floder);
                    break;
                case "30008":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_employee);
                    break;
                case "30009":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_invite);
                    break;
                case "30010":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_zhibiao);
                    break;
                case "30011":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_dianwe);
                    break;
                case "30012":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_zic);
                    break;
                case "30013":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_luxian);
                    break;
                case "20008":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_inspect_plan);
                    break;
                case "20009":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_asset_search);
                    break;
                case "20010":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_asset);
                    break;
                case "20011":
                    newHolder.itemIcon.setImageResource(R.mipmap.lib_search);
                    break;
                case "20012":
                    newHolder.itemIcon.setImageResource(R.mipmap.problem_search);
                    break;
                case "20013":
                    newHolder.itemIcon.setImageResource(R.mipmap.icon_knowledge_all);
                    break;
                case "20014":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_xunjian);
                    break;
                case "20015":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_consume_instore);
                    break;
                case "20016":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_consume);
                    break;
                case "20017":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_cunsume_inventory);
                    break;
                case "30014":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_repo);
                    break;
                case "30015":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_consume_type);
                    break;
                case "30016":
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_consume_config);
                    break;
                // The codes 10001–10003, 9001–9009 and 0000 ignore getFunctionName and show a
                // fixed label with their own icon.
                case "10001":
                    newHolder.itemText.setText("耗材入库");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_cons_input);
                    break;
                case "10002":
                    newHolder.itemText.setText("耗材出库");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_cons_output);
                    break;
                case "10003":
                    newHolder.itemText.setText("耗材调拨");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_cons_transfer);
                    break;
                case "9001":
                    newHolder.itemText.setText("领用");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_linyong);
                    break;
                case "9002":
                    newHolder.itemText.setText("维修登记");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_weixiu);
                    break;
                case "9003":
                    newHolder.itemText.setText("借用");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_jieyong);
                    break;
                case "9004":
                    newHolder.itemText.setText("退库");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_tuiku);
                    break;
                case "9009":
                    newHolder.itemText.setText("归还");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_return);
                    break;
                case "9005":
                    newHolder.itemText.setText("清理报废");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_baofei);
                    break;
                case "9006":
                    newHolder.itemText.setText("信息变更");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_diaobo);
                    break;
                case "9007":
                    newHolder.itemText.setText("调拨");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_biangeng);
                    break;
                case "0000":
                    newHolder.itemText.setText("更多功能");
                    newHolder.itemIcon.setImageResource(R.mipmap.ic_menu_more);
                    break;
                // An unmatched code keeps the name-based label and leaves the icon as it was. For
                // a recycled holder, that is the icon of whatever row it showed before.
                default:
                    break;
            }

            // The lambda captures this item and the position at bind time, so a tap routes by this
            // row's function code.
            holder.itemView.setOnClickListener(v -> {
                clickJump(objectItem, v, position);
            });
        }
    }

    /**
     * Routes a tap by the same function-code strings the bind switch uses, and each case opens one
     * screen through that activity's static opener with mContext. Codes with no case here reach
     * the default branch and go to the adapter's item-click listener instead. So a code can have
     * an icon without a screen, as 9001 does, and is then handled by the listener. The position is
     * used only in that fallback.
     */
    private void clickJump(ObjectItem objectItem, View v, int position) {
        switch (objectItem.getFunctionCode()) {
            case "20001":
                // The cast requires the adapter's context to be a BaseActivity; any other Context
                // throws ClassCastException on tap.
                SendWorkActivity.openActivity((BaseActivity) mContext, v, companyCode);
                break;
            case "20002":
                AssetInfoUpdateActivity.openActivity(mContext,v,"","");
                break;
            case "20003":
                NewMoncheckActivity.openActivity(mContext);
                break;
            case "20004"://资产简况
                // "20004" and "20009" both call MeSearchActivity with 101, so the two entries open
                // the same search mode.
                MeSearchActivity.openActivity(mContext, 101);
                break;
            case "20005":
                ApplyMenuActivity.openActivity(mContext);
                break;
            case "20007":
                CreateProbleActivity.openActivityForResult(mContext, 100, "", "");
                break;
            case "20006":
                CreateKnowledgeActivity.openActivityForResult(mContext, 100, 100, "", "", "0");
                break;
            case "30001":
                ChooseFunctionGroupActivity.openActivity(mContext, 100, true, null);
                break;
            case "30002":
                DepartmentChooseActivity.openActivity(mContext, 100, "", true);
                break;
            case "30003":
                SelfBuildCompanyActivity.openActivity(mContext, 100);

                break;
            // This empty case makes a tap on "30004" do nothing at all; without it the code would
            // reach the default branch and the item-click listener.
            case "30004":
                //自定义字段
                break;
            case "30005":
                ManageAreaPlaceActivity.openActivity(mContext, 100);
                break;
            case "30006":
                SlaModeActivity.openActivity(mContext, 100);
                break;
            case "30007":
                ChooseServiceFloderActivity.openActivity(mContext, 100, "", true);
                break;
            case "30008":
                AddEmployeeActivity.openActivity(mContext);
                break;
            case "30009":
                InvitationCompanyActivity.openActivity(mContext);
                break;
            case "30010":
                // The mode depends on ModuleUtil.isInspectionExpire() at tap time: when it returns
                // true the screen opens in MODE_SELECT, otherwise in MODE_EDIT. The "30011" and
                // "30013" cases below choose their modes the same way.
                ChooseInspectionIndexActivity.openActivity(mContext, 100, "",
                        ModuleUtil.isInspectionExpire() ? ChooseInspectionIndexActivity.MODE_SELECT : ChooseInspectionIndexActivity.MODE_EDIT);
                break;
            case "30011":
                ChooseInspectionPointActivity.openActivity(mContext, 100, "",
                        ModuleUtil.isInspectionExpire() ? ChooseInspectionPointActivity.MODE_SELECT : ChooseInspectionPointActivity.MODE_EDIT);
                break;
            case "30012":
                AssetIndexContactActivity.openActivity(mContext, 100);
                break;
            case "30013":
                ChooseInspectionRouteActivity.openActivity(mContext, 100, null,
                        ModuleUtil.isInspectionExpire() ? ChooseInspectionRouteActivity.MODE_SELECT : ChooseInspectionRouteActivity.MODE_EDIT);
                break;
            case "20008":
                CreateInspectionPlanActivity.openActivity(mContext, 100, "", false, false);
                break;
            case "20009":
                // The search codes map to MeSearchActivity arguments as 20009→101, 20010→106,
                // 20011→102, 20012→103, 20013→104 and 20014→105.
                MeSearchActivity.openActivity(mContext, 101);
                break;
            case "20010":
                MeSearchActivity.openActivity(mContext, 106);
                break;
            case "20011":
                MeSearchActivity.openActivity(mContext, 102);
                break;
            case "20012":
                MeSearchActivity.openActivity(mContext, 103);
                break;
            case "20013":
                MeSearchActivity.openActivity(mContext, 104);
                break;
            case "20014":
                MeSearchActivity.openActivity(mContext, 105);
                break;
            case "20017":
                CreateConsInventoryAct.openActivity(mContext, 0, null);
                break;
            case "30014":
                ChooseRepoAct.openActivity(mContext, 0, null, null, ChooseRepoAct.MODE_EDIT, false);
                break;
            case "30015":
                ChooseConsTypeAct.openActivity(mContext, 0, ChooseConsTypeAct.MODE_EDIT, "", false);
                break;
            case "30016":
                ChooseConsAct.openAct4Edit(mContext, 0);
                break;
            case "20015":
                InStoreConsAct.openActivity(mContext, 0);
                break;
            case "20016":
                ConsumeMenuActivity.openActivity(mContext);
                break;
            case "10001":
                // The codes 10001, 10002 and 10003 pass "1", "2" and "3", and the bind switch
                // labels the same codes with their fixed texts, so the label and the opened form
                // come from one code.
                CreateConsApplyAct.openForApply(mContext, "1");
                break;
            case "10002":
                CreateConsApplyAct.openForApply(mContext, "2");
                break;
            case "10003":
                CreateConsApplyAct.openForApply(mContext, "3");
                break;
            case "0000":
                // "0000" is the entry the bind switch labels with its own fixed text and the
                // more-menu icon; tapping it opens AllObjectActivity.
                AllObjectActivity.openActivity(mContext);
                break;
            default:
                // The null check makes a tap on an unrouted code, such as any 9xxx code, do
                // nothing when no listener has been set, instead of throwing.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
                break;
        }
    }

    /**
     * Holds the three views of one item_my_object row. The fields are package-private so that the
     * generated MyObjectAdapter$ViewHolder_ViewBinding can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        RoundImageView itemIcon;
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this row view here, so itemIcon,
            // itemText and item are set before onBindViewHolder runs.
            ButterKnife.bind(this, view);
        }
    }
}
