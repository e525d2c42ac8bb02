/*
 * Shows a text document from the app's assets, either the privacy policy or the service agreement,
 * with an optional agree bar that reports consent back to the caller. openActivity starts it for a
 * result from an Activity or a Fragment and passes the asset path and the showBottom flag as
 * extras. onCreate binds the views and calls initData, which reads those extras, sets the title
 * and loads the text through getString. Pressing agree ends the screen with RESULT_OK, and back
 * ends it without setting a result.
 */
package com.renroria.yunlong.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.utils.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_agree)
    Button btnAgree;

    private Unbinder unBinder;

    private String path;
    /**
     * Always overwritten in initData from the intent, where a missing extra means true.
     */
    private boolean showBottom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // The Unbinder is kept so onDestroy can release the bound views.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initData();
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        path = getIntent().getStringExtra("path");
        // A caller that omits the extra gets the agree bar shown.
        showBottom = getIntent().getBooleanExtra("showBottom", true);
        if (showBottom) {
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RESULT_OK is the only result this screen sets, so the caller can treat it as
                    // agreement.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else {
            // Hides the whole rl_agree container, not only the button.
            findViewById(R.id.rl_agree).setVisibility(View.GONE);
        }

        // The title is chosen from the path alone: a path such as "pra.txt" contains "pra" and
        // gets the privacy-policy title, while any other path gets the service-agreement title.
        if (StringUtils.value(path).contains("pra")) {
            tvTitle.setText("隐私政策");
        } else {
            tvTitle.setText("服务协议");
        }

        InputStream in = null;
        // If the asset cannot be opened, the trace is printed, in stays null, and the text view is
        // left empty.
        try {
            in = getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (in != null) {
            String content = getString(in);
            tvProtocol.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Reads the stream as UTF-8, line by line, and appends "\n" after every line, so "a\r\nb"
     * becomes "a\nb\n" with a trailing newline.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer();
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringUtils.value(sb);
    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running when binding never happened in onCreate.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 打开当前Activity
     *
     * @param fromWho 打开当前Activity的界面
     * @param path    文件路径
     */
    public static void openActivity(Object fromWho, String path, boolean showBottom, int requestCode) {
        // Context or Activity callers take the else branch. Fragment callers start the activity
        // through the fragment, so the result returns to the fragment. Any other object starts
        // nothing.
        if (!(fromWho instanceof Context) && !(fromWho instanceof Activity)) {
            if (fromWho instanceof Fragment) {
                Fragment fragment = (Fragment) fromWho;
                Intent intent = new Intent(fragment.getContext(), ProtocolActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("showBottom", showBottom);
                fragment.startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent((Context) fromWho, ProtocolActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("showBottom", showBottom);
            ((Activity) fromWho).startActivityForResult(intent, requestCode);
        }
    }
}
