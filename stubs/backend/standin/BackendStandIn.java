/*
 * Stand-in for the app's backend (the server behind the Retrofit services in
 * com.torrevik.data.api.services and .services.v2). It is not the real backend: one small HTTP server on
 * this machine, on the JDK's own com.sun.net.httpserver, that keeps all state in memory and answers with
 * the JSON names of the app's own body and model classes. What the real backend hands on to partners
 * (card issuing, a brokerage, bank-data aggregation, payments, Facebook/Google sign-in) is not rebuilt:
 * those calls answer plainly from the state kept here, and a payment or membership charge answers unpaid.
 *
 * Start (see README.md):  mvn -q exec:java -Dexec.mainClass=standin.BackendStandIn [-Dbackend.port=8089]
 * The app reaches it through its base address setting: http://127.0.0.1:8089/
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStandIn {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final AtomicLong IDS = new AtomicLong(1000);

    /** One signed-up user and everything the stand-in keeps for them. */
    static final class Account {
        final long id = IDS.incrementAndGet();
        String email, password, firstName, lastName, phoneNumber, avatarUrl;
        final long registered = System.currentTimeMillis();
        boolean deleted;
        JsonObject notificationSettings;
        final Map<String, Object> data = new HashMap<>();   // per-area state of the route classes

        @SuppressWarnings("unchecked")
        <T> T get(String key, java.util.function.Supplier<T> init) {
            return (T) data.computeIfAbsent(key, k -> init.get());
        }
    }

    /** An HTTP error answered with the app's GenericErrorResponse names. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String error;
        ApiError(int status, String error, String text) {
            super(text);
            this.status = status;
            this.error = error;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        String method, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        Account user;

        long id(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "not_found", "No such " + name + ": " + params.get(name));
            }
        }
        String param(String name) { return params.get(name); }
        JsonObject obj() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String part(String name) {
            byte[] b = parts.get(name);
            return b == null ? null : new String(b, StandardCharsets.UTF_8);
        }
    }

    interface Handler { Object handle(Call c); }

    /** A web page a route answers with (terms the app opens in its web view). */
    record Page(String html) {}

    private record Route(String method, String[] segments, boolean open, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    final Map<String, Account> usersByEmail = new LinkedHashMap<>();
    final Map<Long, Account> usersById = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, List<JsonObject>> comments = new LinkedHashMap<>();
    final Map<Long, OtherRoutes.Group> groups = new LinkedHashMap<>();
    final Map<String, JsonObject> links = new LinkedHashMap<>();   // Branch short links (LinkRoutes), by their code
    final String basePath;
    String baseUrl;
    private HttpServer server;

    BackendStandIn(String basePath) {
        this.basePath = basePath.endsWith("/") ? basePath : basePath + "/";
        userRoutes();
        MoneyRoutes money = new MoneyRoutes(this);
        money.register();
        OtherRoutes other = new OtherRoutes(this, money);
        other.register();
        new InvestRoutes(this).register();
        new PlainRoutes(this).register();
        new GoalSuggestionRoutes(this).register();
        new BankingRoutes(this).register();
        new JalvotorRoutes(this).register();
        new SocialRoutes(this, other).register();
        new LinkRoutes(this).register();
    }

    /** A route that needs a signed-in user (Authorization header with a token handed out here). */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/", -1), false, h));
    }

    /** A route that runs before sign-in. */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/", -1), true, h));
    }

    // ---------------------------------------------------------------- sign-up, log-in, the user

    private void userRoutes() {
        open("POST", "user/register", c -> {
            JsonObject b = c.obj();
            String email = str(b, "email");
            String password = str(b, "password");
            if (email == null || email.isBlank() || password == null || password.isEmpty()) {
                throw new ApiError(400, "invalid_request", "Email and password are required");
            }
            if (usersByEmail.containsKey(email.toLowerCase())) {
                throw new ApiError(409, "user_exists", "An account with this email already exists");
            }
            Account u = new Account();
            u.email = email;
            u.password = password;
            u.firstName = str(b, "firstName");
            u.lastName = str(b, "lastName");
            if (b.get("metadata") != null && b.get("metadata").isJsonObject()) u.data.put("signUpMetadata", b.get("metadata"));
            usersByEmail.put(email.toLowerCase(), u);
            usersById.put(u.id, u);
            return user(u);
        });
        // Paths with a leading slash resolve from the host root in Retrofit, whatever the base path.
        open("POST", "/client/oauth/token", c -> {
            if (!"password".equals(c.form.get("grant_type"))) {
                throw new ApiError(400, "unsupported_grant_type", "Only the password grant is served");
            }
            Account u = usersByEmail.get(String.valueOf(c.form.get("username")).toLowerCase());
            if (u == null || u.deleted || !u.password.equals(c.form.get("password"))) {
                throw new ApiError(400, "invalid_grant", "Bad credentials");
            }
            return token(u);
        });
        on("POST", "/client/oauth/expire", c -> {
            tokens.values().removeIf(id -> id == c.user.id);
            return null;
        });
        open("POST", "/client/oauth/mfa", c -> {
            throw new ApiError(401, "invalid_grant", "No multi-factor check was asked for");
        });
        // Facebook and Google sign-in are partners that can't be had here. A Facebook token can't be checked, so it is taken
        // as the user's Facebook identity: registering with it and the e-mail Facebook did not give makes the user (a new user,
        // whose profile the app then fills), or signs in the one that token made before.
        open("POST", "facebook/register", c -> {
            JsonObject b = c.obj();
            String facebookToken = str(b, "token"), email = str(b, "email");
            if (facebookToken == null || email == null || email.isBlank()) {
                throw new ApiError(400, "invalid_request", "A Facebook token and an email are required");
            }
            Account u = usersByEmail.get(email.toLowerCase());
            if (u != null && !facebookToken.equals(u.data.get("facebookToken"))) {
                throw new ApiError(409, "user_exists", "An account with this email already exists");
            }
            if (u != null) return token(u, false);
            u = new Account();
            u.email = email;
            u.firstName = "";   // the names are in the Facebook profile, which can't be read here: the app sets them
            u.lastName = "";
            u.password = UUID.randomUUID().toString();
            u.data.put("facebookToken", facebookToken);
            usersByEmail.put(email.toLowerCase(), u);
            usersById.put(u.id, u);
            return token(u, true);
        });
        for (String p : new String[]{"facebook/authenticate", "facebook/mfa",
                "google/register", "google/authenticate", "google/mfa"}) {
            open("POST", p, c -> {
                throw new ApiError(401, "unavailable", "Sign-in through " + p.split("/")[0] + " is not available here");
            });
        }
        on("GET", "user", c -> user(c.user));
        on("POST", "user", c -> {
            JsonObject b = c.obj();
            if (str(b, "firstName") != null) c.user.firstName = str(b, "firstName");
            if (str(b, "lastName") != null) c.user.lastName = str(b, "lastName");
            if (str(b, "phoneNumber") != null) c.user.phoneNumber = str(b, "phoneNumber");
            String name = str(b, "username");
            if (name != null && !name.equalsIgnoreCase(c.user.email)) {
                if (usersByEmail.containsKey(name.toLowerCase())) {
                    throw new ApiError(409, "user_exists", "An account with this email already exists");
                }
                usersByEmail.remove(c.user.email.toLowerCase());
                c.user.email = name;
                usersByEmail.put(name.toLowerCase(), c.user);
            }
            return user(c.user);
        });
        on("DELETE", "user", c -> {
            c.user.deleted = true;
            usersByEmail.remove(c.user.email.toLowerCase());
            tokens.values().removeIf(id -> id == c.user.id);
            return null;
        });
        on("GET", "user/connectedusers", c -> {
            JsonArray users = new JsonArray();
            // The user group's members and the users who save toward a shared goal with this one.
            List<Account> others = new ArrayList<>(OtherRoutes.groupMembers(this, c.user));
            for (Account saver : MoneyRoutes.savers(this, c.user)) if (!others.contains(saver)) others.add(saver);
            for (Account other : others) {
                if (other != c.user) users.add(user(other));
            }
            return obj("users", users);
        });
        // The e-mail itself is a partner's job: the link it would carry is printed on the console, and opening it
        // verifies the address.
        on("POST", "user/resendverificationemail", c -> {
            String code = UUID.randomUUID().toString();
            c.user.data.put("emailCode", code);
            System.out.println("Backend stand-in: e-mail verification link for " + c.user.email + ": " + baseUrl + "user/verify-email?code=" + code);
            return null;
        });
        open("GET", "user/verify-email", c -> {
            for (Account u : usersById.values()) {
                if (c.query.get("code") != null && c.query.get("code").equals(u.data.get("emailCode"))) {
                    u.data.put("emailVerified", true);
                    return obj("email", u.email, "emailVerified", true);
                }
            }
            throw new ApiError(404, "not_found", "No such verification link");
        });
        open("POST", "user/newpasswordrequest", c -> {
            if (!usersByEmail.containsKey(String.valueOf(str(c.obj(), "email")).toLowerCase())) {
                throw new ApiError(404, "not_found", "No account with this email");
            }
            return null;
        });
        on("POST", "user/uploadavatar", c -> {
            byte[] image = c.parts.get("avatar");
            if (image == null) throw new ApiError(400, "invalid_request", "No avatar part");
            String name = "avatar-" + c.user.id + "-" + IDS.incrementAndGet() + ".jpg";
            images.put(name, image);
            c.user.avatarUrl = baseUrl + "images/" + name;
            return user(c.user);
        });
        open("GET", "images/{name}", c -> {
            byte[] image = images.get(c.param("name"));
            if (image == null) throw new ApiError(404, "not_found", "No such image");
            return image;
        });
        on("GET", "user/notification-settings", c -> obj("notificationSettings", notificationSettings(c.user)));
        on("POST", "user/notification-settings", c -> {
            JsonObject saved = notificationSettings(c.user);
            for (Map.Entry<String, JsonElement> e : c.obj().entrySet()) saved.add(e.getKey(), e.getValue());
            return null;
        });
    }

    private JsonObject notificationSettings(Account u) {
        if (u.notificationSettings == null) {
            u.notificationSettings = new JsonObject();
            String[] names = {"zenleDorApplication", "inviteAccepted", "dailySavingsSummary", "budgetSummary",
                    "sharedGoalUpdated", "cardPurchase", "milestoneReached"};
            String[] titles = {"Rule applied", "Invitation accepted", "Daily savings summary", "Budget summary",
                    "Shared goal updated", "Card purchase", "Milestone reached"};
            for (int i = 0; i < names.length; i++) {
                JsonArray methods = new JsonArray();
                methods.add("DEVICE_PUSH");
                u.notificationSettings.add(names[i], obj("name", titles[i], "order", i, "enabledMethods", methods));
            }
        }
        return u.notificationSettings;
    }

    JsonObject user(Account u) {
        return obj("userId", u.id, "username", u.email, "firstName", u.firstName, "lastName", u.lastName,
                "phoneNumber", u.phoneNumber, "avatarUrl", u.avatarUrl, "development", false,
                "emailVerified", u.data.containsKey("emailVerified"), "deletable", true,
                "registrationDate", isoTime(u.registered));
    }

    private JsonObject token(Account u) {
        return token(u, false);
    }

    private JsonObject token(Account u, boolean newUser) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.id);
        return obj("access_token", t, "token_type", "bearer", "scope", "app", "newUser", newUser);
    }

    // ---------------------------------------------------------------- JSON and value helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        return v instanceof JsonElement e ? e : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    static long required(JsonObject o, String key) {
        Long v = num(o, key);
        if (v == null) throw new ApiError(400, "invalid_request", "No " + key + " given");
        return v;
    }

    /** An amount on the wire is a dollar figure (the app's Cents converter); inside it is whole cents. */
    static Long cents(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : Math.round(e.getAsDouble() * 100);
    }

    static double dollars(long cents) {
        return cents / 100.0;
    }

    /** A date as the app's DateArrayConverter reads it: [year, month, day]. */
    static JsonArray dateArray(LocalDate d) {
        JsonArray a = new JsonArray();
        a.add(d.getYear());
        a.add(d.getMonthValue());
        a.add(d.getDayOfMonth());
        return a;
    }

    /** A time as the app's DateConverter and LocalDateTimeConverter read it. */
    static String isoTime(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC));
    }

    static String money(long cents) {
        return String.format("$%,.2f", cents / 100.0);
    }

    // ---------------------------------------------------------------- the server

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("backend.port", System.getenv().getOrDefault("BACKEND_PORT", "8089"));
        BackendStandIn s = start(System.getProperty("backend.host", "127.0.0.1"), Integer.parseInt(port),
                System.getProperty("backend.basePath", "/"));
        System.out.println("Backend stand-in serving " + s.baseUrl);
    }

    /** Starts a stand-in; port 0 picks a free one. The app's base address is then baseUrl(). */
    public static BackendStandIn start(String host, int port, String basePath) throws IOException {
        BackendStandIn s = new BackendStandIn(basePath);
        s.server = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.server.createContext("/", s::exchange);
        s.server.start();   // one dispatcher thread: calls are handled one at a time
        s.baseUrl = "http://" + host + ":" + s.server.getAddress().getPort() + s.basePath;
        return s;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object result = dispatch(ex);
            if (result instanceof byte[] bytes) {
                out = bytes;
                type = "image/jpeg";
            } else if (result instanceof Page page) {
                out = page.html().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = result == null ? new byte[0] : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(obj("error", e.error, "error_description", e.getMessage(), "text", e.getMessage()))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(obj("error", "server_error", "error_description", String.valueOf(e), "text", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        parseQuery(ex.getRequestURI().getRawQuery(), c.query);
        byte[] body = readAll(ex.getRequestBody());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), c.form);
        } else if (contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType, c.parts);
        } else if (body.length > 0) {
            c.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        for (boolean relative : new boolean[]{true, false}) {
            String path;
            if (relative) {
                if (!raw.startsWith(basePath)) continue;
                path = raw.substring(basePath.length());
            } else {
                path = raw;
            }
            String[] segs = path.split("/", -1);
            for (Route r : routes) {
                if (!r.method.equals(c.method) || r.segments.length != segs.length) continue;
                if (relative == r.segments[0].isEmpty()) continue;   // "/x" routes match the host root only
                c.params.clear();
                if (!matches(r.segments, segs, c.params)) continue;
                c.path = path;
                if (!r.open) c.user = signedIn(ex.getRequestHeaders().getFirst("Authorization"));
                return r.handler.handle(c);
            }
        }
        throw new ApiError(404, "not_found", "The stand-in serves no " + c.method + " " + raw);
    }

    private Account signedIn(String authorization) {
        String t = authorization == null ? "" : authorization.substring(authorization.lastIndexOf(' ') + 1);
        Long id = tokens.get(t);
        if (id == null) throw new ApiError(401, "invalid_token", "Invalid access token");
        return usersById.get(id);
    }

    private static boolean matches(String[] pattern, String[] segs, Map<String, String> params) {
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            String s = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            if (p.startsWith("{")) {
                if (s.isEmpty()) return false;
                params.put(p.substring(1, p.length() - 1), s);
            } else if (!p.equals(s)) {
                return false;
            }
        }
        return true;
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into its parts, keyed by the name in Content-Disposition. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, byte[]> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
