/*
 * Shows an image file whose path arrives in the launching Intent, loads it off the main thread
 * through a support Loader, then plays a chain of entrance animations before four share buttons
 * appear, whose actions subclasses supply. initData reads the path and starts loader 0. When a
 * bitmap arrives, a blurred copy fills the background and showPrinter runs. The end of that
 * animation starts showImage, and the end of showImage starts showShareButton. The path is kept in
 * mAddress so that each call to finish can hand it to a background thread for deletion.
 */
package com.tordeza.base.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tordeza.base.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.FileUtils;
import com.tordeza.base.tools.ImageUtils;

public abstract class BaseShareActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivTop, ivLeft, ivRight, ivBottom, ivShadow;
    /**
     * Package-private, unlike the other views, and read by the loader callback and by showImage.
     */
    ImageView ivImage, ivBlur;
    private ImageButton ibQQZone, ibQQFriend, ibWXFriend, ibWXCircle;
    public static final String ADDRESS = "address";
    public static final int REQUEST_CODE = 111;
    protected String mAddress;

    /**
     * Starts clz for a result under REQUEST_CODE, with the file path under ADDRESS. Passing 0, 0
     * to overridePendingTransition turns off the window transition, so the activity's own
     * animations are the only motion.
     */
    public static void openActivity(Class clz, Activity activity, String address) {
        Intent intent = new Intent(activity, clz);
        intent.putExtra(ADDRESS, address);
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_base_share);
    }

    @Override
    protected void initView() {
        ivBlur = (ImageView) findViewById(R.id.iv_blur);
        ivTop = (ImageView) findViewById(R.id.iv_printer_top);
        ivLeft = (ImageView) findViewById(R.id.iv_printer_left);
        ivRight = (ImageView) findViewById(R.id.iv_printer_right);
        ivBottom = (ImageView) findViewById(R.id.iv_printer_bottom);
        ivShadow = (ImageView) findViewById(R.id.iv_printer_shadow);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        ibQQZone = (ImageButton) findViewById(R.id.ib_qq_zone);
        ibQQFriend = (ImageButton) findViewById(R.id.ib_qq_friend);
        ibWXFriend = (ImageButton) findViewById(R.id.ib_wx_friend);
        ibWXCircle = (ImageButton) findViewById(R.id.ib_wx_circle);
        ibQQZone.setOnClickListener(this);
        ibQQFriend.setOnClickListener(this);
        ibWXFriend.setOnClickListener(this);
        ibWXCircle.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mAddress = getIntent().getStringExtra(ADDRESS);
        Bundle bundle = new Bundle();
        bundle.putString(ADDRESS, mAddress);
        // Id 0 must match the destroyLoader(0) call in onLoadFinished. initLoader reuses an
        // existing loader with that id, so the bundle only matters when the loader is first
        // created.
        getSupportLoaderManager().initLoader(0, bundle, loadImageCallback);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_qq_zone) {
            shareToQZone();
        } else if (id == R.id.ib_qq_friend) {
            shareToQQFriend();
        } else if (id == R.id.ib_wx_friend) {
            shareToWXFriend();
        } else if (id == R.id.ib_wx_circle) {
            shareToWXCircle();
        }
    }

    private LoaderManager.LoaderCallbacks<Bitmap> loadImageCallback = new LoaderManager.LoaderCallbacks<Bitmap>() {
        @Override
        public Loader<Bitmap> onCreateLoader(int id, Bundle args) {
            // args is the bundle built in initData, so the loader decodes the same path held in
            // mAddress.
            return new LoadImageLoader(BaseShareActivity.this, args.getString(ADDRESS));
        }

        @Override
        public void onLoadFinished(Loader<Bitmap> loader, Bitmap data) {
            // decodeFile returns null when the file is missing or can't be decoded. Then only a
            // toast shows, and the animation chain that makes the share buttons visible never
            // starts.
            if (data != null) {
                // Blurs with radius 8, while the sharp original goes to ivImage.
                ivBlur.setImageBitmap(ImageUtils.fastBlur(data, 8.0F));
                ivImage.setImageBitmap(data);
                showPrinter();
            } else {
                CommUtils.showToast(getApplicationContext(), R.string.error_common);
            }
            // Destroying loader 0 after its first result means that result is not delivered to
            // this callback again.
            getSupportLoaderManager().destroyLoader(0);
        }

        @Override
        public void onLoaderReset(Loader<Bitmap> loader) {
        }
    };

    @Override
    public void onBackPressed() {
        // The caller's onActivityResult for REQUEST_CODE receives RESULT_OK whenever the user
        // backs out.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Deletion runs after super.finish on its own thread, so the file at mAddress is removed
        // whichever path closes the screen. Any exception is caught and printed inside run.
        new DeleteThread(mAddress).start();
    }

    // Deletes the shared image file off the main thread.
    static class DeleteThread extends Thread {
        private String address;

        public DeleteThread(String address) {
            this.address = address;
        }

        @Override
        public void run() {
            super.run();
            try {
                FileUtils.deleteFile(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class LoadImageLoader extends BaseLoader<Bitmap> {
        private String address;

        public LoadImageLoader(Context context, String address) {
            super(context);
            this.address = address;
        }

        @Override
        public Bitmap loadInBackground() {
            // Decodes at full size on the loader's background thread. A null result is handled in
            // onLoadFinished.
            Bitmap imageBitmap = BitmapFactory.decodeFile(address);
            return imageBitmap;
        }
    }

    final void showPrinter() {
        ivTop.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivBottom.setVisibility(View.VISIBLE);

        // With margin 30 dp and topHeight 50 dp, the top piece slides from -110 dp to 0. The left,
        // right and bottom pieces slide from -80 dp to 30 dp.
        int margin = CommUtils.dp2px(getApplicationContext(), 30);
        int topHeight = CommUtils.dp2px(getApplicationContext(), 50);

        ObjectAnimator top = ObjectAnimator.ofFloat(ivTop, "y", -topHeight - margin * 2, 0);
        ObjectAnimator left = ObjectAnimator.ofFloat(ivLeft, "y", -topHeight - margin, margin);
        ObjectAnimator right = ObjectAnimator.ofFloat(ivRight, "y", -topHeight - margin, margin);
        ObjectAnimator bottom = ObjectAnimator.ofFloat(ivBottom, "y", -topHeight - margin, margin);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        // All four pieces move together over 500 ms, and the listener fires once the whole set
        // ends.
        set.playTogether(left, right, bottom, top);
        set.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showImage();
            }
        });
        set.start();
    }

    final void showImage() {
        ivImage.setVisibility(View.VISIBLE);
        ivShadow.setVisibility(View.VISIBLE);

        // Drops the image from one image-height above y = 0 to just below the top piece. Both
        // heights are measured values, which are set once layout has run before this chained call.
        ObjectAnimator image = ObjectAnimator.ofFloat(ivImage, "y",
                -ivImage.getHeight(), ivTop.getHeight());
        image.setDuration(800);
        image.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showShareButton();
            }
        });
        image.start();
    }

    final void showShareButton() {
        AnimatorSet set = new AnimatorSet();
        // Start delays of 0, 100, 600 and 1100 ms stagger the buttons, so the last one lands at
        // about 1600 ms.
        set.playTogether(setShareAnim(ibQQZone, ibQQZone.getHeight(), 0),
                setShareAnim(ibQQFriend, ibQQFriend.getHeight(), 100),
                setShareAnim(ibWXFriend, ibWXFriend.getHeight(), 600),
                setShareAnim(ibWXCircle, ibWXCircle.getHeight(), 1100));
        set.start();
    }

    private ObjectAnimator setShareAnim(final ImageButton button, int height, int delay) {
        // Moves y from the button's height + 20 px to 20 px. OvershootInterpolator carries it past
        // 20 before it settles back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, "y", height + 20, 20);
        animator.setDuration(500);
        animator.setStartDelay(delay);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is set on start rather than up front, so a button stays hidden until
                // its delay has passed.
                button.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    /**
     * Called from onClick on the main thread. mAddress holds the path of the image being shown.
     */
    protected abstract void shareToQZone();

    protected abstract void shareToQQFriend();

    protected abstract void shareToWXFriend();

    protected abstract void shareToWXCircle();

    /**
     * No-op implementation of every callback, so the anonymous listeners above override only the
     * callback they use.
     */
    private static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
