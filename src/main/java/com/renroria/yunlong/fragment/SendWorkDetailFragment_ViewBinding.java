/*
 * Binds the work-order sending form's views to the fields of a SendWorkDetailFragment, and clears
 * them again, through ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id in the given source view and assigns it, typed, to the matching fragment field.
 * unbind later sets each of those same fields to null. The instance keeps the target between the
 * two calls, so each binding can be unbound once and a second call fails. The fields bound in the
 * constructor and those cleared in unbind are one list, and both halves must change together when
 * a view is added or removed.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class SendWorkDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. It is non-null from construction until the first unbind,
   * and that is how a repeated unbind is detected.
   */
  private SendWorkDetailFragment target;

  /**
   * Must run after the fragment's layout is inflated, since every id is searched for in source. If
   * the layout lacks one of these ids, or holds a view of another class under one, construction
   * throws instead of leaving a field null.
   */
  public SendWorkDetailFragment_ViewBinding(SendWorkDetailFragment target, View source) {
    this.target = target;

    // The quoted field text appears only in the exception message when a lookup fails, so it names
    // the fragment field and not the view id.
    target.tvSendCompany = Utils.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvSendCompany'", TextView.class);
    target.rlSendCompany = Utils.findRequiredViewAsType(source, R.id.rl_send_company, "field 'rlSendCompany'", RelativeLayout.class);
    target.tvSendPerson = Utils.findRequiredViewAsType(source, R.id.tv_send_person, "field 'tvSendPerson'", TextView.class);
    target.rlSendPerson = Utils.findRequiredViewAsType(source, R.id.rl_send_person, "field 'rlSendPerson'", RelativeLayout.class);
    target.tvDealCompany = Utils.findRequiredViewAsType(source, R.id.tv_deal_company, "field 'tvDealCompany'", TextView.class);
    target.rlDealCompany = Utils.findRequiredViewAsType(source, R.id.rl_deal_company, "field 'rlDealCompany'", RelativeLayout.class);
    target.tvDealPerson = Utils.findRequiredViewAsType(source, R.id.tv_deal_person, "field 'tvDealPerson'", TextView.class);
    target.rlDealPerson = Utils.findRequiredViewAsType(source, R.id.rl_deal_person, "field 'rlDealPerson'", RelativeLayout.class);
    target.tvNoticePerson = Utils.findRequiredViewAsType(source, R.id.tv_notice_person, "field 'tvNoticePerson'", TextView.class);
    target.rlNoticePerson = Utils.findRequiredViewAsType(source, R.id.rl_notice_person, "field 'rlNoticePerson'", RelativeLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvTitleProject = Utils.findRequiredViewAsType(source, R.id.tv_title_project, "field 'tvTitleProject'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlObjectAdd = Utils.findRequiredViewAsType(source, R.id.rl_object_add, "field 'rlObjectAdd'", RelativeLayout.class);
    target.tvUrgent = Utils.findRequiredViewAsType(source, R.id.tv_urgent, "field 'tvUrgent'", TextView.class);
    target.rbT1 = Utils.findRequiredViewAsType(source, R.id.rb_t1, "field 'rbT1'", RadioButton.class);
    target.rbT2 = Utils.findRequiredViewAsType(source, R.id.rb_t2, "field 'rbT2'", RadioButton.class);
    target.rbT3 = Utils.findRequiredViewAsType(source, R.id.rb_t3, "field 'rbT3'", RadioButton.class);
    target.rbT4 = Utils.findRequiredViewAsType(source, R.id.rb_t4, "field 'rbT4'", RadioButton.class);
    target.rgUrgent = Utils.findRequiredViewAsType(source, R.id.rg_urgent, "field 'rgUrgent'", RadioGroup.class);
    target.etSlaDay = Utils.findRequiredViewAsType(source, R.id.et_sla_day, "field 'etSlaDay'", EditText.class);
    target.etSlaHour = Utils.findRequiredViewAsType(source, R.id.et_sla_hour, "field 'etSlaHour'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.etInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", EditText.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    target.ivSendCompany = Utils.findRequiredViewAsType(source, R.id.iv_send_company, "field 'ivSendCompany'", ImageView.class);
    target.ivSendPerson = Utils.findRequiredViewAsType(source, R.id.iv_send_person, "field 'ivSendPerson'", ImageView.class);
    target.ivDealCompany = Utils.findRequiredViewAsType(source, R.id.iv_deal_company, "field 'ivDealCompany'", ImageView.class);
    // This field is bound to the id sla_content rather than an ll_ id, so the field name and the
    // id do not follow the same pattern here.
    target.llSlaContent = Utils.findRequiredViewAsType(source, R.id.sla_content, "field 'llSlaContent'", LinearLayout.class);
    target.llWorry = Utils.findRequiredViewAsType(source, R.id.ll_worry, "field 'llWorry'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTitleSendCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_send_company, "field 'tvTitleSendCompany'", TextView.class);
    target.tvTitleDealCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_deal_company, "field 'tvTitleDealCompany'", TextView.class);
    target.tvSla = Utils.findRequiredViewAsType(source, R.id.tv_sla, "field 'tvSla'", TextView.class);
    // Typed as the framework android.widget.Switch, so the layout must use that class under this
    // id or the typed lookup throws.
    target.swWorry = Utils.findRequiredViewAsType(source, R.id.sw_worry, "field 'swWorry'", Switch.class);
    target.tvServiceDesk = Utils.findRequiredViewAsType(source, R.id.tv_service_desk, "field 'tvServiceDesk'", TextView.class);
    target.rlServiceDesk = Utils.findRequiredViewAsType(source, R.id.rl_service_desk, "field 'rlServiceDesk'", RelativeLayout.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.rlWorkType = Utils.findRequiredViewAsType(source, R.id.rl_work_type, "field 'rlWorkType'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the member is cleared before any view is nulled, so the
    // binding counts as spent from this point on.
    SendWorkDetailFragment target = this.target;
    // A second call finds the member null and throws, so callers must unbind exactly once per
    // constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be collected while the
    // fragment instance lives on. From here on the fragment sees null in all these fields until a
    // new binding is made.
    target.tvSendCompany = null;
    target.rlSendCompany = null;
    target.tvSendPerson = null;
    target.rlSendPerson = null;
    target.tvDealCompany = null;
    target.rlDealCompany = null;
    target.tvDealPerson = null;
    target.rlDealPerson = null;
    target.tvNoticePerson = null;
    target.rlNoticePerson = null;
    target.tvProject = null;
    target.tvTitleProject = null;
    target.rlProject = null;
    target.recyclerView = null;
    target.rlObjectAdd = null;
    target.tvUrgent = null;
    target.rbT1 = null;
    target.rbT2 = null;
    target.rbT3 = null;
    target.rbT4 = null;
    target.rgUrgent = null;
    target.etSlaDay = null;
    target.etSlaHour = null;
    target.etDescribe = null;
    target.tvDescribe = null;
    target.etInstruction = null;
    target.tvInstruction = null;
    target.ivSendCompany = null;
    target.ivSendPerson = null;
    target.ivDealCompany = null;
    target.llSlaContent = null;
    target.llWorry = null;
    target.scrollView = null;
    target.tvTitleSendCompany = null;
    target.tvTitleDealCompany = null;
    target.tvSla = null;
    target.swWorry = null;
    target.tvServiceDesk = null;
    target.rlServiceDesk = null;
    target.tvWorkType = null;
    target.rlWorkType = null;
  }
}
