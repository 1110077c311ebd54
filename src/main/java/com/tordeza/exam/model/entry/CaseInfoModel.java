/*
 * Holds one case record as a mutable bean of strings, ints and doubles, and lets it be written
 * into and rebuilt from an Android Parcel. writeToParcel writes the fields in a fixed order. The
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order, so the two lists must always change together. writeToParcel and both CREATOR methods
 * first check the shared static changeQuickRedirect. When it is set and PatchProxy reports
 * support, the call goes to PatchProxy and the method's own body is skipped. The getters and
 * setters do no validation.
 */
package com.tordeza.exam.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseInfoModel implements Parcelable {

    /**
     * Shared by every instance and by the CREATOR. It has no initializer, so it starts null, and
     * while it is null each guarded method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String case_id ;
    private String case_desc ;
    private String case_type ;
    private int case_state;
    private String patient_id ;
    private int patient_score;
    private int patient_program_time;
    private String patient_degree ;
    private String patient_completion;
    private String case_icon;
    private String specialty_classify_id;
    private String specialty_classify_name; // 专业领域
    private double price; // 价格
    private double reference_price; // 参考价格

    public String getCase_remark() {
        return case_remark;
    }

    public void setCase_remark(String case_remark) {
        this.case_remark = case_remark;
    }

    /**
     * Declared after its accessors but written last in writeToParcel and read last in the Parcel
     * constructor, after reference_price. A field added after it must be appended at the end on
     * both sides.
     */
    private String case_remark;

    /**
     * Leaves every String null and every number at zero until the setters fill them.
     */
    public CaseInfoModel() {
        super();
    }

    /**
     * Reads the fields in exactly the order and types writeToParcel writes them: three strings, an
     * int, a string, two ints, five strings, two doubles, a string. Adding or moving a field on only one
     * side shifts every later read.
     */
    protected CaseInfoModel(Parcel in) {
        // Parcel.readString returns null for a string that was written as null, so null fields
        // come back as null rather than as empty strings.
        case_id = in.readString();
        case_desc = in.readString();
        case_type = in.readString();
        case_state = in.readInt();
        patient_id = in.readString();
        patient_score = in.readInt();
        patient_program_time = in.readInt();
        patient_degree = in.readString();
        patient_completion = in.readString();
        case_icon = in.readString();
        specialty_classify_id = in.readString();
        specialty_classify_name = in.readString();
        price = in.readDouble();
        reference_price = in.readDouble();
        case_remark = in.readString();
    }



    /**
     * The body never uses flags. It is only boxed into the argument array handed to PatchProxy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same argument array and the same number are passed to isSupport and to
        // accessDispatch. When dispatch happens, this method's own code writes nothing to dest.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1448)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1448);
            return;
        }
        // Keep this order identical to the reads in CaseInfoModel(Parcel). For example, swapping
        // only the price and reference_price writes here would silently exchange the two values on
        // the receiving side.
        dest.writeString(case_id);
        dest.writeString(case_desc);
        dest.writeString(case_type);
        dest.writeInt(case_state);
        dest.writeString(patient_id);
        dest.writeInt(patient_score);
        dest.writeInt(patient_program_time);
        dest.writeString(patient_degree);
        dest.writeString(patient_completion);
        dest.writeString(case_icon);
        dest.writeString(specialty_classify_id);
        dest.writeString(specialty_classify_name);
        dest.writeDouble(price);
        dest.writeDouble(reference_price);
        dest.writeString(case_remark);
    }

    /**
     * Zero tells Android the parcel carries no file descriptors; every field is a string or a
     * primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the creator through this field name when unparcelling, so the field must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CaseInfoModel> CREATOR = new Parcelable.Creator<CaseInfoModel>() {

        @Override
        public CaseInfoModel createFromParcel(Parcel source) {
            // Here this is the anonymous Creator, not a CaseInfoModel. On the patch path the
            // dispatch result is cast to CaseInfoModel, and the Parcel constructor is not called.
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 1446)) {
                return (CaseInfoModel) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 1446);
            } else {
                return new CaseInfoModel(source);
            }
        }

        @Override
        public CaseInfoModel[] newArray(int size) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1447)) {
                return (CaseInfoModel[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1447);
            }
            // Returns an array of the requested length with every slot null; the caller fills the
            // slots.
            return new CaseInfoModel[size];
        }
    };

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getCase_desc() {
        return case_desc;
    }

    public void setCase_desc(String case_desc) { this.case_desc = case_desc; }

    public int getCase_state() {
        return case_state;
    }

    public void setCase_state(int case_state) {
        this.case_state = case_state;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public int getPatient_score() {
        return patient_score;
    }

    public void setPatient_score(int patient_score) {
        this.patient_score = patient_score;
    }

    public int getPatient_program_time() {
        return patient_program_time;
    }

    public void setPatient_program_time(int patient_program_time) {
        this.patient_program_time = patient_program_time;
    }

    public String getPatient_degree() {
        return patient_degree;
    }

    public void setPatient_degree(String patient_degree) {
        this.patient_degree = patient_degree;
    }

    public String getPatient_completion() {
        return patient_completion;
    }

    public void setPatient_completion(String patient_completion) {
        this.patient_completion = patient_completion;
    }

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
    }

    public String getSpecialty_classify_id() {
        return specialty_classify_id;
    }

    public void setSpecialty_classify_id(String specialty_classify_id) {
        this.specialty_classify_id = specialty_classify_id;
    }

    public String getSpecialty_classify_name() {
        return specialty_classify_name;
    }

    public void setSpecialty_classify_name(String specialty_classify_name) {
        this.specialty_classify_name = specialty_classify_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getReference_price() {
        return reference_price;
    }

    public void setReference_price(int reference_price) {
        this.reference_price = reference_price;
    }

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }
}
