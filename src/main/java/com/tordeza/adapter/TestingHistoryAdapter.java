/*
 * A list adapter that renders test history records into item_history_record rows and opens a
 * result screen from each row's detail button. getView follows the view holder pattern. A new row
 * gets its child views cached in a TestingHistoryHolder stored as the row's tag, and a recycled
 * row reads that holder back. The record is put on the button's tag, so DetailClickListener can
 * start SelfExaminationResultActivity with it at click time, passing need_submit as false.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.SelfExaminationResultActivity;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.model.entry.TestingHisRecordItem;
import com.tordeza.model.entry.mpb.MqbExam;

public class TestingHistoryAdapter extends BaseAbstractAdapter<TestingHisRecordItem> {
    public TestingHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestingHistoryHolder holder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_history_record,parent,false);
            holder = new TestingHistoryHolder();
            holder.scoreView = convertView.findViewById(R.id.tv_testing_score);
            holder.schoolView = convertView.findViewById(R.id.tv_local_org);
            holder.localRankView = convertView.findViewById(R.id.tv_local_ranking);
            holder.allView = convertView.findViewById(R.id.tv_all);
            holder.nationalRankView = convertView.findViewById(R.id.tv_all_ranking);
            holder.usedTimeView = convertView.findViewById(R.id.tv_used_time);
            holder.dateView = convertView.findViewById(R.id.tv_test_date);
            holder.detailButton = convertView.findViewById(R.id.btn_check_detail);
            convertView.setTag(holder);
        } else {
            holder = (TestingHistoryHolder) convertView.getTag();
        }
        TestingHisRecordItem item = getItem(position);
        float score = item.getScore();
        // When the record's total equals MqbExam.TOTAL_MINI, the score is multiplied by 4 before
        // display; for example, 20 becomes 80.
        if(item.getTotal()== MqbExam.TOTAL_MINI  ){
            score  = score*(float)4.0;
        }
        // The unit character is appended, and formatTextSize gets the range from length-1 to
        // length, which covers only that last character. For example, if formatScore gives "80",
        // the text is "80分" and the range is 2 to 3.
        String scoreStr = CommUtils.formatScore(score)+"分";
        holder.scoreView.setText(CommUtils.formatTextSize(scoreStr,11,scoreStr.length()-1,scoreStr.length()));
        holder.schoolView.setText(item.getSchoolName());
        holder.localRankView.setText(item.getSchoolRank() + "名");
        holder.nationalRankView.setText(item.getNationalRank() + "名");
        holder.usedTimeView.setText("用时 " + CommUtils.formatTimeChinese(item.getConsumeTime()));
        // The finish time is multiplied by 1000 before formatting. The L suffix keeps the
        // multiplication in long arithmetic.
        holder.dateView.setText(CommUtils.formatTime2(item.getFinishTime() * 1000L,"yyyy-MM-dd"));
        LogUtils.e("123",score+"-----------------"+item.getPrevScore()+"-----------"+item.getSchoolName());
        // The button carries its own record, because the listener set below holds no reference to
        // the item.
        holder.detailButton.setTag(R.id.model, item);
        holder.detailButton.setOnClickListener(new DetailClickListener());
        return convertView;
    }

     static class TestingHistoryHolder {
        TextView scoreView;
        TextView schoolView;
        TextView localRankView;
        TextView allView;
        TextView nationalRankView;
        TextView usedTimeView;
        TextView dateView;
        Button detailButton;
    }

    /**
     * A non-static inner class, so it can use the adapter's context to start the activity.
     */
    private class DetailClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TestingHisRecordItem item = (TestingHisRecordItem) v.getTag(R.id.model);
           Intent intent = new Intent(context, SelfExaminationResultActivity.class);
            intent.putExtra("item", item);
            intent.putExtra("need_submit",false);
            context.startActivity(intent);
        }
    }
}
