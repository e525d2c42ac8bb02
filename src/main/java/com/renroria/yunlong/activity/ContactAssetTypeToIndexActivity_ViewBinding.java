/*
 * Binds the views of ContactAssetTypeToIndexActivity by id into its package-private fields and
 * clears them again in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ContactAssetTypeToIndexActivity_ViewBinding implements Unbinder {
  private ContactAssetTypeToIndexActivity target;

  public ContactAssetTypeToIndexActivity_ViewBinding(ContactAssetTypeToIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactAssetTypeToIndexActivity_ViewBinding(ContactAssetTypeToIndexActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of a different class,
    // and the quoted field name appears in that error, so layout ids and @BindView fields must
    // change together.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIndexCount = Utils.findRequiredViewAsType(source, R.id.tv_index_count, "field 'tvIndexCount'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactAssetTypeToIndexActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tvName = null;
    target.tvIndexCount = null;
    target.parent = null;
    target.recyclerView = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
