/*
 * Carries a response that adds one String, discus_id, to BaseModel; it stays null until
 * setDiscus_id runs.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class CreateDiscusModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
   private String discus_id;

    public String getDiscus_id() {
        return discus_id;
    }

    public void setDiscus_id(String discus_id) {
        this.discus_id = discus_id;
    }
}
