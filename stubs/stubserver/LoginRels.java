/*
 * Part of the stand-in backend (see StubServer): accounts, SMS codes, login, registration,
 * passwords and releases (the login jobs); the dictionaries the home screen caches.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class LoginRels {

    // PinCodeTypeEnum indices
    static final int SMS_LOGIN = 1, SMS_REGISTER = 2, SMS_FORGET_PSD = 3, SMS_FORGET_EMPLOYEE = 4;
    // LoginTypeEnum index of account + password; every other login type is a phone + SMS code
    static final String LOGIN_ACCOUNT_PSD = "1";
    static final int ROLE_BOSS = 1;

    /** The release the server holds: the app's update check compares its versionCode with it. */
    static final Map<String, Object> release = new LinkedHashMap<>();

    static {
        release.put("versionNumber", 1);
        release.put("changeLogTitle", "");
        release.put("changeBody", "");
        release.put("appUrl", "");
    }

    private static final Random random = new Random();

    static void register(StubServer s) {
        s.portal("dosser/create/sms", c -> sms(s, c));
        s.portal("dosser/create/practitioner", c -> registerAccount(s, c));
        s.portal("dosser/create/rent_stay/session", c -> login(s, c));
        s.portal("dosser/show/release", c -> release);
        s.portal("dosser/update/password/update_by_auth", c -> {
            com.alibaba.fastjson.JSONObject task = s.identifications.get(c.arg("taskId"));
            if (task == null || task.getIntValue("state") != 1 || task.getIntValue("type") != 2) {
                throw new StubServer.Refused("实名认证任务不存在");
            }
            StubServer.Account account = null;
            for (StubServer.Account a : s.accounts.values()) if (task.getString("idCardNumber").equalsIgnoreCase(a.idNumber)) account = a;
            if (account == null) throw new StubServer.Refused("该证件号未注册用户");
            String password = c.arg("password");
            if (password == null || password.length() < 6) throw new StubServer.Refused("密码需6位及以上");
            account.password = password;
            s.identifications.remove(task.getString("id"));
            return null;
        });
        s.session("dosser/update/password", c -> {
            String password = c.arg("password");
            if (password == null || password.length() < 6) throw new StubServer.Refused("密码需6位及以上");
            c.account.password = password;
            return null;
        });
        s.session("dosser/show/rent_stay/session", c -> account(c.account, null, s));
        s.session("dosser/index/lrs_sys_dict_display", c -> {
            Map<String, Object> dict = new LinkedHashMap<>();
            for (String type : c.qs("typeList")) if (type.equals("ethnicity")) dict.put(type, ethnicities());
            else if (type.equals("country")) dict.put(type, WorkRels.countries());
            return dict;
        });
        s.session("dosser/index/release", c -> release);
    }

    /** The nationalities the ID card names (the card reader's table): code and name. */
    static List<Map<String, String>> ethnicities() {
        List<Map<String, String>> list = new ArrayList<>();
        for (com.pelvevik.reader.utils.EthnicityEnum e : com.pelvevik.reader.utils.EthnicityEnum.values()) {
            if (e.pinyinCode.isEmpty()) continue;
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("code", String.valueOf(e.code));
            bean.put("name", e.name);
            list.add(bean);
        }
        return list;
    }

    private static Object sms(StubServer s, StubServer.Call c) {
        String phone = c.arg("phone");
        int type = Integer.parseInt(String.valueOf(c.arg("type")));
        StubServer.Account account = byPhone(s, phone);
        if (type == SMS_FORGET_EMPLOYEE && account == null && byLoginName(s, phone) == null && phone.matches("1\\d{10}")) {
            // foundation's change of the bound phone (FdtPhoneUpdateActivity) sends its type 4 for a new, unbound number
        } else if (type == SMS_FORGET_EMPLOYEE) {
            account = byLoginName(s, phone);
            if (account == null) throw new StubServer.Refused("用户名不存在");
            phone = account.phone;
        } else if (type == SMS_REGISTER && account != null) {
            throw new StubServer.Refused("该手机号已有账号");
        } else if (type != SMS_REGISTER && account == null) {
            throw new StubServer.Refused("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        // The code is printed to standard output, and no text message is sent as a real SMS
        // gateway would, so whoever runs the stub reads it there; it stays in smsCodes until a
        // code check passes for that phone.
        System.out.println("[stub SMS gateway] code " + code + " sent to " + phone);
        return type == SMS_FORGET_EMPLOYEE ? phone : null;
    }

    private static void checkCode(StubServer s, String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) throw new StubServer.Refused("验证码错误");
        s.smsCodes.remove(phone);
    }

    private static Object registerAccount(StubServer s, StubServer.Call c) {
        String phone = c.arg("phone");
        if (byPhone(s, phone) != null) throw new StubServer.Refused("该手机号已有账号");
        checkCode(s, phone, c.arg("code"));
        StubServer.Account account = new StubServer.Account();
        account.id = s.newId();
        account.phone = phone;
        account.role = ROLE_BOSS;
        account.devices.add(String.valueOf(c.arg("imei")));
        s.accounts.put(account.id, account);
        return account(account, newSession(s, account), s);
    }

    private static Object login(StubServer s, StubServer.Call c) {
        String name = c.arg("login_name");
        String imei = String.valueOf(c.arg("imei"));
        StubServer.Account account = byPhone(s, name);
        if (account == null) account = byLoginName(s, name);
        if (LOGIN_ACCOUNT_PSD.equals(c.arg("login_type"))) {
            if (account == null || account.password == null || !account.password.equals(c.arg("password"))) {
                throw new StubServer.Refused("账号或密码错误");
            }
            if (!account.devices.contains(imei)) return account(account, "", s);
        } else {
            if (account == null) throw new StubServer.Refused("该手机号未注册");
            checkCode(s, account.phone, c.arg("password"));
            if (!account.devices.contains(imei)) account.devices.add(imei);
        }
        return account(account, newSession(s, account), s);
    }

    private static String newSession(StubServer s, StubServer.Account account) {
        String session = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        s.sessions.put(session, account);
        return session;
    }

    /** The account as the app reads it (AccountBean, UserInfBean), with the session's links. */
    static Map<String, Object> account(StubServer.Account a, String session, StubServer s) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", a.id);
        bean.put("practitioner_id", a.id);
        bean.put("phone_number", a.phone);
        bean.put("name", a.name);
        bean.put("head_photo_url", "");
        bean.put("headPhotoUrl", "");
        bean.put("identification_number", a.idNumber);
        bean.put("state", a.realNameAuth ? 1 : a.data.containsKey("realNameAudit") ? 3 : 0);
        bean.put("realNameAuth", a.realNameAuth);
        bean.put("hasPassword", a.password != null);
        bean.put("hasBusiness", a.hasBusiness);
        bean.put("hasReadNotice", a.data.containsKey("noticeRead"));
        bean.put("idQrCode", a.id);
        if (session != null) {
            bean.put("session_id", session);
            if (!session.isEmpty()) bean.put("links", s.sessionLinks(session));
        }
        return bean;
    }

    static StubServer.Account byPhone(StubServer s, String phone) {
        for (StubServer.Account a : s.accounts.values()) if (phone != null && phone.equals(a.phone)) return a;
        return null;
    }

    static StubServer.Account byLoginName(StubServer s, String name) {
        for (StubServer.Account a : s.accounts.values()) if (name != null && name.equals(a.loginName)) return a;
        return null;
    }
}
