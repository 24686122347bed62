package com.pelsalio.moyuapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on the loopback
 * address (the JDK's com.sun.net.httpserver) that answers the ApiPaths endpoints with form-encoded
 * POSTs in, and the envelope {res_code, res_info, data} out (res_code 0 = success). Its data comes
 * from one JSON file (users, moments, gifts, recharge subjects, config, waiting messages, ...):
 * the file given to start(), else the path in the system property "moyu.api.data", else the
 * classpath resource data.json beside this class, else that file in the source tree. The state
 * the app changes (sessions, follows, likes, chats, moments, orders, coins) lives in memory.
 * The session is the "token" cookie set at sign-in (or a "token" param); the data file's
 * "sessions" map (token to user id) holds stored logins. SEND_CODE issues a random code for a
 * phone (printed, and read by tests through codeFor); PHONE_LOGIN accepts only that code.
 * Orders are created and never paid: they are kept in the data ("orders", by out_trade_no), where
 * only a test may set one paid. A recharge pay channel whose "cashier" is 1 is paid through the
 * cashier (payFrom 1 and pay_info). Lists are paged by "page" (from 1) and "limit" (default 10).
 * "/im/messages" (param "token" = an im_token) hands out, once, the waiting messages for that user.
 * "/media/<path>" answers the file at that path under the folder "moyu.api.media" (default "media").
 */
public class ApiServer {
    public static final int NOT_LOGGED_IN = 401;
    public static final int BAD_REQUEST = 400;
    public static final int BAD_CODE = 100001;
    public static final int BAD_PHONE = 100002;

    private interface Route {
        JsonElement answer(Req r) throws ApiError;
    }

    private static class ApiError extends Exception {
        final int code;
        final JsonElement data;

        ApiError(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private final class Req {
        final Map<String, String> p;
        final String token;
        final Integer uid;
        final HttpExchange ex;

        Req(Map<String, String> p, String token, HttpExchange ex) {
            this.p = p;
            this.token = token;
            this.uid = token == null ? null : sessions.get(token);
            this.ex = ex;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject me() throws ApiError {
            JsonObject u = uid == null ? null : user(uid);
            if (u == null) throw new ApiError(NOT_LOGGED_IN, "请先登录", null);
            return u;
        }

        JsonObject other(String key) throws ApiError {
            JsonObject u = user(i(key, -1));
            if (u == null) throw new ApiError(BAD_REQUEST, "用户不存在", null);
            return u;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject db;
    private final HttpServer http;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> follows = new LinkedHashSet<>(); // in the order they were made
    private final Map<String, String> likes = new LinkedHashMap<>();
    private final Set<String> chats = new HashSet<>();
    private final Set<String> wechatSeen = new HashSet<>();
    private final Map<String, Integer> spent = new HashMap<>();
    private final JsonObject orders;
    private final Random random = new Random();
    private Map<String, Route> routes;

    private ApiServer(int port, JsonObject db) throws IOException {
        this.db = db;
        db.add("orders", orders = obj(db, "orders"));
        for (Map.Entry<String, JsonElement> e : obj(db, "sessions").entrySet()) sessions.put(e.getKey(), e.getValue().getAsInt());
        for (JsonElement f : arr(db, "follows")) follows.add(f.getAsJsonArray().get(0).getAsInt() + ">" + f.getAsJsonArray().get(1).getAsInt());
        for (JsonElement l : arr(db, "likes")) {
            JsonObject like = l.getAsJsonObject();
            likes.put(like.get("user_id").getAsInt() + ">" + like.get("moment_id").getAsInt(), str(like, "time"));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the loopback port (0 = a free one) with the data file (null = default). */
    public static ApiServer start(int port, String dataFile) throws IOException {
        return new ApiServer(port, load(dataFile));
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the "moyu.api.host" property, e.g. "http://127.0.0.1:8765". */
    public String getHost() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The SMS code last issued for the phone, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The live data (as loaded from the data file), for tests that change what the server answers. */
    public synchronized JsonObject data() {
        return db;
    }

    /** Usage: ApiServer [port (default 8765 or -Dmoyu.api.port)] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("moyu.api.port", 8765);
        ApiServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println("ApiServer listening on " + server.getHost());
    }

    static JsonObject load(String dataFile) throws IOException {
        String path = dataFile != null ? dataFile : System.getProperty("moyu.api.data");
        if (path != null) return JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject();
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Path source = Path.of("stubs/com/pelsalio/moyuapp/server/data.json");
        if (Files.exists(source)) return JsonParser.parseString(Files.readString(source)).getAsJsonObject();
        throw new FileNotFoundException("no data.json: set -Dmoyu.api.data");
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        Path media = Path.of(System.getProperty("moyu.api.media", "media"), ex.getRequestURI().getPath().replaceFirst("^/media/", ""));
        if (ex.getRequestURI().getPath().startsWith("/media/") && Files.isRegularFile(media)) {
            ex.sendResponseHeaders(200, Files.size(media));
            try (OutputStream out = ex.getResponseBody()) {
                Files.copy(media, out);
            }
            return;
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String token = cookie(ex, "token");
            Route route = routes().get(ex.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                reply = envelope(404, "no such endpoint", null);
            } else {
                try {
                    reply = envelope(0, "ok", route.answer(new Req(p, token != null ? token : p.get("token"), ex)));
                } catch (ApiError e) {
                    reply = envelope(e.code, e.getMessage(), e.data);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = envelope(500, String.valueOf(e), null);
        }
        // Media links in the data name this server ("{host}"), so nothing is fetched from elsewhere.
        byte[] bytes = GSON.toJson(reply).replace("{host}", getHost()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String info, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("res_code", code);
        o.addProperty("res_info", info);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name) && !kv[1].isEmpty()) return kv[1];
            }
        }
        return null;
    }

    /** Built at the first request, so that ApiPaths is loaded only after its host is set. */
    private Map<String, Route> routes() {
        if (routes != null) return routes;
        Map<String, Route> byConstant = new LinkedHashMap<>();
        // start and account
        byConstant.put(ApiPaths.APP_CONFIG, r -> db.get("config"));
        byConstant.put(ApiPaths.CHECK_QSN, r -> json("switch", num(r.me(), "youth_switch")));
        byConstant.put(ApiPaths.OPEN_QSN, r -> {
            if (r.s("password").isEmpty()) throw new ApiError(BAD_REQUEST, "请输入密码", null);
            r.me().addProperty("youth_password", r.s("password"));
            r.me().addProperty("youth_switch", 1);
            return new JsonObject();
        });
        byConstant.put(ApiPaths.CLOSE_QSN, r -> {
            if (!r.s("password").equals(str(r.me(), "youth_password"))) throw new ApiError(BAD_REQUEST, "密码错误", null);
            r.me().addProperty("youth_switch", 0);
            return new JsonObject();
        });
        byConstant.put(ApiPaths.FORGET_PASSWORD, r -> new JsonObject());
        byConstant.put(ApiPaths.LOGOUT, this::logout);
        byConstant.put(ApiPaths.AUTH_LOGOUT, this::logout);
        byConstant.put(ApiPaths.PHONE_CHECK, r -> json("registered", findUser(u -> r.s("phone").equals(str(u, "phone"))) != null ? 1 : 0));
        byConstant.put(ApiPaths.SEND_CODE, this::sendCode);
        byConstant.put(ApiPaths.PHONE_LOGIN, this::phoneLogin);
        byConstant.put(ApiPaths.SOCIAL_LOGIN, this::socialLogin);
        byConstant.put(ApiPaths.THIRD_PARTY_LOGIN, this::socialLogin);
        byConstant.put(ApiPaths.USER_INFO, r -> userView(r.me(), r.uid));
        byConstant.put(ApiPaths.FIX_PROFILE, r -> {
            JsonObject me = r.me();
            if (r.s("nick_name").isEmpty() || r.i("gender", -1) < 0) throw new ApiError(BAD_REQUEST, "请完善资料", null);
            me.addProperty("nick_name", r.s("nick_name"));
            me.addProperty("gender", r.i("gender", 1));
            if (!r.s("avatar").isEmpty()) me.addProperty("avatar", r.s("avatar"));
            me.addProperty("fix_profile", 0);
            return userView(me, r.uid);
        });
        byConstant.put(ApiPaths.CHECK_IDENTITY, r -> {
            if (num(r.me(), "real_name") != 1) throw new ApiError(400005, "请先完成真人认证", null);
            return new JsonObject();
        });
        byConstant.put(ApiPaths.CANCEL_ACCOUNT, r -> {
            r.me().addProperty("cancel_option", r.i("option", 0));
            return json("result", 1);
        });
        byConstant.put(ApiPaths.EDIT_USER_INFO, r -> {
            JsonObject me = r.me();
            for (String key : new String[]{"nick_name", "avatar", "self_intro"}) if (!r.s(key).isEmpty()) me.addProperty(key, r.s(key));
            return userView(me, r.uid);
        });
        byConstant.put(ApiPaths.GREETING_LIST, r -> json("list", arr(r.me(), "auto_msgs")));
        byConstant.put(ApiPaths.GREETING_ADD, r -> {
            if (r.s("content").isEmpty()) throw new ApiError(BAD_REQUEST, "请输入打招呼内容", null);
            arr(r.me(), "auto_msgs").add(json("msg_type", "text", "content", r.s("content"), "duration", 0));
            return json("list", arr(r.me(), "auto_msgs"));
        });
        byConstant.put(ApiPaths.INVITE_INFO, r -> json("invite_link", str(r.me(), "invite_link"), "invite_code", str(r.me(), "invite_code")));
        // me and pay
        byConstant.put(ApiPaths.COIN_INFO, r -> json("total_coin", num(r.me(), "coin")));
        byConstant.put(ApiPaths.COIN_SUBJECTS, r -> db.get("recharge"));
        byConstant.put(ApiPaths.CREATE_ORDER, this::createOrder);
        byConstant.put(ApiPaths.ALIPAY_RESULT, r -> {
            JsonObject order = orders.getAsJsonObject(r.s("out_trade_no"));
            if (order == null) throw new ApiError(BAD_REQUEST, "订单不存在", null);
            int paid = num(order, "status");
            return json("status", paid, "pay_money", order.get("pay_money"), "status_desc", paid == 1 ? "支付成功" : "订单未支付");
        });
        byConstant.put(ApiPaths.DAY_TASK_LIST, r -> json("list", arr(db, "day_tasks")));
        byConstant.put(ApiPaths.ME_FUNCTION_LIST, r -> json("list", arr(db, "me_functions")));
        byConstant.put(ApiPaths.PRAISE_LIST, this::praiseList);
        // home
        for (String women : new String[]{ApiPaths.USER_LIST, ApiPaths.USER_LIST_WOMAN, ApiPaths.FRIEND_LIST}) {
            byConstant.put(women, r -> userList(r, 0));
        }
        for (String men : new String[]{ApiPaths.USER_LIST_SHOW_MAN, ApiPaths.USER_LIST_MAN, ApiPaths.FRIEND_LIST_MAN}) {
            byConstant.put(men, r -> userList(r, 1));
        }
        byConstant.put(ApiPaths.HOME_BANNER, r -> json("list", arr(db, "banners")));
        byConstant.put(ApiPaths.HOME_TOP_ENTRANCE, r -> json("list", arr(db, "entrances")));
        byConstant.put(ApiPaths.ALL_DIALOG_LIST, r -> json("show_list", arr(obj(db, "pops"), "show_list")));
        byConstant.put(ApiPaths.POP_DETAIL, this::popDetail);
        byConstant.put(ApiPaths.DIALOG_DETAIL, this::popDetail);
        byConstant.put(ApiPaths.INDEX_POP_DETAIL, r -> {
            JsonObject me = r.me(); // role 1: a host
            return json("apply_host", json("show", num(me, "gender") == 0 && num(me, "role") != 1 ? 1 : 0),
                    "cancel_info", num(me, "cancel_option") == 1 ? "你的账号正在注销中，是否撤销注销？" : "");
        });
        byConstant.put(ApiPaths.WELFARE, r -> obj(db, "welfare"));
        byConstant.put(ApiPaths.RECOMMEND_LIST, this::candidates);
        byConstant.put(ApiPaths.MAN_ACCOST_LIST, this::candidates);
        byConstant.put(ApiPaths.ONE_ACCOST_LIST, this::candidates);
        byConstant.put(ApiPaths.HEART_DETAIL, this::heart);
        // chat and calls
        byConstant.put(ApiPaths.START_CHAT, this::startChat);
        byConstant.put(ApiPaths.START_ONE_CHAT, this::startChat);
        byConstant.put(ApiPaths.CHAT_ACCOST, this::accost);
        byConstant.put(ApiPaths.ONE_ACCOST, this::accostMany);
        byConstant.put(ApiPaths.FOLLOW_INFO, r -> {
            JsonObject me = userView(r.me(), r.uid);
            return json("follow_num", me.get("follow_num"), "fans_num", me.get("fans_num"), "visit_num", num(me, "visit_num"));
        });
        byConstant.put(ApiPaths.LOOK_WECHAT, this::lookWechat);
        byConstant.put(ApiPaths.CHAT_INFO, this::chatInfo);
        byConstant.put(ApiPaths.GIFT_LIST, r -> json("list", arr(db, "gifts")));
        byConstant.put(ApiPaths.SEND_GIFT, this::sendGift);
        byConstant.put(ApiPaths.HAS_CALL_COUPON, r -> json("free_call_coupon", num(r.me(), "free_call_coupon")));
        byConstant.put(ApiPaths.VIDEO_CALL, r -> call(r, r.other("host_user_id"), "video_coin_setting"));
        byConstant.put(ApiPaths.CALL_VIDEO, r -> call(r, r.other("host_user_id"), "video_coin_setting"));
        byConstant.put(ApiPaths.SOUND_CALL, r -> call(r, r.other("host_user_id"), "voice_coin_setting"));
        byConstant.put(ApiPaths.FAST_MATCH_CALL, r -> {
            int gender = num(r.me(), "gender");
            JsonObject host = findUser(u -> num(u, "gender") != gender && num(u, "online_status") == 1);
            if (host == null) throw new ApiError(400015, "暂时没有可匹配的用户", json("tip", "暂时没有可匹配的用户，请稍后再试"));
            return call(r, host, r.i("call_type", 1) == 0 ? "voice_coin_setting" : "video_coin_setting");
        });
        byConstant.put(ApiPaths.LEAK_CALL_LIST, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : arr(db, "missed_calls")) {
                if (r.uid != null && num(c.getAsJsonObject(), "to_user_id") == r.uid) list.add(c);
            }
            return json("list", list);
        });
        byConstant.put(ApiPaths.USER_FOLLOW, this::follow);
        byConstant.put(ApiPaths.USER_ATTENTION, this::follow);
        byConstant.put(ApiPaths.MY_FOLLOW_LIST, r -> followList(r, true));
        byConstant.put(ApiPaths.MY_FANS_LIST, r -> followList(r, false));
        byConstant.put(ApiPaths.MY_VISITOR_LIST, this::visitors);
        byConstant.put(ApiPaths.USER_DETAIL, r -> {
            JsonObject v = userView(r.other("profile_user_id"), r.uid);
            v.add("is_liked", v.get("is_followed"));
            if (!v.has("functions")) v.add("functions", GSON.toJsonTree(List.of(json("type", "video_call", "locked", 0, "show", 1), json("type", "voice_call", "locked", 0, "show", 1))));
            return v;
        });
        byConstant.put(ApiPaths.USER_DETAIL_EXTRA, this::userExtra);
        // moments
        byConstant.put(ApiPaths.DYNAMIC_LIST, r -> {
            Integer uid = r.uid;
            boolean followed = "follow".equals(r.s("type"));
            return page(r, moments(m -> !followed || (uid != null && follows.contains(uid + ">" + num(m, "user_id"))), uid));
        });
        byConstant.put(ApiPaths.userDynamicList, r -> {
            int owner = r.i("profile_user_id", -1);
            return page(r, moments(m -> num(m, "user_id") == owner, r.uid));
        });
        byConstant.put(ApiPaths.DYNAMIC_DETAIL, r -> {
            List<JsonObject> found = moments(m -> num(m, "moment_id") == r.i("moment_id", -1), r.uid);
            if (found.isEmpty()) throw new ApiError(BAD_REQUEST, "动态不存在", null);
            return found.get(0);
        });
        byConstant.put(ApiPaths.MOMENT_LIKE, this::like);
        byConstant.put(ApiPaths.PRAISE_MOMENT, this::like);
        byConstant.put(ApiPaths.MOMENT_PUBLISH, this::publish);
        byConstant.put(ApiPaths.WALL, r -> json("list", arr(db, "wall")));
        Map<String, Route> byPath = new HashMap<>();
        for (Map.Entry<String, Route> e : byConstant.entrySet()) byPath.put(e.getKey().substring(e.getKey().indexOf("/api/")), e.getValue());
        byPath.put("/im/messages", this::imMessages);
        return routes = byPath;
    }

    // ---- sign-in ----

    private JsonElement sendCode(Req r) throws ApiError {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(BAD_PHONE, "请输入正确的手机号", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("ApiServer: SMS code for " + phone + " is " + code);
        return new JsonObject();
    }

    private JsonElement phoneLogin(Req r) throws ApiError {
        String phone = r.s("phone");
        String code = codes.get(phone);
        if (code == null || !code.equals(r.s("captcha"))) throw new ApiError(BAD_CODE, "验证码错误", null);
        codes.remove(phone);
        JsonObject user = findUser(u -> phone.equals(str(u, "phone")));
        if (user == null) user = newUser("phone", phone);
        return login(r, user);
    }

    private JsonElement socialLogin(Req r) throws ApiError {
        String provider = r.s("provider");
        String openid = r.s("openid");
        if (provider.isEmpty() || openid.isEmpty()) throw new ApiError(BAD_REQUEST, "登录失败，请重试", null);
        JsonObject user = findUser(u -> openid.equals(str(obj(u, "openid"), provider)));
        if (user == null) {
            user = newUser(null, null);
            user.add("openid", json(provider, openid));
        }
        return login(r, user);
    }

    private JsonObject newUser(String key, String value) {
        int id = 1;
        for (JsonElement u : arr(db, "users")) id = Math.max(id, num(u.getAsJsonObject(), "user_id") + 1);
        JsonObject user = json("user_id", id, "nick_name", "用户" + id, "avatar", "", "gender", 1, "age", 18,
                "im_account", "u" + id, "coin", 0, "fix_profile", 1, "user_profile_id", String.valueOf(100000 + id));
        if (key != null) user.addProperty(key, value);
        arr(db, "users").add(user);
        return user;
    }

    private JsonElement login(Req r, JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, num(user, "user_id"));
        r.ex.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/");
        return json("token", token, "fix_profile", num(user, "fix_profile"), "show_invitecode", 0,
                "im_info", json("im_account", str(user, "im_account"), "im_token", "im:" + str(user, "im_account")),
                "user_info", userView(user, num(user, "user_id")));
    }

    private JsonElement logout(Req r) {
        if (r.token != null) sessions.remove(r.token);
        r.ex.getResponseHeaders().add("Set-Cookie", "token=; Max-Age=0; Path=/");
        return new JsonObject();
    }

    // ---- users ----

    private JsonObject user(int id) {
        return findUser(u -> num(u, "user_id") == id);
    }

    private JsonObject findUser(Predicate<JsonObject> test) {
        for (JsonElement u : arr(db, "users")) {
            if (test.test(u.getAsJsonObject())) return u.getAsJsonObject();
        }
        return null;
    }

    /** A user as the viewer sees it: with counts and relations; others' private fields left out. */
    private JsonObject userView(JsonObject u, Integer viewer) {
        JsonObject v = u.deepCopy();
        int id = num(u, "user_id");
        v.remove("phone");
        v.remove("openid");
        if (viewer == null || viewer != id) {
            for (String key : new String[]{"coin", "wechat_account", "wechat_qrcode", "invite_code", "invite_link", "free_call_coupon", "auto_msgs"}) v.remove(key);
        }
        v.addProperty("follow_num", follows.stream().filter(f -> f.startsWith(id + ">")).count());
        v.addProperty("fans_num", follows.stream().filter(f -> f.endsWith(">" + id)).count());
        v.addProperty("is_followed", viewer != null && follows.contains(viewer + ">" + id) ? 1 : 0);
        v.addProperty("chat_type", viewer != null && chats.contains(viewer + ">" + id) ? 1 : 0);
        v.addProperty("visit_num", visits(id).size());
        return v;
    }

    private JsonElement userList(Req r, int gender) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(db, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (num(u, "gender") == gender && !Integer.valueOf(num(u, "user_id")).equals(r.uid)) list.add(userView(u, r.uid));
        }
        if ("new".equals(r.s("type"))) java.util.Collections.reverse(list);
        if ("online".equals(r.s("type")) || "1".equals(r.s("online"))) list.removeIf(u -> num(u, "online_status") != 1);
        String[] age = r.s("age").split("-"); // the home filter's age range, e.g. "18-25"
        if (age.length == 2) list.removeIf(u -> num(u, "age") < Integer.parseInt(age[0]) || num(u, "age") > Integer.parseInt(age[1]));
        return page(r, list);
    }

    /** Up to six users of the other gender the caller has not chatted with. */
    private JsonElement candidates(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(db, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (num(u, "gender") != num(me, "gender") && !chats.contains(r.uid + ">" + num(u, "user_id")) && list.size() < 6) {
                list.add(userView(u, r.uid));
            }
        }
        return json("list", list);
    }

    private JsonElement follow(Req r) throws ApiError {
        JsonObject me = r.me();
        String key = num(me, "user_id") + ">" + num(r.other("profile_user_id"), "user_id");
        if (r.i("op", 1) == 1) follows.add(key);
        else follows.remove(key);
        return new JsonObject();
    }

    /** The users the caller follows (mine), or who follow the caller, newest follow first. */
    private JsonElement followList(Req r, boolean mine) throws ApiError {
        int me = num(r.me(), "user_id");
        List<JsonObject> list = new ArrayList<>();
        for (String f : follows) {
            int from = Integer.parseInt(f.substring(0, f.indexOf('>'))), to = Integer.parseInt(f.substring(f.indexOf('>') + 1));
            JsonObject u = user(mine ? to : from);
            if ((mine ? from : to) == me && u != null) list.add(0, userView(u, r.uid));
        }
        return page(r, list);
    }

    /** The data's visits ({from, to, time}) to the user, newest first. */
    private List<JsonObject> visits(int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(db, "visits")) {
            if (num(e.getAsJsonObject(), "to") == id && user(num(e.getAsJsonObject(), "from")) != null) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return list;
    }

    private JsonElement visitors(Req r) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject visit : visits(num(r.me(), "user_id"))) list.add(userView(user(num(visit, "from")), r.uid));
        return page(r, list);
    }

    private JsonElement userExtra(Req r) throws ApiError {
        JsonObject u = r.other("profile_user_id");
        JsonArray pics = new JsonArray();
        for (JsonObject m : moments(m -> num(m, "user_id") == num(u, "user_id"), r.uid)) {
            for (JsonElement img : arr(m, "images")) pics.add(img);
        }
        return json("text_intro", str(u, "self_intro"),
                "tag_info", json("show", 1, "list", arr(u, "tags")),
                "love_tag_info", json("show", 1, "list", arr(u, "love_tags")),
                "moment_info", json("show", 1, "has_more", 0, "list", pics),
                "show_wechat", str(u, "wechat_account").isEmpty() ? 0 : 1, "fix_wechat_account", 0,
                "free_call_coupon", num(r.me(), "free_call_coupon"), "show_dashan", 0);
    }

    // ---- chat, calls, pay ----

    /**
     * A woman opening a chat needs the real-person check (400005), a real avatar (400011) and the
     * greetings the chat opens with (3000003, her "auto_msgs") first; she gets those greetings in autoMsgs.
     */
    private JsonElement startChat(Req r) throws ApiError {
        JsonObject me = r.me();
        if (num(me, "gender") == 0) {
            if (num(me, "real_name") != 1) throw new ApiError(400005, "请先完成真人认证", null);
            if (num(me, "real_avatar") != 1) throw new ApiError(400011, "请先上传真人头像", null);
            if (arr(me, "auto_msgs").size() == 0) throw new ApiError(3000003, "请先设置打招呼内容", null);
        }
        JsonObject other = r.other("chat_user_id");
        chats.add(num(r.me(), "user_id") + ">" + num(other, "user_id"));
        return json("im_account", str(other, "im_account"), "autoMsgs", num(me, "gender") == 0 ? arr(me, "auto_msgs") : new JsonArray());
    }

    /**
     * A gift greeting: costs the first gift's price in coins, 100009 when the coins fall short;
     * a user with "accost_confirm" 1 first asks for the gift to be confirmed (400015, then confirm=1).
     */
    private JsonElement accost(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject other = r.other("chat_user_id");
        JsonObject gift = arr(db, "gifts").size() > 0 ? arr(db, "gifts").get(0).getAsJsonObject() : new JsonObject();
        int price = num(gift, "price");
        if (num(other, "accost_confirm") == 1 && r.i("confirm", 0) != 1) {
            throw new ApiError(400015, "送个礼物打招呼吧", json("gift_show_image", str(gift, "show_image")));
        }
        if (num(me, "coin") < price) throw new ApiError(100009, "金币不足，请先充值", null);
        me.addProperty("coin", num(me, "coin") - price);
        spent.merge(num(me, "user_id") + ">" + num(other, "user_id"), price, Integer::sum);
        chats.add(num(me, "user_id") + ">" + num(other, "user_id"));
        return json("gift_show_image", str(gift, "show_image"));
    }

    private JsonElement accostMany(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonArray targets = new JsonArray();
        for (String id : r.s("chat_userids").split(",")) {
            JsonObject other = id.trim().isEmpty() ? null : user(Integer.parseInt(id.trim()));
            if (other == null) continue;
            chats.add(num(me, "user_id") + ">" + num(other, "user_id"));
            targets.add(str(other, "im_account"));
        }
        return json("fromMan", num(me, "gender") == 1, "list", targets, "auto_msgs", arr(me, "auto_msgs"));
    }

    /** The chat with im_account: its user, the calls allowed, the profile card and the quick replies. */
    private JsonElement chatInfo(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject u = findUser(x -> r.s("im_account").equals(str(x, "im_account")));
        if (u == null) throw new ApiError(BAD_REQUEST, "用户不存在", null);
        JsonObject v = userView(u, num(me, "user_id"));
        JsonObject card = json("user_id", v.get("user_id"), "nick_name", str(v, "nick_name"), "city", str(v, "city"),
                "gender", num(v, "gender"), "age", num(v, "age"), "self_intro", str(v, "self_intro"),
                "followed", num(v, "is_followed"), "show_wechat", str(u, "wechat_account").isEmpty() ? 0 : 1,
                "tags", arr(v, "tags"), "love_tags", arr(v, "love_tags"), "posters", arr(v, "big_poster"));
        boolean other = num(u, "gender") != num(me, "gender");
        return json("user_info", json("user_id", v.get("user_id"), "nick_name", str(v, "nick_name"), "avatar", str(v, "avatar")),
                "can_call", other ? 1 : 0, "can_video", other ? 1 : 0, "card", card, "quick_text", json("list", arr(db, "quick_replies")),
                "functions", GSON.toJsonTree(List.of(json("type", "image", "locked", 0, "show", 1),
                        json("type", "video_call", "locked", 0, "show", 1), json("type", "voice_call", "locked", 0, "show", 1))));
    }

    /** A gift to to_user_id costs its price in coins (100009 when they fall short). */
    private JsonElement sendGift(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject other = r.other("to_user_id");
        JsonObject gift = null;
        for (JsonElement g : arr(db, "gifts")) if (num(g.getAsJsonObject(), "gift_id") == r.i("gift_id", -1)) gift = g.getAsJsonObject();
        if (gift == null) throw new ApiError(BAD_REQUEST, "礼物不存在", null);
        if (num(me, "coin") < num(gift, "price")) throw new ApiError(100009, "金币不足，请先充值", null);
        me.addProperty("coin", num(me, "coin") - num(gift, "price"));
        spent.merge(num(me, "user_id") + ">" + num(other, "user_id"), num(gift, "price"), Integer::sum);
        return gift;
    }

    private JsonElement lookWechat(Req r) throws ApiError {
        JsonObject me = r.me();
        JsonObject other = r.other("profile_user_id");
        String key = num(me, "user_id") + ">" + num(other, "user_id");
        int cost = num(other, "wechat_coin");
        JsonObject bean = json("cost_coin", String.valueOf(cost), "wechat_account", "", "wechat_qrcode", "");
        if (!wechatSeen.contains(key)) {
            if (r.i("confirm", 0) != 1) return bean;
            if (num(me, "coin") < cost) throw new ApiError(400014, "金币不足，请先充值", bean);
            me.addProperty("coin", num(me, "coin") - cost);
            spent.merge(key, cost, Integer::sum);
            wechatSeen.add(key);
        }
        bean.addProperty("wechat_account", str(other, "wechat_account"));
        bean.addProperty("wechat_qrcode", str(other, "wechat_qrcode"));
        return bean;
    }

    /**
     * The pair's intimacy: the coins each has spent on the other (greetings, gifts, WeChat), 1 coin
     * a degree; the level is how many of the data's "levels" (the values each level starts at) it reached.
     */
    private JsonElement heart(Req r) throws ApiError {
        JsonObject heart = obj(db, "heart").deepCopy();
        int me = num(r.me(), "user_id"), to = num(r.other("chat_user_id"), "user_id");
        int value = spent.getOrDefault(me + ">" + to, 0) + spent.getOrDefault(to + ">" + me, 0);
        JsonArray levels = arr(heart, "levels");
        int level = 0;
        while (level < levels.size() && value >= levels.get(level).getAsInt()) level++;
        heart.addProperty("level", level);
        heart.addProperty("level_next", Math.min(level + 1, levels.size()));
        heart.addProperty("close_value", String.valueOf(value));
        heart.addProperty("off_close_value", String.valueOf(level < levels.size() ? levels.get(level).getAsInt() - value : 0));
        heart.add("user_info", userView(user(to), me));
        return heart;
    }

    /** A call needs one minute of the host's price in coins (100007 otherwise). */
    private JsonElement call(Req r, JsonObject host, String priceKey) throws ApiError {
        JsonObject me = r.me();
        if (num(me, "coin") < num(host, priceKey)) throw new ApiError(100007, "金币不足，请先充值", null);
        return json("permit", 1, "support_face", 0, "tip", "", "user_info", userView(host, r.uid));
    }

    private JsonElement createOrder(Req r) throws ApiError {
        r.me();
        JsonObject subject = null;
        for (JsonElement s : arr(obj(db, "recharge"), "list")) {
            if (num(s.getAsJsonObject(), "subject_id") == r.i("subject_id", -1)) subject = s.getAsJsonObject();
        }
        if (subject == null) throw new ApiError(BAD_REQUEST, "充值项不存在", null);
        String no = "MY" + System.currentTimeMillis() + orders.size();
        orders.add(no, json("user_id", r.uid, "subject_id", num(subject, "subject_id"), "pay_money", subject.get("rmb"), "coin", num(subject, "coin"),
                "pay_channel", r.s("pay_channel"), "status", 0));
        JsonObject channel = null;
        for (JsonElement c : arr(obj(db, "recharge"), "pay_channel")) {
            if (str(c.getAsJsonObject(), "channel").equals(r.s("pay_channel"))) channel = c.getAsJsonObject();
        }
        int cashier = num(channel, "cashier");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return json("payFrom", cashier, "out_trade_no", no,
                "pay_info", cashier == 1 ? json("mer_order_no", no, "order_amt", subject.get("rmb"), "goods_name", num(subject, "coin") + "金币") : null,
                "alipayInfo", "out_trade_no=" + no + "&total_amount=" + subject.get("rmb").getAsString() + "&subject=coin",
                "wechatInfo", json("appid", "", "partnerid", "", "prepayid", no, "package", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
    }

    // ---- moments ----

    private List<JsonObject> moments(Predicate<JsonObject> test, Integer viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(db, "moments")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject owner = user(num(m, "user_id"));
            if (owner == null || !test.test(m)) continue;
            JsonObject v = m.deepCopy();
            JsonObject ov = userView(owner, viewer);
            for (String k : new String[]{"avatar", "nick_name", "gender", "age", "city", "im_account", "is_followed", "chat_type"}) {
                if (ov.has(k)) v.add(k, ov.get(k));
            }
            int id = num(m, "moment_id");
            v.addProperty("like_num", num(m, "like_num") + likes.keySet().stream().filter(k -> k.endsWith(">" + id)).count());
            v.addProperty("is_liked", viewer != null && likes.containsKey(viewer + ">" + id) ? 1 : 0);
            list.add(v);
        }
        list.sort((a, b) -> num(b, "moment_id") - num(a, "moment_id"));
        return list;
    }

    private JsonElement like(Req r) throws ApiError {
        JsonObject me = r.me();
        int id = r.i("moment_id", -1);
        if (moments(m -> num(m, "moment_id") == id, r.uid).isEmpty()) throw new ApiError(BAD_REQUEST, "动态不存在", null);
        String key = num(me, "user_id") + ">" + id;
        if (r.i("option", 1) == 1) likes.put(key, now());
        else likes.remove(key);
        return new JsonObject();
    }

    /** Who liked the caller's moments, newest first. */
    private JsonElement praiseList(Req r) throws ApiError {
        int me = num(r.me(), "user_id");
        JsonArray list = new JsonArray();
        List<Map.Entry<String, String>> entries = new ArrayList<>(likes.entrySet());
        java.util.Collections.reverse(entries);
        for (Map.Entry<String, String> like : entries) {
            int liker = Integer.parseInt(like.getKey().substring(0, like.getKey().indexOf('>')));
            int momentId = Integer.parseInt(like.getKey().substring(like.getKey().indexOf('>') + 1));
            List<JsonObject> found = moments(m -> num(m, "moment_id") == momentId && num(m, "user_id") == me, null);
            JsonObject u = user(liker);
            if (found.isEmpty() || u == null) continue;
            JsonObject m = found.get(0);
            int type = num(m, "moment_type");
            list.add(json("user_id", liker, "avatar", str(u, "avatar"), "nick_name", str(u, "nick_name"), "like_time", like.getValue(),
                    "moment_type", type == 3 ? "video" : type == 2 ? "image" : "text", "moment_content",
                    type == 3 ? str(obj(m, "video"), "link") : type == 2 && arr(m, "images").size() > 0 ? arr(m, "images").get(0).getAsString() : str(m, "words")));
        }
        return json("list", list);
    }

    /** A new moment of the caller: words, images (comma separated), video, voice and duration. */
    private JsonElement publish(Req r) throws ApiError {
        JsonObject me = r.me();
        int id = 1;
        for (JsonElement m : arr(db, "moments")) id = Math.max(id, num(m.getAsJsonObject(), "moment_id") + 1);
        JsonArray images = new JsonArray();
        for (String img : r.s("images").split(",")) if (!img.trim().isEmpty()) images.add(img.trim());
        JsonObject m = json("moment_id", id, "user_id", num(me, "user_id"), "words", r.s("words"), "images", images,
                "thumb_images", images, "moment_type", !r.s("video").isEmpty() ? 3 : images.size() > 0 ? 2 : 1,
                "pub_time", now(), "like_num", 0, "comment_num", 0, "status", 1);
        if (!r.s("video").isEmpty()) m.add("video", json("link", r.s("video"), "width", 720, "height", 1280, "duration", r.i("duration", 0)));
        if (!r.s("voice").isEmpty()) m.add("voice", json("link", r.s("voice"), "duration", r.i("duration", 0)));
        arr(db, "moments").add(m);
        return json("moment_id", id);
    }

    // ---- popups and IM ----

    private JsonElement popDetail(Req r) throws ApiError {
        String type = r.s("pop_type");
        JsonObject details = obj(obj(db, "pops"), "detail");
        if (!details.has(type)) throw new ApiError(BAD_REQUEST, "没有该弹窗", null);
        return json(type, details.get(type));
    }

    /** The waiting messages for the user of an im_token ("im:" + im_account), each handed out once. */
    private JsonElement imMessages(Req r) throws ApiError {
        String account = r.s("token").startsWith("im:") ? r.s("token").substring(3) : "";
        JsonObject me = findUser(u -> account.equals(str(u, "im_account")));
        if (me == null) throw new ApiError(NOT_LOGGED_IN, "im token 无效", null);
        JsonArray list = new JsonArray();
        JsonArray keep = new JsonArray();
        for (JsonElement e : arr(db, "waiting_messages")) {
            JsonObject msg = e.getAsJsonObject();
            JsonObject from = user(num(msg, "from_user_id"));
            if (num(msg, "to_user_id") != num(me, "user_id") || from == null) {
                keep.add(msg);
                continue;
            }
            JsonObject out = msg.deepCopy();
            out.addProperty("sender_im_account", str(from, "im_account"));
            out.addProperty("nick_name", str(from, "nick_name"));
            out.addProperty("avatar", str(from, "avatar"));
            out.addProperty("sent_time", System.currentTimeMillis() - 60000L * num(msg, "minutes_ago"));
            list.add(out);
        }
        db.add("waiting_messages", keep);
        return json("list", list);
    }

    // ---- JSON helpers ----

    private JsonElement page(Req r, List<JsonObject> all) {
        int page = Math.max(1, r.i("page", 1));
        int limit = Math.max(1, r.i("limit", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        return json("list", list, "page", page, "has_more", page * limit < all.size() ? 1 : 0);
    }

    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? 0 : (int) e.getAsDouble();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
