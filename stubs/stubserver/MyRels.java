/*
 * Part of the stand-in backend (see StubServer): business information, employees, keys, room rights, house filings,
 * compounds, divisions and devices (modulemy jobs). A landlord's rooms are his filings that are not cancelled (state 7),
 * as WorkRels keeps them; an employee reads his landlord's. The streets and the first compounds are the small seed data at the bottom.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyRels {

    static final int EMPLOYEE = 4, CANCELLED = 7, REVIEWING = 4;
    public static final List<Map<String, Object>> compounds = new ArrayList<>();

    static void register(StubServer s) {
        for (String[] c : COMPOUNDS) compound(s, c[0], c[1], c[2], Double.parseDouble(c[3]), Double.parseDouble(c[4]));
        s.session("dosser/show/business_information", c -> c.account.data.get("business"));
        s.session("dosser/create/business_information", c -> saveBusiness(s, c, null));
        s.session("dosser/update/business_information", c -> saveBusiness(s, c, c.pathParam));
        s.session("dosser/index/lrs_employee_info", c -> page(list(WorkRels.owner(s, c), "employees"), c));
        s.session("dosser/show/lrs_employee_compare_config", c -> WorkRels.owner(s, c).data.getOrDefault("employeeCompare", true));
        s.session("dosser/create/lrs_employee_info", c -> createEmployee(s, c));
        s.session("dosser/update/lrs_employee_info", c -> editEmployee(s, c));
        s.session("dosser/index/lrs_employee_card", c -> employee(WorkRels.owner(s, c), c.arg("employeeId")));
        s.session("dosser/index/room_check_info", c -> WorkRels.board(s, c));
        s.session("dosser/index/lrs_employee_lock_auth", c -> keysByEmployee(WorkRels.owner(s, c)));
        s.session("dosser/index/lrs_employee_lock_available_auth_type", c -> authTypes(c.account, c.arg("employeeId")));
        s.session("dosser/index/lrs_employee_lock_available_room",
                c -> availableRooms(c.account, c.arg("employeeId"), Integer.parseInt(c.arg("authType"))));
        s.session("dosser/create/lock_auth_v2_apply", c -> lockAuth(s, c));
        s.session("dosser/remove/lock_auth_v2_apply", c -> {
            if (!list(c.account, "keys").removeIf(k -> k.get("infoId").equals(c.arg("infoId")))) throw new StubServer.Refused("钥匙不存在");
            return null;
        });
        s.session("dosser/show/practitioner_info", c -> practitioner(s, c));
        s.session("dosser/index/change/room_list", c -> changeRooms(c.account));
        s.session("dosser/create/change/room_change", c -> changeRoom(s, c));
        s.session("dosser/index/change/room_change", c -> page(list(c.account, "changes"), c));
        s.session("dosser/index/lrs_rooms", c -> {
            WorkRels.rooms(WorkRels.owner(s, c)); // his seed rooms, when he has none
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> f : WorkRels.ofTypes(list(WorkRels.owner(s, c), "filings"), c)) if (c.arg("state") == null || String.valueOf(f.get("state")).equals(c.arg("state"))) found.add(f);
            return page(found, c);
        });
        s.session("dosser/show/room_verify_repetition", c -> {
            Map<String, Object> verify = new LinkedHashMap<>();
            verify.put("repeat", sameName(c.account, c.arg("roomId"), c.arg("placeName")));
            return verify;
        });
        s.session("dosser/create/lrs_rooms", c -> saveFiling(s, c, null));
        s.session("dosser/update/lrs_rooms", c -> saveFiling(s, c, c.pathParam));
        s.session("dosser/destroy/lrs_rooms", c -> filingState(c));
        s.session("dosser/create/save_lrs_notice", c -> {
            c.account.data.put("noticeRead", true);
            return true;
        });
        s.session("dosser/index/lrs_jurisdictions", c -> page(findCompounds(c), c));
        s.session("dosser/create/jurisdiction", c -> createCompound(s, c));
        s.session("dosser/index/login_device", c -> devices(c.account));
        s.session("dosser/update/login_device", c -> {
            String name = c.arg("deviceName");
            if (name == null || name.trim().isEmpty()) throw new StubServer.Refused("设备名称不能为空");
            device(c.account, c.pathParam);
            names(c.account).put(c.pathParam, name);
            return true;
        });
        s.session("dosser/delete/login_device", c -> {
            device(c.account, c.pathParam);
            c.account.devices.remove(c.pathParam);
            return true;
        });
        s.portal("governance-api/v1/division", MyRels::division);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(StubServer.Account a, String name) {
        return (List<Map<String, Object>>) a.data.computeIfAbsent(name, k -> new ArrayList<Map<String, Object>>());
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, StubServer.Call c) {
        int page = c.arg("page") == null ? 1 : Integer.parseInt(c.arg("page"));
        int per = c.arg("perPage") == null ? all.size() : Integer.parseInt(c.arg("perPage"));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per)));
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value, String missing) {
        for (Map<String, Object> m : list) if (String.valueOf(m.get(key)).equals(String.valueOf(value))) return m;
        throw new StubServer.Refused(missing);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** Refuses a list of sent photos (URLs or beans with a photoUrl) of which one has no URL. */
    static void uploaded(List<?> photos) {
        for (Object p : photos == null ? new ArrayList<>() : photos) {
            if (empty(p instanceof Map ? (String) ((Map<?, ?>) p).get("photoUrl") : (String) p)) throw new StubServer.Refused("照片未上传，请重新添加");
        }
    }

    private static Object saveBusiness(StubServer s, StubServer.Call c, String id) {
        if (empty(c.body.getString("businessName"))) throw new StubServer.Refused("经营名称不能为空");
        if (c.body.getIntValue("businessType") == 1 && (empty(c.body.getString("socialCode")) || empty(c.body.getString("businessLicenseUrl")))) {
            throw new StubServer.Refused("企业须填统一社会信用代码和营业执照");
        }
        Map<String, Object> old = (Map<String, Object>) c.account.data.get("business");
        if (id != null && (old == null || !id.equals(old.get("businessId")))) throw new StubServer.Refused("经营信息不存在");
        Map<String, Object> business = new LinkedHashMap<>(c.body);
        business.put("businessId", id == null ? s.newId() : id);
        c.account.data.put("business", business);
        c.account.hasBusiness = true;
        Map<String, Object> ids = new LinkedHashMap<>();
        ids.put("businessId", business.get("businessId"));
        return ids;
    }

    /** The landlord's rooms as the room lists read them. */
    static List<Map<String, Object>> rooms(StubServer.Account a) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> f : WorkRels.rooms(a)) {
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("roomId", f.get("id"));
            room.put("placeName", f.get("placeName"));
            rooms.add(room);
        }
        return rooms;
    }

    private static List<Map<String, Object>> roomInfo(StubServer.Account a, List<String> ids) {
        if (ids == null || ids.isEmpty()) throw new StubServer.Refused("请选择房屋");
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> room = find(rooms(a), "roomId", id, "房屋不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("name", room.get("placeName"));
            rooms.add(info);
        }
        return rooms;
    }

    private static Object createEmployee(StubServer s, StubServer.Call c) {
        JSONObject b = c.body;
        String phone = b.getString("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Refused("请输入正确的手机号码");
        if (empty(b.getString("idCardNumber")) || empty(b.getString("name"))) throw new StubServer.Refused("请先核验员工身份");
        if (!AppRels.held(b.getString("bareheadedPhotoUrl"))) throw new StubServer.Refused("照片未上传");
        for (Map<String, Object> e : list(c.account, "employees")) {
            if (b.getString("idCardNumber").equals(e.get("idCardNumber"))) throw new StubServer.Refused("该证件号员工已存在");
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("employeeId", s.newId());
        e.put("name", b.getString("name"));
        e.put("idCardNumber", b.getString("idCardNumber"));
        String number = b.getString("idCardNumber");
        if (number.matches("\\d{17}[\\dXx]")) {
            e.put("genderName", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            e.put("birthDate", number.substring(6, 10) + "-" + number.substring(10, 12) + "-" + number.substring(12, 14));
            e.put("age", WorkRels.age((String) e.get("birthDate")));
        }
        e.put("ethnicityName", "");
        for (Map<String, String> n : LoginRels.ethnicities()) if (n.get("code").equals(b.getString("ethnicity"))) e.put("ethnicityName", n.get("name"));
        e.put("bareheadedPhotoUrl", b.getString("bareheadedPhotoUrl"));
        e.put("entryDate", now().substring(0, 10));
        e.put("accountState", 2);
        e.put("jobState", 0);
        apply(s, c.account, e, b, b.getBooleanValue("allotAccount"));
        list(c.account, "employees").add(e);
        Map<String, Object> ids = new LinkedHashMap<>();
        ids.put("employeeId", e.get("employeeId"));
        return ids;
    }

    /** Sets what create and edit share; an account to log in with is made or changed when asked for. */
    private static void apply(StubServer s, StubServer.Account boss, Map<String, Object> e, JSONObject b, boolean account) {
        if (b.getIntValue("roleType") < 1) throw new StubServer.Refused("请选择员工角色");
        List<String> rooms = b.getJSONArray("roomIdList") == null ? null : b.getJSONArray("roomIdList").toJavaList(String.class);
        e.put("roomInfoList", roomInfo(boss, rooms));
        e.put("roleType", b.getIntValue("roleType"));
        e.put("phoneNumber", b.getString("phoneNumber"));
        e.put("currentAddress", b.getString("currentAddress"));
        if (!account) return;
        String login = b.getString("loginName"), password = b.getString("password");
        if (login == null || !login.matches("[A-Za-z0-9]{6,8}")) throw new StubServer.Refused("用户名须为6-8位字母、数字");
        StubServer.Account other = LoginRels.byLoginName(s, login);
        StubServer.Account own = e.get("accountId") == null ? null : s.accounts.get(String.valueOf(e.get("accountId")));
        if (other != null && other != own) throw new StubServer.Refused("用户名已存在");
        if (own == null && (password == null || password.length() < 6)) throw new StubServer.Refused("密码需6位及以上");
        if (own == null) {
            own = s.addAccount(b.getString("phoneNumber"), login, password, EMPLOYEE, "");
            own.devices.clear();
            own.bossId = boss.id;
            own.name = String.valueOf(e.get("name"));
            e.put("accountId", own.id);
        } else if (!empty(password)) {
            own.password = password;
        }
        own.loginName = login;
        e.put("loginName", login);
        e.put("accountState", 0);
    }

    private static Object editEmployee(StubServer s, StubServer.Call c) {
        Map<String, Object> e = find(list(c.account, "employees"), "employeeId", c.pathParam, "员工不存在");
        int job = c.body.getIntValue("jobState");
        if (job != 0 && job != 2) throw new StubServer.Refused("在职状态有误");
        String phone = c.body.getString("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Refused("请输入正确的手机号码");
        apply(s, c.account, e, c.body, c.body.getBooleanValue("use"));
        e.put("jobState", job);
        StubServer.Account own = e.get("accountId") == null ? null : s.accounts.get(String.valueOf(e.get("accountId")));
        if (job == 2 && own != null) s.sessions.values().removeIf(a -> a == own);
        return e;
    }

    private static Map<String, Object> employee(StubServer.Account a, String id) {
        Map<String, Object> e = find(list(a, "employees"), "employeeId", id, "员工不存在");
        boolean hasAuth = false;
        for (Map<String, Object> k : list(a, "keys")) hasAuth |= id.equals(k.get("ownerId"));
        e.put("hasAuth", hasAuth);
        return e;
    }

    private static List<Map<String, Object>> keysByEmployee(StubServer.Account a) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> e : list(a, "employees")) {
            List<Map<String, Object>> keys = new ArrayList<>();
            for (Map<String, Object> k : list(a, "keys")) if (e.get("employeeId").equals(k.get("ownerId"))) keys.add(k);
            if (keys.isEmpty()) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : new String[]{"employeeId", "name", "bareheadedPhotoUrl", "roleType"}) row.put(f, e.get(f));
            row.put("authInfoVOList", keys);
            result.add(row);
        }
        return result;
    }

    private static final int[] AUTH_TYPES = {2, 4, 5};

    private static List<Integer> authTypes(StubServer.Account a, String employeeId) {
        List<Integer> types = new ArrayList<>();
        for (int t : AUTH_TYPES) if (!availableRooms(a, employeeId, t).isEmpty()) types.add(t);
        return types;
    }

    /** An in-service employee's rooms that have no key of this kind for him yet. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> availableRooms(StubServer.Account a, String employeeId, int type) {
        Map<String, Object> e = find(list(a, "employees"), "employeeId", employeeId, "员工不存在");
        List<Map<String, Object>> rooms = new ArrayList<>();
        if ((int) e.get("jobState") != 0) return rooms;
        for (Map<String, Object> r : (List<Map<String, Object>>) e.get("roomInfoList")) {
            boolean keyed = false;
            for (Map<String, Object> k : list(a, "keys")) {
                keyed |= employeeId.equals(k.get("ownerId")) && (int) k.get("authType") == type && ((List<String>) k.get("roomIds")).contains(r.get("id"));
            }
            if (keyed) continue;
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("roomId", r.get("id"));
            room.put("placeName", r.get("name"));
            rooms.add(room);
        }
        return rooms;
    }

    private static Object lockAuth(StubServer s, StubServer.Call c) {
        JSONObject b = c.body;
        int type = b.getIntValue("authType");
        List<String> ids = b.getJSONArray("roomIdList") == null ? new ArrayList<>() : b.getJSONArray("roomIdList").toJavaList(String.class);
        if (ids.isEmpty()) throw new StubServer.Refused("请选择房间");
        List<Map<String, Object>> free = availableRooms(c.account, b.getString("ownerId"), type);
        List<Map<String, Object>> names = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> name = new LinkedHashMap<>();
            name.put("name", find(free, "roomId", id, "房间不可授权").get("placeName"));
            names.add(name);
        }
        if (type == 2 && (b.getString("password") == null || !b.getString("password").matches("\\d{8}"))) throw new StubServer.Refused("密码须为8位数字");
        if (type == 4 && (empty(b.getString("cardName")) || empty(b.getString("cardNumber")))) throw new StubServer.Refused("IC卡名称不能为空");
        if (type == 5 && (b.getString("cardNumber") == null || b.getString("cardNumber").length() != 16)) throw new StubServer.Refused("请刷身份证！");
        if (type != 2 && type != 4 && type != 5) throw new StubServer.Refused("不支持的开门方式");
        Map<String, Object> key = new LinkedHashMap<>();
        key.put("infoId", s.newId());
        key.put("ownerId", b.getString("ownerId"));
        key.put("authType", type);
        key.put("cardName", type == 2 ? "密码" : b.getString("cardName"));
        key.put("cardNumber", b.getString("cardNumber"));
        key.put("password", b.getString("password"));
        key.put("roomIds", ids);
        key.put("roomInfoList", names);
        list(c.account, "keys").add(key);
        ImRels.post(c.account, 7, 50001, "员工" + find(list(c.account, "employees"), "employeeId", b.getString("ownerId"), "员工不存在").get("name") + "已获授权（"
                + key.get("cardName") + "）：" + String.join("、", names.stream().map(n -> String.valueOf(n.get("name"))).toArray(String[]::new)) + "。");
        return key.get("infoId");
    }

    private static Object practitioner(StubServer s, StubServer.Call c) {
        StubServer.Account other = s.accounts.get(c.arg("idQrCode"));
        if (other == null || other.role == EMPLOYEE) throw new StubServer.Refused("未找到该房东");
        if (other == c.account) throw new StubServer.Refused("不能变更给自己");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", other.id);
        user.put("name", other.name);
        user.put("phoneNumber", other.phone);
        return user;
    }

    private static List<Map<String, Object>> changeRooms(StubServer.Account a) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> f : WorkRels.rooms(a)) {
            Map<String, Object> room = new LinkedHashMap<>();
            for (String k : new String[]{"id", "placeName", "jurisdictionName", "placeDetailAddr"}) room.put(k, f.get(k));
            rooms.add(room);
        }
        return rooms;
    }

    private static Object changeRoom(StubServer s, StubServer.Call c) {
        StubServer.Account to = s.accounts.get(c.body.getString("acceptorId"));
        if (to == null || to == c.account || to.role == EMPLOYEE) throw new StubServer.Refused("未找到该房东");
        List<String> ids = c.body.getJSONArray("roomIdList") == null ? new ArrayList<>() : c.body.getJSONArray("roomIdList").toJavaList(String.class);
        if (ids.isEmpty()) throw new StubServer.Refused("请选择房间");
        List<Map<String, Object>> moved = new ArrayList<>();
        for (String id : ids) moved.add(find(changeRooms(c.account), "id", id, "房间不存在"));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> room : moved) {
            Map<String, Object> f = find(list(c.account, "filings"), "id", room.get("id"), "房间不存在");
            list(c.account, "filings").remove(f);
            list(to, "filings").add(f);
            for (Map<String, Object> e : list(c.account, "employees")) {
                ((List<?>) e.get("roomInfoList")).removeIf(r -> room.get("id").equals(((Map<?, ?>) r).get("id")));
            }
            list(c.account, "keys").removeIf(k -> ((List<?>) k.get("roomIds")).contains(room.get("id")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("jurisdictionName", f.get("jurisdictionName"));
            r.put("placeName", f.get("placeName"));
            records.add(r);
        }
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("acceptor", to.name);
        change.put("createdAt", now());
        change.put("records", records);
        list(c.account, "changes").add(0, change);
        return true;
    }

    private static boolean sameName(StubServer.Account a, String roomId, String name) {
        for (Map<String, Object> f : list(a, "filings")) {
            if ((int) f.get("state") != CANCELLED && f.get("placeName").equals(name) && !f.get("id").equals(roomId)) return true;
        }
        return false;
    }

    private static Object saveFiling(StubServer s, StubServer.Call c, String id) {
        JSONObject b = c.body;
        if (empty(b.getString("jurisdictionId"))) throw new StubServer.Refused("请选择小区");
        find(compounds, "id", b.getString("jurisdictionId"), "小区不存在");
        if (empty(b.getString("placeName"))) throw new StubServer.Refused("请输入房屋名称");
        if (sameName(c.account, id, b.getString("placeName"))) throw new StubServer.Refused("房屋名称重复");
        if (b.getIntValue("roomNumber") <= 0) throw new StubServer.Refused("房间数量必须大于0");
        if (b.getJSONArray("bizPhotos") == null || b.getJSONArray("bizPhotos").isEmpty()) throw new StubServer.Refused("请至少上传一张房屋照片");
        uploaded(b.getJSONArray("bizPhotos"));
        Map<String, Object> filing = new LinkedHashMap<>(b);
        if (id != null) {
            Map<String, Object> old = find(list(c.account, "filings"), "id", id, "房屋不存在");
            ImRels.post(c.account, 2, 0, "房屋" + b.getString("placeName") + "的备案已提交，等待审核。");
            old.putAll(filing);
            old.put("id", id);
            old.put("state", REVIEWING);
            return id;
        }
        filing.put("id", s.newId());
        filing.put("state", REVIEWING);
        list(c.account, "filings").add(0, filing);
        ImRels.post(c.account, 2, 0, "房屋" + b.getString("placeName") + "的备案已提交，等待审核。");
        return filing.get("id");
    }

    private static Object filingState(StubServer.Call c) {
        Map<String, Object> f = find(list(c.account, "filings"), "id", c.pathParam, "房屋不存在");
        int state = c.body.getIntValue("state"), now = (int) f.get("state");
        if (state == CANCELLED && now == CANCELLED) throw new StubServer.Refused("房屋已注销");
        if (state == REVIEWING && now == REVIEWING) throw new StubServer.Refused("房屋正在审核中");
        if (state == REVIEWING && sameName(c.account, c.pathParam, String.valueOf(f.get("placeName")))) throw new StubServer.Refused("房屋名称重复");
        if (state != CANCELLED && state != REVIEWING) throw new StubServer.Refused("状态有误");
        f.put("state", state);
        if (state == REVIEWING) ImRels.post(c.account, 2, 0, "房屋" + f.get("placeName") + "的备案已提交，等待审核。");
        if (state == CANCELLED) {
            for (Map<String, Object> e : list(c.account, "employees")) ((List<?>) e.get("roomInfoList")).removeIf(r -> c.pathParam.equals(((Map<?, ?>) r).get("id")));
            list(c.account, "keys").removeIf(k -> ((List<?>) k.get("roomIds")).contains(c.pathParam));
        }
        return true;
    }

    private static List<Map<String, Object>> findCompounds(StubServer.Call c) {
        String name = c.arg("jurisdictionName") == null ? "" : c.arg("jurisdictionName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> x : compounds) {
            if (!String.valueOf(x.get("jurisdictionName")).contains(name)) continue;
            if (c.arg("cityCode") != null && !c.arg("cityCode").equals(x.get("cityCode"))) continue;
            if (c.arg("gcjLat") != null && Math.abs((double) x.get("gcjLat") - Double.parseDouble(c.arg("gcjLat"))) > 0.05) continue;
            if (c.arg("gcjLon") != null && Math.abs((double) x.get("gcjLon") - Double.parseDouble(c.arg("gcjLon"))) > 0.05) continue;
            found.add(x);
        }
        return found;
    }

    private static Object createCompound(StubServer s, StubServer.Call c) {
        JSONObject b = c.body;
        String name = b.getString("jurisdictionName");
        if (empty(name)) throw new StubServer.Refused("请输入小区名称");
        if (name.length() > 45) throw new StubServer.Refused("小区名称字数不能大于45");
        JSONObject position = b.getJSONObject("position");
        if (position == null) throw new StubServer.Refused("请选择小区位置");
        String area = b.getString("areaCode"), street = b.getString("streetCode");
        Map<String, Object> areaRow = find(EquRels.divisions(b.getString("cityCode")), "code", area, "请选择省市区");
        if (!empty(street)) find(streets(area), "code", street, "街道不存在");
        if (empty(b.getString("village"))) throw new StubServer.Refused("请输入街/路/巷/村");
        if (empty(b.getString("streetNumber"))) throw new StubServer.Refused("请输入门牌号");
        uploaded(b.getJSONArray("photoDTOList"));
        for (Map<String, Object> x : compounds) {
            if (name.equals(x.get("jurisdictionName")) && area.equals(x.get("areaCode"))) throw new StubServer.Refused("小区已存在");
        }
        Map<String, Object> x = compound(s, name, area, b.getString("jurisdictionAddress"), position.getDoubleValue("gcjLat"), position.getDoubleValue("gcjLon"));
        x.put("areaName", areaRow.get("name"));
        x.put("photoDTOList", b.getJSONArray("photoDTOList"));
        Map<String, Object> ids = new LinkedHashMap<>();
        ids.put("id", x.get("id"));
        return ids;
    }

    private static Map<String, Object> compound(StubServer s, String name, String area, String address, double lat, double lon) {
        Map<String, Object> x = new LinkedHashMap<>();
        x.put("id", s.newId());
        x.put("jurisdictionName", name);
        x.put("jurisdictionAddress", address);
        x.put("cellType", 1);
        x.put("provinceCode", area.substring(0, 2));
        x.put("cityCode", area.substring(0, 4));
        x.put("areaCode", area);
        x.put("gcjLat", lat);
        x.put("gcjLon", lon);
        x.put("wgsLat", lat);
        x.put("wgsLon", lon);
        compounds.add(x);
        return x;
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> names(StubServer.Account a) {
        return (Map<String, String>) a.data.computeIfAbsent("deviceNames", k -> new LinkedHashMap<String, String>());
    }

    private static void device(StubServer.Account a, String id) {
        if (!a.devices.contains(id)) throw new StubServer.Refused("设备不存在");
    }

    private static List<Map<String, Object>> devices(StubServer.Account a) {
        List<Map<String, Object>> devices = new ArrayList<>();
        for (String id : a.devices) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", id);
            d.put("deviceName", names(a).getOrDefault(id, id));
            devices.add(d);
        }
        return devices;
    }

    // The divisions are EquRels' seed; the streets of its areas: {code, name, area code}
    private static final String[][] STREETS = {{"110101001", "东华门街道", "110101"}, {"440305001", "南头街道", "440305"}};
    // Compounds: {name, area code, address, gcjLat, gcjLon}
    private static final String[][] COMPOUNDS = {
            {"东华小区", "110101", "北京市东城区东华门大街1号", "39.915", "116.404"},
            {"海滨花园", "440305", "深圳市南山区南海大道8号", "22.531", "113.930"}};

    static List<Map<String, Object>> streets(String area) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String[] d : STREETS) {
            if (!d[2].equals(area)) continue;
            Map<String, Object> m = EquRels.one("code", d[0]);
            m.put("name", d[1]);
            found.add(m);
        }
        return found;
    }

    private static Object division(StubServer.Call c) {
        switch (String.valueOf(c.pathParam)) {
            case "provinces.json": return EquRels.divisions("");
            case "cities.json": return EquRels.divisions(c.arg("provinceCode"));
            case "areas.json": return EquRels.divisions(c.arg("cityCode"));
            case "streets.json": return streets(c.arg("areaCode"));
            case "city_names.json":
                List<Map<String, Object>> cities = new ArrayList<>();
                for (Map<String, Object> p : EquRels.divisions("")) {
                    for (Map<String, Object> m : EquRels.divisions((String) p.get("code"))) {
                        if (c.arg("name") == null || String.valueOf(m.get("name")).contains(c.arg("name"))) cities.add(m);
                    }
                }
                return cities;
            default: throw new StubServer.Refused("not found: " + c.pathParam);
        }
    }

    /** Hires an employee for a landlord with one of his rooms and a face photo in the bucket, as the create call would: test seed data. */
    public static String seedEmployee(StubServer s, StubServer.Account boss, String name, String idCard, String roomId) {
        StubServer.Call c = new StubServer.Call();
        c.account = boss;
        c.body = JSON.parseObject("{\"phoneNumber\":\"13700000000\",\"roleType\":1}");
        c.body.put("name", name);
        c.body.put("idCardNumber", idCard);
        c.body.put("roomIdList", StubServer.list(roomId));
        AppRels.objects.put("/zafk-buck/seed/" + idCard + ".jpg", new byte[]{1});
        c.body.put("bareheadedPhotoUrl", s.baseUrl().replace("/picasso-wan/", "/zafk-buck/seed/") + idCard + ".jpg");
        return String.valueOf(((Map<?, ?>) createEmployee(s, c)).get("employeeId"));
    }

    /** Files a house (with its property certificate) for a landlord in a review state: test seed data. */
    public static String seedFiling(StubServer.Account a, String placeName, int state) {
        Map<String, Object> f = new LinkedHashMap<>(compounds.get(0));
        f.put("jurisdictionId", f.get("id"));
        f.put("id", String.valueOf(System.nanoTime()));
        f.put("placeName", placeName);
        f.put("placeDetailAddr", "1栋1单元101");
        f.put("roomNumber", 1);
        f.put("state", state);
        f.put("roomProperty", 1);
        f.put("attachmentCreateDTO", JSON.parseObject("{\"documentType\":1,\"propertyNumber\":\"0001\"}"));
        f.put("bizPhotos", JSON.parseArray("[{\"photoType\":2,\"photoUrl\":\"http://127.0.0.1/room.jpg\"},{\"photoType\":1,\"photoUrl\":\"http://127.0.0.1/cert.jpg\"}]"));
        list(a, "filings").add(f);
        return (String) f.get("id");
    }
}
