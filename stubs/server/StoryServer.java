// Stand-in for the app's server: own code on the JDK's HttpServer, bound to loopback. It serves
// the feed (with the settings blocks the app applies) and pages from the data file it ships, and
// takes claims, counting them per story. Not part of the app.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data file is read again on every request, so editing it changes the next reply. Its "feed"
 * object is the feed reply; each story's "views" gets the claims counted for that story since
 * start. Its "pages" object maps a path (such as "privacy-policy") to the HTML served there.
 * Port: system property server.port (default 8787, the port of the app's base_url). Data file:
 * system property server.data (default stubs/server/data.json).
 */
public final class StoryServer {
    public static final int defaultPort = 8787;

    private final HttpServer http;
    private final Path dataFile;
    private final Map<String, Integer> claims = new ConcurrentHashMap<>();

    private StoryServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/feed", this::feed);
        http.createContext("/api/claim", this::claim);
        http.createContext("/", this::page);
    }

    public static StoryServer start(int port, Path dataFile) throws IOException {
        StoryServer server = new StoryServer(port, dataFile);
        server.http.start();
        return server;
    }

    public static int port() {
        return Integer.getInteger("server.port", defaultPort);
    }

    public static Path dataFile() {
        return Paths.get(System.getProperty("server.data", "stubs/server/data.json"));
    }

    public void stop() {
        http.stop(0);
    }

    /** Claims taken for the story since start. */
    public int claimCount(String storyId) {
        return claims.getOrDefault(storyId, 0);
    }

    private JsonObject data() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void feed(HttpExchange exchange) throws IOException {
        JsonObject feed = data().getAsJsonObject("feed");
        JsonElement stories = feed.get("data");
        if (stories != null && stories.isJsonArray()) {
            for (JsonElement element : (JsonArray) stories) {
                JsonObject story = element.getAsJsonObject();
                int views = story.has("views") ? Integer.parseInt(story.get("views").getAsString()) : 0;
                story.addProperty("views", String.valueOf(views + claimCount(story.get("id").getAsString())));
            }
        }
        reply(exchange, 200, "application/json", feed.toString());
    }

    private void claim(HttpExchange exchange) throws IOException {
        String id = form(exchange).get("id");
        JsonObject answer = new JsonObject();
        if (id == null || id.isEmpty()) {
            answer.addProperty("status", false);
            answer.addProperty("message", "No story id was sent");
        } else {
            int count = claims.merge(id, 1, Integer::sum);
            answer.addProperty("status", true);
            answer.addProperty("message", "Claim of " + id + " received");
            answer.addProperty("count", count);
        }
        reply(exchange, 200, "application/json", answer.toString());
    }

    private void page(HttpExchange exchange) throws IOException {
        JsonObject pages = data().getAsJsonObject("pages");
        String name = exchange.getRequestURI().getPath().substring(1);
        if (pages != null && pages.has(name)) {
            reply(exchange, 200, "text/html; charset=utf-8", pages.get(name).getAsString());
        } else {
            reply(exchange, 404, "text/plain", "Not found");
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(port(), dataFile());
        System.out.println("Server stand-in on http://localhost:" + port() + "/ serving " + dataFile().toAbsolutePath());
    }
}
