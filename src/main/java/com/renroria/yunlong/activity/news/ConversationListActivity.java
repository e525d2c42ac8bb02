/*
 * Shows the conversation list screen by setting its layout on top of BaseActivity's setup.
 */
package com.renroria.yunlong.activity.news;

import android.os.Bundle;

import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;

/**
 * 会话列表
 */
public class ConversationListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversationlist);
    }

}
