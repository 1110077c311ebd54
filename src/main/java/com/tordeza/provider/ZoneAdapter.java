/*
 * Renders a zone header row: a title plus an optional more link whose text, icons and click
 * handling come from a ZoneItem. The caller supplies the more link's click listener, which
 * receives the bound ZoneItem through the R.id.model tag. The nested ZoneItem subclasses preset a
 * type number, a title resource and link text for each zone. After clearListener, later binds
 * attach a null listener.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ZoneAdapter extends ItemViewProvider {
    /**
     * Patch redirect; when it is installed and supported, createHeaderHolder and bindHeader
     * delegate to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHeaderHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        ZoneItem data = (ZoneItem) item;
        ZoneHeaderViewHolder vh = (ZoneHeaderViewHolder) holder;
        bindHeader(vh, data);
    }

    /**
     * Shared by every more link this adapter binds; set in the constructor and cleared by
     * clearListener.
     */
    private View.OnClickListener moreClickListener;

    public ZoneAdapter(View.OnClickListener clickListener) {
        moreClickListener = clickListener;
    }

    protected ZoneHeaderViewHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {inflater, parent};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5513)) {
    			return (ZoneHeaderViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5513);
    		}
    	}
        return new ZoneHeaderViewHolder(inflater.inflate(R.layout.item_case_category_title, parent, false));
    }

    protected void bindHeader(ZoneHeaderViewHolder vh, ZoneItem item) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {vh, item};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5514)) {
    			PatchProxy.accessDispatchVoid(new Object[]{vh, item}, this, changeQuickRedirect, false, 5514);
    			return;
    		}
    	}
        vh.title.setText(item.titleRes);
        // TextUtils.equals is null-safe, so items without a categoryId take the visible branch.
        // Only the exact id course hides the link.
        if (TextUtils.equals(item.categoryId, "course")) {
            vh.moreLink.setVisibility(View.GONE);
        } else {
            vh.moreLink.setVisibility(View.VISIBLE);
            vh.moreLink.setText(item.subtitle);
            // Left and right drawables come from the item, where 0 means no drawable; e.g.
            // GuessYouLikeItem shows only its left icon.
            vh.moreLink.setCompoundDrawablesWithIntrinsicBounds(item.leftIcon, 0, item.arrowIcon, 0);
            // Tagging the item lets the shared listener tell which zone was tapped.
            vh.moreLink.setTag(R.id.model, item);
            vh.moreLink.setOnClickListener(moreClickListener);
        }
    }

    public void clearListener() {
        moreClickListener = null;
    }

    /**
     * Caches the title and more link text views.
     */
    static class ZoneHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView moreLink;

        public ZoneHeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            moreLink = itemView.findViewById(R.id.tv_more);
        }
    }


    public static class ZoneItem implements Item {
        /**
         * Zone number set by each subclass: 1 for both expert items and 3 to 7 for the rest;
         * exposed through getType.
         */
        protected int type;
        protected int titleRes;
        protected String subtitle;
        /**
         * Default right-side arrow and no left icon; subclass constructors may override both.
         */
        protected int arrowIcon = R.mipmap.ic_arrow_gray_right;
        protected int leftIcon = 0;
        /**
         * Public and left null unless a subclass constructor assigns it; bindHeader compares it
         * with course.
         */
        public String categoryId;

        public ZoneItem(int type, int titleRes, String subtitle) {
            this.type = type;
            this.titleRes = titleRes;
            this.subtitle = subtitle;
        }

        public int getType() {
            return type;
        }
    }

    public static class ExpertColumnItem extends ZoneItem {
        /**
         * The link text is a formatted string resource with the patient count inserted.
         */
        public ExpertColumnItem(Context context, String categoryId, int patientCount) {
            super(1, R.string.zone_expert_column,
                    context.getString(R.string.number_of_patient_in_expert_column, patientCount));
            this.categoryId = categoryId;
        }
    }

    public static class ExpertCourseItem extends ZoneItem {
        public ExpertCourseItem(Context context, String categoryId, int courseCount) {
            super(1, R.string.zone_expert_course,
                    "");
            this.categoryId = categoryId;
        }
    }

    public static class DepartmentCaseItem extends ZoneItem {
        public DepartmentCaseItem(Context context) {
            super(3, R.string.zone_department_case, context.getString(R.string.see_all));
        }
    }

    public static class GeneralPracticeItem extends ZoneItem {
        public GeneralPracticeItem(Context context, String categoryId) {
            super(4, R.string.zone_general_practice, context.getString(R.string.see_all));
            this.categoryId = categoryId;
        }
    }

    public static class GreatCaseItem extends ZoneItem {
        public GreatCaseItem(Context context) {
            super(5, R.string.zone_great_case, context.getString(R.string.see_all));
        }
    }

    public static class HotRankItem extends ZoneItem {
        public HotRankItem(Context context) {
            super(6, R.string.zone_hot_rank, context.getString(R.string.see_all_rank));
        }
    }

    public static class GuessYouLikeItem extends ZoneItem {
        public GuessYouLikeItem(Context context) {
            super(7, R.string.zone_guess_you_like, context.getString(R.string.change_guess));
            // Swaps the arrow for a left change icon, so the link shows an icon on the left and
            // nothing on the right.
            leftIcon = R.mipmap.ic_change;
            arrowIcon = 0;
        }
    }

}
