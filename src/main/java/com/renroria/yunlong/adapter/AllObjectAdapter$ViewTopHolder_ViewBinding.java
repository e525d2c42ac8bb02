/*
 * Wires the four header views of an AllObjectAdapter.ViewTopHolder from an inflated layout and
 * releases them on unbind. The holder fields must not be read before this constructor has run, and
 * unbind may be called only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AllObjectAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private AllObjectAdapter.ViewTopHolder target;

  @UiThread
  public AllObjectAdapter$ViewTopHolder_ViewBinding(AllObjectAdapter.ViewTopHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException, with
    // the quoted field name in the message.
    target.tvTypeEdit = Utils.findRequiredViewAsType(source, R.id.tv_type_edit, "field 'tvTypeEdit'", TextView.class);
    target.llTopEdit = Utils.findRequiredViewAsType(source, R.id.ll_top_edit, "field 'llTopEdit'", LinearLayout.class);
    target.tvTypeHeader = Utils.findRequiredViewAsType(source, R.id.tv_type_header, "field 'tvTypeHeader'", TextView.class);
    target.tvTypeCate = Utils.findRequiredViewAsType(source, R.id.tv_type_cate, "field 'tvTypeCate'", TextView.class);
  }

  @Override
  public void unbind() {
    AllObjectAdapter.ViewTopHolder target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeEdit = null;
    target.llTopEdit = null;
    target.tvTypeHeader = null;
    target.tvTypeCate = null;
  }
}
