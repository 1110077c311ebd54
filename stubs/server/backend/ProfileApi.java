package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the signed-in user's profile, points and
 * identity.
 * - POST /tordeza/tordeza/usercenter/updateinfo {user_name, user_sex, user_birthday, user_sign}:
 *   the fields given (non-null) replace the user's; "3005" when another user has the name.
 * - POST /tordeza/tordeza/avatar/newClipping {image}: the uploaded file (its CDN key) becomes the
 *   avatar; "3033" when the CDN holds no such file.
 * - GET /tordeza/tordeza/userinfo/queryUserMarkInfo/{page}/{size}: a page of the user's rows of
 *   "point_records", newest first, each with its month; data {total, infolist}.
 * - GET /tordeza/tordeza/userinfo/organizaion: the organisations ("organizations").
 * - POST /tordeza/tordeza/user/addRealNameInfo {org_id, org_name, user_name, student_id, user_sex,
 *   user_email, user_phone}: the user's real-name record, awaiting the check (office_check 0).
 * - POST /organization/academy/user/validate {org_id, real_name, sex, student_id, phone, email}: the
 *   organisation confirms a student on its roster ("students" of the organisation): the user gets
 *   its identity (1) and office_check 1; "10106" when the roster has no such student, "7001" when
 *   the organisation doesn't exist or takes no validation (org_status not 1).
 * - GET /organization/academy/user/validate/info: data {office_check, object} with the validated
 *   student identity (object null when none).
 */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(Router r) {
        r.post("/tordeza/tordeza/usercenter/updateinfo", USER, ProfileApi::updateInfo);
        r.post("/tordeza/tordeza/avatar/newClipping", USER, ProfileApi::clipAvatar);
        r.get("/tordeza/tordeza/userinfo/queryUserMarkInfo", USER, ProfileApi::pointRecords);
        r.get("/tordeza/tordeza/userinfo/organizaion", USER, c -> ok(organizations(c)));
        r.post("/tordeza/tordeza/user/addRealNameInfo", USER, ProfileApi::addRealName);
        r.post("/organization/academy/user/validate", USER, ProfileApi::validateStudent);
        r.get("/organization/academy/user/validate/info", USER, ProfileApi::validateInfo);
    }

    static JSONObject updateInfo(Call c) {
        JSONObject user = c.user();
        String name = c.fields.getString("user_name");
        if (name != null) {
            JSONObject holder = c.state.find("users", "user_name", name);
            if (holder != null && holder != user) throw new Call.Refused("3005");
            user.put("user_name", name);
        }
        if (c.fields.get("user_sex") != null && c.fields.getIntValue("user_sex") != 0) user.put("gender", c.fields.getIntValue("user_sex"));
        if (c.fields.getString("user_birthday") != null) user.put("user_birth", c.fields.getString("user_birthday"));
        if (c.fields.getString("user_sign") != null) user.put("user_sign", c.fields.getString("user_sign"));
        return ok();
    }

    static JSONObject clipAvatar(Call c) {
        String key = String.valueOf(c.fields.getString("image")).replaceFirst("^/", "");
        if (!c.state.cdnFiles.containsKey(key)) throw new Call.Refused("3033");
        c.user().put("user_avatar", c.state.config().getString("cdn_prefix") + key);
        return ok();
    }

    static JSONObject pointRecords(Call c) {
        int page = c.number(c.arg(0)), size = c.number(c.arg(1));
        List<JSONObject> rows = c.state.where("point_records", p -> State.same(p.get("user_id"), c.user().get("user_id")));
        rows.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(rows.size(), page * size); i++) {
            JSONObject row = rows.get(i);
            JSONObject item = new JSONObject();
            item.put("title", row.getString("title"));
            item.put("create_time", row.getString("create_time"));
            item.put("month", row.getString("create_time").substring(0, 4) + "年" + row.getString("create_time").substring(5, 7) + "月");
            item.put("mark", row.getIntValue("mark"));
            item.put("mark_type", row.getIntValue("mark_type"));
            list.add(item);
        }
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        data.put("infolist", list);
        return ok(data);
    }

    static JSONArray organizations(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject org : c.state.where("organizations", o -> true)) {
            JSONObject item = new JSONObject();
            item.put("id", org.getString("id"));
            item.put("org_name", org.getString("org_name"));
            item.put("org_code", org.getString("org_code"));
            item.put("org_status", org.getIntValue("org_status"));
            list.add(item);
        }
        return list;
    }

    static JSONObject addRealName(Call c) {
        JSONObject record = new JSONObject();
        for (String key : new String[]{"org_id", "org_name", "user_name", "student_id", "user_email"}) {
            record.put(key, c.fields.getString(key));
        }
        record.put("user_sex", c.fields.getIntValue("user_sex"));
        record.put("user_phone", c.fields.getLongValue("user_phone"));
        record.put("office_check", 0);
        c.user().put("real_name", record);
        return ok();
    }

    static JSONObject validateStudent(Call c) {
        JSONObject org = c.state.find("organizations", "id", c.fields.getString("org_id"));
        if (org == null || org.getIntValue("org_status") != 1) throw new Call.Refused("7001");
        JSONObject student = null;
        JSONArray roster = org.getJSONArray("students");
        for (int i = 0; roster != null && i < roster.size(); i++) {
            JSONObject s = roster.getJSONObject(i);
            if (State.same(s.get("student_id"), c.fields.get("student_id")) && State.same(s.get("real_name"), c.fields.get("real_name"))) {
                student = s;
            }
        }
        if (student == null) throw new Call.Refused("10106");
        JSONObject identity = new JSONObject();
        for (String key : new String[]{"real_name", "student_id", "phone", "email"}) identity.put(key, c.fields.getString(key));
        identity.put("sex", c.fields.getIntValue("sex"));
        identity.put("org_name", org.getString("org_name"));
        JSONObject user = c.user();
        user.put("validated", identity);
        user.put("identity", 1);
        user.put("office_check", 1);
        user.put("org_id", org.get("id"));
        user.put("org_name", org.getString("org_name"));
        return ok();
    }

    static JSONObject validateInfo(Call c) {
        JSONObject data = new JSONObject();
        data.put("office_check", c.user().getIntValue("office_check"));
        data.put("object", c.user().getJSONObject("validated"));
        return ok(data);
    }
}
