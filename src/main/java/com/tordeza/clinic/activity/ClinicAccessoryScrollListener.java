/*
 * Keeps two room header images in step with the list scroll: after each scroll it takes the first
 * completely visible row of the activity's recycler view and, when that row is a title item,
 * highlights the laboratory image if the title contains "实验室" and the image-check-room image
 * otherwise.
 */
package com.tordeza.clinic.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;

public class ClinicAccessoryScrollListener extends RecyclerView.OnScrollListener {
    final ClinicAccessoryCheckActivity activity;
    ClinicAccessoryScrollListener(ClinicAccessoryCheckActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // The layout manager must be a BaseWrapContentLinearLayoutManager, and activity.items must
        // use the same indexes as the adapter positions.
        BaseWrapContentLinearLayoutManager wrapper = (BaseWrapContentLinearLayoutManager) activity.recyclerView.getLayoutManager();
        int index = wrapper.findFirstCompletelyVisibleItemPosition();
        // A negative position means no row is fully visible, such as in an empty list, so the
        // images stay unchanged.
        if (index < 0)
            return;
        // Rows that are not titles leave the images as they are, so the last title seen keeps its
        // highlight.
        if (activity.items.get(index) instanceof DisposeTitleAdapter.DisposeTitleItem) {
            String text = ((DisposeTitleAdapter.DisposeTitleItem)activity.items.get(index)).getText();
            if (text.contains("实验室"))  {
                activity.laboratoryRoomView.setImageResource(R.mipmap.bg_access_check_laboratory_select);
                activity.imageRoomView.setImageResource(R.mipmap.bg_access_check_img_check_room_no_select);
            } else {
                activity.laboratoryRoomView.setImageResource(R.mipmap.bg_access_check_laboratory_no_select);
                activity.imageRoomView.setImageResource(R.mipmap.bg_access_check_img_check_room_select);
            }
        }
    }
}
