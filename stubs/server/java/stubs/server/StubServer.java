// Stand-in for the app's backend: a tiny in-memory HTTP server (JDK httpserver + Gson) for Robolectric tests and the device launcher.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    /** What a handler sees: method, path (no leading slash), query + form parameters, request headers. */
    record Request(String method, String path, Map<String, String> params, com.sun.net.httpserver.Headers headers) {
        String param(String name) { return params.getOrDefault(name, ""); }
        String header(String name) { String v = headers.getFirst(name); return v == null ? "" : v.trim(); }
    }

    /** What a handler returns: HTTP code, content type, body. */
    record Reply(int code, String contentType, byte[] body) {
        Reply(int code, String contentType, String text) { this(code, contentType, text.getBytes(StandardCharsets.UTF_8)); }
        static Reply json(int code, String status, String message, JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("message", message);
            if (data != null) o.add("data", data);
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o));
        }
        static Reply ok(String message, JsonElement data) { return json(200, "200", message, data); }
        static Reply failed(String message) { return json(200, "failed", message, null); }
        static Reply notFound(String path) { return json(404, "failed", "Not found: " + path, null); }
    }

    static final class User {
        String id, name, email, phone, password;
        boolean disabled;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("email", email);
            o.addProperty("phone", phone);
            o.addProperty("password", password == null ? "" : password);
            return o;
        }
    }

    /** In-memory store: users, the app configuration, and any other seed collections (raw JSON). */
    static final class Store {
        private final Map<String, User> users = new LinkedHashMap<>();
        private JsonObject configuration = new JsonObject();
        private final Map<String, JsonElement> collections = new LinkedHashMap<>();

        Store(JsonObject seed) {
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                switch (e.getKey()) {
                    case "users" -> e.getValue().getAsJsonArray().forEach(u -> {
                        User user = GSON.fromJson(u, User.class);
                        users.put(user.id, user);
                    });
                    case "configuration" -> configuration = e.getValue().getAsJsonObject();
                    default -> collections.put(e.getKey(), e.getValue());
                }
            }
        }

        /** The active (not disabled) user with this id, or null. */
        synchronized User user(String id) {
            User u = users.get(id);
            return u == null || u.disabled ? null : u;
        }
        synchronized JsonObject userJson(User u) { return u.toJson(); }
        synchronized void setName(User u, String name) { u.name = name; }
        synchronized void setPassword(User u, String password) { u.password = password; }
        synchronized void disable(User u) { u.disabled = true; }
        synchronized JsonObject configuration() { return configuration.deepCopy(); }
        synchronized JsonElement collection(String name) {
            JsonElement c = collections.get(name);
            return c == null ? null : c.deepCopy();
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    /** "METHOD path" -> handler; a trailing "*" segment matches any last path segment. */
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        routes.put("GET get/configuration", this::configuration);
        routes.put("GET get/get_user_dt", this::getUser);
        routes.put("POST post/changename", this::changeName);
        routes.put("POST post/changesecurity", this::changeSecurity);
        routes.put("POST post/disableUserAccount", this::disableAccount);
        routes.put("GET tools/*", this::tool);
        routes.put("GET get/slider", r -> slides(r, "home"));
        routes.put("GET get/studypass_slider", r -> slides(r, "studypass"));
        routes.put("GET get/coursecategories", r -> Reply.ok("success", store.collection("course_categories")));
        routes.put("GET images/*", this::image);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    public static StubServer start(int port) {
        Path seed = Path.of(System.getProperty("stub.data", "stubs/server/data.json"));
        try {
            JsonObject json = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
            StubServer s = new StubServer(port, new Store(json));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("stub server failed to start (seed " + seed.toAbsolutePath() + ")", e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        // HttpServer's dispatcher thread is non-daemon, so the JVM keeps running.
    }

    // ---- endpoints ----

    private Reply configuration(Request r) { return Reply.ok("success", store.configuration()); }

    private Reply getUser(Request r) {
        User u = store.user(r.param("userid"));
        return u == null ? Reply.failed("User not found") : Reply.ok("success", store.userJson(u));
    }

    private Reply changeName(Request r) {
        User u = store.user(r.param("userid"));
        if (u == null) return Reply.failed("User not found");
        String name = r.param("name").trim();
        if (name.isEmpty()) return Reply.failed("Name cannot be blank");
        store.setName(u, name);
        return Reply.ok("Name Updated Successfully", store.userJson(u));
    }

    private Reply changeSecurity(Request r) {
        User u = store.user(r.param("userid"));
        if (u == null) return Reply.failed("User not found");
        synchronized (store) {
            String stored = u.password == null ? "" : u.password;
            if (!stored.isEmpty() && !stored.equals(r.param("currentpassword"))) return Reply.ok("Incorrect Password", null);
            String next = r.param("newpassword");
            if (next.isEmpty() || !next.equals(r.param("confirmpassword"))) return Reply.ok("Password mismatch", null);
            store.setPassword(u, next);
        }
        return Reply.ok("Password Changed Successfully", null);
    }

    private Reply disableAccount(Request r) {
        User u = store.user(r.header("User-ID"));
        if (u == null) return Reply.failed("User not found");
        store.disable(u);
        return Reply.ok("Account disabled", null);
    }

    private Reply tool(Request r) {
        String name = r.path().substring(r.path().lastIndexOf('/') + 1);
        JsonElement tools = store.collection("tools");
        boolean known = tools != null && tools.isJsonArray() && tools.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(name));
        if (!known) return Reply.notFound(r.path());
        String title = name.substring(0, 1).toUpperCase() + name.substring(1);
        return new Reply(200, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    /** The slides of one kind, for a known user, with their image paths made into this server's URLs. */
    private Reply slides(Request r, String kind) {
        if (store.user(r.param("userid")) == null) return Reply.failed("User not found");
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonElement e : store.collection("slides").getAsJsonArray()) {
            JsonObject slide = e.getAsJsonObject();
            if (!kind.equals(slide.get("type").getAsString())) continue;
            slide.addProperty("image", url() + slide.get("image").getAsString());
            out.add(slide);
        }
        return Reply.ok("success", out);
    }

    private Reply image(Request r) {
        Path file = Path.of("stubs/server").resolve(r.path()).normalize();
        if (!file.startsWith(Path.of("stubs/server/images")) || !Files.isRegularFile(file)) return Reply.notFound(r.path());
        try {
            return new Reply(200, "image/png", Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Request req = new Request(ex.getRequestMethod(), path, params, ex.getRequestHeaders());
            String key = req.method() + " " + path;
            Function<Request, Reply> h = routes.get(key);
            if (h == null && path.contains("/")) h = routes.get(key.substring(0, key.lastIndexOf('/') + 1) + "*");
            reply = h == null ? Reply.notFound(path) : h.apply(req);
        } catch (RuntimeException e) {
            reply = Reply.json(500, "failed", "Stub server error: " + e, null);
        }
        byte[] body = reply.body();
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.code(), body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
