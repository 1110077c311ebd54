/*
 * Carries one disease's name, numeric id and count on top of BaseModel. Its toString gives a
 * readable dump that can be redirected through the Robust PatchProxy when a patch hook is present.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiseaseResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String disease_name;
    private int disease_id;
    private int disease_count;//数量

    @Override
    public String toString() {
        // Only when the static hook is set and PatchProxy.isSupport accepts id 5448 does
        // accessDispatch supply the string; both calls must pass the same id and flags.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5448)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5448);
        }
        // Otherwise it builds, for example, DiseaseResModel{disease_name='Flu', disease_id=3,
        // disease_count=12} followed by BaseModel's own toString(); a null name prints as 'null'
        // inside the quotes.
        return "DiseaseResModel{" +
                "disease_name='" + disease_name + '\'' +
                ", disease_id=" + disease_id +
                ", disease_count=" + disease_count +
                "} " + super.toString();
    }

    public int getDisease_count() {
        return disease_count;
    }

    public void setDisease_count(int disease_count) {
        this.disease_count = disease_count;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public int getDisease_id() {
        return disease_id;
    }

    public void setDisease_id(int disease_id) {
        this.disease_id = disease_id;
    }

}
