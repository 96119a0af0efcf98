// Stand-in for the app's backend (retrofit/Api.java, the series sums and api4.txt), which cannot be had:
// a small HTTP server on this machine that serves stubs/backend/data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Reads base_url (host, port, path) and aes_key from the app's settings.xml and serves every path
 * of Api.java under that base. Links in the data are relative ("files/...") and go out prefixed
 * with the address the client reached; "mdrive/..." links (helper.MDrive's) go out as they
 * are. The server makes up what both name. Titles and stream links go out encrypted the way
 * Util.AesEncryptDecrypt decrypts them. Requests other than files/, mdrive/ and api4.txt need the
 * header Api-Key (MyApplication.Key) with the data's apikey.
 */
public class Backend {

    static final String SETTINGS = "src/main/res/values/settings.xml", DATA = "stubs/backend/data.json";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /**
     * Robolectric loads test classes once per sandbox; every copy hands its calls to the copy of the
     * system class loader, so one JVM has one server and one state.
     */
    private static final Class<?> HOME = home();

    private static HttpServer server;
    private static String baseUrl, basePath;
    private static SecretKeySpec aes;
    private static JsonObject data;
    private static final Map<String, String[]> vips = new HashMap<>();
    private static final Map<String, JsonElement> records = new HashMap<>();
    private static final Map<String, Integer> statuses = new HashMap<>();
    private static final List<JsonObject> devices = new ArrayList<>();
    private static final Map<String, List<Map<String, String>>> recorded = new HashMap<>();
    private static int lastDevice;

    public static void main(String[] args) {
        System.out.println(start());
    }

    /** Starts the server once per JVM and returns the base URL. */
    public static synchronized String start() {
        if (HOME != Backend.class) return (String) call("start");
        if (server != null) return baseUrl;
        try {
            NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(SETTINGS)).getElementsByTagName("string");
            Map<String, String> settings = new HashMap<>();
            for (int i = 0; i < strings.getLength(); i++) {
                Element e = (Element) strings.item(i);
                settings.put(e.getAttribute("name"), e.getTextContent().trim());
            }
            baseUrl = settings.get("base_url");
            aes = new SecretKeySpec(settings.get("aes_key").getBytes(UTF_8), "AES");
            try (Reader r = Files.newBufferedReader(Paths.get(DATA), UTF_8)) {
                data = JsonParser.parseReader(r).getAsJsonObject();
            }
            URI uri = URI.create(baseUrl);
            basePath = uri.getPath();
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext(basePath, Backend::handle);
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend did not start", e);
        }
        return baseUrl;
    }

    /** Makes a user VIP until endDate (dd-MM-yyyy); plan "1" is VIP Pro. For tests: no path grants VIP. */
    public static synchronized void makeVip(String uid, String plan, String endDate) {
        if (HOME != Backend.class) {
            call("makeVip", uid, plan, endDate);
            return;
        }
        LocalDate.parse(endDate, DAY);
        vips.put(uid, new String[]{plan, endDate});
    }

    /** For tests: "country" or "forcecheck" answers this JSON instead of the data's record; null restores it. */
    public static synchronized void setRecord(String name, String json) {
        if (HOME != Backend.class) {
            call("setRecord", name, json);
            return;
        }
        if (json == null) records.remove(name);
        else records.put(name, JsonParser.parseString(json));
    }

    /** For tests: requests on this path (after the base, e.g. "api") answer this HTTP status, or for 0 a body that no client can read, which fails the call; null restores it. */
    public static synchronized void setStatus(String path, Integer status) {
        if (HOME != Backend.class) {
            call("setStatus", path, status);
            return;
        }
        if (status == null) statuses.remove(path);
        else statuses.put(path, status);
    }

    /** Requests received so far on "reports", "viprequest" or "send/device", as their fields; "files": the paths served. */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, String>> recorded(String path) {
        if (HOME != Backend.class) return (List<Map<String, String>>) call("recorded", path);
        return new ArrayList<>(recorded.getOrDefault(path, new ArrayList<>()));
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(basePath.length());
        String[] p = path.split("/");
        String self = "http://" + ex.getRequestHeaders().getFirst("Host") + basePath;
        byte[] body = ex.getRequestBody().readAllBytes();
        Object out;
        try {
            if (statuses.containsKey(path)) {
                out = statuses.get(path) == 0 ? "<".getBytes(UTF_8) : statuses.get(path);
            } else if (p[0].equals("files") || p[0].equals("mdrive")) {
                recorded.computeIfAbsent("files", k -> new ArrayList<>()).add(Map.of("path", path));
                out = file(path);
            } else if (path.equals("api4.txt")) {
                out = (data.get("apikey").getAsString() + "\n").getBytes(UTF_8);
            } else if (!data.get("apikey").getAsString().equals(ex.getRequestHeaders().getFirst("Api-Key"))) {
                out = 401;
            } else if (ex.getRequestMethod().equals("POST")) {
                out = post(p, path, ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                out = get(p, self);
            }
        } catch (RuntimeException e) {
            out = 500;
        }
        int status = out instanceof Integer ? (Integer) out : out == null ? 404 : 200;
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            String ext = path.substring(path.lastIndexOf('.') + 1);
            ex.getResponseHeaders().set("Content-Type", ext.equals("m3u8") ? "application/vnd.apple.mpegurl"
                    : ext.equals("ts") ? "video/mp2t" : ext.equals("mp4") ? "video/mp4" : ext.equals("png") ? "image/png" : "text/plain");
        } else {
            if (status != 200) out = error(status);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = out.toString().getBytes(UTF_8);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static JsonElement get(String[] p, String self) {
        if (is(p, "new", "all")) {
            JsonObject all = new JsonObject();
            all.add("movies", movies(m -> true, self));
            all.add("series", series(s -> true, self));
            List<JsonObject> updated = list("series");
            updated.sort(Comparator.comparing(Backend::lastEpisode).reversed());
            JsonArray newEpisodes = new JsonArray();
            for (JsonObject s : updated.subList(0, Math.min(5, updated.size()))) newEpisodes.add(serie(s, self));
            all.add("newepisodes", newEpisodes);
            all.add("football", out(data.getAsJsonArray("football"), self, "sd", "sd2", "hd", "hd2", "fhd", "fhd2"));
            return all;
        }
        if (is(p, "api")) return records.getOrDefault("country", data.get("country"));
        if (is(p, "forcecheck")) return records.getOrDefault("forcecheck", data.get("forcecheck"));
        if (is(p, "ads", "phone")) return data.get("ads");
        if (is(p, "movie")) return movies(m -> true, self);
        if (is(p, "series")) return series(s -> true, self);
        if (is(p, "upcoming")) return out(data.getAsJsonArray("upcoming"), self);
        if (is(p, "movie", "*")) return find("movies", p[1]) == null ? null : movie(find("movies", p[1]), self);
        if (is(p, "encrypt", "related", "*")) return movies(m -> str(m, "genres").startsWith(p[2]), self);
        if (is(p, "encrypt", "season", "*")) {
            JsonObject s = find("series", p[2]);
            if (s == null) return null;
            List<JsonObject> seasons = list("series");
            seasons.removeIf(o -> o == s || !str(o, "title").equals(str(s, "title")));
            seasons.sort(Comparator.comparingInt(o -> Integer.parseInt(str(o, "season"))));
            JsonArray a = new JsonArray();
            for (JsonObject o : seasons) a.add(serie(o, self));
            return a;
        }
        if (is(p, "episode", "*")) {
            JsonObject s = find("series", p[1]);
            return s == null ? null : out(s.getAsJsonArray("episodes"), self, "stream", "vstream");
        }
        if (is(p, "sum", "*", "episode")) {
            Map<String, Predicate<JsonObject>> categories = new HashMap<>();
            categories.put("all", s -> true);
            categories.put("korea", s -> str(s, "language").contains("korea"));
            categories.put("english", s -> str(s, "language").contains("english"));
            categories.put("season", s -> !str(s, "season").equals("0") && !str(s, "season").equals("99"));
            categories.put("anime", s -> str(s, "genres").contains("Anime"));
            if (!categories.containsKey(p[1])) return null;
            JsonArray sums = new JsonArray();
            for (JsonObject s : sortedByDate("series")) {
                if (!categories.get(p[1]).test(s)) continue;
                int downloads = 0, views = 0;
                for (JsonElement e : s.getAsJsonArray("episodes")) {
                    downloads += Integer.parseInt(str(e.getAsJsonObject(), "downloadcount"));
                    views += Integer.parseInt(str(e.getAsJsonObject(), "viewcount"));
                }
                JsonObject sum = new JsonObject();
                sum.addProperty("id", str(s, "id"));
                sum.addProperty("downloadcount", String.valueOf(downloads));
                sum.addProperty("viewcount", String.valueOf(views));
                sums.add(sum);
            }
            return sums;
        }
        if (is(p, "football", "showlive", "*")) {
            JsonObject f = find("football", p[2]);
            return f == null ? null : out(f, self, "sd", "sd2", "hd", "hd2", "fhd", "fhd2");
        }
        if (is(p, "member", "vip", "*")) return vipUser(p[2]);
        if (is(p, "vip", "info", "*")) {
            JsonObject info = new JsonObject();
            info.add("userinfo", vipUser(p[2]));
            JsonArray own = new JsonArray();
            for (JsonObject d : devices) if (str(d, "userid").equals(p[2])) own.add(d);
            info.add("devices", own);
            return info;
        }
        if (is(p, "getdevices", "*", "*")) {
            for (JsonObject d : devices) if (str(d, "userid").equals(p[1]) && str(d, "type").equals(p[2])) return d;
            return device("0", p[1], p[2], "dummy", "dummy", "dummy");
        }
        if (is(p, "devices", "logout", "*")) {
            return devices.removeIf(d -> str(d, "id").equals(p[2])) ? message("logged out") : null;
        }
        return null;
    }

    private static Object post(String[] p, String path, String type, byte[] body) {
        Map<String, String> form = type != null && type.startsWith("multipart/")
                ? multipart(type.substring(type.indexOf("boundary=") + 9), body) : form(body);
        if (is(p, "*", "getcount", "*")) return count(find("movies", p[2]), p[0]);
        if (is(p, "episode", "*", "getcount", "*")) {
            for (JsonObject s : list("series")) {
                for (JsonElement e : s.getAsJsonArray("episodes")) {
                    if (str(e.getAsJsonObject(), "id").equals(p[3])) return count(e.getAsJsonObject(), p[1]);
                }
            }
            return null;
        }
        if (!is(p, "reports") && !is(p, "viprequest") && !is(p, "send", "device")) return null;
        recorded.computeIfAbsent(path, k -> new ArrayList<>()).add(form);
        if (!is(p, "send", "device")) return message("recorded");
        // One device of each type per user until devices/logout frees it
        for (JsonObject d : devices) {
            if (str(d, "userid").equals(form.get("userid")) && str(d, "type").equals(form.get("type"))) {
                return str(d, "androidid").equals(form.get("androidid")) ? d : (Object) 409;
            }
        }
        JsonObject d = device(String.valueOf(++lastDevice), form.get("userid"), form.get("type"),
                form.get("androidid"), form.get("name"), form.get("model"));
        devices.add(d);
        return d;
    }

    private static Object count(JsonObject item, String view) {
        String key = view.equals("view") ? "viewcount" : view.equals("download") ? "downloadcount" : null;
        if (item == null || key == null) return null;
        item.addProperty(key, String.valueOf(Integer.parseInt(str(item, key)) + 1));
        JsonObject answer = new JsonObject();
        answer.addProperty(key, str(item, key));
        return answer;
    }

    private static JsonObject vipUser(String uid) {
        String[] vip = vips.get(uid);
        boolean valid = vip != null && !LocalDate.now().isAfter(LocalDate.parse(vip[1], DAY));
        JsonObject o = new JsonObject();
        o.addProperty("userid", valid ? uid : "");
        o.addProperty("plan", valid ? vip[0] : "");
        o.addProperty("end_date", valid ? vip[1] : "");
        return o;
    }

    private static JsonObject device(String id, String uid, String type, String androidId, String name, String model) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("userid", uid);
        d.addProperty("name", name);
        d.addProperty("type", type);
        d.addProperty("androidid", androidId);
        d.addProperty("model", model);
        return d;
    }

    private static JsonArray movies(Predicate<JsonObject> filter, String self) {
        JsonArray a = new JsonArray();
        for (JsonObject m : sortedByDate("movies")) if (filter.test(m)) a.add(movie(m, self));
        return a;
    }

    private static JsonObject movie(JsonObject m, String self) {
        return out(m, self, "title", "stream", "vstream", "vdownload2");
    }

    private static JsonArray series(Predicate<JsonObject> filter, String self) {
        JsonArray a = new JsonArray();
        for (JsonObject s : sortedByDate("series")) if (filter.test(s)) a.add(serie(s, self));
        return a;
    }

    private static JsonObject serie(JsonObject s, String self) {
        JsonObject o = out(s, self, "title");
        o.remove("episodes");
        o.addProperty("episode", String.valueOf(s.getAsJsonArray("episodes").size()));
        return o;
    }

    private static String lastEpisode(JsonObject s) {
        String last = "";
        for (JsonElement e : s.getAsJsonArray("episodes")) {
            if (str(e.getAsJsonObject(), "date").compareTo(last) > 0) last = str(e.getAsJsonObject(), "date");
        }
        return last;
    }

    /** Newest first: the order of every list the app gets, so the sums pair with its series list. */
    private static List<JsonObject> sortedByDate(String name) {
        List<JsonObject> l = list(name);
        l.sort(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
        return l;
    }

    private static List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(String name, String id) {
        for (JsonObject o : list(name)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    private static JsonArray out(JsonArray a, String self, String... encrypted) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) r.add(out(e.getAsJsonObject(), self, encrypted));
        return r;
    }

    /** A copy with relative links made absolute and the named fields encrypted (null stays null). */
    private static JsonObject out(JsonObject o, String self, String... encrypted) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("files/")) v = new JsonPrimitive(self + v.getAsString());
            if (!v.isJsonNull() && Arrays.asList(encrypted).contains(e.getKey())) v = new JsonPrimitive(encrypt(v.getAsString()));
            r.add(e.getKey(), v);
        }
        return r;
    }

    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aes);
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Small stand-ins for what the links name: an HLS playlist and segment, a video file, a picture. */
    private static byte[] file(String name) throws IOException {
        if (name.endsWith(".m3u8")) {
            return ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:2.0,\nsegment0.ts\n#EXT-X-ENDLIST\n").getBytes(UTF_8);
        }
        if (name.endsWith(".ts")) {
            byte[] b = new byte[188 * 4];
            Arrays.fill(b, (byte) 0xFF);
            for (int i = 0; i < b.length; i += 188) {
                b[i] = 0x47;
                b[i + 1] = 0x1F;
                b[i + 3] = 0x10;
            }
            return b;
        }
        if (name.endsWith(".mp4")) return "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41".getBytes(ISO_8859_1);
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(120, 180, BufferedImage.TYPE_INT_RGB);
            int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.55f, 0.75f);
            for (int x = 0; x < 120; x++) for (int y = 0; y < 180; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        }
        return null;
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(body, UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return form;
    }

    /** Text parts by name; a file part as "filename (N bytes)". */
    private static Map<String, String> multipart(String boundary, byte[] body) {
        Map<String, String> parts = new LinkedHashMap<>();
        for (String part : new String(body, ISO_8859_1).split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            int file = head.indexOf("filename=\"");
            parts.put(head.substring(name + 6, head.indexOf('"', name + 6)), file < 0
                    ? new String(value.getBytes(ISO_8859_1), UTF_8)
                    : head.substring(file + 10, head.indexOf('"', file + 10)) + " (" + value.length() + " bytes)");
        }
        return parts;
    }

    private static boolean is(String[] p, String... pattern) {
        if (p.length != pattern.length) return false;
        for (int i = 0; i < p.length; i++) if (!pattern[i].equals("*") && !pattern[i].equals(p[i])) return false;
        return true;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject error(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("error", status == 401 ? "missing or wrong Api-Key" : status == 409 ? "device slot taken"
                : status == 500 ? "bad request" : "not found");
        return o;
    }

    private static Class<?> home() {
        try {
            return ClassLoader.getSystemClassLoader().loadClass(Backend.class.getName());
        } catch (ClassNotFoundException e) {
            return Backend.class;
        }
    }

    private static Object call(String name, Object... args) {
        try {
            for (Method m : HOME.getMethods()) if (m.getName().equals(name)) return m.invoke(null, args);
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
