/*
 * Lazily loaded placeholder page with a contacts title that hides the back, edit and cont icons
 * and shows a no-permission image and message.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseLazyFragment;

public class EmptyFragment extends BaseLazyFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    Unbinder unbinder;

    @Override
    public void onLazyLoad() {
        tvTitle.setText("通讯录");
        ivBack.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        ivCont.setVisibility(View.GONE);
        ivImg.setImageResource(R.mipmap.noright);
        tvMessage.setText("您没有权限查看");
        tvRetry.setText("非常抱歉！");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }


}
