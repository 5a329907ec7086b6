/*
 * Stand-in server (stubs/server): the date-range paging the app's pagers use on lists of threads,
 * comments, notifications and replies. Query: start (exclusive, newer than), end (exclusive,
 * older than), max (newest max of the window). The reply echoes start, end and max and carries a
 * "previous" link to the next older page when there is one.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Paging {
    private Paging() {
    }

    static final class Page<T> {
        final List<T> items = new ArrayList<>();
        String start, end;
        int max;
        Instant oldest;
        boolean older;
        int olderCount;

        /** start, end, max and the self and previous links, for the caller to add its items to. */
        JsonObject meta(Http.Req q) {
            JsonArray links = Json.arr(Views.link("self", q.base() + q.path + query(q.query, null, null)));
            if (older && oldest != null) {
                links.add(Views.link("previous", q.base() + q.path
                        + query(q.query, Json.date(oldest), max > 0 ? max : items.size())));
            }
            return Json.o("start", start, "end", end, "max", max, "links", links);
        }
    }

    static <T> Page<T> range(List<T> all, Function<T, Instant> time, Http.Req q) {
        Instant start = Json.parseDate(q.q("start"));
        Instant end = Json.parseDate(q.q("end"));
        Integer max = q.qInt("max");
        if (max == null) {
            max = q.qInt("pageSize");
        }
        if (max != null && max < 0) {
            throw Http.bad("max must not be negative");
        }
        if (start != null && end != null && !start.isBefore(end)) {
            throw Http.bad("start must be before end");
        }
        List<T> window = new ArrayList<>();
        for (T t : all) {
            Instant at = time.apply(t);
            if ((start == null || at.isAfter(start)) && (end == null || at.isBefore(end))) {
                window.add(t);
            }
        }
        window.sort(Comparator.comparing(time).reversed());
        Page<T> page = new Page<>();
        int take = max == null || max == 0 ? window.size() : Math.min(max, window.size());
        page.items.addAll(window.subList(0, take));
        page.olderCount = window.size() - take;
        page.older = page.olderCount > 0;
        page.oldest = take > 0 ? time.apply(page.items.get(take - 1)) : null;
        page.start = q.q("start");
        page.end = q.q("end");
        page.max = max == null ? 0 : max;
        return page;
    }

    /** The request's query with end and max replaced (and start dropped) when end is given. */
    static String query(Map<String, List<String>> query, String end, Integer max) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, List<String>> e : query.entrySet()) {
            String k = e.getKey();
            if (end != null && (k.equals("start") || k.equals("end") || k.equals("max"))) {
                continue;
            }
            for (String v : e.getValue()) {
                b.append(b.length() == 0 ? "?" : "&").append(enc(k)).append('=').append(enc(v));
            }
        }
        if (end != null) {
            b.append(b.length() == 0 ? "?" : "&").append("end=").append(enc(end));
            if (max != null && max > 0) {
                b.append("&max=").append(max);
            }
        }
        return b.toString();
    }

    static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8).replace("%7C", "|");
    }
}
