/*
 * Holds one patient flow record as plain fields with getters and setters, and implements
 * Parcelable so it can be written to and rebuilt from an Android Parcel. writeToParcel writes all
 * sixteen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must change together. createFromParcel, newArray and
 * writeToParcel first check the static changeQuickRedirect. When it is set and
 * PatchProxy.isSupport accepts the call, PatchProxy handles the call and the normal body is
 * skipped.
 */
package com.tordeza.clinic.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PatientFlowInfoItemModel implements Parcelable {

    private String record_id;
    private String op_id;
    private int status_id;
    private String status_name;
    private int record_type;
    private String dispose_sub_type_name;
    private int dispose_sub_type_id;
    private String record_question;
    private String record_answer;
    private int result_type;
    private String result_id;
    private int health_score;
    private String record_time;
    /**
     * This is the only long field, so it is the one place where writeLong and readLong are used
     * instead of the int or String calls.
     */
    private long time_cost;
    private String dispose_id;
    private int diag_type;


    public String getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(String dispose_id) {
        this.dispose_id = dispose_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getOp_id() {
        return op_id;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public String getDispose_sub_type_name() {
        return dispose_sub_type_name;
    }

    public void setDispose_sub_type_name(String dispose_sub_type_name) {
        this.dispose_sub_type_name = dispose_sub_type_name;
    }

    public int getDispose_sub_type_id() {
        return dispose_sub_type_id;
    }

    public void setDispose_sub_type_id(int dispose_sub_type_id) {
        this.dispose_sub_type_id = dispose_sub_type_id;
    }

    public String getRecord_question() {
        return record_question;
    }

    public void setRecord_question(String record_question) {
        this.record_question = record_question;
    }

    public String getRecord_answer() {
        return record_answer;
    }

    public void setRecord_answer(String record_answer) {
        this.record_answer = record_answer;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public String getResult_id() {
        return result_id;
    }

    public void setResult_id(String result_id) {
        this.result_id = result_id;
    }

    public int getHealth_score() {
        return health_score;
    }

    public void setHealth_score(int health_score) {
        this.health_score = health_score;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public long getTime_cost() {
        return time_cost;
    }

    public void setTime_cost(long time_cost) {
        this.time_cost = time_cost;
    }

    public int getDiag_type() {
        return diag_type;
    }

    public void setDiag_type(int diag_type) {
        this.diag_type = diag_type;
    }

    /**
     * Leaves every String null and every number zero. writeString and readString carry null
     * through a Parcel, so an instance built this way still round-trips.
     */
    public PatientFlowInfoItemModel() {
    }

    /**
     * A Parcel stores values with no names, so this must read in exactly the order writeToParcel
     * writes. If a read is reordered, skipped or the wrong width, every later value shifts. For
     * example, reading time_cost with readInt would give wrong values to dispose_id and diag_type.
     * dispose_id comes second to last here, even though its getter is listed first.
     */
    protected PatientFlowInfoItemModel(Parcel in) {
        record_id = in.readString();
        op_id = in.readString();
        status_id = in.readInt();
        status_name = in.readString();
        record_type = in.readInt();
        dispose_sub_type_name = in.readString();
        dispose_sub_type_id = in.readInt();
        record_question = in.readString();
        record_answer = in.readString();
        result_type = in.readInt();
        result_id = in.readString();
        health_score = in.readInt();
        record_time = in.readString();
        time_cost = in.readLong();
        dispose_id = in.readString();
        diag_type = in.readInt();
    }

    /**
     * Android unparcels through a public static field that must be named CREATOR, so renaming this
     * field breaks reading the object back.
     */
    public static final Creator<PatientFlowInfoItemModel> CREATOR = new Creator<PatientFlowInfoItemModel>() {
        @Override
        public PatientFlowInfoItemModel createFromParcel(Parcel in) {
            // When a redirect is installed and accepts this call, PatchProxy returns the object
            // and the Parcel constructor does not run.
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{in},this,changeQuickRedirect,false,897)){
                return (PatientFlowInfoItemModel) PatchProxy.accessDispatch(new Object[]{in},this,changeQuickRedirect,false,897);
            }
            return new PatientFlowInfoItemModel(in);
        }

        @Override
        public PatientFlowInfoItemModel[] newArray(int size) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(size)},this,changeQuickRedirect,false,898)){
                return (PatientFlowInfoItemModel[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)},this,changeQuickRedirect,false,898);
            }
            // Returns an array of the requested size filled with nulls, which is what
            // Parcelable.Creator.newArray is expected to return.
            return new PatientFlowInfoItemModel[size];
        }
    };


    /**
     * Null unless assigned from outside. While it is null, every guarded method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int describeContents() {
        // Returns zero because the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,899)){
            PatchProxy.accessDispatchVoid(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,899);
            return;
        }
        // This write order is the record's layout in the Parcel. Any field added here needs a
        // matching read at the same position in the Parcel constructor.
        dest.writeString(record_id);
        dest.writeString(op_id);
        dest.writeInt(status_id);
        dest.writeString(status_name);
        dest.writeInt(record_type);
        dest.writeString(dispose_sub_type_name);
        dest.writeInt(dispose_sub_type_id);
        dest.writeString(record_question);
        dest.writeString(record_answer);
        dest.writeInt(result_type);
        dest.writeString(result_id);
        dest.writeInt(health_score);
        dest.writeString(record_time);
        dest.writeLong(time_cost);
        dest.writeString(dispose_id);
        dest.writeInt(diag_type);
    }
}
