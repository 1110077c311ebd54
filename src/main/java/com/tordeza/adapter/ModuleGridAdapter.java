/*
 * Binds a grid of followed-plate entries, one text cell each, from the list kept by
 * BaseAbstractAdapter. The entry whose plate id equals the module_manage_state string resource
 * acts as a manage or save button, with its label and colours following editMode. Every other cell
 * is styled by the highlighted flag. Taps go through GridItemClickListener2 to the
 * ItemClickListener set from outside, with the cell's position, and the entry is also stored on
 * the view's R.id.model tag. Both flags are read only while binding, so cells bound earlier keep
 * their old look until rebound.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.model.response.DiscussionZoneModuleChooseModelRes;

public class ModuleGridAdapter extends BaseAbstractAdapter<DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean> {

    //是否高亮
    private boolean highlighted;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Switches only the special entry between its manage and save look; other cells ignore it.
     */
    private boolean editMode;

    public interface ItemClickListener {//在适配器外部获取被点击的按钮
        /**
         * @param position 被点击的第几个按钮
         */
        void onItemClick(View view, int position);
    }

    /**
     * Package-visible so GridItemClickListener2 can reach it; while it is null, taps are dropped.
     */
    ItemClickListener itemClickListener;

    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public ModuleGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ModuleGridItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_grid_module_manage_my, parent, false);
            holder = new ModuleGridItemHolder(convertView);
        } else {
            holder = (ModuleGridItemHolder) convertView.getTag();
        }

        DiscussionZoneModuleChooseModelRes.DataBean.MyFocusListBean model = list.get(position);

        holder.nameText.setText(model.getPlate_name());
        holder.nameText.setTag(R.id.model, model);

        // For the special entry the chosen label is also written back into the model, so after
        // this bind its plate name holds the manage or save text.
        if (model.getPlate_id().equals(context.getString(R.string.module_manage_state))) {
            if (!editMode) {
                holder.nameText.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_white);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.blue));
                holder.nameText.setText(R.string.manage_attention);
                model.setPlate_name(context.getResources().getString(R.string.manage_attention));
            } else {
                holder.nameText.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_blue);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
                holder.nameText.setText(R.string.save_attention);
                model.setPlate_name(context.getResources().getString(R.string.save_attention));
            }
        } else {
            // The highlighted flag applies to every ordinary cell at once, switching all of them
            // between the blue and the gray style.
            if (highlighted) {
                holder.nameText.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_white);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                holder.nameText.setBackgroundResource(R.drawable.bg_light_gray_rectangle_solid_white);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.gray4));
            }
        }

        // A new listener per bind captures the current position, so a recycled cell reports the
        // position it now shows.
        holder.nameText.setOnClickListener(new GridItemClickListener2(this, position));

        return convertView;
    }

    /**
     * 设置子View的点击事件
     */
    public void setItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clearItemClickListener() {
        this.itemClickListener = null;
    }

    /**
     * Caches the cell's text view and stores itself as the view's tag so recycled cells skip the
     * lookup.
     */
    private static class ModuleGridItemHolder {
        View itemView;
        TextView nameText;

        public ModuleGridItemHolder(View itemView) {
            this.itemView = itemView;
            nameText = (TextView) itemView.findViewById(R.id.tv_name);

            itemView.setTag(this);
        }
    }
}
