/*
 * Opens the course article screen for the current course, passing the course id, title and reading
 * introduction as intent extras.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseKnowledgeArtClickListener implements View.OnClickListener {
	final CourseKnowledgeActivity activity;
	CourseKnowledgeArtClickListener(CourseKnowledgeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2741)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeRedirect, false, 2741);
			return;
		}
		// The clicked view's context both builds and starts the intent. The extras are read from
		// activity.course at click time.
		Intent intent = new Intent(v.getContext(), CourseArtActivity.class);
		intent.putExtra("course_id", activity.course.course_id);
		intent.putExtra("course_title", activity.course.course_title);
		intent.putExtra("course_content", activity.course.read_introduce);
		v.getContext().startActivity(intent);
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
