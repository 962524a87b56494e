package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: answers every endpoint of ServiceInterface over HTTP on
 * 127.0.0.1, with the state of a StubState. Errors answer {"message", "error"} with an HTTP error
 * status, as ErrorConverter reads them. Run it with: java stub.server.StubServer [port]
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8089;

    /** One request, as a route's handler sees it. */
    private static class Call {
        HttpExchange exchange;
        Matcher path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonObject json = new JsonObject();
        int status = 200;

        String group(int i) {
            return path.group(i);
        }

        int intGroup(int i) {
            return Integer.parseInt(path.group(i));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private interface Handler {
        Object handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final StubState state;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        state = new StubState();
        StubState s = state;
        route("POST", "clients/users/send-verification-code", c -> s.sendVerificationCode(c.form.get("phone_number")));
        route("POST", "clients/users/verify-code", c -> s.verifyCode(c.form.get("code")));
        route("POST", "users/forgot", c -> s.forgotPassword(c.form.get("phone_number"), c.form.get("email")));
        route("POST", "users/check", c -> s.checkUser(str(c.json, "phone_number"), str(c.json, "email")));
        route("POST", "users/login", c -> {
            if (str(c.json, "access_token") != null) return s.loginWithFacebook(str(c.json, "access_token"));
            if (c.json.has("phone_number")) return s.login(str(c.json, "phone_number"), str(c.json, "password"));
            return s.login(c.form.get("phone_number"), c.form.get("password"));
        });
        route("POST", "users/facebook/check-user", c -> s.loginWithFacebook(c.form.get("fb_token")));
        route("POST", "users", c -> created(c, s.createAccount(c.json)));
        route("POST", "users/facebook", c -> created(c, s.createAccount(c.json)));
        route("GET", "users/me", c -> s.profile(s.authorize(c.header("Authorization"))));
        route("PUT", "users/me", c -> s.updateProfile(s.authorize(c.header("Authorization")), c.json));
        route("GET", "users/barcode", c -> s.barcode(s.authorize(c.header("Authorization"))));
        route("GET", "users/([^/]+)/transactions", c -> s.transactions(s.authorize(c.header("Authorization")),
                c.group(1), c.query.containsKey("page") ? Integer.parseInt(c.query.get("page")) : 1));
        route("GET", "balances", c -> s.balance(s.authorize(c.header("Authorization"))));
        route("GET", "cards", c -> s.cards(s.authorize(c.header("Authorization"))));
        route("POST", "cards", c -> s.addCard(s.authorize(c.header("Authorization")), c.json));
        route("POST", "payments", c -> s.pay(s.authorize(c.header("Authorization")), c.json, baseUrl(c)));
        route("POST", "payments/3d/(\\w+)", c -> s.completeSecurePayment(c.group(1)));
        route("GET", "wallet", c -> s.wallet(s.authorize(c.header("Authorization"))));
        route("GET", "wallet/(\\d+)", c -> s.walletDetail(s.authorize(c.header("Authorization")), c.intGroup(1)));
        route("GET", "clients/(\\d+)", c -> s.client(c.intGroup(1)));
        route("GET", "clients/(\\d+)/branches", c -> s.branches(c.intGroup(1)));
        route("GET", "clients/(\\d+)/branches/(\\d+)", c -> s.branch(c.intGroup(1), c.intGroup(2)));
        route("GET", "clients/(\\d+)/branches/(\\d+)/events", c -> s.events(c.intGroup(1), c.intGroup(2),
                c.query.containsKey("type") ? Integer.valueOf(c.query.get("type")) : null));
        route("GET", "clients/(\\d+)/branches/(\\d+)/events/(\\d+)", c -> s.event(c.intGroup(1), c.intGroup(2),
                c.intGroup(3), optionalUser(c)));
        route("GET", "clients/(\\d+)/announcements", c -> s.announcements(c.intGroup(1)));
        route("GET", "favorites", c -> s.favorites(s.authorize(c.header("Authorization"))));
        route("POST", "favorites", c -> {
            JsonArray list = new JsonArray();
            list.add(s.setFavorite(s.authorize(c.header("Authorization")), Integer.parseInt(c.form.get("client_event_id")), true));
            return list;
        });
        route("DELETE", "favorites", c -> s.setFavorite(s.authorize(c.header("Authorization")),
                Integer.parseInt(c.form.get("client_event_id")), false));
        route("GET", "basket", c -> s.basket(s.authorize(c.header("Authorization"))));
        route("POST", "basket", c -> s.addToBasket(s.authorize(c.header("Authorization")), c.json));
        route("GET", "payment/client_token", c -> s.paymentToken(s.authorize(c.header("Authorization"))));
        route("POST", "payment", c -> s.payBasket(s.authorize(c.header("Authorization")),
                c.form.get("total_price"), c.form.get("nonce")));
        route("GET", "version", c -> s.version());

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with fresh seed data. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app takes, e.g. http://127.0.0.1:8089/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The server's data, for tests. */
    public StubState getState() {
        return state;
    }

    /** The last verification code sent to the phone number and not yet used, or null. */
    public String getLastVerificationCode(String phoneNumber) {
        return state.getLastVerificationCode(phoneNumber);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[stub-server] listening on " + stub.getBaseUrl());
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String body;
        String type = "application/json; charset=UTF-8";
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Call call = null;
            Route found = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(exchange.getRequestMethod())) {
                        call = new Call();
                        call.path = m;
                        found = r;
                        break;
                    }
                }
            }
            if (found == null) {
                throw new StubState.Failure(pathKnown ? 405 : 404, pathKnown ? "Desteklenmeyen istek" : "Bulunamadı");
            }
            call.exchange = exchange;
            parse(call);
            Object answer = found.handler.handle(call);
            status = call.status;
            if (answer instanceof String) {
                body = (String) answer;
                type = "text/html; charset=UTF-8";
            } else {
                body = answer.toString();
            }
        } catch (StubState.Failure f) {
            status = f.status;
            body = error(f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = error("Geçersiz istek");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads the query, and the body as form fields or as a JSON object by its content type. */
    private static void parse(Call call) throws IOException {
        decodeForm(call.exchange.getRequestURI().getRawQuery(), call.query);
        String text = new String(readAll(call.exchange.getRequestBody()), StandardCharsets.UTF_8);
        String contentType = call.header("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(text, call.form);
        } else if (!text.trim().isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) call.json = json.getAsJsonObject();
        }
    }

    private static void decodeForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static JsonObject created(Call call, JsonObject answer) {
        call.status = 201;
        return answer;
    }

    /** The signed-in user for endpoints that guests may call too; null for a guest. */
    private StubState.User optionalUser(Call call) {
        try {
            return state.authorize(call.header("Authorization"));
        } catch (StubState.Failure f) {
            return null;
        }
    }

    /** This server's address as the client reached it, e.g. for links in pages it serves. */
    private static String baseUrl(Call call) {
        String host = call.header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + call.exchange.getLocalAddress().getPort()) + "/";
    }

    private static String error(String message) {
        JsonObject o = StubState.message(message);
        o.addProperty("error", message);
        return o.toString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
