/*
 * Binds and clears the five view fields of MessageDetailActivity: the title bar and the sender,
 * type, time and content texts. The constructor finds each view by its layout id under the source
 * view and fails if a view is missing or of the wrong type. unbind nulls every field and throws if
 * it is called a second time.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView has to run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tvPeople = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
