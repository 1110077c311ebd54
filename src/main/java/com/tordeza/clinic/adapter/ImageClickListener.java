/*
 * Opens ClinicMultipleImageActivity on a tap. It uses the ImageTag that GuidanceImageAdapter
 * stored on the view under R.id.model for the start index and image list, and the adapter's
 * context to launch the activity.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.R;
import com.tordeza.clinic.activity.ClinicMultipleImageActivity;

public class ImageClickListener implements View.OnClickListener {
    final GuidanceImageAdapter adapter;

    ImageClickListener(GuidanceImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GuidanceImageAdapter.ImageTag imageTag = (GuidanceImageAdapter.ImageTag) v.getTag(R.id.model);
        ClinicMultipleImageActivity.start(adapter.context, imageTag.getIndex(), imageTag.getImages());
    }
}
