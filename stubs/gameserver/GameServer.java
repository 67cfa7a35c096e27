/*
 * Stand-in for the game's own server, which cannot be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1. It answers the reward and statistics paths that the
 * client calls with the envelope the client reads ({"code":20000,"message":"ok","content":...},
 * content DES-encrypted and Base64 with the client's key), keeps what it receives and computes its
 * answers from it. The reward config, scratch and redeem charts, the ad and shot configs, the inner
 * ads and the installs that tenjin/match attributes (by advertising id) come from the JSON files
 * beside this one.
 */
package gameserver;

import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt.DESUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

    public static final int SUCCESS = 20000;
    public static final int REFUSED = 40000;

    private final File dataDir;
    /** Not guarded by this object's lock, which the handlers take: stop() waits for them. */
    private volatile HttpServer server;

    /** What the server received, newest last. */
    public final List<JsonObject> users = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> rewardRecords = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> upgrades = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> stats = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> addresses = Collections.synchronizedList(new ArrayList<>());
    public final List<String> emails = Collections.synchronizedList(new ArrayList<>());
    public final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    /** Each user's running totals, by user token. */
    private final Map<String, JsonObject> totals = new HashMap<>();

    public GameServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts (or starts again) on the port; 0 picks a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject mobile = decrypt(query.get("mobile"));
            String token = mobile != null && mobile.has("user_token") ? mobile.get("user_token").getAsString() : "";
            int code = SUCCESS;
            String content = null;
            switch (path) {
                case "/rest/v1/stat/collect":
                    stats.add(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/rest/v1/email":
                    emails.add(query.get("email"));
                    break;
                case "/rest/v1/feedback":
                case "/rest/v1/unlike_feedback":
                case "/rest/v2/cash_out/apply":
                    break;
                case "/rest/v1/tenjin/match":
                    content = attribution(query.get("advertising_id"));
                    break;
                case "/rest/v1/shot/ad":
                    content = data("ad_config.json");
                    break;
                case "/rest/v1/shot/new":
                    content = data("shot_config.json");
                    break;
                case "/rest/v1/inner_ad":
                    content = data("inner_ad.json");
                    break;
                case "/rest/v2/user_reward_config":
                    content = data("reward_config.json");
                    break;
                case "/rest/v2/scratch":
                    content = data("scratch.json");
                    break;
                case "/rest/v2/redeem":
                    content = data("redeem.json");
                    break;
                case "/rest/v2/user/add":
                    content = addUser(mobile).toString();
                    break;
                case "/rest/v2/user_reward_record":
                    content = addRecords(token, JsonParser.parseString(body).getAsJsonArray()).toString();
                    break;
                case "/rest/v2/old_user_reward/upgrade":
                    content = upgrade(token, JsonParser.parseString(body).getAsJsonObject()).toString();
                    break;
                case "/rest/v2/lottery/apply": {
                    JsonObject address = JsonParser.parseString(body).getAsJsonObject();
                    if (blank(address, "name") || blank(address, "phone") || blank(address, "address")) {
                        code = REFUSED;
                    } else {
                        addresses.add(address);
                    }
                    break;
                }
                default:
                    exchange.sendResponseHeaders(404, -1);
                    return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("message", code == SUCCESS ? "ok" : "refused");
            envelope.addProperty("content", content == null ? null : DESUtils.encrypt(content));
            byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject addUser(JsonObject mobile) {
        int id = users.size() + 1;
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("user_token", "token-" + id);
        user.addProperty("mobile_id", "mobile-" + id);
        user.addProperty("bonus", 0f);
        user.addProperty("gold_coin", 0);
        user.add("mobile", mobile);
        users.add(user);
        totals.put("token-" + id, new JsonObject());
        return user;
    }

    private synchronized JsonObject total(String token) {
        return totals.computeIfAbsent(token, t -> new JsonObject());
    }

    private static void add(JsonObject sum, JsonObject item, String key) {
        float now = sum.has(key) ? sum.get(key).getAsFloat() : 0f;
        float more = item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsFloat() : 0f;
        sum.addProperty(key, now + more);
    }

    /** Adds the records to the user's totals; answers the totals and every request id it took. */
    private synchronized JsonObject addRecords(String token, JsonArray records) {
        JsonObject sum = total(token);
        JsonArray ids = new JsonArray();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            rewardRecords.add(record);
            for (String key : new String[]{"bonus", "gold_coin", "points", "phone_fragment", "gift_fragment"}) add(sum, record, key);
            ids.add(record.get("request_id"));
        }
        JsonObject answer = totalsAnswer(sum);
        answer.add("succ_request_id_list", ids);
        return answer;
    }

    /** An old user's balances as the game kept them become the server's totals. */
    private synchronized JsonObject upgrade(String token, JsonObject item) {
        upgrades.add(item);
        JsonObject sum = total(token);
        add(sum, item, "bonus");
        add(sum, item, "points");
        JsonObject answer = totalsAnswer(sum);
        answer.add("succ_request_id_list", new JsonArray());
        return answer;
    }

    private static JsonObject totalsAnswer(JsonObject sum) {
        JsonObject answer = new JsonObject();
        answer.addProperty("bonus", sum.has("bonus") ? sum.get("bonus").getAsFloat() : 0f);
        for (String key : new String[]{"gold_coin", "points", "phone_fragment", "gift_fragment"}) {
            answer.addProperty(key, sum.has(key) ? Math.round(sum.get(key).getAsFloat()) : 0);
        }
        return answer;
    }

    public synchronized JsonObject totalsOf(String token) {
        return totalsAnswer(total(token));
    }

    /** The install that attribution.json holds for the advertising id; organic when none. */
    private String attribution(String advertisingId) throws IOException {
        JsonObject installs = JsonParser.parseString(data("attribution.json")).getAsJsonObject();
        JsonElement install = advertisingId == null ? null : installs.get(advertisingId);
        return install != null ? install.toString() : "{\"ad_network\":\"organic\"}";
    }

    private String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static boolean blank(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().trim().isEmpty();
    }

    private static JsonObject decrypt(String mobile) {
        String json = mobile == null ? null : DESUtils.decrypt(mobile);
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
