/*
 * Handles a tap on a course row bound by CourseListProvider. A course whose state is 1 only gets a
 * toast, and any other state opens CourseKnowledgeActivity with the whole course object passed as
 * the "intent_course" extra.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.CourseKnowledgeActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CourseIntroduceInfoModel.Course course;
    final CourseListProvider provider;

    CourseClickListener2(CourseListProvider _provider, CourseIntroduceInfoModel.Course _course) {
        provider = _provider;
        course = _course;
    }

    @Override
    public void onClick(View v) {
        // When a Robust patch is installed and accepts this call, the patched code runs instead of
        // the body below. The same guard recurs in the listeners and providers of these files.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5611)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5611);
        } else {
            // State 1 shows a message that the course has been taken off the shelf and suggests
            // looking for other courses. No screen is opened in this case.
            if (course.state == 1) {
                CommUtils.showToast(v.getContext(), "该课程已下架，您可以寻找其它课程。");
            } else {
                // CourseListProvider.bindCourse sets this tag to course_id, so the cast throws
                // ClassCastException unless that id is a String or null.
                String course_id = (String) v.getTag();
                Intent intent = new Intent(v.getContext(), CourseKnowledgeActivity.class);
                // Course must match one of the Intent.putExtra overloads, such as Serializable or
                // Parcelable, for this line to compile.
                intent.putExtra("intent_course", course);
                v.getContext().startActivity(intent);
            }
        }
    }
}
