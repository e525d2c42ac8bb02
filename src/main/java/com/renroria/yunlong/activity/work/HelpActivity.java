/*
 * Help screen with three rows: the guide list, a private chat and a feedback form. Each row is
 * opened from this activity's click listener.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.FeedbackActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.view.SimpleOptionView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

  private Unbinder unBinder;

  public static void openActivity(Context context) {

    Intent intent = new Intent(context, HelpActivity.class);
    context.startActivity(intent);
  }

  @BindView(R.id.simpleTileView)
  SimpleOptionView simpleTileView;
  @BindView(R.id.rl_guide)
  RelativeLayout rlGuide;
  @BindView(R.id.rl_chat)
  RelativeLayout rlChat;
  @BindView(R.id.rl_comment)
  RelativeLayout rlComment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help);
    // Binding must follow setContentView so the annotated fields can be found. initData uses those
    // fields, so it has to run after binding.
    unBinder = ButterKnife.bind(this);
    ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
    initData();
  }


  private void initData() {
    simpleTileView.setTitle("帮助中心");
    rlChat.setOnClickListener(this);
    rlComment.setOnClickListener(this);
    rlGuide.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_guide:
        GuideListActivity.openActivity(this);
        break;
      case R.id.rl_chat:
        // Opens a private RongIM conversation with the fixed target id "1"; the last argument is
        // the title shown in the chat.
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "1", "星桥客服");
        break;
      case R.id.rl_comment:
        startActivity(new Intent(this, FeedbackActivity.class));
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Releases the views bound in onCreate before the activity is torn down.
    if (unBinder != null) {
      unBinder.unbind();
    }
    super.onDestroy();
  }
}
