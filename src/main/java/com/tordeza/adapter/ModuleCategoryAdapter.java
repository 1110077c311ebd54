/*
 * Feeds an expandable list where each group header shows a parent model's part name and each child
 * row packs two child models side by side. The caller supplies the group list and a parallel list
 * of child lists through the two setters, so index g in both must describe the same group.
 * getChildrenCount, getChild and getChildView share the pairing rule that row r holds children 2r
 * and 2r+1. Taps on either cell go through CategoryLeftClickListener or CategoryRightClickListener
 * to the listener given to setClickListener. The model shown in the tapped cell is left on the
 * view's R.id.model tag for that listener to read.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.model.entry.DiscussionModuleChildModel;
import com.tordeza.model.entry.DiscussionModuleParentModel;

import java.util.ArrayList;

/**
 * 模块分类
 */

public class ModuleCategoryAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<DiscussionModuleParentModel> groupModels;
    private ArrayList<ArrayList<DiscussionModuleChildModel>> childModels;

    /**
     * Package-visible so the left and right click listeners can read it at tap time; while it is
     * null, taps on cells are ignored.
     */
    IClickItemListener clickListener;

    public ModuleCategoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setGroupModels(ArrayList<DiscussionModuleParentModel> groupModels) {
        this.groupModels = groupModels;
    }

    /**
     * Index g of this list must hold the children of group g; a null entry gives that group no
     * rows.
     */
    public void setChildModels(ArrayList<ArrayList<DiscussionModuleChildModel>> childModels) {
        this.childModels = childModels;
    }

    @Override
    public int getGroupCount() {
        int i = 0;
        if (groupModels != null) {
            i = groupModels.size();
        }
        return i;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        int i = 0;
        // Half the child count is rounded up so that an odd last child still gets its own row: 5
        // children give (5+1)/2 = 3 rows, and the last row has only a left cell.
        if (childModels != null && childModels.size() != 0) {
            ArrayList<DiscussionModuleChildModel> models = childModels.get(groupPosition);
            if (childModels.get(groupPosition) != null) {
                //取个模块数的一半
                i = (models.size() + 1) / 2;
            }
        }
        return i;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        Object obj = null;
        if (groupModels != null && groupModels.size() != 0) {
            obj = groupModels.get(groupPosition);
        }
        return obj;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        Object obj = null;
        if (childModels != null && childModels.size() != 0) {
            ArrayList models = childModels.get(groupPosition);
            if (models != null && models.size() != 0) {
                // Returns only the left-hand model of row childPosition, at index childPosition*2;
                // the right-hand model is reached through the right cell's view tag instead.
                obj = models.get(childPosition * 2);
            }
        }
        return obj;
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain group and child positions, which shift whenever the lists change, so they
        // are reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, final ViewGroup parent) {
        ModuleCategoryGroupHolder holder;
        // A recycled view gives back the holder its constructor stored as the view's tag; a fresh
        // view is inflated and a new holder tags it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_module_category_group, parent, false);
            holder = new ModuleCategoryGroupHolder(convertView);
        } else {
            holder = (ModuleCategoryGroupHolder) convertView.getTag();
        }

        DiscussionModuleParentModel group = groupModels.get(groupPosition);
        holder.titleText.setText(group.getPart_name());
        // The arrow points up while the group is open and down while it is closed.
        if (isExpanded) {
            holder.arrowImage.setImageResource(R.mipmap.ic_arrow_up_gray);
        } else {
            holder.arrowImage.setImageResource(R.mipmap.ic_arrow_down_gray);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                             View convertView, final ViewGroup parent) {
        ModuleCategoryChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_module_category_child, parent, false);
            holder = new ModuleCategoryChildHolder(convertView);
        } else {
            holder = (ModuleCategoryChildHolder) convertView.getTag();
        }

        ArrayList<DiscussionModuleChildModel> models = childModels.get(groupPosition);
        // With a null or empty child list the view is returned unchanged, without filling either
        // cell.
        if (models == null || models.size() == 0) {
            return convertView;
        }

        // Row r maps to children 2r (left) and 2r+1 (right); with 3 children, row 1 starts at
        // index 2, so only its left cell is filled.
        int startIndex = childPosition * 2;

        // A missing slot is made INVISIBLE, so it still holds its space in the row, and its model
        // tag is cleared so a recycled view cannot hand an old model to the click listener.
        if (startIndex >= models.size()) {
            holder.leftText.setText("");
            holder.leftText.setVisibility(View.INVISIBLE);
            holder.leftText.setTag(R.id.model, null);
        } else {
            holder.leftText.setVisibility(View.VISIBLE);
            DiscussionModuleChildModel model = models.get(startIndex);
            holder.leftText.setText(model.getPlate_name());
            holder.leftText.setTag(R.id.model, model);
        }

        if (startIndex + 1 >= models.size()) {
            holder.rightText.setText("");
            holder.rightText.setVisibility(View.INVISIBLE);
            holder.rightText.setTag(R.id.model, null);
        } else {
            holder.rightText.setVisibility(View.VISIBLE);
            DiscussionModuleChildModel model = models.get(startIndex + 1);
            holder.rightText.setText(model.getPlate_name());
            holder.rightText.setTag(R.id.model, model);
        }

        // New listeners are attached on every bind; they carry no position, so the handler knows
        // the cell only by the 0/1 index and the model tag on the clicked view.
        holder.leftText.setOnClickListener(new CategoryLeftClickListener(this));
        holder.rightText.setOnClickListener(new CategoryRightClickListener(this));

        return convertView;
    }

    public void setClickListener(final IClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public void clearClickListener() {
        this.clickListener = null;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Child rows are not selectable as list items; taps are handled by the per-cell listeners
        // instead.
        return false;
    }

    /**
     * Caches the group row's title and arrow views and stores itself as the row's tag, so recycled
     * rows skip the findViewById lookups.
     */
    private static class ModuleCategoryGroupHolder {
        View itemView;
        TextView titleText;
        ImageView arrowImage;

        ModuleCategoryGroupHolder(View itemView) {
            this.itemView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
            itemView.setTag(this);
        }
    }

    /**
     * Caches the two cell views of a child row and stores itself as the row's tag for reuse on
     * recycled rows.
     */
    private static class ModuleCategoryChildHolder {
        View itemView;
        TextView leftText;
        TextView rightText;

        ModuleCategoryChildHolder(View itemView) {
            this.itemView = itemView;
            leftText = (TextView) itemView.findViewById(R.id.tv_left);
            rightText = (TextView) itemView.findViewById(R.id.tv_right);
            itemView.setTag(this);
        }
    }
}
