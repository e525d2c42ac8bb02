package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement backend's report figures (op "org.chart of=..."), counted from the stored
 * records of the requester's company in the period the request asks for (dateFlag 1 all, 2 this
 * month, 3 this week, 4 today; startDates/endDates when sent): work orders by state, complaint,
 * SLA and grade; problems by state; assets by state; spare-part requests by receiving company.
 * Work-order states (WorkOps): 0/3/18 to accept, 4/16/17/7 in hand, 9 to confirm, 10/5 solved.
 */
class Charts {

    static JsonObject chart(Backend b, String of, Req r) {
        switch (of) {
            case "resolution": {
                int[] n = new int[4];
                for (JsonObject o : orders(b, r)) {
                    String st = Store.str(o, "nowStat");
                    int i = in(st, "0", "3", "18") ? 0 : in(st, "4", "16", "17", "7") ? 1 : "9".equals(st) ? 2 : in(st, "10", "5") ? 3 : -1;
                    if (i >= 0) {
                        n[i]++;
                    }
                }
                return Backend.ok(new JsonPrimitive(slot(r) + "," + n[0] + "," + n[1] + "," + n[2] + "," + n[3]));
            }
            case "complaint": {
                // total, not complained (own orders), complained, not complained but handled by another company
                int total = 0, self = 0, complained = 0, other = 0;
                for (JsonObject o : orders(b, r)) {
                    total++;
                    if (!Store.str(o, "complainFlag").isEmpty()) {
                        complained++;
                    } else if (!Store.str(o, "serviceProviderCode").equals(Store.str(o, "ownerCode"))) {
                        other++;
                    } else {
                        self++;
                    }
                }
                return Backend.ok(new JsonPrimitive(slot(r) + "," + total + "," + self + "," + complained + "," + other));
            }
            case "sla":
                return Backend.ok(sla(b, r));
            case "eval":
                return Backend.ok(eval(b, r));
            case "question": {
                JsonObject rows = new JsonObject();
                int s6 = 0, s1 = 0, s7 = 0, s34 = 0, orders = 0, turned = 0;
                for (JsonObject q : b.store.where("question", "_co", b.company(r))) {
                    String st = Store.str(q, "nowStat");
                    if (inPeriod(q, r)) {
                        s6 += "6".equals(st) ? 1 : 0;
                        s1 += in(st, "1", "2") ? 1 : 0;
                        s7 += "7".equals(st) ? 1 : 0;
                        s34 += in(st, "3", "4") ? 1 : 0;
                    }
                }
                for (JsonObject o : orders(b, r)) {
                    orders++;
                    turned += "1".equals(Store.str(o, "toQuestion")) ? 1 : 0;
                }
                rows.addProperty("timeSlot", slot(r));
                rows.addProperty("states6", s6);
                rows.addProperty("states1", s1);
                rows.addProperty("states7", s7);
                rows.addProperty("states34", s34);
                rows.addProperty("workOrderCount", orders);
                rows.addProperty("conversionQuesttionCount", turned);
                rows.addProperty("unConversionCount", orders - turned);
                return Backend.ok(rows);
            }
            case "asset": {
                // curStatus (AssetOps): 0 idle, 1 in use, 2 in repair, 3 lent, 4 scrapped
                String[] keys = {"normal", "toBeTested", "maintain", "lend", "scrapped"};
                int[] n = new int[5];
                int total = 0;
                for (JsonObject a : b.store.where("asset", "_co", b.company(r))) {
                    boolean hit = true;
                    for (String f : new String[]{"typeStatus", "serverId", "departmentId", "contractId"}) {
                        hit &= r.s(f).isEmpty() || r.s(f).equals(Store.str(a, f));
                    }
                    int st = Backend.num(Store.str(a, "curStatus"));
                    if (hit && st >= 0 && st < 5) {
                        n[st]++;
                        total++;
                    }
                }
                JsonObject rows = new JsonObject();
                for (int i = 0; i < 5; i++) {
                    rows.addProperty(keys[i], n[i]);
                }
                rows.addProperty("idle", n[0]);
                rows.addProperty("statisticsTotle", total);
                rows.addProperty("timeSlot", slot(r));
                return Backend.ok(rows);
            }
            case "spare": {
                Map<String, Integer> byCompany = new LinkedHashMap<>();
                int total = 0;
                for (JsonObject q : b.store.where("spareRequest", "_co", b.company(r))) {
                    JsonObject o = b.store.get("workOrder", Store.str(q, "requestId"));
                    String to = o == null ? b.company(r) : Store.str(o, "ownerCode");
                    if (inPeriod(q, r) && (r.s("toCompanyCode").isEmpty() || r.s("toCompanyCode").equals(to))) {
                        String name = Store.str(b.store.get("company", to), "companyName");
                        byCompany.merge(name.isEmpty() ? to : name, 1, Integer::sum);
                        total++;
                    }
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> m : byCompany.entrySet()) {
                    JsonObject one = new JsonObject();
                    one.addProperty("sparePartsCompanyName", m.getKey());
                    one.addProperty("sparePartsNum", m.getValue());
                    list.add(one);
                }
                JsonObject rows = new JsonObject();
                rows.addProperty("timeSlot", slot(r));
                rows.addProperty("total", total);
                rows.add("sparePartsList", list);
                return Backend.ok(rows);
            }
            default:
                throw new IllegalStateException("unknown chart " + of);
        }
    }

    /**
     * SLA of the solved orders: how many were accepted, reached and handled within their level's
     * response, arrival and completion times (kind slaTemplate by levelId), the rates in percent
     * and the mean times ("1h30min", "45min").
     */
    static JsonObject sla(Backend b, Req r) {
        int total = 0;
        int[] met = new int[3];
        long[] sum = new long[3];
        int[] timed = new int[3];
        for (JsonObject o : orders(b, r)) {
            if (!in(Store.str(o, "nowStat"), "10", "5")) {
                continue;
            }
            total++;
            JsonObject level = b.store.get("slaTemplate", Store.str(o, "levelId"));
            long[] limit = {
                    num(level, "responseHour") * 60 + num(level, "responseMinute"),
                    num(level, "arrivalDay") * 1440 + num(level, "arrivalHour") * 60,
                    num(level, "completeDay") * 1440 + num(level, "completeHour") * 60};
            String[] at = {Store.str(o, "acceptDate"), Store.str(o, "enterTime"), Store.str(o, "solveDate")};
            for (int i = 0; i < 3; i++) {
                long took = minutes(Store.str(o, "sendDate"), at[i]);
                if (took >= 0) {
                    timed[i]++;
                    sum[i] += took;
                    met[i] += level != null && took <= limit[i] ? 1 : 0;
                }
            }
        }
        JsonObject rows = new JsonObject();
        rows.addProperty("totalNum", total);
        rows.addProperty("timeSlot", slot(r));
        String[] names = {"Response", "Arrive", "Dealt"};
        for (int i = 0; i < 3; i++) {
            rows.addProperty("isSla" + names[i], met[i]);
            rows.addProperty("sla" + names[i] + "Rate", String.valueOf(total == 0 ? 0 : met[i] * 100 / total));
            long mean = timed[i] == 0 ? 0 : sum[i] / timed[i];
            rows.addProperty("sla" + names[i] + "Time", mean == 0 ? "0" : (mean >= 60 ? mean / 60 + "h" : "") + mean % 60 + "min");
        }
        return rows;
    }

    /** Grades of the solved orders (serverGrade 1-5 given on confirming): level n counts grade n; level1 has the mean. */
    static JsonObject eval(Backend b, Req r) {
        int solved = 0, graded = 0, sum = 0;
        int[] n = new int[6];
        for (JsonObject o : orders(b, r)) {
            if (!in(Store.str(o, "nowStat"), "10", "5")) {
                continue;
            }
            solved++;
            int g = Backend.num(Store.str(o, "serverGrade"));
            if (g >= 1 && g <= 5) {
                n[g]++;
                graded++;
                sum += g;
            }
        }
        JsonObject rows = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            JsonObject level = new JsonObject();
            level.addProperty("totalNum", solved);
            level.addProperty("evalNum", n[i]);
            rows.add("level" + i, level);
        }
        rows.getAsJsonObject("level1").addProperty("serverGradeR", graded == 0 ? 0 : Math.round(sum * 10f / graded) / 10f);
        rows.getAsJsonObject("level1").addProperty("timeSlot", slot(r));
        return rows;
    }

    /**
     * The work orders of the requester's company in the period: an owner's by ownerCode (one
     * service provider when serviceProviderCode is sent), a service provider's by
     * serviceProviderCode (one owner / contract when sent); detailId narrows to a catalogue item.
     */
    static List<JsonObject> orders(Backend b, Req r) {
        String co = b.company(r);
        boolean owner = "1".equals(r.side);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.store.all("workOrder")) {
            boolean hit = co.equals(Store.str(o, owner ? "ownerCode" : "serviceProviderCode")) && inPeriod(o, r);
            for (String f : owner ? new String[]{"serviceProviderCode", "detailId"} : new String[]{"ownerCode", "contractId", "detailId"}) {
                hit &= r.s(f).isEmpty() || r.s(f).equals(Store.str(o, f));
            }
            if (hit) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean inPeriod(JsonObject rec, Req r) {
        String date = Store.str(rec, "sendDate").isEmpty() ? Store.str(rec, "createDate") : Store.str(rec, "sendDate");
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        LocalDate[] span = span(r);
        if (span != null && (day.compareTo(span[0].toString()) < 0 || day.compareTo(span[1].toString()) > 0)) {
            return false;
        }
        return (r.s("startDates").isEmpty() || day.compareTo(r.s("startDates")) >= 0)
                && (r.s("endDates").isEmpty() || day.compareTo(r.s("endDates")) <= 0);
    }

    /** The first and last day of the dateFlag period, or null for all. */
    static LocalDate[] span(Req r) {
        LocalDate today = LocalDate.now();
        switch (r.s("dateFlag")) {
            case "2":
                return new LocalDate[]{today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())};
            case "3":
                return new LocalDate[]{today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY)};
            case "4":
                return new LocalDate[]{today, today};
            default:
                return null;
        }
    }

    /** The period as the charts show it: 全部, or first~last day. */
    static String slot(Req r) {
        LocalDate[] span = span(r);
        return span == null ? "全部" : span[0].equals(span[1]) ? span[0].toString() : span[0] + "~" + span[1];
    }

    private static boolean in(String v, String... any) {
        for (String a : any) {
            if (a.equals(v)) {
                return true;
            }
        }
        return false;
    }

    private static long num(JsonObject o, String f) {
        return Backend.num(Store.str(o, f));
    }

    /** Minutes from one "yyyy-MM-dd HH:mm[:ss]" time to another, or -1 when either is missing. */
    static long minutes(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 60000;
        } catch (ParseException | RuntimeException bad) {
            return -1;
        }
    }
}
