package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

/**
 * Binding for the asset row holder; it copies each view found by id into the holder's fields.
 */
public class MoncheckAssetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoncheckAssetAdapter.ViewHolder target;

  public MoncheckAssetAdapter$ViewHolder_ViewBinding(MoncheckAssetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout with the given type; a missing view
    // or wrong type fails here with the field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.assetName = Utils.findRequiredViewAsType(source, R.id.asset_name, "field 'assetName'", TextView.class);
    target.assetStatus = Utils.findRequiredViewAsType(source, R.id.asset_status, "field 'assetStatus'", TextView.class);
    target.assetNumber = Utils.findRequiredViewAsType(source, R.id.asset_number, "field 'assetNumber'", TextView.class);
    target.assetBelongCompanyTitle = Utils.findRequiredViewAsType(source, R.id.asset_belong_company_title, "field 'assetBelongCompanyTitle'", TextView.class);
    target.assetBelongCompanyValue = Utils.findRequiredViewAsType(source, R.id.asset_belong_company_value, "field 'assetBelongCompanyValue'", TextView.class);
    target.assetBelongDepartValue = Utils.findRequiredViewAsType(source, R.id.asset_belong_depart_value, "field 'assetBelongDepartValue'", TextView.class);
    target.assetUseDepartValue = Utils.findRequiredViewAsType(source, R.id.asset_use_depart_value, "field 'assetUseDepartValue'", TextView.class);
    target.assetBelongAreaTitle = Utils.findRequiredViewAsType(source, R.id.asset_belong_area_title, "field 'assetBelongAreaTitle'", TextView.class);
    target.assetBelongAreaValue = Utils.findRequiredViewAsType(source, R.id.asset_belong_area_value, "field 'assetBelongAreaValue'", TextView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.buttonGray = Utils.findRequiredViewAsType(source, R.id.button_gray, "field 'buttonGray'", TextView.class);
    target.buttonWhite = Utils.findRequiredViewAsType(source, R.id.button_white, "field 'buttonWhite'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoncheckAssetAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error; the first call clears the holder reference so a second one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the holder no longer keeps the row views reachable.
    target.title = null;
    target.assetName = null;
    target.assetStatus = null;
    target.assetNumber = null;
    target.assetBelongCompanyTitle = null;
    target.assetBelongCompanyValue = null;
    target.assetBelongDepartValue = null;
    target.assetUseDepartValue = null;
    target.assetBelongAreaTitle = null;
    target.assetBelongAreaValue = null;
    target.buttonBlue = null;
    target.buttonGray = null;
    target.buttonWhite = null;
    target.parent = null;
  }
}
