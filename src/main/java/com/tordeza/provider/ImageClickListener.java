/*
 * On a tap, reads the ImageTag bound to the image and opens MultipleImageActivity at that image's
 * index within the full URL array, using the adapter's context.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.base.activity.MultipleImageActivity;

public class ImageClickListener implements View.OnClickListener {

    final ImageListAdapter adapter;

    ImageClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ImageListAdapter.ImageTag model  = (ImageListAdapter.ImageTag) v.getTag(R.id.model);
        MultipleImageActivity.openActivity(adapter.context, model.getPosition(), model.getUrls());
    }
}
