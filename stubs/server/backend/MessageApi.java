package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the user's messages (table "messages", rows
 * with user_id, msg_state "0" unread / "1" read, home true for the main screen's pop-up). The user id
 * that the app puts in the path is the signed-in user's; the token decides whose messages are read.
 * - GET /msg/getHomeMsg/{userId}: the newest unread home message not shown before (then marked shown);
 *   data null when there is none.
 * - GET /msg/getMyUnReadCount/{userId}: data {num} = the user's unread messages.
 * - GET /msg/updateMsgRead/{ids,comma separated}/{userId}: marks those messages read.
 */
final class MessageApi {
    private MessageApi() {
    }

    static void register(Router r) {
        r.get("/msg/getHomeMsg", USER, MessageApi::homeMsg);
        r.get("/msg/getMyUnReadCount", USER, MessageApi::unreadCount);
        r.get("/msg/updateMsgRead", USER, MessageApi::markRead);
    }

    private static List<JSONObject> unread(Call c) {
        Object me = c.user().get("user_id");
        return c.state.where("messages", m -> State.same(m.get("user_id"), me) && "0".equals(m.getString("msg_state")));
    }

    static JSONObject homeMsg(Call c) {
        JSONObject newest = null;
        for (JSONObject m : unread(c)) {
            boolean candidate = m.getBooleanValue("home") && !m.getBooleanValue("home_shown");
            if (candidate && (newest == null || m.getLongValue("create_time") > newest.getLongValue("create_time"))) {
                newest = m;
            }
        }
        if (newest == null) return ok(null);
        newest.put("home_shown", true);
        return ok(newest);
    }

    static JSONObject unreadCount(Call c) {
        JSONObject data = new JSONObject();
        data.put("num", unread(c).size());
        return ok(data);
    }

    static JSONObject markRead(Call c) {
        List<String> ids = Arrays.asList(String.valueOf(c.arg(0)).split(","));
        for (JSONObject m : unread(c)) {
            if (ids.contains(m.getString("msg_id"))) m.put("msg_state", "1");
        }
        return ok();
    }
}
