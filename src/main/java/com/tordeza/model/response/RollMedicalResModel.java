/*
 * Wraps a status string, a message string and a list of RollMedicalModel entries in a BaseModel.
 * It overrides the status and message accessors so they read and write this class's own private
 * fields.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RollMedicalResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String status;

    @Override
    public String toString() {
        // A loaded Robust patch that supports this method takes over; otherwise the string below
        // lists all three fields and then appends super.toString().
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{},
                this, changeQuickRedirect, false, 5464)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5464);
        }
        return "RollMediclaResModel{"
                + "status='"
                + status
                + '\''
                + ", message='"
                + message
                + '\''
                + ", infolist="
                + infolist
                + "} "
                + super.toString();
    }

    private String message;
    private List<RollMedicalModel> infolist;

    /**
     * This override reads the private field declared here, so calls through a BaseModel reference
     * return the value stored in this class.
     */
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    public List<RollMedicalModel> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<RollMedicalModel> infolist) {
        this.infolist = infolist;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }


}
