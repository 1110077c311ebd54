/*
 * Full-screen image viewer that pages through URLs passed in the "addressArray" extra, starting at
 * the "index" extra. onCreate reads the extras and sets the layout, finds the views, then calls
 * loadImages. loadImages loads the start image into a preview ImageView, attaches the pager
 * adapter, binds or hides the indicator, jumps to the start page, then swaps the preview for the
 * pager. The adapter builds one PhotoView per URL up front and reuses it for that position;
 * onDestroy empties that list.
 */
package com.tordeza.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.view.CircleIndicator;
import com.tordeza.view.MultipleTouchViewPager;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 支持缩放和多点触摸
 * </pre>
 */
public class MultipleImageActivity extends AppCompatActivity {

    private MultipleTouchViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private CircleIndicator indicator;
    private ImageView previewImage;

    private String[] imageUrls;
    /**
     * Page shown first; defaults to 0 when the extra is missing.
     */
    private int currentIndex;

    private ImageLoaderUtil imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initViews();
        loadImages();
    }

    private void initIntentData() {
        // Sets the layout here so the findViewById calls in initViews find their views.
        setContentView(R.layout.activity_multiple_image);
        currentIndex = getIntent().getIntExtra("index", 0);
        imageUrls = getIntent().getStringArrayExtra("addressArray");
    }

    private void initViews() {
        viewPager = (MultipleTouchViewPager) findViewById(R.id.viewpager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        findViewById(R.id.ib_back).setOnClickListener(new MultipleImageClickListener(this));
    }

    private void loadImages() {

        imageLoader = ImageLoaderUtil.getInstance();
        // When the URL extra is missing, nothing is loaded and no adapter is created.
        if (imageUrls != null) {
            imageLoader.loadImage(getApplicationContext(), imageUrls[currentIndex], previewImage);
            pagerAdapter = new ImagePagerAdapter(this, imageUrls);
            viewPager.setAdapter(pagerAdapter);
            // A single image needs no page dots, so the indicator is hidden; otherwise it is bound
            // to the pager.
            if (1 == imageUrls.length) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setViewPager(viewPager);
            }
            // Runs after the adapter is attached, so the start position exists in the pager.
            viewPager.setCurrentItem(currentIndex);
            previewImage.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            // Releases the adapter's PhotoView references; the adapter is null when no URLs were
            // passed.
            pagerAdapter.clearViews();
        }
    }

    /**
     * Each position owns one pre-built PhotoView that is added in instantiateItem and removed in
     * destroyItem, so a page never gets a new view object.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        private String[] urls;
        private ImageLoaderUtil imageLoader;
        private ArrayList<PhotoView> photoViews;

        public ImagePagerAdapter(Context context, String[] imageUrls) {
            this.urls = imageUrls;
            imageLoader = ImageLoaderUtil.getInstance();

            // Reads urls.length without a null check, so the array must be non-null; loadImages
            // only builds the adapter after that check.
            int count = urls.length;
            photoViews = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                PhotoView photoView = new PhotoView(context);
                // CENTER is only the initial type; instantiateItem switches each view to
                // FIT_CENTER.
                photoView.setScaleType(ImageView.ScaleType.CENTER);
                photoViews.add(photoView);
            }

        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void clearViews() {
            if (photoViews != null) {
                photoViews.clear();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            PhotoView view = photoViews.get(position);

            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The load is given the application instance rather than the activity.
            imageLoader.loadImage(MyApplication.getInstance(), urls[position], view);

            container.addView(view);
            return view;
        }
    }
}
