/*
 * Attaches the enterprise-info screen's thirty-eight widget fields to views under a root view, and
 * detaches them again. The one-argument constructor uses the activity window's decor view as that
 * root. The two-argument constructor does every lookup in declaration order. unbind drops the
 * target reference and then clears each field, and it allows only one call.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class DisplayEnterpriseInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are written. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private DisplayEnterpriseInfoActivity target;

  public DisplayEnterpriseInfoActivity_ViewBinding(DisplayEnterpriseInfoActivity target) {
    // The lookups below only find the layout's views if setContentView ran before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public DisplayEnterpriseInfoActivity_ViewBinding(DisplayEnterpriseInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the message names the field. The first failure stops binding, so the fields after it are
    // left unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvNumbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field 'tvNumbering'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.textCertifStatus = Utils.findRequiredViewAsType(source, R.id.text_certif_status, "field 'textCertifStatus'", TextView.class);
    target.tvCertifStatus = Utils.findRequiredViewAsType(source, R.id.tv_certif_status, "field 'tvCertifStatus'", TextView.class);
    // Container rows are checked as RelativeLayout, so the layout must declare these ids with that
    // class or a subclass, or the type check fails.
    target.rlCertification = Utils.findRequiredViewAsType(source, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    // The quoted string only appears in error messages. The assignment is what must match the
    // activity field's name and declared type.
    target.textOdeNext = Utils.findRequiredViewAsType(source, R.id.text_ode_next, "field 'textOdeNext'", TextView.class);
    target.ivCodeNext = Utils.findRequiredViewAsType(source, R.id.iv_code_next, "field 'ivCodeNext'", ImageView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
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
    target.ivPhotoNext = Utils.findRequiredViewAsType(source, R.id.iv_photo_next, "field 'ivPhotoNext'", ImageView.class);
    target.tvPhotoNext = Utils.findRequiredViewAsType(source, R.id.tv_photo_next, "field 'tvPhotoNext'", TextView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.textQualification = Utils.findRequiredViewAsType(source, R.id.text_qualification, "field 'textQualification'", TextView.class);
    target.ivQualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'ivQualification'", ImageView.class);
    target.tvCertificateCount = Utils.findRequiredViewAsType(source, R.id.tv_certificate_count, "field 'tvCertificateCount'", TextView.class);
    // This is the last lookup. The activity's onClick cases depend on rlQualification, rlPhoto,
    // rlCertification and rlCode all being set before initView runs.
    target.rlQualification = Utils.findRequiredViewAsType(source, R.id.rl_qualification, "field 'rlQualification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DisplayEnterpriseInfoActivity target = this.target;
    // The check runs before any change, so a rejected second call leaves every field as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the work goes through the local copy, because the field is already null.
    this.target = null;

    // Each field bound above is set null in the same order, so the activity no longer holds any of
    // its views after unbinding.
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
    target.ivPhotoNext = null;
    target.tvPhotoNext = null;
    target.rlPhoto = null;
    target.textAddress = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.textQualification = null;
    target.ivQualification = null;
    target.tvCertificateCount = null;
    // The activity's fields that are not views, such as enterpriseBean and companyCode, are left
    // untouched.
    target.rlQualification = null;
  }
}
