/*
 * Pages through a list of paths, showing image paths as zoomable photos and any other path as a
 * file card with its name and a download button. instantiateItem picks the page kind by file
 * extension, adds the inflated view to the container and returns that view as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it again. Tapping a
 * photo calls imagePagerClick.closePager. Tapping download passes the path to the
 * OnFileClicklistener given to the constructor.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context mContext;
    private ArrayList<String> paths;
    /**
     * May be null; download taps are then ignored.
     */
    OnFileClicklistener clicklistener;

    public ImagePagerAdapter(ArrayList<String> paths, Context mContext, OnFileClicklistener clicklistener) {
        this.paths = paths;
        this.mContext = mContext;
        this.clicklistener = clicklistener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    public interface ImagePagerClick {
        void closePager();
    }

    /**
     * Called with no null check when a photo is tapped, so it must be set before image pages are
     * shown.
     */
    ImagePagerClick imagePagerClick;

    public void setImagePagerClick(ImagePagerClick imagePagerClick) {
        this.imagePagerClick = imagePagerClick;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        final String path = paths.get(position);
        View rootView;
        // The check is case-insensitive, so "A.JPG" counts as an image; the path must end with the
        // extension, so anything after it makes it a file page.
        if (path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".bmp")) {
            rootView = View.inflate(mContext, R.layout.item_photo_display, null);
            PhotoView photoView = (PhotoView) rootView.findViewById(R.id.photo_view);
            Glide.with(mContext).load(path).apply(GlideUtil.$().getImageOption(R.mipmap.icon_img_blank)).into(photoView);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    // closePager is called without a null check, so setImagePagerClick must have
                    // been called first.
                    imagePagerClick.closePager();
                }
            });
            LogUtil.i("图片地址是:" + path);
        } else {
            rootView = View.inflate(mContext, R.layout.item_file_display, null);
            TextView fileName = (TextView) rootView.findViewById(R.id.file_name);
            Button down = (Button) rootView.findViewById(R.id.file_down);
            // Shows the text after the last '/', e.g. "docs/report.pdf" gives "report.pdf"; with
            // no '/', lastIndexOf returns -1 and the whole path is shown.
            fileName.setText(String.valueOf(path.substring(path.lastIndexOf("/") + 1)));
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.onClick(StringUtils.value(path));
                    }
                }
            });
        }
        // The PagerAdapter contract requires instantiateItem to add the page to the container
        // itself; the returned view is the key used later.
        container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so this cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so identity is the right test.
        return view == object;
    }

    public interface OnFileClicklistener {
        void onClick(String url);
    }
}
