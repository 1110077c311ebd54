/*
 * Renders CourseIntroduceInfoModel.Course entries as rows of a multitype RecyclerView list.
 * onCreateViewHolder inflates item_courselist and caches its child views in a CourseViewHolder.
 * onBindViewHolder casts the generic holder and item, then fills in the cover image, title,
 * formatted time and lecturer line. Each bind also tags the row with the course id and attaches a
 * fresh CourseClickListener2, which decides on tap whether the course opens.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseListProvider extends me.drakeet.multitype.ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Looks up the row's child views once per inflated layout, so binding never repeats
     * findViewById.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView author;
        TextView date;
        View layout;

        public CourseViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = (ImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.title);
            author = (TextView) itemView.findViewById(R.id.author);
            date = (TextView) itemView.findViewById(R.id.date);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // Both casts assume the adapter routes only Course items, and holders this provider
        // created, to it. Any other type throws ClassCastException.
        bindCourse((CourseViewHolder) holder, (CourseIntroduceInfoModel.Course) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected CourseViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5612)) {
            return (CourseViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5612);
        }
        // attachToRoot is false because parent only supplies layout params and RecyclerView adds
        // the view itself. Attaching here would give the view a parent before RecyclerView adds
        // it.
        return new CourseViewHolder(inflater.inflate(R.layout.item_courselist, parent, false));
    }

    protected void bindCourse(CourseViewHolder holder, CourseIntroduceInfoModel.Course course) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, course}, this, patchRedirect, false, 5613)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, course}, this, patchRedirect, false, 5613);
        } else {
            // Image loading is delegated to the shared ImageLoaderUtil instance, targeting this
            // holder's ImageView.
            ImageLoaderUtil.getInstance().loadImage(course.course_avatar, holder.image);
            holder.title.setText(course.course_title);
            // The long literal 1000L makes the multiplication long-valued, so 1500000000 becomes
            // 1500000000000 without overflowing int. The result is then formatted with the pattern
            // yyyy-MM-dd HH:mm.
            holder.date.setText(CommUtils.formatTime2(course.course_time * 1000L, "yyyy-MM-dd HH:mm"));
            // Builds the lecturer line as the "讲师 : " (lecturer) prefix, the teacher name, a
            // full-width bar and the position. For example, name N and position P give "讲师 : N｜P".
            holder.author.setText("讲师 : " + course.teacher_name + "｜" + course.teacher_position);
            // CourseClickListener2 reads this tag back from the clicked view and casts it to
            // String.
            holder.layout.setTag(course.course_id);
            // A new listener is set on every bind. Otherwise a recycled holder would keep the
            // listener, and the course, of the row it showed before.
            holder.layout.setOnClickListener(new CourseClickListener2(this, course));
        }
    }

}
