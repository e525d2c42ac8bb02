/*
 * Wires a certificate row holder of UserCertificateListAdapter to its six views. The constructor
 * looks up the name and level texts, the more icon, the top bar, the certificate image and the
 * card container by id and stores them on the holder; unbind releases them.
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

public class UserCertificateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCertificateListAdapter.ViewHolder target;

  public UserCertificateListAdapter$ViewHolder_ViewBinding(UserCertificateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
    target.ivCertificateMore = Utils.findRequiredViewAsType(source, R.id.iv_certificate_more, "field 'ivCertificateMore'", ImageView.class);
    target.userCertificateTop = Utils.findRequiredViewAsType(source, R.id.user_certificate_top, "field 'userCertificateTop'", RelativeLayout.class);
    target.tvCertificateLevel = Utils.findRequiredViewAsType(source, R.id.tv_certificate_level, "field 'tvCertificateLevel'", TextView.class);
    target.ivCertificateImage = Utils.findRequiredViewAsType(source, R.id.iv_certificate_image, "field 'ivCertificateImage'", ImageView.class);
    // The card is the tap target the adapter uses to open the certificate photo.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    UserCertificateListAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released. Nulling it before the fields makes a
    // repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertificateName = null;
    target.ivCertificateMore = null;
    target.userCertificateTop = null;
    target.tvCertificateLevel = null;
    target.ivCertificateImage = null;
    target.cardview = null;
  }
}
