package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.UUID;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): RMB orders of cases and the user's feedback.
 * Table "orders" {order_id, user_id, case_id, pay_type (1 WeChat, 2 Alipay), payment_price (fen),
 * free_limit (0 waiting for payment, 1 paid, 2 a problem with the payment, 3 expired), created (ms)}.
 * Nobody pays here: an order the app creates stays waiting for payment (only a test may mark it paid).
 * - GET /medicalcase/casedetail/myOrderCaseInfos/{page}/{size}: the user's orders, newest first, with
 *   their case: data {total, order_infos [{order_id, case_id, case_name, case_icon, case_complaint,
 *   case_org, author_name, author_title, free_limit, case_price, payment_price, buy_point}]}.
 * - POST /curefunfinance/pay/createWxPayOrder, .../createAliPayOrder {case_id, pay_amount, ...}: a new
 *   order for a case with a RMB price ("0004" unknown case, "4041" no RMB price or another amount,
 *   "4039" bought): data {pre_pay_id, noncestr, timestamp, sign} (for Alipay, sign is the order string).
 * - GET /medicalcase/casedetail/queryUserOrderType/{caseId}: whether the user holds the case, bought
 *   ("case_buys") or by a paid order: "0000", else "1414" ("0004" unknown case).
 * - POST /tordeza/tordeza/feedback/saveFeedback (form) and .../newSaveFeedback (JSON): keeps the
 *   user's feedback in "feedbacks" {user_id, fb_title, fb_content, fb_contact, fb_img (the uploaded
 *   image's key)}; "1000" without fb_content.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(Router r) {
        r.get("/medicalcase/casedetail/myOrderCaseInfos", USER, OrderApi::myOrders);
        r.get("/medicalcase/casedetail/queryUserOrderType", USER, OrderApi::orderType);
        r.post("/curefunfinance/pay/createWxPayOrder", USER, c -> create(c, 1));
        r.post("/curefunfinance/pay/createAliPayOrder", USER, c -> create(c, 2));
        r.post("/tordeza/tordeza/feedback/saveFeedback", USER, OrderApi::feedback);
        r.post("/tordeza/tordeza/feedback/newSaveFeedback", USER, OrderApi::feedback);
    }

    static JSONObject myOrders(Call c) {
        int page = c.number(c.arg(0)), size = c.number(c.arg(1));
        Object me = c.user().get("user_id");
        List<JSONObject> mine = c.state.where("orders", o -> State.same(o.get("user_id"), me));
        mine.sort((a, b) -> Long.compare(b.getLongValue("created"), a.getLongValue("created")));
        JSONArray infos = new JSONArray();
        for (JSONObject o : mine.subList(Math.min(mine.size(), Math.max(page - 1, 0) * size), Math.min(mine.size(), Math.max(page, 0) * size))) {
            JSONObject row = c.state.find("cases", "case_id", o.get("case_id"));
            JSONObject info = new JSONObject();
            info.put("order_id", o.getString("order_id"));
            info.put("case_id", o.getString("case_id"));
            for (String f : new String[]{"case_name", "case_icon", "case_complaint", "case_org", "author_name", "author_title"}) {
                info.put(f, row == null ? "" : row.getString(f));
            }
            info.put("free_limit", o.getIntValue("free_limit"));
            info.put("case_price", row == null ? 0 : row.getIntValue("case_price"));
            info.put("payment_price", o.getIntValue("payment_price"));
            info.put("buy_point", row == null ? 0 : row.getIntValue("buy_point"));
            infos.add(info);
        }
        JSONObject data = new JSONObject();
        data.put("total", mine.size());
        data.put("order_infos", infos);
        return ok(data);
    }

    static JSONObject orderType(Call c) {
        JSONObject row = CaseApi.theCase(c, c.arg(0));
        Object me = c.user().get("user_id");
        boolean paid = !c.state.where("orders", o -> State.same(o.get("user_id"), me)
                && State.same(o.get("case_id"), row.get("case_id")) && o.getIntValue("free_limit") == 1).isEmpty();
        if (!paid && !CaseApi.bought(c, row)) throw new Call.Refused("1414");
        return ok();
    }

    static JSONObject create(Call c, int payType) {
        JSONObject row = CaseApi.theCase(c, c.param("case_id"));
        int price = row.getIntValue("case_discount_price") != 0 ? row.getIntValue("case_discount_price") : row.getIntValue("case_price");
        if (price <= 0 || c.fields.getIntValue("pay_amount") != price) throw new Call.Refused("4041");
        if (CaseApi.bought(c, row)) throw new Call.Refused("4039");
        JSONObject order = new JSONObject();
        order.put("order_id", String.valueOf(System.currentTimeMillis()) + (c.state.table("orders").size() + 1));
        order.put("user_id", c.user().get("user_id"));
        order.put("case_id", row.getString("case_id"));
        order.put("pay_type", payType);
        order.put("payment_price", price);
        order.put("free_limit", 0);
        order.put("created", System.currentTimeMillis());
        c.state.insert("orders", null, order);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject data = new JSONObject();
        data.put("pre_pay_id", "wx" + order.getString("order_id"));
        data.put("noncestr", nonce);
        data.put("timestamp", timestamp);
        String content = "out_trade_no=" + order.getString("order_id") + "&total_amount=" + price + "&nonce=" + nonce + "&timestamp=" + timestamp;
        String sign = Router.md5Hex(c.state.config().getString("sign_salt") + content);
        data.put("sign", payType == 2 ? content + "&sign=" + sign : sign);
        return ok(data);
    }

    static JSONObject feedback(Call c) {
        String content = c.param("fb_content");
        if (content == null || content.trim().isEmpty()) throw new Call.Refused("1000");
        JSONObject row = new JSONObject();
        row.putAll(c.fields);
        row.put("user_id", c.user().get("user_id"));
        c.state.insert("feedbacks", null, row);
        return ok();
    }
}
