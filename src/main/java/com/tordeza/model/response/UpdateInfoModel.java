package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to the update check: the newest version, whether updating is needed or forced, the
 * release notes (content), and whether the server is open (serverStatus false means closed).
 */
public class UpdateInfoModel extends BaseModel {
    public Info data;

    public static class Info {
        private String version;
        private boolean forced;
        private boolean need;
        private String minVersion;
        private boolean serverStatus;
        public String content;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public boolean isForced() {
            return forced;
        }

        public void setForced(boolean forced) {
            this.forced = forced;
        }

        public boolean isNeed() {
            return need;
        }

        public void setNeed(boolean need) {
            this.need = need;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }

        public boolean isServerStatus() {
            return serverStatus;
        }

        public void setServerStatus(boolean serverStatus) {
            this.serverStatus = serverStatus;
        }
    }
}
