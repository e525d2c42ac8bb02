/*
 * Looks up each view that KnowInformationActivity marks with @BindView, by id within a given root,
 * and stores it in the matching field; unbind later sets those fields back to null.
 * ButterKnife.bind in the activity's onCreate yields this object as the Unbinder that onDestroy
 * calls.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.CheckSoftInputLayout;

public class KnowInformationActivity_ViewBinding implements Unbinder {
  private KnowInformationActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public KnowInformationActivity_ViewBinding(KnowInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at bind time if the id is absent or the view is not of the named class. The
   * quoted text names the field in that error, so a layout change shows up when the screen opens
   * rather than later.
   */
  public KnowInformationActivity_ViewBinding(KnowInformationActivity target, View source) {
    this.target = target;

    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.cardInput = Utils.findRequiredViewAsType(source, R.id.card_input, "field 'cardInput'", CardView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvAnimation = Utils.findRequiredViewAsType(source, R.id.tv_animation, "field 'tvAnimation'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.cardSend = Utils.findRequiredViewAsType(source, R.id.card_send, "field 'cardSend'", CardView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CheckSoftInputLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Runs once: target is cleared first, so a second call throws IllegalStateException instead of
   * touching the activity again. Nulling the fields stops the activity from holding views after it
   * is destroyed.
   */
  @Override
  public void unbind() {
    KnowInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInput = null;
    target.cardInput = null;
    target.ivComment = null;
    target.tvBar = null;
    target.rlComment = null;
    target.ivCollection = null;
    target.tvAnimation = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.llShow = null;
    target.etInput = null;
    target.btSend = null;
    target.cardSend = null;
    target.llSend = null;
    target.rootLayout = null;
    target.viewPager = null;
  }
}
