/*
 * Fills the nine view fields of a comment row holder from its inflated row, and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor reaches this constructor, which finds
 * each view by id and casts it to the field's declared type. If an id is missing or a type does
 * not match, the lookup throws, so the row layout must keep all nine ids.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class KnowCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private KnowCommentAdapter.CommentViewHolder target;

  /**
   * Runs once per holder, during construction, before any onBindViewHolder touches the fields.
   */
  public KnowCommentAdapter$CommentViewHolder_ViewBinding(KnowCommentAdapter.CommentViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowCommentAdapter.CommentViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw, so the bindings can only be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivUp = null;
    target.tvName = null;
    target.tvContent = null;
    target.llInfo = null;
    target.llUp = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvUp = null;
  }
}
