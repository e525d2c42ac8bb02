/*
 * Connects ChatSettingActivity's annotated view fields to the views of its layout. The
 * one-argument constructor searches the activity window's decor view, so it has to run after
 * setContentView. The two-argument constructor looks up each id under source, and
 * findRequiredViewAsType throws an IllegalStateException naming the field when a view is missing
 * or has a different type. unbind sets all ten fields to null, so activity code that touches them
 * afterwards fails.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llGroupInfo = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'llGroupInfo'", LinearLayout.class);
    target.rlGroupMember = Utils.findRequiredViewAsType(source, R.id.rl_group_member, "field 'rlGroupMember'", RelativeLayout.class);
    target.tvJiesan = Utils.findRequiredViewAsType(source, R.id.tv_jiesan, "field 'tvJiesan'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    // A second unbind finds no stored activity and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes unbind work only once.
    this.target = null;

    target.simpleTileView = null;
    target.ivGroup = null;
    target.tvName = null;
    target.llGroupInfo = null;
    target.rlGroupMember = null;
    target.tvJiesan = null;
    target.tvMemberCount = null;
    target.tvEdit = null;
    target.tvMemberTitle = null;
    target.recyclerView = null;
  }
}
