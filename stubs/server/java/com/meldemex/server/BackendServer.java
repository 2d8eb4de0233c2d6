/*
 * Stand-in for the app's backend, which can't be had: a small HTTPS server (JDK HttpsServer) on
 * 127.0.0.1:443 that answers the app's URLs (stubs/hosts maps their host names to 127.0.0.1) with
 * in-memory state and the seed catalogue of stubs/server/data.json. Spec: docs/api.md of the
 * shared notes; field names follow the app's Gson entry classes.
 * Use: BackendServer.ensureStarted() (one shared start per JVM, daemon threads), reset() (fresh
 * state), or main() to run it alone. System properties: server.tls.dir (server.p12, PKCS12,
 * password changeit) and server.data (the seed file).
 */
package com.meldemex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * In-memory HTTPS backend whose state lives entirely in static fields. Each request goes through
 * handle (params, then user), and route runs under the class lock. resetState replaces every field
 * at once, so nothing survives a reset.
 */
public final class BackendServer {

    /**
     * serializeNulls makes null payloads and fields appear as explicit null keys in the JSON, and
     * disableHtmlEscaping writes characters such as < and = unescaped.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Fixed-width and zero-padded, so two stamps in this format compare as strings in time order;
     * review() relies on that.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * A first path segment in this set is stripped before routing. It is kept as the prefix
     * because it changes dictionary type 12 values and the withdrawal mode.
     */
    private static final Set<String> PREFIXES = Set.of("app-api", "rewards-api", "ronchid-api", "search-api", "api");
    /**
     * Weekday labels indexed 0 = Monday, the same index that getDayOfWeek().getValue() - 1 gives
     * elsewhere.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Registered in the platform MBean server, so that class loaders other than the starting one see the start. */
    private static final String MBEAN = "com.meldemex.server:type=BackendServer";

    /**
     * The parsed seed file. Seed objects handed out by allTasks, ads and similar are these same
     * objects, so only copies may be changed.
     */
    private static JsonObject data;
    private static JsonObject rules;
    /**
     * Used as create/update time for every seed-derived item, so those stamps change only on a
     * reset.
     */
    private static String bootTime;
    /**
     * Next user id, restarting at 1 after each reset.
     */
    private static int nextId;
    private static Map<Integer, User> users;
    /**
     * Token to user. Tokens are only added (each login or register adds one), so all tokens a user
     * was given stay valid until a reset.
     */
    private static Map<String, User> tokens;
    private static Map<String, User> byOpenId;
    /**
     * Phone to the last code sent. A new code replaces the old one, and a correct check removes
     * it.
     */
    private static Map<String, String> smsCodes;
    /**
     * Withdrawal id is its list position plus one, since records are only appended.
     */
    private static List<Withdrawal> withdrawals;
    private static List<Map<String, Object>> cards;
    private static List<Map<String, Object>> adReports;
    /**
     * Every non-blank uniqueCode an ad report has carried, used to pay each code at most once.
     */
    private static Set<String> adCodes;

    private BackendServer() {
    }

    // ---------------------------------------------------------------- start

    /** Starts the server once per JVM (daemon threads); later calls return at once. */
    public static void ensureStarted() {
        // The platform MBean server is one object per JVM, so locking it serialises starts from
        // separate class loaders, which would each have their own copy of this class's lock.
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbs) {
            try {
                ObjectName name = new ObjectName(MBEAN);
                // The MBean is registered only after a successful start. A failed start therefore
                // leaves nothing behind, and the next call tries again.
                if (mbs.isRegistered(name)) return;
                resetState();
                // Binds to the server.bind property, loopback by default, with a connection
                // backlog of 64.
                HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("server.bind", "127.0.0.1"), 443), 64);
                server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                // A cached pool creates threads as requests need them. Daemon threads let the JVM
                // exit while the server is still running.
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "BackendServer");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/", BackendServer::handle);
                // The dispatcher thread takes its daemon flag from the thread that starts it.
                Thread starter = new Thread(server::start, "BackendServer-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                // Wraps this class's resetState as the MBean's run operation. reset() from any
                // class loader then clears the state of the copy that actually serves requests.
                mbs.registerMBean(new StandardMBean((Runnable) BackendServer::resetState, Runnable.class), name);
            } catch (Exception e) {
                // Covers a taken port, a missing or unreadable keystore, and a bad seed file
                // alike.
                throw new IllegalStateException("BackendServer could not start on 127.0.0.1:443: " + e, e);
            }
        }
    }

    /** Forgets all users, coins, completions, withdrawals and reports; the seed data is read again. */
    public static void reset() {
        // Starting first guarantees the MBean exists before it is invoked.
        ensureStarted();
        try {
            // Invoking "run" by name reaches the registered Runnable, not this loader's possibly
            // unused static fields.
            ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(MBEAN), "run", new Object[0], new String[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the server on its own.
     */
    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("BackendServer listening on https://127.0.0.1:443");
        // The server threads are daemons, so joining the current thread keeps the process alive
        // indefinitely.
        Thread.currentThread().join();
    }

    /**
     * Loads server.p12 from server.tls.dir (target/tls by default). The same password opens the
     * store and its key.
     */
    private static SSLContext sslContext() throws Exception {
        File p12 = new File(System.getProperty("server.tls.dir", "target/tls"), "server.p12");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        // Null trust managers and random source mean the JSSE defaults; no client certificate is
        // requested.
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * The server.data property wins. Otherwise the file is stubs/server/data.json under the
     * basedir property, falling back to the same relative path from the working directory.
     */
    private static File dataFile() {
        String path = System.getProperty("server.data");
        if (path != null) return new File(path);
        File f = new File(System.getProperty("basedir", "."), "stubs/server/data.json");
        return f.exists() ? f : new File("stubs/server/data.json");
    }

    /**
     * Synchronised on the class, the same lock handle() takes. A reset therefore never lands in
     * the middle of a request.
     */
    private static synchronized void resetState() {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(dataFile()), StandardCharsets.UTF_8)) {
            // Any read or parse failure aborts the reset with the file's absolute path, before any
            // other field is replaced.
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed data: " + dataFile().getAbsolutePath(), e);
        }
        rules = data.getAsJsonObject("rules");
        bootTime = LocalDateTime.now().format(TIME);
        nextId = 1;
        users = new HashMap<>();
        tokens = new HashMap<>();
        byOpenId = new HashMap<>();
        smsCodes = new HashMap<>();
        withdrawals = new ArrayList<>();
        cards = new ArrayList<>();
        adReports = new ArrayList<>();
        adCodes = new HashSet<>();
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) {
        // Successful and refused calls keep HTTP 200; only ApiError's own status or an unexpected
        // exception (500) changes it.
        int status = 200;
        Object body;
        try {
            Map<String, String> p = params(ex);
            // Example: "/rewards-api/task/get-page" becomes prefix "rewards-api" and path
            // "task/get-page". A path with no known first segment keeps prefix "" and is routed
            // whole.
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String prefix = "";
            int slash = path.indexOf('/');
            if (slash > 0 && PREFIXES.contains(path.substring(0, slash))) {
                prefix = path.substring(0, slash);
                path = path.substring(slash + 1);
            }
            Object result;
            // One lock for all requests, so they run one at a time and every route sees consistent
            // users, balances and withdrawal lists.
            synchronized (BackendServer.class) {
                // Pending withdrawals are approved lazily here, on whatever request comes next,
                // not by a timer.
                review();
                result = route(prefix, path, p, user(ex, p));
            }
            // Code 0 with msg "success" marks success. The route's return value, possibly null,
            // becomes data.
            body = envelope(0, "success", result);
        } catch (ApiError e) {
            status = e.status;
            body = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            body = envelope(500, "服务器错误: " + e, null);
        }
        try {
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is known in advance, so the response is sent with a fixed Content-Length.
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            // Closing in finally ends the exchange even when writing failed.
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object payload) {
        // Keys keep this order in the JSON. A null payload still appears as "data": null.
        return m("code", code, "msg", msg, "data", payload, "timestamp", Instant.now().toEpochMilli());
    }

    /** Query string, then the body (JSON object or form), the body winning. */
    private static Map<String, String> params(HttpExchange ex) throws Exception {
        // Query pairs go in first and body pairs overwrite them. Example: "?current=2" with body
        // {"current":3} gives current 3.
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        // A body starting with "{" is read as JSON; an unparsable one is refused with code 400
        // inside an HTTP 200.
        if (body.startsWith("{")) {
            JsonObject json;
            try {
                json = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求格式错误");
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                // JSON nulls are skipped, so a query value of the same name survives. Nested
                // objects and arrays are kept as their JSON text.
                if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    /**
     * Later duplicates overwrite earlier ones, and a pair without "=" gets an empty value.
     * Example: "a=1&b&a=2" gives a="2", b="". URLDecoder also turns "+" into a space.
     */
    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The token comes in header "token", header "Authorization" (raw or "Bearer x") or parameter "token". */
    private static User user(HttpExchange ex, Map<String, String> p) {
        // The "token" header is checked first, then Authorization, then the parameter. Example:
        // "Bearer abc" looks up "abc". An unknown or absent token yields null, which need()
        // refuses.
        String t = ex.getRequestHeaders().getFirst("token");
        if (empty(t)) t = ex.getRequestHeaders().getFirst("Authorization");
        if (empty(t)) t = p.get("token");
        if (empty(t)) return null;
        return tokens.get(t.replaceFirst("^Bearer\\s+", "").trim());
    }

    /** A refusal: HTTP 200 with a non-zero code and msg (HTTP 404 only for a path that does not exist). */
    static final class ApiError extends RuntimeException {
        final int code, status;

        ApiError(int code, String msg) {
            this(code, msg, 200);
        }

        ApiError(int code, String msg, int status) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    // ---------------------------------------------------------------- routes

    private static Object route(String prefix, String path, Map<String, String> p, User u) {
        // Routing ignores the prefix except where it is passed on. Routes wrapped in need() refuse
        // anonymous calls with code 401. The others, including task and ad lists and ad reports,
        // also work without a user.
        switch (path) {
            case "user/login": return login(p);
            case "user/send-sms": return sendSms(p);
            case "user/register": return register(p);
            case "user/info": return userJson(need(u), false);
            case "user/update": return updateUser(need(u), p);
            case "user/get-inviter": {
                Integer inviter = need(u).inviterId;
                // Yields data null when no inviter is set.
                return inviter == null || !users.containsKey(inviter) ? null : userJson(users.get(inviter), false);
            }
            // The time fields are defaults that a same-named field in the seed config would
            // overwrite.
            case "app-info/get-config": return copy(data.getAsJsonObject("config"), m("createTime", bootTime, "updateTime", bootTime, "tmtp", bootTime));
            case "dictionary/get-item-by-type": return page(dictionary(prefix, p.getOrDefault("type", "")), p, 10);
            case "wallet/detail": return wallet(need(u));
            case "wallet/coins2money": return coinsToMoney(need(u));
            case "wallet/add-gold":
            case "my-gold/add-gold": {
                User user = need(u);
                int n = intParam(p, "goldAmount");
                // The amount must be a whole number from 1 to rules.maxAddGold.
                if (n <= 0 || n > rules.get("maxAddGold").getAsInt()) throw new ApiError(400, "金币数量错误");
                // Source type 1 counts as a reward, so totalCoins grows too.
                addCoins(user, n, "奖励", 1);
                return true;
            }
            case "my-gold/detail": return goldDetail(need(u));
            case "my-gold/get-page": {
                // A reversed copy lists the newest entries first without reordering the stored
                // ledger.
                List<Object> ledger = new ArrayList<>(need(u).ledger);
                Collections.reverse(ledger);
                return page(ledger, p, 20);
            }
            case "sign-in/get-current-week": return week(need(u));
            // Today's index: Monday 0 through Sunday 6.
            case "sign-in/sign": return legacySign(need(u), LocalDate.now().getDayOfWeek().getValue() - 1, false);
            case "sign-in/make-up-for": return legacySign(need(u), makeUpIndex(p.get("signDate")), true);
            // u may be null here; every subtask then shows as not done.
            case "task/get-page": return page(tasks(p, u), p, 10);
            case "task/have-done": return haveDone(need(u), p);
            case "wechat-pay/request-withdrawal":
            // Both paths share one handler. The prefix decides whether coins (app-api) or a money
            // balance pays.
            case "withdrawal/apply": return requestWithdrawal(need(u), prefix, p).json();
            case "wechat-pay/confirm-withdrawal": return confirmWithdrawal(need(u), p).json();
            case "wechat-pay/page-record": {
                User user = need(u);
                // The filter compares the status number as text. Example: "4" lists only paid
                // records; a blank value lists all.
                String st = p.get("submitStatue");
                List<Object> list = new ArrayList<>();
                // Walking backwards lists the newest records first.
                for (int i = withdrawals.size() - 1; i >= 0; i--) {
                    Withdrawal w = withdrawals.get(i);
                    if (w.userId == user.id && (empty(st) || String.valueOf(w.status).equals(st))) list.add(w.json());
                }
                return page(list, p, 10);
            }
            case "wechat-pay/withdrawal-statistic": return statistic();
            case "wxpay/callback/client-affirm": return clientAffirm(need(u), p).json();
            case "card/get-page": {
                User user = need(u);
                // userId was stored as a boxed int, so equals against the autoboxed user.id
                // matches by value.
                return page(cards.stream().filter(c -> c.get("userId").equals(user.id)).collect(Collectors.toList()), p, 10);
            }
            case "card/add": return card(need(u), p, null);
            case "card/update": return card(need(u), p, intParam(p, "id"));
            case "advertise-position/search-one": {
                List<Object> ads = ads(a -> str(a, "scene").equals(p.getOrDefault("scene", "")));
                // The highest-weigh enabled position for the scene, or null when none matches.
                return ads.isEmpty() ? null : ads.get(0);
            }
            case "advertise-position/search": return page(ads(a -> str(a, "scene").equals(p.getOrDefault("scene", ""))), p, 100);
            case "advertise-position/activity": return page(ads(a -> str(a, "adType").equals(p.getOrDefault("adType", ""))), p, 100);
            case "ecpm/input": return ecpm(u, p);
            case "browser/news": return news(p);
            case "external-link/get-page": return page(links(), p, 100);
            case "browser/search": return search(p);
            case "short-play/get-page": return page(dramas(p.get("categoryTags"), p.get("cornerMark"), null), p, 10);
            // The only case that changes the HTTP status as well: 404 with code 404.
            default: throw new ApiError(404, "接口不存在: " + path, 404);
        }
    }

    // ---------------------------------------------------------------- users

    static final class User {
        /**
         * password holds a SHA-1 hex digest or null. withdrawCounts is keyed by restKey. done
         * keeps one entry per subtask id, overwritten by the next completion.
         */
        int id;
        String openId, name, phone, password, avatar = "", userUuid, createTime, updateTime, birth, sign, email;
        int sex, loginType;
        Integer inviterId;
        int usableCoins, totalCoins, freezeCoins;
        double coinsMoney, ecpmMoney, withdrawableMoney, totalWithdrawalMoney;
        final Map<String, Integer> withdrawCounts = new HashMap<>();
        final List<Object> ledger = new ArrayList<>();
        final Map<Integer, Done> done = new HashMap<>();
    }

    private static User need(User u) {
        // Code 401 inside HTTP 200.
        if (u == null) throw new ApiError(401, "请先登录");
        return u;
    }

    private static User newUser(String openId, String phone, int loginType) {
        User u = new User();
        // Ids count up from 1. The display name is built from them. Example: id 1 gives "用户10001".
        u.id = nextId++;
        u.openId = openId;
        u.phone = phone;
        u.loginType = loginType;
        u.name = "用户" + (10000 + u.id);
        u.userUuid = UUID.randomUUID().toString();
        u.createTime = u.updateTime = now();
        users.put(u.id, u);
        // Only users that have an openId can be found by it; phone-registered users are found by
        // scanning users.
        if (openId != null) byOpenId.put(openId, u);
        return u;
    }

    /**
     * Login type defaults to "3". Every successful login returns the user together with a newly
     * issued token.
     */
    private static Map<String, Object> login(Map<String, String> p) {
        String type = p.getOrDefault("loginType", "3");
        User u;
        if ("3".equals(type)) {
            String code = p.get("name");
            // The literal text "null" is refused like a blank value.
            if (empty(code) || "null".equals(code)) throw new ApiError(400, "微信授权失败");
            // The openId is derived from the code alone, so the same code always lands on the same
            // user, created on first use.
            String openId = "wx_" + sha1(code).substring(0, 24);
            u = byOpenId.containsKey(openId) ? byOpenId.get(openId) : newUser(openId, null, 3);
        } else {
            String phone = p.get("phone");
            // Phone login finds the first user with that phone. For type "1", a password's SHA-1
            // must match; any other type checks a single-use SMS code. An unknown phone gets the
            // same refusal as a wrong secret.
            u = users.values().stream().filter(x -> phone != null && phone.equals(x.phone)).findFirst().orElse(null);
            boolean ok = u != null && ("1".equals(type) ? p.get("password") != null && sha1(p.get("password")).equals(u.password)
                    : checkSms(phone, p.get("code")));
            if (!ok) throw new ApiError(1001, "1".equals(type) ? "账号或密码错误" : "验证码错误");
        }
        return userJson(u, true);
    }

    private static Object sendSms(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        // Must be "1" followed by ten digits, eleven digits in all.
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式错误");
        // A six-digit code, 100000 to 999999. It is returned in the response and replaces any
        // earlier code for the phone.
        String code = String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    private static boolean checkSms(String phone, String code) {
        // A wrong code leaves the stored one in place. A matching code is removed, so each code
        // logs in or registers once.
        return phone != null && code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    private static Map<String, Object> register(Map<String, String> p) {
        String phone = p.get("phone");
        if (!checkSms(phone, p.get("code"))) throw new ApiError(1001, "验证码错误");
        // checkSms passing guarantees phone is non-null. An existing user with that phone is
        // reused, so registering again resets the password on that account rather than creating a
        // second one.
        User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElseGet(() -> newUser(null, phone, 2));
        if (!empty(p.get("password"))) u.password = sha1(p.get("password"));
        if (!empty(p.get("name"))) u.name = p.get("name");
        return userJson(u, true);
    }

    private static Map<String, Object> updateUser(User u, Map<String, String> p) {
        // The old password is required only when a password is already set; the first password
        // needs none.
        if (!empty(p.get("password")) && u.password != null && !u.password.equals(sha1(p.getOrDefault("oldPassword", ""))))
            throw new ApiError(1001, "旧密码错误");
        if (!empty(p.get("password"))) u.password = sha1(p.get("password"));
        if (!empty(p.get("name"))) u.name = p.get("name");
        if (!empty(p.get("avatar"))) u.avatar = p.get("avatar");
        if (!empty(p.get("phone"))) u.phone = p.get("phone");
        if (!empty(p.get("birth"))) u.birth = p.get("birth");
        if (!empty(p.get("sign"))) u.sign = p.get("sign");
        // Only non-blank fields change. sex must be a whole number.
        if (!empty(p.get("sex"))) u.sex = intParam(p, "sex");
        if (!empty(p.get("inviterId"))) {
            int inviter = intParam(p, "inviterId");
            // The inviter must be another existing user.
            if (inviter == u.id || !users.containsKey(inviter)) throw new ApiError(404, "邀请人不存在");
            u.inviterId = inviter;
        }
        u.updateTime = now();
        return userJson(u, false);
    }

    private static Map<String, Object> userJson(User u, boolean withToken) {
        // Fixed values fill the fields this server does not track. password is always sent as
        // null.
        Map<String, Object> m = m("id", u.id, "name", u.name, "avatar", u.avatar, "avatarFrame", "", "levelIcon", "",
                "inviterId", u.inviterId, "phone", u.phone, "userUuid", u.userUuid, "openId", u.openId, "unionId", null,
                "loginType", u.loginType, "level", 1, "sex", u.sex, "age", null, "birth", u.birth, "sign", u.sign,
                "email", u.email, "enable", 1, "isDel", 0, "appId", 1, "tenantId", 1, "userNum", u.id, "appUuid", null,
                "loginIp", "127.0.0.1", "loginArea", "", "deviceId", null, "appVersion", null, "adSwitch", null,
                "password", null, "remark", null, "createBy", null, "createTime", u.createTime, "updateBy", null,
                "updateTime", u.updateTime, "tmtp", u.updateTime);
        if (withToken) {
            // A 32-hex-character token (a random UUID without dashes). Earlier tokens stay valid.
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            m.put("token", token);
        }
        return m;
    }

    // ---------------------------------------------------------------- dictionaries

    private static List<Object> dictionary(String prefix, String type) {
        List<Object> out = new ArrayList<>();
        JsonArray items = data.getAsJsonObject("dict").getAsJsonArray(type);
        if (items == null) return out;
        int sort = 1;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Map<String, Object> m = copy(item, m("dictId", Integer.valueOf(type), "sort", sort++, "enable", 1,
                    "remark", null, "createTime", bootTime, "updateTime", bootTime, "tmtp", bootTime));
            // The old coin-based withdraw screen (under /app-api/) reads value as the coins needed.
            if ("12".equals(type) && "app-api".equals(prefix)) m.put("value", String.valueOf(legacyCoins(item)));
            out.add(m);
        }
        return out;
    }

    /**
     * Linear search by id; null when no item matches.
     */
    private static JsonObject dictItem(String type, int id) {
        for (JsonElement e : data.getAsJsonObject("dict").getAsJsonArray(type)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Coins per yuan. legacyCoins multiplies by it, and coinsToMoney and goldDetail divide by it.
     */
    private static int coinRate() {
        return rules.get("coinRate").getAsInt();
    }

    private static int legacyCoins(JsonObject item) {
        // Item name read as an amount in yuan, times the rate, rounded. Example: "1.5" at rate
        // 1000 gives 1500 coins.
        return (int) Math.round(Double.parseDouble(str(item, "name")) * coinRate());
    }

    // ---------------------------------------------------------------- wallet

    private static void addCoins(User u, int n, String source, int sourceType) {
        // A negative n spends. totalCoins grows only for positive rewards (source type 1), not for
        // exchanges (2) or withdrawal refunds (3).
        u.usableCoins += n;
        if (n > 0 && sourceType == 1) u.totalCoins += n;
        // Ledger ids are per user: the entry count plus one.
        u.ledger.add(m("id", u.ledger.size() + 1, "userId", u.id, "amount", n, "sourceType", sourceType,
                "sourceTypeName", source, "createTime", now()));
    }

    /** Withdrawals are counted per day and kind: 1 ecpm money, 2 coin money, 3 task cash (any other itemType). */
    private static String kind(String itemType) {
        // Example: "1" stays "1"; "5", "" or null all count as "3".
        return "1".equals(itemType) || "2".equals(itemType) ? itemType : "3";
    }

    private static String restKey(String itemType) {
        // Today's ISO date, a bar, then the kind. A new day uses a new key, so the counts start
        // from zero without clearing.
        return LocalDate.now() + "|" + kind(itemType);
    }

    private static int restCount(User u, String itemType) {
        // The daily limit for the kind from rules.restCounts, minus the withdrawals counted under
        // today's key.
        return rules.getAsJsonObject("restCounts").get(kind(itemType)).getAsInt() - u.withdrawCounts.getOrDefault(restKey(itemType), 0);
    }

    private static Map<String, Object> wallet(User u) {
        // Money values are rounded to cents for display only; the stored doubles keep full
        // precision.
        return m("id", u.id, "userId", u.id, "appId", 1, "state", 1, "isDel", 0, "usableCoins", u.usableCoins,
                "totalCoins", u.totalCoins, "coinsMoney", round2(u.coinsMoney), "ecpmMoney", round2(u.ecpmMoney),
                "withdrawableMoney", round2(u.withdrawableMoney), "totalWithdrawalMoney", round2(u.totalWithdrawalMoney),
                "coinsRestCount", restCount(u, "2"), "ecpmRestCount", restCount(u, "1"),
                "withdrawableRestCount", restCount(u, "3"), "createTime", u.createTime, "updateTime", now(), "remark", null);
    }

    private static Map<String, Object> coinsToMoney(User u) {
        // Only whole cents are exchanged. Example: 12345 coins at rate 10000 gives 123 cents.
        // 12300 coins are spent, 1.23 is added and 45 coins remain. Multiplying as long avoids int
        // overflow.
        long cents = (long) u.usableCoins * 100 / coinRate();
        // Coins worth less than one cent are refused.
        if (cents <= 0) throw new ApiError(1001, "金币不足");
        int coins = (int) (cents * coinRate() / 100);
        addCoins(u, -coins, "金币兑换", 2);
        u.coinsMoney += cents / 100.0;
        return wallet(u);
    }

    private static Map<String, Object> goldDetail(User u) {
        // Values are sent as strings. rmbAmount is floored to cents. Example: 12345 coins at rate
        // 10000 gives 1.2345, shown as "1.23". Locale.ROOT keeps the decimal point a dot.
        return m("id", String.valueOf(u.id), "userId", String.valueOf(u.id), "usableAmount", String.valueOf(u.usableCoins),
                "freezeAmount", String.valueOf(u.freezeCoins),
                "rmbAmount", String.format(Locale.ROOT, "%.2f", Math.floor(u.usableCoins * 100.0 / coinRate()) / 100),
                "createTime", u.createTime, "updateTime", now(), "tmtp", now(), "extField1", null);
    }

    // ---------------------------------------------------------------- tasks

    static final class Done {
        /**
         * The period text the completion counts for, compared with period() to tell whether it
         * still applies.
         */
        final String period;
        final LocalDateTime time;
        final boolean makeUp;
        /**
         * Mutable: set when the double reward is paid, so it is paid once.
         */
        boolean doubled;

        Done(String period, LocalDateTime time, boolean makeUp, boolean doubled) {
            this.period = period;
            this.time = time;
            this.makeUp = makeUp;
            this.doubled = doubled;
        }
    }

    private static List<JsonObject> allTasks() {
        List<JsonObject> list = new ArrayList<>();
        // The list is new each call but holds the seed's own task objects.
        for (JsonElement e : data.getAsJsonArray("tasks")) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> subs(JsonObject task) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : task.getAsJsonArray("subsets")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The period a completion belongs to: resetPeriod 1 = the day, 2 = the week (from Monday), else for ever. */
    private static String period(JsonObject task) {
        // Without resetPeriod a task is daily. The weekly key is the Monday of the current ISO
        // week; on a Sunday that is six days back. "-" makes a completion count for ever.
        switch (intOf(task, "resetPeriod", 1)) {
            case 1: return LocalDate.now().toString();
            case 2: return LocalDate.now().with(DayOfWeek.MONDAY).toString();
            default: return "-";
        }
    }

    private static Done done(User u, JsonObject task, JsonObject sub) {
        Done d = u == null ? null : u.done.get(sub.get("id").getAsInt());
        // A completion from an earlier period is ignored, which is how daily and weekly tasks
        // reopen without any clearing.
        return d != null && d.period.equals(period(task)) ? d : null;
    }

    private static JsonObject sceneTask(int scene) {
        // The first task in seed order with that scene.
        return allTasks().stream().filter(t -> intOf(t, "scene", 0) == scene).findFirst()
                .orElseThrow(() -> new ApiError(404, "任务不存在"));
    }

    private static List<Object> tasks(Map<String, String> p, User u) {
        String type = p.get("type"), scene = p.get("scene");
        List<Object> out = new ArrayList<>();
        allTasks().stream()
                .filter(t -> empty(type) ? intOf(t, "type", 2) != 1 : str(t, "type").equals(type))
                .filter(t -> empty(scene) || str(t, "scene").equals(scene))
                .sorted(Comparator.comparingInt(t -> intOf(t, "sort", t.get("id").getAsInt())))
                .forEach(t -> out.add(taskJson(t, u)));
        return out;
    }

    private static Map<String, Object> taskJson(JsonObject t, User u) {
        // Seed fields overwrite these defaults. taskCount defaults to the number of subtasks, and
        // each subtask's buttonText defaults to the task's.
        Map<String, Object> m = copy(t, m("id", null, "appId", 1, "name", "", "intro", "", "iconUrl", "", "buttonText", "去完成",
                "type", 2, "scene", null, "sort", t.get("id").getAsInt(), "orderMode", 1, "countType", 1, "resetPeriod", 1,
                "taskCount", subs(t).size(), "taskState", 1, "isDel", 0, "createTime", bootTime, "updateTime", bootTime));
        List<Object> list = new ArrayList<>();
        int doneCount = 0, sort = 1;
        for (JsonObject s : subs(t)) {
            Done d = done(u, t, s);
            if (d != null) doneCount++;
            Map<String, Object> sm = copy(s, m("id", null, "taskId", t.get("id").getAsInt(), "name", "", "sort", sort++,
                    "buttonText", m.get("buttonText"), "coinsAmount", 0, "twoCoinsAmount", 0, "moneyAmount", 0,
                    "intervalTime", 0, "activationStartTime", null, "activationEndTime", null, "taskSceneData", null,
                    "isDel", 0, "createTime", bootTime, "updateTime", bootTime));
            sm.put("doneState", d != null ? 2 : 1);
            // isMakeUp and completedTime come from the completion valid in the current period.
            sm.put("isMakeUp", d != null && d.makeUp ? "1" : "0");
            sm.put("completedTime", d == null ? null : d.time.format(TIME));
            list.add(sm);
        }
        // Removing first moves subsets to the end of the key order, after doneCount and doneState.
        m.remove("subsets");
        m.put("doneCount", doneCount);
        // text() handles taskCount both as the Integer default and as a seed JsonElement. The task
        // counts as done (2) once enough subtasks are.
        m.put("doneState", doneCount >= Integer.parseInt(text(m.get("taskCount"))) ? 2 : 1);
        m.put("subsets", list);
        return m;
    }

    /** task/have-done: id = subtask id, taskId = task id; the key twoCoinsAmount asks for the double reward. */
    private static Map<String, Object> haveDone(User u, Map<String, String> p) {
        int taskId = intParam(p, "taskId"), subId = intParam(p, "id");
        JsonObject task = allTasks().stream().filter(t -> t.get("id").getAsInt() == taskId).findFirst()
                .orElseThrow(() -> new ApiError(404, "任务不存在"));
        List<JsonObject> subs = subs(task);
        int index = -1;
        // With duplicate ids the last match wins. Its position drives the order, check-in day and
        // cooldown rules below.
        for (int i = 0; i < subs.size(); i++) if (subs.get(i).get("id").getAsInt() == subId) index = i;
        if (index < 0) throw new ApiError(404, "子任务不存在");
        JsonObject sub = subs.get(index);
        // The key's presence alone asks for the double reward; its value is not read.
        boolean twice = p.containsKey("twoCoinsAmount");
        int two = (int) num(sub, "twoCoinsAmount");
        if (intOf(task, "taskState", 1) == 0) throw new ApiError(1001, "任务已结束");
        Done d = done(u, task, sub);
        // A subtask already done this period accepts one later double request. That pays the full
        // twoCoinsAmount on top of the single reward. Example: 10 then 20, giving 30 coins in all.
        if (d != null) {
            if (!twice) throw new ApiError(1001, "任务已完成");
            if (d.doubled || two <= 0) throw new ApiError(1001, "奖励已领取");
            d.doubled = true;
            addCoins(u, two, str(task, "name") + "(翻倍)", 1);
            return taskJson(task, u);
        }
        String start = str(sub, "activationStartTime"), end = str(sub, "activationEndTime");
        LocalTime clock = LocalTime.now();
        // Only a window not yet open is refused: a passed one is made up after a video (the eat dialog's 可补签).
        if (!empty(start) && !empty(end) && clock.isBefore(LocalTime.parse(start))) {
            throw new ApiError(1001, "不在任务时间内");
        }
        int scene = intOf(task, "scene", 0);
        boolean makeUp = false;
        // Check-in scenes. 106 uses the weekday index. 107 counts days since subtask 0 was
        // completed in the current period. Example: subtask 0 done two days ago gives index 2;
        // subtask 3 is refused and subtask 1 becomes a make-up. Before subtask 0 is done, only
        // index 0 is allowed.
        if (scene == 106 || scene == 107) {
            int todayIndex;
            if (scene == 106) {
                todayIndex = LocalDate.now().getDayOfWeek().getValue() - 1;
            } else {
                Done first = index == 0 ? null : done(u, task, subs.get(0));
                todayIndex = first == null ? 0 : (int) ChronoUnit.DAYS.between(first.time.toLocalDate(), LocalDate.now());
            }
            if (index > todayIndex) throw new ApiError(1001, "未到签到时间");
            makeUp = index < todayIndex;
        } else {
            // orderMode 1 (the default) requires every earlier subtask to be done first.
            if (intOf(task, "orderMode", 1) == 1) {
                for (int i = 0; i < index; i++) {
                    if (done(u, task, subs.get(i)) == null) throw new ApiError(1001, "请按顺序完成任务");
                }
            }
            Done previous = index == 0 ? null : done(u, task, subs.get(index - 1));
            // Cooldown: intervalTime seconds after the previous subtask. Example: 60 with the
            // previous one done at 10:00:00 is refused until 10:01:00 exactly, since isAfter is
            // strict.
            if (previous != null && previous.time.plusSeconds(intOf(sub, "intervalTime", 0)).isAfter(LocalDateTime.now())) {
                throw new ApiError(1001, "任务冷却中，请稍后再来");
            }
        }
        // A double request on first completion pays twoCoinsAmount at once and marks the
        // completion doubled. A later double request is then refused.
        complete(u, task, sub, makeUp, twice && two > 0, str(task, "name"));
        return taskJson(task, u);
    }

    private static void complete(User u, JsonObject task, JsonObject sub, boolean makeUp, boolean twice, String source) {
        // Replaces any older-period entry for the subtask.
        u.done.put(sub.get("id").getAsInt(), new Done(period(task), LocalDateTime.now(), makeUp, twice));
        // Fractional coin amounts are truncated. moneyAmount feeds the task cash balance (kind 3).
        addCoins(u, (int) num(sub, twice ? "twoCoinsAmount" : "coinsAmount"), source, 1);
        u.withdrawableMoney += num(sub, "moneyAmount");
    }

    // ---------------------------------------------------------------- sign-in (the week check-in task, scene 106)

    private static List<Object> week(User u) {
        // The first seven subtasks of the scene-106 task, Monday to Sunday.
        JsonObject task = sceneTask(106);
        List<JsonObject> subs = subs(task);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 7 && i < subs.size(); i++) {
            JsonObject s = subs.get(i);
            // extField1 is the calendar date of that day this week. extField2 is "1" when that day
            // is done this week (if the task resets weekly).
            out.add(m("id", s.get("id").getAsInt(), "dictId", task.get("id").getAsInt(), "name", WEEK[i],
                    "value", String.valueOf((int) num(s, "coinsAmount")), "sort", i + 1, "remark", null, "enable", 1,
                    "extField1", monday.plusDays(i).toString(), "extField2", done(u, task, s) != null ? "1" : "0",
                    "createTime", bootTime, "updateTime", bootTime, "tmtp", bootTime));
        }
        return out;
    }

    private static int makeUpIndex(String signDate) {
        if (empty(signDate)) throw new ApiError(400, "缺少参数: signDate");
        try {
            // A single digit 1-7 is a weekday number. Example: "3" gives index 2.
            if (signDate.matches("[1-7]")) return Integer.parseInt(signDate) - 1;
            // Otherwise the first ten characters are read as an ISO date. That lets "yyyy-MM-dd
            // HH:mm:ss" stamps pass too.
            LocalDate date = LocalDate.parse(signDate.length() > 10 ? signDate.substring(0, 10) : signDate);
            long i = ChronoUnit.DAYS.between(LocalDate.now().with(DayOfWeek.MONDAY), date);
            // Only Monday through Sunday of the current week are accepted. Example: Wednesday of
            // this week gives 2.
            if (i < 0 || i > 6) throw new ApiError(1001, "只能补签本周的日期");
            return (int) i;
        } catch (java.time.DateTimeException e) {
            throw new ApiError(400, "日期格式错误");
        }
    }

    private static Object legacySign(User u, int index, boolean makeUp) {
        JsonObject task = sceneTask(106);
        JsonObject sub = subs(task).get(index);
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        // Each weekday's subtask can be signed once per period.
        if (done(u, task, sub) != null) throw new ApiError(1001, makeUp ? "该日已签到" : "今日已签到");
        // A make-up must be for a day before today.
        if (makeUp && index >= today) throw new ApiError(1001, "只能补签今天之前的日期");
        // A legacy sign never pays the double amount.
        complete(u, task, sub, makeUp, false, makeUp ? "补签" : "签到");
        return true;
    }

    // ---------------------------------------------------------------- withdrawal

    static final class Withdrawal {
        /**
         * fen is the amount in cents. goldNum is the coins frozen by a legacy request. status is 0
         * reviewing, 1 approved, 2 failed, 3 awaiting the user's confirmation, 4 paid, or 6 not
         * confirmed.
         */
        int id, userId, fen, goldNum, status;
        String itemType, billNo, openId, userName, createTime, updateTime;
        boolean legacy;

        Map<String, Object> json() {
            // Indexed by status to give the transaction state text.
            String[] tx = {"REVIEWING", "WAIT_USER_CONFIRM", "FAIL", "WAIT_USER_CONFIRM", "SUCCESS", "", "CANCELLED"};
            return m("id", id, "appId", 1, "userId", userId, "userName", userName, "openId", openId, "unionId", null,
                    "wechatAppId", data.getAsJsonObject("config").get("wechatOpenid").getAsString(), "outBillNo", "out" + billNo,
                    "transferBillNo", billNo, "packageInfo", "pkg_" + billNo, "transferAmount", fen, "goldNum", goldNum,
                    "submitStatue", status, "transactionStatus", tx[status], "sourceType", itemType,
                    "createTime", createTime, "createdTime", createTime, "updateTime", updateTime, "isDel", 0);
        }
    }

    /** Records under review (status 0) are approved (1) reviewSeconds after they were made; 0 = never. */
    private static void review() {
        int seconds = rules.get("reviewSeconds").getAsInt();
        // A value of 0 or less leaves records under review indefinitely.
        if (seconds <= 0) return;
        // Works because TIME text sorts in time order. Example: with 60 seconds, a record made at
        // 10:00:00 is approved by the first request at or after 10:01:00.
        String before = LocalDateTime.now().minusSeconds(seconds).format(TIME);
        for (Withdrawal w : withdrawals) {
            if (w.status == 0 && w.createTime.compareTo(before) <= 0) {
                w.status = 1;
                w.updateTime = now();
            }
        }
    }

    private static double balance(User u, String itemType) {
        // Kind "1" is ecpm money and "2" coin money. Anything else is task cash, matching kind().
        return "1".equals(itemType) ? u.ecpmMoney : "2".equals(itemType) ? u.coinsMoney : u.withdrawableMoney;
    }

    private static void addBalance(User u, String itemType, double yuan) {
        // Called with a negative amount to deduct.
        if ("1".equals(itemType)) u.ecpmMoney += yuan;
        else if ("2".equals(itemType)) u.coinsMoney += yuan;
        else u.withdrawableMoney += yuan;
    }

    /**
     * Creates a withdrawal record from a type-12 dictionary item, taking the money or coins it
     * needs.
     */
    private static Withdrawal requestWithdrawal(User u, String prefix, Map<String, String> p) {
        JsonObject item = dictItem("12", intParam(p, "moneyConfigId"));
        if (item == null) throw new ApiError(404, "提现项目不存在");
        Withdrawal w = new Withdrawal();
        // Example: name "0.3" gives 30 cents.
        w.fen = (int) Math.round(Double.parseDouble(str(item, "name")) * 100);
        w.itemType = str(item, "extField1");
        w.legacy = "app-api".equals(prefix);
        // The legacy mode spends coins and uses no daily count. Coins move from usable to frozen
        // until the outcome is reported.
        if (w.legacy) {
            // The old screen pays coins: the needed coins are frozen until WeChat reports back.
            w.goldNum = legacyCoins(item);
            if (u.usableCoins < w.goldNum) throw new ApiError(1001, "金币不足");
            addCoins(u, -w.goldNum, "提现", 3);
            u.freezeCoins += w.goldNum;
        } else {
            // The small epsilon absorbs binary error. Example: a balance of 0.3 times 100 is
            // 29.999999999999996, which floors to 30 only after the 1e-6 is added.
            if (Math.floor(balance(u, w.itemType) * 100 + 1e-6) < w.fen) throw new ApiError(1001, "余额不足");
            if (restCount(u, w.itemType) <= 0) throw new ApiError(1001, "今日提现次数已用完");
            // The daily count is taken before the money is deducted. A failed outcome reported on
            // the same day gives it back.
            u.withdrawCounts.merge(restKey(w.itemType), 1, Integer::sum);
            addBalance(u, w.itemType, -w.fen / 100.0);
        }
        String audit = str(item, "extField2");
        // Amounts at or above the extField2 threshold wait for review (0). Smaller ones, or all
        // when the threshold is blank, go straight to awaiting confirmation (3). Example:
        // threshold "10" with 1000 cents needs review.
        w.status = !empty(audit) && w.fen >= Math.round(Double.parseDouble(audit) * 100) ? 0 : 3;
        w.id = withdrawals.size() + 1;
        w.userId = u.id;
        w.userName = u.name;
        // Users without an openId get a made-up one from their id.
        w.openId = u.openId != null ? u.openId : "user_" + u.id;
        // A 14-digit timestamp followed by the id padded to six digits.
        w.billNo = String.format(Locale.ROOT, "%s%06d", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), w.id);
        w.createTime = w.updateTime = now();
        withdrawals.add(w);
        return w;
    }

    private static Withdrawal own(User u, Predicate<Withdrawal> match) {
        // Another user's record gets the same not-found refusal as a missing one.
        return withdrawals.stream().filter(w -> w.userId == u.id && match.test(w)).findFirst()
                .orElseThrow(() -> new ApiError(404, "提现记录不存在"));
    }

    private static Withdrawal confirmWithdrawal(User u, Map<String, String> p) {
        int id = intParam(p, "id");
        Withdrawal w = own(u, x -> x.id == id);
        // Approved, awaiting and not-confirmed records can be confirmed, all moving to awaiting
        // (3). Records under review or finished are refused.
        if (w.status != 1 && w.status != 3 && w.status != 6) throw new ApiError(1001, "当前提现不可确认");
        w.status = 3;
        w.updateTime = now();
        return w;
    }

    /** WeChat's outcome: Success = paid (4), Fail = failed (2, money back), anything else = not confirmed (6). */
    private static Withdrawal clientAffirm(User u, Map<String, String> p) {
        String bill = p.get("transferBillNo");
        // Each value is accepted under either of two parameter names. The openid is compared only
        // when one is sent.
        String openId = p.containsKey("openid") ? p.get("openid") : p.get("openId");
        String result = p.containsKey("result") ? p.get("result") : p.getOrDefault("statue", "");
        if (empty(bill)) throw new ApiError(400, "缺少参数: transferBillNo");
        Withdrawal w = own(u, x -> x.billNo.equals(bill));
        if (!empty(openId) && !openId.equals(w.openId)) throw new ApiError(1001, "openid不匹配");
        if (w.status != 1 && w.status != 3 && w.status != 6) throw new ApiError(1001, "提现状态异常");
        // Success pays out: the total grows and frozen coins are released, not returned.
        if ("success".equalsIgnoreCase(result)) {
            w.status = 4;
            u.totalWithdrawalMoney += w.fen / 100.0;
            if (w.legacy) u.freezeCoins -= w.goldNum;
        } else if ("fail".equalsIgnoreCase(result)) {
            w.status = 2;
            // The daily count is returned only when the record was made today. An older record's
            // count sits under another day's key.
            if (w.createTime.startsWith(LocalDate.now().toString())) u.withdrawCounts.merge(restKey(w.itemType), -1, Integer::sum);
            if (w.legacy) {
                u.freezeCoins -= w.goldNum;
                addCoins(u, w.goldNum, "提现退回", 3);
            } else {
                addBalance(u, w.itemType, w.fen / 100.0);
            }
        } else {
            // Any other result marks it not confirmed. It can then be confirmed or reported again.
            w.status = 6;
        }
        w.updateTime = now();
        return w;
    }

    private static Map<String, Object> statistic() {
        Set<Integer> people = new LinkedHashSet<>();
        long fen = 0;
        // Newest first, so the LinkedHashSet orders users by their latest paid withdrawal.
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (w.status != 4) continue;
            people.add(w.userId);
            fen += w.fen;
        }
        // Up to five non-blank avatars of those users.
        List<String> avatars = people.stream().map(id -> users.get(id).avatar).filter(a -> !empty(a)).limit(5)
                .collect(Collectors.toList());
        // Paid cents truncated to whole yuan. Example: 12345 becomes 123.
        return m("avatars", avatars, "message", "已有" + people.size() + "人成功提现", "withdrawalAmount", (int) (fen / 100),
                "withdrawalPeople", people.size());
    }

    private static Map<String, Object> card(User u, Map<String, String> p, Integer id) {
        Map<String, Object> c;
        if (id == null) {
            // Adding needs both name and account. The nulls placed here are filled by the loop
            // below.
            if (empty(p.get("name")) || empty(p.get("account"))) throw new ApiError(400, "请填写姓名和账号");
            c = m("id", cards.size() + 1, "userId", u.id, "name", null, "account", null, "type", p.getOrDefault("type", "1"),
                    "createTime", now());
            cards.add(c);
        } else {
            // Updating needs the user's own card with that id. type cannot be changed.
            c = cards.stream().filter(x -> x.get("id").equals(id) && x.get("userId").equals(u.id)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "账号不存在"));
        }
        // Only non-blank values overwrite.
        for (String k : Arrays.asList("name", "account")) if (!empty(p.get(k))) c.put(k, p.get(k));
        c.put("updateTime", now());
        return c;
    }

    // ---------------------------------------------------------------- ads

    /** Enabled positions that match, highest weigh first. */
    private static List<Object> ads(Predicate<JsonObject> match) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject a = e.getAsJsonObject();
            // A position without switchFlag counts as enabled.
            if (intOf(a, "switchFlag", 1) == 1 && match.test(a)) list.add(a);
        }
        // The sort is stable, so equal weigh values keep seed order.
        list.sort(Comparator.comparingInt((JsonObject a) -> intOf(a, "weigh", 0)).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject a : list) {
            out.add(copy(a, m("id", null, "positionId", "", "name", "", "introduction", "", "adType", 0, "scene", 0,
                    "switchFlag", 1, "monetize", 1, "firmType", 1, "machineType", 1, "appId", 1, "weigh", 0, "timer", 0,
                    "dayCount", 0, "extField1", "", "extField2", 0, "keyword", null, "callBackKey", null, "remark", null,
                    "orderField", null, "sortAsc", null, "isDel", 0, "createTime", bootTime, "updateTime", bootTime, "tmtp", bootTime)));
        }
        return out;
    }

    /** Ad report: a rewarded ad (adType 4) pays sumEcpm x userProportion x ecpmToGold coins and the user's ecpm share. */
    private static Map<String, Object> ecpm(User u, Map<String, String> p) {
        String code = p.getOrDefault("uniqueCode", "");
        // A blank code never counts as a repeat. A repeated code is still stored but pays nothing.
        boolean repeated = !empty(code) && !adCodes.add(code);
        // Every report is kept, anonymous ones included, with all request parameters.
        Map<String, Object> report = new LinkedHashMap<>(p);
        report.put("userId", u == null ? null : u.id);
        report.put("createTime", now());
        adReports.add(report);
        int coins = 0;
        // Only a rewarded ad (adType "4") reported by a logged-in user pays.
        if (u != null && !repeated && "4".equals(p.get("adType"))) {
            double ecpm;
            try {
                ecpm = empty(p.get("sumEcpm")) ? 0 : Double.parseDouble(p.get("sumEcpm").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误: sumEcpm");
            }
            JsonObject config = data.getAsJsonObject("config");
            double proportion = Double.parseDouble(str(config, "userProportion"));
            // Example: sumEcpm 30, userProportion 0.5 and ecpmToGold 10 give floor(150), 150
            // coins. The ecpm balance then grows by 30 / 1000 * 0.5 / 100, that is 0.00015.
            coins = (int) Math.floor(ecpm * proportion * Double.parseDouble(str(config, "ecpmToGold")));
            if (coins > 0) addCoins(u, coins, "看视频奖励", 1);
            u.ecpmMoney += ecpm / 1000 * proportion / 100;
        }
        return m("coins", String.valueOf(coins));
    }

    // ---------------------------------------------------------------- news, links, dramas, search

    private static List<Map<String, Object>> allNews() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            String id = str(n, "id");
            List<String> images = new ArrayList<>();
            // newsType 1 gets three image URLs, other types one.
            for (int i = 1; i <= (intOf(n, "newsType", 0) == 1 ? 3 : 1); i++) images.add("https://web.example/img/news/" + id + "_" + i + ".jpg");
            // Seed fields overwrite the generated url and image fields.
            out.add(copy(n, m("url", "https://web.example/news/" + id + ".html", "imagSrc", images.get(0), "images", images)));
        }
        // Newest first, compared as text, which works for fixed-format publishTime values.
        out.sort(Comparator.comparing((Map<String, Object> n) -> text(n.get("publishTime"))).reversed());
        return out;
    }

    private static List<?> news(Map<String, String> p) {
        String channel = p.get("channel"), title = p.get("title");
        List<Object> list = allNews().stream()
                .filter(n -> empty(channel) || channel.equals(text(n.get("channel"))))
                .filter(n -> empty(title) || contains(n.get("title"), title))
                .collect(Collectors.toList());
        // Only the records list of the requested page is returned, without the paging fields.
        return (List<?>) page(list, p, 10).get("records");
    }

    private static List<Object> links() {
        List<Object> out = new ArrayList<>();
        int sort = 1;
        for (JsonElement e : data.getAsJsonArray("links")) {
            JsonObject l = e.getAsJsonObject();
            // Seed values for iconImage or sort overwrite the generated ones.
            out.add(copy(l, m("iconImage", "https://web.example/img/link/" + str(l, "id") + ".png", "sort", sort++)));
        }
        return out;
    }

    private static List<Object> dramas(String category, String cornerMark, String keyword) {
        Map<String, String> categories = new HashMap<>();
        for (JsonElement e : data.getAsJsonObject("dict").getAsJsonArray("14")) {
            // Category tag value to display name, from dictionary 14.
            categories.put(str(e.getAsJsonObject(), "value"), str(e.getAsJsonObject(), "name"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("dramas")) {
            JsonObject d = e.getAsJsonObject();
            List<String> tags = Arrays.asList(str(d, "categoryTags").split(","));
            // Tags without a dictionary entry are left out of the joined names.
            String names = tags.stream().map(categories::get).filter(x -> x != null).collect(Collectors.joining(","));
            if (intOf(d, "shelfStatus", 1) != 1 || intOf(d, "isDel", 0) != 0) continue;
            if (!empty(category) && !tags.contains(category)) continue;
            if (!empty(cornerMark) && !cornerMark.equals(str(d, "cornerMark"))) continue;
            // The keyword matches case-insensitively in the name, the description or the category
            // names.
            if (keyword != null && !contains(str(d, "name"), keyword) && !contains(str(d, "description"), keyword)
                    && !contains(names, keyword)) continue;
            // The copy keeps the added categoryName out of the seed object.
            d = d.deepCopy();
            d.addProperty("categoryName", names);
            list.add(d);
        }
        // Most popular first by hotNum.
        list.sort(Comparator.comparingInt((JsonObject d) -> intOf(d, "hotNum", 0)).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject d : list) {
            String id = str(d, "id");
            out.add(copy(d, m("id", id, "name", "", "coverImage", "https://web.example/img/drama/" + id + ".jpg",
                    "coverName", str(d, "name"), "description", "", "cornerMark", "", "total", 1, "categoryTags", "",
                    "categoryName", "", "playerType", 1, "channelId", 1, "sourceId", 0, "hotStatus", 1, "shelfStatus", 1,
                    "releaseDate", "2025-06-01", "icpNumber", "", "levelLabel", 0, "hotNum", 0, "finishedStatus", 1,
                    "createTime", bootTime, "updateTime", bootTime, "isDel", 0)));
        }
        return out;
    }

    private static Map<String, Object> search(Map<String, String> p) {
        String q = p.getOrDefault("query", "").trim();
        // A blank or whitespace-only query is refused.
        if (q.isEmpty()) throw new ApiError(400, "请输入搜索内容");
        List<Object> pages = new ArrayList<>();
        for (Map<String, Object> n : allNews()) {
            if (contains(n.get("title"), q)) pages.add(webPage("news" + n.get("id"), n.get("title"), n.get("url"), n.get("source"), n.get("publishTime")));
        }
        for (Object o : links()) {
            Map<?, ?> l = (Map<?, ?>) o;
            if (contains(l.get("name"), q)) pages.add(webPage("link" + l.get("id"), l.get("name"), l.get("linkUrl"), l.get("name"), bootTime));
        }
        // News titles and link names form the web results. Dramas matching the query are paged
        // with the request's current and size.
        return m("webPages", m("someResultsRemoved", false, "totalEstimatedMatches", pages.size(),
                        "webSearchUrl", "https://javaapi.example/search?q=" + URLEncoder.encode(q, StandardCharsets.UTF_8), "value", pages),
                "images", null, "videos", null, "ronchid-videos", page(dramas(null, null, q), p, 10));
    }

    private static Map<String, Object> webPage(String id, Object name, Object url, Object site, Object time) {
        // text() strips JSON quotes from seed values.
        String u = text(url), s = text(name);
        return m("id", id, "name", s, "url", u, "displayUrl", u, "snippet", s, "summary", s,
                "siteName", text(site), "siteIcon", "", "dateLastCrawled", time, "datePublished", time,
                "isFamilyFriendly", true, "isNavigational", false, "language", "zh", "cachedPageUrl", null);
    }

    // ---------------------------------------------------------------- helpers

    /** MyBatis-Plus style page of the list: current (1-based) and size from the query or body. */
    private static Map<String, Object> page(List<?> list, Map<String, String> p, int defaultSize) {
        // current and size are at least 1. Example: 23 items, size 10, current 3 gives from 20,
        // records 20-22 and 3 pages. current 5 gives from 23 and no records.
        int current = Math.max(1, p.containsKey("current") ? intParam(p, "current") : 1);
        int size = Math.max(1, p.containsKey("size") ? intParam(p, "size") : defaultSize);
        int from = Math.min(list.size(), (current - 1) * size);
        List<?> records = new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
        // An empty list gives 0 pages.
        return m("current", current, "pages", (list.size() + size - 1) / size, "records", records, "size", size,
                "total", list.size());
    }

    /** The defaults, overwritten by the seed object's fields (kept as JSON, so numbers keep their form). */
    private static Map<String, Object> copy(JsonObject seed, Map<String, Object> defaults) {
        Map<String, Object> m = new LinkedHashMap<>(defaults);
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            // Keys starting with "_" are skipped, so seed entries can carry extra fields that are
            // never sent.
            if (!e.getKey().startsWith("_")) m.put(e.getKey(), e.getValue());
        }
        return m;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys sit at even positions and values follow them; a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        // A missing or JSON-null field reads as "".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static int intOf(JsonObject o, String k, int def) {
        JsonElement e = o.get(k);
        // Falls back to def only when the field is missing or JSON null.
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static int intParam(Map<String, String> p, String k) {
        String v = p.get(k);
        if (empty(v)) throw new ApiError(400, "缺少参数: " + k);
        try {
            // Parsed as a double, so "3", "3.0" and " 3 " all give 3. "3.5" or "abc" is refused
            // with code 400.
            double d = Double.parseDouble(v.trim());
            if (d != Math.rint(d)) throw new NumberFormatException(v);
            return (int) d;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + k);
        }
    }

    /** A JSON string without its quotes, or the value's text. */
    private static String text(Object o) {
        // A null argument gives "null".
        return o instanceof JsonElement && ((JsonElement) o).isJsonPrimitive() ? ((JsonElement) o).getAsString() : String.valueOf(o);
    }

    private static boolean contains(Object text, String keyword) {
        // Case-insensitive, using Locale.ROOT so the result does not depend on the platform
        // language.
        return text(text).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static boolean empty(String s) {
        // Whitespace-only text counts as empty.
        return s == null || s.trim().isEmpty();
    }

    private static double round2(double d) {
        // Example: 0.00015 gives 0.0 and 1.234 gives 1.23.
        return Math.round(d * 100) / 100.0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            // Lowercase hex, 40 characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
