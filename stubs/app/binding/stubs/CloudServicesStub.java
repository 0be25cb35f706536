// Stand-in for the cloud services the app calls: Baidu's AI cloud (OAuth token, general object and
// scene recognition) and Meitu's open API (the image-processing URLs of ApiConfig).
package app.binding.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

/**
 * A small HTTP server on loopback, at a port the system chooses, that answers from each request:
 * a new token for any client id and secret, keywords computed from the picture (its dominant
 * colour and its size) for a token it issued, and the picture turned grey for a Meitu request that
 * carries a key and a secret.
 */
public final class CloudServicesStub implements AutoCloseable {
    private static final String[] COLOUR_NAMES = {"black", "white", "grey", "red", "green", "blue", "yellow"};
    private static final int[][] COLOURS = {{0, 0, 0}, {255, 255, 255}, {128, 128, 128}, {255, 0, 0},
            {0, 255, 0}, {0, 0, 255}, {255, 255, 0}};

    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Gson gson = new Gson();
    /** The path and query of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public CloudServicesStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to point the app's server setting at. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestURI().toString());
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        int status = 200;
        if (path.equals("/oauth/2.0/token")) {
            reply = token(query);
            status = reply.has("error") ? 401 : 200;
        } else if (path.equals("/rest/2.0/image-classify/v2/advanced_general")) {
            reply = recognize(query.get("access_token"), parse(body).get("image"));
        } else if (path.matches("/v[12]/\\w+")) {
            reply = process(query, body);
        } else {
            reply = error(404, "no such service: " + path);
            status = 404;
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Any non-empty client id and secret get a token in this stub, and issued tokens never expire
     * despite expires_in. The real token service checks the credentials against registered
     * applications.
     */
    private JsonObject token(Map<String, String> query) {
        JsonObject reply = new JsonObject();
        if (isBlank(query.get("client_id")) || isBlank(query.get("client_secret"))) {
            reply.addProperty("error", "invalid_client");
            reply.addProperty("error_description", "unknown client id");
            return reply;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", 2592000);
        return reply;
    }

    private JsonObject recognize(String token, String image) throws IOException {
        if (token == null || !tokens.contains(token)) {
            return error(110, "Access token invalid or no longer valid");
        }
        BufferedImage picture = decode(image);
        if (picture == null) {
            return error(216201, "image format error");
        }
        // The real recognition service names objects and scenes it sees in the picture. This stub
        // only counts pixels against seven fixed colours and reports the picture's size with a
        // score of 1.0.
        int[] counts = new int[COLOURS.length];
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                counts[nearestColour(picture.getRGB(x, y))]++;
            }
        }
        int dominant = 0;
        for (int i = 1; i < counts.length; i++) {
            if (counts[i] > counts[dominant]) dominant = i;
        }
        JsonArray result = new JsonArray();
        result.add(keyword(COLOUR_NAMES[dominant], (double) counts[dominant] / (picture.getWidth() * picture.getHeight()), "colour"));
        result.add(keyword(picture.getWidth() + "x" + picture.getHeight(), 1.0, "size"));
        JsonObject reply = new JsonObject();
        reply.addProperty("result_num", result.size());
        reply.add("result", result);
        return reply;
    }

    /**
     * Every /v1 or /v2 path gets the same grey conversion here, whatever service it names, and the
     * key and secret are only checked for presence. The real image-processing services differ per
     * path and validate both.
     */
    private JsonObject process(Map<String, String> query, String body) throws IOException {
        if (isBlank(query.get("api_key")) || isBlank(query.get("api_secret"))) {
            return error(401, "api_key or api_secret missing");
        }
        JsonObject request = gson.fromJson(body, JsonObject.class);
        JsonArray media = request == null ? null : request.getAsJsonArray("media_info_list");
        BufferedImage picture = media == null || media.size() == 0 ? null
                : decode(media.get(0).getAsJsonObject().get("media_data").getAsString());
        if (picture == null) {
            return error(400, "no picture in media_info_list");
        }
        BufferedImage grey = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                int level = (299 * (rgb >> 16 & 0xff) + 587 * (rgb >> 8 & 0xff) + 114 * (rgb & 0xff)) / 1000;
                grey.setRGB(x, y, level << 16 | level << 8 | level);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(grey, "jpg", jpeg);
        JsonObject profiles = new JsonObject();
        profiles.addProperty("media_data_type", "jpg");
        JsonObject item = new JsonObject();
        item.addProperty("media_data", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        item.add("media_profiles", profiles);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject reply = new JsonObject();
        reply.add("media_info_list", list);
        return reply;
    }

    private static BufferedImage decode(String base64) throws IOException {
        if (isBlank(base64)) return null;
        return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
    }

    private static int nearestColour(int rgb) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < COLOURS.length; i++) {
            long dr = (rgb >> 16 & 0xff) - COLOURS[i][0];
            long dg = (rgb >> 8 & 0xff) - COLOURS[i][1];
            long db = (rgb & 0xff) - COLOURS[i][2];
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    private static JsonObject keyword(String keyword, double score, String root) {
        JsonObject item = new JsonObject();
        item.addProperty("keyword", keyword);
        item.addProperty("score", Math.round(score * 1000) / 1000.0);
        item.addProperty("root", root);
        return item;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
        return reply;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        if (form == null) return values;
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }
}
