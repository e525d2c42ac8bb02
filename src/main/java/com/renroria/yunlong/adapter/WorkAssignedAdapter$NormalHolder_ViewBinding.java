package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

/**
 * Attaches a WorkAssignedAdapter.NormalHolder to the views of its row. The constructor looks up
 * each of the holder's sixteen views by id and type and stores it in the matching field; unbind
 * nulls all of them so the holder no longer refers to the row. Each lookup throws if the id is
 * absent or the view has a different type, naming the quoted field in the message. As a result, a
 * layout change that drops or retypes a view fails as soon as the holder is created.
 */
public class WorkAssignedAdapter$NormalHolder_ViewBinding implements Unbinder {
  private WorkAssignedAdapter.NormalHolder target;

  public WorkAssignedAdapter$NormalHolder_ViewBinding(WorkAssignedAdapter.NormalHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTitlePerson = Utils.findRequiredViewAsType(source, R.id.tv_title_person, "field 'tvTitlePerson'", TextView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    // Bound as an EditText because the holder adds a text watcher and input filters to it.
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    // The field is spelled llSingnTag while the id is llSignTag; the quoted name in the error
    // message follows the field.
    target.llSingnTag = Utils.findRequiredViewAsType(source, R.id.llSignTag, "field 'llSingnTag'", LinearLayout.class);
    target.ivDealCompany = Utils.findRequiredViewAsType(source, R.id.iv_deal_company, "field 'ivDealCompany'", ImageView.class);
    target.tvDealCompany = Utils.findRequiredViewAsType(source, R.id.tv_deal_company, "field 'tvDealCompany'", TextView.class);
    target.rlDealCompany = Utils.findRequiredViewAsType(source, R.id.rl_deal_company, "field 'rlDealCompany'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkAssignedAdapter.NormalHolder target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDelete = null;
    target.tvTitlePerson = null;
    target.ivPerson = null;
    target.tvPerson = null;
    target.rlPerson = null;
    target.rlTitle = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.tvSign = null;
    target.rlSign = null;
    target.llSingnTag = null;
    target.ivDealCompany = null;
    target.tvDealCompany = null;
    target.rlDealCompany = null;
  }
}
