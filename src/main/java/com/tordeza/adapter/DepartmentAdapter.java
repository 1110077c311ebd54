/*
 * Shows each CaseSpecialtyModel as a button whose background and text colour reflect its chosen
 * flag, and forwards taps to an optional IClickItemListener. Views are reused through a holder
 * stored in the view tag. DepartmentClickListener reads the item listener on every tap, so setting
 * or clearing it also affects buttons that are already bound.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.model.entry.CaseSpecialtyModel;

public class DepartmentAdapter extends BaseAbstractAdapter<CaseSpecialtyModel> {

    IClickItemListener itemClickListener;
    private Context context;

    public DepartmentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DepartmentViewHolder holder = null;

        // Only a fresh inflation creates a holder, and its constructor stores itself as the view's
        // tag, so the getTag below works for new and recycled views alike.
        if (view == null){
            view = mInflater.inflate(R.layout.item_department, viewGroup, false);
            holder = new DepartmentViewHolder(view);
        }



        holder = (DepartmentViewHolder) view.getTag();
        CaseSpecialtyModel model = list.get(position);
        holder.chooseButton.setText(model.getName());

        // A flag of 0 means not chosen and gives a white rounded background with gray text; any
        // other value gives the blue solid shape with white text.
        if (model.getIsChoose() == 0) {
            holder.chooseButton.setBackgroundResource(R.drawable.round_corner_white_circular);
            holder.chooseButton.setTextColor(ContextCompat.getColor(context, R.color.gray4));
        } else {
            holder.chooseButton.setBackgroundResource(R.drawable.circle_corner_blue_solid_shape);
            holder.chooseButton.setTextColor(Color.WHITE);
        }

        // A fresh listener per bind keeps the reported position in step with a recycled view.
        holder.chooseButton.setOnClickListener(new DepartmentClickListener(this, position));
        return view;
    }

    public void setItemClickListener(IClickItemListener listener) {
        itemClickListener = listener;
    }

    /**
     * DepartmentClickListener checks for null, so taps after this call do nothing.
     */
    public void clearItemClickListener() {
        itemClickListener = null;
    }

    /**
     * The constructor registers the holder as the view's tag, which getView relies on.
     */
    static class DepartmentViewHolder {

        Button chooseButton;

        public DepartmentViewHolder(View view) {
            chooseButton = (Button) view.findViewById(R.id.btn_choose);
            view.setTag(this);
        }
    }
}
