/*
 * Stand-in server (stubs/server): chunked video upload (session, chunk PUT links, PUT of each
 * chunk answering its ETag, commit that joins the chunks and makes a video thread, tracker,
 * cancel), and the media files the resources link to (videos with Range support, pictures, and
 * one-colour PNG placeholders for thumbnails).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

final class Uploads {
    static final long CHUNK_SIZE = 256 * 1024;
    private static final int LINKS_PER_PAGE = 50;
    private final Store s;

    Uploads(Store s) {
        this.s = s;
    }

    void register(Http.Router r) {
        String u = "/v2/rooms/{roomId}/uploads";
        r.add("POST", u, this::create);
        r.add("GET", u + "/{uploadId}", q -> session(q, upload(q)));
        r.add("DELETE", u + "/{uploadId}", this::cancelSession);
        r.add("GET", u + "/{uploadId}/files/{key}/chunks", this::chunkLinks);
        r.add("POST", u + "/{uploadId}/commit", this::commit);
        r.add("GET", u + "/{uploadId}/tracker", q -> tracker(q, upload(q)));
        r.add("DELETE", u + "/{uploadId}/tracker", this::cancelCommitted);
        r.open("PUT", "/uploads/{uploadId}/{key}/{index}", this::putChunk);
        r.open("GET", "/media/videos/{file}", q -> blob(q, "videos/" + q.var("file")));
        r.open("GET", "/media/pictures/{file}", q -> blob(q, "pictures/" + q.var("file")));
        r.open("GET", "/media/placeholder/{file}", this::placeholder);
    }

    private Store.Upload upload(Http.Req q) {
        Store.Upload up = s.uploads.get(q.var("uploadId"));
        if (up == null || !up.roomId.equals(q.var("roomId")) || !up.userId.equals(q.userId)) {
            throw Http.notFound("upload " + q.var("uploadId"));
        }
        return up;
    }

    private Object create(Http.Req q) {
        Store.Room room = s.visibleRoom(q.var("roomId"), q.userId);
        Store.Team team = s.team(room.teamId);
        if (Store.rank(team.members.get(q.userId).role) < 2) {
            throw Http.forbidden("you may not upload to this room");
        }
        JsonArray files = Json.array(q.json(), "files");
        if (files.isEmpty()) {
            throw Http.bad("files is required");
        }
        Store.Upload up = new Store.Upload();
        long total = 0;
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            Store.UploadFile uf = new Store.UploadFile();
            uf.key = Json.need(f, "key");
            uf.fileName = Json.str(f, "fileName", uf.key + ".mp4");
            uf.fileSize = (long) Json.num(f, "videoFileSize", 0);
            uf.videoLength = (long) Json.num(f, "videoLength", 0);
            if (uf.fileSize <= 0) {
                throw Http.bad("videoFileSize of " + uf.key + " must be positive");
            }
            for (Store.UploadFile other : up.files) {
                if (other.key.equals(uf.key)) {
                    throw Http.bad("file key " + uf.key + " appears twice");
                }
            }
            uf.chunkSize = CHUNK_SIZE;
            uf.totalChunks = (int) ((uf.fileSize + CHUNK_SIZE - 1) / CHUNK_SIZE);
            up.files.add(uf);
            total += uf.fileSize;
        }
        long free = team.storageAvailable - s.storageUsed(team.id);
        if (total > free) {
            throw new Http.Fail(400, "NOT_ENOUGH_STORAGE", "the team has " + free + " bytes of storage left");
        }
        up.id = s.newId();
        up.roomId = room.id;
        up.userId = q.userId;
        up.secret = s.secret();
        up.created = Instant.now();
        s.uploads.put(up.id, up);
        return Http.Reply.json(201, session(q, up));
    }

    private JsonObject session(Http.Req q, Store.Upload up) {
        String self = q.base() + "/v2/rooms/" + up.roomId + "/uploads/" + up.id;
        JsonArray files = new JsonArray();
        for (Store.UploadFile f : up.files) {
            files.add(Json.o("key", f.key, "fileSize", f.fileSize, "chunkSize", f.chunkSize, "totalChunks", f.totalChunks,
                    "links", Json.arr(Views.link("chunks", self + "/files/" + f.key + "/chunks"))));
        }
        return Json.o("name", up.id, "status", up.status, "targetType", "Thread", "requiredHeaders", Json.arr("ETag"),
                "files", files, "links", Json.arr(Views.link("self", self), Views.link("commit", self + "/commit"),
                        Views.link("cancel", self)));
    }

    private Store.UploadFile file(Store.Upload up, String key) {
        for (Store.UploadFile f : up.files) {
            if (f.key.equals(key)) {
                return f;
            }
        }
        throw Http.notFound("file " + key + " of upload " + up.id);
    }

    private Object chunkLinks(Http.Req q) {
        Store.Upload up = upload(q);
        Store.UploadFile f = file(up, q.var("key"));
        Integer skip = q.qInt("skip");
        int from = skip == null ? 0 : skip;
        if (from < 0 || from > f.totalChunks) {
            throw Http.bad("skip must be between 0 and " + f.totalChunks);
        }
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(f.totalChunks, from + LINKS_PER_PAGE); i++) {
            items.add(Json.o("index", i, "putUrl", q.base() + "/uploads/" + up.id + "/" + f.key + "/" + i + "?sig=" + up.secret));
        }
        return Json.o("items", items);
    }

    private Object putChunk(Http.Req q) throws NoSuchAlgorithmException {
        Store.Upload up = s.uploads.get(q.var("uploadId"));
        if (up == null) {
            throw Http.notFound("upload " + q.var("uploadId"));
        }
        if (!up.secret.equals(q.q("sig"))) {
            throw Http.forbidden("the upload link is not signed for this upload");
        }
        if (up.cancelled || up.threadId != null) {
            throw new Http.Fail(409, "UPLOAD_CLOSED", "the upload is already " + (up.cancelled ? "cancelled" : "committed"));
        }
        Store.UploadFile f = file(up, q.var("key"));
        int index;
        try {
            index = Integer.parseInt(q.var("index"));
        } catch (NumberFormatException e) {
            throw Http.bad("chunk index must be a number");
        }
        if (index < 0 || index >= f.totalChunks) {
            throw Http.bad("chunk index must be below " + f.totalChunks);
        }
        long expected = index < f.totalChunks - 1 ? f.chunkSize : f.fileSize - f.chunkSize * (f.totalChunks - 1);
        if (q.body.length != expected) {
            throw Http.bad("chunk " + index + " must hold " + expected + " bytes, not " + q.body.length);
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(q.body);
        StringBuilder etag = new StringBuilder("\"");
        for (byte b : md5) {
            etag.append(String.format("%02x", b & 0xff));
        }
        etag.append('"');
        f.chunks.put(index, q.body);
        f.etags.put(index, etag.toString());
        up.status = "Uploading";
        return Http.Reply.empty(201).header("ETag", etag.toString());
    }

    private Object commit(Http.Req q) {
        Store.Upload up = upload(q);
        if (up.cancelled) {
            throw new Http.Fail(409, "UPLOAD_CLOSED", "the upload was cancelled");
        }
        if (up.threadId != null) {
            return tracker(q, up);
        }
        JsonObject b = q.json();
        Map<String, JsonObject> given = new HashMap<>();
        for (JsonElement e : Json.array(b, "files")) {
            given.put(Json.need(e.getAsJsonObject(), "key"), e.getAsJsonObject());
        }
        Store.Room room = s.room(up.roomId);
        Store.Team team = s.team(room.teamId);
        Store.Thread t = new Store.Thread();
        t.id = s.newId();
        Map<Store.Video, byte[]> made = new java.util.LinkedHashMap<>();
        for (Store.UploadFile f : up.files) {
            JsonObject commit = given.get(f.key);
            if (commit == null) {
                throw Http.bad("the commit lacks file " + f.key);
            }
            Map<Integer, String> etags = new HashMap<>();
            for (JsonElement ce : Json.array(commit, "chunkInfo")) {
                JsonObject ci = ce.getAsJsonObject();
                for (JsonElement he : Json.array(ci, "headers")) {
                    if ("ETag".equalsIgnoreCase(Json.str(he.getAsJsonObject(), "key"))) {
                        etags.put((int) Json.num(ci, "chunkIndex", -1), Json.str(he.getAsJsonObject(), "value"));
                    }
                }
            }
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (int i = 0; i < f.totalChunks; i++) {
                if (!f.chunks.containsKey(i)) {
                    throw Http.bad("chunk " + i + " of " + f.key + " was never uploaded");
                }
                if (!f.etags.get(i).equals(etags.get(i))) {
                    throw Http.bad("the ETag given for chunk " + i + " of " + f.key + " does not match");
                }
                whole.writeBytes(f.chunks.get(i));
            }
            byte[] bytes = whole.toByteArray();
            Store.Video v = new Store.Video();
            v.info = Mp4.read(bytes);
            made.put(v, bytes);
            v.id = s.newId();
            v.key = f.key;
            v.name = f.fileName;
            v.blob = "videos/" + v.id + ".mp4";
            v.ownerId = up.userId;
            v.teamId = team.id;
            v.uploaded = Instant.now();
        }
        for (Map.Entry<Store.Video, byte[]> e : made.entrySet()) {
            Store.Video v = e.getKey();
            s.blobs.put(v.blob, e.getValue());
            s.blobTypes.put(v.blob, "video/mp4");
            s.videos.put(v.id, v);
            t.views.add(Json.o("id", s.newId(), "mediaId", v.id, "depth", t.views.size()));
        }
        JsonObject params = Json.obj(b, "threadParams");
        t.kind = "Video";
        t.roomId = room.id;
        t.authorId = up.userId;
        t.created = Instant.now();
        t.updated = t.created;
        t.title = Json.str(params, "title");
        if (t.title == null || t.title.isBlank()) {
            t.title = up.files.get(0).fileName;
        }
        t.description = Json.str(params, "description", "");
        t.recorded = Json.parseDate(Json.str(params, "recorded"));
        if (t.recorded == null) {
            t.recorded = t.created;
        }
        t.tags = new Threads(s).tags(team, Json.array(params, "tags"));
        s.threads.put(t.id, t);
        for (Store.UploadFile f : up.files) {
            f.chunks.clear();
        }
        up.threadId = t.id;
        up.status = "Committed";
        up.trackerStatus = "Completed";
        Feeds.notifyTeam(s, team, room, t, up.userId, "srn:spoch:notifications:types:thread-created",
                s.users.get(up.userId).name + " uploaded " + t.title, null);
        return Http.Reply.json(201, tracker(q, up));
    }

    private JsonObject tracker(Http.Req q, Store.Upload up) {
        String self = q.base() + "/v2/rooms/" + up.roomId + "/uploads/" + up.id + "/tracker";
        boolean done = up.threadId != null && !up.cancelled;
        String status = up.cancelled ? "Cancelled" : done ? up.trackerStatus : "Pending";
        return Json.o("trackerId", up.id, "status", status, "progress", done ? 100 : 0,
                "convertProgress", done ? 100 : 0, "convertStatus", status, "extractProgress", done ? 100 : 0,
                "extractStatus", status, "errorCode", null,
                "resourceUrl", done ? q.base() + "/v1/rooms/" + up.roomId + "/threads/" + up.threadId : null,
                "links", Json.arr(Views.link("self", self), Views.link("cancel", self)));
    }

    private Object cancelSession(Http.Req q) {
        Store.Upload up = upload(q);
        if (up.threadId != null) {
            throw new Http.Fail(409, "UPLOAD_COMMITTED", "a committed upload is cancelled through its tracker");
        }
        up.cancelled = true;
        up.status = "Cancelled";
        s.uploads.remove(up.id);
        return null;
    }

    private Object cancelCommitted(Http.Req q) {
        Store.Upload up = upload(q);
        if (up.threadId == null) {
            throw new Http.Fail(409, "UPLOAD_NOT_COMMITTED", "the upload has not been committed");
        }
        if (!up.cancelled) {
            up.cancelled = true;
            Store.Thread t = s.threads.get(up.threadId);
            if (t != null) {
                t.deleted = true;
            }
        }
        return null;
    }

    // ---- media files ------------------------------------------------------------------------

    private Object blob(Http.Req q, String name) {
        byte[] data = s.blobs.get(name);
        if (data == null) {
            throw Http.notFound("file " + name);
        }
        String type = s.blobTypes.getOrDefault(name, "application/octet-stream");
        String range = q.header("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).split("-", -1);
            long start;
            long end;
            try {
                if (se[0].isEmpty()) {
                    long n = Long.parseLong(se[1]);
                    start = Math.max(0, data.length - n);
                    end = data.length - 1;
                } else {
                    start = Long.parseLong(se[0]);
                    end = se[1].isEmpty() ? data.length - 1 : Math.min(Long.parseLong(se[1]), data.length - 1);
                }
            } catch (NumberFormatException e) {
                throw Http.bad("bad Range header");
            }
            if (start >= data.length || start > end) {
                return Http.Reply.empty(416).header("Content-Range", "bytes */" + data.length);
            }
            byte[] part = java.util.Arrays.copyOfRange(data, (int) start, (int) end + 1);
            return Http.Reply.bytes(206, type, part).header("Accept-Ranges", "bytes")
                    .header("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        return Http.Reply.bytes(200, type, data).header("Accept-Ranges", "bytes");
    }

    private Object placeholder(Http.Req q) {
        String file = q.var("file");
        if (!file.endsWith(".png")) {
            throw Http.notFound("placeholder " + file);
        }
        String name = "placeholder/" + file;
        if (!s.blobs.containsKey(name)) {
            s.blobs.put(name, Mp4.solidPng(file.substring(0, file.length() - 4), 160, 90));
            s.blobTypes.put(name, "image/png");
        }
        return blob(q, name);
    }
}
