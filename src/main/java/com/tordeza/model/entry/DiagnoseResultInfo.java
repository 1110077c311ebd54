/*
 * Holds one diagnosis result for an order: a disease name and an int type code. toString formats
 * both fields for logs.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单诊断结果数据实体类（先诊断接口）
 */
public class DiagnoseResultInfo {
    /**
     * type含义
     * 0 未选择
     * 1 未排除且可疑
     * 2 可疑且确诊
     * 3 排除
     * 4 可疑度过低但还未确认是否完全排除
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String disease_name;
    /**
     * Nothing here keeps type within the 0 to 4 codes listed above. Any int is stored as given,
     * and 0 is the default.
     */
    private int type;

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Unless the call is dispatched through PatchProxy, this prints the name in single quotes
        // followed by the type code. A null name prints as 'null'.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5405)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5405)
                : "DiagnoseResultInfo{" +
                "disease_name='" + disease_name + '\'' +
                ", type=" + type +
                '}';
    }
}
