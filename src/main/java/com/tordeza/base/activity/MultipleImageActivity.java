/*
 * Full-screen image viewer: a caller starts it with an array of image addresses and a start index,
 * and it shows them in a swipeable pager with a dot indicator. onCreate runs three steps in a
 * fixed order: read the extras into fields, look up the views, then fill the pager, so initData
 * depends on both earlier steps. A preview image is loaded for the start index and hidden once the
 * pager is set up. The nested adapter creates one PhotoView per address in advance and reuses it
 * each time that page is shown; onDestroy empties that list. The back button gets a separate
 * listener that finishes the activity.
 */
package com.tordeza.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.tordeza.base.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.view.CircleIndicator;
import com.tordeza.base.view.MultipleTouchViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class MultipleImageActivity extends AppCompatActivity {

    /**
     * Shared element name given to makeSceneTransitionAnimation; a view in this screen needs the
     * same transition name for the animation to match it.
     */
    private static final String IMAGE = "image";
    private static final String INDEX = "index";
    private static final String ADDRESS_ARRAY = "addressArray";

    /**
     * While null, the PatchProxy guards in this class are skipped and the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MultipleTouchViewPager viewPager;
    private CircleIndicator circleIndicator;
    private ImageView ivPreview;
    private String[] mAddressArray;
    private int mIndex;
    private ImageLoaderUtil imageLoader;
    private ImageAdapter imageAdapter;

    /**
     * Plain start without a transition; the two extras set here are the ones initActivity reads
     * back.
     */
    public static void openActivity(Context context, int index, String[] addressArray) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, index, addressArray}, null,
                changeQuickRedirect, true, 1760)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, index, addressArray}, null, changeQuickRedirect, true,
                    1760);
            return;
        }
        Intent intent = new Intent(context, MultipleImageActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(ADDRESS_ARRAY, addressArray);
        context.startActivity(intent);
    }

    /**
     * Casts context to Activity, so this overload needs an Activity context; transView is animated
     * into the viewer under the name IMAGE.
     */
    public static void openActivity(Context context, int index, String[] addressArray, View transView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, index, addressArray, transView},
                null, changeQuickRedirect, true, 1761)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, index, addressArray, transView}, null,
                    changeQuickRedirect, true, 1761);
            return;
        }
        Intent intent = new Intent(context, MultipleImageActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(ADDRESS_ARRAY, addressArray);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                transView, IMAGE);
        ActivityCompat.startActivity((Activity) context, intent, optionsCompat.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1762)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1762);
            return;
        }
        super.onCreate(savedInstanceState);
        initActivity();
        initView();
        initData();
    }


    private void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1763)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1763);
            return;
        }
        setContentView(R.layout.activity_multiple_image);
        // Defaults to 0 when no index extra was sent.
        mIndex = getIntent().getIntExtra(INDEX, 0);
        // Null when the extra is missing, in which case initData leaves the pager without an
        // adapter.
        mAddressArray = getIntent().getStringArrayExtra(ADDRESS_ARRAY);
    }

    private void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1764)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1764);
            return;
        }
        viewPager = (MultipleTouchViewPager) findViewById(R.id.viewpager);
        circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        ivPreview = (ImageView) findViewById(R.id.iv_preview);

        findViewById(R.id.ib_back).setOnClickListener(new MultipleImageBackListener(this));
    }


    private void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1765)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1765);
            return;
        }
        imageLoader = ImageLoaderUtil.getInstance();
        // Without addresses nothing is loaded and every view keeps the visibility set by the
        // layout.
        if (mAddressArray != null) {
            // mIndex must be a valid position; for example, index 2 needs at least three
            // addresses.
            imageLoader.loadImage(getApplicationContext(), mAddressArray[mIndex], ivPreview);

            imageAdapter = new ImageAdapter(this, mAddressArray);
            viewPager.setAdapter(imageAdapter);
            // With one image there is nothing to page between, so the indicator is hidden instead
            // of being bound to the pager.
            if (1 == mAddressArray.length) {
                circleIndicator.setVisibility(View.GONE);
            } else {
                circleIndicator.setViewPager(viewPager);
            }
            // Called after setAdapter so the pager has pages to move to; for example, index 2 of
            // four addresses opens on the third image.
            viewPager.setCurrentItem(mIndex);
            // The preview is hidden right after the pager is set up, within this same call.
            ivPreview.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1766)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1766);
            return;
        }
        super.onDestroy();
        // Null when no addresses were passed, because the adapter is built only in initData's
        // non-null branch.
        if (imageAdapter != null){
            imageAdapter.clear();
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity; the context reaches
     * it only through the PhotoViews it creates.
     */
    static class ImageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String[] mAddressArray;
        private ImageLoaderUtil imageLoader;
        private ArrayList<PhotoView> photoViews;

        /**
         * Builds every page view up front, one per address, with CENTER scaling that
         * instantiateItem later switches to FIT_CENTER.
         */
        public ImageAdapter(Context context, String[] addressArray) {
            mAddressArray = addressArray;
            imageLoader = ImageLoaderUtil.getInstance();
            int length = mAddressArray.length;
            photoViews = new ArrayList<PhotoView>();
            for (int i = 0; i < length; i++) {
                PhotoView photoView = new PhotoView(context);
                photoView.setScaleType(ImageView.ScaleType.CENTER);
                photoViews.add(photoView);
            }
        }

        @Override
        public int getCount() {
            // Reports 0 pages for a null array.
            return mAddressArray == null ? 0 : mAddressArray.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing references is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[]{container, position}, this, changeQuickRedirect, false, 1759)) {
                return PatchProxy.accessDispatch(new Object[]{container, position}, this, changeQuickRedirect,
                        false, 1759);
            }
            // The same PhotoView comes back each time this position is shown, so destroyItem must
            // have detached it first, since a view can have only one parent.
            PhotoView photoView = photoViews.get(position);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads the image again each time the page is instantiated, passing the application
            // context rather than the view's own.
            imageLoader.loadImage(photoView.getContext().getApplicationContext(), mAddressArray[position],
                    photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{container, position, object}, this,
                    changeQuickRedirect, false, 1757)) {
                PatchProxy.accessDispatchVoid(new Object[]{container, position, object}, this, changeQuickRedirect,
                        false, 1757);
                return;
            }
            // Only detaches the view; it stays in photoViews and is reused the next time this
            // position is shown.
            container.removeView((View) object);
        }

        /**
         * Called from onDestroy; removes the list's references to the page views.
         */
        public void clear(){
            if (changeQuickRedirect != null
                    && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1758)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1758);
                return;
            }
            if (photoViews != null){
                photoViews.clear();
            }
        }
    }
}
