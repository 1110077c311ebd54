/*
 * Shows CollegeInfo entries as numbered rows with the school name, the user's rank text and an
 * application count, reusing recycled rows through a holder kept in the view's tag.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.model.entry.CollegeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CollegeAdapter extends BaseAbstractAdapter<CollegeInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollegeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4713)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4713);
        }
        CollegeViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_hot_college, parent, false);
            holder = new CollegeViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_college_name);
            holder.rankView = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.examCountView = (TextView) convertView.findViewById(R.id.tv_exam_count);
            convertView.setTag(holder);
        } else {
            holder = (CollegeViewHolder) convertView.getTag();
        }

        CollegeInfo model = getItem(position);
        // The model is stored under the R.layout.item_hot_college key, beside the holder kept in
        // the default tag.
        convertView.setTag(R.layout.item_hot_college, model);
        // position + 1 is evaluated before the string is joined, so position 0 gives "1." followed
        // by the name.
        holder.nameView.setText(position + 1 + "." + model.getName());
        holder.rankView.setText("我的排名:" + model.getSchoolRank() + "名");
        // Counts of 10000 or more are shown as the count divided by 10000 followed by 万. Smaller
        // counts print unchanged, so 9999 reads 9999次报考.
        holder.examCountView.setText((model.getFinishTimes() >= 10000 ? model.getFinishTimes() / 10000 + "万" : model.getFinishTimes()) + "次报考");

        return convertView;
    }

    static class CollegeViewHolder {
        TextView nameView;
        TextView rankView;
        TextView examCountView;
    }
}
