/*
 * Builds one row per case, showing the specialty, case name and scene text, a certification badge
 * for some case types, a study-state icon and the last learning time. A new row is inflated and
 * its views are looked up once into a CaseViewHolder stored as the row's tag. Recycled rows reuse
 * that holder. Each row's model is also attached to the row view under the key
 * R.layout.item_my_case.
 */
package com.tordeza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.support.imageloader.ImageOption;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCaseAdapter extends BaseAbstractAdapter<CaseInfoFromCaseClip> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private ImageLoaderUtil imageLoader;
    
    public MyCaseAdapter(Context context) {
        super(context);
        imageLoader = ImageLoaderUtil.getInstance();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // When changeQuickRedirect is set and PatchProxy.isSupport accepts this call,
       // PatchProxy.accessDispatch returns the row and the body below is skipped.
       if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4746)){
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),convertView,parent}, this, changeQuickRedirect, false, 4746);
        }
        CaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_my_case, parent, false);
            viewHolder = new CaseViewHolder();
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            viewHolder.certificationView = (ImageView) convertView.findViewById(R.id.iv_certification);
            viewHolder.subjectView = (TextView) convertView.findViewById(R.id.tv_subject);
            viewHolder.symptomIntroView = (TextView) convertView.findViewById(R.id.tv_symptom_intro);
            viewHolder.symptomDetailView = (TextView) convertView.findViewById(R.id.tv_symptom_detail);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.learnTimeView = (TextView) convertView.findViewById(R.id.tv_learn_time);
            viewHolder.studyStatusView = (ImageView) convertView.findViewById(R.id.iv_study_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CaseViewHolder) convertView.getTag();
        }
        
        CaseInfoFromCaseClip item = getItem(position);
        String specialty = item.getSpecialty_classify_name();
        // only the first of several "、"-separated specialties is shown
        if (!TextUtils.isEmpty(specialty) && specialty.contains("、")) {
            // For example, a value "A、B" is shown as "A", and a value with no separator is shown
            // unchanged.
            specialty = specialty.substring(0, specialty.indexOf("、"));
        }
        int caseType = item.getCase_type();
        // Case types 10 and 11 show the certification badge, and every other type hides it with
        // GONE.
        if (caseType == 10 || caseType == 11) {
            viewHolder.certificationView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.certificationView.setVisibility(View.GONE);
        }
        viewHolder.subjectView.setText(specialty);
        viewHolder.symptomIntroView.setText(item.getDisplay_name());
        viewHolder.symptomDetailView.setText(item.getScene_disc());
        // A learn_state of 0 clears the icon with resource 0, 1 shows the in-progress icon and 2
        // shows the finished icon.
        if (0 == item.getLearn_state()) {
            viewHolder.studyStatusView.setImageResource(0);
        } else if (1 == item.getLearn_state()) {
            viewHolder.studyStatusView.setImageResource(R.mipmap.ic_new_my_case_study_ing);
        } else if (2 == item.getLearn_state()) {
            viewHolder.studyStatusView.setImageResource(R.mipmap.ic_new_my_case_study_end);
        }
        
        // A zero last-learn time shows 無 as the fixed text 无. Otherwise the seconds become
        // milliseconds in long arithmetic, so 1,600,000,000 s becomes 1,600,000,000,000 ms, and
        // the result is formatted for GMT+8.
        if (0 == item.getLast_learn_time()) {
            viewHolder.learnTimeView.setText("无");
        } else {
            viewHolder.learnTimeView.setText(CommUtils.formatTime(item.getLast_learn_time() * 1000L, "GMT+8"));
        }
        // Appending "" turns a null icon URL into the text "null". The divider colour is the
        // placeholder while the image loads and when loading fails.
        imageLoader.loadImage(viewHolder.avatarView.getContext(), item.getCase_icon() + "", viewHolder.avatarView, new ImageOption.Builder().loadingImage(R.color.divider_line).errorImage(R.color.divider_line).build());
        // The keyed tag keeps the model apart from the holder stored as the plain tag. The key is
        // a layout resource id, which setTag accepts because it is an application resource id.
        convertView.setTag(R.layout.item_my_case, item);
        return convertView;
    }
    
    
    static class CaseViewHolder {
        ImageView avatarView;
        ImageView certificationView;
        TextView subjectView;
        TextView learnTimeView;
        TextView symptomIntroView;
        TextView symptomDetailView;
        TextView statusView;
        ImageView studyStatusView;
    }
}
