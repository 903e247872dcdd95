package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.apache.hc.core5.http.ClassicHttpRequest;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.impl.bootstrap.HttpServer;
import org.apache.hc.core5.http.impl.bootstrap.ServerBootstrap;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.protocol.HttpContext;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the app's own server (api.pharmacy.example, api.shop.example and the other
 * placeholder hosts), which can't be had: a small HTTP server on Apache HttpCore's classic server
 * (which sends a header's name as written, as the app reads the paging headers), bound to
 * 127.0.0.1 on a free port. It serves the endpoints that the app calls from the seed data in
 * stubs/server/seed.json and from its state (users with their tokens, carts, orders, favourites),
 * computing each answer from the request. Each area (start-up, catalog, product, cart, account,
 * push ...) is one class of this package that registers its routes; {@link Areas} lists them.
 */
public final class StubServer {

    /** Answers one request: returns a JSON object, array or primitive (written as the body). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer with another HTTP status. */
    public static final class Failure extends RuntimeException {
        final int status;
        final Object body;

        public Failure(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, path, query and body parameters, the {name} parts of the route. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonObject json;
        public final Map<String, String> vars = new HashMap<>();
        /** Response headers that a handler sets (the pagination of the lists that the app reads from headers). */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final StubServer server;

        Call(StubServer server, String method, String path, Map<String, String> query, String body) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.query = query;
            JsonObject json = new JsonObject();
            Map<String, String> form = new LinkedHashMap<>();
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                json = JsonParser.parseString(trimmed).getAsJsonObject();
            } else if (!trimmed.isEmpty()) {
                form = parseQuery(trimmed);
            }
            this.json = json;
            this.form = form;
        }

        /** A parameter from the route, the query string, the form body or the JSON body, or null. */
        public String param(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user that the token names, or null (logged out or unknown token). */
        public JsonObject user() {
            String token = param("token");
            return token == null ? null : server.state.users.get(token);
        }

        /** The signed-in user, or a failure with the error object that the app reads as "log in again". */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) throw new Failure(200, StubServer.error("token", "Необходима авторизация"));
            return user;
        }
    }

    /** What the server remembers between requests, keyed by token. */
    public static final class State {
        /** token -> user: phone, name, email, card, cart, orders, favourite ids, device token ... */
        public final Map<String, JsonObject> users = new LinkedHashMap<>();
        /** Other per-area lists (e.g. "orders", "pushes"), created on first use (by tests too, while the server runs). */
        public final Map<String, JsonArray> lists = new java.util.concurrent.ConcurrentHashMap<>();

        public JsonArray list(String name) {
            return lists.computeIfAbsent(name, k -> new JsonArray());
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(Call call) {
            if (!method.equals("*") && !method.equals(call.method)) return false;
            String[] given = call.path.split("/");
            if (given.length != parts.length) return false;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), given[i]);
                } else if (!parts[i].equals(given[i])) {
                    return false;
                }
            }
            call.vars.putAll(vars);
            return true;
        }
    }

    public final JsonObject seed;
    public final State state = new State();
    /** Every request served, as "METHOD path?query" (tests read it while the server adds to it: each read sees a snapshot). */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    private static StubServer shared;

    /**
     * The server of this class loader that the app's queue points at: started on first use, which
     * sets the queue's setting (system property obnerix.server, read by QueueProvider) to it.
     */
    private static android.app.Application lastApplication;

    public static synchronized StubServer shared() {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        if (shared != null && application != lastApplication) {
            // The first call of a new test: answers to requests that an earlier test left in the
            // app's queue must not reach this test's screens.
            app.callbacks2.QueueProvider.getInstance(application).clear();
            // Nor what an earlier test kept on the server (the seed user's orders, favourites ...).
            shared.reset();
        }
        lastApplication = application;
        if (shared == null) {
            StubServer server = new StubServer();
            try {
                server.start();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            shared = server;
        }
        // A test in another Robolectric sandbox (native graphics) has its own copy of this class and server.
        System.setProperty("obnerix.server", shared.url());
        return shared;
    }

    public StubServer() {
        seed = loadSeed();
        reset();
        for (Area area : Areas.ALL) area.register(this);
    }

    /** Back to the seed's users and no other lists. */
    private synchronized void reset() {
        state.users.clear();
        state.lists.clear();
        for (JsonElement user : seed("users")) {
            state.users.put(user.getAsJsonObject().get("token").getAsString(), user.getAsJsonObject().deepCopy());
        }
    }

    /** Starts on 127.0.0.1 at a free port; returns "http://127.0.0.1:PORT". */
    public String start() throws IOException {
        http = ServerBootstrap.bootstrap().setLocalAddress(InetAddress.getByName("127.0.0.1")).setListenerPort(0)
                .setCanonicalHostName("127.0.0.1").register("*", this::serve).create();
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getLocalPort();
    }

    public void stop() {
        if (http != null) http.close(org.apache.hc.core5.io.CloseMode.IMMEDIATE);
    }

    public void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    public void put(String pattern, Handler handler) {
        routes.add(new Route("PUT", pattern, handler));
    }

    /** Any method (the app sends some calls as GET in one place and POST in another). */
    public void any(String pattern, Handler handler) {
        routes.add(new Route("*", pattern, handler));
    }

    /** A seed list, e.g. seed("regions"). */
    public JsonArray seed(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The first object of a seed list whose field equals the value (compared as strings), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : seed(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** {"status": false, "error": {key: message}}: the error shape that the app's handlers read. */
    public static JsonObject error(String key, String message) {
        JsonObject error = new JsonObject();
        error.addProperty(key, message);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.add("error", error);
        return answer;
    }

    /** {"status": true} plus the given pairs. */
    public static JsonObject ok(Object... pairs) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement) answer.add(k, (JsonElement) v);
            else if (v instanceof Number) answer.addProperty(k, (Number) v);
            else if (v instanceof Boolean) answer.addProperty(k, (Boolean) v);
            else if (v != null) answer.addProperty(k, v.toString());
        }
        return answer;
    }

    private void serve(ClassicHttpRequest request, ClassicHttpResponse response, HttpContext context) {
        int status = 200;
        Object body;
        try {
            URI uri = request.getUri();
            String raw = uri.getRawQuery();
            Call call = new Call(this, request.getMethod(), uri.getPath(), raw == null ? new LinkedHashMap<>() : parseQuery(raw),
                    request.getEntity() == null ? "" : EntityUtils.toString(request.getEntity(), StandardCharsets.UTF_8));
            synchronized (this) {
                log.add(call.method + " " + call.path + (raw == null ? "" : "?" + raw));
                body = null;
                Route found = null;
                for (Route route : routes) {
                    if (route.matches(call)) {
                        found = route;
                        break;
                    }
                }
                if (found == null) {
                    status = 404;
                    body = error("route", "No such endpoint: " + call.method + " " + call.path);
                } else {
                    try {
                        body = found.handler.handle(call);
                        call.headers.forEach(response::setHeader);
                    } catch (Failure f) {
                        status = f.status;
                        body = f.body;
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            body = error("server", e.toString());
        }
        response.setCode(status);
        response.setEntity(new StringEntity(String.valueOf(body), ContentType.create(body instanceof String
                && ((String) body).startsWith("<!DOCTYPE html") ? "text/html" : "application/json", StandardCharsets.UTF_8)));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // A repeated array key (filters[brand][]=171&filters[brand][]=1) keeps every value, comma-joined.
                if (k.endsWith("[]") && map.containsKey(k)) v = map.get(k) + "," + v;
                map.put(k, v);
            } catch (IOException | IllegalArgumentException e) {
                map.put(pair, "");
            }
        }
        return map;
    }

    private static JsonObject loadSeed() {
        File file = new File("stubs/server/seed.json");
        if (!file.exists()) file = new File(System.getProperty("user.dir"), "stubs/server/seed.json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data missing: " + file.getAbsolutePath(), e);
        }
    }
}
