package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Stands in for the app's backends, which can't be had here: one small HTTP server (JDK
 * com.sun.net.httpserver) that answers every endpoint of the app's Retrofit interfaces, each base
 * URL resource (src/main/res-server/values/urls.xml) pointing at it under its own path prefix.
 * Replies are computed from the request and the JSON files in stubs/server/data: entries are
 * filtered by locale, model, mcc, country and serial (their "_locales", "_models", ... lists),
 * localized ({"en": .., "sv": ..} values), paged by offs/limit and looked up by id. Uploads (gzip
 * and multipart bodies included) are kept in memory, pings counted, and screen-capture and
 * view-app-names states kept per id. No request key is checked: the app sends none.
 * <p>
 * Run: {@code java -cp <classes>:<gson.jar> server.SupportServer [port]} (port also from
 * -Dsupport.server.port, default 8089; data dir from -Dsupport.server.data, default
 * stubs/server/data). Tests: {@code SupportServer.start(0)}, then {@link #uploads}, {@link #pings},
 * {@link #hits}, {@link #status}, {@link #setStatus}, {@link #stop}.
 */
public final class SupportServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String[] DATA = {"ads", "config", "contacts", "devices", "notifications", "pages",
            "skipper", "surveys", "topics", "urls"};

    /** One stored request body: JSON/text body or multipart parts, with its query and headers (lower-case names). */
    public record Upload(String method, String path, Map<String, String> query,
                         Map<String, String> headers, byte[] body, List<Part> parts) {
        public String text() { return new String(body, StandardCharsets.UTF_8); }
        public JsonElement json() { return JsonParser.parseString(text()); }
        public Part part(String name) {
            return parts.stream().filter(p -> p.name().equals(name)).findFirst().orElse(null);
        }
    }

    public record Part(String name, String filename, String contentType, byte[] data) { }

    record Reply(int code, String type, byte[] body, Map<String, String> headers) {
        static Reply of(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(Pattern method, Pattern path, Handler handler) { }

    final JsonObject data = new JsonObject();
    final Map<String, List<Upload>> uploads = new ConcurrentHashMap<>();
    final Map<String, Integer> pings = new ConcurrentHashMap<>();
    final Map<String, Integer> hits = new ConcurrentHashMap<>();
    final Map<String, String> states = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "support-server");
        t.setDaemon(true);
        return t;
    });

    private SupportServer(int port) throws IOException {
        for (String name : DATA) data.add(name, JsonParser.parseString(readData(name + ".json")));
        new Endpoints(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("support.server.port", 8089);
        SupportServer server = start(port);
        System.out.println("Support server listening on " + server.url());
        // The HTTP dispatcher thread is not a daemon: the process serves until killed.
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one). */
    public static SupportServer start(int port) {
        try {
            return new SupportServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the support server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    /** Every body stored for this path, oldest first (e.g. "/survey/feedback"). */
    public List<Upload> uploads(String path) {
        return Collections.unmodifiableList(uploads.getOrDefault(path, List.of()));
    }

    /** Sum of the counts pinged for this type (GET /appstart/?count&type). */
    public int pings(String type) { return pings.getOrDefault(type, 0); }

    /** How many requests reached this path (pages, documents, images and the API paths). */
    public int hits(String path) { return hits.getOrDefault(path, 0); }

    /** Status held for a state path, e.g. "/screencapture/S1/" or "/viewappnames/R1/", or null. */
    public String status(String path) { return states.get(path); }

    /** Sets a state as the remote agent does (creating sessions, captures, streams, requests). */
    public void setStatus(String path, String status) { states.put(path, status); }

    void route(String methods, String path, Handler handler) {
        routes.add(new Route(Pattern.compile(methods), Pattern.compile(path), handler));
    }

    Upload store(Req r) {
        String type = r.header("Content-Type");
        List<Part> parts = type != null && type.startsWith("multipart/")
                ? multipart(r.body, type) : List.of();
        Map<String, String> headers = new LinkedHashMap<>();
        r.headers.forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        Upload upload = new Upload(r.method, r.path, r.q, headers, r.body, parts);
        uploads.computeIfAbsent(r.path, k -> new CopyOnWriteArrayList<>()).add(upload);
        return upload;
    }

    private void dispatch(HttpExchange x) throws IOException {
        Reply reply;
        try {
            Req r = new Req(x);
            hits.merge(r.path, 1, Integer::sum);
            reply = null;
            for (Route route : routes) {
                Matcher m = route.path().matcher(r.path);
                if (m.matches() && route.method().matcher(r.method).matches()) {
                    r.groups = m;
                    reply = toReply(route.handler().handle(r));
                    break;
                }
            }
            if (reply == null) reply = error(404, "No endpoint " + r.method + " " + r.path);
        } catch (Exception e) {
            reply = error(e instanceof IllegalArgumentException ? 400 : 500, String.valueOf(e));
        }
        reply.headers().forEach(x.getResponseHeaders()::set);
        x.getResponseHeaders().set("Content-Type", reply.type());
        boolean noBody = x.getRequestMethod().equals("HEAD") || reply.code() == 304;
        x.sendResponseHeaders(reply.code(), noBody ? -1 : reply.body().length);
        if (!noBody) {
            try (OutputStream out = x.getResponseBody()) {
                out.write(reply.body());
            }
        }
        x.close();
    }

    private static Reply toReply(Object out) {
        if (out instanceof Reply reply) return reply;
        return Reply.of(200, out == null ? JsonNull.INSTANCE : (JsonElement) out);
    }

    static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("message", message);
        return Reply.of(code, o);
    }

    private static String readData(String file) throws IOException {
        Path dir = Paths.get(System.getProperty("support.server.data", "stubs/server/data"));
        if (Files.isRegularFile(dir.resolve(file))) return Files.readString(dir.resolve(file));
        try (InputStream in = SupportServer.class.getResourceAsStream("data/" + file)) {
            if (in == null) throw new IOException("No data file " + dir.resolve(file).toAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** One request: decoded query, headers, body (gunzipped) and the values used for filtering. */
    static final class Req {
        final String method, path, base;
        final Map<String, String> q = new LinkedHashMap<>();
        final Headers headers;
        final byte[] body;
        Matcher groups;

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            headers = x.getRequestHeaders();
            String host = headers.getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + x.getLocalAddress().getPort());
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            byte[] bytes = x.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(header("Content-Encoding")) && bytes.length > 0) {
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                    bytes = in.readAllBytes();
                }
            }
            body = bytes;
        }

        String header(String name) { return headers.getFirst(name); }

        /** First non-empty query value among the names. */
        String q(String... names) {
            for (String n : names) {
                String v = q.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        int num(String name, int def) {
            String v = q(name);
            return v == null ? def : Integer.parseInt(v.trim());
        }

        JsonObject json() {
            if (body.length == 0) throw new IllegalArgumentException("empty body");
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** Locale as lang_COUNTRY ("en_US"); forceEng=1 asks for English. */
        String locale() {
            if ("1".equals(q("forceEng"))) return "en";
            String v = q("locale", "lc", "language", "localeLang", "region");
            return v == null ? null : v.replace('-', '_');
        }

        String lang() {
            String l = locale();
            return l == null ? "en" : l.split("_")[0].toLowerCase();
        }

        String country() {
            String c = q("countryCode");
            if (c != null) return c;
            String l = locale();
            return l != null && l.contains("_") ? l.substring(l.indexOf('_') + 1) : null;
        }

        /** The device model from model, commercialName or filter=commercialName=X (Uri.encoded twice by some callers). */
        String model() {
            String m = q("model", "commercialName", "commercial_name");
            String filter = q("filter");
            if (m == null && filter != null && filter.startsWith("commercialName=")) m = filter.substring(15);
            return m != null && m.contains("%") ? decode(m) : m;
        }

        String appVersion() { return q("supportAppVer", "helpAppVersion", "support_version", "appVersion", "supportapp_ver"); }
    }

    // ---- shared helpers for filter, localize, page ----

    /** Entries of the array that match the request's locale, model, mcc, country, serial and app version. */
    static List<JsonObject> select(JsonElement array, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (has(o, "_locales", r.locale()) && has(o, "_models", r.model()) && has(o, "_mccs", r.q("mcc"))
                    && has(o, "_countries", r.country()) && has(o, "_serials", r.q("serial"), r.q("serial2"))
                    && (!o.has("_minAppVersion") || r.appVersion() == null
                        || compareVersions(o.get("_minAppVersion").getAsString(), r.appVersion()) <= 0)) {
                out.add(o);
            }
        }
        return out;
    }

    /** True when the entry has no such list, the request gives no value, or a value (or its language part) is listed. */
    static boolean has(JsonObject o, String key, String... values) {
        if (!o.has(key)) return true;
        boolean asked = false;
        for (String v : values) {
            if (v == null || v.isEmpty()) continue;
            asked = true;
            for (JsonElement allowed : o.getAsJsonArray(key)) {
                String a = allowed.getAsString();
                if (a.equals("*") || a.equalsIgnoreCase(v) || a.equalsIgnoreCase(v.split("_")[0])) return true;
            }
        }
        return !asked;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Copy for the reply: "_" keys dropped, {"en":..,"sv":..} values picked by language, {base}/{lang}/{locale}/{model}/vars filled in. */
    static JsonElement view(JsonElement e, Req r, String... vars) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(view(x, r, vars)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.keySet().isEmpty() && o.keySet().stream().allMatch(k -> k.matches("[a-z]{2}"))) {
                JsonElement pick = o.has(r.lang()) ? o.get(r.lang()) : o.has("en") ? o.get("en")
                        : o.entrySet().iterator().next().getValue();
                return view(pick, r, vars);
            }
            JsonObject out = new JsonObject();
            o.entrySet().forEach(en -> {
                if (!en.getKey().startsWith("_")) out.add(en.getKey(), view(en.getValue(), r, vars));
            });
            return out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isString()) return p;
        String s = p.getAsString();
        for (int i = 0; i + 1 < vars.length; i += 2) s = s.replace("{" + vars[i] + "}", vars[i + 1]);
        return new JsonPrimitive(s.replace("{base}", r.base).replace("{lang}", r.lang())
                .replace("{locale}", r.locale() == null ? "" : r.locale()).replace("{model}", r.model() == null ? "" : r.model()));
    }

    static String text(JsonElement e, Req r) {
        JsonElement v = view(e, r);
        return v.isJsonNull() ? "" : v.getAsString();
    }

    /** The offs/limit window of a list. */
    static <T> List<T> page(List<T> all, Req r, int defaultLimit) {
        int from = Math.min(Math.max(r.num("offs", r.num("offset", 0)), 0), all.size());
        int limit = Math.max(r.num("limit", defaultLimit), 0);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    static JsonObject ok(String listKey, Iterable<? extends JsonElement> items) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 0);
        o.addProperty("message", "OK");
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        o.add(listKey, a);
        return o;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    static List<Part> multipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw new IllegalArgumentException("multipart without boundary");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            parts.add(new Part(headerParam(head, "name"), headerParam(head, "filename"),
                    head.lines().filter(l -> l.toLowerCase().startsWith("content-type:"))
                            .map(l -> l.substring(13).trim()).findFirst().orElse(null),
                    Arrays.copyOfRange(body, headerEnd + 4, next - 2)));
            at = next;
        }
        return parts;
    }

    private static String headerParam(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
