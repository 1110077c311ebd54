/*
 * Opens CourseArtActivity for the course held by a CourseDetailAudioView when its view is clicked.
 * The course's id, title and reading introduction are read at click time and passed as intent
 * extras.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.CourseArtActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseAudioClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CourseDetailAudioView audioView;

    CourseAudioClickListener(CourseDetailAudioView audioView) {
        this.audioView = audioView;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5574)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5574);
                return;
            }
        }
        // The activity is started from the clicked view's context, so the screen opens over
        // whatever hosts that view.
        Intent intent = new Intent(v.getContext(), CourseArtActivity.class);
        intent.putExtra("course_id", audioView.course.course_id);
        intent.putExtra("course_title", audioView.course.course_title);
        intent.putExtra("course_content", audioView.course.read_introduce);
        v.getContext().startActivity(intent);
    }
}
