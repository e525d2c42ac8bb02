/*
 * Finds each view of the QR-code screen by resource id and assigns it to the same-named field of
 * QRCodeActivity, from the back and more icons to the company name, company code and QR image.
 * unbind() sets all those fields back to null and can be called only once. The one-argument
 * constructor searches from the window's decor view and delegates to the two-argument one, which
 * does every lookup.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the stated
    // class, so a layout change that drops or retypes one of these views fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivContacts = Utils.findRequiredViewAsType(source, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivScroll = Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'ivScroll'", ImageView.class);
    // topBar is bound as a RelativeLayout, so the layout's top_bar must be that class or a
    // subclass of it.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.ivCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_code_img, "field 'ivCodeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // The nulled target marks the binding as released, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor. Adding a binding there means adding its
    // reset here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.ivCont = null;
    target.ivEdit = null;
    target.ivContacts = null;
    target.ivMore = null;
    target.ivScroll = null;
    target.topBar = null;
    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.ivCodeImg = null;
  }
}
