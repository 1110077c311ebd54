/*
 * Renders one teacher entry of a multi-type RecyclerView list. onCreateViewHolder inflates the row
 * and caches its child views in ExpertViewHolder, and onBindViewHolder fills them from a
 * DiscoverInfoModel.Teacher. Binding also stores the teacher on the row under R.id.model and
 * attaches an ExpertClickListener2, which reads that tag back to open the teacher's course page.
 * Both steps first offer the call to an installed patch redirect and skip their own body when it
 * takes over.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.DiscoverInfoModel;
import com.tordeza.view.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpertColumnAdapter extends me.drakeet.multitype.ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createHolder(layoutInflater, viewGroup);
    }

    /**
     * Inflates item_expert_column with the parent supplying layout params but without attaching
     * it, because RecyclerView attaches rows itself.
     */
    protected ExpertViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this,
                patchRedirect, false, 5644)) {
            return (ExpertViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this,
                    patchRedirect, false, 5644);
        }

        return new ExpertViewHolder(inflater.inflate(R.layout.item_expert_column, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, me.drakeet.multitype.Item item) {
        // The casts require the item to be a DiscoverInfoModel.Teacher and the holder to be one
        // made by createHolder. Anything else throws ClassCastException.
        bindHolder((ExpertViewHolder) viewHolder, (DiscoverInfoModel.Teacher) item);
    }

    protected void bindHolder(ExpertViewHolder viewHolder, DiscoverInfoModel.Teacher teacher) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{viewHolder, teacher}, this,
                patchRedirect, false, 5645)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, teacher}, this,
                    patchRedirect, false, 5645);
            return;
        }

        ImageLoaderUtil instance = ImageLoaderUtil.getInstance();
        RoundedImageView roundedImageView = viewHolder.image;
        instance.loadImage(viewHolder.image.getContext().getApplicationContext(), teacher.teacher_avatar + "", roundedImageView);
        // The title, author and update lines come from format string resources that take teacher
        // fields as arguments. For example, specialist_name gets teacher_name and course_theme.
        viewHolder.titleText.setText(viewHolder.titleText.getContext().getString(R.string.specialist_name, teacher.teacher_name, teacher.course_theme));
        viewHolder.authorText.setText(viewHolder.authorText.getContext().getString(R.string.case_author_info, teacher.teacher_name, teacher.teacher_position));
        viewHolder.organizationText.setText(teacher.teacher_org);
        viewHolder.infoText.setText(viewHolder.infoText.getContext().getString(R.string.today_update_new_case, teacher.today_theme));
        // ExpertClickListener2 reads this tag on click, so it must be set on itemView, the same
        // view that receives the listener.
        viewHolder.itemView.setTag(R.id.model, teacher);
        // Both branches set visibility because holders are recycled. Setting it in only one case
        // would leave the previous row's dash state on a reused view.
        if (teacher.isEdn) {
            viewHolder.dashView.setVisibility(View.GONE);
        } else {
            viewHolder.dashView.setVisibility(View.VISIBLE);
        }
        // A new listener is created on each bind. It carries no row data itself and relies on the
        // tag.
        viewHolder.itemView.setOnClickListener(new ExpertClickListener2(this));
    }

    static class ExpertViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView titleText;
        TextView authorText;
        TextView organizationText;
        TextView infoText;
        View dashView;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.iv_image);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            authorText = (TextView) itemView.findViewById(R.id.tv_author);
            organizationText = (TextView) itemView.findViewById(R.id.tv_organization);
            infoText = (TextView) itemView.findViewById(R.id.tv_info);
            dashView = itemView.findViewById(R.id.v_dash);
        }
    }
}
