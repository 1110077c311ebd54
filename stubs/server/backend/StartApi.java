package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static backend.Router.Auth.PUBLIC;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the calls of the app's start.
 * - GET /checkUpdate/Android?version=V (UpdateService): the latest version, whether V needs it (need)
 *   or is below the minimum (forced), and serverStatus (false sends the app to ServerCloseActivity).
 * - GET /tordeza/tordeza/app/patch/{apkVersion} (DownloadPatchService): the newest patch of the table
 *   "patches" for that apk version; data null when there is none.
 * - GET /tordeza/tordeza/statistics/channel/{channel} (WelcomeActivity.reportChannel): counts the
 *   install of that channel in "channel_stats".
 */
final class StartApi {
    private StartApi() {
    }

    static void register(Router r) {
        r.get("/checkUpdate/Android", PUBLIC, StartApi::checkUpdate);
        r.get("/tordeza/tordeza/app/patch", PUBLIC, StartApi::patch);
        r.get("/tordeza/tordeza/statistics/channel", PUBLIC, StartApi::channel);
    }

    static JSONObject checkUpdate(Call c) {
        JSONObject config = c.state.config();
        String version = c.param("version");
        String latest = config.getString("latest_version");
        JSONObject info = new JSONObject();
        info.put("version", latest);
        info.put("minVersion", config.getString("min_version"));
        info.put("need", compare(latest, version) > 0);
        info.put("forced", compare(config.getString("min_version"), version) > 0);
        info.put("content", config.getString("update_content"));
        info.put("serverStatus", config.getBooleanValue("server_status"));
        return ok(info);
    }

    static JSONObject patch(Call c) {
        int apkVersion = c.number(c.arg(0));
        JSONObject newest = null;
        for (JSONObject p : c.state.where("patches", p -> p.getIntValue("apkVersion") == apkVersion)) {
            if (newest == null || p.getIntValue("patchVersion") > newest.getIntValue("patchVersion")) newest = p;
        }
        return ok(newest);
    }

    static JSONObject channel(Call c) {
        String channel = c.arg(0) == null ? "" : c.arg(0);
        List<JSONObject> rows = c.state.where("channel_stats", s -> channel.equals(s.getString("channel")));
        JSONObject row = rows.isEmpty() ? c.state.insert("channel_stats", null, new JSONObject()) : rows.get(0);
        row.put("channel", channel);
        row.put("count", row.getIntValue("count") + 1);
        return ok(row);
    }

    /** Compares dotted versions number by number ("2.10.0" is above "2.9.1"); a missing part is 0. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
