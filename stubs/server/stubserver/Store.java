/*
 * Stand-in server (stubs/server): the in-memory state of the REST API and the sign-on service,
 * filled from seed.json at start. Ids are 24 lowercase hex characters, as the app's link parsers
 * expect. Every request runs under this object's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final class User {
        String id, name, email, password, pictureBlob, userType = "Normal";
        Instant since;
        int maxTeamsAllowed = 5;
        boolean active = true;
        final List<String[]> linked = new ArrayList<>();           // {provider, key}
        JsonObject settings;
        final List<JsonObject> tutorials = new ArrayList<>();
    }

    static final class Member {
        String role;
        boolean graduated;                                    // left the team's active roles: its user-team has no role
        Instant since;
        final List<JsonObject> graduations = new ArrayList<>();
    }

    static final class Team {
        String id, name, goalTitle, pictureBlob, color;
        Instant goalDate, created;
        boolean hideEditorNames, readOnly;
        long storageAvailable = 5L * 1024 * 1024 * 1024;
        JsonObject plan = new JsonObject();
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
        final List<Group> groups = new ArrayList<>();
        final List<JsonObject> tagGroups = new ArrayList<>();     // {key,name,sortIndex,tags:[{name,sortIndex}]}
        final List<JsonObject> tagSets = new ArrayList<>();       // {key,name,tags:[...]}
        final Map<String, Instant> newsChecked = new HashMap<>(); // userId -> lastChecked
        final Map<String, Instant> notesChecked = new HashMap<>();
    }

    static final class Group {
        String id, name;
        int color;
        Instant created;
        final List<String> memberIds = new ArrayList<>();
    }

    static final class Room {
        String id, teamId, name, details, pictureBlob;
        Instant created, updated;
        final List<String> access = new ArrayList<>();            // "role:x", "user:id", "group:id"
    }

    static final class Video {
        String id, key, name, blob, ownerId, teamId;
        Mp4.Info info;
        Instant uploaded;
    }

    static final class Thread {
        String id, roomId, kind, title, description, authorId, sourceThreadId, shareMode;
        Instant created, updated, recorded;
        boolean deleted, shareAnnotations;
        int documentVersion = 1;
        JsonArray tags = new JsonArray();
        final List<JsonObject> annotations = new ArrayList<>();
        JsonArray views = new JsonArray();          // ViewRequest-like objects with mediaId
        JsonObject multiStatus;
        final List<JsonObject> items = new ArrayList<>();       // playlist {key, threadId, timeRange}
        final LinkedHashMap<String, Instant> viewers = new LinkedHashMap<>();
        final List<JsonObject> revisions = new ArrayList<>();
        final List<JsonObject> aiResults = new ArrayList<>();
        final Set<String> aiViewers = new LinkedHashSet<>();
        int aiRefreshes;
    }

    static final class Comment {
        String id, threadId, authorId, body, commentType;
        Instant created, updated;
        JsonObject viewInfo;
        JsonArray annotations;
        boolean deleted;
    }

    static final class Reply {
        String id, threadId, canvasId, authorId;
        Instant created, updated;
        JsonArray items = new JsonArray();
        JsonObject lifeTime;
    }

    static final class Invite {
        String id, token, teamId, role, createdBy;
        boolean multipleUse;
        final List<String> acceptedBy = new ArrayList<>();
    }

    static final class Share {
        String id, token, threadId, sharedBy, shareMode;
        boolean multipleUse, includeAnnotations, multipleDownload;
        final List<String> acceptedBy = new ArrayList<>();
    }

    static final class News {
        String id, teamId;
        Instant published, pinUntil;
        JsonObject doc;                                      // title, content, type, url, tags, attachments
        final Set<String> viewedBy = new LinkedHashSet<>();
        final Set<String> clickedBy = new LinkedHashSet<>();
    }

    static final class Note {
        String id, teamId, targetUserId, type, token, roomId, threadId, actorId, message, commentPreview;
        Instant updated;
        JsonObject data;
    }

    static final class Upload {
        String id, roomId, userId, secret, status = "Created";
        Instant created;
        final List<UploadFile> files = new ArrayList<>();
        String threadId, trackerStatus;
        boolean cancelled;
    }

    static final class UploadFile {
        String key, fileName;
        long fileSize, chunkSize, videoLength;
        int totalChunks;
        final Map<Integer, byte[]> chunks = new HashMap<>();
        final Map<Integer, String> etags = new HashMap<>();
    }

    static final class Token {
        String userId, provider;
        Instant expires;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Thread> threads = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Reply> replies = new LinkedHashMap<>();
    final Map<String, Invite> invites = new LinkedHashMap<>();
    final Map<String, Share> shares = new LinkedHashMap<>();
    final Map<String, News> news = new LinkedHashMap<>();
    final List<JsonObject> newsTags = new ArrayList<>();
    final Map<String, Note> notes = new LinkedHashMap<>();
    final Map<String, JsonObject> installations = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, byte[]> blobs = new HashMap<>();
    final Map<String, String> blobTypes = new HashMap<>();

    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, JsonObject> authCodes = new HashMap<>();
    final Map<String, String> resetCodes = new HashMap<>();       // code -> userId
    final Map<String, String> outbox = new LinkedHashMap<>();     // e-mail -> last message sent

    private final SecureRandom random = new SecureRandom();
    private long counter = 0x100;
    final Path dir;

    Store(Path dir) {
        this.dir = dir;
    }

    /** A fresh id: seconds since the epoch then a counter, 24 hex characters. */
    synchronized String newId() {
        return String.format("%08x%016x", Instant.now().getEpochSecond(), ++counter);
    }

    String secret() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- look-ups answering 404 -------------------------------------------------------------

    User user(String id) {
        User u = users.get(id);
        if (u == null || !u.active) {
            throw Http.notFound("user " + id);
        }
        return u;
    }

    Team team(String id) {
        Team t = teams.get(id);
        if (t == null) {
            throw Http.notFound("team " + id);
        }
        return t;
    }

    Room room(String id) {
        Room r = rooms.get(id);
        if (r == null) {
            throw Http.notFound("room " + id);
        }
        return r;
    }

    Thread thread(String id) {
        Thread t = threads.get(id);
        if (t == null || t.deleted) {
            throw Http.notFound("thread " + id);
        }
        return t;
    }

    Thread thread(String roomId, String id) {
        Thread t = thread(id);
        if (!t.roomId.equals(roomId)) {
            throw Http.notFound("thread " + id + " in room " + roomId);
        }
        return t;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.active && u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    // ---- team membership --------------------------------------------------------------------

    /** The caller's membership of the team: 404 for an unknown team, 403 for a non-member. */
    Member member(Team t, String userId) {
        Member m = t.members.get(userId);
        if (m == null) {
            throw Http.forbidden("not a member of team " + t.id);
        }
        return m;
    }

    static int rank(String role) {
        switch (role == null ? "" : role) {
            case "administrator": return 5;
            case "manager": return 4;
            case "editor": return 3;
            case "member": return 2;
            case "readonly": return 1;
            default: return 0;
        }
    }

    static final List<String> ROLES = List.of("administrator", "manager", "editor", "member", "readonly");

    boolean canSeeRoom(Room room, String userId) {
        Team t = team(room.teamId);
        Member m = t.members.get(userId);
        if (m == null) {
            return false;
        }
        if (rank(m.role) >= 4 || room.access.isEmpty()) {
            return true;
        }
        for (String a : room.access) {
            if (a.equals("role:" + m.role) || a.equals("user:" + userId)) {
                return true;
            }
            if (a.startsWith("group:")) {
                for (Group g : t.groups) {
                    if (g.id.equals(a.substring(6)) && g.memberIds.contains(userId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The room, checked readable by the caller (404 unknown, 403 hidden). */
    Room visibleRoom(String roomId, String userId) {
        Room room = room(roomId);
        if (!canSeeRoom(room, userId)) {
            throw Http.forbidden("room " + roomId + " is not open to you");
        }
        return room;
    }

    String roleIn(String teamId, String userId) {
        Team t = teams.get(teamId);
        Member m = t == null ? null : t.members.get(userId);
        return m == null ? null : m.role;
    }

    long storageUsed(String teamId) {
        long used = 0;
        for (Video v : videos.values()) {
            if (teamId.equals(v.teamId)) {
                byte[] b = blobs.get(v.blob);
                used += b == null ? 0 : b.length;
            }
        }
        return used;
    }

    // ---- tokens -----------------------------------------------------------------------------

    String issueAccess(String userId, String provider) {
        Token t = new Token();
        t.userId = userId;
        t.provider = provider;
        t.expires = Instant.now().plusSeconds(3600);
        String value = "at-" + secret();
        accessTokens.put(value, t);
        return value;
    }

    String issueRefresh(String userId, String provider) {
        Token t = new Token();
        t.userId = userId;
        t.provider = provider;
        t.expires = Instant.now().plusSeconds(30L * 24 * 3600);
        String value = "rt-" + secret();
        refreshTokens.put(value, t);
        return value;
    }

    /** The user a bearer token stands for, or null when it is unknown, expired or the user gone. */
    String userForAccess(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || t.expires.isBefore(Instant.now())) {
            return null;
        }
        User u = users.get(t.userId);
        return u == null || !u.active ? null : u.id;
    }

    // ---- blobs ------------------------------------------------------------------------------

    /** Stores a data URL (data:image/png;base64,...) as a blob; gives its name, or null for none. */
    String putDataUrl(String dataUrl) {
        if (dataUrl == null || dataUrl.isBlank()) {
            return null;
        }
        int comma = dataUrl.indexOf(',');
        if (!dataUrl.startsWith("data:") || comma < 0 || !dataUrl.substring(0, comma).endsWith(";base64")) {
            throw Http.bad("pictureDataUrl must be a base64 data URL");
        }
        String type = dataUrl.substring(5, dataUrl.indexOf(';'));
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(dataUrl.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            throw Http.bad("pictureDataUrl is not valid base64");
        }
        String name = "pictures/" + newId() + (type.endsWith("png") ? ".png" : ".jpg");
        blobs.put(name, bytes);
        blobTypes.put(name, type);
        return name;
    }

    // ---- seed -------------------------------------------------------------------------------

    void loadSeed(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : Json.array(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = Json.need(o, "id");
            u.name = Json.need(o, "name");
            u.email = Json.need(o, "email");
            u.password = Json.need(o, "password");
            u.since = Json.parseDate(Json.str(o, "since", "2024-04-01T09:00:00Z"));
            u.maxTeamsAllowed = (int) Json.num(o, "maxTeamsAllowed", 5);
            u.settings = Json.obj(seed, "appSettings").deepCopy();
            for (JsonElement l : Json.array(o, "linkedIdentities")) {
                u.linked.add(new String[]{Json.str(l.getAsJsonObject(), "provider"), Json.str(l.getAsJsonObject(), "key")});
            }
            users.put(u.id, u);
        }
        for (JsonElement e : Json.array(seed, "teams")) {
            JsonObject o = e.getAsJsonObject();
            Team t = new Team();
            t.id = Json.need(o, "id");
            t.name = Json.need(o, "name");
            t.goalTitle = Json.str(o, "goalTitle");
            t.goalDate = Json.parseDate(Json.str(o, "goalDate"));
            t.color = Json.str(o, "color", "#2060c0");
            t.created = Json.parseDate(Json.str(o, "created", "2024-04-01T09:00:00Z"));
            if (Json.obj(o, "plan") != null) {
                t.plan = Json.obj(o, "plan");
            }
            for (JsonElement me : Json.array(o, "members")) {
                JsonObject mo = me.getAsJsonObject();
                Member m = new Member();
                m.role = Json.need(mo, "role");
                m.since = t.created;
                for (JsonElement g : Json.array(mo, "graduations")) {
                    m.graduations.add(g.getAsJsonObject());
                }
                t.members.put(Json.need(mo, "userId"), m);
            }
            for (JsonElement ge : Json.array(o, "groups")) {
                JsonObject go = ge.getAsJsonObject();
                Group g = new Group();
                g.id = Json.need(go, "id");
                g.name = Json.need(go, "name");
                g.color = (int) Json.num(go, "color", 0);
                g.created = t.created;
                for (JsonElement id : Json.array(go, "memberIds")) {
                    g.memberIds.add(id.getAsString());
                }
                t.groups.add(g);
            }
            for (JsonElement tg : Json.array(o, "tagGroups")) {
                t.tagGroups.add(tg.getAsJsonObject());
            }
            for (JsonElement ts : Json.array(o, "tagSets")) {
                t.tagSets.add(ts.getAsJsonObject());
            }
            teams.put(t.id, t);
        }
        for (JsonElement e : Json.array(seed, "rooms")) {
            JsonObject o = e.getAsJsonObject();
            Room r = new Room();
            r.id = Json.need(o, "id");
            r.teamId = Json.need(o, "teamId");
            team(r.teamId);
            r.name = Json.need(o, "name");
            r.details = Json.str(o, "details", "");
            r.created = Json.parseDate(Json.str(o, "created", "2024-04-02T09:00:00Z"));
            r.updated = r.created;
            for (JsonElement a : Json.array(o, "access")) {
                r.access.add(a.getAsString());
            }
            rooms.put(r.id, r);
        }
        for (JsonElement e : Json.array(seed, "videos")) {
            JsonObject o = e.getAsJsonObject();
            byte[] bytes = Files.readAllBytes(dir.resolve(Json.need(o, "file")));
            Video v = new Video();
            v.id = Json.need(o, "id");
            v.key = Json.str(o, "key", v.id);
            v.name = Path.of(Json.need(o, "file")).getFileName().toString();
            v.blob = "videos/" + v.id + ".mp4";
            v.ownerId = Json.need(o, "ownerId");
            v.teamId = Json.need(o, "teamId");
            v.uploaded = Json.parseDate(Json.str(o, "uploaded", "2024-04-03T09:00:00Z"));
            v.info = Mp4.read(bytes);
            blobs.put(v.blob, bytes);
            blobTypes.put(v.blob, "video/mp4");
            videos.put(v.id, v);
        }
        for (JsonElement e : Json.array(seed, "threads")) {
            JsonObject o = e.getAsJsonObject();
            Thread t = new Thread();
            t.id = Json.need(o, "id");
            t.roomId = Json.need(o, "roomId");
            room(t.roomId);
            t.kind = Json.str(o, "contentType", "Video");
            t.title = Json.need(o, "title");
            t.description = Json.str(o, "description", "");
            t.authorId = Json.need(o, "authorId");
            t.created = Json.parseDate(Json.need(o, "created"));
            t.updated = Json.parseDate(Json.str(o, "updated", Json.str(o, "created")));
            t.recorded = Json.parseDate(Json.str(o, "recorded", Json.str(o, "created")));
            t.tags = Json.array(o, "tags");
            // The seed names tag kinds GroupTag/UserTag; the API names them as the app's TagType does (Group, User).
            for (JsonElement tag : t.tags) {
                String kind = Json.str(tag.getAsJsonObject(), "type");
                if (kind != null && kind.endsWith("Tag")) {
                    tag.getAsJsonObject().addProperty("type", kind.substring(0, kind.length() - 3));
                }
            }
            String videoId = Json.str(o, "videoId");
            if (videoId != null) {
                if (!videos.containsKey(videoId)) {
                    throw new IllegalArgumentException("seed thread " + t.id + " names unknown video " + videoId);
                }
                t.views.add(Json.o("id", newId(), "mediaId", videoId, "depth", 0));
            }
            for (JsonElement a : Json.array(o, "annotations")) {
                t.annotations.add(a.getAsJsonObject());
            }
            for (JsonElement it : Json.array(o, "items")) {
                t.items.add(it.getAsJsonObject());
            }
            threads.put(t.id, t);
        }
        for (JsonElement e : Json.array(seed, "comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = Json.need(o, "id");
            c.threadId = Json.need(o, "threadId");
            thread(c.threadId);
            c.authorId = Json.need(o, "authorId");
            c.body = Json.need(o, "body");
            c.commentType = Json.str(o, "commentType", "Text");
            c.created = Json.parseDate(Json.need(o, "created"));
            c.updated = c.created;
            comments.put(c.id, c);
        }
        for (JsonElement e : Json.array(seed, "newsTags")) {
            newsTags.add(e.getAsJsonObject());
        }
        for (JsonElement e : Json.array(seed, "news")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            News n = new News();
            n.id = Json.need(o, "id");
            n.teamId = Json.need(o, "teamId");
            team(n.teamId);
            n.published = Json.parseDate(Json.need(o, "published"));
            n.pinUntil = Json.parseDate(Json.str(o, "pinUntil"));
            for (String k : new String[]{"id", "teamId", "published", "pinUntil"}) {
                o.remove(k);
            }
            n.doc = o;
            news.put(n.id, n);
        }
        for (JsonElement e : Json.array(seed, "notifications")) {
            JsonObject o = e.getAsJsonObject();
            Note n = new Note();
            n.id = Json.need(o, "id");
            n.teamId = Json.need(o, "teamId");
            n.targetUserId = Json.need(o, "targetUserId");
            n.type = Json.need(o, "type");
            n.token = Json.str(o, "token", secret());
            n.roomId = Json.str(o, "roomId");
            n.threadId = Json.str(o, "threadId");
            n.actorId = Json.str(o, "actorId");
            n.message = Json.str(o, "notificationMessage", "");
            n.commentPreview = Json.str(o, "commentPreview");
            n.updated = Json.parseDate(Json.need(o, "updated"));
            n.data = Json.obj(o, "data");
            notes.put(n.id, n);
        }
    }
}
