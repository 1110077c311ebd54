package com.tordeza.clinic.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The done and total counts of one dispose category (inquiry, check, accessory check or treat),
 * handed back from a dispose screen to ClinicMainActivity in the result intent under "entry".
 */
public class DisposeCountEntry implements Parcelable {

    private int doneCount;
    private int maxCount;

    public DisposeCountEntry(int doneCount, int maxCount) {
        this.doneCount = doneCount;
        this.maxCount = maxCount;
    }

    protected DisposeCountEntry(Parcel in) {
        this.doneCount = in.readInt();
        this.maxCount = in.readInt();
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.doneCount);
        dest.writeInt(this.maxCount);
    }

    public static final Parcelable.Creator<DisposeCountEntry> CREATOR = new Parcelable.Creator<DisposeCountEntry>() {
        @Override
        public DisposeCountEntry createFromParcel(Parcel source) {
            return new DisposeCountEntry(source);
        }

        @Override
        public DisposeCountEntry[] newArray(int size) {
            return new DisposeCountEntry[size];
        }
    };
}
