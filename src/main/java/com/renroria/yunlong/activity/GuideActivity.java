package com.renroria.yunlong.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.PagerViewAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：翻完引导页（或点跳过）后记下"isGuide"，再进入登录页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One guide page per string. The last index, pages.length - 1, is the page that shows the
     * start button.
     */
    private final String[] pages = {"工单随时发起\n服务全程可查", "资产登记盘点\n巡检按计划执行", "通讯录与消息\n团队协作更高效"};

    private ViewPager guidePager;
    private Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        guidePager = findViewById(R.id.guide_pager);
        btnStart = findViewById(R.id.btn_start);
        findViewById(R.id.tv_skip).setOnClickListener(this);
        btnStart.setOnClickListener(this);

        List<View> views = new ArrayList<>();
        for (String page : pages) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(22);
            textView.setText(page);
            views.add(textView);
        }
        PagerViewAdapter adapter = new PagerViewAdapter(this);
        adapter.setViewList(views);
        guidePager.setAdapter(adapter);
        // 最后一页才显示"立即体验"
        guidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving the last page hides the button again. Before any page change, its
                // visibility comes from the layout.
                btnStart.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both skip and start arrive here, so "isGuide" is recorded whichever one is pressed.
        SharedPreUtil.saveBoolean(this, "isGuide", true);
        LoginActivity.openLoginActivity(this);
        finish();
    }
}
