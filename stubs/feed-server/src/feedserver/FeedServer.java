// Stand-in for the picture feed server and image hosts, for runs and tests on this machine (loopback only).
// Plain JDK: com.sun.net.httpserver for HTTP, javax.imageio for the generated images, JSON written by hand.
// All state (pictures, likes, comments, users) lives in memory and is lost when the server stops.
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves an in-memory picture feed over HTTP on the loopback address. Each GET goes to handle:
 * paths under /api/ go to api, and paths ending in an image extension get a generated
 * single-colour image. The api method reads and changes the shared pictures, users and comment
 * counter under the object's lock, and it runs auth under that lock too. A caller first gets a
 * token from the auth endpoint and then passes it as the token parameter to name the user. Every
 * response body is JSON built by hand, and lists come back in pages of PAGE_SIZE items.
 */
public final class FeedServer {
    static final int PAGE_SIZE = 20;
    static final int PICTURE_COUNT = 45;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Timestamp of picture 1; each later id is three hours newer.
     */
    static final LocalDateTime SEED_START = LocalDateTime.of(2026, 1, 1, 9, 0, 0);

    record User(int id, String name, String email, String picture, String token) {}

    record Comment(int id, int postId, String userName, String text, String createdAt) {}

    static final class Picture {
        final int id;
        final String url, createdAt, updatedAt;
        final int initialLikes;
        /**
         * Ids of users who liked the picture; being a set, a repeated like counts once.
         */
        final Set<Integer> likedBy = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>(); // newest first

        Picture(int id, String url, String createdAt, String updatedAt, int initialLikes) {
            this.id = id; this.url = url; this.createdAt = createdAt;
            this.updatedAt = updatedAt; this.initialLikes = initialLikes;
        }

        /**
         * Seeded likes plus live likes, e.g. picture 9 has 9 % 7 = 2 and gives 4 once two users
         * like it.
         */
        int likes() { return initialLikes + likedBy.size(); }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    // Sorted by id, so the feed (newest first) is the descending view.
    private final TreeMap<Integer, Picture> pictures = new TreeMap<>();
    /**
     * Keyed by the id_token sent to auth, so signing in again returns the same user.
     */
    private final Map<String, User> usersByIdToken = new HashMap<>();
    /**
     * Keyed by the token auth issued, which every other endpoint receives as the token parameter.
     */
    private final Map<String, User> usersByToken = new HashMap<>();
    /**
     * Shared by seed and comment/add, so comment ids stay unique across all pictures.
     */
    private int nextCommentId = 1;

    private FeedServer(HttpServer server) {
        this.server = server;
        // Four worker threads can run handle at once, which is why api, the only code that touches
        // the maps and counter, is synchronized.
        this.executor = Executors.newFixedThreadPool(4);
        seed();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static FeedServer start(int port) {
        try {
            // Port 0 lets the system pick a free port; port() reports the one actually bound.
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            // The constructor seeds data and registers the handler before http.start, so no
            // request can see an empty feed.
            FeedServer fs = new FeedServer(http);
            http.start();
            return fs;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        // Stops at once without waiting for open exchanges, then interrupts the worker threads.
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        // With no argument the port is 0, so the printed URL is the only way to learn the chosen
        // port.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        FeedServer fs = start(port);
        System.out.println("feed server listening on " + fs.baseUrl());
        // The HTTP server's worker threads keep the JVM alive.
    }

    private void seed() {
        for (int id = 1; id <= PICTURE_COUNT; id++) {
            // Picture 1 is at 09:00 on the start day and picture 45 is 132 hours later.
            LocalDateTime created = SEED_START.plusHours(3L * (id - 1));
            // Every tenth id gets a .gif path and the others get .jpg; these relative paths are
            // served by the image branch of handle.
            String url = "/pictures/" + id + (id % 10 == 0 ? ".gif" : ".jpg");
            // The updated time is 30 minutes after creation, and the seeded likes are id % 7, so 0
            // to 6.
            Picture p = new Picture(id, url, created.format(TIME), created.plusMinutes(30).format(TIME), id % 7);
            // Ids divisible by 3 (3, 6, ..., 45) get 25 comments each, 375 in all, using comment
            // ids 1 to 375.
            if (id % 3 == 0) {
                for (int n = 1; n <= 25; n++) { // prepend, so the last one added is the newest and first
                    p.comments.add(0, new Comment(nextCommentId++, id, "Guest",
                            "Comment " + n + " on picture " + id, created.plusMinutes(5L * n).format(TIME)));
                }
            }
            pictures.put(id, p);
        }
    }

    // ---- HTTP dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        // Try-with-resources closes the exchange on every return and on every exception.
        try (ex) {
            String path = ex.getRequestURI().getPath();
            // Only GET is answered, so any other method gets 405 even on an /api/ path.
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/api/")) {
                Map<String, String> q;
                try {
                    // The raw query is decoded in parseQuery; a malformed percent escape makes
                    // URLDecoder throw IllegalArgumentException, which becomes a 400.
                    q = parseQuery(ex.getRequestURI().getRawQuery());
                } catch (IllegalArgumentException bad) {
                    sendJson(ex, 400, "{\"error\":\"bad query\"}");
                    return;
                }
                // The endpoint is the rest of the path, e.g. /api/comment/list gives
                // "comment/list"; an unknown endpoint returns null and gets a 404.
                String body = api(path.substring("/api/".length()), q);
                if (body == null) sendJson(ex, 404, "{\"error\":\"not found\"}");
                else sendJson(ex, 200, body);
                return;
            }
            String lower = path.toLowerCase();
            // The extension check ignores case, and any path with these extensions gets an image,
            // including the avatar URLs that auth issues.
            if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) sendImage(ex, path, "jpeg", "image/jpeg");
            else if (lower.endsWith(".png")) sendImage(ex, path, "png", "image/png");
            else if (lower.endsWith(".gif")) sendImage(ex, path, "gif", "image/gif");
            else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String api(String endpoint, Map<String, String> q) {
        // A missing or unknown token leaves user null; each endpoint then decides whether to fail
        // or answer without per-user data.
        User user = usersByToken.get(q.getOrDefault("token", ""));
        int page = parsePage(q.get("page"));
        switch (endpoint) {
            case "auth": return auth(q.getOrDefault("id_token", ""));
            case "post": {
                List<String> items = new ArrayList<>();
                // The descending map puts the highest id, which is also the newest picture, first.
                for (Picture p : pictures.descendingMap().values())
                    items.add(pictureJson(p, user != null && p.likedBy.contains(user.id())));
                return paged(items, page);
            }
            case "like":
            case "dislike": {
                // A missing or non-numeric post_id becomes -1, which matches no picture.
                Picture p = pictures.get(parseId(q.get("post_id")));
                if (user == null || p == null) return "{\"success\":false,\"likes\":0}";
                // Liking twice or disliking something not liked leaves the set unchanged but still
                // reports success.
                if (endpoint.equals("like")) p.likedBy.add(user.id());
                else p.likedBy.remove(user.id());
                return "{\"success\":true,\"likes\":" + p.likes() + "}";
            }
            case "likes": {
                if (user == null) return "{\"success\":false}";
                List<String> items = new ArrayList<>();
                for (Picture p : pictures.descendingMap().values())
                    if (p.likedBy.contains(user.id())) items.add(pictureJson(p, true));
                // The paged object is nested under "likes", not returned at top level.
                return "{\"success\":true,\"likes\":" + paged(items, page) + "}";
            }
            case "comment/list": {
                if (user == null) return "{\"success\":false}";
                Picture p = pictures.get(parseId(q.get("post_id")));
                List<String> items = new ArrayList<>();
                // An unknown post gives success with an empty page rather than a failure.
                if (p != null) for (Comment c : p.comments) items.add(commentJson(c));
                return "{\"success\":true,\"comments\":" + paged(items, page) + "}";
            }
            case "comment/add": {
                Picture p = pictures.get(parseId(q.get("post_id")));
                String text = q.getOrDefault("text", "");
                if (user == null || p == null || text.isEmpty()) return "{\"success\":false}";
                Comment c = new Comment(nextCommentId++, p.id, user.name(), text, LocalDateTime.now().format(TIME));
                // Prepending keeps the list newest first, the same order seed builds.
                p.comments.add(0, c);
                return "{\"success\":true,\"comment_obj\":" + commentJson(c) + "}";
            }
            default: return null;
        }
    }

    private String auth(String idToken) {
        if (idToken.isEmpty()) return "{\"success\":false}";
        User u = usersByIdToken.get(idToken);
        if (u == null) {
            // Users are numbered 1, 2, ... in the order their id_tokens first reach auth.
            int n = usersByIdToken.size() + 1;
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            // 16 random bytes give a 32-character hex token.
            for (byte b : bytes) token.append(String.format("%02x", b));
            // The avatar URL is absolute and ends in .png, so handle answers it with a generated
            // image.
            u = new User(n, "User " + n, "user" + n + "@example.com", baseUrl() + "/avatars/" + n + ".png", token.toString());
            usersByIdToken.put(idToken, u);
            usersByToken.put(u.token(), u);
        }
        return "{\"success\":true,\"profile\":{\"id\":" + u.id() + ",\"name\":" + str(u.name())
                + ",\"email\":" + str(u.email()) + ",\"picture\":" + str(u.picture())
                + ",\"token\":" + str(u.token()) + "}}";
    }

    // ---- JSON ----

    private static String pictureJson(Picture p, boolean liked) {
        return "{\"id\":" + p.id + ",\"url\":" + str(p.url) + ",\"created_at\":" + str(p.createdAt)
                + ",\"updated_at\":" + str(p.updatedAt) + ",\"likes\":" + p.likes() + ",\"liked\":" + liked + "}";
    }

    private static String commentJson(Comment c) {
        return "{\"id\":" + c.id() + ",\"post_id\":" + c.postId() + ",\"user_name\":" + str(c.userName())
                + ",\"text\":" + str(c.text()) + ",\"created_at\":" + str(c.createdAt()) + "}";
    }

    /** One page of already-rendered items: {"data":[...],"current_page":n,"last_page":m}. */
    static String paged(List<String> items, int page) {
        // The page count is rounded up and is never below 1: 45 items give (45 + 19) / 20 = 3, and
        // 0 items give 1.
        int lastPage = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        // Computed as long because parsePage can return up to Integer.MAX_VALUE, and the int
        // product would overflow.
        long from = (long) (page - 1) * PAGE_SIZE;
        // Page 3 of 45 items starts at 40 and holds 5 items; a page past the end gives empty data
        // but still echoes the requested page.
        List<String> slice = from >= items.size() ? List.of()
                : items.subList((int) from, (int) Math.min(items.size(), from + PAGE_SIZE));
        return "{\"data\":[" + String.join(",", slice) + "],\"current_page\":" + page + ",\"last_page\":" + lastPage + "}";
    }

    /** A JSON string literal with quotes, backslashes and control characters escaped. */
    static String str(String s) {
        StringBuilder b = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                case '\b': b.append("\\b"); break;
                case '\f': b.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }

    // ---- request parsing ----

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            // Skips the empty pieces that a doubled or leading & produces.
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            // A key with no '=' maps to an empty value.
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // If a key repeats, the last value wins; URLDecoder also turns '+' into a space.
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Pages count from 1; anything below 1 (the app sends 0 first) or unparsable means page 1. */
    static int parsePage(String s) {
        try {
            // For example, "0" and "-3" give 1, and " 2 " gives 2.
            return Math.max(1, Integer.parseInt(s == null ? "" : s.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- responses ----

    private static void sendImage(HttpExchange ex, String path, String format, String type) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // The low 24 bits of the path's hash set the colour, so the same path always gets the same
        // 64×48 image.
        int rgb = path.hashCode() & 0xFFFFFF;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO.write returns false when no writer exists for the format, which is turned into
        // an exception.
        if (!ImageIO.write(img, format, out)) throw new IOException("no ImageIO writer for " + format);
        send(ex, 200, type, out.toByteArray());
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange there is no body, whereas 0 would mean a chunked body.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
