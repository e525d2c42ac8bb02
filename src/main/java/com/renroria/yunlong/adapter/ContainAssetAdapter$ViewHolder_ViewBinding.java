/*
 * Connects the views of one asset row to the fields of ContainAssetAdapter.ViewHolder and
 * disconnects them again. The constructor looks up each field by id in the row's view. unbind sets
 * every field back to null so the holder no longer holds the views. Each binder can be unbound
 * once: unbind drops its target first, and a second call finds it null and throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ContainAssetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContainAssetAdapter.ViewHolder target;

  public ContainAssetAdapter$ViewHolder_ViewBinding(ContainAssetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type, so a layout change that drops one of these ids
    // breaks row creation.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.assetName = Utils.findRequiredViewAsType(source, R.id.asset_name, "field 'assetName'", TextView.class);
    target.assetStatus = Utils.findRequiredViewAsType(source, R.id.asset_status, "field 'assetStatus'", TextView.class);
    target.assetType = Utils.findRequiredViewAsType(source, R.id.asset_type, "field 'assetType'", TextView.class);
    target.assetNumber = Utils.findRequiredViewAsType(source, R.id.asset_number, "field 'assetNumber'", TextView.class);
    target.assetBelongCompanyValue = Utils.findRequiredViewAsType(source, R.id.asset_belong_company_value, "field 'assetBelongCompanyValue'", TextView.class);
    target.assetBelongDepartValue = Utils.findRequiredViewAsType(source, R.id.asset_use_depart_value, "field 'assetBelongDepartValue'", TextView.class);
    target.assetUsePersonValue = Utils.findRequiredViewAsType(source, R.id.asset_use_person_value, "field 'assetUsePersonValue'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContainAssetAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields means a repeated unbind is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivDelete = null;
    target.title = null;
    target.assetName = null;
    target.assetStatus = null;
    target.assetType = null;
    target.assetNumber = null;
    target.assetBelongCompanyValue = null;
    target.assetBelongDepartValue = null;
    target.assetUsePersonValue = null;
    target.parent = null;
    target.relativeLayout2 = null;
  }
}
