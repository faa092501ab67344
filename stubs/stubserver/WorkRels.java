/*
 * Part of the stand-in backend (see StubServer): rooms, room types, check-in, orders, guests, locks and their logs
 * (modulework jobs). A landlord's rooms are his house filings that are not cancelled (MyRels); a landlord who has none
 * when he first reaches these rels gets the small seed below. Orders keep their guests; door cards, SMS passwords,
 * QR fees and reports are kept per landlord. The open log of a lock is AppRels' door log.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WorkRels {

    /** Seed rooms, in the first seed compound (MyRels): name and room type. */
    private static final String[][] SEED_ROOMS = {{"101", "大床房"}, {"102", "大床房"}, {"201", "双床房"}, {"202", ""}};
    static final int WAIT = 0, CHECKING = 1, CHECKED_OUT = 2, CANCELED = 3, EMPTY = 9;
    private static final Random random = new Random();

    static void register(StubServer s) {
        s.session("dosser/index/lrs_room_type", c -> types(owner(s, c)));
        s.session("dosser/create/lrs_room_type", c -> saveType(s, c, null));
        s.session("dosser/update/lrs_room_type", c -> saveType(s, c, c.pathParam));
        s.session("dosser/delete/lrs_room_type", c -> {
            StubServer.Account o = owner(s, c);
            types(o).remove(MyRels.find(types(o), "id", c.pathParam, "房型不存在"));
            for (Map<String, Object> r : rooms(o)) if (c.pathParam.equals(r.get("roomTypeId"))) setType(r, null);
            return null;
        });
        s.session("dosser/patch/lrs_room_batch_update", c -> {
            StubServer.Account o = owner(s, c);
            List<String> ids = strings(c.body.getJSONArray("roomIdList"));
            if (ids.isEmpty()) throw new StubServer.Refused("请先选择房间");
            Map<String, Object> type = MyRels.find(types(o), "id", c.body.getString("typeId"), "房型不存在");
            for (String id : ids) setType(room(o, id), type);
            return null;
        });
        s.session("dosser/index/room_check_v2_info", c -> calendar(s, c));
        s.session("dosser/show/room_order_info", c -> {
            if (c.arg("orderId") == null) throw new StubServer.Refused("订单不存在");
            return show(owner(s, c), order(owner(s, c), c.arg("orderId")));
        });
        s.session("dosser/show/check_order_verify_time", c -> {
            StubServer.Account o = owner(s, c);
            String enter = time(c.arg("enterDate")), out = time(c.arg("checkOutDate"));
            if (enter.compareTo(out) >= 0) throw new StubServer.Refused("离店时间必须晚于入住时间");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("canUse", clash(o, room(o, c.arg("roomId")).get("id"), enter, out, null) == null);
            return v;
        });
        s.session("dosser/index/check_order_id_number", c -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("isRepeated", staying(owner(s, c), c.arg("identificationNumber")) != null);
            return v;
        });
        s.session("dosser/create/check_in_all_combine", c -> checkIn(s, c));
        s.session("dosser/create/check_order_once_again", c -> again(s, c));
        s.session("dosser/update/entry_passenger", c -> guestState(s, c));
        s.session("dosser/update/check_in_order", c -> orderState(s, owner(s, c), order(owner(s, c), c.pathParam), c.body.getIntValue("state")));
        s.session("dosser/update/check_order_delay", c -> {
            StubServer.Account o = owner(s, c);
            Map<String, Object> order = order(o, c.pathParam);
            if ((int) order.get("orderState") > CHECKING) throw new StubServer.Refused("订单已结束，不能延住");
            String out = time(c.body.getString("checkOutDate"));
            if (out.compareTo((String) order.get("enterDate")) <= 0) throw new StubServer.Refused("离店时间必须晚于入住时间");
            if (clash(o, order.get("roomId"), (String) order.get("enterDate"), out, order) != null) throw new StubServer.Refused("该时间段已被占用");
            order.put("checkOutDate", out);
            return null;
        });
        s.session("dosser/update/order_change_room", c -> {
            StubServer.Account o = owner(s, c);
            Map<String, Object> order = order(o, c.body.getString("orderId"));
            Map<String, Object> to = room(o, c.body.getString("roomId"));
            if ((int) order.get("orderState") > CHECKING) throw new StubServer.Refused("订单已结束，不能换房");
            if (clash(o, to.get("id"), (String) order.get("enterDate"), (String) order.get("checkOutDate"), order) != null) {
                throw new StubServer.Refused("该房间此时段已有订单");
            }
            order.put("roomId", to.get("id"));
            return null;
        });
        s.session("dosser/update/order_info", c -> {
            Map<String, Object> order = order(owner(s, c), c.body.getString("orderId"));
            if (c.body.getDoubleValue("moneyTotal") < 0 || c.body.getDoubleValue("moneyTotal") >= 10000000) throw new StubServer.Refused("订单金额必须小于一千万");
            for (String k : new String[]{"moneyTotal", "orderResource", "payType", "remark"}) order.put(k, c.body.get(k));
            return null;
        });
        s.session("dosser/index/check_in_order", c -> orders(s, c));
        s.session("dosser/create/lrs_lock_auths", c -> lockAuth(s, c));
        s.session("dosser/create/lrs_lock_password_notice", c -> {
            StubServer.Account o = owner(s, c);
            List<Map<String, Object>> results = new ArrayList<>();
            for (String id : strings(c.body.getJSONArray("entryPassengerIds"))) {
                Map<String, Object> guest = guest(o, id);
                String password = null;
                for (Map<String, Object> a : auths(guest)) if ((int) a.get("authType") == 2) password = (String) a.get("password");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("entryPassengerId", id);
                r.put("success", password != null);
                r.put("message", password != null ? "发送成功" : "未生成电子密码");
                // Nothing is actually texted here: the stub only prints the password and the phone
                // number to standard output, while the result still reports success for every
                // guest who has an SMS password.
                if (password != null) System.out.println("[stub SMS gateway] door password " + password + " sent to " + guest.get("phoneNumber"));
                results.add(r);
            }
            return results;
        });
        s.session("dosser/create/lrs_alarm", c -> {
            StubServer.Account o = owner(s, c);
            if (MyRels.empty(c.body.getString("roomId"))) throw new StubServer.Refused("请选择房间号");
            if (MyRels.empty(c.body.getString("description"))) throw new StubServer.Refused("请选择可疑情况");
            room(o, c.body.getString("roomId"));
            Map<String, Object> alarm = new LinkedHashMap<>(c.body);
            alarm.put("id", s.newId());
            MyRels.list(o, "alarms").add(alarm);
            return null;
        });
        s.session("dosser/show/roomLock", c -> {
            Map<String, Object> room = room(owner(s, c), c.arg("roomId"));
            return lock(room);
        });
        s.session("dosser/bind/lock", c -> {
            StubServer.Account o = owner(s, c);
            Map<String, Object> room = room(o, c.pathParam);
            String imei = c.arg("imei");
            if (MyRels.empty(imei)) throw new StubServer.Refused("请输入设备编号");
            if (!imei.matches("\\d{15}")) throw new StubServer.Refused("设备编号有误，须为15位数字的IMEI");
            if (room.get("lock") != null) throw new StubServer.Refused("该房间已绑定门锁");
            for (Map<String, Object> r : rooms(o)) if (r.get("lock") != null && imei.equals(((Map<?, ?>) r.get("lock")).get("imei"))) throw new StubServer.Refused("该门锁已绑定其他房间");
            Map<String, Object> lock = new LinkedHashMap<>();
            lock.put("imei", imei);
            lock.put("lockDeviceId", s.newId());
            lock.put("model", "");
            lock.put("lockState", 1);
            lock.put("power", 100);
            lock.put("signal", 4);
            lock.put("authState", 0);
            lock.put("reportTime", MyRels.now());
            lock.put("expiredAt", EquRels.warrantyEnd());
            room.put("lock", lock);
            ImRels.post(o, 7, 50003, room.get("placeName") + "房间已绑定门锁" + imei + "。");
            return null;
        });
        s.session("dosser/unbind/lock", c -> {
            Map<String, Object> room = room(owner(s, c), c.pathParam);
            if (room.remove("lock") == null) throw new StubServer.Refused("该房间未绑定门锁");
            ImRels.post(owner(s, c), 7, 50003, room.get("placeName") + "房间门锁已解绑。");
            return null;
        });
        s.session("dosser/delete/qr_codes", c -> {
            for (String id : c.qs("orderIds")) {
                Map<String, Object> fee = MyRels.find(MyRels.list(owner(s, c), "fees"), "id", id, "支付订单不存在");
                if ((int) fee.get("status") == 2) throw new StubServer.Refused("该订单已支付");
                fee.put("status", 5);
            }
            return null;
        });
        s.session("dosser/index/pay_status", c -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String id : c.qs("orderIds")) found.add(MyRels.find(MyRels.list(owner(s, c), "fees"), "id", id, "支付订单不存在"));
            return found;
        });
        s.session("dosser/show/identity_auth_config", c -> authConfig(room(owner(s, c), c.arg("placeId"))));
        s.session("dosser/create/without_certificate_on_the_scene", c -> noCard(s, c));
    }

    /** A room's no-ID check config, kept with the room: the seed charges 5.0 a check, paid by either QR code, none free. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> authConfig(Map<String, Object> room) {
        return (Map<String, Object>) room.computeIfAbsent("identityAuthConfig", k -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("placeId", room.get("id"));
            config.put("isUsed", 1);
            config.put("isCharge", 1);
            config.put("chargeMode", new ArrayList<>(java.util.Arrays.asList(1, 2)));
            config.put("freeCount", 0);
            config.put("everyCharge", "5.0");
            return config;
        });
    }

    /** The countries and regions a foreign guest's document names: code and name. */
    static List<Map<String, String>> countries() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] c : new String[][]{{"USA", "美国"}, {"GBR", "英国"}, {"JPN", "日本"}, {"KOR", "韩国"}, {"FRA", "法国"},
                {"DEU", "德国"}, {"RUS", "俄罗斯"}, {"SGP", "新加坡"}}) {
            Map<String, String> country = new LinkedHashMap<>();
            country.put("id", c[0]);
            country.put("name", c[1]);
            list.add(country);
        }
        return list;
    }

    /** For tests: what the server keeps for the landlord with this phone (his rooms as "filings", orders, fees...). */
    public static Map<String, Object> kept(StubServer s, String phone) {
        StubServer.Account a = LoginRels.byPhone(s, phone);
        rooms(a);
        return a.data;
    }

    /** Wi-Fi authorization (EquRels' rel) of a lock bound to one of these rooms; false when none is bound there. */
    @SuppressWarnings("unchecked")
    static boolean wifiAuth(StubServer.Call c) {
        for (Map<String, Object> room : MyRels.list(c.account, "filings")) {
            if (!room.get("id").equals(c.arg("roomId")) || room.get("lock") == null) continue;
            int state = Integer.parseInt(c.arg("authState"));
            if (state != 0 && state != 1) throw new StubServer.Refused("授权状态有误");
            ((Map<String, Object>) room.get("lock")).put("authState", state);
            return true;
        }
        return false;
    }

    /** The account whose rooms these are: an employee works on his landlord's. */
    static StubServer.Account owner(StubServer s, StubServer.Call c) {
        StubServer.Account a = c.account;
        return a.bossId != null && s.accounts.containsKey(a.bossId) ? s.accounts.get(a.bossId) : a;
    }

    /** A landlord's rooms (his filings that are not cancelled), seeded once when he has none. */
    static List<Map<String, Object>> rooms(StubServer.Account a) {
        List<Map<String, Object>> filings = MyRels.list(a, "filings");
        if (filings.isEmpty() && a.data.put("roomsSeeded", true) == null) {
            for (String[] seed : SEED_ROOMS) {
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("id", "r" + a.id + "-" + seed[0]);
                room.put("placeName", seed[0]);
                room.put("state", 5);
                room.put("jurisdictionId", MyRels.compounds.get(0).get("id"));
                room.put("jurisdictionName", MyRels.compounds.get(0).get("jurisdictionName"));
                room.put("placeDetailAddr", "1栋" + seed[0]);
                setType(room, seed[1].isEmpty() ? null : typeNamed(a, seed[1]));
                filings.add(room);
            }
        }
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> f : filings) if ((int) f.get("state") != MyRels.CANCELLED) rooms.add(f);
        return rooms;
    }

    static Map<String, Object> room(StubServer.Account a, Object id) {
        return MyRels.find(rooms(a), "id", id, "房间不存在");
    }

    /** Filters rooms by the query's roomTypeIdList ("0" stands for rooms without a type). */
    static List<Map<String, Object>> ofTypes(List<Map<String, Object>> rooms, StubServer.Call c) {
        List<String> types = c.qs("roomTypeIdList");
        if (types.isEmpty()) return rooms;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : rooms) if (types.contains(String.valueOf(r.getOrDefault("roomTypeId", "0")))) found.add(r);
        return found;
    }

    private static List<String> strings(JSONArray a) {
        return a == null ? new ArrayList<>() : a.toJavaList(String.class);
    }

    private static List<Map<String, Object>> types(StubServer.Account a) {
        return MyRels.list(a, "roomTypes");
    }

    private static Map<String, Object> typeNamed(StubServer.Account a, String name) {
        for (Map<String, Object> t : types(a)) if (name.equals(t.get("typeName"))) return t;
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", "t" + a.id + "-" + (types(a).size() + 1));
        t.put("typeName", name);
        types(a).add(t);
        return t;
    }

    private static void setType(Map<String, Object> room, Map<String, Object> type) {
        room.put("roomTypeId", type == null ? "0" : type.get("id"));
        room.put("roomType", type == null ? "" : type.get("typeName"));
    }

    private static Object saveType(StubServer s, StubServer.Call c, String id) {
        StubServer.Account o = owner(s, c);
        String name = c.body.getString("typeName");
        if (MyRels.empty(name)) throw new StubServer.Refused("请输入房间类型");
        for (Map<String, Object> t : types(o)) if (name.equals(t.get("typeName")) && !t.get("id").equals(id)) throw new StubServer.Refused("房型已存在");
        if (id == null) {
            typeNamed(o, name);
            return null;
        }
        Map<String, Object> type = MyRels.find(types(o), "id", id, "房型不存在");
        type.put("typeName", name);
        for (Map<String, Object> r : rooms(o)) if (id.equals(r.get("roomTypeId"))) setType(r, type);
        return null;
    }

    private static List<Map<String, Object>> orders(StubServer.Account a) {
        return MyRels.list(a, "orders");
    }

    static Map<String, Object> order(StubServer.Account a, String id) {
        return MyRels.find(orders(a), "orderId", id, "订单不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> guests(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("entrypassengerVOList");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> auths(Map<String, Object> guest) {
        return (List<Map<String, Object>>) guest.get("lrsLockAuthVOList");
    }

    private static Map<String, Object> guest(StubServer.Account a, String entryId) {
        for (Map<String, Object> o : orders(a)) for (Map<String, Object> g : guests(o)) if (g.get("entryId").equals(entryId)) return g;
        throw new StubServer.Refused("入住人不存在");
    }

    private static Map<String, Object> orderOf(StubServer.Account a, Map<String, Object> guest) {
        for (Map<String, Object> o : orders(a)) if (guests(o).contains(guest)) return o;
        return null;
    }

    /** The guest with this document number who is in or waiting in one of the landlord's rooms. */
    private static Map<String, Object> staying(StubServer.Account a, String number) {
        for (Map<String, Object> o : orders(a)) {
            if ((int) o.get("orderState") > CHECKING) continue;
            for (Map<String, Object> g : guests(o)) {
                int state = (int) g.get("checkState");
                if ((state == 0 || state == 1) && String.valueOf(g.get("idCardNumber")).equalsIgnoreCase(number)) return g;
            }
        }
        return null;
    }

    /** An open order (waiting or staying) of the room that overlaps the span, other than the given one. */
    private static Map<String, Object> clash(StubServer.Account a, Object roomId, String enter, String out, Map<String, Object> except) {
        for (Map<String, Object> o : orders(a)) {
            if (o == except || !o.get("roomId").equals(roomId) || (int) o.get("orderState") > CHECKING) continue;
            if (enter.compareTo((String) o.get("checkOutDate")) < 0 && out.compareTo((String) o.get("enterDate")) > 0) return o;
        }
        return null;
    }

    /** A time as the service keeps it, yyyy-MM-dd HH:mm:ss (a bare day is its midnight). */
    static String time(String t) {
        if (t == null || t.length() < 10) throw new StubServer.Refused("时间格式错误");
        return t.length() >= 19 ? t.substring(0, 19) : t.length() >= 16 ? t.substring(0, 16) + ":00" : t.substring(0, 10) + " 00:00:00";
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The order as the app reads it (RoomListBean / OrderInfoBean), with its room. */
    private static Map<String, Object> show(StubServer.Account a, Map<String, Object> order) {
        Map<String, Object> bean = new LinkedHashMap<>(order);
        for (Map<String, Object> f : MyRels.list(a, "filings")) {
            if (!f.get("id").equals(order.get("roomId"))) continue;
            bean.put("placeName", f.get("placeName"));
            bean.put("roomType", f.get("roomType"));
            bean.put("lockType", f.get("lock") == null ? "" : "2");
        }
        int male = 0, female = 0;
        for (Map<String, Object> g : guests(order)) {
            if ("1".equals(g.get("sexId"))) male++;
            else if ("2".equals(g.get("sexId"))) female++;
        }
        bean.put("maleCount", male);
        bean.put("femaleCount", female);
        return bean;
    }

    /** The day's board: each room with its order of that day (for a past day also a finished one), or empty. */
    static Object board(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        String date = c.arg("date") == null ? day(0) : c.arg("date").substring(0, 10);
        boolean past = date.compareTo(day(0)) < 0;
        List<String> states = c.qs("orderState");
        List<Map<String, Object>> board = new ArrayList<>();
        for (Map<String, Object> room : ofTypes(rooms(o), c)) {
            Map<String, Object> bean = null;
            for (Map<String, Object> order : orders(o)) {
                int state = (int) order.get("orderState");
                if (!order.get("roomId").equals(room.get("id")) || state == CANCELED || (state == CHECKED_OUT && !past)) continue;
                if (((String) order.get("enterDate")).substring(0, 10).compareTo(date) <= 0
                        && (((String) order.get("checkOutDate")).substring(0, 10).compareTo(date) >= 0 || state == CHECKING)) bean = show(o, order);
            }
            if (bean == null) {
                bean = new LinkedHashMap<>();
                bean.put("roomId", room.get("id"));
                bean.put("placeName", room.get("placeName"));
                bean.put("roomType", room.get("roomType"));
                bean.put("orderState", -1);
            }
            int state = (int) bean.get("orderState");
            if (states.isEmpty() || states.contains(String.valueOf(state < 0 ? EMPTY : state))) board.add(bean);
        }
        return board;
    }

    private static Object calendar(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        String begin = time(c.arg("dateBegin")), end = time(c.arg("dateEnd"));
        if (begin.compareTo(end) > 0) throw new StubServer.Refused("开始时间不能晚于结束时间");
        List<String> states = c.qs("orderState");
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Integer> busy = new LinkedHashMap<>();
        List<Map<String, Object>> rooms = ofTypes(rooms(o), c);
        for (Map<String, Object> room : rooms) {
            List<Map<String, Object>> stays = new ArrayList<>();
            for (Map<String, Object> order : orders(o)) {
                int state = (int) order.get("orderState");
                if (!order.get("roomId").equals(room.get("id")) || state == CANCELED || state == 4) continue;
                if (((String) order.get("enterDate")).compareTo(end.substring(0, 10) + " 23:59:59") > 0 || ((String) order.get("checkOutDate")).compareTo(begin) < 0) continue;
                stays.add(show(o, order));
                for (String d = order.get("enterDate").toString().substring(0, 10); d.compareTo(order.get("checkOutDate").toString().substring(0, 10)) < 0; d = next(d)) busy.merge(d, 1, Integer::sum);
            }
            if (!states.isEmpty() && !matches(states, stays)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("roomId", room.get("id"));
            row.put("placeName", room.get("placeName"));
            row.put("roomType", room.get("roomType"));
            row.put("detailVOList", stays);
            rows.add(row);
        }
        List<Map<String, Object>> counts = new ArrayList<>();
        for (String d = begin.substring(0, 10); d.compareTo(end.substring(0, 10)) <= 0; d = next(d)) {
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("day", d);
            count.put("count", rooms.size() - busy.getOrDefault(d, 0));
            counts.add(count);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("rooms", rows);
        bean.put("roomCount", counts);
        return bean;
    }

    private static boolean matches(List<String> states, List<Map<String, Object>> stays) {
        if (stays.isEmpty()) return states.contains(String.valueOf(EMPTY));
        for (Map<String, Object> st : stays) if (states.contains(String.valueOf(st.get("orderState")))) return true;
        return false;
    }

    private static String next(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.format(new Date(f.parse(day).getTime() + 36L * 3600 * 1000));
        } catch (java.text.ParseException e) {
            throw new StubServer.Refused("时间格式错误");
        }
    }

    /** Full years from a birth day (yyyy-MM-dd) to today. */
    static int age(String birth) {
        String today = day(0);
        return Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birth.substring(0, 4)) - (today.substring(5).compareTo(birth.substring(5, 10)) < 0 ? 1 : 0);
    }

    /** Whether an 18-digit resident ID number has a valid check digit. */
    static boolean validId(String n) {
        if (n == null || !n.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(n.charAt(17));
    }

    private static Map<String, Object> newOrder(StubServer s, StubServer.Account o, Object roomId, String enter, String out, JSONObject b) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", s.newId());
        order.put("roomId", roomId);
        order.put("enterDate", enter);
        order.put("checkOutDate", out);
        order.put("orderState", enter.compareTo(MyRels.now()) <= 0 ? CHECKING : WAIT);
        order.put("moneyTotal", b.getDoubleValue("moneyTotal"));
        order.put("orderResource", b.getIntValue("orderResource"));
        order.put("payType", b.getIntValue("payType"));
        order.put("remark", b.getString("remark"));
        order.put("createdAt", MyRels.now());
        order.put("entrypassengerVOList", new ArrayList<>());
        orders(o).add(0, order);
        return order;
    }

    /** Outcome of a check-in: 1 done, 2 the room has an order past its leave time, 3 refused with a message. */
    private static Map<String, Object> outcome(int state, Object orderId, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", state);
        r.put("orderId", orderId);
        r.put("message", message);
        return r;
    }

    /** Order for a check-in: the given one while open, else a new one for the room and span. */
    private static Object openOrder(StubServer s, StubServer.Account o, JSONObject b) {
        if (!MyRels.empty(b.getString("orderId"))) {
            Map<String, Object> order = order(o, b.getString("orderId"));
            if ((int) order.get("orderState") > CHECKING) throw new StubServer.Refused("订单已结束");
            return order;
        }
        Map<String, Object> room = room(o, b.getString("roomId"));
        String enter = time(b.getString("enterDate")), out = time(b.getString("checkOutDate"));
        if (enter.compareTo(out) >= 0) throw new StubServer.Refused("离店时间必须晚于入住时间");
        if (b.getDoubleValue("moneyTotal") >= 10000000) throw new StubServer.Refused("订单金额必须小于一千万");
        for (Map<String, Object> old : orders(o)) {
            if (old.get("roomId").equals(room.get("id")) && (int) old.get("orderState") == CHECKING
                    && ((String) old.get("checkOutDate")).compareTo(MyRels.now()) < 0) return outcome(2, old.get("orderId"), "该房间有到期订单");
        }
        if (clash(o, room.get("id"), enter, out, null) != null) return outcome(3, null, "该时间段已被占用");
        return newOrder(s, o, room.get("id"), enter, out, b);
    }

    @SuppressWarnings("unchecked")
    private static Object checkIn(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        JSONObject b = c.body;
        String number = b.getString("identificationNumber"), phone = b.getString("phoneNumber");
        int type = b.getIntValue("certificateTypeCode");
        if (MyRels.empty(number)) throw new StubServer.Refused("证件号码不能为空");
        if (type == 1 && !validId(number)) throw new StubServer.Refused("身份证号码有误");
        if (MyRels.empty(b.getString("name")) && MyRels.empty(b.getString("nameEn"))) throw new StubServer.Refused("姓名不能为空");
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Refused("手机号码有误");
        if (staying(o, number) != null) throw new StubServer.Refused("不能重复入住");
        String birth = type == 1 ? number.substring(6, 10) + "-" + number.substring(10, 12) + "-" + number.substring(12, 14) : b.getString("birthDate");
        JSONObject minor = b.getJSONObject("minorCheckInFilingDTO");
        if (birth != null && birth.length() >= 10 && age(birth) < 18 && (minor == null || minor.getIntValue("minorCheckInType") == 0)) {
            throw new StubServer.Refused("该旅客为未成年人，请完善未成人信息");
        }
        Object opened = openOrder(s, o, b);
        if (!(opened instanceof Map) || ((Map<?, ?>) opened).containsKey("state")) return opened;
        Map<String, Object> order = (Map<String, Object>) opened;
        JSONArray photos = b.getJSONArray("photoList");
        boolean chip = b.getIntValue("sourceType") == 2 && photos != null && !photos.isEmpty();
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("entryId", s.newId());
        g.put("idCardNumber", number);
        g.put("passengerName", MyRels.empty(b.getString("name")) ? b.getString("familyNameEn") + " " + b.getString("nameEn") : b.getString("name"));
        g.put("phoneNumber", phone);
        g.put("sexId", b.getString("genderCode"));
        g.put("certificateTypeCode", type);
        for (String k : new String[]{"familyNameEn", "nameEn", "nationId", "sourceType", "photoList", "minorCheckInFilingDTO"}) g.put(k, b.get(k));
        g.put("createdAt", MyRels.now());
        // a guest read from the chip is matched against its photo; one entered by hand waits for the landlord's authorization
        g.put("authState", chip ? 1 : 2);
        g.put("checkState", chip && (int) order.get("orderState") == CHECKING ? 1 : 0);
        g.put("verificationCode", String.valueOf(order.get("orderId")));
        g.put("lrsLockAuthVOList", new ArrayList<>());
        guests(order).add(g);
        ImRels.post(o, 4, 50000, room(o, order.get("roomId")).get("placeName") + "房间旅客" + g.get("passengerName") + "入住登记成功。");
        return outcome(1, order.get("orderId"), "");
    }

    @SuppressWarnings("unchecked")
    private static Object again(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        Map<String, Object> past = order(o, c.body.getString("orderId"));
        if ((int) past.get("orderState") <= CHECKING) throw new StubServer.Refused("订单未结束");
        JSONObject b = new JSONObject(c.body);
        b.put("orderId", null);
        b.put("moneyTotal", past.get("moneyTotal"));
        b.put("orderResource", past.get("orderResource"));
        b.put("payType", past.get("payType"));
        b.put("remark", past.get("remark"));
        Object opened = openOrder(s, o, b);
        if (!(opened instanceof Map) || ((Map<?, ?>) opened).containsKey("state")) return opened;
        Map<String, Object> order = (Map<String, Object>) opened;
        for (Map<String, Object> g : guests(past)) {
            if ((int) g.get("checkState") == 9) continue;
            Map<String, Object> copy = JSON.parseObject(JSON.toJSONString(g));
            copy.put("entryId", s.newId());
            copy.put("checkState", (int) order.get("orderState") == CHECKING ? 1 : 0);
            copy.put("createdAt", MyRels.now());
            copy.put("verificationCode", String.valueOf(order.get("orderId")));
            copy.put("lrsLockAuthVOList", new ArrayList<>());
            guests(order).add(copy);
        }
        return outcome(1, order.get("orderId"), "");
    }

    /** A guest's change: a state (1 authorize, 2 check out, 3 cancel) or his phone and face photo. */
    private static Object guestState(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        Map<String, Object> g = guest(o, c.pathParam);
        int state = (int) g.get("checkState");
        if (!c.body.containsKey("updateState")) {
            String phone = c.body.getString("phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Refused("手机号码有误");
            g.put("phoneNumber", phone);
            if (!MyRels.empty(c.body.getString("scenePhoto"))) g.put("scenePhoto", c.body.getString("scenePhoto"));
            return null;
        }
        switch (c.body.getIntValue("updateState")) {
            case 1:
                if (state != 0) throw new StubServer.Refused("该旅客不是待入住");
                g.put("checkState", 1);
                Map<String, Object> order = orderOf(o, g);
                if ((int) order.get("orderState") == WAIT) order.put("orderState", CHECKING);
                return null;
            case 2:
                if (state != 1) throw new StubServer.Refused("该旅客未入住");
                g.put("checkState", 2);
                auths(g).clear();
                return null;
            case 3:
                if (state != 0) throw new StubServer.Refused("该旅客不能取消");
                for (Map<String, Object> fee : fees(o, g)) if ((int) fee.get("status") == 1) throw new StubServer.Refused("请先关闭未支付的费用");
                if ((int) g.get("authState") == 5) g.put("authState", 6);
                g.put("checkState", 9);
                return null;
            default:
                throw new StubServer.Refused("状态有误");
        }
    }

    private static List<Map<String, Object>> fees(StubServer.Account o, Map<String, Object> guest) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> fee : MyRels.list(o, "fees")) if (fee.get("entryId").equals(guest.get("entryId"))) found.add(fee);
        return found;
    }

    /** Checks out (2) or cancels (3) an order; its guests leave with it and their door cards stop. */
    static Object orderState(StubServer s, StubServer.Account o, Map<String, Object> order, int to) {
        int state = (int) order.get("orderState");
        if (to == CHECKED_OUT && state != CHECKING) throw new StubServer.Refused("只有入住中的订单可以退房");
        if (to == CANCELED && state != WAIT && state != CHECKING) throw new StubServer.Refused("订单已结束，不能取消");
        if (to != CHECKED_OUT && to != CANCELED) throw new StubServer.Refused("状态有误");
        for (Map<String, Object> g : guests(order)) {
            for (Map<String, Object> fee : fees(o, g)) if ((int) fee.get("status") == 1) throw new StubServer.Refused("请先关闭未支付的费用");
        }
        order.put("orderState", to);
        order.put("finishedAt", MyRels.now());
        for (Map<String, Object> g : guests(order)) {
            int gs = (int) g.get("checkState");
            g.put("checkState", gs == 1 ? 2 : gs == 0 ? 3 : gs);
            auths(g).clear();
        }
        return null;
    }

    private static Object orders(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        int type = Integer.parseInt(c.arg("searchType"));
        List<String> states = c.qs("orderState");
        String from = c.arg("enterDate"), to = c.arg("checkOutDate"), match = c.arg("matchSearch");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : orders(o)) {
            Map<String, Object> bean = show(o, order);
            int state = (int) order.get("orderState");
            if (type == 1 && state != WAIT || type == 2 && state != CHECKING) continue;
            if (type == 3 && !states.isEmpty() && !states.contains("-1") && !states.contains(String.valueOf(state))) continue;
            if (!MyRels.empty(from) && ((String) order.get("enterDate")).compareTo(time(from)) < 0) continue;
            if (!MyRels.empty(to) && ((String) order.get("enterDate")).compareTo(time(to)) > 0) continue;
            if (!MyRels.empty(match) && !searched(match, bean, guests(order))) continue;
            found.add(bean);
        }
        return MyRels.page(found, c);
    }

    /** The search of the order list: room, guest name or phone containing the text, or a guest's whole ID number. */
    private static boolean searched(String text, Map<String, Object> bean, List<Map<String, Object>> guests) {
        boolean found = String.valueOf(bean.get("placeName")).contains(text);
        for (Map<String, Object> g : guests) {
            found |= String.valueOf(g.get("passengerName")).contains(text) || String.valueOf(g.get("phoneNumber")).contains(text)
                    || text.equalsIgnoreCase(String.valueOf(g.get("idCardNumber")));
        }
        return found;
    }

    /** A door card (4 IC card, 5 ID card) or an SMS password (2) for a guest in the room. */
    private static Object lockAuth(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        JSONObject b = c.body;
        Map<String, Object> g = guest(o, b.getString("entryPassengerId"));
        if ((int) g.get("checkState") != 1) throw new StubServer.Refused("当前无有效入住");
        Map<String, Object> room = room(o, orderOf(o, g).get("roomId"));
        if (room.get("lock") == null) throw new StubServer.Refused("该房间未绑定门锁");
        int type = b.getIntValue("authType");
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("authType", type);
        if (type == 2) {
            auth.put("password", String.format("%06d", random.nextInt(1000000)));
        } else if (type == 4 || type == 5) {
            if (MyRels.empty(b.getString("cardNumber"))) throw new StubServer.Refused("卡号不能为空");
            auth.put("cardNumber", b.getString("cardNumber"));
        } else {
            throw new StubServer.Refused("授权类型有误");
        }
        auths(g).removeIf(a -> (int) a.get("authType") == type);
        auths(g).add(auth);
        return null;
    }

    private static Object lock(Map<String, Object> room) {
        if (room.get("lock") == null) return null;
        Map<String, Object> lock = new LinkedHashMap<>((Map<String, Object>) room.get("lock"));
        lock.put("roomId", room.get("id"));
        lock.put("placeName", room.get("placeName"));
        lock.put("protectState", EquRels.free(lock) ? 1 : 0);
        return lock;
    }

    /** A guest without a document checked in on site: a new guest who waits on his fee (a QR code) until it is paid. */
    private static Object noCard(StubServer s, StubServer.Call c) {
        StubServer.Account o = owner(s, c);
        JSONObject dto = c.body.getJSONObject("qrCodesCreateDTO");
        if (dto == null || MyRels.empty(dto.getString("identificationNumber"))) throw new StubServer.Refused("身份证号不能为空");
        if (!validId(dto.getString("identificationNumber"))) throw new StubServer.Refused("请输入正确的证件号码");
        if (MyRels.empty(dto.getString("name"))) throw new StubServer.Refused("姓名不能为空");
        if (MyRels.empty(dto.getString("mobilePhoneNumber"))) throw new StubServer.Refused("联系手机不能为空");
        JSONObject b = new JSONObject();
        b.put("orderId", c.body.getString("orderId"));
        b.put("roomId", dto.getString("lrsRoomId"));
        b.put("enterDate", c.body.getString("enterDate"));
        b.put("checkOutDate", c.body.getString("checkOutDate"));
        b.put("identificationNumber", dto.getString("identificationNumber"));
        b.put("certificateTypeCode", 1);
        b.put("name", dto.getString("name"));
        b.put("phoneNumber", dto.getString("mobilePhoneNumber"));
        b.put("genderCode", dto.getString("genderCode"));
        b.put("sourceType", 1);
        c.body = b;
        Map<String, Object> r = (Map<String, Object>) checkIn(s, c);
        if ((int) r.get("state") != 1) return r;
        Map<String, Object> order = order(o, (String) r.get("orderId"));
        Map<String, Object> g = guests(order).get(guests(order).size() - 1);
        g.put("authState", 5);
        Map<String, Object> config = authConfig(room(o, order.get("roomId")));
        List<Map<String, Object>> codes = new ArrayList<>();
        for (Object mode : (List<?>) config.get("chargeMode")) {
            Map<String, Object> fee = new LinkedHashMap<>();
            fee.put("id", s.newId());
            fee.put("entryId", g.get("entryId"));
            fee.put("paymentType", mode);
            fee.put("amount", Double.parseDouble(String.valueOf(config.get("everyCharge"))));
            fee.put("qrCode", "pay://" + fee.get("id"));
            fee.put("status", 1);
            MyRels.list(o, "fees").add(fee);
            codes.add(fee);
        }
        g.put("qrCodeInfo", JSON.toJSONString(codes));
        r.put("entryId", g.get("entryId"));
        r.put("state", 3);
        r.put("qrCodes", codes);
        return r;
    }
}
