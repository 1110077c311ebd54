/*
 * Renders a row of up to three disease-type entries plus a more link, each of which opens a
 * category screen. bindDepartments fills the first, second and third slots from the item's list in
 * order. bindDepartment stores each DiseaseTypeInfo as a view tag and routes that view's clicks to
 * this adapter. The adapter is itself the click listener: onClick opens the full category list for
 * the more views, or the detail screen for a tagged entry, using the context passed to the
 * constructor. After clearContext, clicks pass a null context to those start methods.
 */
package com.tordeza.provider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.CaseCategoryActivity;
import com.tordeza.activity.CaseCategoryDetailActivity;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.response.DiscoverInfoModel.DiseaseTypeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.util.List;

public class DepartmentAdapter extends ItemViewProvider implements View.OnClickListener {
    /**
     * Patch redirect; when it is installed and supported, each method delegates to PatchProxy
     * instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
            ViewGroup parent) {
        return createDepartmentHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        DepartmentList data = (DepartmentList) item;
        DepartmentViewHolder vh = (DepartmentViewHolder) holder;
        bindDepartments(vh, data);
    }

    /**
     * Used only as the launch context in onClick, and cleared by clearContext.
     */
    private Context context;

    public DepartmentAdapter(Context context) {
        this.context = context;
    }

    protected DepartmentViewHolder createDepartmentHolder(LayoutInflater inflater, ViewGroup parent) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {inflater, parent};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5515)) {
    			return (DepartmentViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5515);
    		}
    	}
        return new DepartmentViewHolder(inflater.inflate(R.layout.item_case_department, parent, false));
    }

    protected void bindDepartments(DepartmentViewHolder vh, DepartmentList item) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {vh, item};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5516)) {
    			PatchProxy.accessDispatchVoid(new Object[]{vh, item}, this, changeQuickRedirect, false, 5516);
    			return;
    		}
    	}
        // The more text is wired on every bind; the more icon is wired only when at least three
        // entries exist.
        vh.moreText.setOnClickListener(this);
         // Entries beyond the third are ignored, and an empty list leaves all three slots unbound.
         // A null list would throw on size().
         List<DiseaseTypeInfo> diseaseTypes = item.diseaseTypes;
        int cnt = diseaseTypes.size();
        if (cnt >= 1) {
            bindDepartment(diseaseTypes.get(0), vh.firstName, vh.firstIcon);
            if (cnt >= 2) {
                bindDepartment(diseaseTypes.get(1), vh.secondName, vh.secondIcon);
                if (cnt >= 3) {
                    bindDepartment(diseaseTypes.get(2), vh.thirdName, vh.thirdIcon);
                    vh.moreIcon.setOnClickListener(this);
                    vh.moreText.setOnClickListener(this);
                }
            }
        }
    }

    private void bindDepartment(DiseaseTypeInfo info, TextView textName, ImageView imageIcon) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {info, textName, imageIcon};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5517)) {
    			PatchProxy.accessDispatchVoid(new Object[]{info, textName, imageIcon}, this, changeQuickRedirect, false, 5517);
    			return;
    		}
    	}
        if (info != null) {
            textName.setText(info.getSpeciality_name());
            // The image id is turned into a string by concatenation, and the loader gets the
            // application context rather than the view's own context.
            ImageLoaderUtil.getInstance().loadImage(imageIcon.getContext().getApplicationContext(), info.getSpeciality_image_id() + "", imageIcon);
            // The model is stored under R.id.model on both views so onClick can read it back
            // without looking up a position.
            textName.setTag(R.id.model, info);
            textName.setOnClickListener(this);
            imageIcon.setTag(R.id.model, info);
            imageIcon.setOnClickListener(this);
        }
    }

    public void clearContext() {
        context = null;
    }

    @Override
    public void onClick(View v) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {v};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5518)) {
    			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5518);
    			return;
    		}
    	}
        int id = v.getId();
        // Both more views share one branch. Any other view is checked for a DiseaseTypeInfo tag,
        // and a view without that tag does nothing.
        if (id == R.id.tv_more || id == R.id.iv_more) {
            CaseCategoryActivity.start(context);
        } else {
            DiseaseTypeInfo diseaseTypeInfo = (DiseaseTypeInfo) v.getTag(R.id.model);
            if (diseaseTypeInfo != null) {
                CaseCategoryDetailActivity.start(context, diseaseTypeInfo.getSpeciality_id(), diseaseTypeInfo.getSpeciality_name());
            }
        }
    }

    /**
     * Holds the three fixed entry slots and the two more views, found once per inflation.
     */
    static class DepartmentViewHolder extends RecyclerView.ViewHolder {

        ImageView firstIcon, secondIcon, thirdIcon, moreIcon;
        TextView firstName, secondName, thirdName, moreText;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
            firstIcon = itemView.findViewById(R.id.iv_first);
            secondIcon = itemView.findViewById(R.id.iv_second);
            thirdIcon = itemView.findViewById(R.id.iv_third);
            moreIcon = itemView.findViewById(R.id.iv_more);
            firstName = itemView.findViewById(R.id.tv_first);
            secondName = itemView.findViewById(R.id.tv_second);
            thirdName = itemView.findViewById(R.id.tv_third);
            moreText = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Item wrapping the disease-type list; bindDepartments reads its first three entries.
     */
    public static class DepartmentList implements Item {
        List<DiseaseTypeInfo> diseaseTypes;
    }

}
