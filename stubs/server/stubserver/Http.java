/*
 * Stand-in server (stubs/server): the HTTP plumbing shared by the API and sign-on handlers.
 * A request wrapper (path variables, query, JSON or form body, caller's base URL), replies,
 * the error form the app's error handlers read, and a small router over path patterns.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** A failed request: the status and the error entry the app reads ({"errors":[{code,message,httpCode}]}). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static Fail notFound(String what) {
        return new Fail(404, "NOT_FOUND", what + " not found");
    }

    static Fail bad(String message) {
        return new Fail(400, "INVALID_REQUEST", message);
    }

    static Fail forbidden(String message) {
        return new Fail(403, "FORBIDDEN", message);
    }

    static JsonObject errorBody(int status, String code, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("message", message);
        item.addProperty("httpCode", status);
        JsonObject body = new JsonObject();
        body.add("errors", Json.arr(item));
        return body;
    }

    /** What a handler answers: a status, a body with its type, and extra headers. */
    static final class Reply {
        int status = 200;
        byte[] body = new byte[0];
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(int status, JsonElement json) {
            Reply r = new Reply();
            r.status = status;
            r.body = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply empty(int status) {
            Reply r = new Reply();
            r.status = status;
            r.type = null;
            return r;
        }

        static Reply bytes(int status, String type, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.type = type;
            r.body = body;
            return r;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** One incoming request, read whole. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final String[] segs;
        final Map<String, List<String>> query;
        final byte[] body;
        final Map<String, String> vars = new LinkedHashMap<>();
        String userId;
        String token;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            String p = raw.replaceAll("/{2,}", "/");
            if (p.length() > 1 && p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            this.path = p;
            String[] parts = p.equals("/") ? new String[0] : p.substring(1).split("/", -1);
            this.segs = new String[parts.length];
            for (int i = 0; i < parts.length; i++) {
                segs[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                this.body = out.toByteArray();
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        Integer qInt(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) {
                return null;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw bad("query " + name + " must be a number");
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON object body; a missing or malformed one is a bad request. */
        JsonObject json() {
            if (body.length == 0) {
                throw bad("request body is missing");
            }
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) {
                    throw bad("request body must be a JSON object");
                }
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof Fail) {
                    throw e;
                }
                throw bad("request body is not valid JSON");
            }
        }

        /** The JSON body, or an empty object when there is none. */
        JsonObject jsonOrEmpty() {
            return body.length == 0 ? new JsonObject() : json();
        }

        Map<String, List<String>> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        /** The scheme and authority the caller used, e.g. http://127.0.0.1:8123. */
        String base() {
            String host = header("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            }
            return "http://" + host;
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = URLDecoder.decode(k, StandardCharsets.UTF_8);
            v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A route: method, path pattern with {name} segments, whether a bearer token is needed. */
    static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.substring(1).split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Number of literal segments matched, or -1 when the path does not fit. */
        int match(String[] segs, Map<String, String> vars) {
            if (segs.length != pattern.length) {
                return -1;
            }
            int literal = 0;
            for (int i = 0; i < segs.length; i++) {
                String p = pattern[i];
                if (p.startsWith("{")) {
                    if (segs[i].isEmpty()) {
                        return -1;
                    }
                    if (vars != null) {
                        vars.put(p.substring(1, p.length() - 1), segs[i]);
                    }
                } else if (p.equals(segs[i])) {
                    literal++;
                } else {
                    return -1;
                }
            }
            return literal;
        }
    }

    static final class Router {
        final List<Route> routes = new ArrayList<>();

        void add(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern, true, h));
        }

        void open(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern, false, h));
        }

        /** The best route for the request (most literal segments), 405 when only the method differs. */
        Route find(Req r) {
            Route best = null;
            int bestScore = -1;
            boolean pathKnown = false;
            for (Route route : routes) {
                int score = route.match(r.segs, null);
                if (score < 0) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(r.method) && score > bestScore) {
                    best = route;
                    bestScore = score;
                }
            }
            if (best == null) {
                if (pathKnown) {
                    throw new Fail(405, "METHOD_NOT_ALLOWED", r.method + " is not allowed on " + r.path);
                }
                throw new Fail(404, "NOT_FOUND", "no resource at " + r.path);
            }
            best.match(r.segs, r.vars);
            return best;
        }
    }
}
