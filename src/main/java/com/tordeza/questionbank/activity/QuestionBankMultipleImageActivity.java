/*
 * Full-screen image viewer that receives an array of image addresses and a start index through its
 * launch intent, then shows them in a swipeable pager of PhotoView pages with a dot indicator.
 * initActivity reads the extras, initView finds the views and wires the back button, and initData
 * builds a PhotoPagerAdapter over the addresses and jumps to the start index, so initData needs
 * both earlier steps done first. The adapter creates one PhotoView per address up front, hands
 * them out by position, and has that list emptied in onDestroy.
 */
package com.tordeza.questionbank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;

public class QuestionBankMultipleImageActivity extends BaseActivity {
	private MultipleTouchViewPager	viewPager;
	private CircleIndicator			indicator;

	private ImageView				previewImage;

	private String[]				addresses;
	private int						index;
	private PhotoPagerAdapter		pagerAdapter;

	private ImageLoaderUtil			imageLoader;

    /**
     * The extra keys "index" and "addressArray" must match what initActivity reads back.
     */
    public static void launch(Context context, int index, String[] addressArray) {
        Intent intent = new Intent(context, QuestionBankMultipleImageActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("addressArray", addressArray);
        context.startActivity(intent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initActivity() {
		setContentView(R.layout.activity_multiple_image);
		// A missing index extra defaults to 0, the first image.
		index = getIntent().getIntExtra("index", 0);
		addresses = getIntent().getStringArrayExtra("addressArray");
	}

	@Override
	protected void initView() {
		viewPager = (MultipleTouchViewPager) findViewById(R.id.viewpager);
		indicator = (CircleIndicator) findViewById(R.id.indicator);

		previewImage = (ImageView) findViewById(R.id.iv_preview);

		findViewById(R.id.ib_back).setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void initData() {
		imageLoader = ImageLoaderUtil.getInstance();
		// With no address array, nothing is loaded and the views keep their layout state.
		if (null != addresses) {
			imageLoader.loadImage(getApplicationContext(), addresses[index], previewImage);
			pagerAdapter = new PhotoPagerAdapter(this, addresses);
			viewPager.setAdapter(pagerAdapter);
			// A single image gets no indicator; two or more images bind the indicator to the pager
			// so it tracks the current page.
			if (1 == addresses.length) {
				indicator.setVisibility(View.GONE);
			} else {
				indicator.setViewPager(viewPager);
			}
			// This is set after the adapter is attached, so the pager opens on the launched image;
			// for example, index 2 of four shows the third.
			viewPager.setCurrentItem(index);

			previewImage.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != pagerAdapter) {
			pagerAdapter.releaseViews();
		}
	}

	/**
	 * Stores true under preventSubmitPaper in shared preferences before closing.
	 */
	@Override
	public void commitPaper() {
        SharedPreferencesUtils.saveBooleanParam(QuestionBankMultipleImageActivity.this, "preventSubmitPaper", true);
        finish();
	}

	/**
	 * Pager adapter whose pages are PhotoView instances created once in the constructor, one per
	 * address, and reused rather than built per page.
	 */
	static class PhotoPagerAdapter extends PagerAdapter {
		private String[]				addresses;
		private ArrayList<PhotoView>	photoViews;
		private ImageLoaderUtil			imageLoader;

		public PhotoPagerAdapter(Context context, String[] addresses) {
			super();
			this.addresses = addresses;
			imageLoader = ImageLoaderUtil.getInstance();

			int count = this.addresses.length;
			photoViews = new ArrayList<PhotoView>();
			for (int i = 0; i < count; i++) {
				PhotoView photo = new PhotoView(context);
				photo.setScaleType(ImageView.ScaleType.CENTER);
				photoViews.add(photo);
			}
		}

		@Override
		public int getCount() {
			return null == addresses ? 0 : addresses.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so an identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// This only detaches the view; it stays in photoViews and is re-added when the page is
			// instantiated again.
			container.removeView((View) object);
		}

		public void releaseViews() {
			if (null != photoViews) {
				photoViews.clear();
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = photoViews.get(position);
			// Replaces the CENTER scale type set in the constructor with FIT_CENTER before the
			// image loads.
			photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageLoader.loadImage(photoView.getContext().getApplicationContext(), addresses[position], photoView);
			container.addView(photoView);
			return photoView;
		}
	}
}
