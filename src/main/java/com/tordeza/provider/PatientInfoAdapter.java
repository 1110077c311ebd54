/*
 * Renders the patient-info row of a case report and makes its text view open the patient details.
 * Binding stores the item's CaseReportPatientInfoModel on patientInfoText under the
 * R.id.tv_patient_info key and attaches a PatientInfoClickListener that reads the model from that
 * same key. The displayed text comes from the layout, not from the model.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.CaseReportPatientInfoModel;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class PatientInfoAdapter extends ItemViewProvider {
    // Library callback that creates the view holder
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                        ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    // Library callback that binds an item to its view holder
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder,
                     Item item) {
        bindPatientInfo((PatientInfoViewHolder) holder, (PatientInfoItem) item);
    }

    protected PatientInfoViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PatientInfoViewHolder(inflater.inflate(R.layout.item_case_report_case_title, parent, false));
    }

    protected void bindPatientInfo(PatientInfoViewHolder viewHolder, PatientInfoItem item) {
        // The tag key is the view id and must match the key PatientInfoClickListener reads;
        // changing one requires changing the other.
        viewHolder.patientInfoText.setTag(R.id.tv_patient_info, item.patientInfo);
        // Only the text view is made clickable, not the whole row, and a new listener is attached
        // on each bind.
        viewHolder.patientInfoText.setOnClickListener(new PatientInfoClickListener(this));
        return;
    }

    static class PatientInfoViewHolder extends RecyclerView.ViewHolder {

        TextView patientInfoText;

        public PatientInfoViewHolder(View itemView) {
            super(itemView);
            patientInfoText = (TextView) itemView.findViewById(R.id.tv_patient_info);
        }
    }

    /**
     * Wraps the patient model, which the bind stores on the view whether or not it is null.
     */
    public static class PatientInfoItem implements Item {
        CaseReportPatientInfoModel patientInfo;
        public PatientInfoItem(CaseReportPatientInfoModel patientInfo) {
            this.patientInfo = patientInfo;
        }
    }

}
