/*
 * Stand-in for the print-order web service, which can't be had here. It is not the real service:
 * a small HTTP server on this machine that keeps users and print orders from a data file (in
 * memory), issues tokens that expire, renews them from their refresh token and stores what an
 * update sends. The tests start it in-process; by hand (see README.md):
 *   java -cp <gson jar> stubs/PrintOrderService.java [port] [data file] [token seconds]
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PrintOrderService {
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final long tokenSeconds;
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final HttpServer server;

    public PrintOrderService(int port, String dataFile, long tokenSeconds) throws IOException {
        this.data = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        this.tokenSeconds = tokenSeconds;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Issues a token for the user that lives for the given seconds, in the JSON names of Model.Token. */
    public synchronized JsonObject issue(String username, long seconds) {
        Instant now = Instant.now();
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(token, now.plusSeconds(seconds).toEpochMilli());
        refreshTokens.put(refreshToken, username);
        JsonObject json = new JsonObject();
        json.addProperty("ExpiresIn", String.valueOf(seconds));
        json.addProperty("Token", token);
        json.addProperty("ExpiresInUtc", now.plusSeconds(seconds).toString());
        json.addProperty("IssuedInUtc", now.toString());
        json.addProperty("RefreshToken", refreshToken);
        return json;
    }

    /** The stored order with this ShippingDetailID, or null. */
    public synchronized JsonObject order(String shippingDetailId) {
        for (JsonElement order : data.getAsJsonArray("orders")) {
            if (shippingDetailId.equals(order.getAsJsonObject().get("ShippingDetailID").getAsString()))
                return order.getAsJsonObject();
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith("/account/token")) {
                JsonObject request = body(exchange, JsonObject.class);
                for (JsonElement user : data.getAsJsonArray("users")) {
                    JsonObject u = user.getAsJsonObject();
                    if (request != null && u.get("Username").equals(request.get("Username")) && u.get("Password").equals(request.get("Password"))) {
                        send(exchange, 200, issue(u.get("Username").getAsString(), tokenSeconds).toString());
                        return;
                    }
                }
                send(exchange, 400, "The user name or password is incorrect.");
            } else if (path.endsWith("/account/RefreshToken")) {
                String username = refreshTokens.remove(String.valueOf(body(exchange, String.class)));
                if (username == null)
                    send(exchange, 400, "Invalid refresh token.");
                else
                    send(exchange, 200, issue(username, tokenSeconds).toString());
            } else if (!authorized(exchange)) {
                send(exchange, 401, "Authorization has been denied for this request.");
            } else if (path.endsWith("/CreativeArtWork/GetPrintOrderDetailsMobile")) {
                JsonObject order = order(query(exchange).getOrDefault("ShippingDetailID", ""));
                if (order == null)
                    send(exchange, 204, null);
                else
                    send(exchange, 200, order.toString());
            } else if (path.endsWith("/CreativeArtWork/UpdateProductionPrintOrderFromMobile")) {
                JsonObject request = body(exchange, JsonObject.class);
                JsonObject order = request == null || !request.has("ShippingDetailID") ? null : order(request.get("ShippingDetailID").getAsString());
                if (order == null) {
                    send(exchange, 400, "Unknown ShippingDetailID.");
                } else {
                    order.add("QtyReceived", request.get("QtyReceived"));
                    order.add("StatusName", request.get("ShipmentStatus"));
                    order.addProperty("DateReceived", Instant.now().toString().substring(0, 19));
                    send(exchange, 200, "\"Updated\"");
                }
            } else {
                send(exchange, 404, "Not found.");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.toLowerCase().startsWith("bearer "))
            return false;
        Long expiry = accessTokens.get(header.substring(7).trim());
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private <T> T body(HttpExchange exchange, Class<T> type) throws IOException {
        return gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), type);
    }

    private Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PrintOrderService service = new PrintOrderService(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/data.json", args.length > 2 ? Long.parseLong(args[2]) : 3600);
        System.out.println("Print-order service stand-in on http://localhost:" + service.port() + "/");
    }
}
