package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * The signed-in user's organisation identity: identity 4 means no organisation has confirmed the
 * user; org_name is the organisation's name, possibly empty.
 */
public class GetOrgUserInfoResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int identity;
        private String org_name;

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }
    }
}
