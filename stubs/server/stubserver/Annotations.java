/*
 * Stand-in server (stubs/server): annotations on a video thread (drawings, callouts, tag
 * annotations, one canvas per drawing user), annotation replies, and the team's tag groups, tags
 * and tag sets. Drawing annotations keep exactly the keys the app's models accept (it drops a
 * drawing whose JSON has keys outside its required and optional lists).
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Annotations {
    private final Store s;

    Annotations(Store s) {
        this.s = s;
    }

    void register(Http.Router r) {
        String t = "/v1/rooms/{roomId}/threads/{threadId}";
        for (String base : new String[]{t + "/content", t + "/content/thread/content"}) {
            r.add("POST", base + "/annotations", this::postAnnotations);
            r.add("GET", base + "/annotations/{canvasId}", this::getCanvas);
            r.add("GET", base + "/annotations/{canvasId}/replies", this::listReplies);
            r.add("POST", base + "/annotations/{canvasId}/replies", this::postReply);
            r.add("GET", base + "/annotations/{canvasId}/replies/{replyId}", this::getReply);
            r.add("PATCH", base + "/annotations/{canvasId}/replies/{replyId}", this::patchReply);
            r.add("DELETE", base + "/annotations/{canvasId}/replies/{replyId}", this::deleteReply);
        }
        String g = "/v1/teams/{teamId}/settings/annotations";
        r.add("GET", g + "/tags/groups", q -> collections(team(q, false)));
        r.add("POST", g + "/tags/groups", this::createGroup);
        r.add("DELETE", g + "/tags/groups/{groupKey}", this::deleteGroup);
        r.add("POST", g + "/tags/groups/{groupKey}", this::createTag);
        r.add("DELETE", g + "/tags/groups/{groupKey}/tags/{tag}", this::deleteTag);
        r.add("PATCH", g + "/tags/groups/{groupKey}/tags/{tag}", this::updateTag);
        r.add("GET", g + "/tagsets", this::tagSets);
        r.add("POST", g + "/tagsets", this::createTagSet);
        r.add("GET", g + "/tagsets/{key}", q -> tagSet(q, team(q, false), findSet(team(q, false), q.var("key"))));
        r.add("PATCH", g + "/tagsets/{key}", this::patchTagSet);
        r.add("DELETE", g + "/tagsets/{key}", this::deleteTagSet);
        r.add("GET", "/v1/teams/{teamId}/tags", this::teamTags);
    }

    // ---- annotations on a thread ------------------------------------------------------------

    private static final List<String> DRAW = List.of("id", "lifeTime", "canvasId", "actions", "links", "type",
            "strokeColor", "created", "createdFor", "version");
    private static final Map<String, List<String>> SHAPES = new LinkedHashMap<>();

    static {
        SHAPES.put("BoxAnnotation", List.of("point0", "point1", "lineWidth"));
        SHAPES.put("EllipseAnnotation", List.of("point0", "point1", "lineWidth"));
        SHAPES.put("CircleAnnotation", List.of("center", "passPoint", "lineWidth"));
        SHAPES.put("LineAnnotation", List.of("start", "end", "lineType", "thickness", "startType", "endType", "lineWidth"));
        SHAPES.put("PolylineAnnotation", List.of("points", "thickness", "lineWidth"));
        SHAPES.put("PolygonAnnotation", List.of("points", "thickness", "lineWidth"));
        SHAPES.put("BezierCurveAnnotation", List.of("points", "thickness", "lineType", "startType", "endType", "lineWidth"));
        SHAPES.put("PointAnnotation", List.of("point"));
    }

    private static final List<String> CALLOUT = List.of("id", "lifeTime", "canvasId", "actions", "links", "type",
            "fillColor", "text", "topLeft", "anchor", "created", "createdFor", "version");
    private static final List<String> TAGS = List.of("GroupTagAnnotation", "TeamTagAnnotation", "UserTagAnnotation",
            "TeamUserTagAnnotation");

    /** The thread of the path (a share's path continues into its source thread), readable by the caller. */
    Store.Thread thread(Http.Req q) {
        s.visibleRoom(q.var("roomId"), q.userId);
        Store.Thread t = s.thread(q.var("roomId"), q.var("threadId"));
        if (q.path.contains("/content/thread/content/")) {
            if (!"Share".equals(t.kind)) {
                throw Http.notFound("shared thread in " + t.id);
            }
            t = s.thread(t.sourceThreadId);
        }
        return t;
    }

    /**
     * Stores annotation requests on the thread: new ones get an id and creation date, known ids are
     * replaced. Each drawing's canvas is created for its author when missing. Gives the count.
     */
    int upsert(Store.Thread t, JsonArray requests, String userId, String base) {
        Store.Room room = s.rooms.get(t.roomId);
        boolean manager = Store.rank(s.roleIn(room.teamId, userId)) >= 4 || t.authorId.equals(userId);
        List<JsonObject[]> changes = new ArrayList<>();
        for (JsonElement e : requests) {
            if (!e.isJsonObject()) {
                throw Http.bad("each annotation must be an object");
            }
            JsonObject in = e.getAsJsonObject();
            String type = Json.need(in, "type");
            JsonObject existing = null;
            String id = Json.str(in, "id");
            if (id != null) {
                for (JsonObject a : t.annotations) {
                    if (id.equals(Json.str(a, "id"))) {
                        existing = a;
                    }
                }
            }
            if (existing != null && !manager && !userId.equals(Json.str(existing, "_by"))) {
                throw Http.forbidden("annotation " + id + " belongs to someone else");
            }
            if (id == null || id.isBlank()) {
                id = s.newId();
            }
            if (type.equals("CanvasAnnotation") && Json.obj(in, "lifeTime") == null) {
                in = in.deepCopy();
                in.add("lifeTime", existing != null ? Json.obj(existing, "lifeTime").deepCopy() : Json.o("start", 0.0, "end", 0.0));
            }
            JsonObject out = sanitize(t, in, type, id, base);
            Instant now = Instant.now();
            out.addProperty("created", existing != null ? Json.str(existing, "created") : Json.date(now));
            out.addProperty("_by", existing != null ? Json.str(existing, "_by") : userId);
            if (type.equals("CanvasAnnotation")) {
                out.addProperty("createdByUser", existing != null ? Json.str(existing, "createdByUser") : userId);
                out.addProperty("updated", Json.date(now));
            }
            changes.add(new JsonObject[]{existing, out});
        }
        for (JsonObject[] c : changes) {
            if (c[0] != null) {
                t.annotations.set(t.annotations.indexOf(c[0]), c[1]);
            } else {
                t.annotations.add(c[1]);
            }
        }
        ensureCanvases(t, userId);
        return changes.size();
    }

    private JsonObject sanitize(Store.Thread t, JsonObject in, String type, String id, String base) {
        List<String> keep;
        if (SHAPES.containsKey(type)) {
            keep = new ArrayList<>(DRAW);
            keep.addAll(SHAPES.get(type));
        } else if (type.equals("CalloutAnnotation")) {
            keep = CALLOUT;
            if (Json.str(in, "text") == null || Json.str(in, "text").isBlank()) {
                throw Http.bad("a callout needs text");
            }
        } else if (type.equals("CanvasAnnotation")) {
            keep = List.of("id", "type", "canvasId", "lifeTime", "actions", "createdFor", "replyVisibility", "isDefault", "links");
        } else if (TAGS.contains(type)) {
            keep = List.of("id", "type", "canvasId", "lifeTime", "actions", "createdFor", "links", "groupName", "name",
                    "text", "userId", "teamId");
        } else {
            throw Http.bad("unknown annotation type " + type);
        }
        JsonObject out = new JsonObject();
        for (String k : keep) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                out.add(k, in.get(k).deepCopy());
            }
        }
        out.addProperty("id", id);
        out.addProperty("type", type);
        if (!type.equals("CanvasAnnotation") && !TAGS.contains(type) && (Json.str(out, "canvasId") == null)) {
            throw Http.bad("a drawing needs its canvasId");
        }
        if (type.equals("CanvasAnnotation")) {
            out.addProperty("canvasId", id);
            if (!out.has("replyVisibility")) {
                out.addProperty("replyVisibility", "Private");
            }
            out.addProperty("isDefault", Json.bool(out, "isDefault", false));
        }
        if (type.equals("GroupTagAnnotation")) {
            if (Json.str(out, "name") == null && Json.str(out, "text") != null) {
                out.addProperty("name", Json.str(out, "text"));
            }
            if (Json.str(out, "groupName") == null || Json.str(out, "name") == null) {
                throw Http.bad("a group tag annotation needs groupName and name");
            }
        }
        JsonObject life = Json.obj(in, "lifeTime");
        if (life == null) {
            throw Http.bad("lifeTime is required");
        }
        double start = Json.num(life, "start", -1);
        double end = Json.num(life, "end", -1);
        if (start < 0 || end < start) {
            throw Http.bad("lifeTime needs 0 <= start <= end");
        }
        JsonObject lt = Json.o("start", start, "end", end);
        if (Json.str(life, "type") != null) {
            lt.addProperty("type", Json.str(life, "type"));
        }
        out.add("lifeTime", lt);
        JsonElement actions = in.get("actions");
        if (actions != null && actions.isJsonArray()) {
            out.add("actions", Json.o("items", actions.deepCopy(), "totals", actions.getAsJsonArray().size()));
        } else if (actions == null || actions.isJsonNull()) {
            out.add("actions", Json.o("items", new JsonArray(), "totals", 0));
        }
        String self = "/v1/rooms/" + t.roomId + "/threads/" + t.id + "/content/annotations/" + id;
        out.add("links", Json.arr(Views.link("self", base + self)));
        return out;
    }

    /** Every canvasId used by a drawing gets its CanvasAnnotation, owned by whoever drew first. */
    private void ensureCanvases(Store.Thread t, String userId) {
        Set<String> canvases = new HashSet<>();
        for (JsonObject a : t.annotations) {
            if ("CanvasAnnotation".equals(Json.str(a, "type"))) {
                canvases.add(Json.str(a, "id"));
            }
        }
        List<JsonObject> add = new ArrayList<>();
        for (JsonObject a : t.annotations) {
            String c = Json.str(a, "canvasId");
            if (c != null && !canvases.contains(c) && !"CanvasAnnotation".equals(Json.str(a, "type"))) {
                canvases.add(c);
                String owner = Json.str(a, "_by", userId);
                add.add(Json.o("id", c, "type", "CanvasAnnotation", "canvasId", c, "createdByUser", owner,
                        "replyVisibility", "Private", "isDefault", false, "created", Json.str(a, "created"),
                        "updated", Json.str(a, "created"), "lifeTime", Json.obj(a, "lifeTime").deepCopy(),
                        "actions", Json.o("items", new JsonArray(), "totals", 0), "links", new JsonArray(), "_by", owner));
            }
        }
        t.annotations.addAll(add);
    }

    /** Removes annotations by id; a removed canvas takes its drawings and replies with it. */
    int delete(Store.Thread t, JsonArray ids, String userId) {
        Store.Room room = s.rooms.get(t.roomId);
        boolean manager = Store.rank(s.roleIn(room.teamId, userId)) >= 4 || t.authorId.equals(userId);
        List<JsonObject> doomed = new ArrayList<>();
        for (JsonElement e : ids) {
            String id = e.getAsString();
            JsonObject found = null;
            for (JsonObject a : t.annotations) {
                if (id.equals(Json.str(a, "id"))) {
                    found = a;
                }
            }
            if (found == null) {
                throw Http.notFound("annotation " + id);
            }
            if (!manager && !userId.equals(Json.str(found, "_by"))) {
                throw Http.forbidden("annotation " + id + " belongs to someone else");
            }
            doomed.add(found);
        }
        int n = 0;
        for (JsonObject found : doomed) {
            String id = Json.str(found, "id");
            t.annotations.remove(found);
            if ("CanvasAnnotation".equals(Json.str(found, "type"))) {
                t.annotations.removeIf(a -> id.equals(Json.str(a, "canvasId")));
                s.replies.values().removeIf(r -> r.threadId.equals(t.id) && r.canvasId.equals(id));
            }
            n++;
        }
        return n;
    }

    private Object postAnnotations(Http.Req q) {
        Store.Thread t = thread(q);
        if (!"Video".equals(t.kind)) {
            throw Http.bad("annotations go on video threads");
        }
        if (Store.rank(s.roleIn(s.rooms.get(t.roomId).teamId, q.userId)) < 2) {
            throw Http.forbidden("read-only members cannot annotate");
        }
        JsonArray items = Json.array(q.json(), "annotations");
        if (items.isEmpty()) {
            throw Http.bad("annotations is required");
        }
        upsert(t, items, q.userId, q.base());
        t.updated = Instant.now();
        return Http.Reply.json(201, Json.o("items", annotationsOut(q, t)));
    }

    private JsonArray annotationsOut(Http.Req q, Store.Thread t) {
        Views v = new Views(s, q.base(), q.userId);
        JsonArray out = new JsonArray();
        for (JsonObject a : t.annotations) {
            out.add(v.annotation(t, a));
        }
        return out;
    }

    private JsonObject canvas(Store.Thread t, String canvasId) {
        for (JsonObject a : t.annotations) {
            if (canvasId.equals(Json.str(a, "id")) && "CanvasAnnotation".equals(Json.str(a, "type"))) {
                return a;
            }
        }
        throw Http.notFound("canvas annotation " + canvasId);
    }

    private Object getCanvas(Http.Req q) {
        Store.Thread t = thread(q);
        return new Views(s, q.base(), q.userId).annotation(t, canvas(t, q.var("canvasId")));
    }

    // ---- replies ----------------------------------------------------------------------------

    private boolean canSeeReply(Store.Thread t, JsonObject canvas, Store.Reply r, String userId) {
        return "Public".equalsIgnoreCase(Json.str(canvas, "replyVisibility"))
                || userId.equals(Json.str(canvas, "createdByUser")) || userId.equals(r.authorId);
    }

    private Object listReplies(Http.Req q) {
        Store.Thread t = thread(q);
        JsonObject canvas = canvas(t, q.var("canvasId"));
        List<Store.Reply> all = new ArrayList<>();
        int total = 0;
        for (Store.Reply r : s.replies.values()) {
            if (r.threadId.equals(t.id) && r.canvasId.equals(q.var("canvasId"))) {
                total++;
                if (canSeeReply(t, canvas, r, q.userId)) {
                    all.add(r);
                }
            }
        }
        String sortBy = q.q("sortBy") == null ? "updated" : q.q("sortBy");
        if (!sortBy.equals("updated") && !sortBy.equals("created")) {
            throw Http.bad("sortBy must be updated or created");
        }
        Paging.Page<Store.Reply> page = Paging.range(all, r -> sortBy.equals("updated") ? r.updated : r.created, q);
        Views v = new Views(s, q.base(), q.userId);
        JsonArray items = new JsonArray();
        for (Store.Reply r : page.items) {
            items.add(v.reply(r));
        }
        JsonArray perms = new JsonArray();
        if (Store.rank(s.roleIn(s.rooms.get(t.roomId).teamId, q.userId)) >= 2) {
            perms.add("create");
        }
        JsonObject o = page.meta(q);
        o.add("items", items);
        o.addProperty("total", all.size());
        o.addProperty("totalReplyCount", total);
        o.add("permissions", perms);
        return o;
    }

    private JsonArray replyItems(JsonObject body) {
        JsonArray items = Json.array(body, "items");
        if (items.isEmpty()) {
            throw Http.bad("items is required");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String type = Json.need(item, "type");
            if (type.equalsIgnoreCase("Text")) {
                if (Json.str(item, "text") == null || Json.str(item, "text").isBlank()) {
                    throw Http.bad("a text reply needs text");
                }
            } else if (type.equalsIgnoreCase("Drawing")) {
                JsonObject geometry = Json.obj(item, "geometry");
                if (geometry == null || Json.str(geometry, "type") == null) {
                    throw Http.bad("a drawing reply needs a geometry with a type");
                }
                if (Json.str(geometry, "id") == null) {
                    geometry.addProperty("id", s.newId());
                }
                if (Json.str(geometry, "created") == null) {
                    geometry.addProperty("created", Json.date(Instant.now()));
                }
            } else {
                throw Http.bad("reply item type must be Text or Drawing");
            }
            out.add(item);
        }
        return out;
    }

    private Object postReply(Http.Req q) {
        Store.Thread t = thread(q);
        canvas(t, q.var("canvasId"));
        if (Store.rank(s.roleIn(s.rooms.get(t.roomId).teamId, q.userId)) < 2) {
            throw Http.forbidden("read-only members cannot reply");
        }
        JsonObject b = q.json();
        Store.Reply r = new Store.Reply();
        r.items = replyItems(b);
        JsonObject life = Json.obj(b, "lifeTime");
        if (life == null || Json.num(life, "start", -1) < 0) {
            throw Http.bad("lifeTime with a start is required");
        }
        r.lifeTime = Json.o("start", Json.num(life, "start", 0), "end", Json.num(life, "end", Json.num(life, "start", 0)));
        r.id = s.newId();
        r.threadId = t.id;
        r.canvasId = q.var("canvasId");
        r.authorId = q.userId;
        r.created = Instant.now();
        r.updated = r.created;
        s.replies.put(r.id, r);
        String owner = Json.str(canvas(t, r.canvasId), "createdByUser");
        Store.Room room = s.rooms.get(t.roomId);
        if (owner != null && !owner.equals(q.userId) && s.canSeeRoom(room, owner)) {
            Feeds.notifyUser(s, s.team(room.teamId), room, t, q.userId, owner,
                    "srn:spoch:notifications:types:annotationreply-created",
                    s.users.get(q.userId).name + " replied to your drawing on " + t.title, null)
                    .data = Json.o("canvasId", r.canvasId);
        }
        return new Views(s, q.base(), q.userId).reply(r);
    }

    private Store.Reply reply(Http.Req q, Store.Thread t) {
        Store.Reply r = s.replies.get(q.var("replyId"));
        if (r == null || !r.threadId.equals(t.id) || !r.canvasId.equals(q.var("canvasId"))
                || !canSeeReply(t, canvas(t, r.canvasId), r, q.userId)) {
            throw Http.notFound("reply " + q.var("replyId"));
        }
        return r;
    }

    private Object getReply(Http.Req q) {
        Store.Thread t = thread(q);
        return new Views(s, q.base(), q.userId).reply(reply(q, t));
    }

    private Object patchReply(Http.Req q) {
        Store.Thread t = thread(q);
        Store.Reply r = reply(q, t);
        if (!r.authorId.equals(q.userId)) {
            throw Http.forbidden("only the author can edit a reply");
        }
        r.items = replyItems(q.json());
        r.updated = Instant.now();
        return new Views(s, q.base(), q.userId).reply(r);
    }

    private Object deleteReply(Http.Req q) {
        Store.Thread t = thread(q);
        Store.Reply r = reply(q, t);
        boolean manager = Store.rank(s.roleIn(s.rooms.get(t.roomId).teamId, q.userId)) >= 4;
        if (!r.authorId.equals(q.userId) && !manager) {
            throw Http.forbidden("only the author or a manager can delete a reply");
        }
        s.replies.remove(r.id);
        return null;
    }

    // ---- tag groups -------------------------------------------------------------------------

    private Store.Team team(Http.Req q, boolean manage) {
        Store.Team t = s.team(q.var("teamId"));
        Store.Member m = s.member(t, q.userId);
        if (manage && Store.rank(m.role) < 4) {
            throw Http.forbidden("only administrators and managers manage tags");
        }
        return t;
    }

    static JsonObject groupTag(String groupName, String name, int sortIndex) {
        return Json.o("type", "Group", "id", Integer.toHexString((groupName + "\u0000" + name).hashCode()),
                "groupName", groupName, "name", name, "text", name, "sortIndex", sortIndex);
    }

    private JsonObject collections(Store.Team t) {
        List<JsonObject> groups = new ArrayList<>(t.tagGroups);
        groups.sort(Comparator.comparingDouble(g -> Json.num(g, "sortIndex", 0)));
        JsonArray items = new JsonArray();
        for (JsonObject g : groups) {
            JsonArray tags = new JsonArray();
            int i = 0;
            for (JsonElement tag : Json.array(g, "tags")) {
                tags.add(groupTag(Json.str(g, "name"), tag.getAsString(), i++));
            }
            items.add(Json.o("key", Json.str(g, "key"), "name", Json.str(g, "name"),
                    "sortIndex", (int) Json.num(g, "sortIndex", 0), "tags", tags));
        }
        return Json.o("items", items);
    }

    private JsonObject findGroup(Store.Team t, String key) {
        for (JsonObject g : t.tagGroups) {
            if (key.equals(Json.str(g, "key"))) {
                return g;
            }
        }
        throw Http.notFound("tag group " + key);
    }

    private Object createGroup(Http.Req q) {
        Store.Team t = team(q, true);
        String name = Json.need(q.json(), "name").trim();
        int max = -1;
        for (JsonObject g : t.tagGroups) {
            if (name.equalsIgnoreCase(Json.str(g, "name"))) {
                throw new Http.Fail(409, "TAG_GROUP_EXISTS", "a tag group named " + name + " exists");
            }
            max = Math.max(max, (int) Json.num(g, "sortIndex", 0));
        }
        t.tagGroups.add(Json.o("key", s.newId(), "name", name, "sortIndex", max + 1, "tags", new JsonArray()));
        return collections(t);
    }

    private Object deleteGroup(Http.Req q) {
        Store.Team t = team(q, true);
        t.tagGroups.remove(findGroup(t, q.var("groupKey")));
        return null;
    }

    private Object createTag(Http.Req q) {
        Store.Team t = team(q, true);
        if ("default".equals(q.var("groupKey")) && t.tagGroups.stream().noneMatch(x -> "default".equals(Json.str(x, "key")))) {
            // tags made outside any group go to the team's "default" group, made on first use
            t.tagGroups.add(Json.o("key", "default", "name", "default", "sortIndex", -1, "tags", new JsonArray()));
        }
        JsonObject g = findGroup(t, q.var("groupKey"));
        String name = Json.need(q.json(), "name").trim();
        JsonArray tags = Json.array(g, "tags");
        for (JsonElement e : tags) {
            if (e.getAsString().equalsIgnoreCase(name)) {
                throw new Http.Fail(409, "TAG_EXISTS", "the group already has the tag " + name);
            }
        }
        tags.add(name);
        g.add("tags", tags);
        return collections(t);
    }

    private static String tagName(Http.Req q) {
        String raw = q.var("tag");
        if (!"true".equalsIgnoreCase(q.q("tagEncoded"))) {
            return raw;
        }
        try {
            String b64 = raw.trim().replace('+', '-').replace('/', '_').replace("=", "");
            return new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw Http.bad("the tag is not base64url encoded");
        }
    }

    private static int indexOf(JsonArray tags, String name) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getAsString().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private Object deleteTag(Http.Req q) {
        Store.Team t = team(q, true);
        JsonObject g = findGroup(t, q.var("groupKey"));
        JsonArray tags = Json.array(g, "tags");
        int i = indexOf(tags, tagName(q));
        if (i < 0) {
            throw Http.notFound("tag " + tagName(q));
        }
        tags.remove(i);
        return null;
    }

    /** Renames a tag and/or moves it to another group (body: groupKey, name). */
    private Object updateTag(Http.Req q) {
        Store.Team t = team(q, true);
        JsonObject from = findGroup(t, q.var("groupKey"));
        String old = tagName(q);
        JsonObject b = q.json();
        JsonObject to = findGroup(t, Json.str(b, "groupKey", q.var("groupKey")));
        String name = Json.str(b, "name", old).trim();
        if (name.isEmpty()) {
            throw Http.bad("name must not be blank");
        }
        JsonArray fromTags = Json.array(from, "tags");
        int i = indexOf(fromTags, old);
        if (i < 0) {
            throw Http.notFound("tag " + old);
        }
        JsonArray toTags = Json.array(to, "tags");
        if ((to != from || !name.equals(old)) && indexOf(toTags, name) >= 0) {
            throw new Http.Fail(409, "TAG_EXISTS", "the group already has the tag " + name);
        }
        fromTags.remove(i);
        if (to == from) {
            fromTags.add(name);
        } else {
            toTags.add(name);
        }
        for (JsonObject set : t.tagSets) {
            for (JsonElement e : Json.array(set, "tags")) {
                JsonObject entry = e.getAsJsonObject();
                if (old.equals(Json.str(entry, "tagName")) && Json.str(from, "name").equals(Json.str(entry, "groupName"))) {
                    entry.addProperty("tagName", name);
                    entry.addProperty("groupName", Json.str(to, "name"));
                }
            }
        }
        return null;
    }

    // ---- tag sets ---------------------------------------------------------------------------

    private JsonObject findSet(Store.Team t, String key) {
        for (JsonObject set : t.tagSets) {
            if (key.equals(Json.str(set, "key"))) {
                return set;
            }
        }
        throw Http.notFound("tag set " + key);
    }

    private JsonObject tagSet(Http.Req q, Store.Team t, JsonObject set) {
        Views v = new Views(s, q.base(), q.userId);
        JsonArray tags = new JsonArray();
        Map<String, Integer> groupOrder = new LinkedHashMap<>();
        for (JsonObject g : t.tagGroups) {
            groupOrder.put(Json.str(g, "name"), (int) Json.num(g, "sortIndex", 0));
        }
        int i = 0;
        for (JsonElement e : Json.array(set, "tags")) {
            JsonObject entry = e.getAsJsonObject();
            String userId = Json.str(entry, "userId");
            String groupName = Json.str(entry, "groupName");
            String tagName = Json.str(entry, "tagName");
            if (userId != null) {
                Store.User u = s.users.get(userId);
                groupName = "";
                tagName = u == null ? "" : u.name;
            }
            JsonObject tag = Json.o("type", Json.str(entry, "type"), "groupName", groupName, "tagName", tagName,
                    "sortIndex", i++, "groupSortIndex", groupOrder.getOrDefault(groupName, 0));
            if (userId != null) {
                // only a user tag names a user (the app reads a present "user" as a user)
                tag.add("user", Json.el(v.userId(userId)));
            }
            tags.add(tag);
        }
        String self = "/v1/teams/" + t.id + "/settings/annotations/tagsets/" + Json.str(set, "key");
        JsonArray perms = new JsonArray();
        perms.add("view");
        if (Store.rank(t.members.get(q.userId).role) >= 4) {
            perms.add("update");
            perms.add("delete");
        }
        return Json.o("key", Json.str(set, "key"), "name", Json.str(set, "name"), "permissions", perms, "tags", tags,
                "links", Json.arr(v.l("self", self)));
    }

    private Object tagSets(Http.Req q) {
        Store.Team t = team(q, false);
        JsonArray items = new JsonArray();
        for (JsonObject set : t.tagSets) {
            items.add(tagSet(q, t, set));
        }
        return Json.o("items", items);
    }

    private void checkSetName(Store.Team t, String name, JsonObject self) {
        for (JsonObject set : t.tagSets) {
            if (set != self && name.equalsIgnoreCase(Json.str(set, "name"))) {
                throw new Http.Fail(409, "TAG_SET_EXISTS", "a tag set named " + name + " exists");
            }
        }
    }

    private Object createTagSet(Http.Req q) {
        Store.Team t = team(q, true);
        String name = Json.need(q.json(), "name").trim();
        checkSetName(t, name, null);
        JsonObject set = Json.o("key", s.newId(), "name", name, "tags", new JsonArray());
        t.tagSets.add(set);
        return tagSet(q, t, set);
    }

    private Object patchTagSet(Http.Req q) {
        Store.Team t = team(q, true);
        JsonObject set = findSet(t, q.var("key"));
        JsonObject b = q.json();
        if (!b.has("name") && !b.has("tags")) {
            throw Http.bad("name or tags is required");
        }
        if (b.has("name")) {
            String name = Json.need(b, "name").trim();
            checkSetName(t, name, set);
            set.addProperty("name", name);
        }
        if (b.has("tags")) {
            JsonArray entries = new JsonArray();
            for (JsonElement e : Json.array(b, "tags")) {
                JsonObject in = e.getAsJsonObject();
                String type = Json.need(in, "type");
                if (type.equals("GroupTag")) {
                    String group = Json.need(in, "groupName");
                    String tag = Json.need(in, "tagName");
                    boolean known = false;
                    for (JsonObject g : t.tagGroups) {
                        known |= group.equals(Json.str(g, "name")) && indexOf(Json.array(g, "tags"), tag) >= 0;
                    }
                    if (!known) {
                        throw Http.bad("no tag " + tag + " in group " + group);
                    }
                    entries.add(Json.o("type", type, "groupName", group, "tagName", tag));
                } else if (type.equals("UserTag")) {
                    String userId = Json.need(in, "userId");
                    if (!t.members.containsKey(userId)) {
                        throw Http.bad(userId + " is not a member of the team");
                    }
                    entries.add(Json.o("type", type, "userId", userId));
                } else {
                    throw Http.bad("tag set entries are GroupTag or UserTag");
                }
            }
            set.add("tags", entries);
        }
        return tagSet(q, t, set);
    }

    private Object deleteTagSet(Http.Req q) {
        Store.Team t = team(q, true);
        t.tagSets.remove(findSet(t, q.var("key")));
        return null;
    }

    /** The team's thread tags with how many visible threads carry each. */
    private Object teamTags(Http.Req q) {
        Store.Team t = team(q, false);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.Thread th : s.threads.values()) {
            Store.Room r = s.rooms.get(th.roomId);
            if (th.deleted || r == null || !r.teamId.equals(t.id) || !s.canSeeRoom(r, q.userId)) {
                continue;
            }
            for (JsonElement e : th.tags) {
                JsonObject tag = e.getAsJsonObject();
                String name = Json.str(tag, "name", Json.str(tag, "text"));
                if (name != null) {
                    counts.merge(name, 1, Integer::sum);
                }
            }
        }
        JsonArray items = new JsonArray();
        counts.entrySet().stream()
                .sorted((a, b) -> b.getValue() - a.getValue() != 0 ? b.getValue() - a.getValue()
                        : a.getKey().toLowerCase(Locale.ROOT).compareTo(b.getKey().toLowerCase(Locale.ROOT)))
                .forEach(e -> items.add(Json.o("name", e.getKey(), "usageCount", e.getValue())));
        return Json.o("items", items);
    }
}
