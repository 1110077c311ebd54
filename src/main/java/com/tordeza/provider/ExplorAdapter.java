/*
 * Builds a greeting row for the study plan list: binding writes the user's name followed by 同学 and
 * a greeting derived from StudyPlanActivity.todayTime. formatGreeting picks the greeting from the
 * hour of that timestamp, and ExplorViewHolder wires three entries to listeners that open the
 * case, discussion and study record screens. ExplorItem carries no data, so everything shown comes
 * from app-wide state.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.StudyPlanActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.util.Calendar;

public class ExplorAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;

    protected ExplorViewHolder createExplorViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5728)) {
            return (ExplorViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5728);
        }
        return new ExplorViewHolder(inflater.inflate(R.layout.item_studyplan_explor, parent, false));
    }

    protected void bindExplorViewHolder(ExplorViewHolder holder, ExplorItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5729)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5729);
            return;
        }
        holder.explorNameView.setText(MyApplication.getInstance().getUserName() + "同学");
        // The time comes from the static StudyPlanActivity.todayTime rather than from the device
        // clock at bind time.
        holder.explorTimeView.setText(formatGreeting(StudyPlanActivity.todayTime));
    }

    /**
     * Hour bands are [4,8), [8,12), [12,14), [14,18), [18,23] and [0,4); HOUR_OF_DAY is always 0
     * to 23, so one branch always matches and the empty default is never returned. E.g. a
     * timestamp at 13:30 gives hour 13, the third band, and the text 中午好,今天是 followed by
     * CommUtils.formatTime2 with pattern MM月dd日. Hours 0 to 3 get a fixed sentence with no date.
     */
    public static String formatGreeting(long timeStamp){
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Long(timeStamp)}, null, patchRedirect, true, 5730)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(timeStamp)}, null, patchRedirect, true, 5730);
        }
        String greetingStr = "";
        // Calendar.getInstance uses the device's default time zone, so the same timestamp can fall
        // into a different band on a device set to another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        int hour = calendar.get(Calendar.HOUR_OF_DAY); //24小时制
        if(hour >= 4 && hour < 8){
            greetingStr = String.format("%s,今天是%s", "早上好", CommUtils.formatTime2(timeStamp,"MM月dd日"));
        }else if(hour >= 8 && hour < 12){
            greetingStr = String.format("%s,今天是%s", "上午好", CommUtils.formatTime2(timeStamp,"MM月dd日"));
        }else if(hour >= 12 && hour < 14){
            greetingStr = String.format("%s,今天是%s", "中午好", CommUtils.formatTime2(timeStamp,"MM月dd日"));
        }else if(hour >= 14 && hour < 18){
            greetingStr = String.format("%s,今天是%s", "下午好", CommUtils.formatTime2(timeStamp,"MM月dd日"));
        }else if(hour >= 18 && hour <= 23){
            greetingStr = String.format("%s,今天是%s", "晚上好", CommUtils.formatTime2(timeStamp,"MM月dd日"));
        }else if(hour >= 0 && hour < 4){
            greetingStr = "夜深了,晚安";
        }
        return greetingStr;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createExplorViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder explorViewHolder, Item explorItem) {
        bindExplorViewHolder((ExplorViewHolder) explorViewHolder, (ExplorItem) explorItem);
    }

    /**
     * Empty marker type that only selects this provider in the multitype list.
     */
    public static class ExplorItem implements  Item{

    }

    static class ExplorViewHolder extends RecyclerView.ViewHolder{
        private TextView explorNameView;
        private TextView explorTimeView;
        private View caseView;
        private View dissView;
        private View recordView;

        public ExplorViewHolder(View view){
            super(view);
            explorNameView = (TextView) view.findViewById(R.id.tv_explor_name);
            explorTimeView = (TextView) view.findViewById(R.id.tv_explor_time);
            caseView = view.findViewById(R.id.case_tv);
            dissView = view.findViewById(R.id.diss_tv);
            recordView = view.findViewById(R.id.record_tv);
            // The click listeners are set once here rather than in bind, because their targets do
            // not depend on any item.
            caseView.setOnClickListener(new MyCaseClickListener(this));
            dissView.setOnClickListener(new MyDiscussionClickListener(this));
            recordView.setOnClickListener(new StudyRecordClickListener(this));
        }
    }
}
