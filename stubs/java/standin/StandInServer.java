/*
 * Stand-in for the Harvest Market shop's backend (the grocerapi service), for tests and the start
 * command. The real backend can't be had here; this one is written from the app's own calls. It
 * serves every path the app calls under /grocerapi/ on 127.0.0.1, answers with the app's
 * BaseApiResponse envelope {"statusCode":11111,"message":"...","data":{...}} and keeps its state in
 * memory, seeded from seed.json (a test resource, else stubs/data/seed.json).
 *
 * The customer is named by the X-Customer-Id header or a customerId query/form param; calls that
 * carry a listId/shoppingListId fall back to that list's owner. Fields listed in an "encoded"
 * param or header (repeated or comma-separated) were URL-encoded by the app and are decoded once
 * more here.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class StandInServer {
    static final int OK = 11111, AUTH_ERROR = 11112, FAILED = 11119, EMAIL_TAKEN = 33333;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PREFIX = "/grocerapi/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();

    /** One endpoint: returns the envelope's data object, or throws Fail for a failure code. */
    interface Route {
        JsonObject handle(Req q) throws Fail;
    }

    /** A failure answer: statusCode and message, with an empty data object. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        state = new State(loadSeed(), baseUrl);
        Customers.register(routes, state);
        Catalog.register(routes, state);
        Lists.register(routes, state);
        Content.register(routes, state);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext(PREFIX, this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start on port " + port, e);
        }
    }

    /** The feedback customers have sent (subject, and the note as "body"), for tests to read back. */
    public List<JsonObject> feedback() {
        synchronized (state) {
            return new ArrayList<>(state.feedback);
        }
    }

    /** http://127.0.0.1:PORT/grocerapi/ , the value to use in place of WeldevikApiUrls.DOMAIN. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs", "data", "seed.json"));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().substring(PREFIX.length()).toLowerCase();
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (path.startsWith("media/")) {
                send(ex, 200, "image/png", placeholder(path));
                return;
            }
            if (body.length > 2 && body[0] == (byte) 0x1f && body[1] == (byte) 0x8b) {
                try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(body))) {
                    body = gz.readAllBytes();
                } catch (IOException broken) {
                    // the body is kept as sent
                }
            }
            Map<String, List<String>> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.contains("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            JsonElement json = null;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    // an upload that only looks like JSON is ignored
                }
            } else if (!text.isEmpty() && !type.contains("application/x-www-form-urlencoded")) {
                json = new JsonPrimitive(text); // a plain-text body, such as a feedback note
            }
            Set<String> encoded = new HashSet<>();
            List<String> lists = new ArrayList<>(params.getOrDefault("encoded", List.of()));
            List<String> header = ex.getRequestHeaders().get("encoded");
            if (header != null) lists.addAll(header);
            for (String l : lists) for (String f : l.split(",")) encoded.add(f.trim());

            Route route = routes.get(path);
            JsonObject envelope;
            int status = 200;
            if (route == null) {
                status = 404;
                envelope = envelope(FAILED, "Unknown path " + path, new JsonObject());
            } else {
                Req q = new Req(state, params, encoded, ex.getRequestHeaders().getFirst("X-Customer-Id"), json);
                synchronized (state) {
                    try {
                        JsonObject data = route.handle(q);
                        envelope = envelope(OK, q.message, data == null ? new JsonObject() : data);
                    } catch (Fail f) {
                        envelope = envelope(f.code, f.getMessage(), new JsonObject());
                    } catch (RuntimeException e) {
                        envelope = envelope(FAILED, "Server error: " + e, new JsonObject());
                    }
                }
            }
            send(ex, status, "application/json; charset=utf-8",
                    GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            return s;
        }
    }

    /** A solid square in a colour taken from the name, for every media/ path the seed names. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
