/*
 * Part of the stand-in backend (see StubServer): the app shell (banners, door-open logs, ID-number lookup),
 * the self-hosted update server (/upload-server/) and an OSS-compatible object store (PUT/GET of objects).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppRels {

    /** Banner groups by position number: {startTime, endTime, itemList[{fileUrl, linkUrl}]}. */
    public static final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    /** The release the update server holds for UPDATE_APP: version name, what it brings, the package. */
    public static final String UPDATE_APP = "YOUR_APP_ID";
    public static String updateVersion = "1.0";
    public static String updateContent = "";
    public static byte[] updateApk = new byte[0];
    /** Objects put to the object store, by path. */
    public static final Map<String, byte[]> objects = Collections.synchronizedMap(new LinkedHashMap<>());
    /** While set, the object store refuses each write as OSS refuses a key it does not accept (403 AccessDenied). */
    public static volatile boolean refuseWrites;
    /** account.data key of the open records of the landlord's room locks ([OpenDoorInfoBean fields]; rooms: WorkRels). */
    public static final String DOOR_LOG = "doorLog";

    static void register(StubServer s) {
        s.portal("dosser/list/banner", c -> {
            Map<String, Object> advert = new LinkedHashMap<>();
            advert.put("contentList", banners.getOrDefault(c.arg("numbers"), Collections.emptyList()));
            return advert;
        });
        s.portal("dosser/query/is_auth", c -> isAuth(s, c));
        s.session("dosser/index/door/door_access_log", c -> doorLog(s, c));
        s.path("/upload-server/", AppRels::update);
        s.path("/zafk-buck/", AppRels::object);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(StubServer.Account account, String key) {
        return (List<Map<String, Object>>) account.data.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** Whether the ID number is already taken: by a verified account (type 1, 2) or by an employee of this landlord (4). */
    private static Object isAuth(StubServer s, StubServer.Call c) {
        String number = c.arg("idCardNumber");
        if (number == null || number.isEmpty()) throw new StubServer.Refused("证件号码不能为空");
        if ("4".equals(c.arg("type"))) {
            StubServer.Account boss = s.accounts.get(c.arg("practitionerId"));
            for (Map<String, Object> e : boss == null ? new ArrayList<Map<String, Object>>() : list(boss, "employees")) {
                if (number.equalsIgnoreCase(String.valueOf(e.get("idCardNumber")))) return true;
            }
            return false;
        }
        for (StubServer.Account a : s.accounts.values()) {
            if (number.equalsIgnoreCase(a.idNumber) && a.realNameAuth) return true;
        }
        return false;
    }

    /** Whether the URL names an object the store holds. */
    static boolean held(String url) {
        return url != null && objects.containsKey(java.net.URI.create(url).getPath());
    }

    private static Object doorLog(StubServer s, StubServer.Call c) {
        String room = c.arg("roomId"), begin = c.arg("begin"), end = c.arg("end");
        StubServer.Account owner = WorkRels.owner(s, c);
        WorkRels.room(owner, room);
        if (begin == null || end == null || begin.compareTo(end) > 0) throw new StubServer.Refused("查询时间有误");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : list(owner, DOOR_LOG)) {
            String day = String.valueOf(r.get("openAt")).substring(0, 10);
            if (String.valueOf(r.get("roomId")).equals(room) && day.compareTo(begin) >= 0 && day.compareTo(end) <= 0) found.add(r);
        }
        found.sort((a, b) -> String.valueOf(b.get("openAt")).compareTo(String.valueOf(a.get("openAt"))));
        int page = Integer.parseInt(c.arg("page")), per = Integer.parseInt(c.arg("perPage"));
        int from = Math.min((page - 1) * per, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + per, found.size())));
    }

    /** POST .../get_new_version answers with the held release; GET .../files/NAME serves its package. */
    private static void update(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            send(ex, 200, updateApk);
            return;
        }
        Map<?, ?> params = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Map<String, Object> answer;
        if (!UPDATE_APP.equals(params.get("appId"))) {
            answer = StubServer.envelope(false, "应用不存在", null);
        } else {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileName", "app-" + updateVersion + ".apk");
            file.put("md5Code", md5(updateApk));
            file.put("urls", Collections.singletonList("http://127.0.0.1:" + ex.getLocalAddress().getPort()
                    + "/upload-server/files/app-" + updateVersion + ".apk"));
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("appId", UPDATE_APP);
            version.put("versionCode", updateVersion);
            version.put("configs", Collections.singletonMap("updateContent", updateContent));
            version.put("versionFiles", Collections.singletonList(file));
            answer = StubServer.envelope(true, "", version);
        }
        send(ex, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The object store: PUT keeps the body under its path (answering with its ETag), GET returns it. */
    private static void object(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("PUT".equals(ex.getRequestMethod()) && refuseWrites) {
            ex.getResponseHeaders().set("Content-Type", "application/xml");
            send(ex, 403, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                    + "<Message>The OSS Access Key Id you provided is not accepted.</Message><RequestId>"
                    + Long.toHexString(System.nanoTime()) + "</RequestId><HostId>stub</HostId></Error>").getBytes(StandardCharsets.UTF_8));
        } else if ("PUT".equals(ex.getRequestMethod())) {
            byte[] body = ex.getRequestBody().readAllBytes();
            objects.put(path, body);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            send(ex, 200, new byte[0]);
        } else {
            byte[] body = objects.get(path);
            send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
