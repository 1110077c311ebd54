/*
 * Wraps a course list response: BaseModel plus a list of CourseIntroduceInfoModel.Course entries.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

//-----------获取课程列表
public class CourseKnowledgModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Public, so code can read or replace it directly, bypassing the accessors.
    */
   public List<CourseIntroduceInfoModel.Course> data;

    public List<CourseIntroduceInfoModel.Course> getData() {
        return data;
    }

    public void setData(List<CourseIntroduceInfoModel.Course> data) {
        this.data = data;
    }
}
