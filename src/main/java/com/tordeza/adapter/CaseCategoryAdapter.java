/*
 * Feeds an expandable list in which each group is a specialty and each child row pairs up to two
 * diseases of that specialty. The caller supplies the data through setSpecialties and setDiseases,
 * where diseases holds one disease list per group at the same index. Both should be set before the
 * list asks for counts or views. Child row r shows diseases 2r and 2r+1, so getChildrenCount,
 * getChild and getChildView all derive their indices from that pairing. Each bind attaches fresh
 * click listener objects, built with this adapter, to the two cells.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseSpecialtyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CaseCategoryAdapter extends BaseExpandableListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * Groups in display order. A null list gives zero groups in getGroupCount and a null result
     * from getGroup.
     */
    private ArrayList<CaseSpecialtyModel> specialties;
    /**
     * Runs parallel to specialties: entry i is the disease list of group i. A null entry yields no
     * children for that group.
     */
    private ArrayList<List<CaseDiseaseModel>> diseases;
    private ImageLoaderUtil imageLoader;
    /**
     * Package-visible callback that setClickItemListener sets and clearClickItemListener resets to
     * null.
     */
    IClickItemListener clickItemListener;
    public CaseCategoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }
    public void setSpecialties(ArrayList<CaseSpecialtyModel> specialties) {
        this.specialties = specialties;
    }
    public void setDiseases(ArrayList<List<CaseDiseaseModel>> diseases) {
        this.diseases = diseases;
    }
    @Override
    public int getGroupCount() {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4570)){
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4570)).intValue();
        }
        int size = 0;
        if (specialties != null) {
            size = specialties.size();
        }
        return size;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 4571)){
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 4571)).intValue();
        }
        int size = 0;
        // With no disease data at all, every group reports zero children even when specialties is
        // non-empty.
        if (diseases == null || diseases.size() == 0) return size;
        List<CaseDiseaseModel> obj = diseases.get(groupPosition);
        // Adding one before halving rounds up. 5 diseases give (5+1)/2 = 3 rows, the third holding
        // only the fifth disease, while 4 diseases give 2 rows.
        if (obj != null) {
            // each child row shows two diseases side by side
            size = (obj.size() + 1) / 2;
        }
        return size;
    }
    @Override
    public Object getGroup(int groupPosition) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 4572)){
            return PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 4572);
        }
        // Returns null instead of indexing when specialties is unset or empty.
        if (specialties != null && specialties.size() != 0) {
            return specialties.get(groupPosition);
        } else {
            return null;
        }
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(groupPosition),new Integer(childPosition)}, this, changeQuickRedirect, false, 4573)){
            return PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition),new Integer(childPosition)}, this, changeQuickRedirect, false, 4573);
        }
        if (diseases == null || diseases.size() == 0) return null;
        List<CaseDiseaseModel> obj = diseases.get(groupPosition);
        if (obj != null && obj.size() != 0) {
            // Only the left-hand disease of the row is returned. For row 2 that is index 4, and
            // its partner at index 5 is not reachable through this method.
            return obj.get(childPosition * 2);
        } else {
            return null;
        }
    }
    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions. Because hasStableIds returns false, the list
        // does not rely on them across data changes.
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(groupPosition),new Boolean(isExpanded),convertView,parent}, this, changeQuickRedirect, false, 4574)){
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition),new Boolean(isExpanded),convertView,parent}, this, changeQuickRedirect, false, 4574);
        }
        GroupViewHolder holder;
        // A newly inflated group row gets its holder filled once from the layout and stored as the
        // tag. A recycled row reuses that holder.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_case_category_group, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.imageView=(ImageView)convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Unlike getGroup, this indexes specialties directly, so it requires the list to be set
        // and to cover groupPosition.
        CaseSpecialtyModel group = specialties.get(groupPosition);
        holder.titleView.setText(group.getName());
        // The arrow follows the expanded state passed in: up when open, down when closed.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.mipmap.ic_arrow_up_gray);
        } else {
            holder.arrowView.setImageResource(R.mipmap.ic_arrow_down_gray);
        }
        // The icon is requested only when the specialty has a non-empty URL.
        if (!TextUtils.isEmpty(group.getSpecialty_url())) {
            imageLoader.loadImage(holder.imageView.getContext(), group.getSpecialty_url()+"",holder.imageView);
        }
        return convertView;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(groupPosition),new Integer(childPosition),new Boolean(isLastChild),convertView,parent}, this, changeQuickRedirect, false, 4575)){
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition),new Integer(childPosition),new Boolean(isLastChild),convertView,parent}, this, changeQuickRedirect, false, 4575);
        }
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_case_category_child, parent, false);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
            holder.leftView = (TextView) convertView.findViewById(R.id.tv_left);
            holder.rightView = (TextView) convertView.findViewById(R.id.tv_right);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        List<CaseDiseaseModel> list = diseases.get(groupPosition);
        // A null or empty disease list returns the row as inflated or recycled, without touching
        // its cells.
        if (list == null || list.size() == 0) return convertView;
        // Row r starts at list index 2r. For example, row 1 of a 3-disease list uses index 2 on
        // the left and finds no index 3 for the right.
        int position = childPosition * 2;
        // A missing left cell is made INVISIBLE so it still holds its space. Its model tag is also
        // cleared so the recycled view carries no disease from an earlier bind.
        if (position >= list.size()) {
            holder.leftView.setText("");
            holder.leftView.setVisibility(View.INVISIBLE);
            holder.leftView.setTag(R.id.model, null);
        } else {
            CaseDiseaseModel leftModel = list.get(position);
            // The first cell of each group (index 0) shows the fixed label 专科介绍 instead of that
            // disease's name. Its tag still holds the disease model.
            if(position==0){
                holder.leftView.setText("专科介绍");
            }else {
                holder.leftView.setText(leftModel.getName());
            }
            holder.leftView.setVisibility(View.VISIBLE);
            holder.leftView.setTag(R.id.model, leftModel);
        }
        // The right cell uses index 2r+1. When the list size is odd, the last row's right cell is
        // blanked the same way as a missing left cell.
        if (position + 1 >= list.size()) {
            holder.rightView.setText("");
            holder.rightView.setVisibility(View.INVISIBLE);
            holder.rightView.setTag(R.id.model, null);
        } else {
            CaseDiseaseModel rightModel = list.get(position + 1);
            holder.rightView.setText(rightModel.getName());
            holder.rightView.setVisibility(View.VISIBLE);
            holder.rightView.setTag(R.id.model, rightModel);
        }
        // Both listeners are rebuilt on every bind. The left one also receives childPosition,
        // while the right one receives only this adapter.
        holder.leftView.setOnClickListener(new PositionClickListener(this,childPosition));
        holder.rightView.setOnClickListener(new ClickItemListener(this));
        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items, so taps reach the cells through the
        // listeners set in getChildView.
        return false;
    }
    public void setClickItemListener(IClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
    public void clearClickItemListener() {
        clickItemListener = null;
    }
    static class GroupViewHolder {
        TextView titleView;
        ImageView arrowView;
        ImageView imageView;
    }
    static class ChildViewHolder {
        LinearLayout layout;
        TextView leftView;
        TextView rightView;
    }
}
