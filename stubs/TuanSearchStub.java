/*
 * Stand-in for the API's tuan search, which can't be reached from here; not part of the library.
 * It answers GET /tuan/search on 127.0.0.1 from the products in tuan-products.json beside it.
 * From the project's root, after the build:
 *   java -cp ~/.m2/repository/org/json/json/20260814/json-20260814.jar stubs/TuanSearchStub.java PORT
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

public class TuanSearchStub {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        JSONArray products = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs", "tuan-products.json")), StandardCharsets.UTF_8)).getJSONArray("products");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/tuan/search", exchange -> answer(exchange, products));
        server.start();
        System.out.println("tuan search stand-in on http://127.0.0.1:" + port);
    }

    static void answer(HttpExchange exchange, JSONArray products) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String keyword = query.getOrDefault("keyword", "");
        String citybelong = query.getOrDefault("citybelong", "");
        String website = query.getOrDefault("website", "");
        String ordertype = query.getOrDefault("ordertype", "");
        String ordercolumn = query.getOrDefault("ordercolumn", "");
        int category = Integer.parseInt(query.getOrDefault("category", "0"));
        int minprice = Integer.parseInt(query.getOrDefault("minprice", "0"));
        int maxprice = Integer.parseInt(query.getOrDefault("maxprice", "0"));
        long sinceId = Long.parseLong(query.getOrDefault("since_id", "0"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pagesize = Integer.parseInt(query.getOrDefault("pagesize", "10"));

        List<JSONObject> hits = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            double price = p.getDouble("price");
            if ((keyword.isEmpty() || p.getString("title").contains(keyword))
                    && (category == 0 || p.getInt("category") == category)
                    && (citybelong.isEmpty() || citybelong.equals(p.getString("citybelong")))
                    && (website.isEmpty() || website.equals(p.getString("website")))
                    && (minprice == 0 || price >= minprice)
                    && (maxprice == 0 || price <= maxprice)
                    && p.getLong("id") > sinceId) {
                hits.add(p);
            }
        }
        String column = "price".equals(ordercolumn) ? "price" : "id";
        Comparator<JSONObject> order = Comparator.comparingDouble(p -> p.getDouble(column));
        hits.sort("desc".equals(ordertype) ? order.reversed() : order);

        int from = (page - 1) * pagesize;
        if (page < 1 || from >= hits.size()) {
            send(exchange, 404, "{\"error\":\"no product on page " + page + "\"}");
            return;
        }
        int to = Math.min(from + pagesize, hits.size());
        JSONObject body = new JSONObject()
                .put("keyword", keyword).put("category", category).put("citybelong", citybelong)
                .put("website", website).put("ordertype", ordertype).put("ordercolumn", ordercolumn)
                .put("minprice", minprice).put("maxprice", maxprice)
                .put("page", page).put("pagesize", pagesize)
                .put("prepage", page > 1 ? page - 1 : 0).put("nextpage", to < hits.size() ? page + 1 : 0)
                .put("results", new JSONArray(hits.subList(from, to)));
        send(exchange, 200, body.toString());
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
