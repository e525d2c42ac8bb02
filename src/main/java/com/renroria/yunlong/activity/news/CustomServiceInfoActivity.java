/*
 * Shows a static customer-service details page. onCreate sets the layout and the status bar, then
 * initView finds the views by id. It fills them with a default avatar, the service name from
 * string resources, a fixed title and a fixed feature description.
 */
package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;

/**
 * 客服详情 界面。此界面为提供客服详细信息展示。
 */
public class CustomServiceInfoActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageView csIcon;
    private TextView csName;
    private TextView csFunctionName;
    private TextView csFunctionText;

    /**
     * Starts the page from any Context with no extras, since all of its content is fixed.
     */
    public static void openActivity(Context mContext) {
        Intent intent = new Intent(mContext, CustomServiceInfoActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_service_info);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        initView();

    }

    private void initView() {

        tvTitle = findViewById(R.id.tv_title);
        View tvRight = findViewById(R.id.tv_right);
        // The title bar's right action is hidden, and its back button just finishes the page.
        tvRight.setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        csIcon = (ImageView) findViewById(R.id.cs_icon);
        csName = (TextView) findViewById(R.id.cs_name);
        csFunctionName = (TextView) findViewById(R.id.cs_function_name);
        csFunctionText = (TextView) findViewById(R.id.cs_function_text);


        csIcon.setImageResource(R.mipmap.icon_header_default);
        csName.setText(getResources().getText(R.string.custom_service));

        tvTitle.setText("客服详情");
        csFunctionName.setText("功能介绍:");
        csFunctionText.setText("这是星桥资产物联服务平台为您提供的服务功能，您可以在星桥客服中学习星桥的使用技巧，或者直接上手体验，使用过程中有任何疑问，只需给我发送消息，就会有专业人士为您解答。");
    }

}
