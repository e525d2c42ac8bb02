/*
 * Department list screen with a title bar and a RecyclerView; onCreate only sets the layout and
 * binds these two views.
 */
package com.renroria.yunlong.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.view.SimpleOptionView;

/**
 * 功能组页面
 */
public class FunctionGroupActivity extends BaseActivity {


    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rlv_department)
    RecyclerView rlvDepartment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the department layout, whose ids must include simpleTileView and rlv_department for
        // binding to succeed.
        setContentView(R.layout.activity_department);
        ButterKnife.bind(this);
    }
}
