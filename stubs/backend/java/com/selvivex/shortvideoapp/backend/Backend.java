// Stand-in for the app's backend (video-status and house-ad servers), which can't be had:
// a small local HTTP server on 127.0.0.1 serving data.json and the media it names. Test side only.
package com.selvivex.shortvideoapp.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves VideoStatusService (/api/video-status/) and NativeService (/api/temp-ads/) plus /media/. */
public final class Backend {
    public static final String VIDEO_STATUS_PREFIX = "/api/video-status/";
    public static final String ADS_PREFIX = "/api/temp-ads/";
    private static final String[] COUNT_FIELDS = {null, "video_view", "video_share_count", "video_save_count", "video_like"};

    private final HttpServer server;
    private final ExecutorService pool;
    private final File mediaDir;
    private final String base;
    private final int pageSize;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final JsonArray ads;
    private final Gson gson = new Gson();

    private Backend(File dataFile, File mediaDir) throws IOException {
        JsonObject data;
        try (Reader r = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        this.mediaDir = mediaDir.getCanonicalFile();
        this.pageSize = data.has("page_size") ? data.get("page_size").getAsInt() : 4;
        for (JsonElement e : data.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
        categories.sort(Comparator.comparingInt(c -> Integer.parseInt(c.get("category_pos").getAsString())));
        for (JsonElement e : data.getAsJsonArray("users")) users.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("videos")) videos.add(e.getAsJsonObject());
        videos.sort(Comparator.comparingInt(v -> Integer.parseInt(v.get("pos").getAsString())));
        this.ads = data.getAsJsonArray("ads");

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext(VIDEO_STATUS_PREFIX, ex -> handle(ex, true));
        server.createContext(ADS_PREFIX, ex -> handle(ex, false));
        server.createContext("/media/", this::media);
        server.createContext("/", ex -> send(ex, 404, fail("Not found: " + ex.getRequestURI().getPath())));
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static Backend start(File dataFile, File mediaDir) throws IOException {
        Backend b = new Backend(dataFile, mediaDir);
        b.server.start();
        return b;
    }

    /** Starts from a folder holding data.json and media/ (e.g. stubs/backend). */
    public static Backend start(File backendDir) throws IOException {
        return start(new File(backendDir, "data.json"), new File(backendDir, "media"));
    }

    public int port() { return server.getAddress().getPort(); }
    /** http://127.0.0.1:PORT */
    public String baseUrl() { return base; }
    /** Base URL for VideoStatusService, ends with '/'. */
    public String videoStatusBase() { return base + VIDEO_STATUS_PREFIX; }
    /** Base URL for NativeService, ends with '/'. */
    public String adsBase() { return base + ADS_PREFIX; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex, boolean videoStatus) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring((videoStatus ? VIDEO_STATUS_PREFIX : ADS_PREFIX).length());
            Map<String, String> form = "POST".equals(method) ? parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)) : new HashMap<>();
            String key = ex.getRequestHeaders().getFirst("AuthorizationKey");
            if (key == null || key.trim().isEmpty()) { send(ex, 200, fail("AuthorizationKey header is missing")); return; }
            if (videoStatus && path.equals("category") && method.equals("GET")) {
                JsonArray list = new JsonArray();
                for (JsonObject c : categories) list.add(c.deepCopy());
                send(ex, 200, ok("Category list", list));
            } else if (videoStatus && path.startsWith("videos/") && method.equals("GET")) {
                send(ex, 200, videoPage(path.substring("videos/".length()), parseForm(ex.getRequestURI().getRawQuery()).get("page")));
            } else if (videoStatus && path.equals("video-update") && method.equals("POST")) {
                send(ex, 200, update(form.get("video_id"), form.get("type")));
            } else if (!videoStatus && path.equals("ad-list") && method.equals("POST")) {
                String appId = form.get("app_id");
                if (appId == null || appId.isEmpty()) send(ex, 200, fail("app_id is required"));
                else send(ex, 200, ok("Ad list", ads.deepCopy()));
            } else {
                send(ex, 404, fail("No route for " + method + " " + ex.getRequestURI().getPath()));
            }
        } catch (RuntimeException e) {
            send(ex, 500, fail("Server error: " + e));
        }
    }

    private JsonObject videoPage(String categoryId, String pageParam) {
        int page;
        try { page = pageParam == null ? 1 : Integer.parseInt(pageParam); } catch (NumberFormatException e) { return fail("Bad page: " + pageParam); }
        if (page < 1) return fail("Bad page: " + pageParam);
        if (categories.stream().noneMatch(c -> c.get("id").getAsString().equals(categoryId))) return fail("Unknown category: " + categoryId);
        JsonArray items = new JsonArray();
        int total;
        synchronized (this) {
            List<JsonObject> inCategory = new ArrayList<>();
            for (JsonObject v : videos) if (v.get("category_id").getAsString().equals(categoryId)) inCategory.add(v);
            total = inCategory.size();
            for (int i = (page - 1) * pageSize; i < Math.min(total, page * pageSize); i++) items.add(withUser(inCategory.get(i)));
        }
        JsonObject pageObj = new JsonObject();
        pageObj.addProperty("current_page", page);
        pageObj.add("data", items);
        pageObj.addProperty("last_page", Math.max(1, (total + pageSize - 1) / pageSize));
        pageObj.addProperty("per_page", pageSize);
        pageObj.addProperty("total", total);
        return ok("Video list", pageObj);
    }

    /** type 1 view, 2 share, 3 save, 4 like (a like also marks the video liked). */
    private synchronized JsonObject update(String videoId, String typeParam) {
        int type;
        try { type = Integer.parseInt(typeParam); } catch (NumberFormatException | NullPointerException e) { type = 0; }
        if (type < 1 || type > 4) return fail("Unknown update type: " + typeParam);
        for (JsonObject v : videos) {
            if (v.get("id").getAsString().equals(videoId)) {
                String field = COUNT_FIELDS[type];
                v.addProperty(field, String.valueOf(Long.parseLong(v.get(field).getAsString()) + 1));
                if (type == 4) v.addProperty("liked", "1");
                JsonObject out = withUser(v);
                out.add("catid", v.get("category_id"));
                return ok("Video updated", out);
            }
        }
        return fail("Unknown video_id: " + videoId);
    }

    private JsonObject withUser(JsonObject video) {
        JsonObject out = video.deepCopy();
        JsonObject user = users.get(video.get("user_id").getAsString());
        out.add("user", user == null ? null : user.deepCopy());
        return out;
    }

    private void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        File f = new File(mediaDir, name).getCanonicalFile();
        if (name.isEmpty() || !mediaDir.equals(f.getParentFile()) || !f.isFile()) { send(ex, 404, fail("No such media: " + name)); return; }
        byte[] bytes = Files.readAllBytes(f.toPath());
        int from = 0, to = bytes.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] p = range.substring(6).split("-", -1);
            if (p[0].isEmpty()) from = Math.max(0, bytes.length - Integer.parseInt(p[1]));
            else { from = Integer.parseInt(p[0]); if (!p[1].isEmpty()) to = Math.min(to, Integer.parseInt(p[1])); }
            if (from > to) { ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length); ex.sendResponseHeaders(416, -1); ex.close(); return; }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        String lower = name.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : to - from + 1);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(bytes, from, to - from + 1); }
        ex.close();
    }

    private JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        o.add("data", absolute(data));
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    /** Makes the data's relative media URLs ("media/x" or "{base}/media/x") point at this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("media/")) return new JsonPrimitive(base + "/" + s);
            if (s.contains("{base}")) return new JsonPrimitive(s.replace("{base}", base));
        }
        return e;
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) { return i.readAllBytes(); }
    }
}
