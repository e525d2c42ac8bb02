/*
 * Connects a WorkDetailsFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up one view per layout id under the given root view and writes each one
 * straight into a field of the fragment. unbind reverses this by nulling the same fields in the
 * same order. The private target reference is the only state kept, and it records whether the
 * bindings are still live.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RatingBar;

public class WorkDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs, then stays null, so a second unbind can detect
   * that the fields are already cleared.
   */
  private WorkDetailsFragment target;

  /**
   * The source argument must be the root of a hierarchy that holds every id listed below. Each
   * lookup throws if its id is missing or its view is not of the requested class, and the quoted
   * field name in that call's message identifies which binding failed.
   */
  public WorkDetailsFragment_ViewBinding(WorkDetailsFragment target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvSendCompany = Utils.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvSendCompany'", TextView.class);
    // The view class passed here, rather than the field name, decides the type: ivSendCompany
    // receives a RelativeLayout found under rl_iv_send_company. The other iv-prefixed fields below
    // work the same way.
    target.ivSendCompany = Utils.findRequiredViewAsType(source, R.id.rl_iv_send_company, "field 'ivSendCompany'", RelativeLayout.class);
    target.tvSendPerson = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'tvSendPerson'", TextView.class);
    target.ivSendPerson = Utils.findRequiredViewAsType(source, R.id.rl_iv_send_person, "field 'ivSendPerson'", RelativeLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // llProject is looked up as a RelativeLayout. The layout must therefore declare a
    // RelativeLayout for ll_project, even though the id's prefix differs from the linear layouts
    // bound below.
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", RelativeLayout.class);
    // The fragment owns two separate lists, this one and recyclerViewAsset. Each has its own
    // expand text and container, bound through tv_expand/rl_expand and
    // tv_asset_expand/rl_asset_expand.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.rl_iv_work, "field 'ivWork'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDealCompany = Utils.findRequiredViewAsType(source, R.id.tv_deal_company, "field 'tvDealCompany'", TextView.class);
    target.ivDealCompany = Utils.findRequiredViewAsType(source, R.id.rl_iv_deal_company, "field 'ivDealCompany'", RelativeLayout.class);
    target.tvDealPerson = Utils.findRequiredViewAsType(source, R.id.tv_deal_person, "field 'tvDealPerson'", TextView.class);
    target.ivDealPerson = Utils.findRequiredViewAsType(source, R.id.rl_iv_deal_person, "field 'ivDealPerson'", RelativeLayout.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    // This RatingBar is com.renroria.yunlong.view.RatingBar, not the Android widget, so the layout
    // must use that same class for rtb_star_fives.
    target.rtbStarFives = Utils.findRequiredViewAsType(source, R.id.rtb_star_fives, "field 'rtbStarFives'", RatingBar.class);
    // Assignments happen in order. If any lookup throws, every field above it has already been set
    // on the fragment and every field after it keeps its previous value.
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    target.llSla = Utils.findRequiredViewAsType(source, R.id.ll_sla, "field 'llSla'", LinearLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvIsOut = Utils.findRequiredViewAsType(source, R.id.tv_isOut, "field 'tvIsOut'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvSla = Utils.findRequiredViewAsType(source, R.id.tv_sla, "field 'tvSla'", TextView.class);
    // tvSla, tvSla1, tvSla2 and tvSla3 come from four distinct ids. All of them, together with
    // llSla and ivSla, must exist in the layout.
    target.tvSla1 = Utils.findRequiredViewAsType(source, R.id.tv_sla1, "field 'tvSla1'", TextView.class);
    target.tvSla2 = Utils.findRequiredViewAsType(source, R.id.tv_sla2, "field 'tvSla2'", TextView.class);
    target.tvSla3 = Utils.findRequiredViewAsType(source, R.id.tv_sla3, "field 'tvSla3'", TextView.class);
    target.ivSla = Utils.findRequiredViewAsType(source, R.id.rl_iv_sla, "field 'ivSla'", RelativeLayout.class);
    target.recyclerViewAsset = Utils.findRequiredViewAsType(source, R.id.recyclerView_asset, "field 'recyclerViewAsset'", RecyclerView.class);
    target.tvAssetExpand = Utils.findRequiredViewAsType(source, R.id.tv_asset_expand, "field 'tvAssetExpand'", TextView.class);
    target.rlAssetExpand = Utils.findRequiredViewAsType(source, R.id.rl_asset_expand, "field 'rlAssetExpand'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_asset_name, "field 'tvAssetName'", TextView.class);
    target.llAssetHeader = Utils.findRequiredViewAsType(source, R.id.ll_asset_header, "field 'llAssetHeader'", LinearLayout.class);
    target.rlWorry = Utils.findRequiredViewAsType(source, R.id.rl_worry, "field 'rlWorry'", RelativeLayout.class);
    target.tvWorry = Utils.findRequiredViewAsType(source, R.id.tv_worry, "field 'tvWorry'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // This last binding completes the set: 46 fields are written in total, and unbind nulls each
    // one of them.
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rl_order_type, "field 'rlOrderType'", RelativeLayout.class);
  }

  /**
   * Call unbind at most once per binding. After it runs, the fragment no longer holds references
   * to any of the views bound above.
   */
  @Override
  public void unbind() {
    WorkDetailsFragment target = this.target;
    // A repeated call fails here, before any field is touched, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled. Nothing below can throw, so the
    // object is marked as released as soon as this step passes.
    this.target = null;

    // Each assignment below matches one assignment in the constructor. When a field is added to or
    // removed from the constructor, the same change must be made here, or a view reference will
    // outlive the layout.
    target.tvNumber = null;
    target.tvState = null;
    target.tvLevel = null;
    target.tvSendCompany = null;
    target.ivSendCompany = null;
    target.tvSendPerson = null;
    target.ivSendPerson = null;
    target.tvSendTime = null;
    target.tvCompleteTime = null;
    target.tvDescription = null;
    target.tvDetailed = null;
    target.tvProject = null;
    target.llProject = null;
    target.recyclerView = null;
    target.tvExpand = null;
    target.rlExpand = null;
    target.ivWork = null;
    target.tvType = null;
    target.tvDealCompany = null;
    target.ivDealCompany = null;
    target.tvDealPerson = null;
    target.ivDealPerson = null;
    target.rlGrade = null;
    // Releases the custom rating view bound from rtb_star_fives, just like the plain widgets
    // around it.
    target.rtbStarFives = null;
    target.llEvaluate = null;
    target.llComplete = null;
    target.llSla = null;
    target.tvEvaluate = null;
    target.tvIsOut = null;
    target.tvLeader = null;
    target.tvSla = null;
    target.tvSla1 = null;
    target.tvSla2 = null;
    target.tvSla3 = null;
    target.ivSla = null;
    target.recyclerViewAsset = null;
    target.tvAssetExpand = null;
    target.rlAssetExpand = null;
    target.tvSign = null;
    target.rlSign = null;
    target.tvAssetName = null;
    target.llAssetHeader = null;
    target.rlWorry = null;
    target.tvWorry = null;
    target.tvOrderType = null;
    // This is the final release, and it mirrors the constructor's last lookup of rl_order_type.
    target.rlOrderType = null;
  }
}
