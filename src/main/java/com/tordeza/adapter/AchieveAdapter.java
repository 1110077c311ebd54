/*
 * Builds one list row per achievement-title entry, showing a title line and either a level icon or
 * a locked icon. Rows are recycled: a new row gets an AchieveViewHolder that stores itself as the
 * row's tag. Every call then reads the holder back from that tag and fills it from the model at
 * the given position.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.SelfTestAchieveResModel;
import com.tordeza.tools.AppHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AchieveAdapter extends BaseAbstractAdapter<SelfTestAchieveResModel.DataBean.HistoryTitleListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AchieveAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       // When changeQuickRedirect is set and PatchProxy.isSupport accepts this call,
       // PatchProxy.accessDispatch builds the row instead and the body below is skipped.
       if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4744)){
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4744);
        }
        AchieveViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_achieve, parent, false);
            // The new holder is not assigned because its constructor already stores it as the
            // view's tag, which the next line reads back.
            new AchieveViewHolder(convertView);
        }
        holder = (AchieveViewHolder) convertView.getTag();
        SelfTestAchieveResModel.DataBean.HistoryTitleListBean model = list.get(position);

        int need_grade_cnt = model.getNeed_grade_cnt();
        int if_get = model.getIf_get();
        // A zero count selects the plain default title. Otherwise the count and the grade name,
        // passed through CommUtils.getCaseScore, fill the format string.
        if (need_grade_cnt == 0) {
            holder.titleView.setText(R.string.default_title);
        } else {
            holder.titleView.setText(context.getString(R.string.get_next_title_need_list, need_grade_cnt, CommUtils.getCaseScore(model.getNeed_grade_name())));
        }
        // When if_get is 1, the level image is chosen by list_title_id. When it is 0, the locked
        // image is shown.
        if (1 == if_get) {
            AppHelper.setLevelImage(model.getList_title_id(), holder.iconView);
        } else if (0 == if_get) {
            holder.iconView.setImageResource(R.mipmap.img_self_test_level_locked);
        }

        return convertView;
    }


    static class AchieveViewHolder {
        View itemView;
        ImageView iconView;
        TextView titleView;

        // registers itself as the tag of the given item view
        public AchieveViewHolder(View itemView) {
            this.itemView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.iv_achieve);
            titleView = (TextView) itemView.findViewById(R.id.tv_achieve);
            itemView.setTag(this);
        }
    }
}
