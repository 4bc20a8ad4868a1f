package server;

import static server.SupportServer.GSON;
import static server.SupportServer.encode;
import static server.SupportServer.error;
import static server.SupportServer.ok;
import static server.SupportServer.page;
import static server.SupportServer.select;
import static server.SupportServer.text;
import static server.SupportServer.view;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import server.SupportServer.Req;

/**
 * The support server's endpoints, one handler each, computed from the request and the data files.
 * Paths without a base-URL prefix are the ones the app's interfaces give from the host root.
 */
final class Endpoints {
    /** Allowed status changes per state kind: "kind:from" to the statuses it may become. */
    private static final Map<String, String> MOVES = Map.ofEntries(
            Map.entry("session:", "STARTED"),
            Map.entry("session:STARTED", "ACCEPTED REJECTED STOPPED"),
            Map.entry("session:ACCEPTED", "ACCEPTED PAUSED BLOCKED STOPPED"),
            Map.entry("session:PAUSED", "ACCEPTED PAUSED BLOCKED STOPPED"),
            Map.entry("session:BLOCKED", "ACCEPTED PAUSED BLOCKED STOPPED"),
            Map.entry("capture:", "START"),
            Map.entry("capture:START", "UPLOADING FAILED"),
            Map.entry("capture:UPLOADING", "UPLOADED FAILED"),
            Map.entry("stream:", "START"),
            Map.entry("stream:START", "STARTED STOPPED"),
            Map.entry("stream:STARTED", "STOPPED"),
            Map.entry("request:", "REQUESTED"),
            Map.entry("request:REQUESTED", "ACCEPTED DECLINED"));

    private final SupportServer s;
    private final JsonObject d;

    Endpoints(SupportServer server) {
        s = server;
        d = server.data;
    }

    void register() {
        s.route("GET", "/config", this::config);
        s.route("GET", "/appstart/", this::ping);
        s.route("GET", "/palm/appconfig/", this::supportUrls);
        s.route("GET", "/wtih/wtih.php", this::vote);
        s.route("GET", "/wtih/addMessage.php", this::voteMessage);
        s.route("GET|HEAD", "/auth/offline/", this::offlineContacts);
        s.route("GET", "/auth/service/", this::serviceInfo);
        s.route("GET", "/auth/urls/", this::contactUrls);
        s.route("GET", "/skipper/api/content/search/", this::search);
        s.route("GET", "/skipper/api/content/search/suggest/", this::suggest);
        s.route("GET", "/skipper/api/content/category/", this::categories);
        s.route("GET", "/skipper/api/content/category/documents/", this::categoryDocuments);
        s.route("GET", "/skipper/api/content/etm/([^/]*)", this::etm);
        s.route("GET", "/skipper/doc/+([^/]+)/?", this::documentPage);
        s.route("GET", "/indevice/getHelpAppClientsAuth.json", this::helpAppClients);
        s.route("GET", "/indevice/getTocViewAuth.json", this::toc);
        s.route("GET", "/indevice/getTopicViewAuth.json", this::topic);
        s.route("GET", "/indevice/savePrivacyAcceptance.json", this::privacyAcceptance);
        s.route("GET", "/swavailability/getDeviceInfoAuth.json", this::deviceInfo);
        s.route("GET", "/survey/shouldshow", this::shouldShow);
        s.route("POST", "/survey/feedback", this::store);
        s.route("POST", "/uploadTestResultAuth.json|/report(test)?/uploadDeviceFactsAuth.json"
                + "|/uploadBatteryHistorianv2/|/extras/test_file/|/dynsurvey/questions/submit|/eula-api/storecontent"
                + "|/details/submit", this::store);
        s.route("POST", "/report/uploadScreenCapture/", r -> frame(r, "X-APP-SC-Capture", "capture", "UPLOADING"));
        s.route("POST", "/streaming/uploadStream/", r -> frame(r, "X-APP-SC-Stream", "stream", "STARTED"));
        s.route("GET|PUT", "/screencapture/([^/]+)/", r -> state(r, "session", null));
        s.route("GET|PUT", "/screencapture/([^/]+)/(capture|stream)/([^/]+)/",
                r -> state(r, r.groups.group(2), "/screencapture/" + r.groups.group(1) + "/"));
        s.route("GET|PUT", "/viewappnames/([^/]+)/", r -> state(r, "request", null));
        s.route("GET", "/feedback_options/", this::feedbackOptions);
        s.route("GET", "/articles/getjapanesearticles", this::articles);
        s.route("GET", "/articles/restrictedMcc", r -> ok("restrictedCountryCode", d.getAsJsonObject("urls").getAsJsonArray("restrictedMcc")));
        s.route("GET", "/originalCapacity", this::originalCapacity);
        s.route("GET", "/ads/getAdvertiseData", r -> ok("advertisement", views(select(d.get("ads"), r), r)));
        s.route("GET", "/notifications/getNotificationList", this::notifications);
        s.route("GET", "/dynsurvey/questions", this::dynamicSurvey);
        s.route("POST", "/dynsurvey/questions/subquestionaire", this::dynamicSubSurvey);
        s.route("GET", "/testfail/content", this::testFail);
        s.route("POST", "/push/pushNotification", this::push);
        s.route("GET", "/img/.+", this::image);
        s.route("GET", "/page/([^/]+)(/.*)?", this::webPage);
    }

    private static List<JsonElement> views(List<JsonObject> items, Req r) {
        return items.stream().map(o -> view(o, r)).collect(Collectors.toList());
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    // ---- app config, ping, stores ----

    private Object config(Req r) {
        String option = r.q("option") == null ? "settings" : r.q("option");
        JsonArray versions = d.getAsJsonObject("config").getAsJsonArray(option);
        if (versions == null) return error(404, "No config option " + option);
        JsonElement chosen = null;
        for (JsonElement v : versions) {
            String from = v.getAsJsonObject().get("fromVersion").getAsString();
            if (r.appVersion() == null || SupportServer.compareVersions(from, r.appVersion()) <= 0) {
                chosen = v.getAsJsonObject().get("value");
            }
        }
        return obj(option, view(chosen, r));
    }

    private Object ping(Req r) {
        String type = r.q("type");
        if (type == null) throw new IllegalArgumentException("type missing");
        int total = s.pings.merge(type, r.num("count", 1), Integer::sum);
        return obj("type", type, "total", total);
    }

    private Object store(Req r) {
        SupportServer.Upload upload = s.store(r);
        return obj("responseCode", 0, "message", "Stored " + upload.body().length + " bytes"
                + (upload.parts().isEmpty() ? "" : " in " + upload.parts().size() + " parts"), "id", s.uploads(r.path).size());
    }

    private Object privacyAcceptance(Req r) {
        if (r.q("serial") == null) throw new IllegalArgumentException("serial missing");
        return store(r);
    }

    private Object push(Req r) {
        JsonObject body = r.json();
        if (!body.has("fcmkey") || body.get("fcmkey").getAsString().isEmpty()) throw new IllegalArgumentException("fcmkey missing");
        s.store(r);
        return obj("responseCode", 0, "message", "Token stored for " + body.get("imei").getAsString());
    }

    // ---- was this information helpful ----

    private Object vote(Req r) {
        String article = r.q("article"), vote = r.q("vote");
        if (article == null || vote == null) return obj("id", 0, "yes", 0, "submissions", 0, "error", true);
        s.store(r);
        return votes(article, s.uploads(r.path).size());
    }

    private Object voteMessage(Req r) {
        List<SupportServer.Upload> votes = s.uploads("/wtih/wtih.php");
        long id = r.q("id") == null ? 0 : Long.parseLong(r.q("id"));
        if (id < 1 || id > votes.size() || r.q("message") == null) return obj("id", id, "yes", 0, "submissions", 0, "error", true);
        s.store(r);
        return votes(votes.get((int) id - 1).query().get("article"), id);
    }

    private JsonObject votes(String article, long id) {
        List<SupportServer.Upload> same = s.uploads("/wtih/wtih.php").stream()
                .filter(u -> article.equals(u.query().get("article"))).collect(Collectors.toList());
        long yes = same.stream().filter(u -> "yes".equals(u.query().get("vote"))).count();
        return obj("id", id, "yes", yes, "submissions", same.size(), "error", false);
    }

    // ---- support urls, contacts ----

    private Object supportUrls(Req r) {
        JsonObject urls = d.getAsJsonObject("urls");
        Map<String, JsonElement> byName = new LinkedHashMap<>();
        for (JsonObject o : select(urls.get("supportUrls"), r)) byName.putIfAbsent(o.get("name").getAsString(), view(o, r));
        byName.put("specific_device_V2", obj("name", "specific_device_V2", "url", String.valueOf(isSpecific(r))));
        if (r.lang().equals("ja")) {
            JsonArray etm = new JsonArray();
            for (JsonObject doc : etmDocuments(r, null)) {
                etm.add(obj("title", doc.get("title"), "description", doc.get("description"),
                        "imageURL", doc.get("imageUrl"), "contentURL", doc.get("contentUrl")));
            }
            byName.put("ETMJapanese_V2", obj("name", "ETMJapanese_V2", "url", GSON.toJson(etm)));
        }
        JsonArray list = new JsonArray();
        byName.values().forEach(list::add);
        return obj("urls", list);
    }

    private boolean isSpecific(Req r) {
        return r.model() != null && d.getAsJsonObject("urls").getAsJsonArray("specificModels").contains(new JsonPrimitive(r.model()));
    }

    private Object offlineContacts(Req r) throws Exception {
        byte[] body = GSON.toJson(d.getAsJsonObject("contacts").get("offline")).getBytes(StandardCharsets.UTF_8);
        String etag = "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(body), 0, 8) + "\"";
        int code = etag.equals(r.header("If-None-Match")) ? 304 : 200;
        return new SupportServer.Reply(code, "application/json; charset=utf-8", body, Map.of("ETag", etag));
    }

    private JsonObject contactEntry(Req r) {
        List<JsonObject> found = select(d.getAsJsonObject("contacts").get("service"), r);
        return found.isEmpty() ? null : view(found.get(0), r).getAsJsonObject();
    }

    private Object serviceInfo(Req r) {
        JsonObject info = contactEntry(r);
        return obj("dataObject", info == null ? JsonNull.INSTANCE : obj("contactUsInfo", info),
                "errorMessage", info == null ? "No contact information for " + r.locale() : null,
                "responseCode", info == null ? 1 : 0, "subsystemError", null);
    }

    private Object contactUrls(Req r) {
        JsonObject info = contactEntry(r);
        if (info == null) return error(404, "No contact urls for " + r.locale());
        return obj("forumUrl", info.get("forumUrl"), "repairUrl", info.get("repairUrl"));
    }

    // ---- skipper: search, suggest, categories, documents, etm ----

    private List<JsonObject> documents(Req r, String category) {
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject o : select(d.getAsJsonObject("skipper").get("documents"), r)) {
            if (category == null || category.equals(o.get("category").getAsString())) docs.add(o);
        }
        docs.sort(Comparator.comparingInt(o -> o.get("priority").getAsInt()));
        return docs;
    }

    private JsonObject document(JsonObject o, Req r, boolean withSource) {
        String body = text(o.get("body"), r);
        int trunc = r.num("trunc", 0);
        JsonObject out = obj("documentId", o.get("documentId"), "uniqueId", o.get("uniqueId"),
                "title", text(o.get("title"), r), "body", trunc > 0 && body.length() > trunc ? body.substring(0, trunc) : body,
                "url", r.base + "/skipper/doc/" + o.get("documentId").getAsString() + "?lc=" + encode(r.locale()),
                "modifiedDate", o.get("modifiedDate"), "priority", o.get("priority"), "version", o.get("version"));
        if (withSource) out.add("infoSource", o.get("infoSource"));
        return out;
    }

    private List<JsonObject> matching(Req r) {
        String query = r.q("q");
        if (query == null || query.isBlank()) throw new IllegalArgumentException("q missing");
        String sources = r.q("sources");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : documents(r, null)) {
            String haystack = (text(o.get("title"), r) + " " + text(o.get("body"), r)).toLowerCase();
            boolean all = true;
            for (String term : query.toLowerCase().split("\\s+")) all &= haystack.contains(term);
            if (all && (sources == null || sources.equals("ALL") || List.of(sources.split(",")).contains(o.get("infoSource").getAsString()))) {
                out.add(o);
            }
        }
        return out;
    }

    private Object search(Req r) {
        Map<String, List<JsonObject>> bySource = new LinkedHashMap<>();
        for (JsonObject o : matching(r)) bySource.computeIfAbsent(o.get("infoSource").getAsString(), k -> new ArrayList<>()).add(o);
        JsonArray results = new JsonArray();
        bySource.forEach((source, docs) -> results.add(obj("infoSource", source, "found", docs.size(),
                "start", r.num("offs", 0), "documents",
                GSON.toJsonTree(page(docs, r, 10).stream().map(o -> document(o, r, false)).collect(Collectors.toList())))));
        return obj("responseCode", 0, "message", "OK", "result", results);
    }

    private Object suggest(Req r) {
        String prefix = r.q("q");
        if (prefix == null) throw new IllegalArgumentException("q missing");
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject o : documents(r, null)) {
            String title = text(o.get("title"), r);
            for (String word : title.toLowerCase().split("[^\\p{L}\\p{N}-]+")) {
                if (word.startsWith(prefix.toLowerCase()) && out.size() < 5) out.add(title);
            }
        }
        return obj("suggestions", out);
    }

    private Object categories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : select(d.getAsJsonObject("skipper").get("categories"), r)) {
            String name = c.get("categoryName").getAsString();
            String query = "?category=" + name + "&client=APP&lc=" + encode(r.locale()) + "&model=" + encode(r.model());
            out.add(obj("categoryName", name, "categoryLocalizedName", view(c.get("categoryLocalizedName"), r),
                    "imageUrl", r.base + "/img/categories/" + name.toLowerCase() + ".png",
                    "url", r.base + "/skipper/api/content/category/documents/" + query,
                    "isEmpty", documents(r, name).isEmpty(), "appView", c.get("appView"),
                    "urlBySource", List.of(Map.of("infoSource", "FORUM", "url", r.base + "/page/forum/" + query))));
        }
        return obj("categories", out);
    }

    private Object categoryDocuments(Req r) {
        String name = r.q("category");
        JsonObject category = null;
        for (JsonElement c : d.getAsJsonObject("skipper").getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("categoryName").getAsString().equals(name)) category = c.getAsJsonObject();
        }
        if (category == null) return error(404, "No category " + name);
        List<JsonObject> docs = page(documents(r, name), r, 10);
        return obj("categoryLocalizedName", view(category.get("categoryLocalizedName"), r),
                "documents", GSON.toJsonTree(docs.stream().map(o -> document(o, r, true)).collect(Collectors.toList())));
    }

    /** ETM documents for the request, by id when given; empty locales fall back to English. */
    private List<JsonObject> etmDocuments(Req r, String id) {
        String types = r.q("types");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : select(d.getAsJsonObject("skipper").get("etm"), r)) {
            if ((id == null || id.equals(o.get("documentId").getAsString()))
                    && (types == null || List.of(types.split(",")).contains(o.get("type").getAsString()))) {
                String docId = o.get("documentId").getAsString();
                JsonObject v = view(o, r).getAsJsonObject();
                v.addProperty("contentUrl", r.base + "/skipper/doc/" + docId + "?lc=" + encode(r.locale()));
                v.addProperty("imageUrl", r.base + "/img/etm/" + docId.toLowerCase() + ".png");
                if (!v.has("linkText")) v.add("linkText", JsonNull.INSTANCE);
                if (!v.has("youTubeId")) v.add("youTubeId", JsonNull.INSTANCE);
                out.add(v);
            }
        }
        out.sort(Comparator.comparingInt(o -> o.get("priority").getAsInt()));
        return out;
    }

    private Object etm(Req r) {
        // A model listed under "etmOutageModels" gets the answer of a failing ETM backend.
        if (d.getAsJsonObject("skipper").getAsJsonArray("etmOutageModels").contains(new JsonPrimitive(String.valueOf(r.model())))) {
            return error(503, "ETM unavailable for " + r.model());
        }
        String id = r.groups.group(1).isEmpty() ? null : SupportServer.decode(r.groups.group(1));
        String language = r.lang();
        List<JsonObject> docs = etmDocuments(r, id);
        if (docs.isEmpty() && !language.equals("en")) {
            r.q.put("lc", "en");
            language = "en";
            docs = etmDocuments(r, id);
        }
        if (docs.isEmpty()) return error(404, "No ETM document " + (id == null ? "" : id));
        SupportServer.Reply reply = SupportServer.Reply.of(200, ok("documents", docs));
        return new SupportServer.Reply(200, reply.type(), reply.body(), Map.of("Content-Language", language));
    }

    private Object documentPage(Req r) {
        String id = r.groups.group(1);
        JsonObject skipper = d.getAsJsonObject("skipper");
        for (String list : new String[] {"documents", "etm"}) {
            for (JsonElement e : skipper.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (id.equals(o.get("documentId").getAsString()) || id.equals(o.has("uniqueId") ? o.get("uniqueId").getAsString() : null)) {
                    return html(text(o.get("title"), r), text(o.has("body") ? o.get("body") : o.get("description"), r), r.lang());
                }
            }
        }
        return error(404, "No document " + id);
    }

    // ---- topic help (indevice) ----

    private Object helpAppClients(Req r) {
        JsonObject o = ok("dataObject", views(select(d.getAsJsonObject("topics").get("clients"), r), r));
        o.remove("message");
        return o;
    }

    private JsonElement card(String id, Req r) {
        JsonElement card = d.getAsJsonObject("topics").getAsJsonObject("cards").get(id);
        return card == null ? null : view(card, r);
    }

    private Object toc(Req r) {
        JsonObject tocs = d.getAsJsonObject("topics").getAsJsonObject("tocs");
        String app = r.q("sourceAppName"), key = app + "/" + r.q("sourceAppView");
        JsonElement tocId = tocs.has(key) ? tocs.get(key) : tocs.get(app);
        if (tocId == null) return obj("responseCode", 1, "dataObject", null);
        JsonObject views = new JsonObject();
        JsonElement toc = card(tocId.getAsString(), r);
        views.add(tocId.getAsString(), toc);
        if (toc.getAsJsonObject().has("linkedContent")) {
            for (JsonElement link : toc.getAsJsonObject().getAsJsonArray("linkedContent")) {
                String ref = link.getAsJsonObject().get("referenceId").getAsString();
                JsonElement linked = card(ref, r);
                if (linked != null) views.add(ref, linked);
            }
        }
        return obj("responseCode", 0, "dataObject", obj("tocId", tocId, "topicViews", views));
    }

    private Object topic(Req r) {
        String id = r.q("topicViewId");
        JsonElement card = id == null ? null : card(id, r);
        return obj("responseCode", card == null ? 1 : 0, "dataObject", card);
    }

    // ---- software availability, battery ----

    private Object deviceInfo(Req r) {
        if (r.q("serial") == null) throw new IllegalArgumentException("serial missing");
        List<JsonObject> found = select(d.getAsJsonObject("devices").get("software"), r);
        if (found.isEmpty()) return obj("dataObject", null);
        JsonObject sw = found.get(0);
        JsonObject update = new JsonObject();
        for (String channel : new String[] {"latestCableVersion", "latestOtaVersion"}) {
            JsonElement v = sw.get(channel);
            update.add(channel, v == null || v.isJsonNull() ? JsonNull.INSTANCE : obj("version", v));
        }
        return obj("dataObject", obj("swUpdateData", update, "releaseInfo", view(sw.get("releaseInfo"), r)));
    }

    private Object originalCapacity(Req r) {
        JsonElement capacity = r.model() == null ? null : d.getAsJsonObject("devices").getAsJsonObject("originalCapacity").get(r.model());
        if (capacity == null) return obj("responseCode", 1, "message", "No capacity for model " + r.model(), "BatteryOriginalCapacity", null);
        return obj("responseCode", 0, "message", "OK", "BatteryOriginalCapacity", obj("originalCapacity", capacity));
    }

    // ---- surveys, questions, notifications, articles, test fail ----

    private Object shouldShow(Req r) {
        List<JsonObject> found = select(d.getAsJsonObject("surveys").get("shouldShow"), r);
        return found.isEmpty() ? obj("show", false, "surveyUrl", null)
                : obj("show", true, "surveyUrl", view(found.get(0).get("surveyUrl"), r));
    }

    private Object feedbackOptions(Req r) {
        List<JsonObject> items = select(d.getAsJsonObject("surveys").get("feedbackOptions"), r);
        items.sort(Comparator.comparingInt(o -> o.get("order").getAsInt()));
        JsonArray out = new JsonArray();
        views(items, r).forEach(out::add);
        return out;
    }

    private JsonObject survey(Req r, int id) {
        for (JsonObject o : select(d.getAsJsonObject("surveys").get("dynamic"), r)) {
            if (o.get("surveyId").getAsInt() == id) return o;
        }
        return null;
    }

    private Object dynamicSurvey(Req r) {
        JsonObject survey = survey(r, r.num("surveyid", -1));
        if (survey == null) return error(404, "No survey " + r.q("surveyid") + " for " + r.q("language"));
        String start = survey.get("start").getAsString();
        return obj("responseCode", 0, "message", "OK", "Survey", obj("survey_name", survey.get("survey_name"),
                "question_group_id", start, "region_info", r.country() == null ? "" : r.country(),
                "language_info", r.q("language"), "intro_desc", view(survey.get("intro_desc"), r),
                "end_desc", view(survey.get("end_desc"), r),
                "questions", view(survey.getAsJsonObject("groups").get(start), r)));
    }

    private Object dynamicSubSurvey(Req r) {
        JsonObject body = r.json();
        r.q.put("language", body.get("language").getAsString());
        JsonObject survey = survey(r, body.get("survey_id").getAsInt());
        if (survey == null) return error(404, "No survey " + body.get("survey_id"));
        s.store(r);
        JsonArray questions = new JsonArray();
        Set<String> groups = new LinkedHashSet<>();
        for (JsonElement answer : body.getAsJsonArray("user_answer_list")) {
            JsonElement dest = answer.getAsJsonObject().get("destination_question_group_id");
            if (dest != null && !dest.isJsonNull()) groups.addAll(List.of(dest.getAsString().split(",")));
        }
        for (String g : groups) {
            JsonElement group = survey.getAsJsonObject("groups").get(g.trim());
            if (group != null) questions.addAll(view(group, r).getAsJsonArray());
        }
        return obj("responseCode", 0, "message", "OK", "Survey", questions);
    }

    private Object notifications(Req r) {
        String today = LocalDate.now().toString();
        List<JsonObject> items = select(d.get("notifications"), r).stream()
                .filter(o -> "1".equals(o.get("Is_active").getAsString()) && o.get("ExpiryDate").getAsString().compareTo(today) >= 0)
                .collect(Collectors.toList());
        return ok("notification", views(items, r));
    }

    private Object articles(Req r) {
        JsonObject urls = d.getAsJsonObject("urls");
        JsonObject o = obj("responseCode", 0, "message", "OK", "specific_device", isSpecific(r));
        o.add("articles_url", GSON.toJsonTree(views(select(urls.get("articles"), r), r)));
        o.add("battery_replacement_url", GSON.toJsonTree(views(select(urls.get("batteryReplacement"), r), r)));
        return o;
    }

    private Object testFail(Req r) {
        JsonObject urls = d.getAsJsonObject("urls");
        String language = urls.getAsJsonArray("testFailLanguages").contains(new JsonPrimitive(r.lang())) ? r.lang() : "en";
        JsonObject web = new JsonObject();
        for (JsonElement p : urls.getAsJsonArray("testFailPages")) {
            web.addProperty(p.getAsString() + "weburl", r.base + "/page/testfail-" + p.getAsString() + "/?language=" + language);
        }
        return obj("responseCode", 0, "message", "OK", "weburl", web);
    }

    // ---- screen capture and view-app-names state ----

    private synchronized Object state(Req r, String kind, String parent) {
        if (parent != null && !s.states.containsKey(parent)) return error(404, "No session " + parent);
        String current = s.states.get(r.path);
        if (r.method.equals("GET")) return current == null ? error(404, "No " + kind + " " + r.path) : obj("status", current);
        String next = r.json().get("status").getAsString();
        String allowed = MOVES.getOrDefault(kind + ":" + (current == null ? "" : current), "");
        if (!List.of(allowed.split(" ")).contains(next)) {
            return SupportServer.Reply.of(409, obj("status", current, "message", kind + " cannot go from " + current + " to " + next));
        }
        s.states.put(r.path, next);
        return obj("status", next);
    }

    /** A captured still or stream frame: its capture/stream must be in the given status. */
    private Object frame(Req r, String idHeader, String kind, String needed) {
        String session = r.header("X-APP-SC-Session"), id = r.header(idHeader);
        if (session == null || id == null) throw new IllegalArgumentException("X-APP-SC-Session and " + idHeader + " needed");
        String path = "/screencapture/" + session + "/" + kind + "/" + id + "/";
        if (!needed.equals(s.states.get(path))) return error(409, kind + " " + id + " is " + s.states.get(path) + ", not " + needed);
        SupportServer.Upload upload = s.store(r);
        if (upload.parts().isEmpty()) throw new IllegalArgumentException("multipart image part missing");
        return obj("responseCode", 0, "message", "Stored " + upload.parts().get(0).data().length + " bytes",
                "frames", s.uploads(r.path).stream().filter(u -> id.equals(u.headers().get(idHeader.toLowerCase()))).count());
    }

    // ---- images and web pages ----

    private Object image(Req r) throws Exception {
        int hash = r.path.hashCode();
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(hash & 0xFFFFFF));
        g.fillRect(0, 0, 48, 48);
        g.setColor(new Color(~hash & 0xFFFFFF));
        g.fillOval(12, 12, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new SupportServer.Reply(200, "image/png", out.toByteArray(), Map.of());
    }

    private Object webPage(Req r) {
        String name = r.groups.group(1);
        String[] rest = r.groups.group(2) == null ? new String[0] : r.groups.group(2).replaceAll("^/|/$", "").split("/");
        if (r.locale() == null && rest.length == 2) r.q.put("locale", rest[1] + "_" + rest[0].toUpperCase());
        JsonObject pages = d.getAsJsonObject("pages");
        JsonElement p = pages.has(name) ? pages.get(name) : pages.get("*");
        String model = r.model() == null ? "your phone" : r.model();
        JsonObject v = view(p, r, "name", name, "model", model).getAsJsonObject();
        return html(v.get("title").getAsString(), v.get("body").getAsString(), r.lang());
    }

    private static SupportServer.Reply html(String title, String body, String lang) {
        String page = "<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(body) + "</p></body></html>";
        return new SupportServer.Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

}
