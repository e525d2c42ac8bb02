/*
 * Opens one file from a list of paths, picking a viewer by MIME type. Only a JPEG opens this
 * pager. The pager shows every path through ImagePagerAdapter, with a row of dots in llContainer.
 * setCheckPager keeps the toolbar title and the enabled dot in step with the current page. A file
 * click starts FileExistService. Separately, FileExistEvent posts on the default EventBus are
 * handled on the main thread, and that only works between register in onCreate and unregister in
 * onDestroy.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.config.PictureMimeType;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.FileDisplayActivity;
import com.renroria.yunlong.adapter.ImagePagerAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.event.FileExistEvent;
import com.renroria.yunlong.service.FileExistService;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.HackyViewPager;
import com.tencent.smtt.sdk.TbsVideo;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

import github.benjamin.tbsreader.WavePlayActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片文件查看
 */
public class PhotoDisplayActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        ImagePagerAdapter.ImagePagerClick, ImagePagerAdapter.OnFileClicklistener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private Unbinder unBinder;

    //显示文件路径的集合
    ArrayList<String> paths;

    private int mPointDis;
    ImagePagerAdapter adapter;

    /**
     * Only the file at position picks the route. For example, [a.jpg, b.mp4] with position 1 plays
     * b.mp4 as a video and the list is not passed on. Any type string other than the three cases
     * goes to FileDisplayActivity.
     */
    public static void openActivity(Context mContext, ArrayList<String> paths, int position) {
        String path = paths.get(position);
        File file = new File(path);
        String pictureType = PictureMimeType.fileToType(file);
        switch (pictureType) {
            case "image/jpeg":
                // The whole list and the index go to the pager, so the user can swipe across every
                // path, including ones that are not JPEG.
                Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
                intent.putExtra("paths", paths);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
                break;
            case "video/mp4":
                Bundle bundle = new Bundle();
                bundle.putInt("screenMode", 102);
                bundle.putBoolean("supportLiteWnd", false);
                TbsVideo.openVideo(mContext, path, bundle);
                break;
            case "audio/mpeg":
                Intent playIntent = new Intent(mContext, WavePlayActivity.class);
                playIntent.putExtra("path", path);
                mContext.startActivity(playIntent);
                break;
            default:
                FileDisplayActivity.openActivity(mContext, path);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_display);
        // Registration comes first so that onEvent can receive events while the activity lives.
        // onDestroy must undo it, or the bus keeps holding this activity.
        EventBus.getDefault().register(this);
        unBinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(this, R.color.color_333333), 0);
        // These extras are the ones written by openActivity. The position falls back to -1 when it
        // is missing.
        paths = (ArrayList<String>) getIntent().getSerializableExtra("paths");
        mPointDis = getIntent().getIntExtra("position", -1);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_333333));
        adapter = new ImagePagerAdapter(paths, this, this);
        // closePager and onClick(String) are the callbacks this activity supplies for the
        // adapter's two listener interfaces.
        adapter.setImagePagerClick(this);
        viewPager.setAdapter(adapter);
        // The page change listener is only attached later in initData, so this jump does not reach
        // onPageSelected. initData calls setCheckPager itself for the first page.
        viewPager.setCurrentItem(mPointDis);
        initData();
    }

    private void initData() {
        toolbar.setNavigationOnClickListener(view -> closePager());
        viewPager.setOnPageChangeListener(this);
        // One 20x20 px dot is added per path, with a 40 px left margin. point_selector shows the
        // selected dot through the enabled state set in setCheckPager.
        for (int i = 0; i < paths.size(); i++) {
            ImageView point = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 40;
            point.setLayoutParams(params);
            point.setBackgroundResource(R.drawable.point_selector);
            llContainer.addView(point);
        }
        // With zero or one path a dot row tells nothing, so it is hidden.
        if (llContainer.getChildCount() <= 1) {
            llContainer.setVisibility(View.GONE);
        } else {
            llContainer.setVisibility(View.VISIBLE);
        }
        if (paths != null && paths.size() > 0) {
            // The full path is set first and is replaced straight away by the bare file name in
            // setCheckPager.
            toolbar.setTitle(String.valueOf(paths.get(mPointDis)));
            setCheckPager(mPointDis);
        }
    }

    /**
     * The title becomes the text after the last '/'. For example, "/sdcard/a/b.jpg" gives "b.jpg",
     * and a path with no '/' gives lastIndexOf -1 and so the whole string. Then only the dot at
     * position is enabled and all others are disabled.
     */
    public void setCheckPager(int position) {
        String filePath = paths.get(position);
        try {
            int s = filePath.lastIndexOf("/");
            String name = filePath.substring(s + 1);
            toolbar.setTitle(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            if (i == position) {
                llContainer.getChildAt(i).setEnabled(true);
            } else {
                llContainer.getChildAt(i).setEnabled(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCheckPager(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Also reached from the toolbar's navigation button, set in initData.
     */
    @Override
    public void closePager() {
        finish();
    }

    /**
     * Runs on the main thread because it starts an activity or shows a message. An existing file
     * opens in FileDisplayActivity; otherwise a "file does not exist" message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileExistEvent event) {
        if (event.isExist()) {
            FileDisplayActivity.openActivity(this, StringUtils.value(event.getPath()));
        } else {
            showTopWrongMsg("文件不存在");
        }
    }

    /**
     * Nothing is opened here; the service only receives the path as the "path" extra.
     */
    @Override
    public void onClick(String path) {
        startService(new Intent(mContext, FileExistService.class)
                .putExtra("path", path));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are released before the bus registration is dropped. Both must happen once per
        // onCreate.
        if (unBinder != null) {
            unBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }
}
