/*
 * Stand-in server (stubs/server) for the two hosts the app talks to, on one free localhost port:
 * the REST API (https://api.example: /v1, /v2, /media, and the upload PUT links) and the sign-on
 * service (https://id.signon.example: /.well-known, /connect, /api). Their paths do not overlap,
 * so both are served at the root of http://127.0.0.1:<port>. State lives in memory, seeded from
 * seed.json in this folder. Run standalone with main (prints the port), or in-process with start().
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer implements AutoCloseable {
    /** System properties the app reads for its base URLs (set by {@link #publishProperties()}). */
    public static final String API_PROPERTY = "spoch.api.baseUrl";
    public static final String SSO_PROPERTY = "spoch.sso.baseUrl";

    private final HttpServer http;
    private Front front;
    private final ExecutorService pool;
    private final Store store;
    private final Http.Router router = new Http.Router();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        new SignOn(store).register(router);
        new Teams(store).register(router);
        new Threads(store).register(router);
        new Annotations(store).register(router);
        new Uploads(store).register(router);
        new Feeds(store).register(router);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts on the given port (0 picks a free one) with the seed data of this folder. */
    public static StubServer start(int port) throws IOException {
        Path dir = findDir();
        Store store = new Store(dir);
        store.loadSeed(dir.resolve("seed.json"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http, store);
        http.start();
        server.front = new Front(port, http.getAddress().getPort());
        return server;
    }

    public int port() {
        return front.port();
    }

    /** http://127.0.0.1:port, the base URL of both hosts. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Points the app at this server: sets spoch.api.baseUrl and spoch.sso.baseUrl. */
    public StubServer publishProperties() {
        System.setProperty(API_PROPERTY, baseUrl());
        System.setProperty(SSO_PROPERTY, baseUrl());
        return this;
    }

    /** The last password-reset link "mailed" to an address, or null (for tests of the reset job). */
    public String lastMailTo(String email) {
        synchronized (store) {
            return store.outbox.get(email.toLowerCase());
        }
    }

    /** A new single-use invitation to a team, made by its administrator as the app's invite screen would, as the
     * path of its link ("/ti/..."), for tests of the opened-link job. */
    public String invitePath(String teamId, String role) {
        synchronized (store) {
            Store.Team team = store.team(teamId);
            Store.Invite inv = new Store.Invite();
            inv.id = store.newId();
            inv.token = store.secret();
            inv.teamId = team.id;
            inv.role = role;
            for (Map.Entry<String, Store.Member> m : team.members.entrySet()) {
                if (m.getValue().role.equals("administrator")) {
                    inv.createdBy = m.getKey();
                }
            }
            store.invites.put(inv.id, inv);
            return "/ti/" + Teams.linkToken(Json.o("inviteId", inv.id, "token", inv.token));
        }
    }

    /** Changes a team's stored settings as its administrator or the billing side would, for tests of what the team
     * resource says: "hideEditorNames", entries merged into "plan" (limits, current and next period), and "graduated"
     * (a member's user id: the member graduated, and the user's team comes without a role). */
    public void patchTeam(String teamId, String json) {
        synchronized (store) {
            Store.Team team = store.team(teamId);
            JsonObject b = JsonParser.parseString(json).getAsJsonObject();
            if (b.has("hideEditorNames")) {
                team.hideEditorNames = b.get("hideEditorNames").getAsBoolean();
            }
            if (b.has("graduated")) {
                team.members.get(b.get("graduated").getAsString()).graduated = true;
            }
            if (b.has("plan")) {
                b.getAsJsonObject("plan").entrySet().forEach(e -> team.plan.add(e.getKey(), e.getValue()));
            }
        }
    }

    @Override
    public void close() {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println("stubserver listening on " + server.baseUrl() + " (port " + server.port() + ")");
        System.out.println("  -D" + API_PROPERTY + "=" + server.baseUrl() + " -D" + SSO_PROPERTY + "=" + server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    /** The folder holding seed.json: -Dstubserver.dir, stubs/server under the working folder, or beside the classes. */
    static Path findDir() throws IOException {
        String prop = System.getProperty("stubserver.dir");
        if (prop != null) {
            return Path.of(prop);
        }
        Path cwd = Path.of("").toAbsolutePath();
        for (Path p = cwd; p != null; p = p.getParent()) {
            if (Files.isRegularFile(p.resolve("stubs/server/seed.json"))) {
                return p.resolve("stubs/server");
            }
            if (Files.isRegularFile(p.resolve("seed.json")) && Files.isDirectory(p.resolve("stubserver"))) {
                return p;
            }
        }
        try {
            Path classes = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = classes; p != null; p = p.getParent()) {
                if (Files.isRegularFile(p.resolve("stubs/server/seed.json"))) {
                    return p.resolve("stubs/server");
                }
            }
        } catch (URISyntaxException | SecurityException e) {
            // fall through
        }
        throw new IOException("stubs/server/seed.json not found from " + cwd + " (set -Dstubserver.dir)");
    }

    private void serve(HttpExchange ex) throws IOException {
        Http.Reply reply;
        try {
            Http.Req req = new Http.Req(ex);
            try {
                reply = dispatch(req);
            } catch (Http.Fail f) {
                reply = Http.Reply.json(f.status, Http.errorBody(f.status, f.code, f.getMessage()));
                if (f.status == 401) {
                    reply.header("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Http.Reply.json(500, Http.errorBody(500, "INTERNAL_ERROR", String.valueOf(e)));
        }
        send(ex, reply);
    }

    private Http.Reply dispatch(Http.Req req) throws IOException {
        Http.Route route = router.find(req);
        Object result;
        synchronized (store) {
            if (route.auth) {
                String auth = req.header("Authorization");
                String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
                req.userId = store.userForAccess(token);
                if (req.userId == null) {
                    throw new Http.Fail(401, "UNAUTHORIZED", "a valid bearer token is required");
                }
                req.token = token;
            }
            try {
                result = route.handler.handle(req);
            } catch (Http.Fail | IOException e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (result == null) {
            return Http.Reply.empty(204);
        }
        if (result instanceof Http.Reply) {
            return (Http.Reply) result;
        }
        return Http.Reply.json(200, (JsonElement) result);
    }

    private static void send(HttpExchange ex, Http.Reply reply) throws IOException {
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean noBody = reply.status == 204 || reply.status == 304 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
        if (!noBody && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }
}
