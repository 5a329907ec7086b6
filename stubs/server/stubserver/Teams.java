/*
 * Stand-in server (stubs/server): service status, users (self, profile, app settings, tutorials),
 * the user's teams, teams, members, roles, groups, invitations and rooms of the REST API.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Registers route handlers on the router and answers them from the shared Store, changing it in
 * place. Most team routes first resolve the path's team through myTeam, which requires the caller
 * to be a member. Changing routes go through managedTeam, which also requires a role of rank 4 or
 * more. Invitation links and room-list continuation tokens are Base64 strings built and parsed
 * here. checkLimit applies the plan's member and supporter limits both when a role changes and
 * when an invitation is accepted.
 */
final class Teams {
    private final Store s;

    Teams(Store s) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.open("GET", "/v1/status", q -> Json.o("enabled", true, "version", "1.0.0", "commitId", "stub",
                "currentSchemaVersion", 7, "minimumSchemaVersion", 1, "databaseStatus", "Ok", "searchStatus", "Ok",
                "machine", "localhost", "node", "stubserver"));
        r.add("GET", "/v1/users/self", q -> v(q).user(s.user(q.userId)));
        r.add("GET", "/v1/users/{userId}", this::getUser);
        r.add("PATCH", "/v1/users/{userId}", this::patchUser);
        r.add("DELETE", "/v1/users/{userId}", this::deactivate);
        r.add("GET", "/v1/users/self/appsettings", q -> settings(q, s.user(q.userId)));
        r.add("PATCH", "/v1/users/self/appsettings", this::patchSettings);
        r.add("GET", "/v1/users/{userId}/tutorials", this::tutorials);
        r.add("POST", "/v1/users/{userId}/tutorials", this::postTutorial);
        r.add("GET", "/v2/users/self/teams", this::myTeams);
        r.add("GET", "/v2/users/self/teams/{teamId}", q -> v(q).userTeam(myTeam(q), q.userId));

        r.add("POST", "/v1/teams", this::createTeam);
        r.add("GET", "/v1/teams/{teamId}", q -> v(q).team(myTeam(q)));
        r.add("PATCH", "/v1/teams/{teamId}", this::patchTeam);
        r.add("GET", "/v1/teams/{teamId}/organizations", q -> {
            myTeam(q);
            return Json.o("items", new JsonArray());
        });
        r.add("GET", "/v1/teams/{teamId}/members", this::members);
        r.add("DELETE", "/v1/teams/{teamId}/members/{userId}", this::removeMember);
        r.add("GET", "/v1/teams/{teamId}/roles", this::roles);
        r.add("POST", "/v1/teams/{teamId}/roles/{role}/members", this::setRole);
        r.add("GET", "/v1/teams/{teamId}/groups", this::groups);
        r.add("POST", "/v1/teams/{teamId}/groups", this::createGroup);
        r.add("DELETE", "/v1/teams/{teamId}/groups/{groupId}", this::deleteGroup);
        r.add("POST", "/v1/teams/{teamId}/groups/{groupId}/members", this::addGroupMembers);
        r.add("DELETE", "/v1/teams/{teamId}/groups/{groupId}/members/{userId}", this::removeGroupMember);
        r.add("POST", "/v1/teams/{teamId}/invites", this::createInvite);
        r.add("GET", "/v1/teams/invites/{inviteId}", this::getInvite);
        r.add("PATCH", "/v1/teams/invites/{inviteId}", this::answerInvite);

        r.add("GET", "/v1/teams/{teamId}/rooms", this::rooms);
        r.add("POST", "/v1/teams/{teamId}/rooms", this::createRoom);
        r.add("GET", "/v1/teams/{teamId}/rooms/{roomId}", q -> v(q).room(teamRoom(q)));
        r.add("PATCH", "/v1/teams/{teamId}/rooms/{roomId}", this::patchRoom);
        r.add("DELETE", "/v1/teams/{teamId}/rooms/{roomId}", this::deleteRoom);
        r.add("GET", "/v1/teams/{teamId}/rooms/{roomId}/members", this::roomMembers);
    }

    private Views v(Http.Req q) {
        return new Views(s, q.base(), q.userId);
    }

    /** The path's team, of which the caller must be a member. */
    private Store.Team myTeam(Http.Req q) {
        Store.Team t = s.team(q.var("teamId"));
        s.member(t, q.userId);
        return t;
    }

    private Store.Team managedTeam(Http.Req q) {
        Store.Team t = myTeam(q);
        if (Store.rank(t.members.get(q.userId).role) < 4) {
            throw Http.forbidden("only administrators and managers may do this");
        }
        return t;
    }

    // ---- users ------------------------------------------------------------------------------

    private Object getUser(Http.Req q) {
        Store.User u = s.user(q.var("userId"));
        if (!u.id.equals(q.userId)) {
            boolean shared = false;
            for (Store.Team t : s.teams.values()) {
                shared |= t.members.containsKey(u.id) && t.members.containsKey(q.userId);
            }
            if (!shared) {
                throw Http.notFound("user " + u.id);
            }
        }
        return v(q).user(u);
    }

    private Store.User self(Http.Req q) {
        String id = q.var("userId");
        if (!"self".equals(id) && !id.equals(q.userId)) {
            s.user(id);
            throw Http.forbidden("only your own account can be changed");
        }
        return s.user(q.userId);
    }

    private Object patchUser(Http.Req q) {
        Store.User u = self(q);
        JsonObject b = q.json();
        if (b.has("name")) {
            String name = Json.str(b, "name");
            if (name == null || name.isBlank()) {
                throw Http.bad("name must not be blank");
            }
            u.name = name.trim();
        }
        if (b.has("pictureDataUrl")) {
            u.pictureBlob = s.putDataUrl(Json.str(b, "pictureDataUrl"));
        }
        return v(q).user(u);
    }

    private Object deactivate(Http.Req q) throws Exception {
        Store.User u = self(q);
        String checksum = q.q("checksum");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(u.id.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) {
            hex.append(String.format("%02x", b & 0xff));
        }
        if (!u.id.equals(q.q("userId")) || !hex.toString().equals(checksum)) {
            throw Http.bad("userId and checksum do not match this account");
        }
        u.active = false;
        s.accessTokens.values().removeIf(t -> t.userId.equals(u.id));
        s.refreshTokens.values().removeIf(t -> t.userId.equals(u.id));
        return null;
    }

    private Object settings(Http.Req q, Store.User u) {
        JsonObject o = u.settings.deepCopy();
        o.add("links", Json.arr(new Views(s, q.base(), q.userId).l("self", "/v1/users/self/appsettings")));
        return o;
    }

    private Object patchSettings(Http.Req q) {
        Store.User u = s.user(q.userId);
        JsonObject b = q.json();
        if (b.size() == 0) {
            throw Http.bad("nothing to change");
        }
        merge(u.settings, b);
        return settings(q, u);
    }

    /** Deep merge: objects merge key by key, anything else replaces. */
    static void merge(JsonObject into, JsonObject patch) {
        for (String k : patch.keySet()) {
            JsonElement p = patch.get(k);
            if (k.equals("links")) {
                continue;
            }
            if (p.isJsonObject() && into.has(k) && into.get(k).isJsonObject()) {
                merge(into.getAsJsonObject(k), p.getAsJsonObject());
            } else if (!p.isJsonNull()) {
                into.add(k, p.deepCopy());
            }
        }
    }

    private Object tutorials(Http.Req q) {
        Store.User u = self(q);
        String platform = q.q("platform") == null ? "Android" : q.q("platform");
        JsonArray ids = new JsonArray();
        for (JsonObject t : u.tutorials) {
            if (platform.equalsIgnoreCase(Json.str(t, "platform"))) {
                ids.add(Json.str(t, "tutorialId"));
            }
        }
        return Json.o("items", ids, "links", Json.arr(v(q).l("self", "/v1/users/" + u.id + "/tutorials")));
    }

    private Object postTutorial(Http.Req q) {
        Store.User u = self(q);
        JsonObject b = q.json();
        String id = Json.need(b, "tutorialId");
        String platform = Json.need(b, "platform");
        JsonObject found = null;
        for (JsonObject t : u.tutorials) {
            if (id.equals(Json.str(t, "tutorialId")) && platform.equalsIgnoreCase(Json.str(t, "platform"))) {
                found = t;
            }
        }
        if (found == null) {
            found = Json.o("tutorialId", id, "platform", platform, "viewedAt", Json.date(Instant.now()));
            u.tutorials.add(found);
        }
        JsonObject o = found.deepCopy();
        o.add("links", Json.arr(v(q).l("self", "/v1/users/" + u.id + "/tutorials")));
        return o;
    }

    private int ownedTeams(String userId) {
        int n = 0;
        for (Store.Team t : s.teams.values()) {
            Store.Member m = t.members.get(userId);
            n += m != null && m.role.equals("administrator") ? 1 : 0;
        }
        return n;
    }

    private Object myTeams(Http.Req q) {
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (Store.Team t : s.teams.values()) {
            if (t.members.containsKey(q.userId)) {
                items.add(v.userTeam(t, q.userId));
            }
        }
        JsonArray perms = new JsonArray();
        if (ownedTeams(q.userId) < s.user(q.userId).maxTeamsAllowed) {
            perms.add("create");
        }
        return Json.o("items", items, "permissions", perms);
    }

    // ---- teams ------------------------------------------------------------------------------

    private Object createTeam(Http.Req q) {
        JsonObject b = q.json();
        String name = Json.need(b, "name").trim();
        Store.User u = s.user(q.userId);
        if (ownedTeams(u.id) >= u.maxTeamsAllowed) {
            throw new Http.Fail(403, "TEAM_LIMIT_REACHED", "you cannot own more than " + u.maxTeamsAllowed + " teams");
        }
        Store.Team t = new Store.Team();
        t.id = s.newId();
        t.name = name;
        t.goalTitle = Json.str(b, "goalTitle");
        t.goalDate = Json.parseDate(Json.str(b, "goalDate"));
        t.pictureBlob = s.putDataUrl(Json.str(b, "pictureDataUrl"));
        t.created = Instant.now();
        t.plan = Json.o("memberLimit", 30, "supporterLimit", 10, "startDate", Json.date(t.created),
                "nextRenewal", Json.date(t.created.plusSeconds(30L * 24 * 3600)), "showExpiring", false,
                "showRenewing", false, "autoAnalysis", false, "features", new JsonArray(), "isTrial", true);
        Store.Member m = new Store.Member();
        m.role = "administrator";
        m.since = t.created;
        t.members.put(u.id, m);
        s.teams.put(t.id, t);
        return v(q).team(t);
    }

    private Object patchTeam(Http.Req q) {
        Store.Team t = managedTeam(q);
        JsonObject b = q.json();
        if (b.has("name")) {
            String name = Json.str(b, "name");
            if (name == null || name.isBlank()) {
                throw Http.bad("name must not be blank");
            }
            t.name = name.trim();
        }
        if (b.has("goalTitle")) {
            t.goalTitle = Json.str(b, "goalTitle");
        }
        if (b.has("goalDate")) {
            t.goalDate = Json.parseDate(Json.str(b, "goalDate"));
        }
        if (b.has("hideEditorNames")) {
            t.hideEditorNames = Json.bool(b, "hideEditorNames", false);
        }
        if (b.has("pictureDataUrl")) {
            t.pictureBlob = s.putDataUrl(Json.str(b, "pictureDataUrl"));
        }
        return v(q).team(t);
    }

    private Object members(Http.Req q) {
        Store.Team t = myTeam(q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (String id : t.members.keySet()) {
            if (s.users.get(id) != null && s.users.get(id).active) {
                items.add(v.member(t, id));
            }
        }
        return Json.o("items", items, "links", Json.arr(v.l("self", "/v1/teams/" + t.id + "/members")));
    }

    private int admins(Store.Team t) {
        int n = 0;
        for (Store.Member m : t.members.values()) {
            n += m.role.equals("administrator") ? 1 : 0;
        }
        return n;
    }

    private Object removeMember(Http.Req q) {
        Store.Team t = myTeam(q);
        String target = q.var("userId");
        Store.Member m = t.members.get(target);
        if (m == null) {
            throw Http.notFound("member " + target);
        }
        String myRole = t.members.get(q.userId).role;
        if (!target.equals(q.userId)) {
            if (Store.rank(myRole) < 4 || Store.rank(m.role) > Store.rank(myRole)) {
                throw Http.forbidden("you may not remove this member");
            }
        }
        if (m.role.equals("administrator") && admins(t) == 1) {
            throw new Http.Fail(409, "LAST_ADMINISTRATOR", "a team keeps at least one administrator");
        }
        t.members.remove(target);
        for (Store.Group g : t.groups) {
            g.memberIds.remove(target);
        }
        return null;
    }

    private Object roles(Http.Req q) {
        Store.Team t = myTeam(q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (String role : Store.ROLES) {
            items.add(v.role(t, role));
        }
        return Json.o("items", items, "links", Json.arr(v.l("self", "/v1/teams/" + t.id + "/roles")));
    }

    private Object setRole(Http.Req q) {
        Store.Team t = managedTeam(q);
        String role = q.var("role");
        if (!Store.ROLES.contains(role)) {
            throw Http.notFound("role " + role);
        }
        String target = Json.need(q.json(), "userId");
        Store.Member m = t.members.get(target);
        if (m == null) {
            throw Http.notFound("member " + target);
        }
        String myRole = t.members.get(q.userId).role;
        if (Store.rank(role) > Store.rank(myRole) || Store.rank(m.role) > Store.rank(myRole)) {
            throw Http.forbidden("you may not give or take this role");
        }
        if (m.role.equals("administrator") && !role.equals("administrator") && admins(t) == 1) {
            throw new Http.Fail(409, "LAST_ADMINISTRATOR", "a team keeps at least one administrator");
        }
        checkLimit(t, role, m.role);
        m.role = role;
        return v(q).member(t, target);
    }

    /** The plan's member and supporter limits (supporters are the read-only role). */
    private static void checkLimit(Store.Team t, String newRole, String oldRole) {
        boolean supporter = newRole.equals("readonly");
        if (oldRole != null && supporter == oldRole.equals("readonly")) {
            return;
        }
        int count = 0;
        for (Store.Member m : t.members.values()) {
            count += m.role.equals("readonly") == supporter ? 1 : 0;
        }
        int limit = (int) Json.num(t.plan, supporter ? "supporterLimit" : "memberLimit", 0);
        if (limit > 0 && count >= limit) {
            throw new Http.Fail(403, supporter ? "SUPPORTER_LIMIT_REACHED" : "MEMBER_LIMIT_REACHED",
                    "the team's plan allows " + limit + (supporter ? " supporters" : " members"));
        }
    }

    private Object groups(Http.Req q) {
        Store.Team t = myTeam(q);
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (Store.Group g : t.groups) {
            items.add(v.group(t, g, true));
        }
        return Json.o("items", items, "links", Json.arr(v.l("self", "/v1/teams/" + t.id + "/groups")));
    }

    private Store.Group group(Store.Team t, String id) {
        for (Store.Group g : t.groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw Http.notFound("group " + id);
    }

    private Object createGroup(Http.Req q) {
        Store.Team t = managedTeam(q);
        JsonObject b = q.json();
        String name = Json.need(b, "name").trim();
        for (Store.Group g : t.groups) {
            if (g.name.equalsIgnoreCase(name)) {
                throw new Http.Fail(409, "GROUP_EXISTS", "a group named " + name + " exists");
            }
        }
        Store.Group g = new Store.Group();
        g.id = s.newId();
        g.name = name;
        g.color = (int) Json.num(b, "color", 0);
        g.created = Instant.now();
        t.groups.add(g);
        return v(q).group(t, g, true);
    }

    private Object deleteGroup(Http.Req q) {
        Store.Team t = managedTeam(q);
        Store.Group g = group(t, q.var("groupId"));
        t.groups.remove(g);
        for (Store.Room r : s.rooms.values()) {
            r.access.remove("group:" + g.id);
        }
        return null;
    }

    private Object addGroupMembers(Http.Req q) {
        Store.Team t = managedTeam(q);
        Store.Group g = group(t, q.var("groupId"));
        JsonArray ids = Json.array(q.json(), "memberIds");
        if (ids.isEmpty()) {
            throw Http.bad("memberIds is required");
        }
        for (JsonElement e : ids) {
            if (!t.members.containsKey(e.getAsString())) {
                throw Http.bad(e.getAsString() + " is not a member of the team");
            }
        }
        for (JsonElement e : ids) {
            if (!g.memberIds.contains(e.getAsString())) {
                g.memberIds.add(e.getAsString());
            }
        }
        return null;
    }

    private Object removeGroupMember(Http.Req q) {
        Store.Team t = managedTeam(q);
        Store.Group g = group(t, q.var("groupId"));
        if (!g.memberIds.remove(q.var("userId"))) {
            throw Http.notFound("group member " + q.var("userId"));
        }
        return null;
    }

    // ---- invitations ------------------------------------------------------------------------

    /** Base64 of the JSON, padded with spaces until it needs neither '+', '/' nor '=' (the app's link pattern). */
    static String linkToken(JsonObject payload) {
        String json = Json.GSON.toJson(payload);
        for (int pad = 0; pad < 64; pad++) {
            String b = Base64.getEncoder().encodeToString((json.substring(0, json.length() - 1) + " ".repeat(pad) + "}")
                    .getBytes(StandardCharsets.UTF_8));
            if (!b.contains("+") && !b.contains("/") && !b.contains("=")) {
                return b;
            }
        }
        throw new IllegalStateException("no clean encoding for " + json);
    }

    private Object inviteUrl(Http.Req q, Store.Invite inv) {
        Store.Team t = s.team(inv.teamId);
        Views v = v(q);
        String url = q.base() + "/ti/" + linkToken(Json.o("inviteId", inv.id, "token", inv.token));
        boolean accepted = inv.acceptedBy.contains(q.userId);
        return Json.o("team", v.team(t), "admin", t.members.containsKey(inv.createdBy) ? v.member(t, inv.createdBy) : null,
                "url", url, "accepted", String.valueOf(accepted), "role", inv.role, "multipleUseEnabled", inv.multipleUse);
    }

    private Object createInvite(Http.Req q) {
        Store.Team t = managedTeam(q);
        JsonObject b = q.json();
        String role = Json.need(b, "role").toLowerCase(Locale.ROOT);
        if (role.equals("supporter")) {
            role = "readonly";
        }
        if (!Store.ROLES.contains(role) || role.equals("administrator")) {
            throw Http.bad("role must be manager, editor, member or readonly");
        }
        Store.Invite inv = new Store.Invite();
        inv.id = s.newId();
        inv.token = s.secret();
        inv.teamId = t.id;
        inv.role = role;
        inv.createdBy = q.userId;
        inv.multipleUse = Json.bool(b, "multipleUseEnabled", false);
        s.invites.put(inv.id, inv);
        return inviteUrl(q, inv);
    }

    private Store.Invite invite(Http.Req q) {
        Store.Invite inv = s.invites.get(q.var("inviteId"));
        if (inv == null || !inv.token.equals(q.q("token"))) {
            throw Http.notFound("invitation " + q.var("inviteId"));
        }
        return inv;
    }

    private Object getInvite(Http.Req q) {
        Store.Invite inv = invite(q);
        Store.Team t = s.team(inv.teamId);
        Views v = v(q);
        Store.Member admin = t.members.get(inv.createdBy);
        JsonObject adminJson = Json.o("user", v.userId(inv.createdBy),
                "roles", admin == null ? new JsonArray() : Json.arr(v.roleRef(t, admin.role)), "groups", new JsonArray());
        return Json.o("accepted", t.members.containsKey(q.userId), "admin", adminJson, "team", v.team(t),
                "url", q.base() + "/ti/" + linkToken(Json.o("inviteId", inv.id, "token", inv.token)), "role", inv.role);
    }

    private Object answerInvite(Http.Req q) {
        Store.Invite inv = invite(q);
        Store.Team t = s.team(inv.teamId);
        boolean accepted = Json.bool(q.json(), "accepted", false);
        if (accepted && !t.members.containsKey(q.userId)) {
            if (!inv.multipleUse && !inv.acceptedBy.isEmpty()) {
                throw new Http.Fail(410, "INVITATION_USED", "this invitation has already been used");
            }
            checkLimit(t, inv.role, null);
            Store.Member m = new Store.Member();
            m.role = inv.role;
            m.since = Instant.now();
            t.members.put(q.userId, m);
            inv.acceptedBy.add(q.userId);
            for (java.util.Map.Entry<String, Store.Member> e : t.members.entrySet()) {
                if (Store.rank(e.getValue().role) >= 4) {
                    Feeds.notifyUser(s, t, null, null, q.userId, e.getKey(), "srn:spoch:notifications:types:user-join-team",
                            s.users.get(q.userId).name + " joined " + t.name, null);
                }
            }
        }
        return v(q).team(t);
    }

    // ---- rooms ------------------------------------------------------------------------------

    private Store.Room teamRoom(Http.Req q) {
        myTeam(q);
        Store.Room r = s.visibleRoom(q.var("roomId"), q.userId);
        if (!r.teamId.equals(q.var("teamId"))) {
            throw Http.notFound("room " + r.id + " in team " + q.var("teamId"));
        }
        return r;
    }

    private Object rooms(Http.Req q) {
        Store.Team t = myTeam(q);
        String query = q.q("query");
        String sortBy = q.q("sortBy") == null ? "name" : q.q("sortBy");
        List<Store.Room> list = new ArrayList<>();
        for (Store.Room r : s.rooms.values()) {
            if (r.teamId.equals(t.id) && s.canSeeRoom(r, q.userId)
                    && (query == null || r.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))) {
                list.add(r);
            }
        }
        switch (sortBy) {
            case "name":
                list.sort(Comparator.comparing(r -> r.name.toLowerCase(Locale.ROOT)));
                break;
            case "created":
                list.sort(Comparator.comparing((Store.Room r) -> r.created).reversed());
                break;
            case "updated":
                list.sort(Comparator.comparing((Store.Room r) -> r.updated).reversed());
                break;
            default:
                throw Http.bad("sortBy must be name, created or updated");
        }
        boolean paged = "true".equalsIgnoreCase(q.q("paged"));
        int from = 0;
        int size = list.size();
        if (paged) {
            from = offset(q.q("continuationToken"));
            Integer ps = q.qInt("pageSize");
            size = ps == null ? 20 : ps;
            if (size <= 0) {
                throw Http.bad("pageSize must be positive");
            }
        }
        int to = Math.min(list.size(), from + size);
        Views v = v(q);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) {
            items.add(v.room(list.get(i)));
        }
        boolean more = to < list.size();
        return Json.o("isPaged", paged, "hasMorePages", more,
                "continuationToken", more ? Base64.getUrlEncoder().withoutPadding().encodeToString(("o:" + to).getBytes(StandardCharsets.UTF_8)) : null,
                "items", items, "links", Json.arr(v.l("self", "/v1/teams/" + t.id + "/rooms")));
    }

    static int offset(String token) {
        if (token == null || token.isEmpty()) {
            return 0;
        }
        try {
            String raw = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
            if (raw.startsWith("o:")) {
                return Integer.parseInt(raw.substring(2));
            }
        } catch (IllegalArgumentException e) {
            // falls through to the refusal below
        }
        throw Http.bad("continuationToken is not valid");
    }

    private void readAccess(Store.Team t, Store.Room r, JsonObject b) {
        if (!b.has("permissions") || b.get("permissions").isJsonNull()) {
            return;
        }
        List<String> access = new ArrayList<>();
        for (JsonElement e : Json.array(b, "permissions")) {
            String a = e.getAsString();
            boolean ok = (a.startsWith("role:") && Store.ROLES.contains(a.substring(5)))
                    || (a.startsWith("user:") && t.members.containsKey(a.substring(5)));
            if (a.startsWith("group:")) {
                group(t, a.substring(6));
                ok = true;
            }
            if (!ok) {
                throw Http.bad("permission entry " + a + " names no role, member or group of the team");
            }
            if (!access.contains(a)) {
                access.add(a);
            }
        }
        r.access.clear();
        r.access.addAll(access);
    }

    private Object createRoom(Http.Req q) {
        Store.Team t = managedTeam(q);
        JsonObject b = q.json();
        Store.Room r = new Store.Room();
        r.id = s.newId();
        r.teamId = t.id;
        r.name = Json.need(b, "name").trim();
        r.details = Json.str(b, "details", "");
        readAccess(t, r, b);
        r.pictureBlob = s.putDataUrl(Json.str(b, "pictureDataUrl"));
        r.created = Instant.now();
        r.updated = r.created;
        s.rooms.put(r.id, r);
        return v(q).room(r);
    }

    private Object patchRoom(Http.Req q) {
        Store.Team t = managedTeam(q);
        Store.Room r = teamRoom(q);
        JsonObject b = q.json();
        if (b.has("name")) {
            String name = Json.str(b, "name");
            if (name == null || name.isBlank()) {
                throw Http.bad("name must not be blank");
            }
            r.name = name.trim();
        }
        if (b.has("details")) {
            r.details = Json.str(b, "details", "");
        }
        readAccess(t, r, b);
        if (b.has("pictureDataUrl")) {
            r.pictureBlob = s.putDataUrl(Json.str(b, "pictureDataUrl"));
        }
        r.updated = Instant.now();
        return v(q).room(r);
    }

    private Object deleteRoom(Http.Req q) {
        managedTeam(q);
        Store.Room r = teamRoom(q);
        s.rooms.remove(r.id);
        for (Store.Thread th : s.threads.values()) {
            if (th.roomId.equals(r.id)) {
                th.deleted = true;
            }
        }
        return null;
    }

    private Object roomMembers(Http.Req q) {
        Store.Team t = myTeam(q);
        Store.Room r = teamRoom(q);
        List<String> access = r.access.isEmpty() ? new ArrayList<>() : r.access;
        if (r.access.isEmpty()) {
            for (String role : Store.ROLES) {
                access.add("role:" + role);
            }
        }
        JsonArray items = new JsonArray();
        for (String a : access) {
            String id = a.substring(a.indexOf(':') + 1);
            if (a.startsWith("role:")) {
                items.add(Json.o("id", id, "name", id, "type", "role"));
            } else if (a.startsWith("user:") && s.users.containsKey(id)) {
                items.add(Json.o("id", id, "name", s.users.get(id).name, "type", "user"));
            } else if (a.startsWith("group:")) {
                items.add(Json.o("id", id, "name", group(t, id).name, "type", "group"));
            }
        }
        return Json.o("items", items, "links", Json.arr(v(q).l("self", "/v1/teams/" + t.id + "/rooms/" + r.id + "/members")));
    }
}
