/*
 * Stand-in server (stubs/server): turns the stored state into the JSON resources the app reads,
 * with the field names of its resource classes and the links (rel + href) it follows.
 * Hrefs are absolute, built on the base URL the caller used.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class Views {
    final Store s;
    final String base;
    final String viewer;

    Views(Store s, String base, String viewer) {
        this.s = s;
        this.base = base;
        this.viewer = viewer;
    }

    String url(String path) {
        return base + path;
    }

    static JsonObject link(String rel, String href) {
        return Json.o("rel", rel, "href", href);
    }

    JsonObject l(String rel, String path) {
        return link(rel, url(path));
    }

    JsonObject picture(String blob, String seed) {
        String u = url(blob != null ? "/media/" + blob : "/media/placeholder/" + seed + ".png");
        return Json.o("url", u, "imageUrl", u, "links", Json.arr(link("self", u)));
    }

    // ---- users ------------------------------------------------------------------------------

    JsonObject user(Store.User u) {
        JsonArray links = Json.arr(l("self", "/v1/users/" + u.id));
        if (u.id.equals(viewer)) {
            links.add(l("update", "/v1/users/" + u.id));
            links.add(l("link_login", "/api/linkedidentities"));
        }
        int owned = 0;
        for (Store.Team t : s.teams.values()) {
            Store.Member m = t.members.get(u.id);
            if (m != null && m.role.equals("administrator")) {
                owned++;
            }
        }
        return Json.o("id", u.id, "type", "user", "name", u.name, "userType", u.userType,
                "since", Json.date(u.since), "maxTeamsAllowed", u.maxTeamsAllowed, "ownedTeams", owned,
                "picture", picture(u.pictureBlob, u.id), "links", links);
    }

    JsonObject userId(String id) {
        Store.User u = s.users.get(id);
        if (u == null) {
            return Json.o("id", id, "type", "user", "name", "", "links", new JsonArray());
        }
        return user(u);
    }

    // ---- teams ------------------------------------------------------------------------------

    static List<String> teamPermissions(String role) {
        int r = Store.rank(role);
        List<String> p = new ArrayList<>();
        if (r >= 1) {
            p.add("list-rooms");
        }
        if (r >= 2) {
            p.addAll(List.of("list-members", "contribute", "upload", "create-thread"));
        }
        if (r >= 4) {
            p.addAll(List.of("create-room", "update", "manage-members", "manage-tags"));
        }
        if (r >= 5) {
            p.add("manage-subscription");
        }
        return p;
    }

    JsonObject team(Store.Team t) {
        String role = s.roleIn(t.id, viewer);
        int r = Store.rank(role);
        String self = "/v1/teams/" + t.id;
        JsonArray links = Json.arr(l("self", self), l("videos", self + "/threads"), l("members", self + "/members"),
                l("rooms", self + "/rooms"));
        if (r >= 2) {
            links.add(l("upload", self + "/rooms"));
        }
        if (r >= 4) {
            links.add(l("update", self));
            links.add(l("invite", self + "/invites"));
            links.add(l("tag-options", self + "/settings/annotations/tags/groups"));
            links.add(l("create-room", self + "/rooms"));
        }
        if (r >= 1 && r < 5) {
            links.add(l("leave", self + "/members/" + viewer));
        }
        int[] counts = new int[6];
        for (Store.Member m : t.members.values()) {
            counts[Store.rank(m.role)]++;
        }
        JsonObject members = Json.o("administrators", counts[5], "managers", counts[4], "editors", counts[3],
                "members", counts[2], "supporters", counts[1], "total", t.members.size(),
                "links", Json.arr(l("self", self + "/members")));
        long used = s.storageUsed(t.id);
        JsonObject stats = Json.o("storageUsed", used, "storageAvailable", Math.max(0, t.storageAvailable - used),
                "units", "bytes", "nextUpdate", Json.date(Instant.now().plusSeconds(3600)), "links", new JsonArray());
        JsonObject plan = t.plan.deepCopy();
        JsonArray groups = new JsonArray();
        for (Store.Group g : t.groups) {
            groups.add(group(t, g, false));
        }
        return Json.o("id", t.id, "type", "Team", "name", t.name, "picture", picture(t.pictureBlob, t.id),
                "goalTitle", t.goalTitle, "goalDate", Json.date(t.goalDate), "hideEditorNames", t.hideEditorNames,
                "readOnly", t.readOnly, "created", Json.date(t.created), "permissions", Json.el(teamPermissions(role)),
                "members", members, "storageStats", stats, "plan", plan,
                "storagePlan", Json.o("startDate", Json.str(plan, "startDate"), "endDate", Json.str(plan, "nextRenewal"),
                        "isTrial", Json.bool(plan, "isTrial", false)),
                "groups", Json.o("items", groups, "links", Json.arr(l("self", self + "/groups"))),
                "items", groups, "links", links);
    }

    JsonObject userTeam(Store.Team t, String userId) {
        Store.Member m = t.members.get(userId);
        JsonArray grads = new JsonArray();
        if (m != null) {
            m.graduations.forEach(grads::add);
        }
        return Json.o("team", team(t), "role", m == null || m.graduated ? null : m.role, "graduations", grads);
    }

    JsonObject role(Store.Team t, String role) {
        String self = "/v1/teams/" + t.id + "/roles/" + role;
        JsonArray members = new JsonArray();
        t.members.forEach((id, m) -> {
            if (m.role.equals(role)) {
                members.add(member(t, id));
            }
        });
        return Json.o("id", role, "name", role, "type", "Role",
                "members", Json.o("items", members, "links", Json.arr(l("self", self + "/members"))),
                "links", Json.arr(l("self", self), l("members", self + "/members")));
    }

    JsonObject group(Store.Team t, Store.Group g, boolean withMembers) {
        String self = "/v1/teams/" + t.id + "/groups/" + g.id;
        JsonObject o = Json.o("id", g.id, "type", "Group", "name", g.name, "color", g.color,
                "since", Json.date(g.created), "updated", Json.date(g.created), "isDefault", false,
                "links", Json.arr(l("self", self), l("members", self + "/members")));
        if (withMembers) {
            JsonArray items = new JsonArray();
            for (String id : g.memberIds) {
                if (t.members.containsKey(id)) {
                    items.add(member(t, id));
                }
            }
            o.add("members", Json.o("items", items, "links", Json.arr(l("self", self + "/members"))));
        }
        return o;
    }

    JsonObject member(Store.Team t, String userId) {
        Store.Member m = t.members.get(userId);
        JsonArray groups = new JsonArray();
        for (Store.Group g : t.groups) {
            if (g.memberIds.contains(userId)) {
                groups.add(group(t, g, false));
            }
        }
        String self = "/v1/teams/" + t.id + "/members/" + userId;
        JsonArray links = Json.arr(l("self", self));
        if (Store.rank(s.roleIn(t.id, viewer)) >= 4 && !userId.equals(viewer)) {
            links.add(l("delete", self));
            links.add(l("update", self));
        }
        return Json.o("user", userId(userId), "roles", Json.arr(roleRef(t, m.role)), "groups", groups,
                "since", Json.date(m.since), "links", links);
    }

    /** A role entry without its member list (as carried inside a member). */
    JsonObject roleRef(Store.Team t, String role) {
        String self = "/v1/teams/" + t.id + "/roles/" + role;
        return Json.o("id", role, "name", role, "type", "Role", "links", Json.arr(l("self", self)));
    }

    // ---- rooms ------------------------------------------------------------------------------

    static List<String> roomPermissions(String role) {
        int r = Store.rank(role);
        List<String> p = new ArrayList<>();
        if (r >= 2) {
            p.addAll(List.of("upload", "create-thread"));
        }
        if (r >= 4) {
            p.addAll(List.of("update", "delete"));
        }
        return p;
    }

    JsonObject room(Store.Room r) {
        String role = s.roleIn(r.teamId, viewer);
        String self = "/v1/teams/" + r.teamId + "/rooms/" + r.id;
        int count = 0;
        for (Store.Thread t : s.threads.values()) {
            if (!t.deleted && t.roomId.equals(r.id)) {
                count++;
            }
        }
        JsonObject pic = picture(r.pictureBlob, r.id);
        JsonArray links = Json.arr(l("self", self), l("threads", "/v1/rooms/" + r.id + "/threads"),
                l("members", self + "/members"));
        if (Store.rank(role) >= 2) {
            links.add(l("upload", "/v2/rooms/" + r.id + "/uploads"));
            links.add(l("create-thread", "/v1/rooms/" + r.id + "/threads"));
        }
        if (Store.rank(role) >= 4) {
            links.add(l("update", self));
            links.add(l("delete", self));
        }
        return Json.o("id", r.id, "type", "Room", "teamId", r.teamId, "name", r.name, "title", r.name,
                "details", r.details, "description", r.details, "picture", pic, "imageUrl", Json.str(pic, "url"),
                "permissions", Json.el(roomPermissions(role)), "access", Json.el(r.access),
                "isPrivate", !r.access.isEmpty(), "threadCount", count,
                "created", Json.date(r.created), "updated", Json.date(r.updated), "links", links);
    }

    // ---- media ------------------------------------------------------------------------------

    JsonObject thumbnails(String seed) {
        String u = url("/media/placeholder/" + seed + ".png");
        JsonObject thumb = Json.o("id", seed, "key", seed, "type", "image/png", "url", u, "timeStamp", 0.0,
                "width", "160", "height", "90", "links", Json.arr(link("self", u)));
        return Json.o("items", Json.arr(thumb), "links", new JsonArray());
    }

    JsonObject media(Store.Video v) {
        String u = url("/media/" + v.blob);
        byte[] bytes = s.blobs.get(v.blob);
        Mp4.Info i = v.info;
        JsonObject playback = Json.o("key", String.valueOf(i.height), "type", "video/mp4", "videoCodec", "h264", "url", u,
                "width", i.width, "height", i.height, "duration", i.duration, "fps", i.fps, "frameCount", i.frameCount,
                "fileSize", bytes == null ? 0 : bytes.length, "links", Json.arr(link("self", u)));
        return Json.o("id", v.id, "key", v.key, "name", v.name, "type", "Video", "url", u, "width", i.width,
                "height", i.height, "duration", i.duration, "fps", i.fps, "frameCount", i.frameCount,
                "uploaded", Json.date(v.uploaded), "fourCC", "avc1",
                "owner", userId(v.ownerId),
                "playbacks", Json.o("items", Json.arr(playback), "links", new JsonArray()),
                "sounds", Json.o("items", new JsonArray(), "links", new JsonArray()),
                "thumbnails", thumbnails(v.id), "images", thumbnails(v.id),
                "links", Json.arr(link("self", u)));
    }

    JsonObject view(JsonObject stored) {
        JsonObject v = stored.deepCopy();
        String mediaId = Json.str(v, "mediaId");
        v.remove("mediaId");
        Store.Video video = s.videos.get(mediaId);
        if (video != null) {
            v.add("media", media(video));
        }
        if (!v.has("id")) {
            v.addProperty("id", mediaId);
        }
        if (!v.has("playbackRange")) {
            v.add("playbackRange", Json.o("start", 0.0, "end", video == null ? 0.0 : video.info.duration));
        }
        v.addProperty("alpha", Json.num(v, "alpha", 1.0));
        v.addProperty("depth", (int) Json.num(v, "depth", 0));
        v.addProperty("rotation", (int) Json.num(v, "rotation", 0));
        for (String flag : new String[]{"isMirrorSelected", "isRepeatSelected", "isSlowSelected"}) {
            v.addProperty(flag, Json.bool(v, flag, false));
        }
        v.add("links", new JsonArray());
        return v;
    }

    /** The first video of a thread's content (following a share to its source), or null. */
    Store.Video firstVideo(Store.Thread t) {
        Store.Thread src = source(t);
        for (JsonElement e : src.views) {
            Store.Video v = s.videos.get(Json.str(e.getAsJsonObject(), "mediaId"));
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    Store.Thread source(Store.Thread t) {
        if ("Share".equals(t.kind) && t.sourceThreadId != null) {
            Store.Thread src = s.threads.get(t.sourceThreadId);
            if (src != null) {
                return src;
            }
        }
        return t;
    }

    // ---- threads ----------------------------------------------------------------------------

    boolean canManage(Store.Thread t) {
        Store.Room r = s.rooms.get(t.roomId);
        return t.authorId.equals(viewer) || Store.rank(s.roleIn(r.teamId, viewer)) >= 4;
    }

    JsonObject thread(Store.Thread t) {
        return thread(t, true);
    }

    JsonObject thread(Store.Thread t, boolean deep) {
        Store.Room r = s.rooms.get(t.roomId);
        String role = s.roleIn(r.teamId, viewer);
        String self = "/v1/rooms/" + t.roomId + "/threads/" + t.id;
        JsonArray links = Json.arr(l("self", self), l("comments", "/v1/threads/" + t.id + "/comments"),
                l("viewers", self + "/viewers"), l("revisions", self + "/revisions"), l("content", self + "/content"),
                l("room", "/v1/teams/" + r.teamId + "/rooms/" + r.id));
        if (canManage(t)) {
            links.add(l("update", self));
            links.add(l("delete", self));
            links.add(l("update_content", self + "/revisions"));
        }
        if (Store.rank(role) >= 3 || t.authorId.equals(viewer)) {
            links.add(l("share", self + "/shares"));
        }
        if (Store.rank(role) >= 2) {
            links.add(l("create_comment", "/v1/threads/" + t.id + "/comments"));
        }
        if (Store.rank(role) >= 5) {
            links.add(l("all", self));
        }
        int commentCount = 0;
        List<Store.Comment> recent = new ArrayList<>();
        for (Store.Comment c : s.comments.values()) {
            if (c.threadId.equals(t.id) && !c.deleted) {
                commentCount++;
                recent.add(c);
            }
        }
        JsonArray activity = new JsonArray();
        for (int i = Math.max(0, recent.size() - 3); i < recent.size(); i++) {
            Store.Comment c = recent.get(i);
            activity.add(Json.o("type", "Comment", "initiator", userId(c.authorId), "updatedDate", Json.date(c.updated),
                    "commentId", c.id, "comment", c.body));
        }
        Store.Team team = s.teams.get(r.teamId);
        String d = t.description == null ? "" : t.description;
        return Json.o("id", t.id, "type", "Thread", "contentType", t.kind, "title", t.title, "name", t.title,
                "description", Json.o("text", d, "fullLength", d.length()),
                "author", userId(t.authorId), "created", Json.date(t.created), "updated", Json.date(t.updated),
                "sortDate", Json.date(t.updated), "commentCount", commentCount,
                "readStatus", t.viewers.containsKey(viewer) ? "Read" : "Unread",
                "stats", Json.o("viewers", t.viewers.size(), "expectedViewers", team.members.size()),
                "context", Json.o("id", r.id, "type", "Room", "name", r.name, "teamId", r.teamId, "picture", picture(r.pictureBlob, r.id)),
                "content", content(t, deep),
                "activity", Json.o("id", t.id, "threadId", t.id, "documentVersion", t.documentVersion, "items", activity),
                "links", links);
    }

    JsonObject content(Store.Thread t, boolean deep) {
        String self = "/v1/rooms/" + t.roomId + "/threads/" + t.id + "/content";
        switch (t.kind) {
            case "Playlist": {
                JsonArray items = new JsonArray();
                for (JsonObject it : t.items) {
                    items.add(playlistItem(t, it, deep));
                }
                Store.Video first = null;
                for (JsonObject it : t.items) {
                    Store.Thread inner = s.threads.get(Json.str(it, "threadId"));
                    if (inner != null && !inner.deleted && (first = firstVideo(inner)) != null) {
                        break;
                    }
                }
                return Json.o("type", "Playlist", "threads", Json.o("total", items.size(), "items", items),
                        "thumbnails", thumbnails(first != null ? first.id : t.id).get("items"), "links", Json.arr(l("self", self)));
            }
            case "Share": {
                Store.Thread src = s.threads.get(t.sourceThreadId);
                JsonObject inner = src == null ? null : thread(src, deep);
                if (inner != null) {
                    JsonObject c = inner.getAsJsonObject("content");
                    if (c != null && c.has("annotations") && !t.shareAnnotations) {
                        c.add("annotations", Json.o("items", new JsonArray()));
                    }
                }
                return Json.o("type", "Share", "thread", inner, "links", Json.arr(l("self", self)));
            }
            default:
                return videoContent(t, self);
        }
    }

    JsonObject videoContent(Store.Thread t, String self) {
        Store.Video v = firstVideo(t);
        JsonArray views = new JsonArray();
        for (JsonElement e : t.views) {
            views.add(view(e.getAsJsonObject()));
        }
        JsonArray annotations = new JsonArray();
        Set<String> drawers = new java.util.LinkedHashSet<>();
        Set<String> taggers = new java.util.LinkedHashSet<>();
        int tagCount = 0;
        for (JsonObject a : t.annotations) {
            annotations.add(annotation(t, a));
            String type = Json.str(a, "type", "");
            String by = Json.str(a, "_by");
            if (type.endsWith("TagAnnotation")) {
                tagCount++;
                if (by != null) {
                    taggers.add(by);
                }
            } else if (by != null && !type.equals("CanvasAnnotation")) {
                drawers.add(by);
            }
        }
        JsonArray taggedUsers = new JsonArray();
        for (JsonElement tag : t.tags) {
            String uid = Json.str(tag.getAsJsonObject(), "userId");
            if (uid != null && s.users.containsKey(uid)) {
                taggedUsers.add(userId(uid));
            }
        }
        int expected = s.teams.get(s.rooms.get(t.roomId).teamId).members.size();
        String thumbSeed = v != null ? v.id : t.id;
        return Json.o("type", "Video", "videoId", v == null ? null : v.id, "title", t.title,
                "description", t.description, "duration", v == null ? 0.0 : v.info.duration,
                "recorded", Json.date(t.recorded), "updated", Json.date(t.updated),
                "author", userId(t.authorId), "organizationId", s.rooms.get(t.roomId).teamId,
                "tags", t.tags.deepCopy(), "taggedUsers", taggedUsers, "taggedTeams", new JsonArray(),
                "annotations", Json.o("items", annotations),
                "viewInfo", Json.o("views", Json.o("items", views, "links", new JsonArray()),
                        "multiStatus", t.multiStatus == null
                                ? Json.o("isSyncSelected", false, "overlayAlpha", 50, "overlayStatus", false, "links", new JsonArray())
                                : t.multiStatus.deepCopy(),
                        "links", new JsonArray()),
                "thumbnails", thumbnails(thumbSeed), "images", thumbnails(thumbSeed),
                "stats", Json.o("drawingUsers", drawers.size(), "expectedDrawers", expected,
                        "expectedTaggers", expected, "tagCount", tagCount, "taggingUsers", taggers.size()),
                "ai", Json.o("summary", aiSummary(t)),
                "links", Json.arr(l("self", self), l("annotations", self + "/annotations")));
    }

    /** The thread's AI summary state as its summary resource reports it (status, permissions, latest result id);
     * none while the video has fewer text notes than a summary needs. */
    JsonObject aiSummary(Store.Thread t) {
        int callouts = 0;
        for (JsonObject a : t.annotations) {
            callouts += "CalloutAnnotation".equals(Json.str(a, "type")) ? 1 : 0;
        }
        if (t.aiResults.isEmpty() && callouts < Threads.MINIMUM_CALLOUTS) {
            return null;
        }
        JsonObject latest = t.aiResults.isEmpty() ? null : t.aiResults.get(t.aiResults.size() - 1);
        JsonArray permissions = Json.arr("view");
        if (Store.rank(s.roleIn(s.rooms.get(t.roomId).teamId, viewer)) >= 3) {
            permissions.add("refresh");
        }
        return Json.o("status", latest == null ? "Default" : "Ready", "isNew", latest != null && !t.aiViewers.contains(viewer),
                "permissions", permissions, "result", latest == null ? new JsonObject() : Json.o("id", Json.str(latest, "id")));
    }

    JsonObject playlistItem(Store.Thread playlist, JsonObject it, boolean deep) {
        String key = Json.str(it, "key");
        String threadId = Json.str(it, "threadId");
        Store.Thread inner = s.threads.get(threadId);
        JsonObject tr = Json.obj(it, "timeRange");
        JsonObject timeRange = tr == null ? Json.o("start", 0.0, "duration", null, "type", "Default") : tr.deepCopy();
        if (!timeRange.has("duration") || timeRange.get("duration").isJsonNull()) {
            Store.Video v = inner == null ? null : firstVideo(inner);
            timeRange.addProperty("duration", v == null ? 0.0 : v.info.duration);
        }
        return Json.o("key", key, "threadId", threadId,
                "thread", inner == null || inner.deleted || !deep ? null : thread(inner, false),
                "timeRange", timeRange,
                "links", Json.arr(l("self", "/v1/rooms/" + playlist.roomId + "/threads/" + playlist.id + "/content/items/" + key)));
    }

    // ---- annotations ------------------------------------------------------------------------

    /** An annotation as stored, without the server's own bookkeeping fields (those start with "_"). */
    JsonObject annotation(Store.Thread t, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : a.keySet()) {
            if (!k.startsWith("_")) {
                o.add(k, a.get(k).deepCopy());
            }
        }
        if ("CanvasAnnotation".equals(Json.str(a, "type"))) {
            canvasFields(t, o);
        }
        // the app takes a lifeTime without a type as invalid (and drops such a drawing)
        JsonObject life = Json.obj(o, "lifeTime");
        if (life != null && Json.str(life, "type") == null) {
            life.addProperty("type", "Default");
        }
        return o;
    }

    void canvasFields(Store.Thread t, JsonObject o) {
        String canvasId = Json.str(o, "id");
        String owner = Json.str(o, "createdByUser");
        int count = 0;
        for (Store.Reply r : s.replies.values()) {
            if (r.threadId.equals(t.id) && canvasId.equals(r.canvasId)) {
                count++;
            }
        }
        boolean visible = "Public".equalsIgnoreCase(Json.str(o, "replyVisibility")) || viewer.equals(owner);
        JsonArray perms = new JsonArray();
        Store.Room room = s.rooms.get(t.roomId);
        if (viewer.equals(owner) || Store.rank(s.roleIn(room.teamId, viewer)) >= 4) {
            perms.add("update");
            perms.add("delete");
        }
        perms.add("view");
        o.addProperty("replyCount", count);
        o.addProperty("visibleReplyCount", visible ? count : 0);
        o.add("permissions", perms);
        if (owner != null) {
            o.add("author", userId(owner));
        }
    }

    JsonObject reply(Store.Reply r) {
        Store.Thread t = s.threads.get(r.threadId);
        String self = "/v1/rooms/" + t.roomId + "/threads/" + t.id + "/content/annotations/" + r.canvasId
                + "/replies/" + r.id;
        JsonArray perms = new JsonArray();
        if (r.authorId.equals(viewer)) {
            perms.add("update");
            perms.add("delete");
        } else if (Store.rank(s.roleIn(s.rooms.get(t.roomId).teamId, viewer)) >= 4) {
            perms.add("delete");
        }
        JsonArray previews = new JsonArray();
        String type = "Drawing";
        for (JsonElement e : r.items) {
            JsonObject item = e.getAsJsonObject();
            if ("Text".equalsIgnoreCase(Json.str(item, "type"))) {
                previews.add(Json.o("type", "Text", "text", Json.str(item, "text", "")));
                type = "Text";
            }
        }
        return Json.o("id", r.id, "type", type, "canvasAnnotationId", r.canvasId, "threadId", r.threadId,
                "author", userId(r.authorId), "created", Json.date(r.created), "updated", Json.date(r.updated),
                "lifeTime", r.lifeTime.deepCopy(), "items", r.items.deepCopy(), "permissions", perms,
                "previews", previews, "links", Json.arr(l("self", self)));
    }

    // ---- comments ---------------------------------------------------------------------------

    JsonObject comment(Store.Comment c) {
        String self = "/v1/threads/" + c.threadId + "/comments/" + c.id;
        JsonArray links = Json.arr(l("self", self));
        Store.Thread t = s.threads.get(c.threadId);
        if (c.authorId.equals(viewer) || (t != null && canManage(t))) {
            links.add(l("delete", self));
        }
        JsonObject o = Json.o("id", c.id, "commentId", c.id, "type", "Comment", "commentType", c.commentType, "body", c.deleted ? "" : c.body,
                "author", userId(c.authorId), "created", Json.date(c.created), "updated", Json.date(c.updated),
                "isDeleted", c.deleted, "isPublished", true, "links", links);
        if (c.viewInfo != null) {
            JsonObject vi = c.viewInfo.deepCopy();
            JsonArray views = new JsonArray();
            for (JsonElement e : Json.array(c.viewInfo, "views")) {
                views.add(view(e.getAsJsonObject()));
            }
            vi.add("views", Json.o("items", views, "links", new JsonArray()));
            vi.add("links", new JsonArray());
            o.add("viewInfo", vi);
        }
        if (c.annotations != null) {
            o.add("annotations", Json.o("items", c.annotations.deepCopy()));
        }
        return o;
    }
}
