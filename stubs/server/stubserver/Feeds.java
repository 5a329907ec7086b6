/*
 * Stand-in server (stubs/server): the team news feed (filters, pinned items, paging by
 * continuation token, views, clicks, summary), notifications (list with date paging, summary,
 * fetch by push token) and push installations. Activity in a team (new threads, comments,
 * replies, members joining) adds notifications for the members who can see it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Feeds {
    private final Store s;

    Feeds(Store s) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.add("GET", "/v1/teams/{teamId}/news", this::news);
        r.add("GET", "/v1/teams/{teamId}/news/summary", q -> newsSummary(q, team(q)));
        r.add("PATCH", "/v1/teams/{teamId}/news/summary", this::patchNewsSummary);
        r.add("POST", "/v1/teams/{teamId}/news/{newsId}/clicks", this::click);
        r.add("POST", "/v1/teams/{teamId}/news/views", this::views);
        r.add("GET", "/v1/news/tags", q -> Json.o("items", Json.el(s.newsTags), "total", s.newsTags.size()));
        r.add("GET", "/v1/teams/{teamId}/notifications", this::notifications);
        r.add("GET", "/v1/teams/{teamId}/notifications/summary", q -> noteSummary(q, team(q)));
        r.add("PATCH", "/v1/teams/{teamId}/notifications/summary", this::patchNoteSummary);
        r.add("GET", "/v1/notifications", this::noteByToken);
        r.add("POST", "/v1/notifications/installation", this::install);
        r.add("DELETE", "/v1/notifications/installation/{installationId}", this::uninstall);
    }

    private Store.Team team(Http.Req q) {
        Store.Team t = s.team(q.var("teamId"));
        s.member(t, q.userId);
        return t;
    }

    // ---- news -------------------------------------------------------------------------------

    private JsonObject newsItem(Http.Req q, Store.News n) {
        JsonObject o = n.doc.deepCopy();
        JsonArray attachments = new JsonArray();
        for (JsonElement e : Json.array(n.doc, "attachments")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonArray images = new JsonArray();
            for (JsonElement ie : Json.array(a, "images")) {
                JsonObject img = ie.getAsJsonObject().deepCopy();
                String url = Json.str(img, "url");
                if (url != null && url.startsWith("/")) {
                    img.addProperty("url", q.base() + url);
                }
                images.add(img);
            }
            a.add("images", images);
            attachments.add(a);
        }
        JsonArray tags = new JsonArray();
        for (JsonElement key : Json.array(n.doc, "tags")) {
            for (JsonObject tag : s.newsTags) {
                if (key.getAsString().equals(Json.str(tag, "key"))) {
                    tags.add(tag.deepCopy());
                }
            }
        }
        o.add("attachments", attachments);
        o.add("tags", tags);
        o.addProperty("id", n.id);
        o.addProperty("published", Json.date(n.published));
        o.addProperty("pinUntil", Json.date(n.pinUntil));
        o.addProperty("isPinned", pinned(n));
        o.addProperty("isViewed", n.viewedBy.contains(q.userId));
        o.addProperty("isClicked", n.clickedBy.contains(q.userId));
        return o;
    }

    private static boolean pinned(Store.News n) {
        return n.pinUntil != null && n.pinUntil.isAfter(Instant.now());
    }

    private Object news(Http.Req q) {
        Store.Team t = team(q);
        Set<String> types = new HashSet<>(q.qs("newsTypes"));
        Set<String> tags = new HashSet<>(q.qs("filterTags"));
        String query = q.q("query") == null ? null : q.q("query").toLowerCase(Locale.ROOT);
        Instant endDate = Json.parseDate(q.q("endDate"));
        Integer pageSize = q.qInt("pageSize");
        int size = pageSize == null ? 20 : pageSize;
        if (size <= 0) {
            throw Http.bad("pageSize must be positive");
        }
        String pinnedParam = q.q("pinned");
        List<Store.News> list = new ArrayList<>();
        List<Store.News> pinnedList = new ArrayList<>();
        for (Store.News n : s.news.values()) {
            if (!n.teamId.equals(t.id)) {
                continue;
            }
            if (!types.isEmpty() && !types.contains(Json.str(n.doc, "type"))) {
                continue;
            }
            if (!tags.isEmpty()) {
                boolean any = false;
                for (JsonElement k : Json.array(n.doc, "tags")) {
                    any |= tags.contains(k.getAsString());
                }
                if (!any) {
                    continue;
                }
            }
            if (query != null && !(Json.str(n.doc, "title", "") + " " + Json.str(n.doc, "content", ""))
                    .toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            if (endDate != null && n.published.isAfter(endDate)) {
                continue;
            }
            if (pinned(n)) {
                pinnedList.add(n);
            }
            if (pinnedParam == null || Boolean.parseBoolean(pinnedParam) == pinned(n)) {
                list.add(n);
            }
        }
        Comparator<Store.News> newest = Comparator.comparing((Store.News n) -> n.published).reversed();
        list.sort(newest);
        pinnedList.sort(newest);
        String token = q.q("continuationToken");
        int from = Teams.offset(token);
        int to = Math.min(list.size(), from + size);
        JsonArray items = new JsonArray();
        for (int i = Math.min(from, list.size()); i < to; i++) {
            items.add(newsItem(q, list.get(i)));
        }
        JsonArray pins = new JsonArray();
        if (token == null) {
            for (Store.News n : pinnedList) {
                pins.add(newsItem(q, n));
            }
        }
        boolean more = to < list.size();
        return Json.o("items", items, "pinned", pins, "hasMorePages", more, "continuationToken",
                more ? Base64.getUrlEncoder().withoutPadding().encodeToString(("o:" + to).getBytes(StandardCharsets.UTF_8)) : null);
    }

    private Object newsSummary(Http.Req q, Store.Team t) {
        Instant last = t.newsChecked.get(q.userId);
        int count = 0;
        for (Store.News n : s.news.values()) {
            if (n.teamId.equals(t.id) && (last == null || n.published.isAfter(last)) && !n.viewedBy.contains(q.userId)) {
                count++;
            }
        }
        return Json.o("newCount", count, "lastChecked", Json.date(last));
    }

    private Object patchNewsSummary(Http.Req q) {
        Store.Team t = team(q);
        JsonObject b = q.json();
        Instant at = Json.parseDate(Json.str(b, "lastChecked"));
        if (at == null && b.has("lastCheckedTime")) {
            at = Instant.ofEpochMilli((long) Json.num(b, "lastCheckedTime", 0));
        }
        if (at == null) {
            throw Http.bad("lastChecked or lastCheckedTime is required");
        }
        t.newsChecked.put(q.userId, at);
        return newsSummary(q, t);
    }

    private Store.News newsOf(Store.Team t, String id) {
        Store.News n = s.news.get(id);
        if (n == null || !n.teamId.equals(t.id)) {
            throw Http.notFound("news " + id);
        }
        return n;
    }

    private Object click(Http.Req q) {
        Store.Team t = team(q);
        Store.News n = newsOf(t, q.var("newsId"));
        n.clickedBy.add(q.userId);
        n.viewedBy.add(q.userId);
        return null;
    }

    private Object views(Http.Req q) {
        Store.Team t = team(q);
        JsonArray ids = Json.array(q.json(), "newsIds");
        if (ids.isEmpty()) {
            throw Http.bad("newsIds is required");
        }
        List<Store.News> seen = new ArrayList<>();
        for (JsonElement e : ids) {
            seen.add(newsOf(t, e.getAsString()));
        }
        for (Store.News n : seen) {
            n.viewedBy.add(q.userId);
        }
        return null;
    }

    // ---- notifications ----------------------------------------------------------------------

    /** Adds a notification of the activity for every member who can see the room, except the actor. */
    static void notifyTeam(Store s, Store.Team team, Store.Room room, Store.Thread thread, String actorId,
                           String type, String message, String preview) {
        for (String userId : team.members.keySet()) {
            if (userId.equals(actorId) || (room != null && !s.canSeeRoom(room, userId))) {
                continue;
            }
            notifyUser(s, team, room, thread, actorId, userId, type, message, preview);
        }
    }

    static Store.Note notifyUser(Store s, Store.Team team, Store.Room room, Store.Thread thread, String actorId,
                                 String userId, String type, String message, String preview) {
        Store.Note n = new Store.Note();
        n.id = s.newId();
        n.teamId = team.id;
        n.targetUserId = userId;
        n.type = type;
        n.token = s.secret();
        n.roomId = room == null ? null : room.id;
        n.threadId = thread == null ? null : thread.id;
        n.actorId = actorId;
        n.message = message;
        n.commentPreview = preview;
        n.updated = Instant.now();
        s.notes.put(n.id, n);
        return n;
    }

    private JsonObject note(Http.Req q, Store.Note n) {
        Views v = new Views(s, q.base(), q.userId);
        Store.Room room = n.roomId == null ? null : s.rooms.get(n.roomId);
        Store.Thread thread = n.threadId == null ? null : s.threads.get(n.threadId);
        JsonArray activity = new JsonArray();
        if (n.actorId != null) {
            activity.add(Json.o("actor", v.userId(n.actorId),
                    "data", Json.o("title", thread == null ? null : thread.title, "contentType", thread == null ? null : thread.kind,
                            "previews", n.commentPreview == null ? new JsonArray() : Json.arr(n.commentPreview)),
                    "source", Json.o("id", n.threadId, "type", thread == null ? "Team" : "Thread")));
        }
        JsonArray links = Json.arr(v.l("self", "/v1/notifications?token=" + n.token));
        if (n.roomId != null && n.threadId != null) {
            links.add(v.l("thread", "/v1/rooms/" + n.roomId + "/threads/" + n.threadId));
        }
        JsonObject data = n.data == null ? new JsonObject() : n.data.deepCopy();
        return Json.o("id", n.id, "type", n.type, "updated", Json.date(n.updated), "notificationMessage", n.message,
                "roomName", room == null ? null : room.name, "commentPreview", n.commentPreview,
                "targetUserId", n.targetUserId, "data", data, "activity", activity,
                "context", Json.o("id", n.roomId != null ? n.roomId : n.teamId, "type", n.roomId != null ? "Room" : "Team",
                        "teamId", n.teamId),
                "token", n.token, "links", links);
    }

    private Object notifications(Http.Req q) {
        Store.Team t = team(q);
        List<Store.Note> mine = new ArrayList<>();
        for (Store.Note n : s.notes.values()) {
            if (n.teamId.equals(t.id) && n.targetUserId.equals(q.userId)) {
                mine.add(n);
            }
        }
        Paging.Page<Store.Note> page = Paging.range(mine, n -> n.updated, q);
        JsonArray items = new JsonArray();
        for (Store.Note n : page.items) {
            items.add(note(q, n));
        }
        JsonObject o = page.meta(q);
        o.add("items", items);
        return o;
    }

    private Object noteSummary(Http.Req q, Store.Team t) {
        Instant last = t.notesChecked.get(q.userId);
        int count = 0;
        for (Store.Note n : s.notes.values()) {
            if (n.teamId.equals(t.id) && n.targetUserId.equals(q.userId) && (last == null || n.updated.isAfter(last))) {
                count++;
            }
        }
        return Json.o("newCount", count, "lastChecked", Json.date(last),
                "partitionKey", Json.o("type", "Team", "object", Json.o("id", t.id)),
                "links", Json.arr(new Views(s, q.base(), q.userId).l("self", "/v1/teams/" + t.id + "/notifications/summary")));
    }

    private Object patchNoteSummary(Http.Req q) {
        Store.Team t = team(q);
        Instant at = Json.parseDate(Json.need(q.json(), "lastChecked"));
        t.notesChecked.put(q.userId, at);
        return noteSummary(q, t);
    }

    private Object noteByToken(Http.Req q) {
        String token = q.q("token");
        for (Store.Note n : s.notes.values()) {
            if (n.token.equals(token) && n.targetUserId.equals(q.userId)) {
                return note(q, n);
            }
        }
        throw Http.notFound("notification");
    }

    private Object install(Http.Req q) {
        JsonObject b = q.json();
        Json.need(b, "platform");
        Json.need(b, "deviceHandle");
        String last = Json.str(b, "lastInstallationId");
        JsonObject previous = last == null ? null : s.installations.get(last);
        String id = previous != null && q.userId.equals(Json.str(previous, "userId")) ? last : s.newId();
        JsonObject stored = b.deepCopy();
        stored.remove("lastInstallationId");
        stored.addProperty("userId", q.userId);
        stored.addProperty("installed", Json.date(Instant.now()));
        s.installations.put(id, stored);
        return Json.o("installationId", id);
    }

    private Object uninstall(Http.Req q) {
        JsonObject inst = s.installations.get(q.var("installationId"));
        if (inst == null || !q.userId.equals(Json.str(inst, "userId"))) {
            throw Http.notFound("installation " + q.var("installationId"));
        }
        s.installations.remove(q.var("installationId"));
        return null;
    }
}
