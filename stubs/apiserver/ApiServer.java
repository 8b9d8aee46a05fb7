/*
 * Stand-in for the app's API server, which cannot be had: a small HTTP server on loopback that
 * keeps its data in memory, seeded from stubs/data.json, and answers each service the app calls
 * with real work on that data. POST /api takes service=Module.method, uid, token and the call's
 * parameters and answers {"code","msg","info":[...]}; POST /upload?key=&token= stores a file
 * under a token that Upload.getQiNiuToken issued; GET /html is the app's web page.
 * Run: java apiserver.ApiServer [port] [data file]
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    /** The data file beside this source tree. */
    public static final Path DATA_FILE = Paths.get("stubs", "data.json");

    public interface Service {
        String handle(Req req);
    }

    /** One call: its parameters and the caller's user record (null when not logged in). */
    public static final class Req {
        public final Map<String, String> params;
        public final JSONObject user;

        Req(Map<String, String> params, JSONObject user) {
            this.params = params;
            this.user = user;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String uid() {
            return user.getString("id");
        }
    }

    /** The in-memory store: the data file's top-level lists and objects. */
    public final JSONObject data;
    /** Uploaded files by key. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Service> services = new HashMap<>();
    /** Services that answer without a login. */
    private final Set<String> open = new HashSet<>();
    private HttpServer server;

    public ApiServer(Path dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Feature.OrderedField);
        register("Upload.getQiNiuToken", req -> {
            String token = java.util.UUID.randomUUID().toString();
            uploadTokens.add(token);
            return ok(new JSONObject().fluentPut("token", token));
        });
        // each module registers its services here
        UserServices.register(this);
        LoginServices.register(this);
        FollowServices.register(this);
        PointsServices.register(this);
        ProfileServices.register(this);
        ChargeServices.register(this);
        HomeServices.register(this);
        LiveServices.register(this);
        GreetingServices.register(this);
        FeedServices.register(this);
        MeServices.register(this);
    }

    public void register(String service, Service handler) {
        services.put(service, handler);
    }

    public void registerOpen(String service, Service handler) {
        open.add(service);
        register(service, handler);
    }

    public static String ok(Object... info) {
        return reply(0, "", Arrays.asList(info));
    }

    public static String okList(List<?> info) {
        return reply(0, "", info);
    }

    public static String fail(int code, String msg) {
        return reply(code, msg, new JSONArray());
    }

    private static String reply(int code, String msg, List<?> info) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("info", info).toJSONString();
    }

    /** A top-level list of the store, made when missing. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The first record of a list whose field equals the value, or null. */
    public JSONObject find(String list, String field, String value) {
        for (Object o : list(list)) {
            JSONObject item = (JSONObject) o;
            if (value.equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    public JSONObject user(String uid) {
        return find("users", "id", uid);
    }

    /** Starts on loopback; port 0 picks a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", this::api);
        server.createContext("/upload", this::upload);
        // the uploaded files, at the addresses that fileUrl gives
        server.createContext("/files/", exchange -> {
            byte[] file = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
        });
        // the page that config.WebUrls.HTML_URL names
        server.createContext("/html", exchange -> {
            byte[] page = "<html><body><h1>Qualerel</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** The address on this server of an uploaded file. */
    public String fileUrl(String key) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/files/" + key;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String service = params.getOrDefault("service", "");
        Service handler = services.get(service);
        JSONObject user = user(params.getOrDefault("uid", ""));
        if (user != null && !user.getString("token").equals(params.get("token"))) {
            user = null;
        }
        String body;
        if (handler == null) {
            body = fail(404, "unknown service " + service);
        } else if (user == null && !open.contains(service)) {
            body = fail(700, "Please log in");
        } else {
            body = handler.handle(new Req(params, user));
        }
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (!uploadTokens.contains(query.get("token")) || query.get("key") == null) {
            send(exchange, 401, "bad token".getBytes(StandardCharsets.UTF_8));
            return;
        }
        files.put(query.get("key"), body);
        send(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8860;
        ApiServer server = new ApiServer(args.length > 1 ? Paths.get(args[1]) : DATA_FILE);
        System.out.println("API stand-in on http://127.0.0.1:" + server.start(port));
    }
}
