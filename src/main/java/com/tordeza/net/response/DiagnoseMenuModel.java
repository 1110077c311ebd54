package com.tordeza.net.response;

import java.util.List;

/**
 * data stays null until set.
 */
public class DiagnoseMenuModel extends BaseModel {

    private List<DiagnoseMenuModel$DataModel> data;

    public void setData(List<DiagnoseMenuModel$DataModel> data) {
        this.data = data;
    }

    public List<DiagnoseMenuModel$DataModel> getData() {
        return data;
    }

}
