/*
 * Binds the five view fields of a certificate row holder to views looked up by resource id under
 * the row view. Unbinding clears them again. The constructor fills the fields, and unbind then
 * releases them once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class CompanyCertificateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyCertificateListAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the row layout lacks the id or holds a view of another type, so
   * the layout and the holder fields must change together.
   */
  public CompanyCertificateListAdapter$ViewHolder_ViewBinding(CompanyCertificateListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
    target.ivCertificateMore = Utils.findRequiredViewAsType(source, R.id.iv_certificate_more, "field 'ivCertificateMore'", ImageView.class);
    target.userCertificateTop = Utils.findRequiredViewAsType(source, R.id.user_certificate_top, "field 'userCertificateTop'", RelativeLayout.class);
    target.ivCertificateImage = Utils.findRequiredViewAsType(source, R.id.iv_certificate_image, "field 'ivCertificateImage'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    CompanyCertificateListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is dropped
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertificateName = null;
    target.ivCertificateMore = null;
    target.userCertificateTop = null;
    target.ivCertificateImage = null;
    target.cardview = null;
  }
}
