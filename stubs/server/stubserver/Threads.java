/*
 * Stand-in server (stubs/server): threads (video, playlist, share) in rooms and teams, their
 * lists with the app's filters and date paging, edits and revisions, playlist items, shares,
 * viewers and activity stats, comments, tag analysis and the AI summary of a thread's callouts.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Threads {
    private final Store s;
    private final Annotations annotations;

    Threads(Store s) {
        this.s = s;
        this.annotations = new Annotations(s);
    }

    void register(Http.Router r) {
        r.add("GET", "/v1/teams/{teamId}/threads", this::teamThreads);
        r.add("POST", "/v1/teams/{teamId}/threads/analysis", this::teamAnalysis);
        r.add("GET", "/v1/rooms/{roomId}/threads", this::roomThreads);
        r.add("POST", "/v1/rooms/{roomId}/threads", this::createThread);
        String t = "/v1/rooms/{roomId}/threads/{threadId}";
        r.add("GET", t, q -> v(q).thread(thread(q)));
        r.add("PATCH", t, this::patchThread);
        r.add("DELETE", t, this::deleteThread);
        r.add("GET", t + "/revisions", this::revisions);
        r.add("POST", t + "/revisions", this::postRevision);
        r.add("GET", t + "/content/items/{key}", this::playlistItem);
        r.add("POST", t + "/content/items/analysis", this::playlistAnalysis);
        r.add("GET", t + "/content/ai/summary", this::aiSummary);
        r.add("GET", t + "/content/ai/summary/results/{resultId}", this::aiResult);
        r.add("POST", t + "/content/ai/summary/refreshes", this::aiRefresh);
        r.add("POST", t + "/content/ai/summary/viewers", this::aiViewed);
        r.add("POST", t + "/shares", this::createShare);
        r.add("GET", "/v1/threads/shares/{shareId}", this::getShare);
        r.add("PATCH", "/v1/threads/shares/{shareId}", this::acceptShare);
        r.add("GET", t + "/viewers", this::viewers);
        r.add("POST", t + "/viewers", this::addViewer);
        r.add("GET", t + "/taggers", this::taggers);
        r.add("GET", t + "/drawers", this::drawers);
        r.add("GET", t + "/stats", this::stats);
        r.add("GET", "/v1/threads/{threadId}/comments", this::comments);
        r.add("POST", "/v1/threads/{threadId}/comments", this::postComment);
        r.add("GET", "/v1/threads/{threadId}/comments/{commentId}", q -> v(q).comment(comment(q)));
        r.add("DELETE", "/v1/threads/{threadId}/comments/{commentId}", this::deleteComment);
    }

    private Views v(Http.Req q) {
        return new Views(s, q.base(), q.userId);
    }

    private Store.Thread thread(Http.Req q) {
        s.visibleRoom(q.var("roomId"), q.userId);
        return s.thread(q.var("roomId"), q.var("threadId"));
    }

    private int rank(Store.Thread t, String userId) {
        return Store.rank(s.roleIn(s.rooms.get(t.roomId).teamId, userId));
    }

    private boolean canManage(Store.Thread t, String userId) {
        return t.authorId.equals(userId) || rank(t, userId) >= 4;
    }

    // ---- lists ------------------------------------------------------------------------------

    private List<Store.Thread> filtered(Http.Req q, List<Store.Thread> in) {
        Set<String> types = new HashSet<>();
        for (String ty : q.qs("threadTypes")) {
            types.add(ty.toLowerCase(Locale.ROOT));
        }
        String query = q.q("query") == null ? null : q.q("query").toLowerCase(Locale.ROOT);
        String tags = q.q("tags");
        String annotationTags = q.q("annotationTags");
        List<Store.Thread> out = new ArrayList<>();
        for (Store.Thread t : in) {
            if (!types.isEmpty() && !types.contains(t.kind.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (query != null && !matchesText(t, query)) {
                continue;
            }
            if (tags != null && !hasTag(source(t).tags, tags)) {
                continue;
            }
            if (annotationTags != null && !hasTag(annotationTagList(source(t)), annotationTags)) {
                continue;
            }
            out.add(t);
        }
        return out;
    }

    private Store.Thread source(Store.Thread t) {
        return "Share".equals(t.kind) && s.threads.containsKey(t.sourceThreadId) ? s.threads.get(t.sourceThreadId) : t;
    }

    private static JsonArray annotationTagList(Store.Thread t) {
        JsonArray a = new JsonArray();
        for (JsonObject an : t.annotations) {
            if (Json.str(an, "type", "").endsWith("TagAnnotation")) {
                a.add(an);
            }
        }
        return a;
    }

    /**
     * The app's tag query "kind|value": "uid|<user id>" finds user tags of that user, "tag|<text>" tags
     * (or group tag annotations) of that name; other kinds match the value against any tag field.
     */
    private static boolean hasTag(JsonArray tags, String query) {
        int bar = query.indexOf('|');
        String kind = bar < 0 ? "" : query.substring(0, bar);
        String value = (bar < 0 ? query : query.substring(bar + 1)).trim();
        if (value.isEmpty()) {
            value = kind;
            kind = "";
        }
        for (JsonElement e : tags) {
            JsonObject tag = e.getAsJsonObject();
            String[] fields = kind.equals("uid") ? new String[]{"userId"}
                    : kind.equals("tag") ? new String[]{"name", "text"} : new String[]{"id", "name", "text", "userId", "teamId"};
            for (String k : fields) {
                String v = Json.str(tag, k);
                if (v != null && v.equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesText(Store.Thread t, String query) {
        Store.Thread src = source(t);
        for (String text : new String[]{t.title, t.description, src.title, src.description}) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        for (JsonElement e : src.tags) {
            String name = Json.str(e.getAsJsonObject(), "name", Json.str(e.getAsJsonObject(), "text"));
            if (name != null && name.toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    private static Function<Store.Thread, Instant> sortKey(Http.Req q) {
        String sortBy = q.q("sortBy") == null ? "updated" : q.q("sortBy");
        switch (sortBy) {
            case "updated":
            case "default":
                return t -> t.updated;
            case "created":
                return t -> t.created;
            case "recorded":
                return t -> t.recorded == null ? t.created : t.recorded;
            default:
                throw Http.bad("sortBy must be updated, created, recorded or default");
        }
    }

    private JsonObject list(Http.Req q, List<Store.Thread> threads) {
        Paging.Page<Store.Thread> page = Paging.range(filtered(q, threads), sortKey(q), q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (Store.Thread t : page.items) {
            items.add(v.thread(t));
        }
        JsonObject o = page.meta(q);
        o.add("items", items);
        return o;
    }

    private List<Store.Thread> teamVisible(String teamId, String userId) {
        List<Store.Thread> out = new ArrayList<>();
        for (Store.Thread t : s.threads.values()) {
            Store.Room r = s.rooms.get(t.roomId);
            if (!t.deleted && r != null && r.teamId.equals(teamId) && s.canSeeRoom(r, userId)) {
                out.add(t);
            }
        }
        return out;
    }

    private Object teamThreads(Http.Req q) {
        Store.Team team = s.team(q.var("teamId"));
        s.member(team, q.userId);
        List<Store.Thread> visible = teamVisible(team.id, q.userId);
        if (!q.qs("threadIds").isEmpty()) {
            Views v = v(q);
            JsonArray items = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (String id : q.qs("threadIds")) {
                Store.Thread t = s.threads.get(id);
                if (t != null && visible.contains(t)) {
                    items.add(v.thread(t));
                } else {
                    invalid.add(id);
                }
            }
            return Json.o("items", items, "invalidThreadIds", invalid);
        }
        return list(q, visible);
    }

    private Object roomThreads(Http.Req q) {
        Store.Room r = s.visibleRoom(q.var("roomId"), q.userId);
        List<Store.Thread> in = new ArrayList<>();
        for (Store.Thread t : s.threads.values()) {
            if (!t.deleted && t.roomId.equals(r.id)) {
                in.add(t);
            }
        }
        return list(q, in);
    }

    // ---- create, edit, delete ---------------------------------------------------------------

    /** Tags as the app sends them, each given an id and both its name and text. */
    JsonArray tags(Store.Team team, JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) {
                throw Http.bad("each tag must be an object");
            }
            JsonObject tag = e.getAsJsonObject().deepCopy();
            String userId = Json.str(tag, "userId");
            String groupName = Json.str(tag, "groupName");
            if (groupName != null) {
                String name = Json.str(tag, "name", Json.str(tag, "text"));
                if (name == null || name.isBlank()) {
                    throw Http.bad("a group tag needs its name");
                }
                tag.addProperty("name", name);
                tag.addProperty("text", name);
                if (!tag.has("type")) {
                    tag.addProperty("type", "Group");
                }
                tag.addProperty("id", Annotations.groupTag(groupName, name, 0).get("id").getAsString());
            } else if (userId != null) {
                if (!team.members.containsKey(userId)) {
                    throw Http.bad(userId + " is not a member of the team");
                }
                tag.addProperty("text", s.users.get(userId).name);
                tag.addProperty("id", userId);
                if (!tag.has("type")) {
                    tag.addProperty("type", tag.has("teamId") ? "TeamUser" : "User");
                }
            } else if (Json.str(tag, "teamId") != null) {
                Store.Team t = s.team(Json.str(tag, "teamId"));
                tag.addProperty("text", t.name);
                tag.addProperty("id", t.id);
                if (!tag.has("type")) {
                    tag.addProperty("type", "Team");
                }
            } else {
                throw Http.bad("a tag needs groupName, userId or teamId");
            }
            out.add(tag);
        }
        return out;
    }

    private JsonArray views(JsonObject viewInfo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(viewInfo, "views")) {
            JsonObject view = e.getAsJsonObject().deepCopy();
            String mediaId = Json.need(view, "mediaId");
            if (!s.videos.containsKey(mediaId)) {
                throw Http.bad("no media " + mediaId);
            }
            if (Json.str(view, "id") == null) {
                view.addProperty("id", s.newId());
            }
            out.add(view);
        }
        return out;
    }

    private List<JsonObject> playlistItems(Store.Team team, String userId, JsonObject content) {
        JsonObject threads = Json.obj(content, "threads");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : Json.array(threads, "items")) {
            JsonObject in = e.getAsJsonObject();
            String threadId = Json.need(in, "threadId");
            Store.Thread t = s.threads.get(threadId);
            Store.Room r = t == null ? null : s.rooms.get(t.roomId);
            if (t == null || t.deleted || r == null || !r.teamId.equals(team.id) || !s.canSeeRoom(r, userId)
                    || "Playlist".equals(t.kind)) {
                throw Http.bad("thread " + threadId + " cannot go in a playlist of this team");
            }
            JsonObject tr = Json.obj(in, "timeRange");
            JsonObject item = Json.o("key", Json.str(in, "key", s.newId()), "threadId", threadId,
                    "timeRange", tr == null ? Json.o("start", 0.0, "type", "Default") : tr.deepCopy());
            items.add(item);
        }
        return items;
    }

    private Object createThread(Http.Req q) {
        Store.Room room = s.visibleRoom(q.var("roomId"), q.userId);
        Store.Team team = s.team(room.teamId);
        if (Store.rank(team.members.get(q.userId).role) < 2) {
            throw Http.forbidden("you may not create threads in this room");
        }
        JsonObject b = q.json();
        JsonObject content = Json.obj(b, "content");
        if (content == null) {
            throw Http.bad("content is required");
        }
        String type = Json.need(content, "type");
        Store.Thread t = new Store.Thread();
        t.id = s.newId();
        t.roomId = room.id;
        t.authorId = q.userId;
        t.created = Instant.now();
        t.updated = t.created;
        t.description = Json.str(b, "description", "");
        if (type.equals("Playlist")) {
            t.kind = "Playlist";
            t.title = Json.need(b, "title");
            t.items.addAll(playlistItems(team, q.userId, content));
            t.recorded = t.created;
            s.threads.put(t.id, t);
            Feeds.notifyTeam(s, team, room, t, q.userId, "srn:spoch:notifications:types:playlist-created",
                    s.users.get(q.userId).name + " created the playlist " + t.title, null);
            return v(q).thread(t);
        } else if (type.equals("Video")) {
            String sourceId = Json.need(b, "sourceThreadId");
            Store.Thread src = s.thread(sourceId);
            if (!s.canSeeRoom(s.rooms.get(src.roomId), q.userId)) {
                throw Http.notFound("thread " + sourceId);
            }
            src = source(src);
            t.kind = "Video";
            t.title = Json.str(b, "title", src.title);
            JsonObject vi = Json.obj(content, "viewInfo");
            t.views = vi != null && !Json.array(vi, "views").isEmpty() ? views(vi) : src.views.deepCopy();
            if (vi != null && Json.obj(vi, "multiStatus") != null) {
                t.multiStatus = Json.obj(vi, "multiStatus").deepCopy();
            }
            t.tags = content.has("tags") ? tags(team, Json.array(content, "tags")) : src.tags.deepCopy();
            t.recorded = Json.parseDate(Json.str(content, "recorded"));
            if (t.recorded == null) {
                t.recorded = src.recorded;
            }
            s.threads.put(t.id, t);
            JsonArray anns = Json.array(content, "annotations");
            if (!anns.isEmpty()) {
                annotations.upsert(t, anns, q.userId, q.base());
            }
            return v(q).thread(t);
        }
        throw Http.bad("content type must be Playlist or Video");
    }

    /** Applies an edit (title, description, content) as a whole or not at all, and records it as a revision. */
    private JsonObject revise(Http.Req q, Store.Thread t, JsonObject b) {
        String title = t.title;
        String description = t.description;
        JsonArray tags = t.tags;
        Instant recorded = t.recorded;
        JsonArray views = t.views;
        JsonObject multiStatus = t.multiStatus;
        List<JsonObject> items = new ArrayList<>(t.items);
        List<JsonObject> anns = new ArrayList<>(t.annotations);
        try {
            return applyRevision(q, t, b);
        } catch (RuntimeException e) {
            t.title = title;
            t.description = description;
            t.tags = tags;
            t.recorded = recorded;
            t.views = views;
            t.multiStatus = multiStatus;
            t.items.clear();
            t.items.addAll(items);
            t.annotations.clear();
            t.annotations.addAll(anns);
            throw e;
        }
    }

    private JsonObject applyRevision(Http.Req q, Store.Thread t, JsonObject b) {
        Store.Team team = s.team(s.rooms.get(t.roomId).teamId);
        boolean manage = canManage(t, q.userId);
        boolean title = false;
        boolean description = false;
        boolean tagsChanged = false;
        boolean viewInfo = false;
        boolean recorded = false;
        int updates = 0;
        int deletes = 0;
        if (b.has("title") && !b.get("title").isJsonNull()) {
            if (!manage) {
                throw Http.forbidden("only the author or a manager can edit this thread");
            }
            String v = Json.str(b, "title");
            if (v.isBlank()) {
                throw Http.bad("title must not be blank");
            }
            title = !v.equals(t.title);
            t.title = v;
        }
        if (b.has("description") && !b.get("description").isJsonNull()) {
            if (!manage) {
                throw Http.forbidden("only the author or a manager can edit this thread");
            }
            description = !Json.str(b, "description").equals(t.description);
            t.description = Json.str(b, "description");
        }
        JsonObject c = Json.obj(b, "content");
        if (c != null) {
            String type = Json.str(c, "type", t.kind);
            if (!type.equalsIgnoreCase(t.kind)) {
                throw Http.bad("this thread's content is " + t.kind);
            }
            if (t.kind.equals("Playlist")) {
                if (!manage) {
                    throw Http.forbidden("only the author or a manager can edit this playlist");
                }
                List<JsonObject> items = playlistItems(team, q.userId, c);
                t.items.clear();
                t.items.addAll(items);
                viewInfo = true;
            } else if (t.kind.equals("Video")) {
                if (c.has("tags") && !c.get("tags").isJsonNull()) {
                    if (!manage) {
                        throw Http.forbidden("only the author or a manager can change tags");
                    }
                    t.tags = tags(team, Json.array(c, "tags"));
                    tagsChanged = true;
                }
                if (c.has("recorded") && !c.get("recorded").isJsonNull()) {
                    if (!manage) {
                        throw Http.forbidden("only the author or a manager can change the date");
                    }
                    t.recorded = Json.parseDate(Json.str(c, "recorded"));
                    recorded = true;
                }
                JsonObject vi = Json.obj(c, "viewInfo");
                if (vi != null) {
                    if (!manage) {
                        throw Http.forbidden("only the author or a manager can change the views");
                    }
                    JsonArray vs = views(vi);
                    if (!vs.isEmpty()) {
                        t.views = vs;
                    }
                    if (Json.obj(vi, "multiStatus") != null) {
                        t.multiStatus = Json.obj(vi, "multiStatus").deepCopy();
                    }
                    viewInfo = true;
                }
                JsonObject an = Json.obj(c, "annotations");
                JsonArray upd = Json.array(an != null ? an : c, "updates");
                JsonArray del = Json.array(an != null ? an : c, "deletes");
                if (!upd.isEmpty() || !del.isEmpty()) {
                    if (rank(t, q.userId) < 2) {
                        throw Http.forbidden("read-only members cannot annotate");
                    }
                    deletes = annotations.delete(t, del, q.userId);
                    updates = annotations.upsert(t, upd, q.userId, q.base());
                }
            } else {
                throw Http.bad("a shared thread's content cannot be edited");
            }
        }
        if (!(title || description || tagsChanged || viewInfo || recorded || updates > 0 || deletes > 0
                || b.has("title") || b.has("description"))) {
            throw Http.bad("nothing to change");
        }
        t.updated = Instant.now();
        t.documentVersion++;
        JsonObject rev = Json.o("id", s.newId(), "revisedBy", q.userId, "revisionDate", Json.date(t.updated),
                "documentVersion", t.documentVersion, "title", title, "description", description,
                "contentType", t.kind.equals("Playlist") ? "Playlist" : "Video",
                "content", Json.o("annotations", updates + deletes > 0 ? Json.o("updatesCount", updates, "deletesCount", deletes) : null,
                        "tags", tagsChanged, "viewInfo", viewInfo, "recorded", recorded, "gameDate", false));
        t.revisions.add(rev);
        return rev;
    }

    private Object patchThread(Http.Req q) {
        Store.Thread t = thread(q);
        revise(q, t, q.json());
        return v(q).thread(t);
    }

    private Object deleteThread(Http.Req q) {
        Store.Thread t = thread(q);
        if (!canManage(t, q.userId)) {
            throw Http.forbidden("only the author or a manager can delete this thread");
        }
        t.deleted = true;
        return null;
    }

    private JsonObject revisionOut(Views v, JsonObject rev) {
        JsonObject o = rev.deepCopy();
        o.add("revisedBy", v.userId(Json.str(rev, "revisedBy")));
        return o;
    }

    private Object revisions(Http.Req q) {
        Store.Thread t = thread(q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (int i = t.revisions.size() - 1; i >= 0; i--) {
            items.add(revisionOut(v, t.revisions.get(i)));
        }
        JsonArray perms = new JsonArray();
        if (canManage(t, q.userId)) {
            perms.add("create");
        }
        return Json.o("items", items, "total", items.size(), "permissions", perms,
                "links", Json.arr(v.l("self", "/v1/rooms/" + t.roomId + "/threads/" + t.id + "/revisions")));
    }

    /** The revision preview, with the revised thread's fields alongside (older callers read a thread here). */
    private Object postRevision(Http.Req q) {
        Store.Thread t = thread(q);
        Views v = v(q);
        JsonObject rev = revise(q, t, q.json());
        JsonObject o = v.thread(t);
        JsonObject preview = revisionOut(v, rev);
        for (String k : new String[]{"revisedBy", "revisionDate", "documentVersion"}) {
            o.add(k, preview.get(k));
        }
        o.addProperty("revisionId", Json.str(rev, "id"));
        return Http.Reply.json(201, o);
    }

    private Object playlistItem(Http.Req q) {
        Store.Thread t = thread(q);
        for (JsonObject it : t.items) {
            if (q.var("key").equals(Json.str(it, "key"))) {
                return v(q).playlistItem(t, it, true);
            }
        }
        throw Http.notFound("playlist item " + q.var("key"));
    }

    // ---- shares -----------------------------------------------------------------------------

    private JsonObject shareOut(Http.Req q, Store.Share sh) {
        Views v = v(q);
        Store.Thread t = s.threads.get(sh.threadId);
        String url = q.base() + "/ts/" + Teams.linkToken(Json.o("shareId", sh.id, "token", sh.token));
        return Json.o("id", sh.id, "url", url, "accepted", sh.acceptedBy.contains(q.userId),
                "multipleUseEnabled", sh.multipleUse, "multipleDownloadEnabled", sh.multipleDownload,
                "includeAnnotations", sh.includeAnnotations, "shareMode", sh.shareMode,
                "thread", t == null || t.deleted ? null : v.thread(t), "sharedBy", v.userId(sh.sharedBy),
                "links", Json.arr(v.l("self", "/v1/threads/shares/" + sh.id)));
    }

    private Object createShare(Http.Req q) {
        Store.Thread t = thread(q);
        if (!"Video".equals(t.kind) || !(rank(t, q.userId) >= 3 || t.authorId.equals(q.userId))) {
            throw Http.forbidden("you may not share this thread");
        }
        JsonObject b = q.jsonOrEmpty();
        Store.Share sh = new Store.Share();
        sh.id = s.newId();
        sh.token = s.secret();
        sh.threadId = t.id;
        sh.sharedBy = q.userId;
        sh.shareMode = Json.str(b, "shareMode", "Copy");
        if (!sh.shareMode.equals("Copy") && !sh.shareMode.equals("Link")) {
            throw Http.bad("shareMode must be Copy or Link");
        }
        sh.multipleUse = Json.bool(b, "multipleUseEnabled", false);
        sh.includeAnnotations = Json.bool(b, "includeAnnotations", false);
        sh.multipleDownload = Json.bool(b, "multipleDownloadEnabled", false);
        s.shares.put(sh.id, sh);
        return Http.Reply.json(201, shareOut(q, sh));
    }

    private Store.Share share(Http.Req q, String token) {
        Store.Share sh = s.shares.get(q.var("shareId"));
        if (sh == null || !sh.token.equals(token)) {
            throw Http.notFound("share " + q.var("shareId"));
        }
        return sh;
    }

    private Object getShare(Http.Req q) {
        return shareOut(q, share(q, q.q("token")));
    }

    private Object acceptShare(Http.Req q) {
        JsonObject b = q.json();
        Store.Share sh = share(q, Json.need(b, "token"));
        Store.Thread src = s.thread(sh.threadId);
        Store.Team team = s.team(Json.need(b, "teamId"));
        Store.Member m = s.member(team, q.userId);
        Store.Room room = s.visibleRoom(Json.need(b, "roomId"), q.userId);
        if (!room.teamId.equals(team.id)) {
            throw Http.bad("room " + room.id + " is not in team " + team.id);
        }
        if (Store.rank(m.role) < 2) {
            throw Http.forbidden("you may not add threads to this room");
        }
        if (!sh.multipleUse && !sh.acceptedBy.isEmpty() && !sh.acceptedBy.contains(q.userId)) {
            throw new Http.Fail(410, "SHARE_USED", "this share link has already been used");
        }
        Store.Thread t = new Store.Thread();
        t.id = s.newId();
        t.roomId = room.id;
        t.authorId = q.userId;
        t.created = Instant.now();
        t.updated = t.created;
        t.title = src.title;
        t.description = src.description;
        t.recorded = src.recorded;
        if (sh.shareMode.equals("Copy")) {
            t.kind = "Video";
            t.views = src.views.deepCopy();
            t.tags = new JsonArray();
            for (JsonElement tag : src.tags) {
                if (Json.str(tag.getAsJsonObject(), "groupName") != null) {
                    t.tags.add(tag.deepCopy());
                }
            }
            if (sh.includeAnnotations) {
                for (JsonObject a : src.annotations) {
                    t.annotations.add(a.deepCopy());
                }
            }
        } else {
            t.kind = "Share";
            t.sourceThreadId = src.id;
            t.shareMode = sh.shareMode;
            t.shareAnnotations = sh.includeAnnotations;
        }
        s.threads.put(t.id, t);
        if (!sh.acceptedBy.contains(q.userId)) {
            sh.acceptedBy.add(q.userId);
        }
        return null;
    }

    // ---- viewers and stats ------------------------------------------------------------------

    private Object viewers(Http.Req q) {
        Store.Thread t = thread(q);
        Views v = v(q);
        Integer pageSize = q.qInt("pageSize");
        JsonArray items = new JsonArray();
        t.viewers.forEach((id, at) -> {
            if (pageSize == null || items.size() < pageSize) {
                items.add(Json.o("readDate", Json.date(at), "user", v.userId(id)));
            }
        });
        int expected = s.team(s.rooms.get(t.roomId).teamId).members.size();
        return Json.o("items", items, "total", t.viewers.size(), "totalViews", t.viewers.size(),
                "totalPendingViews", Math.max(0, expected - t.viewers.size()),
                "links", Json.arr(v.l("self", "/v1/rooms/" + t.roomId + "/threads/" + t.id + "/viewers")));
    }

    private Object addViewer(Http.Req q) {
        Store.Thread t = thread(q);
        String userId = Json.str(q.jsonOrEmpty(), "userId", q.userId);
        if (!userId.equals(q.userId)) {
            throw Http.forbidden("you can only record your own view");
        }
        t.viewers.put(userId, Instant.now());
        return viewers(q);
    }

    private Map<String, Instant> annotators(Store.Thread t, boolean tags) {
        Map<String, Instant> by = new LinkedHashMap<>();
        for (JsonObject a : source(t).annotations) {
            String type = Json.str(a, "type", "");
            String user = Json.str(a, "_by");
            if (user == null || type.equals("CanvasAnnotation") || type.endsWith("TagAnnotation") != tags) {
                continue;
            }
            Instant at = Json.parseDate(Json.str(a, "created"));
            by.merge(user, at, (x, y) -> x.isAfter(y) ? x : y);
        }
        return by;
    }

    private int count(Store.Thread t, boolean tags) {
        int n = 0;
        for (JsonObject a : source(t).annotations) {
            String type = Json.str(a, "type", "");
            if (!type.equals("CanvasAnnotation") && type.endsWith("TagAnnotation") == tags) {
                n++;
            }
        }
        return n;
    }

    private Object taggers(Http.Req q) {
        Store.Thread t = thread(q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        annotators(t, true).forEach((id, at) -> items.add(Json.o("tagDate", Json.date(at), "user", v.userId(id))));
        int expected = s.team(s.rooms.get(t.roomId).teamId).members.size();
        return Json.o("items", items, "total", items.size(), "totalTags", count(t, true),
                "totalPendingTags", Math.max(0, expected - items.size()), "pageSize", items.size(), "skip", 0,
                "isUserDetailRedacted", false, "links", new JsonArray());
    }

    private Object drawers(Http.Req q) {
        Store.Thread t = thread(q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        annotators(t, false).forEach((id, at) -> items.add(Json.o("drawDate", Json.date(at), "user", v.userId(id))));
        int expected = s.team(s.rooms.get(t.roomId).teamId).members.size();
        return Json.o("items", items, "total", items.size(), "totalDraws", count(t, false),
                "totalPendingDraws", Math.max(0, expected - items.size()), "pageSize", items.size(), "skip", 0,
                "isUserDetailRedacted", false, "links", new JsonArray());
    }

    private Object stats(Http.Req q) {
        Store.Thread t = thread(q);
        int expected = s.team(s.rooms.get(t.roomId).teamId).members.size();
        return Json.o("threadId", t.id, "contentType", t.kind, "viewers", t.viewers.size(), "expectedViewers", expected,
                "contentStats", Json.o("drawingUsers", annotators(t, false).size(), "expectedDrawers", expected,
                        "expectedTaggers", expected, "tagCount", count(t, true), "taggingUsers", annotators(t, true).size()));
    }

    // ---- comments ---------------------------------------------------------------------------

    private Store.Thread commentThread(Http.Req q) {
        Store.Thread t = s.thread(q.var("threadId"));
        s.visibleRoom(t.roomId, q.userId);
        return t;
    }

    private Store.Comment comment(Http.Req q) {
        Store.Thread t = commentThread(q);
        Store.Comment c = s.comments.get(q.var("commentId"));
        if (c == null || !c.threadId.equals(t.id)) {
            throw Http.notFound("comment " + q.var("commentId"));
        }
        return c;
    }

    private Object comments(Http.Req q) {
        Store.Thread t = commentThread(q);
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment c : s.comments.values()) {
            if (c.threadId.equals(t.id)) {
                all.add(c);
            }
        }
        Paging.Page<Store.Comment> page = Paging.range(all, c -> c.created, q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (int i = page.items.size() - 1; i >= 0; i--) {
            items.add(v.comment(page.items.get(i)));
        }
        JsonObject o = page.meta(q);
        o.add("items", items);
        o.addProperty("remaining", page.olderCount);
        o.addProperty("total", all.size());
        return o;
    }

    private Object postComment(Http.Req q) {
        Store.Thread t = commentThread(q);
        if (rank(t, q.userId) < 2) {
            throw Http.forbidden("read-only members cannot comment");
        }
        JsonObject b = q.json();
        Store.Comment c = new Store.Comment();
        c.commentType = Json.str(b, "commentType", "Text");
        c.body = Json.str(b, "body", "");
        JsonObject vi = Json.obj(b, "viewInfo");
        if (vi != null) {
            c.viewInfo = Json.o("views", views(vi), "multiStatus", Json.obj(vi, "multiStatus"));
        }
        if (!Json.array(b, "annotations").isEmpty()) {
            c.annotations = Json.array(b, "annotations").deepCopy();
            for (JsonElement e : c.annotations) {
                // requests list an annotation's actions; resources page them (as Annotations stores them)
                JsonElement actions = e.getAsJsonObject().get("actions");
                if (actions != null && actions.isJsonArray()) {
                    e.getAsJsonObject().add("actions", Json.o("items", actions.deepCopy(), "totals", actions.getAsJsonArray().size()));
                }
            }
        }
        if (c.body.isBlank() && c.viewInfo == null && c.annotations == null) {
            throw Http.bad("a comment needs a body");
        }
        if (c.body.length() > 5000) {
            throw Http.bad("a comment holds at most 5000 characters");
        }
        c.id = s.newId();
        c.threadId = t.id;
        c.authorId = q.userId;
        c.created = Instant.now();
        c.updated = c.created;
        s.comments.put(c.id, c);
        t.updated = c.created;
        Store.Room room = s.rooms.get(t.roomId);
        Feeds.notifyTeam(s, s.team(room.teamId), room, t, q.userId, "srn:spoch:notifications:types:comment-created",
                s.users.get(q.userId).name + " commented on " + t.title, c.body.isBlank() ? null : c.body);
        return Http.Reply.json(201, v(q).comment(c));
    }

    private Object deleteComment(Http.Req q) {
        Store.Comment c = comment(q);
        Store.Thread t = s.thread(c.threadId);
        if (!c.authorId.equals(q.userId) && !canManage(t, q.userId)) {
            throw Http.forbidden("only the author or a manager can delete a comment");
        }
        c.deleted = true;
        c.updated = Instant.now();
        return null;
    }

    // ---- tag analysis -----------------------------------------------------------------------

    /** Tag annotations of the threads, within the given time windows (null = whole thread). */
    private JsonObject analyse(Http.Req q, Store.Team team, List<Store.Thread> threads, List<double[]> windows,
                              JsonObject body, boolean withThreads) {
        List<String> types = new ArrayList<>();
        for (JsonElement e : Json.array(body, "includeTagTypes")) {
            types.add(e.getAsString());
        }
        if (types.isEmpty()) {
            types.addAll(Arrays.asList("GroupTag", "User", "Team", "CanvasOwner"));
        }
        JsonArray filters = Json.array(body, "conicidesWithTags");
        Map<String, Map<String, Integer>> groupCounts = new LinkedHashMap<>();
        Map<String, Integer> users = new LinkedHashMap<>();
        Map<String, Integer> teams = new LinkedHashMap<>();
        Map<String, Integer> owners = new LinkedHashMap<>();
        JsonArray matched = new JsonArray();
        Views v = v(q);
        JsonArray threadsOut = new JsonArray();
        for (int i = 0; i < threads.size(); i++) {
            Store.Thread t = source(threads.get(i));
            double[] w = windows == null ? null : windows.get(i);
            List<JsonObject> anns = new ArrayList<>();
            for (JsonObject a : t.annotations) {
                JsonObject life = Json.obj(a, "lifeTime");
                double start = Json.num(life, "start", 0);
                double end = Json.num(life, "end", start);
                if (w == null || (end >= w[0] && start <= w[1])) {
                    anns.add(a);
                }
            }
            List<JsonObject> counted = new ArrayList<>();
            boolean match = true;
            for (JsonObject a : anns) {
                boolean all = true;
                for (JsonElement f : filters) {
                    boolean any = false;
                    for (JsonObject other : anns) {
                        if (other != a && matchesFilter(other, f.getAsJsonObject()) && overlaps(a, other)) {
                            any = true;
                        }
                    }
                    all &= any;
                }
                if (all) {
                    counted.add(a);
                }
            }
            for (JsonElement f : filters) {
                boolean any = false;
                for (JsonObject a : anns) {
                    any |= matchesFilter(a, f.getAsJsonObject());
                }
                match &= any;
            }
            if (!match) {
                continue;
            }
            matched.add(threads.get(i).id);
            if (withThreads) {
                threadsOut.add(v.thread(threads.get(i)));
            }
            for (JsonObject a : counted) {
                String type = Json.str(a, "type", "");
                switch (type) {
                    case "GroupTagAnnotation":
                        groupCounts.computeIfAbsent(Json.str(a, "groupName"), k -> new LinkedHashMap<>())
                                .merge(Json.str(a, "name", Json.str(a, "text")), 1, Integer::sum);
                        break;
                    case "UserTagAnnotation":
                    case "TeamUserTagAnnotation":
                        users.merge(Json.str(a, "userId"), 1, Integer::sum);
                        break;
                    case "TeamTagAnnotation":
                        teams.merge(Json.str(a, "teamId"), 1, Integer::sum);
                        break;
                    case "CanvasAnnotation":
                        owners.merge(Json.str(a, "createdByUser"), 1, Integer::sum);
                        break;
                    default:
                        break;
                }
            }
        }
        JsonArray charts = new JsonArray();
        if (types.contains("GroupTag")) {
            groupCounts.forEach((group, tags) -> {
                JsonArray items = new JsonArray();
                int total = 0;
                for (Map.Entry<String, Integer> e : tags.entrySet()) {
                    items.add(Json.o("groupName", group, "name", e.getKey(), "text", e.getKey(), "usageCount", e.getValue()));
                    total += e.getValue();
                }
                charts.add(Json.o("type", "GroupTag", "groupName", group, "totalUsageCount", total, "tags", items));
            });
        }
        addChart(charts, types, "User", users, id -> v.userId(id));
        addChart(charts, types, "Team", teams, id -> s.teams.containsKey(id) ? v.team(s.teams.get(id)) : Json.o("id", id));
        addChart(charts, types, "CanvasOwner", owners, id -> v.userId(id));
        return Json.o("items", charts, "matchedThreadIds", matched, "threads", withThreads ? threadsOut : new JsonArray());
    }

    private static void addChart(JsonArray charts, List<String> types, String type, Map<String, Integer> counts,
                                 Function<String, JsonObject> data) {
        if (!types.contains(type) || counts.isEmpty()) {
            return;
        }
        JsonArray items = new JsonArray();
        int total = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            items.add(Json.o("data", data.apply(e.getKey()), "usageCount", e.getValue()));
            total += e.getValue();
        }
        charts.add(Json.o("type", type, "totalUsageCount", total, "tags", items));
    }

    private static boolean overlaps(JsonObject a, JsonObject b) {
        JsonObject la = Json.obj(a, "lifeTime");
        JsonObject lb = Json.obj(b, "lifeTime");
        return Json.num(la, "end", 0) >= Json.num(lb, "start", 0) && Json.num(lb, "end", 0) >= Json.num(la, "start", 0);
    }

    private static boolean matchesFilter(JsonObject a, JsonObject f) {
        String type = Json.str(a, "type", "");
        switch (Json.str(f, "type", "")) {
            case "GroupTag":
                return type.equals("GroupTagAnnotation") && Json.str(f, "groupName", "").equals(Json.str(a, "groupName"))
                        && Json.str(f, "text", "").equals(Json.str(a, "name", Json.str(a, "text")));
            case "User":
                return type.endsWith("UserTagAnnotation") && Json.str(f, "userId", "").equals(Json.str(a, "userId"));
            case "Team":
                return type.equals("TeamTagAnnotation") && Json.str(f, "teamId", "").equals(Json.str(a, "teamId"));
            case "CanvasOwner":
                return type.equals("CanvasAnnotation") && Json.str(f, "userId", "").equals(Json.str(a, "createdByUser"));
            default:
                throw Http.bad("unknown filter type " + Json.str(f, "type"));
        }
    }

    private Object teamAnalysis(Http.Req q) {
        Store.Team team = s.team(q.var("teamId"));
        s.member(team, q.userId);
        JsonObject b = q.json();
        List<Store.Thread> visible = teamVisible(team.id, q.userId);
        List<Store.Thread> threads = new ArrayList<>();
        JsonArray ids = Json.array(b, "threadIds");
        if (ids.isEmpty()) {
            threads.addAll(visible);
        }
        for (JsonElement e : ids) {
            Store.Thread t = s.threads.get(e.getAsString());
            if (t == null || !visible.contains(t)) {
                throw Http.notFound("thread " + e.getAsString());
            }
            threads.add(t);
        }
        return analyse(q, team, threads, null, b, Json.bool(b, "includeThreads", false));
    }

    private Object playlistAnalysis(Http.Req q) {
        Store.Thread p = thread(q);
        if (!"Playlist".equals(p.kind)) {
            throw Http.bad("thread " + p.id + " is no playlist");
        }
        JsonObject b = q.json();
        Set<String> keys = new HashSet<>();
        for (JsonElement e : Json.array(b, "itemKeys")) {
            keys.add(e.getAsString());
        }
        List<Store.Thread> threads = new ArrayList<>();
        List<double[]> windows = new ArrayList<>();
        for (JsonObject it : p.items) {
            Store.Thread t = s.threads.get(Json.str(it, "threadId"));
            if (t == null || t.deleted || (!keys.isEmpty() && !keys.contains(Json.str(it, "key")))) {
                continue;
            }
            JsonObject tr = Json.obj(it, "timeRange");
            double start = Json.num(tr, "start", 0);
            double duration = Json.num(tr, "duration", Double.MAX_VALUE / 4);
            threads.add(t);
            windows.add(new double[]{start, start + duration});
        }
        return analyse(q, s.team(s.rooms.get(p.roomId).teamId), threads, windows, b, false);
    }

    // ---- AI summary (a stand-in that groups the thread's callouts) ----------------------------

    static final int MINIMUM_CALLOUTS = 2;
    private static final int REFRESH_LIMIT = 3;

    private List<JsonObject> callouts(Store.Thread t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : t.annotations) {
            if ("CalloutAnnotation".equals(Json.str(a, "type"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static String kind(String text) {
        String l = text.toLowerCase(Locale.ROOT);
        if (l.startsWith("+") || l.contains("good") || l.contains("keep") || l.contains("well")) {
            return "Keep";
        }
        if (l.startsWith("-") || l.contains("problem") || l.contains("late") || l.contains("miss")) {
            return "Problem";
        }
        if (l.contains("try") || l.contains("next") || l.contains("should")) {
            return "Try";
        }
        return "Default";
    }

    private JsonObject makeResult(Http.Req q, Store.Thread t) {
        Map<String, JsonArray> byKind = new LinkedHashMap<>();
        for (String k : new String[]{"Keep", "Problem", "Try", "Default"}) {
            byKind.put(k, new JsonArray());
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject c : callouts(t)) {
            String text = Json.str(c, "text", "");
            ids.add(Json.str(c, "id") + ":" + text);
            byKind.get(kind(text)).add(Json.o("annotationId", Json.str(c, "id"), "calloutText", text,
                    "threadId", t.id, "timestamp", Json.num(Json.obj(c, "lifeTime"), "start", 0),
                    "userId", Json.str(c, "_by"), "links", new JsonArray()));
        }
        JsonArray summaries = new JsonArray();
        byKind.forEach((k, items) -> {
            if (!items.isEmpty()) {
                summaries.add(Json.o("id", s.newId(), "type", k, "heading", k,
                        "description", items.size() + (items.size() == 1 ? " note" : " notes"), "items", items,
                        "links", new JsonArray(), "permissions", Json.arr("view")));
            }
        });
        JsonObject result = Json.o("id", s.newId(), "refreshed", Json.date(Instant.now()), "summaries", summaries,
                "exportImageUrl", q.base() + "/media/placeholder/" + t.id + "-summary.png",
                "_sources", Json.el(new ArrayList<>(ids)));
        t.aiResults.add(result);
        t.aiViewers.clear();
        return result;
    }

    private boolean stale(Store.Thread t) {
        if (t.aiResults.isEmpty()) {
            return true;
        }
        Set<String> now = new LinkedHashSet<>();
        for (JsonObject c : callouts(t)) {
            now.add(Json.str(c, "id") + ":" + Json.str(c, "text", ""));
        }
        Set<String> then = new LinkedHashSet<>();
        for (JsonElement e : Json.array(t.aiResults.get(t.aiResults.size() - 1), "_sources")) {
            then.add(e.getAsString());
        }
        return !now.equals(then);
    }

    private JsonObject resultOut(Http.Req q, Store.Thread t, JsonObject result) {
        Views v = v(q);
        JsonObject o = new JsonObject();
        for (String k : result.keySet()) {
            if (!k.startsWith("_")) {
                o.add(k, result.get(k).deepCopy());
            }
        }
        for (JsonElement se : Json.array(o, "summaries")) {
            for (JsonElement ie : Json.array(se.getAsJsonObject(), "items")) {
                JsonObject item = ie.getAsJsonObject();
                String uid = Json.str(item, "userId");
                item.remove("userId");
                item.add("user", v.userId(uid));
                item.addProperty("isStale", stale(t));
            }
        }
        String self = "/v1/rooms/" + t.roomId + "/threads/" + t.id + "/content/ai/summary/results/" + Json.str(result, "id");
        o.add("links", Json.arr(v.l("self", self)));
        o.add("permissions", Json.arr("view"));
        return o;
    }

    private JsonArray aiPermissions(Store.Thread t, String userId) {
        JsonArray p = new JsonArray();
        p.add("view");
        if (rank(t, userId) >= 3) {
            p.add("refresh");
        }
        return p;
    }

    private Object aiSummary(Http.Req q) {
        Store.Thread t = thread(q);
        if (!"Video".equals(t.kind)) {
            throw Http.notFound("AI summary of thread " + t.id);
        }
        if (t.aiResults.isEmpty() && callouts(t).size() >= MINIMUM_CALLOUTS) {
            makeResult(q, t);
        }
        JsonObject latest = t.aiResults.isEmpty() ? null : t.aiResults.get(t.aiResults.size() - 1);
        String created = t.aiResults.isEmpty() ? Json.date(t.created) : Json.str(t.aiResults.get(0), "refreshed");
        return Json.o("status", latest == null ? "Default" : "Ready", "isNew", latest != null && !t.aiViewers.contains(q.userId),
                "isStale", latest != null && stale(t), "created", created,
                "updated", latest == null ? created : Json.str(latest, "refreshed"),
                "remainingRefreshes", REFRESH_LIMIT - t.aiRefreshes, "permissions", aiPermissions(t, q.userId),
                "result", latest == null ? new JsonObject() : resultOut(q, t, latest));
    }

    private Object aiResult(Http.Req q) {
        Store.Thread t = thread(q);
        for (JsonObject r : t.aiResults) {
            if (q.var("resultId").equals(Json.str(r, "id"))) {
                return resultOut(q, t, r);
            }
        }
        throw Http.notFound("AI summary result " + q.var("resultId"));
    }

    private Object aiRefresh(Http.Req q) {
        Store.Thread t = thread(q);
        if (rank(t, q.userId) < 3) {
            throw Http.forbidden("you may not refresh this summary");
        }
        String current = Json.str(q.json(), "currentResultId");
        JsonObject latest = t.aiResults.isEmpty() ? null : t.aiResults.get(t.aiResults.size() - 1);
        if (latest != null && !Json.str(latest, "id").equals(current)) {
            throw new Http.Fail(409, "INVALID_RESULT_ID", "the summary has a newer result");
        }
        if (callouts(t).size() < MINIMUM_CALLOUTS) {
            throw new Http.Fail(400, "MINIMUM_NOT_REACHED", "a summary needs at least " + MINIMUM_CALLOUTS + " text notes");
        }
        if (t.aiRefreshes >= REFRESH_LIMIT) {
            throw new Http.Fail(400, "MAX_REFRESH_REACHED", "the summary has been refreshed " + REFRESH_LIMIT + " times");
        }
        if (!stale(t)) {
            throw new Http.Fail(400, "ALREADY_UP_TO_DATE", "nothing changed since the last summary");
        }
        t.aiRefreshes++;
        makeResult(q, t);
        return Http.Reply.json(201, Json.o("isAutomatic", false, "requestDate", Json.date(Instant.now()), "userId", q.userId));
    }

    private Object aiViewed(Http.Req q) {
        Store.Thread t = thread(q);
        String resultId = Json.need(q.json(), "resultId");
        boolean known = false;
        for (JsonObject r : t.aiResults) {
            known |= resultId.equals(Json.str(r, "id"));
        }
        if (!known) {
            throw Http.notFound("AI summary result " + resultId);
        }
        t.aiViewers.add(q.userId);
        return null;
    }
}
