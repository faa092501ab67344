/*
 * Part of the stand-in backend (see StubServer): equipment installation and repair orders, devices and payments
 * (moduleequ jobs). Seed data below: the divisions served and the installation price list. The devices are the locks
 * bound to the landlord's rooms (WorkRels), each in its room's division; a bound lock is taken for the model
 * BOUND_MODEL under warranty for WARRANTY_MONTHS from its binding.
 * The payment channels are the stub's too: a pay request opens a trade that is never paid, unless a test sets the
 * order's payState to PAID.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EquRels {

    /** account.data key: service orders (a list of maps). */
    public static final String ORDERS = "equOrders";
    /** Order states and pay states. */
    public static final int CANCELLED = 0, TO_PAY = 1, TO_DISPATCH = 2;
    public static final int PAY_NONE = 0, PAY_WAITING = 1, PAID = 2, UNPAID = 3;
    static final String AFTER_SALE_PHONE = "4000000000";
    /** Divisions: code, name; a code's parent is its first 2 (province) or 4 (city) digits. */
    static final String[][] DIVISIONS = {{"11", "北京市"}, {"1101", "北京市"}, {"110101", "东城区"}, {"110105", "朝阳区"},
            {"31", "上海市"}, {"3101", "上海市"}, {"310101", "黄浦区"}, {"310115", "浦东新区"},
            {"44", "广东省"}, {"4401", "广州市"}, {"440106", "天河区"}, {"4403", "深圳市"}, {"440305", "南山区"}};
    /** Installation price list: id, model, installation price, repair price. */
    static final String[][] PRICES = {{"1", "智能门锁 A1", "260", "60"}, {"2", "智能门锁 B2", "320", "80"},
            {"3", "门禁读卡器", "90", "30"}};
    /** The price list's model of a bound lock, and its warranty. */
    static final String BOUND_MODEL = "1";
    static final int WARRANTY_MONTHS = 12;

    static void register(StubServer s) {
        s.session("dosser/list/division_provinces", c -> divisions(""));
        s.session("dosser/list/division_cities", c -> divisions(c.arg("provinceCode")));
        s.session("dosser/list/division_areas", c -> divisions(c.arg("cityCode")));
        s.session("dosser/read_device_list/install_order", c -> priceList(c.arg("divisionCode")));
        s.session("dosser/create/install_order", EquRels::createInstall);
        s.session("dosser/show_devices/can_repair_room_devices", EquRels::repairable);
        s.session("dosser/add_order/repair_order", EquRels::createRepair);
        s.session("dosser/read_order_list/base_orders", EquRels::orderList);
        s.session("dosser/show_order/base_orders", c -> detail(order(c, c.pathParam)));
        s.session("dosser/update/cancel_order", EquRels::cancel);
        s.session("dosser/show/query_phone", c -> one("afterSalePhone", AFTER_SALE_PHONE));
        s.session("dosser/read_service_charge/install_order_pay_info", EquRels::payInfo);
        s.session("dosser/read_service_charge/install_order_pay_state", EquRels::payState);
        s.session("dosser/read_pay_detail/install_order", c -> payDetail(order(c, c.arg("orderId"))));
        s.session("dosser/index/lock_info", c -> devices(c.account));
        s.session("dosser/show/lock_tool_password", c -> one("password", device(c, c.arg("roomId")).get("toolPassword")));
        s.session("dosser/create/lrs_room_wifi_auth", EquRels::wifiAuth);
        s.path("/views/service-charges-app/", EquRels::priceListPage);
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String divisionName(String code) {
        for (String[] d : DIVISIONS) if (d[0].equals(code)) return d[1];
        return null;
    }

    /** The sub-divisions of a code ("" for the provinces). */
    static List<Map<String, Object>> divisions(String parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] d : DIVISIONS) {
            if (parent != null && d[0].length() == parent.length() + 2 && d[0].startsWith(parent)) {
                Map<String, Object> m = one("code", d[0]);
                m.put("name", d[1]);
                list.add(m);
            }
        }
        return list;
    }

    static String area(String divisionCode) {
        if (divisionCode == null || divisionCode.length() != 6 || divisionName(divisionCode) == null) {
            throw new StubServer.Refused("该地区暂未开通上门服务");
        }
        return divisionName(divisionCode.substring(0, 2)) + divisionName(divisionCode.substring(0, 4)) + divisionName(divisionCode);
    }

    static String[] price(String id) {
        for (String[] p : PRICES) if (p[0].equals(id)) return p;
        throw new StubServer.Refused("设备类型不存在");
    }

    static List<Map<String, Object>> priceList(String divisionCode) {
        area(divisionCode);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : PRICES) {
            Map<String, Object> m = one("id", p[0]);
            m.put("modelName", p[1]);
            m.put("mainPictureUrl", "");
            m.put("price", Double.parseDouble(p[2]));
            m.put("amount", 0);
            list.add(m);
        }
        return list;
    }

    /** The price list page the app opens in a WebView: ?code=division&name=address. */
    private static void priceListPage(HttpExchange ex) throws IOException {
        String code = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) code = URLDecoder.decode(pair.substring(5), "UTF-8");
        }
        StringBuilder html = new StringBuilder("<html><body><h3>服务资费</h3>");
        try {
            html.append("<p>").append(area(code)).append("</p><table>");
            for (String[] p : PRICES) {
                html.append("<tr><td>").append(p[1]).append("</td><td>安装 ￥").append(p[2]).append("</td><td>维修 ￥")
                        .append(p[3]).append("</td></tr>");
            }
            html.append("</table>");
        } catch (StubServer.Refused r) {
            html.append("<p>").append(r.getMessage()).append("</p>");
        }
        byte[] out = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void contact(Map<String, Object> order, StubServer.Call c) {
        String name = c.arg("contactName"), phone = c.arg("contactPhone");
        if (name == null || name.isEmpty()) throw new StubServer.Refused("联系人不能为空");
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Refused("请输入正确电话");
        order.put("contactName", name);
        order.put("contactPhone", phone);
    }

    static Map<String, Object> newOrder(StubServer.Call c, int type, double price) {
        Map<String, Object> order = one("id", "E" + System.nanoTime());
        order.put("type", type);
        order.put("price", price);
        order.put("state", price > 0 ? TO_PAY : TO_DISPATCH);
        order.put("payState", price > 0 ? PAY_WAITING : PAY_NONE);
        order.put("createdAt", now());
        order.put("payments", new ArrayList<Map<String, Object>>());
        AppRels.list(c.account, ORDERS).add(0, order);
        Map<String, Object> result = one("id", order.get("id"));
        result.put("price", price);
        return result;
    }

    /** An installation order: its price is the sum of number × price of each device type. */
    private static Object createInstall(StubServer.Call c) {
        String division = c.arg("divisionCode");
        String address = area(division);
        Map<String, Object> order = new LinkedHashMap<>();
        contact(order, c);
        JSONArray devices = c.body == null ? null : c.body.getJSONArray("installDeviceList");
        if (devices == null || devices.isEmpty()) throw new StubServer.Refused("请选择设备");
        BigDecimal total = BigDecimal.ZERO;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            JSONObject d = devices.getJSONObject(i);
            String[] p = price(d.getString("priceCategoryId"));
            int number = d.getIntValue("installNumber");
            if (number <= 0) throw new StubServer.Refused("安装数量有误");
            total = total.add(new BigDecimal(p[2]).multiply(BigDecimal.valueOf(number)));
            Map<String, Object> item = one("modelName", p[1]);
            item.put("mainPictureUrl", "");
            item.put("amount", number);
            item.put("address", address);
            item.put("price", Double.parseDouble(p[2]));
            items.add(item);
        }
        Map<String, Object> result = newOrder(c, 1, total.doubleValue());
        Map<String, Object> created = AppRels.list(c.account, ORDERS).get(0);
        created.putAll(order);
        created.put("divisionName", address);
        created.put("items", items);
        return result;
    }

    /** The end of a lock's warranty bound today. */
    static String warrantyEnd() {
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.MONTH, WARRANTY_MONTHS);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end.getTime());
    }

    /** The locks bound to the landlord's rooms, each with its room and that room's division (its compound's area). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lockList(StubServer.Account account) {
        List<Map<String, Object>> devices = new ArrayList<>();
        for (Map<String, Object> room : WorkRels.rooms(account)) {
            if (room.get("lock") == null) continue;
            String[] p = price(BOUND_MODEL);
            Map<String, Object> d = new LinkedHashMap<>((Map<String, Object>) room.get("lock"));
            d.put("id", "D" + d.get("lockDeviceId"));
            d.put("roomId", room.get("id"));
            d.put("roomName", room.get("placeName"));
            d.put("placeName", room.get("placeName"));
            d.put("modelName", p[1]);
            d.put("protectState", free(d) ? 1 : 0);
            d.put("repairPrice", Double.parseDouble(p[3]));
            d.put("divisionCode", MyRels.find(MyRels.compounds, "id", room.get("jurisdictionId"), "房屋所在小区不存在").get("areaCode"));
            d.put("toolPassword", String.format("%06d", Math.abs((account.id + d.get("lockDeviceId")).hashCode()) % 1000000));
            devices.add(d);
        }
        return devices;
    }

    private static List<Map<String, Object>> devices(StubServer.Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : lockList(account)) {
            Map<String, Object> m = new LinkedHashMap<>(d);
            m.remove("toolPassword");
            list.add(m);
        }
        return list;
    }

    static Map<String, Object> device(StubServer.Call c, String roomId) {
        for (Map<String, Object> d : lockList(c.account)) if (d.get("roomId").equals(roomId)) return d;
        throw new StubServer.Refused("该房间未绑定门锁");
    }

    private static Object wifiAuth(StubServer.Call c) {
        if (!WorkRels.wifiAuth(c)) throw new StubServer.Refused("该房间未绑定门锁");
        return null;
    }

    static boolean free(Map<String, Object> d) {
        return String.valueOf(d.get("expiredAt")).compareTo(now().substring(0, 10)) >= 0;
    }

    /** Devices under repair in an order still open are not offered again. */
    static boolean inRepair(StubServer.Account account, Object deviceId) {
        for (Map<String, Object> o : AppRels.list(account, ORDERS)) {
            if ((int) o.get("type") == 2 && (int) o.get("state") != CANCELLED && ((List<?>) o.get("deviceIds")).contains(deviceId)) {
                return true;
            }
        }
        return false;
    }

    private static Object repairable(StubServer.Call c) {
        Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
        for (Map<String, Object> d : lockList(c.account)) {
            if (inRepair(c.account, d.get("id"))) continue;
            Map<String, Object> room = rooms.computeIfAbsent((String) d.get("roomName"), n -> {
                Map<String, Object> r = one("roomName", n);
                r.put("deviceList", new ArrayList<Map<String, Object>>());
                return r;
            });
            Map<String, Object> m = one("id", d.get("id"));
            m.put("modelName", d.get("modelName"));
            m.put("roomName", d.get("roomName"));
            m.put("divisionCode", d.get("divisionCode"));
            m.put("divisionName", area((String) d.get("divisionCode")));
            m.put("free", free(d));
            m.put("price", free(d) ? 0.0 : d.get("repairPrice"));
            m.put("expiredAt", d.get("expiredAt"));
            ((List<Map<String, Object>>) room.get("deviceList")).add(m);
        }
        return new ArrayList<>(rooms.values());
    }

    /** A repair order: devices under warranty are repaired free, the others at their model's repair price. */
    private static Object createRepair(StubServer.Call c) {
        Map<String, Object> order = new LinkedHashMap<>();
        contact(order, c);
        JSONArray ids = c.body == null ? null : c.body.getJSONArray("repairDeviceIds");
        if (ids == null || ids.isEmpty()) throw new StubServer.Refused("请选择维修设备");
        BigDecimal total = BigDecimal.ZERO;
        List<Object> deviceIds = new ArrayList<>();
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.getJSONObject(i).getString("id");
            Map<String, Object> d = null;
            for (Map<String, Object> x : lockList(c.account)) if (x.get("id").equals(id)) d = x;
            if (d == null) throw new StubServer.Refused("设备不存在");
            if (inRepair(c.account, id) || deviceIds.contains(id)) throw new StubServer.Refused("设备" + d.get("roomName") + "已在维修中");
            if (!free(d)) total = total.add(BigDecimal.valueOf((double) d.get("repairPrice")));
            deviceIds.add(id);
            Map<String, Object> item = one("roomName", d.get("roomName"));
            item.put("modelName", d.get("modelName"));
            item.put("expireTime", d.get("expiredAt"));
            item.put("free", free(d));
            item.put("price", free(d) ? 0.0 : d.get("repairPrice"));
            items.add(item);
        }
        order.put("describe", c.arg("describe"));
        MyRels.uploaded(c.body.getJSONArray("photos"));
        order.put("photos", c.body.getJSONArray("photos") == null ? new ArrayList<>() : c.body.getJSONArray("photos"));
        order.put("deviceIds", deviceIds);
        order.put("items", items);
        Map<String, Object> result = newOrder(c, 2, total.doubleValue());
        AppRels.list(c.account, ORDERS).get(0).putAll(order);
        return result;
    }

    static Map<String, Object> order(StubServer.Call c, String id) {
        for (Map<String, Object> o : AppRels.list(c.account, ORDERS)) if (o.get("id").equals(id)) return o;
        throw new StubServer.Refused("预约单不存在");
    }

    static String typeName(Map<String, Object> o) {
        return (int) o.get("type") == 1 ? "上门安装" : "设备维修";
    }

    static String stateName(Map<String, Object> o) {
        return new String[]{"已取消", "待支付", "待派单"}[(int) o.get("state")];
    }

    static String payStateName(Map<String, Object> o) {
        return new String[]{"无需支付", "待支付", "已支付", "未支付"}[(int) o.get("payState")];
    }

    static int amount(Map<String, Object> o) {
        int n = 0;
        for (Map<?, ?> item : (List<Map<?, ?>>) o.get("items")) n += item.containsKey("amount") ? (int) item.get("amount") : 1;
        return n;
    }

    private static Object orderList(StubServer.Call c) {
        int page = Integer.parseInt(c.arg("page")), per = Integer.parseInt(c.arg("perPage"));
        List<Map<String, Object>> orders = AppRels.list(c.account, ORDERS), list = new ArrayList<>();
        for (int i = (page - 1) * per; i >= 0 && i < Math.min(page * per, orders.size()); i++) {
            Map<String, Object> o = orders.get(i);
            Map<String, Object> m = one("id", o.get("id"));
            m.put("typeName", typeName(o));
            m.put("state", o.get("state"));
            m.put("orderStateName", stateName(o));
            m.put("payName", payStateName(o));
            m.put("price", o.get("price"));
            m.put("deviceAmount", amount(o));
            m.put("createdAt", o.get("createdAt"));
            list.add(m);
        }
        return list;
    }

    private static Object detail(Map<String, Object> o) {
        Map<String, Object> m = one("type", o.get("type"));
        m.put("typeName", typeName(o));
        m.put("state", o.get("state"));
        m.put("stateName", stateName(o));
        m.put("price", o.get("price"));
        m.put("payStateName", payStateName(o));
        Map<String, Object> vo = one("contactName", o.get("contactName"));
        vo.put("contactPhone", o.get("contactPhone"));
        vo.put("items", o.get("items"));
        if ((int) o.get("type") == 1) {
            vo.put("divisionName", o.get("divisionName"));
            vo.put("installDetails", new ArrayList<>());
            m.put("installOrderShowVO", vo);
        } else {
            vo.put("describe", o.get("describe"));
            vo.put("photos", o.get("photos"));
            m.put("repairOrderShowVO", vo);
        }
        m.put("workOrders", new ArrayList<>());
        return m;
    }

    /** Only an order still waiting for payment can be cancelled; it is closed and its trade with it. */
    private static Object cancel(StubServer.Call c) {
        Map<String, Object> o = order(c, c.arg("orderId"));
        String reason = c.arg("cancelReason");
        if (reason == null || reason.isEmpty()) throw new StubServer.Refused("请选择取消原因");
        if ((int) o.get("state") != TO_PAY) throw new StubServer.Refused("订单" + stateName(o) + "，不能取消");
        o.put("state", CANCELLED);
        if ((int) o.get("payState") != PAID) o.put("payState", PAY_NONE);
        o.put("cancelReason", reason);
        o.put("cancelNote", c.arg("cancelNote"));
        return null;
    }

    /** Opens a trade for the order with WeChat Pay (5) or Alipay (6) for exactly the order's price. */
    private static Object payInfo(StubServer.Call c) {
        Map<String, Object> o = order(c, c.arg("orderNumber"));
        int type = Integer.parseInt(c.arg("paymentType"));
        if (type != 5 && type != 6) throw new StubServer.Refused("不支持的支付方式");
        if ((int) o.get("state") != TO_PAY || (int) o.get("payState") == PAID) throw new StubServer.Refused("订单" + stateName(o) + "，无需支付");
        if (new BigDecimal(c.arg("paymentAmount")).compareTo(BigDecimal.valueOf((double) o.get("price"))) != 0) {
            throw new StubServer.Refused("支付金额与订单金额不符");
        }
        String appId = c.arg("appId"), trade = "T" + System.nanoTime();
        Map<String, Object> payment = one("tradeNo", trade);
        payment.put("paymentType", type);
        payment.put("amount", o.get("price"));
        ((List<Map<String, Object>>) o.get("payments")).add(payment);
        o.put("payState", PAY_WAITING);
        String qrCode;
        if (type == 6) {
            // Alipay's own order strings put total_amount inside biz_content, URL-encode each
            // value and add sign_type, timestamp, version and sign; this string has none of these.
            qrCode = "app_id=" + appId + "&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + JSON.toJSONString(one("out_trade_no", trade)) + "&total_amount=" + o.get("price");
        } else {
            Map<String, Object> req = one("appid", appId);
            // WeChat Pay expects the merchant's id as partnerid; here it is always the fixed text
            // stub.
            req.put("partnerid", "stub");
            req.put("prepayid", trade);
            req.put("noncestr", Long.toHexString(System.nanoTime()));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("package", "Sign=WXPay");
            // WeChat Pay signs these fields, sorted and keyed with the merchant's API key, by MD5
            // or HMAC-SHA256; here the sign is only the map's hash code in upper-case hex.
            req.put("sign", Integer.toHexString(req.hashCode()).toUpperCase(Locale.ROOT));
            qrCode = JSON.toJSONString(req);
        }
        Map<String, Object> m = one("paymentType", type);
        m.put("qrCode", qrCode);
        return m;
    }

    /** Paid only when a payment reached the order (it then waits for dispatch); a trade opened but never paid reads unpaid. */
    private static Object payState(StubServer.Call c) {
        Map<String, Object> o = order(c, c.pathParam);
        if ((int) o.get("payState") == PAID && (int) o.get("state") == TO_PAY) o.put("state", TO_DISPATCH);
        if ((int) o.get("payState") == PAY_WAITING && !((List<?>) o.get("payments")).isEmpty()) o.put("payState", UNPAID);
        Map<String, Object> m = one("payState", o.get("payState"));
        m.put("payStateName", payStateName(o));
        return m;
    }

    private static Object payDetail(Map<String, Object> o) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<?, ?> item : (List<Map<?, ?>>) o.get("items")) {
            Map<String, Object> d = one("number", item.containsKey("amount") ? item.get("amount") : 1);
            d.put("price", item.get("price"));
            d.put("priceCategoryName", item.get("modelName"));
            details.add(d);
        }
        Map<String, Object> m = one("price", o.get("price"));
        m.put("deviceDetails", details);
        return m;
    }
}
