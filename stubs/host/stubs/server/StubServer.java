/*
 * Answers the app's HTTP calls from one JDK HttpServer on the loopback address. handle strips
 * doubled slashes and the base segment from each path, sends update files, media and images
 * through sendFile and sendBytes, and passes every other path to api, which picks the endpoint by
 * its last segment. The catalogue, users and tracks are read once from server-data.json in the
 * constructor. Devices, tokens, passwords, uploads, published metadata and paid users change only
 * in memory, and are read and changed under the instance lock.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's panel and update server, which can't be had here. It serves, on
 * 127.0.0.1, the panel REST API (Network.Api.Panel, Usuario, Obneto), routed by endpoint name under
 * whatever path the app puts in front, the update folder {@code <base>/UPDATE/} (output-metadata.json
 * and the APK, with Range), and the media and images the catalogue points at ({@code <base>media/vod/}, {@code <base>media/live/},
 * {@code <base>media/convert/}, {@code <base>img/}). Everything comes from
 * stubs/data/server-data.json ("{base}" in it becomes the bound base URL) and the files beside it;
 * devices, tokens and profile changes live in memory. Every user's subscription answers
 * "inactive"; only test code may call {@link #setActive}.
 */
public class StubServer {

    private static final String[] DETAIL_KEYS = {"actors", "directors", "writers", "country", "seasons", "streams"};
    private static final Gson GSON = new Gson();
    private static final String BASE = "/stub/";
    private static SecretKeySpec appKey;

    private final HttpServer http;
    private final ExecutorService executor;
    private final File dataDir;
    private final String baseUrl;
    private final String apiKey;
    private final List<String> kidsTv = new ArrayList<>();
    private final List<String> kidsVideo = new ArrayList<>();
    private final JsonArray genres;
    private final JsonArray videos;
    private final JsonArray home;
    private final JsonObject tracks;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Set<String> activeUsers = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject published;

    /** Serves stubs/data on the given port of 127.0.0.1 (0 takes a free port). */
    public StubServer(int port) throws IOException {
        this(port, findDataDir());
    }

    public StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The base carries a segment: Network.Server.getPastUpdate() puts "/UPDATE/" after the host, and
        // JDK HttpServer answers 400 to a request target that starts with "//", before any handler runs.
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
        String text = new String(Files.readAllBytes(new File(dataDir, "server-data.json").toPath()), StandardCharsets.UTF_8);
        JsonObject data = new JsonParser().parse(text.replace("{base}", baseUrl)).getAsJsonObject();
        apiKey = data.get("apiKey").getAsString();
        for (JsonElement e : data.getAsJsonObject("kidsGenres").getAsJsonArray("tv")) kidsTv.add(e.getAsString());
        for (JsonElement e : data.getAsJsonObject("kidsGenres").getAsJsonArray("video")) kidsVideo.add(e.getAsString());
        genres = data.getAsJsonArray("genres");
        videos = data.getAsJsonArray("videos");
        home = data.getAsJsonArray("home");
        tracks = data.getAsJsonObject("tracks");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("userId").getAsString(), u);
            // Each password is removed from the user object, so it never appears in user JSON. It
            // is kept as appCipher's Base64 text, the form that checkPassword compares against.
            passwords.put(u.get("userId").getAsString(), appCipher(u.remove("password").getAsString()));
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The bound base, e.g. {@code http://127.0.0.1:41234/stub/}. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** For test code only: marks a user's subscription paid (or unpaid again). */
    public synchronized void setActive(String userId, boolean active) {
        if (active) activeUsers.add(userId);
        else activeUsers.remove(userId);
    }

    /** For test code only: publishes this version and file in UPDATE/output-metadata.json (null: the file as it is). */
    public synchronized void setUpdate(Integer versionCode, String outputFile) throws IOException {
        published = null;
        if (versionCode == null) return;
        published = new JsonParser().parse(new String(Files.readAllBytes(new File(dataDir, "UPDATE/output-metadata.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject element = published.getAsJsonArray("elements").get(0).getAsJsonObject();
        element.addProperty("versionCode", versionCode);
        element.addProperty("outputFile", outputFile);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private static File findDataDir() {
        File dir = new File("stubs/data");
        if (dir.isDirectory()) return dir;
        try {
            // target/test-classes -> project root
            File root = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile().getParentFile();
            return new File(root, "stubs/data");
        } catch (Exception e) {
            return dir;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // From the raw request target, doubled slashes made single, the base's segment taken off.
            String target = ex.getRequestURI().toString();
            String rawQuery = target.contains("?") ? target.substring(target.indexOf('?') + 1) : null;
            // Example: "/stub//UPDATE/app.apk?x=1" gives rawQuery "x=1" and path
            // "/stub/UPDATE/app.apk". Cutting BASE.length() - 1 = 5 characters leaves
            // "/UPDATE/app.apk", which keeps the leading slash that the prefix tests below expect.
            String path = (rawQuery == null ? target : target.substring(0, target.indexOf('?'))).replaceAll("/{2,}", "/");
            if (path.startsWith(BASE)) path = path.substring(BASE.length() - 1);
            Map<String, String> query = parse(rawQuery);
            // A version set through setUpdate is served instead of the metadata file on disk;
            // after setUpdate(null, …) the file is served again.
            if (path.equals("/UPDATE/output-metadata.json") && published() != null) {
                sendJson(ex, 200, published());
            } else if (path.startsWith("/UPDATE/")) {
                String name = path.substring(8);
                sendFile(ex, new File(dataDir, "UPDATE"), name, name.endsWith(".json"), null);
            } else if (path.startsWith("/media/live/")) {
                sendFile(ex, new File(dataDir, "media"), path.substring(12), false, null);
            } else if (path.startsWith("/media/vod/")) {
                // Non-live playback carries ?s=<DIS>&t=<token>; segments get the same query.
                String s = query.get("s"), t = query.get("t");
                boolean ok;
                synchronized (this) {
                    // Only a device and token that session() finds on some user open a media file.
                    // The whole query is then appended to each segment line of a playlist, so
                    // segment requests pass this check too.
                    ok = s != null && t != null && session(s, t) != null;
                }
                if (!ok) sendJson(ex, 403, status("error", "Sesión no válida"));
                else sendFile(ex, new File(dataDir, "media"), path.substring(11), false, rawQuery);
            } else if (path.startsWith("/media/convert/")) {
                // The conversion service PlayerNewActivity2 asks for a non-HLS file under the ExoPlayer
                // preference: its track list as JSON, or with type=video the chosen tracks as HLS.
                String s = query.get("s"), t = query.get("t"), name = path.substring(15);
                boolean ok;
                synchronized (this) {
                    ok = s != null && t != null && session(s, t) != null;
                }
                if (!ok) sendJson(ex, 403, status("error", "Sesión no válida"));
                else if (name.endsWith(".ts") || name.endsWith(".vtt")) sendFile(ex, new File(dataDir, "media"), name, false, null);
                else if ("video".equals(query.get("type"))) sendFile(ex, new File(dataDir, "media"), "movie.m3u8", false, rawQuery);
                else if (tracks.has(name)) sendJson(ex, 200, tracks.get(name));
                else sendJson(ex, 404, status("error", "Not found"));
            } else if (path.startsWith("/img/")) {
                byte[] upload;
                synchronized (this) {
                    upload = uploads.get(path.substring(5));
                }
                if (upload != null) sendBytes(ex, upload, "image/jpeg", false);
                else sendFile(ex, new File(dataDir, "img"), path.substring(5), false, null);
            } else {
                // The API: the endpoint name (Network.Api) is the last segment, or "version/download".
                api(ex, path.endsWith("/version/download") ? "version/download" : path.substring(path.lastIndexOf('/') + 1), query);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, status("error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, Map<String, String> q) throws IOException {
        Headers h = ex.getRequestHeaders();
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (name.equals("version") || name.equals("version/download")) {
            JsonObject element = new JsonParser().parse(new String(Files.readAllBytes(new File(dataDir, "UPDATE/output-metadata.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("elements").get(0).getAsJsonObject();
            String file = element.get("outputFile").getAsString();
            if (name.equals("version")) {
                JsonObject version = new JsonObject();
                version.addProperty("name", element.get("versionName").getAsString());
                version.addProperty("code", element.get("versionCode").getAsInt());
                version.addProperty("file", file);
                JsonObject body = status("success", "");
                body.add("content", version);
                sendJson(ex, 200, body);
            } else if (q.get("version") == null || q.get("version").equals(file)) {
                sendFile(ex, new File(dataDir, "UPDATE"), file, false, null);
            } else {
                sendJson(ex, 404, status("error", "Not found"));
            }
            return;
        }
        if (!apiKey.equals(h.getFirst("API-KEY"))) {
            sendJson(ex, 401, status("error", "API-KEY inválida"));
            return;
        }
        String dis = decode(h.getFirst("DIS"));
        String nom = h.getFirst("NOM") == null ? "" : h.getFirst("NOM");
        String token = h.getFirst("TOKEN") == null ? "" : h.getFirst("TOKEN");
        JsonElement body;
        int code = 200;
        synchronized (this) {
            // The session is looked up once for every endpoint. Of all the cases, only the default
            // catalogue branch answers 401 when it is missing.
            JsonObject me = session(dis, token);
            switch (name) {
                case "test":
                    body = status("success", "");
                    break;
                case "login":
                    body = login(form.get("email"), form.get(" password"), dis, nom);
                    break;
                case "checkconeccion":
                    body = me == null ? userJson(null, "error", "Iniciaste en otro dispositivo", "") : userJson(me, "success", "", token);
                    break;
                case "clean_video": {
                    JsonObject u = checkPassword(form.get("email"), form.get("password"));
                    // u == me compares identity. Both objects come from the users map, so this
                    // holds only when the email and password belong to the user whose device holds
                    // the token.
                    body = u != null && u == me ? userJson(u, "success", "ok", token) : userJson(null, "error", "Sesión no válida", "");
                    break;
                }
                case "updateDispositivo":
                    body = replaceDevice(form.get("email"), form.get("password"), form.get("remplace"), dis, nom);
                    break;
                case "update_profile":
                    body = updateProfile(me, form, token);
                    break;
                case "check_user_subscription_status": {
                    JsonObject u = users.get(q.get("user_id"));
                    if (u == null) code = 404;
                    body = subscription(u);
                    break;
                }
                case "subscription_history": {
                    JsonObject u = users.get(q.get("user_id"));
                    JsonObject history = new JsonObject();
                    JsonArray activeList = new JsonArray(), inactiveList = new JsonArray();
                    if (u != null) (activeUsers.contains(q.get("user_id")) ? activeList : inactiveList).add(subscription(u));
                    history.add("active_subscription", activeList);
                    history.add("inactive_subscription", inactiveList);
                    body = history;
                    break;
                }
                case "cancel_subscription":
                    if (me != null && me.get("userId").getAsString().equals(q.get("user_id")) && activeUsers.remove(q.get("user_id"))) {
                        body = status("success", "Suscripción cancelada");
                    } else {
                        body = status("error", "No hay suscripción activa");
                    }
                    break;
                default:
                    if (me == null) {
                        code = 401;
                        body = status("error", "Sesión no válida");
                    } else {
                        body = catalogue(name, q, h);
                        if (body == null) {
                            code = 404;
                            body = status("error", "Not found");
                        }
                    }
            }
        }
        sendJson(ex, code, body);
    }

    private synchronized JsonObject published() {
        return published;
    }

    // ---- catalogue (Panel) ----

    private JsonElement catalogue(String name, Map<String, String> q, Headers h) {
        switch (name) {
            case "genres":
                return genres;
            case "video_by_genre": {
                JsonArray list = new JsonArray();
                for (JsonElement v : videos) if (hasGenre(v.getAsJsonObject(), Arrays.asList(q.get("id")))) list.add(listForm(v.getAsJsonObject()));
                return list;
            }
            case "movies":
                return byType("0");
            case "tvseries":
                return byType("1");
            case "tv":
                return byType("2");
            case "home_content": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : home) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    JsonArray content = new JsonArray();
                    for (JsonElement id : row.getAsJsonArray("content")) {
                        JsonObject v = find(id.getAsString(), null);
                        if (v != null) content.add(listForm(v));
                    }
                    row.add("content", content);
                    rows.add(row);
                }
                if (!h.containsKey("WATCHED")) return rows;
                JsonArray watched = new JsonArray();
                for (String id : h.getFirst("WATCHED").split(",")) {
                    JsonObject v = find(id.trim(), null);
                    if (v != null) watched.add(listForm(v));
                }
                JsonObject result = new JsonObject();
                result.add("reciente", rows);
                result.add("watched", watched);
                return result;
            }
            case "video_details": {
                JsonObject v = find(q.get("id"), "tv".equals(q.get("type")));
                return v == null ? null : details(v);
            }
            case "search": {
                String text = q.get("q") == null ? "" : q.get("q").toLowerCase();
                JsonObject result = new JsonObject();
                String[] keys = {"movies", "series", "tv"};
                for (int type = 0; type < 3; type++) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : videos) {
                        JsonObject v = e.getAsJsonObject();
                        if (v.get("type").getAsString().equals(String.valueOf(type)) && v.get("title").getAsString().toLowerCase().contains(text)) list.add(listForm(v));
                    }
                    result.add(keys[type], list);
                }
                return result;
            }
            case "allcontenido": {
                JsonObject result = new JsonObject();
                result.add("movies", flag(q.get("movie")) ? byType("0") : new JsonArray());
                result.add("series", flag(q.get("tvseries")) ? byType("1") : new JsonArray());
                result.add("tv", flag(q.get("tv_channels")) ? byType("2") : new JsonArray());
                return result;
            }
            default:
                return null;
        }
    }

    private static boolean flag(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    private JsonArray byType(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : videos) if (e.getAsJsonObject().get("type").getAsString().equals(type)) list.add(listForm(e.getAsJsonObject()));
        return list;
    }

    /** Finds a video by id: among channels (tv true), movies and series (tv false), or all (null). */
    private JsonObject find(String id, Boolean tv) {
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            boolean channel = v.get("type").getAsString().equals("2");
            if (v.get("id").getAsString().equals(id) && (tv == null || tv == channel)) return v;
        }
        return null;
    }

    private boolean hasGenre(JsonObject v, List<String> ids) {
        for (JsonElement g : v.getAsJsonArray("genre")) if (ids.contains(g.getAsString())) return true;
        return false;
    }

    private boolean isKids(JsonObject v) {
        return hasGenre(v, v.get("type").getAsString().equals("2") ? kidsTv : kidsVideo);
    }

    /** The RawVideo form: detail keys dropped, genre ids expanded to {id,name,url}. */
    private JsonObject listForm(JsonObject v) {
        JsonObject copy = v.deepCopy();
        for (String key : DETAIL_KEYS) copy.remove(key);
        JsonArray expanded = new JsonArray();
        for (JsonElement id : v.getAsJsonArray("genre")) {
            for (JsonElement g : genres) if (g.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) expanded.add(g);
        }
        copy.add("genre", expanded);
        return copy;
    }

    /** The RawVideoDetails form: the RawVideo fields, the detail lists, and related items of the same type. */
    private JsonObject details(JsonObject v) {
        JsonObject d = listForm(v);
        d.addProperty("status", "success");
        d.addProperty("message", "");
        for (String key : DETAIL_KEYS) d.add(key, v.has(key) ? v.get(key) : new JsonArray());
        JsonArray related = new JsonArray(), relatedKids = new JsonArray();
        for (JsonElement e : videos) {
            JsonObject o = e.getAsJsonObject();
            // Related items share the item's type. Kids items go to relatedkids whatever their
            // genre; the rest go to related only if they share a genre id with the item.
            if (o == v || !o.get("type").equals(v.get("type"))) continue;
            if (isKids(o)) relatedKids.add(listForm(o));
            else if (hasGenre(o, names(v.getAsJsonArray("genre")))) related.add(listForm(o));
        }
        d.add("related", related);
        d.add("relatedkids", relatedKids);
        return d;
    }

    private static List<String> names(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    // ---- users, devices, tokens (Usuario) ----

    /** The user whose device {@code dis} holds {@code token}, or null. */
    private JsonObject session(String dis, String token) {
        if (dis == null || token == null || token.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            for (JsonElement d : u.getAsJsonArray("devices")) {
                JsonObject device = d.getAsJsonObject();
                if (device.get("dis").getAsString().equals(dis) && device.get("token").getAsString().equals(token)) return u;
            }
        }
        return null;
    }

    private JsonObject checkPassword(String email, String password) {
        if (email == null || password == null) return null;
        for (JsonObject u : users.values()) {
            if (u.get("email").getAsString().equalsIgnoreCase(email.trim())
                    && passwords.get(u.get("userId").getAsString()).equals(appCipher(password))) return u;
        }
        return null;
    }

    private JsonObject device(JsonObject user, String key, String value) {
        for (JsonElement d : user.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get(key).getAsString().equals(value)) return d.getAsJsonObject();
        }
        return null;
    }

    /** Known device: its token. New device under the limit: registered with a new token. At the limit: no token, the device names. */
    private JsonObject login(String email, String password, String dis, String nom) {
        JsonObject u = checkPassword(email, password);
        if (u == null) return userJson(null, "error", "Correo o contraseña incorrectos", "");
        if (dis == null || dis.isEmpty()) return userJson(null, "error", "Dispositivo no identificado", "");
        JsonObject known = device(u, "dis", dis);
        if (known != null) return userJson(u, "success", "Bienvenido", known.get("token").getAsString());
        JsonArray devices = u.getAsJsonArray("devices");
        // Example: devicesLimit 2 with two registered devices gives success with an empty token
        // and "nombres" such as "TV-,-Phone", names that updateDispositivo accepts as remplace.
        if (devices.size() >= u.get("devicesLimit").getAsInt()) {
            List<String> names = new ArrayList<>();
            for (JsonElement d : devices) names.add(d.getAsJsonObject().get("nom").getAsString());
            JsonObject answer = userJson(u, "success", "Límite de dispositivos alcanzado", "");
            answer.addProperty("nombres", String.join("-,-", names));
            return answer;
        }
        JsonObject device = new JsonObject();
        device.addProperty("dis", dis);
        device.addProperty("nom", nom);
        device.addProperty("token", newToken());
        devices.add(device);
        return userJson(u, "success", "Bienvenido", device.get("token").getAsString());
    }

    /** Gives the device named {@code remplace} to the caller's device with a new token; the old token stops working. */
    private JsonObject replaceDevice(String email, String password, String remplace, String dis, String nom) {
        JsonObject u = checkPassword(email, password);
        if (u == null) return userJson(null, "error", "Correo o contraseña incorrectos", "");
        JsonObject known = device(u, "dis", dis);
        if (known != null) return userJson(u, "success", "Dispositivo ya registrado", known.get("token").getAsString());
        JsonObject device = remplace == null ? null : device(u, "nom", remplace);
        if (device == null || dis == null || dis.isEmpty()) return userJson(null, "error", "Dispositivo no encontrado", "");
        device.addProperty("dis", dis);
        device.addProperty("nom", nom);
        device.addProperty("token", newToken());
        return userJson(u, "success", "Dispositivo reemplazado", device.get("token").getAsString());
    }

    /** Both passwords arrive as the app's EncryptionUtils text ("=" sent as "Bdjw"); they are compared and stored in that form. */
    private JsonObject updateProfile(JsonObject me, Map<String, String> form, String token) {
        if (me == null || !me.get("userId").getAsString().equals(form.get("id"))) return userJson(null, "error", "Sesión no válida", "");
        String id = me.get("userId").getAsString();
        // normalCipher only turns "Bdjw" back into "=" and drops whitespace before comparing with
        // the stored Base64; for example, "abcBdjwBdjw" becomes "abc==".
        if (form.get("current_password") == null || !passwords.get(id).equals(normalCipher(form.get("current_password")))) {
            return userJson(null, "error", "La contraseña actual no es correcta", "");
        }
        for (String key : new String[]{"name", "email", "gender", "phone"}) {
            if (form.get(key) != null && !form.get(key).isEmpty()) me.addProperty(key, form.get(key));
        }
        if (form.get("password") != null && !form.get("password").isEmpty()) passwords.put(id, normalCipher(form.get("password")));
        if (form.get("imagen") != null && !form.get("imagen").isEmpty()) {
            // The decoded image is kept under user-<id>.jpg, and the /img/ branch serves it ahead
            // of any data-folder file of that name.
            uploads.put("user-" + id + ".jpg", Base64.getMimeDecoder().decode(form.get("imagen")));
            me.addProperty("imageUrl", baseUrl + "img/user-" + id + ".jpg");
        }
        return userJson(me, "success", "Perfil actualizado", token);
    }

    private JsonObject subscription(JsonObject u) {
        JsonObject s = new JsonObject();
        s.addProperty("status", u == null ? "error" : activeUsers.contains(u.get("userId").getAsString()) ? "active" : "inactive");
        s.addProperty("package_title", u == null ? "" : u.get("packageTitle").getAsString());
        s.addProperty("expire_date", u == null ? "" : u.get("expireDate").getAsString());
        s.addProperty("dispositivos", u == null ? "0" : u.get("devicesLimit").getAsString());
        s.add("event_list", new JsonArray());
        return s;
    }

    /** The User model: status and data (the message) always set, header1/header2 empty (default User-Agent). */
    private static JsonObject userJson(JsonObject u, String status, String data, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("data", data);
        for (String key : new String[]{"userId", "name", "email", "gender", "phone", "imageUrl"}) {
            o.addProperty(key, u == null ? "" : u.get(key).getAsString());
        }
        o.addProperty("token", token);
        o.addProperty("nombres", "");
        o.addProperty("header1", "");
        o.addProperty("header2", "");
        return o;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The app's EncryptionUtils.encrypt output (AES/CBC, PBKDF2 key), without line breaks. */
    private static synchronized String appCipher(String plain) {
        try {
            if (appKey == null) {
                KeySpec spec = new PBEKeySpec("EDS/5S5+-54*Dgty2135w4".toCharArray(), "H444#%+851dg".getBytes(), 65536, 256);
                appKey = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
            }
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, appKey, new IvParameterSpec("554Ekf265sd323*a".getBytes()));
            return Base64.getEncoder().encodeToString(aes.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String normalCipher(String sent) {
        return sent.replace("Bdjw", "=").replaceAll("\\s", "");
    }

    // ---- HTTP helpers ----

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static String decode(String s) {
        if (s == null) return null;
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(decode(pair), "");
            else map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves dir/name; a playlist gets {@code query} appended to its segment lines. */
    private static void sendFile(HttpExchange ex, File dir, String name, boolean noStore, String query) throws IOException {
        File file = new File(dir, name);
        // Only names made of letters, digits, dot, underscore or dash, and not starting with a
        // dot, are looked up. Paths with slashes and hidden files get 404.
        if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".") || !file.isFile()) {
            sendJson(ex, 404, status("error", "Not found"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String type = "application/octet-stream";
        if (name.endsWith(".json")) type = "application/json";
        else if (name.endsWith(".apk")) type = "application/vnd.android.package-archive";
        else if (name.endsWith(".mp4")) type = "video/mp4";
        else if (name.endsWith(".ts")) type = "video/mp2t";
        else if (name.endsWith(".png")) type = "image/png";
        else if (name.endsWith(".vtt")) type = "text/vtt";
        else if (name.endsWith(".m3u8")) {
            type = "application/vnd.apple.mpegurl";
            if (query != null) {
                StringBuilder sb = new StringBuilder();
                for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                    // Example: with query "s=D&t=T", the line "seg1.ts" becomes "seg1.ts?s=D&t=T";
                    // blank lines and "#" tags stay as they are.
                    sb.append(line.isEmpty() || line.startsWith("#") ? line : line + "?" + query).append('\n');
                }
                bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        sendBytes(ex, bytes, type, noStore);
    }

    /** 200 with the whole body, or 206 for "Range: bytes=a-b", "a-" or "-n" (an end past the file is clamped). */
    private static void sendBytes(HttpExchange ex, byte[] data, String type, boolean noStore) throws IOException {
        Headers out = ex.getResponseHeaders();
        out.set("Content-Type", type);
        out.set("Accept-Ranges", "bytes");
        if (noStore) out.set("Cache-Control", "no-store");
        int start = 0, end = data.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String spec = range.substring(6).split(",")[0].trim();
            int dash = spec.indexOf('-');
            String a = spec.substring(0, dash).trim(), b = spec.substring(dash + 1).trim();
            if (a.isEmpty()) {
                start = (int) Math.max(0, data.length - Long.parseLong(b));
            } else {
                start = (int) Math.min(Long.parseLong(a), Integer.MAX_VALUE);
                if (!b.isEmpty()) end = (int) Math.min(Long.parseLong(b), data.length - 1);
            }
            if (start >= data.length || start > end) {
                out.set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            out.set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        int length = end - start + 1;
        // An empty file gives length 0, which is sent as -1 and tells HttpServer there is no
        // response body.
        ex.sendResponseHeaders(code, length > 0 ? length : -1);
        if (length > 0) {
            try (OutputStream body = ex.getResponseBody()) {
                body.write(data, start, length);
            }
        }
    }
}
