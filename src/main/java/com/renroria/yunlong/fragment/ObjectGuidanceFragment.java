/*
 * Shows the usage guidance text passed in when the fragment is built. A StateLayout shows the
 * empty view when that text is empty and the content view with the text otherwise.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.utils.StringUtils;

/**
 * 资产详情：使用指导
 */
public class ObjectGuidanceFragment extends BaseFragment {

    @BindView(R.id.tv_guidance)
    TextView tvGuidance;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private String guidance;

    /**
     * The guidance string is the only source of content, so the same text is shown each time the
     * view is built.
     */
    public ObjectGuidanceFragment(String guidance) {
        this.guidance = guidance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_object_guidance;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The check runs in initView, after the views are bound, so both stateLayout and
        // tvGuidance are usable.
        if (StringUtils.isEmpty(guidance)) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showContentView();
            tvGuidance.setText(guidance);
        }
    }
}
