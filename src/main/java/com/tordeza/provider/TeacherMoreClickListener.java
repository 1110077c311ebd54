/*
 * Opens CourseKnowledgeListActivity for the teacher of a CourseTitleProvider row when its more
 * view is tapped. The item's teacher id is passed as the "teacher_id" extra.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.CourseKnowledgeListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TeacherMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CourseTitleProvider.CourseTitleItem item;
    final CourseTitleProvider provider;

    TeacherMoreClickListener(CourseTitleProvider _provider, CourseTitleProvider.CourseTitleItem _item) {
        provider = _provider;
        item = _item;
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5604)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5604);
        } else {
            // The activity starts from the tapped view's context. teacherId is read at tap time,
            // so a null id is stored as a null extra.
            Intent intent = new Intent(v.getContext(), CourseKnowledgeListActivity.class);
            intent.putExtra("teacher_id", item.teacherId);
            v.getContext().startActivity(intent);
        }
    }
}
