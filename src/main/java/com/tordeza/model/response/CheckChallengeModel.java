package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply of checkChallengeTimes and shareActivity: type above 0 while the user may still challenge;
 * is_share 0 while sharing can still earn another try.
 */
public class CheckChallengeModel extends BaseModel {
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        private int type;
        private int is_share;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }
    }
}
