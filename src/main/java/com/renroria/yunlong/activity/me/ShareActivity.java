/*
 * Shows a share screen with a back arrow, a title, a logo and a share button. onCreate sets the
 * layout, binds the views, tints the status bar, then calls initData to wire the click listener. A
 * tap on the share button opens a SharePopupWindow anchored on the share_parent layout and then
 * calls UtilBitmap.getPixColor on the share background image. onDestroy releases the view bindings
 * before the activity is torn down.
 */
package com.renroria.yunlong.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.utils.UtilBitmap;
import com.renroria.yunlong.view.SharePopupWindow;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept so onDestroy can null the bound view fields; it stays null if onCreate never reaches
     * the bind call.
     */
    private Unbinder unBinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.share_parent)
    LinearLayout shareParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Must follow setContentView, since binding looks the ids up in the layout just set.
        unBinder = ButterKnife.bind(this);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.share_color),0);

        // Runs after binding because initData dereferences the bound fields.
        initData();
    }

    private void initData(){
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        tvTitle.setText("分享");

        btnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two ids wired in initData reach this method, so any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_share:
                SharePopupWindow shareWindow= new SharePopupWindow(ShareActivity.this);
                // The popup is a new instance on every tap and is anchored on the same view that
                // is bound to shareParent.
                shareWindow.show(findViewById(R.id.share_parent));

                UtilBitmap.getPixColor(this,getResources(),R.mipmap.share_bg);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // Guards against calling unbind when binding never happened; unbinding twice would throw.
        if(unBinder != null){
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
