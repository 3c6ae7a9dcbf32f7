// A stand-in for the app's web API (Constant.BASE_URL, http://localhost:8080/). It serves the
// content of api-data.json, which sits beside this file, and the placeholder images in img/.
// Run from the project root: java apiserver.ApiServer [port]
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telderix.cricket.tv.Utility.Constant;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    /** Folder of the data file and the images, relative to the project root. */
    private static final Path DIR = Path.of("stubs", "server", "apiserver");
    private static final String[] LINK_IDS = {"catid", "subcatid", "maincatid"};

    private final JsonObject data;
    private final Gson gson = new Gson();
    private HttpServer server;

    public ApiServer(JsonObject data) {
        this.data = data;
    }

    /** Reads stubs/server/apiserver/api-data.json (relative to the working directory). */
    public static JsonObject loadData() {
        try {
            return JsonParser.parseString(Files.readString(DIR.resolve("api-data.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Listens on the loopback address only; port 0 picks a free port (see getPort()). */
    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/api", ex -> handle(ex, this::api));
        server.createContext("/ip", ex -> handle(ex, e ->
                send(e, 200, "text/plain; charset=UTF-8", e.getRemoteAddress().getAddress().getHostAddress())));
        server.createContext("/img/", ex -> handle(ex, this::image));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        ApiServer api = new ApiServer(loadData());
        api.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer listening on http://localhost:" + api.getPort() + "/");
    }

    private interface Handler { void run(HttpExchange ex) throws IOException; }

    private void handle(HttpExchange ex, Handler h) throws IOException {
        try {
            h.run(ex);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", "server error: " + e);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api")) { notFound(ex); return; }
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        String action = String.valueOf(q.get("action"));
        // Open actions: the app fetches these with GET and no token.
        if (action.equals("rankings")) { json(ex, wrap("categories", data.get("rankings"))); return; }
        if (action.equals("filmon")) { byId(ex, "filmon", q.get("id"), "data"); return; }
        if (!action.matches("appinfo|categories|individuallinks|channels|otherlinks|playlists|playlistvideos")) {
            notFound(ex); return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!Constant.Token.equals(params(body).get("token"))) {
            send(ex, 403, "text/plain; charset=UTF-8", "Forbidden: wrong or missing token"); return;
        }
        switch (action) {
            case "appinfo": {
                JsonObject o = wrap("splashinfo", orMissing("splashinfo"));
                o.add("adlocations", orMissing("adlocations"));
                json(ex, o); break;
            }
            case "categories": json(ex, wrap("categories", data.get("categories"))); break;
            case "individuallinks": json(ex, wrap("individuallinks", filter("individuallinks", q))); break;
            case "channels": json(ex, wrap("channels", filter("channels", q))); break;
            case "otherlinks": json(ex, wrap("channels", filter("otherlinks", q))); break;
            case "playlists": byId(ex, "channelinfo", q.get("id"), "channelinfo"); break;
            default: byId(ex, "playlistvideos", q.get("playlistid"), "playlistvideos");
        }
    }

    /** The items of data[key] whose catid, subcatid and maincatid all equal the query's. */
    private JsonArray filter(String key, Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(key)) {
            boolean match = true;
            for (String f : LINK_IDS) {
                JsonElement v = item.getAsJsonObject().get(f);
                match &= v != null && v.getAsString().equals(q.get(f));
            }
            if (match) out.add(item);
        }
        return out;
    }

    /** Answers {answerKey: data[table][id]}, or 404 when the id is unknown. */
    private void byId(HttpExchange ex, String table, String id, String answerKey) throws IOException {
        JsonElement found = id == null ? null : data.getAsJsonObject(table).get(id);
        if (found == null) notFound(ex); else json(ex, wrap(answerKey, found));
    }

    private JsonElement orMissing(String key) {
        JsonElement v = data.get(key);
        return v == null || v.isJsonNull() ? new JsonPrimitive("missing") : v;
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        Path file = DIR.resolve("img").resolve(name);
        if (!name.matches("[A-Za-z0-9_-]+\\.png") || !Files.isRegularFile(file)) { notFound(ex); return; }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(o));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=UTF-8", "Not found");
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
