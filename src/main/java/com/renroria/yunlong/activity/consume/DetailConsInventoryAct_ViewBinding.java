/*
 * Binds the detail screen's view fields to the views in its layout by id, and clears them again.
 * The two-argument constructor looks up each id under source and assigns it. ButterKnife's Utils
 * throws if a required view is missing or has another type. The one-argument form uses the
 * activity window's decor view as the source.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class DetailConsInventoryAct_ViewBinding implements Unbinder {
  private DetailConsInventoryAct target;

  public DetailConsInventoryAct_ViewBinding(DetailConsInventoryAct target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public DetailConsInventoryAct_ViewBinding(DetailConsInventoryAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTextfiled1 = Utils.findRequiredViewAsType(source, R.id.ll_textfiled1, "field 'llTextfiled1'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayoutCompat.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    DetailConsInventoryAct target = this.target;
    // Unbinding a second time throws; the target is dropped first and every bound field is set to
    // null, so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTextfiled1 = null;
    target.line2 = null;
    target.llTab = null;
    target.viewpager = null;
    target.btSendWork = null;
    target.ivCont = null;
    target.ivEdit = null;
    target.card = null;
  }
}
