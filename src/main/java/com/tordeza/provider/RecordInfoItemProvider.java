/*
 * Shows one study record row with a time of day, a title and a top line in a multitype
 * RecyclerView list. The bound item is StudyRecordModel.RecordInfo itself, so that model class is
 * the list item type. onBindViewHolder casts to it and calls bindRecordInfo. inflateHolder and
 * bindRecordInfo first let patchRedirect take over through PatchProxy when it is set.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.StudyRecordModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class RecordInfoItemProvider extends ItemViewProvider {
    /**
     * While null, the guarded methods always run their own bodies.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        // Requires the list to register this provider for StudyRecordModel.RecordInfo; a different
        // item class throws ClassCastException.
        bindRecordInfo((RecordInfoViewHolder) viewHolder, (StudyRecordModel.RecordInfo) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    static class RecordInfoViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView titleText;
        View topLine;

        public RecordInfoViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.top);
            timeText = (TextView) itemView.findViewById(R.id.study_record_item_info_time);
            titleText = (TextView) itemView.findViewById(R.id.study_record_item_info_txt);

        }
    }

    protected RecordInfoViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5761)) {
            return (RecordInfoViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5761);
        }
        // RecyclerView attaches the view, so attachToRoot is false.
        return new RecordInfoViewHolder(inflater.inflate(R.layout.item_studyrecord_item_info, parent, false));
    }

    protected void bindRecordInfo(RecordInfoViewHolder holder, StudyRecordModel.RecordInfo item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5762)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5762);
        } else {
            // create_time is scaled by 1000 and formatted with HH:mm, so only hours and minutes
            // show.
            holder.timeText.setText(CommUtils.formatTime2(item.create_time * 1000L, "HH:mm"));
            holder.titleText.setText(item.study_title);
            // Both branches are needed because holders are recycled. GONE removes the line's
            // space, unlike the INVISIBLE used for the day row's line.
            if (item.isFirst) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }
        }
    }
}
