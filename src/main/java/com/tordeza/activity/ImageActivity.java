/*
 * Shows one zoomable image loaded from the "address" extra, with a back button, and clears the
 * image when the screen is destroyed.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.view.TouchImageView;

public class ImageActivity extends BaseActivity {

    private TouchImageView imageView;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_image);
    }

    @Override
    protected void initView() {
        String address = getIntent().getStringExtra("address");

        imageView = (TouchImageView) findViewById(R.id.image);
        // Appending "" turns a missing address into the string "null" before it reaches the
        // loader.
        ImageLoaderUtil.getInstance().loadImage(this.getApplicationContext(), address + "", imageView);
        findViewById(R.id.ib_back).setOnClickListener(new ImageActivityClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resource id 0 clears the image the view holds.
        imageView.setImageResource(0);
    }

}
