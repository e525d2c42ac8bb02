/*
 * Attaches the views of an asset screen to ToCheckAssetActivity's fields: a top bar, asset name,
 * type and code label and value pairs, editable fields for new and old department, area, place and
 * user, an instruction field, a send button, a card, a status label and a grid. The one-argument
 * constructor searches the window's decor view; the two-argument constructor resolves every id
 * against the given root. unbind clears the target first, then nulls every field it set, so it
 * works only once.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ToCheckAssetActivity_ViewBinding implements Unbinder {
  private ToCheckAssetActivity target;

  public ToCheckAssetActivity_ViewBinding(ToCheckAssetActivity target) {
    // The activity's content view must already be set, or every lookup below fails against an
    // empty decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ToCheckAssetActivity_ViewBinding(ToCheckAssetActivity target, View source) {
    // Every lookup below is required: the first id missing from the layout, or of an unexpected
    // class, throws and stops the rest of the binding.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.baseInfo = Utils.findRequiredViewAsType(source, R.id.base_info, "field 'baseInfo'", TextView.class);
    // line1 is declared as a plain View, so only presence is checked here and no cast is made.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // Barrier comes from ConstraintLayout and is bound like any other view, even though it draws
    // nothing.
    target.barrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'barrier'", Barrier.class);
    target.assetNameTitle = Utils.findRequiredViewAsType(source, R.id.asset_name_title, "field 'assetNameTitle'", TextView.class);
    target.assetNameValue = Utils.findRequiredViewAsType(source, R.id.asset_name_value, "field 'assetNameValue'", TextView.class);
    target.assetTypeTitle = Utils.findRequiredViewAsType(source, R.id.asset_type_title, "field 'assetTypeTitle'", TextView.class);
    target.assetTypeValue = Utils.findRequiredViewAsType(source, R.id.asset_type_value, "field 'assetTypeValue'", TextView.class);
    target.assetCodeTitle = Utils.findRequiredViewAsType(source, R.id.asset_code_title, "field 'assetCodeTitle'", TextView.class);
    target.assetCodeValue = Utils.findRequiredViewAsType(source, R.id.asset_code_value, "field 'assetCodeValue'", TextView.class);
    // Like line1, tabLine is bound as a plain View with no type check.
    target.tabLine = Utils.findRequiredView(source, R.id.tab_line, "field 'tabLine'");
    // The etNew fields and etNewInstruction are EditTexts, so their text is what the user types,
    // unlike the TextView value labels above.
    target.etNewBelongDeart = Utils.findRequiredViewAsType(source, R.id.et_new_belong_deart, "field 'etNewBelongDeart'", EditText.class);
    target.etNewBelongArea = Utils.findRequiredViewAsType(source, R.id.et_new_belong_area, "field 'etNewBelongArea'", EditText.class);
    target.etNewBelongPlace = Utils.findRequiredViewAsType(source, R.id.et_new_belong_place, "field 'etNewBelongPlace'", EditText.class);
    target.etNewUsePerson = Utils.findRequiredViewAsType(source, R.id.et_new_use_person, "field 'etNewUsePerson'", EditText.class);
    target.etNewInstruction = Utils.findRequiredViewAsType(source, R.id.et_new_instruction, "field 'etNewInstruction'", EditText.class);
    // tvInstruction and tvTwoNumber are plain TextViews placed between the new and old field
    // groups.
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView.class);
    // The etOld group mirrors the etNew group field for field and adds etOldBelongCompany, which
    // has no etNew counterpart.
    target.etOldBelongDeart = Utils.findRequiredViewAsType(source, R.id.et_old_belong_deart, "field 'etOldBelongDeart'", EditText.class);
    target.etOldBelongArea = Utils.findRequiredViewAsType(source, R.id.et_old_belong_area, "field 'etOldBelongArea'", EditText.class);
    target.etOldBelongPlace = Utils.findRequiredViewAsType(source, R.id.et_old_belong_place, "field 'etOldBelongPlace'", EditText.class);
    target.etOldUsePerson = Utils.findRequiredViewAsType(source, R.id.et_old_use_person, "field 'etOldUsePerson'", EditText.class);
    target.etOldBelongCompany = Utils.findRequiredViewAsType(source, R.id.et_old_belong_company, "field 'etOldBelongCompany'", EditText.class);
    // The send button is typed as Button, so a layout that uses another widget under this id
    // throws here.
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    // CardView comes from the androidx cardview library, which must be on the classpath for this
    // cast.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.assetStatus = Utils.findRequiredViewAsType(source, R.id.asset_status, "field 'assetStatus'", TextView.class);
    // gridview is a framework GridView, not a RecyclerView, so its contents come from a
    // ListAdapter set elsewhere.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    ToCheckAssetActivity target = this.target;
    // A null target shows unbind already ran; throwing prevents a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a failure partway through the nulling below still leaves
    // the binding marked as released.
    this.target = null;

    // Each field set in the constructor is nulled here, so an added binding needs a matching line
    // in both places.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.ivCont = null;
    target.topbar = null;
    target.baseInfo = null;
    target.line1 = null;
    target.barrier = null;
    target.assetNameTitle = null;
    target.assetNameValue = null;
    target.assetTypeTitle = null;
    target.assetTypeValue = null;
    target.assetCodeTitle = null;
    target.assetCodeValue = null;
    target.tabLine = null;
    target.etNewBelongDeart = null;
    target.etNewBelongArea = null;
    target.etNewBelongPlace = null;
    target.etNewUsePerson = null;
    target.etNewInstruction = null;
    target.tvInstruction = null;
    target.tvTwoNumber = null;
    target.etOldBelongDeart = null;
    target.etOldBelongArea = null;
    target.etOldBelongPlace = null;
    target.etOldUsePerson = null;
    target.etOldBelongCompany = null;
    target.btSendWork = null;
    target.card = null;
    target.assetStatus = null;
    // Once the fields are nulled, the activity's code must not touch these views until a new
    // binding is made.
    target.gridview = null;
  }
}
