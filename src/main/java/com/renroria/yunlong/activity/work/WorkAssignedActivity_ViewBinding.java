/*
 * Finds the sixteen views WorkAssignedActivity uses by id under a root view and writes each into
 * the activity's field of the same name. unbind reverses this by nulling all sixteen. The views
 * form two parallel groups, each with an urgency RadioGroup, SLA day and hour EditTexts and a
 * company TextView. The second group's fields carry the Boc prefix, sit alongside backOrderContent
 * and add a file-count TextView.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkAssignedActivity_ViewBinding implements Unbinder {
  private WorkAssignedActivity target;

  public WorkAssignedActivity_ViewBinding(WorkAssignedActivity target) {
    // Binding against the window's decor view means the activity's layout must contain every id
    // below, or construction fails.
    this(target, target.getWindow().getDecorView());
  }

  public WorkAssignedActivity_ViewBinding(WorkAssignedActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, so changing a view's class in the layout requires
    // changing its class literal here as well.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.simplePersonContent = Utils.findRequiredViewAsType(source, R.id.simplePersonContent, "field 'simplePersonContent'", LinearLayout.class);
    target.swWorry = Utils.findRequiredViewAsType(source, R.id.sw_worry, "field 'swWorry'", Switch.class);
    target.rgUrgent = Utils.findRequiredViewAsType(source, R.id.rg_urgent, "field 'rgUrgent'", RadioGroup.class);
    target.etSlaDay = Utils.findRequiredViewAsType(source, R.id.et_sla_day, "field 'etSlaDay'", EditText.class);
    target.etSlaHour = Utils.findRequiredViewAsType(source, R.id.et_sla_hour, "field 'etSlaHour'", EditText.class);
    target.tvDealCompany = Utils.findRequiredViewAsType(source, R.id.tv_deal_company, "field 'tvDealCompany'", TextView.class);
    target.backOrderContent = Utils.findRequiredViewAsType(source, R.id.back_order_content, "field 'backOrderContent'", LinearLayout.class);
    // These Boc fields mirror rgUrgent, etSlaDay, etSlaHour and tvDealCompany above, but bind to
    // distinct ids, so the two groups hold separate input.
    target.rgBocUrgent = Utils.findRequiredViewAsType(source, R.id.rg_boc_urgent, "field 'rgBocUrgent'", RadioGroup.class);
    target.etBocSlaDay = Utils.findRequiredViewAsType(source, R.id.et_boc_sla_day, "field 'etBocSlaDay'", EditText.class);
    target.etBocSlaHour = Utils.findRequiredViewAsType(source, R.id.et_boc_sla_hour, "field 'etBocSlaHour'", EditText.class);
    target.tvBocDealCompany = Utils.findRequiredViewAsType(source, R.id.tv_boc_deal_company, "field 'tvBocDealCompany'", TextView.class);
    target.tvBocFileCount = Utils.findRequiredViewAsType(source, R.id.tv_boc_file_count, "field 'tvBocFileCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkAssignedActivity target = this.target;
    // One binding serves one unbind. Calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A view added above needs a matching
    // line here too.
    target.simpleTileView = null;
    target.btnConfirm = null;
    target.recyclerView = null;
    target.llRoot = null;
    target.simplePersonContent = null;
    target.swWorry = null;
    target.rgUrgent = null;
    target.etSlaDay = null;
    target.etSlaHour = null;
    target.tvDealCompany = null;
    target.backOrderContent = null;
    target.rgBocUrgent = null;
    target.etBocSlaDay = null;
    target.etBocSlaHour = null;
    target.tvBocDealCompany = null;
    target.tvBocFileCount = null;
  }
}
