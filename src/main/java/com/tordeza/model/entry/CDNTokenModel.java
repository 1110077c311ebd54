package com.tordeza.model.entry;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * Answer of /cfgateway/upload/token/{route}/{count}: the upload token and one file name for each
 * file to upload.
 */
public class CDNTokenModel extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The name the server gave the i-th file. */
    public String getFileName(int i) {
        return data.file_names.get(i);
    }

    public static class Data {
        public String token;
        public List<String> file_names;
        public String domain;
    }
}
