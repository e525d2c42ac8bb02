/*
 * Connects the four view fields of AddDepartmentActivity to their views by id, and clears them
 * again. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType looks up each id and casts the view to the field's type. unbind nulls
 * every field and works only once, because it clears target first and a second call then throws
 * IllegalStateException.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class AddDepartmentActivity_ViewBinding implements Unbinder {
  private AddDepartmentActivity target;

  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvDepartmentParentName = Utils.findRequiredViewAsType(source, R.id.tv_department_parent_name, "field 'tvDepartmentParentName'", TextView.class);
    target.tvTextChoose1 = Utils.findRequiredViewAsType(source, R.id.tv_text_choose1, "field 'tvTextChoose1'", TextView.class);
    target.tvTextChoose2 = Utils.findRequiredViewAsType(source, R.id.tv_text_choose2, "field 'tvTextChoose2'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tvDepartmentParentName = null;
    target.tvTextChoose1 = null;
    target.tvTextChoose2 = null;
  }
}
