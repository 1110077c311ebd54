/*
 * Holds a page of guides as a list. Each guide is Parcelable, so one can be put into an Intent and
 * rebuilt on the next screen. Writing and reading use the same four strings in the same order.
 */
package com.tordeza.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * A page of treatment guides (PDF files). A guide is handed to the detail screen as a Parcelable.
 */
public class GetCaseGuideListResModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One guide: its id and its file (name, size text, address).
     */
    public static class DataBean implements Parcelable {
        private String guide_id;
        private String file_name;
        private String file_size;
        private String file_url;

        /**
         * The empty constructor leaves all four fields null until the setters fill them.
         */
        public DataBean() {
        }

        /**
         * Reads the four strings back in the order writeToParcel wrote them: id, name, size,
         * address. A new field has to be added at the same place in both methods, or values shift
         * into the wrong fields.
         */
        protected DataBean(Parcel in) {
            guide_id = in.readString();
            file_name = in.readString();
            file_size = in.readString();
            file_url = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild DataBean objects and arrays from a Parcel;
         * without it, unparcelling fails.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guide_id);
            dest.writeString(file_name);
            dest.writeString(file_size);
            dest.writeString(file_url);
        }

        public String getGuide_id() {
            return guide_id;
        }

        public void setGuide_id(String guide_id) {
            this.guide_id = guide_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
