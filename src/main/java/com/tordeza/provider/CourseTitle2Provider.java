/*
 * Renders a display-only section title row from item_course_title2 for the multitype list.
 * CourseTitle2Item carries a title and a teacher id. Binding writes the title into its TextView
 * and attaches no click handling.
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

public class CourseTitle2Provider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Item shown by this provider. Its public fields are set by the constructor and can be
     * reassigned by any caller.
     */
    public static class CourseTitle2Item implements me.drakeet.multitype.Item {

        public String title;
        public String teacherId;

        public CourseTitle2Item(String _title, String _teacherId) {
            title = _title;
            teacherId = _teacherId;
        }
    }

    /**
     * Caches the title, more and divider views once per inflated row.
     */
    public static class CourseTitle2ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView more;
        View divider;

        public CourseTitle2ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            more = (TextView) itemView.findViewById(R.id.more);
            divider = itemView.findViewById(R.id.splite);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {

        // The casts require the adapter to route only CourseTitle2Item rows, with holders built
        // here, to this provider. Anything else throws ClassCastException.
        bindTitle((CourseTitle2ViewHolder) holder, (CourseTitle2Item) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected CourseTitle2ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5607)) {
            return (CourseTitle2ViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5607);
        }
        // attachToRoot is false because RecyclerView attaches the inflated view itself. parent
        // only provides the layout params.
        return new CourseTitle2ViewHolder(inflater.inflate(R.layout.item_course_title2, parent, false));
    }

    protected void bindTitle(CourseTitle2ViewHolder holder, CourseTitle2Item item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5608)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5608);
        } else {
            // The text is set on every bind so a recycled holder never keeps a previous row's
            // title. A null title leaves the TextView empty.
            holder.title.setText(item.title);
        }
    }

}
