/*
 * Wraps the parsed list of DataModel items for InfoFlowModel.createCheckup, which builds a JSON
 * object with a result key to fill it.
 */
package com.tordeza.pojo;

import com.tordeza.net.response.BaseModel;

import java.util.List;

public class ExaminationResultModel extends BaseModel {
    private List<DataModel>  result;

    public void setData(List<DataModel> result) {
        this.result = result;
    }

    public List<DataModel> getResult() {
        return result;
    }
}
