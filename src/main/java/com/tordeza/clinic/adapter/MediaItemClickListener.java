/*
 * Opens the media behind a tapped grid cell. The item's media type chooses an image viewer or the
 * video/audio player, and the tap position indexes the URL array the list row built.
 */
package com.tordeza.clinic.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.clinic.activity.ClinicMultipleImageActivity;
import com.tordeza.clinic.activity.VideoActivity;

public class MediaItemClickListener implements AdapterView.OnItemClickListener {
    final ImageCheckAdapter.ImageCheckItem item;
    final ImageCheckAdapter outer;
    /**
     * Per-row URL list, in the same order as the grid cells, so a tap position maps directly to an
     * index.
     */
    final String[] urls;

    MediaItemClickListener(ImageCheckAdapter outer, ImageCheckAdapter.ImageCheckItem item, String[] urls) {
        this.outer = outer;
        this.item = item;
        this.urls = urls;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Media types other than 3, 4 and 5 do nothing on a tap.
        switch (item.mediaType) {
            case 3:
                // Images get the whole URL array plus the start position, so the viewer can page
                // through all of the row's images, with the tapped view as the transition source.
                ClinicMultipleImageActivity.startWithTransition(view.getContext(), position, urls, view);
                break;
            case 4:
                VideoActivity.start(view.getContext(), urls[position],false);
                break;
            case 5:
                // Audio uses the same player as video. The true flag is the only difference from
                // type 4.
                VideoActivity.start(view.getContext(), urls[position],true);
                break;
        }
    }
}
