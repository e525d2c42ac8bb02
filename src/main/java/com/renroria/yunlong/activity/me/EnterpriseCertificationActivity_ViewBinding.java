/*
 * Looks up each required view of an enterprise certification screen inside a root view and stores
 * it in the matching field of the activity, then clears those same fields on unbind. The
 * one-argument constructor resolves views against the activity window's decor view and delegates
 * to the two-argument one, which does all the lookups. unbind undoes them once and refuses a
 * second call. Every field set in the constructor is nulled in unbind, so both lists must change
 * together when a view is added or removed.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared and
   * makes a later unbind throw.
   */
  private EnterpriseCertificationActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view; otherwise the first required lookup fails.
   */
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the target before any lookup so unbind can reach it; the source may be any root view
   * that contains every listed id.
   */
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws instead of returning null when the id is absent from the source or the
    // view is not of the given class, and the quoted field name goes into that error message; the
    // first missing view stops all later fields from being bound.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivContacts = Utils.findRequiredViewAsType(source, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivScroll = Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'ivScroll'", ImageView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.rlEnterpriseName = Utils.findRequiredViewAsType(source, R.id.rl_enterprise_name, "field 'rlEnterpriseName'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    target.rlCertificateType = Utils.findRequiredViewAsType(source, R.id.rl_certificate_type, "field 'rlCertificateType'", RelativeLayout.class);
    target.tvCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_certificate_number, "field 'tvCertificateNumber'", TextView.class);
    target.rlCertificateNumber = Utils.findRequiredViewAsType(source, R.id.rl_certificate_number, "field 'rlCertificateNumber'", RelativeLayout.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.rlYears = Utils.findRequiredViewAsType(source, R.id.rl_years, "field 'rlYears'", RelativeLayout.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the member before nulling fields, so a second
    // unbind hits the null check and throws IllegalStateException instead of running again.
    EnterpriseCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity holds no views after unbind; a field added to the
    // constructor needs a matching line here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.ivCont = null;
    target.ivEdit = null;
    target.ivContacts = null;
    target.ivMore = null;
    target.ivScroll = null;
    target.tvEnterpriseName = null;
    target.rlEnterpriseName = null;
    target.tvEmail = null;
    target.rlEmail = null;
    target.tvContact = null;
    target.rlContact = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvCertificateType = null;
    target.rlCertificateType = null;
    target.tvCertificateNumber = null;
    target.rlCertificateNumber = null;
    target.tvYears = null;
    target.rlYears = null;
    target.tvPhoto = null;
    target.rlPhoto = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvCertificate = null;
    target.rlCertificate = null;
  }
}
