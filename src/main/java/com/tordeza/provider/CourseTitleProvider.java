/*
 * Renders a section title row from item_course_title whose more view leads to a teacher's course
 * list. CourseTitleItem carries the title and the teacher id. bindTitle writes the title and
 * installs a TeacherMoreClickListener, which starts CourseKnowledgeListActivity with that id when
 * the more view is tapped.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseTitleProvider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Item consumed by this provider. Its teacherId reaches the next screen through
     * TeacherMoreClickListener.
     */
    public static class CourseTitleItem implements me.drakeet.multitype.Item {

        public String title;
        public String teacherId;

        public CourseTitleItem(String _title, String _teacherId) {
            title = _title;
            teacherId = _teacherId;
        }
    }

    /**
     * Caches the title, more and divider views once per inflated row.
     */
    public static class CourseTitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView more;
        View divider;

        public CourseTitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            more = (TextView) itemView.findViewById(R.id.more);
            divider = itemView.findViewById(R.id.splite);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // The casts require the adapter to send only CourseTitleItem rows, and holders built here,
        // to this provider. Any other type throws ClassCastException.
        bindTitle((CourseTitleViewHolder) holder, (CourseTitleItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected CourseTitleViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5605)) {
            return (CourseTitleViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5605);
        }
        // attachToRoot is false because RecyclerView adds the row view itself. parent only
        // supplies layout params.
        return new CourseTitleViewHolder(inflater.inflate(R.layout.item_course_title, parent, false));
    }

    protected void bindTitle(CourseTitleViewHolder holder, CourseTitleItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5606)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5606);
        } else {
            // The title is set on each bind so recycled holders show the current item's text.
            holder.title.setText(item.title);
            // A fresh listener per bind keeps the more view tied to the item this recycled holder
            // currently shows.
            holder.more.setOnClickListener(new TeacherMoreClickListener(this, item));
        }
    }
}
