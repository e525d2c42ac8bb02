/*
 * Binds the views of an inflated information screen layout into the fields of an
 * InformationActivity, then releases them. Construction looks up each view by resource id in a
 * source view and assigns it, cast to its expected type, to a matching field on the activity.
 * unbind() nulls those same fields and the stored target, so it can succeed only once per binding.
 * A field added to one of the two lists needs adding to the other.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RatingBar;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards, which is how a repeated unbind
   * is detected.
   */
  private InformationActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the lookups below find nothing.
   */
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType, which throws instead of returning null
   * when the id is absent or the view has another type; its message quotes the field description
   * string, so a bad layout fails here rather than later in the activity.
   */
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.rlBorn = Utils.findRequiredViewAsType(source, R.id.rl_born, "field 'rlBorn'", RelativeLayout.class);
    target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    target.rlGrouping = Utils.findRequiredViewAsType(source, R.id.rl_grouping, "field 'rlGrouping'", RelativeLayout.class);
    target.rlJobNumber = Utils.findRequiredViewAsType(source, R.id.rl_job_number, "field 'rlJobNumber'", RelativeLayout.class);
    target.rlCharacter = Utils.findRequiredViewAsType(source, R.id.rl_character, "field 'rlCharacter'", RelativeLayout.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.ivOfficePhone = Utils.findRequiredViewAsType(source, R.id.iv_office_phone, "field 'ivOfficePhone'", ImageView.class);
    target.rlOfficePhone = Utils.findRequiredViewAsType(source, R.id.rl_office_phone, "field 'rlOfficePhone'", RelativeLayout.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    // The field name and the layout id differ here: rlExpertise is filled from rl_special, so
    // renaming either side needs this line kept in step.
    target.rlExpertise = Utils.findRequiredViewAsType(source, R.id.rl_special, "field 'rlExpertise'", RelativeLayout.class);
    target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    // The id mixes cases (tv_userGroup_name) and must match the layout id exactly.
    target.tvUserGroupName = Utils.findRequiredViewAsType(source, R.id.tv_userGroup_name, "field 'tvUserGroupName'", TextView.class);
    target.tvAuthnameName = Utils.findRequiredViewAsType(source, R.id.tv_authname_name, "field 'tvAuthnameName'", TextView.class);
    target.tvEmployeeCode = Utils.findRequiredViewAsType(source, R.id.tv_employee_code, "field 'tvEmployeeCode'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Another mixed-case id, tv_mobile_Phone; a lower-case id in the layout would not match.
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_Phone, "field 'tvMobilePhone'", TextView.class);
    target.tvOfficeTelephone = Utils.findRequiredViewAsType(source, R.id.tv_office_telephone, "field 'tvOfficeTelephone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlClickReplace = Utils.findRequiredViewAsType(source, R.id.rl_click_replace, "field 'rlClickReplace'", RelativeLayout.class);
    // The expected type is the app's own com.renroria.yunlong.view.RatingBar, not the Android
    // widget of the same name, so the layout must declare that class for the cast to pass.
    target.rtBar = Utils.findRequiredViewAsType(source, R.id.rtb_star_fives, "field 'rtBar'", RatingBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_star_count, "field 'tvCount'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificate'", TextView.class);
  }

  /**
   * Releases every view reference set by the constructor so the activity no longer holds its views
   * after teardown.
   */
  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared before the activity fields, using the local copy, so the
    // binding is marked as spent even before the fields are nulled.
    this.target = null;

    // The fields are cleared in the same order they were bound; each field assigned above has a
    // matching null here.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlSex = null;
    target.rlBorn = null;
    target.rlDepartment = null;
    target.rlGrouping = null;
    target.rlJobNumber = null;
    target.rlCharacter = null;
    target.rlStatus = null;
    target.rlPhone = null;
    target.ivOfficePhone = null;
    target.rlOfficePhone = null;
    target.rlEmail = null;
    target.rlExpertise = null;
    target.rlCertificate = null;
    target.tvNickname = null;
    target.tv_sex = null;
    target.tvBirthday = null;
    target.tvDepartmentName = null;
    target.tvUserGroupName = null;
    target.tvAuthnameName = null;
    target.tvEmployeeCode = null;
    target.tvRoleName = null;
    target.tvState = null;
    target.tvMobilePhone = null;
    target.tvOfficeTelephone = null;
    target.tvEmail = null;
    target.tvSpecialName = null;
    target.tvWorkNumber = null;
    target.ivHead = null;
    target.rlClickReplace = null;
    target.rtBar = null;
    target.tvCount = null;
    // Last entry; a new binding added after tvCertificate in the constructor goes after this line
    // as well.
    target.tvCertificate = null;
  }
}
