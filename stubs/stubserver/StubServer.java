/*
 * Stand-in for the app's backend, which is not available here: a small HTTP server on this machine
 * (127.0.0.1) that keeps its state in memory and answers in the envelope the app parses
 * ({success, code, message, size, collection}). It serves the portals document, whose links point at
 * itself, and after login the session links, each carrying the session in its path. Its console
 * stands in for the SMS gateway. Start: java ... stubserver.StubServer [port]
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {

    /** A refused call: answered with success=false and this message. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    /** One call: method, query, JSON body, the path parameter after the rel and the session's account. */
    public static class Call {
        public String method;
        public Map<String, List<String>> query = new LinkedHashMap<>();
        public JSONObject body;
        public String pathParam;
        public Account account;

        public String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public List<String> qs(String name) {
            List<String> v = query.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        /** A value from the query or the body. */
        public String arg(String name) {
            String v = q(name);
            return v != null || body == null ? v : body.getString(name);
        }
    }

    /** What a rel answers for a WebView: the page itself instead of the envelope. */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    public interface Handler {
        /** Returns the collection of the answer (a list, one bean, or null for none). */
        Object handle(Call call);
    }

    public static class Account {
        public String id;
        public String phone;
        public String loginName;
        public String name = "";
        public String idNumber = "";
        public String password;
        public int role;
        public String bossId;
        public boolean realNameAuth;
        public boolean hasBusiness;
        public final List<String> devices = new ArrayList<>();
        public final Map<String, Object> data = new LinkedHashMap<>();
    }

    private static final String PORTALS = "/picasso-wan/practitioner-api/v1/portals.json";
    private final HttpServer http;
    private final Map<String, Handler> portalRels = new LinkedHashMap<>();
    private final Map<String, Handler> sessionRels = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Real-name comparison tasks by id: what was submitted, with its state (1 passed, 2 failed, 3 pending). */
    final Map<String, JSONObject> identifications = new LinkedHashMap<>();
    /** The identity register the comparisons are checked against (ID number → name), beside the accounts' own; seeded, tests add to it. */
    public final Map<String, String> persons = new LinkedHashMap<>(Map.of("110101199003074514", "张三", "110101199001011237", "李四"));
    private final AtomicLong ids = new AtomicLong(1000);

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        LoginRels.register(this);
        AppRels.register(this);
        FdtRels.register(this);
        WorkRels.register(this);
        MyRels.register(this);
        EquRels.register(this);
        ImRels.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's first URL is pointed at (the portals document lies below it). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/picasso-wan/";
    }

    public void portal(String rel, Handler handler) {
        portalRels.put(rel, handler);
    }

    public void session(String rel, Handler handler) {
        sessionRels.put(rel, handler);
    }

    /** A plain path outside the rels (update server, object store): the handler writes the whole answer. */
    public void path(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** Seeds an account (for tests): a landlord (role 1) or an employee (role 4) known on the given device. */
    public Account addAccount(String phone, String loginName, String password, int role, String device) {
        Account account = new Account();
        account.id = newId();
        account.phone = phone;
        account.loginName = loginName;
        account.password = password;
        account.role = role;
        account.devices.add(device);
        accounts.put(account.id, account);
        return account;
    }

    /** The last SMS code sent to a phone, as the SMS gateway's console shows it. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The account with this phone number, or null. */
    public Account accountByPhone(String phone) {
        return LoginRels.byPhone(this, phone);
    }

    /** The release the server holds (versionNumber, changeLogTitle, changeBody, appUrl); the update checks read it. */
    public Map<String, Object> release() {
        return LoginRels.release;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The links of the portals document. */
    List<Map<String, String>> portalLinks() {
        return links(portalRels, "/p/");
    }

    /** The links a session gets after login; its id is part of each href. */
    public List<Map<String, String>> sessionLinks(String session) {
        return links(sessionRels, "/s/" + session + "/");
    }

    private List<Map<String, String>> links(Map<String, Handler> rels, String prefix) {
        List<Map<String, String>> links = new ArrayList<>();
        String root = "http://127.0.0.1:" + http.getAddress().getPort() + prefix;
        for (String rel : rels.keySet()) {
            Map<String, String> link = new LinkedHashMap<>();
            link.put("rel", rel);
            link.put("href", root + rel + template(rel));
            links.add(link);
        }
        return links;
    }

    /** The path parameter a rel's href carries, as the app substitutes it. */
    private static String template(String rel) {
        for (String[] t : TEMPLATES) {
            if (t[0].equals(rel)) return "/" + t[1];
        }
        return "";
    }

    private static final String[][] TEMPLATES = {
            {"dosser/update/check_in_order", "{id}"}, {"dosser/update/lrs_room_type", "{id}"},
            {"dosser/delete/lrs_room_type", "{id}"}, {"dosser/show_order/base_orders", "{id}"},
            {"dosser/update/login_device", "{id}"}, {"dosser/delete/login_device", "{id}"},
            {"dosser/update/lrs_employee_info", "{id}"}, {"dosser/update/lrs_rooms", "{id}"},
            {"dosser/update/business_information", "{id}"}, {"dosser/show/message", "{id}"},
            {"dosser/webview/show/message", "{id}"}, {"webview/show/message", "{id}"}, {"dosser/update/entry_passenger", "{entryId}"},
            {"dosser/update/check_order_delay", "{orderId}"},
            {"dosser/read_service_charge/install_order_pay_state", "{orderId}"},
            {"dosser/bind/lock", "{roomId}"}, {"dosser/unbind/lock", "{roomId}"},
            {"dosser/destroy/lrs_rooms", "{placeId}"}, {"dosser/delete/rent_stay/session", "{id}"}};

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> answer;
        try {
            answer = answer(ex);
        } catch (Refused r) {
            answer = envelope(false, r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = envelope(false, String.valueOf(e.getMessage()), null);
        }
        boolean page = answer.get("page") instanceof Page;
        byte[] out = (page ? ((Page) answer.get("page")).html : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + ";charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Call call = new Call();
        call.method = ex.getRequestMethod();
        parseQuery(ex.getRequestURI().getRawQuery(), call.query);
        String text = read(ex.getRequestBody());
        if (text.startsWith("{")) call.body = JSON.parseObject(text);
        else parseQuery(text, call.query);
        if (path.equals(PORTALS)) {
            Map<String, Object> portals = new LinkedHashMap<>();
            portals.put("links", portalLinks());
            return envelope(true, "", Collections.singletonList(portals));
        }
        Map<String, Handler> rels;
        String rest;
        if (path.startsWith("/p/")) {
            rels = portalRels;
            rest = path.substring(3);
        } else if (path.startsWith("/s/")) {
            int slash = path.indexOf('/', 3);
            call.account = sessions.get(path.substring(3, Math.max(slash, 3)));
            if (call.account == null) throw new Refused("请登录");
            rels = sessionRels;
            rest = path.substring(slash + 1);
        } else {
            throw new Refused("not found: " + path);
        }
        String rel = rest;
        while (!rels.containsKey(rel) && rel.contains("/")) rel = rel.substring(0, rel.lastIndexOf('/'));
        Handler handler = rels.get(rel);
        if (handler == null) throw new Refused("not found: " + path);
        if (rest.length() > rel.length()) call.pathParam = rest.substring(rel.length() + 1);
        Object collection = handler.handle(call);
        if (collection instanceof Page) return Collections.singletonMap("page", collection);
        return envelope(true, "", collection);
    }

    static Map<String, Object> envelope(boolean success, String message, Object collection) {
        List<Object> list = new ArrayList<>();
        if (collection instanceof List) list.addAll((List<?>) collection);
        else if (collection != null) list.add(collection);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("success", success);
        envelope.put("code", success ? "200" : "400");
        envelope.put("message", message);
        envelope.put("size", list.size());
        envelope.put("collection", list);
        return envelope;
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.baseUrl() + " (portals: " + server.baseUrl()
                + "practitioner-api/v1/portals.json)");
    }

    static List<String> list(String... values) {
        return Arrays.asList(values);
    }
}
