/*
 * Carries four strings for one guide entry, with getters and setters and no logic; unlike the
 * response classes it does not extend BaseModel.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class TreatGuideInfoModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String major_brief;
    private String major_id;
    private String major_title;
    /**
     * A plain String, not a parsed URL type, so any text is accepted and returned unchanged; it is
     * null until set.
     */
    private String list_url;

    public void setList_url(String list_url) {
        this.list_url = list_url;
    }

    public void setMajor_brief(String major_brief) {
        this.major_brief = major_brief;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public void setMajor_title(String major_title) {
        this.major_title = major_title;
    }

    public String getList_url() {
        return list_url;
    }

    public String getMajor_brief() {
        return major_brief;
    }

    public String getMajor_id() {
        return major_id;
    }

    public String getMajor_title() {
        return major_title;
    }

}
