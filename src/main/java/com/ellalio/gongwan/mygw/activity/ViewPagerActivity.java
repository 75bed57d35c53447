/*
 * Shows a full-screen, zoomable image pager. images() supplies the list of addresses once in
 * onCreate. The adapter then creates one PhotoView per page, enables zoom, and loads the image
 * with Glide. The pager opens at the "position" extra, and subclasses override images() to change
 * where the list comes from.
 */
package com.ellalio.gongwan.mygw.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.base.BaseActivity;
import com.ellalio.gongwan.mygw.bean.PHPBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册大图：附加数据 album（PHPBean.AlbumBean 列表）、position
 */
public class ViewPagerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // Made final so the anonymous adapter can capture it. images() must return a non-null
        // list, because getCount reads its size.
        final List<String> images = images();
        ViewPager vp = (ViewPager) findViewById(R.id.vp_photo);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, since instantiateItem returns the PhotoView it
                // added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ViewPagerActivity.this);
                photoView.enable();
                Glide.with(ViewPagerActivity.this).load(images.get(position)).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view the pager has dropped, matching the addView in instantiateItem.
                container.removeView((View) object);
            }
        });
        // A missing "position" key gives 0, which opens the first image.
        vp.setCurrentItem(getIntent().getExtras().getInt("position"));
    }

    protected List<String> images() {
        List<String> images = new ArrayList<>();
        // Each album bean's uImage path is added after the fixed server base to form a full image
        // address.
        for (PHPBean.AlbumBean albumBean : (List<PHPBean.AlbumBean>) getIntent().getExtras().getSerializable("album")) {
            images.add("http://api.example/" + albumBean.getUImage());
        }
        return images;
    }
}
