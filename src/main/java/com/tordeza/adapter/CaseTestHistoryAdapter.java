/*
 * Binds self-test history rows for a list view. Each row shows the case name, grade icons, score,
 * time used, cost against a reference cost, and creation date, all formatted through string
 * resources. Views are reused through a holder kept as the row's tag. The bound model is stored
 * under a separate key so click code can read it back.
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
import com.tordeza.model.response.SelfCaseTestHistoryResModel;
import com.tordeza.tools.AppHelper;

/**
 * 自测历史
 */
public class CaseTestHistoryAdapter extends BaseAbstractAdapter<SelfCaseTestHistoryResModel.DataBean.ListBean> {

    public CaseTestHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_self_case_test_history, parent, false);
            // The holder's constructor tags the view with itself, so getTag below finds it on
            // fresh and recycled rows alike.
            new CaseTestHistoryHolder(convertView);
        }

        CaseTestHistoryHolder holder = (CaseTestHistoryHolder) convertView.getTag();

        SelfCaseTestHistoryResModel.DataBean.ListBean model = list.get(position);
        //设置数据
        AppHelper.setGradeImages(model.getUser_grade(), holder.scoreIcon, holder
                .scoreAdditionIcon, holder.levelBackground, null, false);
        holder.caseName.setText(model.getDisplay_name());
        holder.scoreText.setText(context.getString(R.string.case_get_score, model.getFinal_score()));
        // The progress time is multiplied by 1000 before formatting, so a value of 90 reaches
        // formatCureTime as 90000.
        holder.timeText.setText(context.getString(R.string.case_use_time, CommUtils.formatCureTime(model
                .getProgress_time() * 1000)));
        // Both prices are cast to int, which drops any fractional part, so 12.9 appears as 12.
        holder.useText.setText(context.getString(R.string.case_cost_reference,
                (int) model.getPrice(), (int) model.getReference_price()));
        holder.dateText.setText(context.getString(R.string.case_create_time, model
                .getCreate_time()));
        // Keyed by R.id.model so it does not replace the holder kept in the plain tag.
        convertView.setTag(R.id.model, model);
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    static class CaseTestHistoryHolder {
        View itemView;
        TextView caseName;
        TextView scoreText;
        TextView timeText;
        TextView useText;
        TextView dateText;
        ImageView levelBackground;
        ImageView scoreIcon;
        ImageView scoreAdditionIcon;

        public CaseTestHistoryHolder(View view) {
            itemView = view;
            caseName = (TextView) view.findViewById(R.id.tv_case_name);
            scoreText = (TextView) view.findViewById(R.id.tv_case_score);
            useText = (TextView) view.findViewById(R.id.tv_case_use);
            dateText = (TextView) view.findViewById(R.id.tv_case_date);
            timeText = (TextView) view.findViewById(R.id.tv_case_time);
            levelBackground = (ImageView) view.findViewById(R.id.iv_level_circle_bg);
            scoreIcon = (ImageView) view.findViewById(R.id.iv_score);
            scoreAdditionIcon = (ImageView) view.findViewById(R.id.iv_score_addition);
            view.setTag(this);
        }
    }

}
