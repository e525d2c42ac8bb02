/*
 * Looks up each view field of EnterpriseInformationActivity by resource id under a root view,
 * assigns it, and clears every field again on unbind. The one-argument constructor takes the
 * activity's window decor view as the root and passes it to the two-argument constructor, which
 * does all the lookups. Each lookup goes through ButterKnife's findRequiredViewAsType, so a
 * missing id or a view of another type fails the binding. unbind() clears the stored target before
 * clearing the fields, so a second unbind throws.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class EnterpriseInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind(); while it is null, unbind() treats the
   * bindings as already cleared.
   */
  private EnterpriseInformationActivity target;

  /**
   * The decor view only contains these ids once the activity's layout has been inflated into the
   * window, so this should run after setContentView.
   */
  public EnterpriseInformationActivity_ViewBinding(EnterpriseInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree holds all the ids below. The quoted "field '...'"
   * strings only name the field in the error raised when a lookup fails.
   */
  public EnterpriseInformationActivity_ViewBinding(EnterpriseInformationActivity target,
      View source) {
    this.target = target;

    // The lookups run in order and each one is required. If one fails, the constructor stops
    // there: target is already set and the fields assigned before it keep their views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvNumbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field 'tvNumbering'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.textCertifStatus = Utils.findRequiredViewAsType(source, R.id.text_certif_status, "field 'textCertifStatus'", TextView.class);
    target.tvCertifStatus = Utils.findRequiredViewAsType(source, R.id.tv_certif_status, "field 'tvCertifStatus'", TextView.class);
    target.rlCertification = Utils.findRequiredViewAsType(source, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    target.textOdeNext = Utils.findRequiredViewAsType(source, R.id.text_ode_next, "field 'textOdeNext'", TextView.class);
    target.ivCodeNext = Utils.findRequiredViewAsType(source, R.id.iv_code_next, "field 'ivCodeNext'", ImageView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.textMail = Utils.findRequiredViewAsType(source, R.id.text_mail, "field 'textMail'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.rlMail = Utils.findRequiredViewAsType(source, R.id.rl_mail, "field 'rlMail'", RelativeLayout.class);
    target.textContact = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'textContact'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.textDocuments = Utils.findRequiredViewAsType(source, R.id.text_documents, "field 'textDocuments'", TextView.class);
    target.tvDocuments = Utils.findRequiredViewAsType(source, R.id.tv_documents, "field 'tvDocuments'", TextView.class);
    target.rlDocuments = Utils.findRequiredViewAsType(source, R.id.rl_documents, "field 'rlDocuments'", RelativeLayout.class);
    target.textCertificateNumber = Utils.findRequiredViewAsType(source, R.id.text_certificate_number, "field 'textCertificateNumber'", TextView.class);
    target.tvCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_certificate_number, "field 'tvCertificateNumber'", TextView.class);
    target.rlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    target.textAliveYears = Utils.findRequiredViewAsType(source, R.id.text_alive_years, "field 'textAliveYears'", TextView.class);
    target.tvAliveYears = Utils.findRequiredViewAsType(source, R.id.tv_alive_years, "field 'tvAliveYears'", TextView.class);
    target.rlAlive = Utils.findRequiredViewAsType(source, R.id.rl_alive, "field 'rlAlive'", RelativeLayout.class);
    target.textPhotoNext = Utils.findRequiredViewAsType(source, R.id.text_photo_next, "field 'textPhotoNext'", TextView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.textQualification = Utils.findRequiredViewAsType(source, R.id.text_qualification, "field 'textQualification'", TextView.class);
    target.rlQualification = Utils.findRequiredViewAsType(source, R.id.rl_qualification, "field 'rlQualification'", RelativeLayout.class);
    // The last required lookup. Once it succeeds, every field listed in unbind() below holds a
    // view.
    target.comppanyScrollview = Utils.findRequiredViewAsType(source, R.id.comppany_scrollview, "field 'comppanyScrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing the views. A repeated call
    // then sees null and throws rather than clearing twice.
    EnterpriseInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views. The list should mirror
    // the constructor's assignments, so any field added there needs a matching line here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCompanyName = null;
    target.tvNumbering = null;
    target.tvType = null;
    target.textCertifStatus = null;
    target.tvCertifStatus = null;
    target.rlCertification = null;
    target.textOdeNext = null;
    target.ivCodeNext = null;
    target.rlCode = null;
    target.textMail = null;
    target.tvMail = null;
    target.rlMail = null;
    target.textContact = null;
    target.tvContact = null;
    target.rlContact = null;
    target.textPhone = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.textDocuments = null;
    target.tvDocuments = null;
    target.rlDocuments = null;
    target.textCertificateNumber = null;
    target.tvCertificateNumber = null;
    target.rlBusiness = null;
    target.textAliveYears = null;
    target.tvAliveYears = null;
    target.rlAlive = null;
    target.textPhotoNext = null;
    target.rlPhoto = null;
    target.textAddress = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.textQualification = null;
    target.rlQualification = null;
    target.comppanyScrollview = null;
  }
}
