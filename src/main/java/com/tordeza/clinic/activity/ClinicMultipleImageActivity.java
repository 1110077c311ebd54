/*
 * Full-screen pager that shows a set of image addresses, opened at a chosen index. A caller
 * launches it through start or startWithTransition, both of which put the index and the address
 * array into the intent. initActivity reads them back, and initData builds PhotoPagerAdapter over
 * the array and moves the pager to that index. The activity registers itself with ActivityStack in
 * initActivity and removes itself in onDestroy, which lets commitPaper close it together with the
 * other stacked screens.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.tordeza.base.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.CircleIndicator;
import com.tordeza.base.view.MultipleTouchViewPager;
import com.tordeza.clinic.manager.ActivityStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ClinicMultipleImageActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView previewImage;
    private MultipleTouchViewPager viewPager;
    private CircleIndicator indicator;

    private int imageIndex;
    private String[] addressArray;
    private ImageLoaderUtil imageLoader;
    private PhotoPagerAdapter adapter;

    /**
     * Plain launch with no shared-element animation; any Context works here.
     */
    public static void start(Context context, int index, String[] chipArray) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(index), chipArray}, null, changeQuickRedirect, true, 314)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(index), chipArray}, null, changeQuickRedirect, true, 314);
            return;
        }
        Intent intent = new Intent(context, ClinicMultipleImageActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("addressArray", chipArray);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity because it is cast for the scene transition; sharedView is
     * tied to the transition name "image".
     */
    public static void startWithTransition(Context context, int index, String[] chipArray, View sharedView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(index), chipArray, sharedView}, null, changeQuickRedirect, true, 315)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(index), chipArray, sharedView}, null, changeQuickRedirect, true, 315);
            return;
        }
        Intent intent = new Intent(context, ClinicMultipleImageActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("addressArray", chipArray);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sharedView, "image");
        ActivityCompat.startActivity((Activity) context, intent, options.toBundle());
    }

    /**
     * BaseActivity.onCreate runs the three init steps once, in this order: initActivity reads the
     * extras that initData depends on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 316)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 316);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 317)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 317);
            return;
        }
        // Paired with the remove in onDestroy; while the activity is on the stack, a finishAll
        // call closes this screen too.
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.activity_multiple_image);

        // The index defaults to 0 when absent; addressArray stays null when the extra is missing,
        // which initData checks.
        imageIndex = getIntent().getIntExtra("index", 0);
        addressArray = getIntent().getStringArrayExtra("addressArray");
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 318)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 318);
            return;
        }
        viewPager = (MultipleTouchViewPager) findViewById(R.id.viewpager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        findViewById(R.id.ib_back).setOnClickListener(new MultipleImageCloseListener(this));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 319)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 319);
            return;
        }
        imageLoader = ImageLoaderUtil.getInstance();
        // With no address array, no image is loaded and no adapter is created.
        if (addressArray != null) {
            // The chosen image is first loaded into the single preview view, which is hidden again
            // at the end of this block once the pager is shown; imageIndex must lie inside the
            // array or this read throws.
            imageLoader.loadImage(getApplicationContext(), addressArray[imageIndex], previewImage);
            adapter = new PhotoPagerAdapter(this, addressArray);
            viewPager.setAdapter(adapter);
            // A single image gets no page indicator; two or more images link the indicator to the
            // pager.
            if (1 == addressArray.length) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setViewPager(viewPager);
            }
            // Set after the adapter so the index refers to an existing page; for index 2 of 4, the
            // pager opens on the third image.
            viewPager.setCurrentItem(imageIndex);
            previewImage.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 320)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 320);
            return;
        }
        super.onDestroy();
        // adapter is null when initData found no addresses.
        if (adapter != null)
            adapter.clearPhotos();
        ActivityStack.getInstance().remove(this);
    }

    /**
     * Stores true under preventCheatDischarge in shared preferences, then closes every activity
     * held by ActivityStack, including this one.
     */
    @Override
    public void commitPaper() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 321)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 321);
            return;
        }
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Creates one PhotoView per address up front and hands the same view back each time a page is
     * instantiated, so the view list and the address array share indices.
     */
    static class PhotoPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String[] addresses;
        private ArrayList<PhotoView> photoViews;
        private ImageLoaderUtil imageLoader;

        public PhotoPagerAdapter(Context context, String[] addresses) {
            this.addresses = addresses;
            imageLoader = ImageLoaderUtil.getInstance();
            int size = this.addresses.length;

            photoViews = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                PhotoView photoView = new PhotoView(context);
                // CENTER is replaced by FIT_CENTER when the page is instantiated.
                photoView.setScaleType(ImageView.ScaleType.CENTER);
                photoViews.add(photoView);
            }
        }

        @Override
        public int getCount() {
            // The count follows the address array, which matches the number of views built in the
            // constructor.
            return addresses == null ? 0 : addresses.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 311)) {
                PatchProxy.accessDispatchVoid(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 311);
                return;
            }
            // The view is detached but kept in photoViews, so the same instance can be added back
            // when the page returns.
            container.removeView((View) object);
        }

        public void clearPhotos() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 312)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 312);
                return;
            }
            if (photoViews != null) {
                // After this, no page can be instantiated because the list is empty; it is called
                // only from onDestroy.
                photoViews.clear();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 313)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 313);
            }
            PhotoView photoView = photoViews.get(position);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image is loaded with the application context and is fetched again each time the
            // page is instantiated.
            imageLoader.loadImage(photoView.getContext().getApplicationContext(), addresses[position], photoView);
            container.addView(photoView);
            return photoView;
        }
    }
}
