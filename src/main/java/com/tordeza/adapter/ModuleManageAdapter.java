/*
 * Feeds an expandable list of parent groups whose child rows each pack three child models into
 * left, middle and right cells. The group list and a parallel list of child lists come through two
 * setters and must line up by index. getChildrenCount, getChild and getChildView share the rule
 * that row r holds children 3r, 3r+1 and 3r+2. selectMode colours every cell blue when true and
 * gray otherwise. Taps go through the three Manage click listeners to the IClickItemListener with
 * cell index 0, 1 or 2, while the cell's model sits on its R.id.model tag.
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
 * 模块管理
 */

public class ModuleManageAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<DiscussionModuleParentModel> groupModels;
    private ArrayList<ArrayList<DiscussionModuleChildModel>> childModels;

    public boolean getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Read only while child rows are bound, so a change shows up only on rows bound afterwards.
     */
    private boolean selectMode;

    /**
     * Package-visible so the three Manage click listeners can read it when a cell is tapped; while
     * it is null, taps are ignored.
     */
    IClickItemListener clickListener;

    public ModuleManageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setGroupModels(ArrayList<DiscussionModuleParentModel> models) {
        this.groupModels = models;
    }

    /**
     * Index g must hold the children of group g in the list given to setGroupModels; a null entry
     * gives that group no rows.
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
        // A third of the child count is rounded up: 7 children give (7+2)/3 = 3 rows, and the last
        // row holds only index 6 in its left cell.
        if (childModels != null && childModels.size() != 0) {
            ArrayList<DiscussionModuleChildModel> models = childModels.get(groupPosition);
            if (childModels.get(groupPosition) != null) {
                //取模块数的1/3
                i = (models.size() + 2) / 3;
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
                // Returns only the left model of the row, at index childPosition*3; the middle and
                // right models are reached through their cells' view tags.
                obj = models.get(childPosition * 3);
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
        // Ids are plain positions that shift when the lists change, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, final ViewGroup parent) {
        ModuleManageGroupHolder holder;
        // A recycled view gives back the holder its constructor stored as the tag; a fresh view is
        // inflated and tagged with a new holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_module_manage_group, parent, false);
            holder = new ModuleManageGroupHolder(convertView);
        } else {
            holder = (ModuleManageGroupHolder) convertView.getTag();
        }

        DiscussionModuleParentModel group = groupModels.get(groupPosition);
        holder.titleText.setText(group.getPart_name());
        // The arrow points up for an open group and down for a closed one.
        if (isExpanded) {
            holder.arrowImage.setImageResource(R.mipmap.ic_arrow_up_gray);
        } else {
            holder.arrowImage.setImageResource(R.mipmap.ic_arrow_down_gray);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, final ViewGroup parent) {
        ModuleManageChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_module_manage_child, parent, false);
            holder = new ModuleManageChildHolder(convertView);
        } else {
            holder = (ModuleManageChildHolder) convertView.getTag();
        }

        ArrayList<DiscussionModuleChildModel> models = childModels.get(groupPosition);
        // With a null or empty child list the view is returned as it is, before any colour, text
        // or listener is set.
        if (models == null || models.size() == 0) {
            return convertView;
        }

        // All three cells are recoloured on every bind, so a recycled row picks up the current
        // mode instead of the scheme it was last bound with.
        if (selectMode) {
            holder.leftText.setTextColor(context.getResources().getColor(R.color.blue));
            holder.leftText.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_white);
            holder.middleText.setTextColor(context.getResources().getColor(R.color.blue));
            holder.middleText.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_white);
            holder.rightText.setTextColor(context.getResources().getColor(R.color.blue));
            holder.rightText.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_white);
        } else {
            holder.leftText.setTextColor(context.getResources().getColor(R.color.gray4));
            holder.leftText.setBackgroundResource(R.drawable.bg_light_gray_rectangle_solid_white);
            holder.middleText.setTextColor(context.getResources().getColor(R.color.gray4));
            holder.middleText.setBackgroundResource(R.drawable.bg_light_gray_rectangle_solid_white);
            holder.rightText.setTextColor(context.getResources().getColor(R.color.gray4));
            holder.rightText.setBackgroundResource(R.drawable.bg_light_gray_rectangle_solid_white);
        }

        // With 5 children, row 1 starts at index 3: the left cell gets index 3, the middle cell
        // index 4, and the right cell is hidden because 5 >= 5.
        int startIndex = childPosition * 3;

        // A missing slot is made INVISIBLE so the row keeps its three-column spacing, and its tag
        // is cleared so the listener cannot read a model from an earlier bind.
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
            holder.middleText.setText("");
            holder.middleText.setVisibility(View.INVISIBLE);
            holder.middleText.setTag(R.id.model, null);
        } else {
            holder.middleText.setVisibility(View.VISIBLE);
            DiscussionModuleChildModel model = models.get(startIndex + 1);
            holder.middleText.setText(model.getPlate_name());
            holder.middleText.setTag(R.id.model, model);
        }

        if (startIndex + 2 >= models.size()) {
            holder.rightText.setText("");
            holder.rightText.setVisibility(View.INVISIBLE);
            holder.rightText.setTag(R.id.model, null);
        } else {
            holder.rightText.setVisibility(View.VISIBLE);
            DiscussionModuleChildModel model = models.get(startIndex + 2);
            holder.rightText.setText(model.getPlate_name());
            holder.rightText.setTag(R.id.model, model);
        }

        // New listeners per bind carry no position, so the handler tells cells apart only by index
        // 0, 1 or 2 and by the model tag on the clicked view.
        holder.leftText.setOnClickListener(new ManageLeftClickListener(this));
        holder.middleText.setOnClickListener(new ManageMiddleClickListener(this));
        holder.rightText.setOnClickListener(new ManageRightClickListener(this));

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
        // Child rows are not selectable as list items; taps are handled by the per-cell listeners.
        return false;
    }

    /**
     * Caches the group row's title and arrow views and tags the row with itself for reuse.
     */
    private static class ModuleManageGroupHolder {
        View itemView;
        TextView titleText;
        ImageView arrowImage;

        ModuleManageGroupHolder(View itemView) {
            this.itemView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
            itemView.setTag(this);
        }
    }

    /**
     * Caches the three cell views of a child row and tags the row with itself so recycled rows
     * skip the lookups.
     */
    private static class ModuleManageChildHolder {
        View itemView;
        TextView leftText;
        TextView middleText;
        TextView rightText;

        ModuleManageChildHolder(View itemView) {
            this.itemView = itemView;
            leftText = (TextView) itemView.findViewById(R.id.tv_name_left);
            middleText = (TextView) itemView.findViewById(R.id.tv_name_between);
            rightText = (TextView) itemView.findViewById(R.id.tv_name_right);
            itemView.setTag(this);
        }
    }
}
