/*
 * Part of the stand-in backend (see StubServer): messages (moduleim jobs). Each account has an inbox of the notices
 * that the server's own changes post to it (check-ins 4, no-ID checks 5, filings 2, change reviews 3, lock notices 7),
 * each with the push bizType of its kind (50000 check-in, 50001 key granted, 50003 lock); the industry messages
 * (type 0) and assistance bulletins (type 2) are seed data, published to all and read per account.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ImRels {

    /** account.data keys: the inbox (list of maps) and the ids of published messages read. */
    public static final String INBOX = "messages", READ = "publishedRead";
    static final Map<Integer, String> TYPES = new LinkedHashMap<>();
    /** Published messages: type, title, text, sender, hours before the server started. */
    static final String[][] PUBLISHED = {{"0", "民宿行业经营规范", "请各经营者按规定落实入住登记。", "文旅局", "30"},
            {"0", "旅游旺季经营提醒", "旺季将至，请提前做好消防检查。", "文旅局", "2"},
            {"2", "协查通报（第12号）", "请协助查找<b>可疑人员</b>，发现请及时报告。", "公安分局", "5"}};
    static final List<Map<String, Object>> published = new ArrayList<>();

    static {
        TYPES.put(2, "备案消息");
        TYPES.put(3, "变更审核");
        TYPES.put(4, "入住信息");
        TYPES.put(5, "无证核验");
        TYPES.put(7, "门锁通知");
        long now = System.currentTimeMillis();
        for (int i = 0; i < PUBLISHED.length; i++) {
            Map<String, Object> m = EquRels.one("messageId", "P" + (i + 1));
            m.put("type", Integer.parseInt(PUBLISHED[i][0]));
            m.put("title", PUBLISHED[i][1]);
            m.put("remark", PUBLISHED[i][2]);
            m.put("senderName", PUBLISHED[i][3]);
            m.put("publishedAt", time(now - Long.parseLong(PUBLISHED[i][4]) * 3600000L));
            m.put("firstPhotoUrl", "");
            published.add(0, m);
        }
    }

    static void register(StubServer s) {
        s.session("dosser/page/message", ImRels::page);
        s.session("dosser/show/message", ImRels::read);
        s.session("dosser/load/message", ImRels::load);
        s.session("webview/show/message", c -> readPublished(c, c.pathParam));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** Adds a notice of a type (and push bizType, 0 for none) to an account's inbox. */
    static void post(StubServer.Account account, int type, int bizType, String content) {
        Map<String, Object> m = EquRels.one("id", "M" + System.nanoTime());
        m.put("type", type);
        m.put("bizType", bizType);
        m.put("typeName", TYPES.get(type));
        m.put("content", content);
        m.put("sendName", "系统");
        m.put("sendUnitName", "平台");
        m.put("createdAt", time(System.currentTimeMillis()));
        m.put("state", 0);
        inbox(account).add(0, m);
    }

    static List<Map<String, Object>> inbox(StubServer.Account account) {
        return AppRels.list(account, INBOX);
    }

    /** The notices of the checked types (-1: all) created between startTime and endTime (days, at most 30 apart). */
    private static Object page(StubServer.Call c) {
        String start = c.arg("startTime"), end = c.arg("endTime");
        if (start == null || end == null || !start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new StubServer.Refused("查询时间有误");
        }
        if (start.compareTo(end) > 0) throw new StubServer.Refused("开始时间不能晚于结束时间");
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            if (day.parse(end).getTime() - day.parse(start).getTime() > 30 * 86400000L) {
                throw new StubServer.Refused("查询时间间隔不能大于30天");
            }
        } catch (java.text.ParseException e) {
            throw new StubServer.Refused("查询时间有误");
        }
        List<String> types = c.qs("type");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : inbox(c.account)) {
            String date = ((String) m.get("createdAt")).substring(0, 10);
            boolean typed = types.isEmpty() || types.contains("-1") || types.contains(String.valueOf(m.get("type")));
            if (typed && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) found.add(m);
        }
        return pageOf(found, c);
    }

    static List<Map<String, Object>> pageOf(List<Map<String, Object>> all, StubServer.Call c) {
        int page = Integer.parseInt(c.arg("page")), per = Integer.parseInt(c.arg("perPage"));
        int from = Math.max(0, Math.min((page - 1) * per, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(from + per, all.size())));
    }

    /** Reading a notice marks it read. */
    private static Map<String, Object> read(StubServer.Call c) {
        for (Map<String, Object> m : inbox(c.account)) {
            if (m.get("id").equals(c.pathParam)) {
                m.put("state", 1);
                return new LinkedHashMap<>(m);
            }
        }
        throw new StubServer.Refused("消息不存在");
    }

    @SuppressWarnings("unchecked")
    static Set<Object> readIds(StubServer.Account account) {
        return (Set<Object>) account.data.computeIfAbsent(READ, k -> new LinkedHashSet<>());
    }

    /** Published messages of a type, newest first; read=false leaves out those this account has read. */
    private static Object load(StubServer.Call c) {
        int type = Integer.parseInt(c.arg("type"));
        String read = c.arg("read"), after = c.arg("publishedAfter");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : published) {
            if ((int) m.get("type") != type) continue;
            if ("false".equals(read) && readIds(c.account).contains(m.get("messageId"))) continue;
            if (after != null && !after.isEmpty() && ((String) m.get("publishedAt")).compareTo(after) <= 0) continue;
            found.add(m);
        }
        return pageOf(found, c);
    }

    private static Object readPublished(StubServer.Call c, String id) {
        for (Map<String, Object> m : published) {
            if (m.get("messageId").equals(id)) {
                readIds(c.account).add(id);
                return new StubServer.Page("<html><body><h3>" + m.get("title") + "</h3><p>" + m.get("senderName") + " "
                        + m.get("publishedAt") + "</p><p>" + m.get("remark") + "</p></body></html>");
            }
        }
        throw new StubServer.Refused("消息不存在");
    }
}
