/*
 * Attaches the views of the consumable selection screen, including its list, refresh and state
 * layouts, to the activity's fields, and later clears them. The two-argument constructor resolves
 * each id under a given root view. The one-argument form uses the window's decor view as that
 * root. unbind nulls the same fields and may run only once per binding.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseConsAct_ViewBinding implements Unbinder {
  private ChooseConsAct target;

  public ChooseConsAct_ViewBinding(ChooseConsAct target) {
    // Requires the activity's content view to be set already, because every lookup searches the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseConsAct_ViewBinding(ChooseConsAct target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an error naming the
    // quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.llAllSelect = Utils.findRequiredViewAsType(source, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'btnWork'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseConsAct target = this.target;
    // Throws on a repeated call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields that the constructor assigned.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivFilter = null;
    target.ivAdd = null;
    target.tvRight = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.llAllSelect = null;
    target.recyclerView = null;
    target.ivTop = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.btnWork = null;
    target.rlButton = null;
  }
}
