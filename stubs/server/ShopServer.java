/*
 * Stand-in for the shop's web server (https://pharmacy-api.example, the four endpoints of
 * app/articles/ArticlesApi.kt: apps/shopfront/appDataManager.php, get.php, order.php and
 * getUserOrders.php). A small HTTP server on this machine (plain JDK) that answers from the
 * catalogue data file beside it (catalogue.txt) and keeps placed orders in memory.
 * Start: java -cp target/classes server.ShopServer [port] [catalogue file]   (default 8089)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ShopServer {

    /** The catalogue file of this folder, as seen from the project's root. */
    public static final String DEFAULT_CATALOGUE = "stubs/server/catalogue.txt";

    private final HttpServer http;
    private String store = "";
    private int version;
    /** Category rows: id, parent id, name, image. */
    private final List<String[]> categories = new ArrayList<>();
    /** Article rows: id, type, title, details, img_url, price, offer_price, offer_title, seller. */
    private final List<String[]> articles = new ArrayList<>();
    /** Placed orders: id, details, time, status, user, token. */
    private final List<String[]> orders = new ArrayList<>();

    private ShopServer(int port, File catalogue) throws IOException {
        for (String line : Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] fields = line.split("\\|", -1);
            String[] rest = java.util.Arrays.copyOfRange(fields, 1, fields.length);
            switch (fields[0]) {
                case "store": store = fields[1]; break;
                case "version": version = Integer.parseInt(fields[1]); break;
                case "category": categories.add(rest); break;
                case "article": articles.add(rest); break;
                default: throw new IOException("unknown catalogue line: " + line);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/apps/shopfront/", this::handle);
    }

    /** Starts the server on the port (0 = any free port) over the catalogue file. */
    public static ShopServer start(int port, File catalogue) throws IOException {
        ShopServer server = new ShopServer(port, catalogue);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File catalogue = new File(args.length > 1 ? args[1] : DEFAULT_CATALOGUE);
        ShopServer server = start(port, catalogue);
        System.out.println("Shop server stand-in on http://127.0.0.1:" + server.port() + "/ (" + catalogue + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        int code = 200;
        String body;
        if (!store.equals(params.get("appName"))) {
            code = 404;
            body = "{\"error\":\"unknown app\"}";
        } else if (endpoint.equals("appDataManager.php")) {
            body = appData();
        } else if (endpoint.equals("get.php") && params.containsKey("dataType")) {
            body = "{\"articles\":" + articles(typeList(params.get("dataType"))) + "}";
        } else if (endpoint.equals("order.php") && params.containsKey("orderDetails") && params.containsKey("user")) {
            body = placeOrder(params.get("orderDetails"), params.get("user"), params.getOrDefault("token", ""));
        } else if (endpoint.equals("getUserOrders.php") && params.containsKey("user")) {
            body = userOrders(params.get("user"));
        } else {
            code = 404;
            body = "{\"error\":\"unknown request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Every article, plus "data": the app's version and its category tree (as JSON text). */
    private String appData() {
        String tree = "{\"categories\":" + categoryTree("0") + "}";
        return "{\"articles\":" + articles(null) + ",\"data\":{\"version\":" + version + ",\"data\":" + str(tree) + "}}";
    }

    private String categoryTree(String parentId) {
        StringBuilder sb = new StringBuilder("[");
        for (String[] c : categories) {
            if (!c[1].equals(parentId)) continue;
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"id\":").append(c[0]).append(",\"text\":").append(str(c[2]))
                    .append(",\"image\":").append(str(c[3])).append(",\"nodes\":").append(categoryTree(c[0])).append('}');
        }
        return sb.append(']').toString();
    }

    /** The articles whose type is one of the given ones (null: all of them). */
    private String articles(List<String> types) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (String[] a : articles) {
            if (types != null && !types.contains(a[1])) continue;
            if (!first) sb.append(',');
            first = false;
            sb.append("{\"id\":").append(a[0]).append(",\"type\":").append(str(a[1]))
                    .append(",\"title\":").append(str(a[2])).append(",\"details\":").append(str(a[3]))
                    .append(",\"img_url\":").append(str(a[4])).append(",\"price\":").append(a[5])
                    .append(",\"offer_price\":").append(a[6]).append(",\"offer_title\":").append(str(a[7]))
                    .append(",\"seller\":").append(str(a[8])).append('}');
        }
        return sb.append("]").toString();
    }

    private synchronized String placeOrder(String details, String user, String token) {
        String id = String.valueOf(orders.size() + 1);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        orders.add(new String[] {id, details, time, "pending", user, token});
        return "Order Submitted";
    }

    private synchronized String userOrders(String user) {
        StringBuilder sb = new StringBuilder("{\"orders\":[");
        for (String[] o : orders) {
            if (!o[4].equals(user)) continue;
            if (sb.length() > 11) sb.append(',');
            sb.append("{\"id\":").append(o[0]).append(",\"details\":").append(str(o[1]))
                    .append(",\"time\":").append(str(o[2])).append(",\"status\":").append(str(o[3])).append('}');
        }
        return sb.append("]}").toString();
    }

    /** The app asks for types as an SQL-style list: ('a','b''c'). */
    static List<String> typeList(String value) {
        List<String> types = new ArrayList<>();
        String s = value.trim();
        if (s.startsWith("(")) s = s.substring(1);
        if (s.endsWith(")")) s = s.substring(0, s.length() - 1);
        int i = 0;
        while (i < s.length()) {
            if (s.charAt(i) != '\'') { i++; continue; }
            StringBuilder t = new StringBuilder();
            i++;
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '\'' && i + 1 < s.length() && s.charAt(i + 1) == '\'') { t.append('\''); i += 2; }
                else if (c == '\'') { i++; break; }
                else { t.append(c); i++; }
            }
            types.add(t.toString());
        }
        return types;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A JSON string literal. */
    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
