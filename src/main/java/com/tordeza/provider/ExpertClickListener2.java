/*
 * Opens CourseInfoActivity for the teacher that ExpertColumnAdapter stored on the clicked row
 * under the R.id.model tag, passing that teacher's id as the teacher_id extra.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.CourseInfoActivity;
import com.tordeza.model.response.DiscoverInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpertClickListener2 implements View.OnClickListener {
    final ExpertColumnAdapter owner;

    ExpertClickListener2(ExpertColumnAdapter controller) {
        owner = controller;
    }
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5643)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5643);
            return;
        }
        // The tag is set in ExpertColumnAdapter.bindHolder. An untagged view yields null, and the
        // click is then ignored.
        DiscoverInfoModel.Teacher model = (DiscoverInfoModel.Teacher) v.getTag(R.id.model);
        if (model != null) {
            Intent intent = new Intent(v.getContext(), CourseInfoActivity.class);
            intent.putExtra("teacher_id", model.teacher_id);

            v.getContext().startActivity(intent);
        }
    }
}
