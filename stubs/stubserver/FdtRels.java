/*
 * Part of the stand-in backend (see StubServer): the foundation module's calls (settings, account and
 * security, password, phone, feedback, real-name, permanent address).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
class FdtRels {

    /** The divisions the address pickers offer: code and name; a division's parent has the code's prefix. */
    private static final String[] DIVISIONS = {
            "370000", "山东省", "370200", "青岛市", "370202", "市南区", "370202001", "八大峡街道", "370202002", "云南路街道",
            "370203", "市北区", "370203001", "辽宁路街道", "370100", "济南市", "370102", "历下区", "370102001", "解放路街道",
            "110000", "北京市", "110100", "市辖区", "110101", "东城区", "110101001", "东华门街道"};

    static void register(StubServer s) {
        // foundation's ApiWork calls its fixed base URL (jisu.fdt) for the divisions: the query tells them apart
        s.portal("practition-api/v1", c -> {
            if (!"GET".equals(c.method)) throw new StubServer.Refused("not found: " + c.method);
            return divisions(c);
        });
        s.portal("dosser/create/identification", c -> identification(s, c));
        s.portal("dosser/show/identification/result", c -> identificationResult(s, c));
        s.session("dosser/create/identification_audit", c -> {
            for (JSONObject task : s.identifications.values()) {
                if (task.getIntValue("state") == 2 && task.getString("idCardNumber").equals(c.arg("idCardNumber"))
                        && task.getString("bareheadedPhotoUrl").equals(c.arg("bareheadedPhotoUrl"))) {
                    task.put("audit", c.body);
                    c.account.data.put("realNameAudit", c.body);
                    return null;
                }
            }
            throw new StubServer.Refused("没有待人工审核的认证");
        });
        s.session("dosser/delete/rent_stay/session", c -> {
            if (s.sessions.get(c.pathParam) != c.account) throw new StubServer.Refused("会话不存在");
            s.sessions.remove(c.pathParam);
            return null;
        });
        s.session("dosser/update/phone/update_by_code", c -> {
            String phone = c.arg("phone"), code = c.arg("code");
            if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Refused("电话号码格式错误");
            StubServer.Account holder = LoginRels.byPhone(s, phone);
            if (holder != null && holder != c.account) throw new StubServer.Refused("该手机号已有账号");
            if (code == null || !code.equals(s.smsCode(phone))) throw new StubServer.Refused("验证码错误");
            s.smsCodes.remove(phone);
            c.account.phone = phone;
            return null;
        });
        s.session("dosser/update/password/update_by_old_password", c -> {
            String newPassword = c.arg("newPassword");
            if (c.account.password == null || !c.account.password.equals(c.arg("oldPassword"))) {
                throw new StubServer.Refused("原密码错误");
            }
            if (newPassword == null || newPassword.length() < 6) throw new StubServer.Refused("密码需6位及以上");
            c.account.password = newPassword;
            return null;
        });
        s.session("dosser/create/public_suggest", c -> {
            String text = c.arg("problemDescribe");
            if (text == null || text.trim().isEmpty()) throw new StubServer.Refused("请输入遇到的问题和建议");
            if (text.length() > 400) throw new StubServer.Refused("字数超限");
            ((List<Object>) c.account.data.computeIfAbsent("feedback", k -> new ArrayList<>())).add(c.body);
            return null;
        });
        s.session("dosser/show/address", c -> c.account.data.get("address"));
        s.session("dosser/update/address", c -> {
            JSONObject a = c.body;
            for (String key : new String[]{"provinceCode", "cityCode", "areaCode", "streetCode", "village", "streetNumber"}) {
                if (a == null || a.getString(key) == null || a.getString(key).isEmpty()) {
                    throw new StubServer.Refused("地址不完整：" + key);
                }
            }
            if (!a.getString("streetCode").startsWith(a.getString("areaCode"))
                    || !a.getString("areaCode").regionMatches(0, a.getString("cityCode"), 0, 4)
                    || !a.getString("cityCode").regionMatches(0, a.getString("provinceCode"), 0, 2)) {
                throw new StubServer.Refused("地址区划不一致");
            }
            c.account.data.put("address", a);
            return null;
        });
    }

    /** A real-name comparison: the submitted person and photos (held in the bucket) become a pending task; answers its id. */
    private static Object identification(StubServer s, StubServer.Call c) {
        JSONObject task = c.body;
        if (task == null || task.getString("idCardNumber") == null || task.getString("idCardNumber").isEmpty()
                || task.getIntValue("type") != 2 && (task.getString("name") == null || task.getString("name").isEmpty())) {
            throw new StubServer.Refused("姓名和证件号码不能为空");
        }
        if (!AppRels.held(task.getString("bareheadedPhotoUrl"))
                || task.getString("idPhotoUrl") != null && !AppRels.held(task.getString("idPhotoUrl"))) {
            throw new StubServer.Refused("照片未上传");
        }
        String id = s.newId();
        task.put("id", id);
        task.put("state", 3);
        s.identifications.put(id, task);
        return id;
    }

    /**
     * The task's state: decided once the register (or an account) knows the number, passed when the name is the one
     * it knows (a password reset, type 2, asks no name: its known number passes), failed otherwise; pending while the
     * number is unknown. A passed check of the user's own (type 1, or 4 by an employee) makes the user real-named.
     */
    private static Object identificationResult(StubServer s, StubServer.Call c) {
        JSONObject task = s.identifications.get(c.arg("taskId"));
        if (task == null) throw new StubServer.Refused("实名认证任务不存在");
        String number = task.getString("idCardNumber"), known = s.persons.get(number);
        for (StubServer.Account a : s.accounts.values()) {
            if (known == null && number.equalsIgnoreCase(a.idNumber) && !a.name.isEmpty()) known = a.name;
        }
        if (known != null && task.getIntValue("state") == 3) {
            String name = task.getString("name");
            task.put("state", known.equals(name) || task.getIntValue("type") == 2 && (name == null || name.isEmpty()) ? 1 : 2);
            StubServer.Account user = s.accounts.get(task.getString("userId"));
            if (task.getIntValue("state") == 1 && user != null && (task.getIntValue("type") == 1 || task.getIntValue("type") == 4 && user.role == 4)) {
                user.name = known;
                user.idNumber = number;
                user.realNameAuth = true;
            }
        }
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("taskId", task.getString("id"));
        auth.put("state", task.getIntValue("state"));
        auth.put("name", task.getString("name"));
        auth.put("idCardNumber", number);
        auth.put("gender", number.length() == 18 ? (number.charAt(16) % 2 == 1 ? "男" : "女") : "");
        auth.put("ethnicity", "");
        for (Map<String, String> n : LoginRels.ethnicities()) if (n.get("code").equals(task.getString("ethnicityCode"))) auth.put("ethnicity", n.get("name"));
        auth.put("permanentAddress", task.getString("permanentAddress"));
        auth.put("peopleInfo", task);
        return auth;
    }

    /** Provinces (no query), or the divisions under provinceCode, cityCode or areaCode. */
    private static Object divisions(StubServer.Call c) {
        String province = c.q("provinceCode"), city = c.q("cityCode"), area = c.q("areaCode");
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < DIVISIONS.length; i += 2) {
            String code = DIVISIONS[i];
            boolean county = code.length() == 6 && !code.endsWith("00"), prefecture = code.length() == 6 && code.endsWith("00") && !code.endsWith("0000");
            if (province != null ? prefecture && code.regionMatches(0, province, 0, 2)
                    : city != null ? county && code.regionMatches(0, city, 0, 4)
                    : area != null ? code.length() == 9 && code.startsWith(area)
                    : code.endsWith("0000")) {
                Map<String, String> d = new LinkedHashMap<>();
                d.put("code", code);
                d.put("name", DIVISIONS[i + 1]);
                list.add(d);
            }
        }
        return list;
    }
}
