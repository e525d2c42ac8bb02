/*
 * Binds and clears the eleven view fields of MsgCompanyDetailActivity: the title bar, the circle
 * head image, the six text views, the two action buttons and the status badge. The constructor
 * finds each view by its layout id under the source view and casts it to the declared type,
 * failing with the quoted field name if a view is missing or has another type. unbind takes the
 * stored target, clears the reference, and then nulls every field, so the activity holds no views
 * afterwards. Calling unbind twice throws.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.CircleTextImage;
import com.renroria.yunlong.view.SimpleOptionView;

public class MsgCompanyDetailActivity_ViewBinding implements Unbinder {
  private MsgCompanyDetailActivity target;

  public MsgCompanyDetailActivity_ViewBinding(MsgCompanyDetailActivity target) {
    // Searches the window's decor view, which only holds these views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgCompanyDetailActivity_ViewBinding(MsgCompanyDetailActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleTextImage.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnTongyi = Utils.findRequiredViewAsType(source, R.id.btn_tongyi, "field 'btnTongyi'", Button.class);
    target.btJujue = Utils.findRequiredViewAsType(source, R.id.bt_jujue, "field 'btJujue'", Button.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgCompanyDetailActivity target = this.target;
    // The target reference is cleared before the fields, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.ivHead = null;
    target.tvCompanyName = null;
    target.tvDetail = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btnTongyi = null;
    target.btJujue = null;
    target.ivState = null;
  }
}
