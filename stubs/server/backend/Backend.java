/*
 * Backend replacement: stands in for the app's own REST backend (NetBaseUrlConstant.baseUrl, the form endpoints
 * that NetBaseUrlConstant names) and for the Aliyun OSS bucket the app uploads to (PutObject/GetObject).
 * All state is in memory. Plain Java 17: JDK com.sun.net.httpserver + Gson 2.10.1.
 *
 * Start:  java -cp <gson, okhttp, okio, mockwebserver jars>:<classes> backend.Backend <port>      (listens on 127.0.0.1, logs to stdout,
 *         every SMS code issued is printed there)
 *   or in-process:  Backend b = Backend.start(0);  b.port();  ...
 *
 * Replies are {code, msg, data}: 200 on success, 505 no/invalid `token` header, 601 profile not completed,
 * 909 not enough coins, 500 anything else. The OSS part: PutObject (/<bucket>/<key>, the SDK's path style for an
 * IP endpoint) goes to a second port, ossPort() (port + 1 when a port is given), served by OkHttp's MockWebServer,
 * which keeps the reply's header names as written (the SDK looks up x-oss-hash-crc64ecma in that case to check
 * CRC64; the JDK server would send X-oss-hash-crc64ecma). GET of /<bucket>/<key> on the main port when the
 * request's host is an IP literal, and /<key> for any other host name, serves the stored objects back.
 * Data files cities.json and occupations.json sit beside this file (read from the class path as
 * /backend/<name>, else from stubs/server/backend/<name> under the working directory).
 * Seeded members, password 123456: 13800000001 (female, goddess), 13800000002 (female),
 * 13800000003 (male, VIP), 13800000004 (male, 1000 coins).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {

    /** Bucket name the app's OssInfo uses; full media URLs point at this server in path style. */
    static final String BUCKET = "sampleimg";

    /** One endpoint: returns the data of a 200 reply (a String becomes both msg and data) or throws ApiError. */
    interface Api {
        Object handle(Call c);
    }

    /** A business error: the reply carries this code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One API request: form fields, caller and reply extras. */
    static final class Call {
        final Backend backend;
        final Map<String, String> params;
        final String host;
        final String token;
        String msg = "success";
        final Map<String, Object> extra = new LinkedHashMap<>();

        Call(Backend backend, Map<String, String> params, String host, String token) {
            this.backend = backend;
            this.params = params;
            this.host = host;
            this.token = token;
        }

        String str(String key) {
            return params.getOrDefault(key, "").trim();
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        String need(String key, String msg) {
            String v = str(key);
            if (v.isEmpty()) throw new ApiError(500, msg);
            return v;
        }

        int integer(String key, int def) {
            String v = str(key);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(500, "参数错误:" + key);
            }
        }

        /** The member of the token header, or 505. */
        Store.Member user() {
            Integer id = token == null ? null : backend.store.tokens.get(token);
            if (id == null) throw new ApiError(505, "请先登录");
            Store.Member m = backend.store.members.get(id);
            m.lastActive = System.currentTimeMillis();
            return m;
        }

        /** The member of the token header whose profile is completed, or 505 / 601. */
        Store.Member fullUser() {
            Store.Member m = user();
            if (m.sex == 0) throw new ApiError(601, "请先完善个人资料");
            return m;
        }

        /** Full URL of an object key on this server ("" for no key). */
        String url(String key) {
            return key == null || key.isEmpty() ? "" : "http://" + host + "/" + BUCKET + "/" + key;
        }
    }

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;
        final String etag;

        StoredObject(byte[] bytes, String contentType, String etag) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
        }
    }

    final Store store;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private MockWebServer ossServer;
    /** Lifetime of the STS credentials that get_sts issues, in seconds. */
    long stsSeconds = 3600;

    private Backend() {
        store = new Store(this);
        AccountApi.register(this);
        SocialApi.register(this);
        ProfileApi.register(this);
        WalletApi.register(this);
        store.seed();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend b = start(port);
        b.log("listening on http://127.0.0.1:" + b.port() + ", OSS PutObject on http://127.0.0.1:" + b.ossPort());
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        b.server.setExecutor(Executors.newCachedThreadPool());
        b.server.start();
        b.ossServer = new MockWebServer();
        b.ossServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return b.putObject(r);
            }
        });
        b.ossServer.start(InetAddress.getLoopbackAddress(), port == 0 ? 0 : port + 1);
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Port of the OSS store that takes the SDK's PutObject. */
    public int ossPort() {
        return ossServer.getPort();
    }

    // ---- accessors for tests ----

    /** The last SMS code issued for phone and type ("1" register, "2" login/forgot, "3" change phone), or null. */
    public synchronized String lastSmsCode(String phone, String type) {
        return store.smsCodes.get(phone + "#" + type);
    }

    /** Member id of a phone number, or 0. */
    public synchronized int memberId(String phone) {
        return store.byPhone.getOrDefault(phone, 0);
    }

    /** Coin balance of a member. */
    public synchronized int balance(int memberId) {
        return store.members.get(memberId).balance;
    }

    /** Withdrawable amount of a member. */
    public synchronized int withdrawable(int memberId) {
        return store.members.get(memberId).withBalance;
    }

    /** VIP expiry date (yyyy-MM-dd) of a member, "" if never VIP. */
    public synchronized String vipTime(int memberId) {
        return store.members.get(memberId).vipTime();
    }

    /** Bytes stored under an OSS object key, or null. */
    public synchronized byte[] ossObject(String key) {
        StoredObject o = objects.get(key);
        return o == null ? null : o.bytes;
    }

    /** Ids of a member's visitors (E31), the latest visit last. */
    public synchronized List<Integer> visitors(int memberId) {
        return new ArrayList<>(store.members.get(memberId).visitors.keySet());
    }

    /** Reports received (E45), oldest first. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(store.reports);
    }

    /** Feedback received (E30), oldest first. */
    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(store.feedbacks);
    }

    /** Puts otherId on the blacklist of memberId (no screen of the app adds to it). */
    public synchronized void blacklist(int memberId, int otherId) {
        store.members.get(memberId).blacklist.add(otherId);
    }

    /**
     * Confirms the payment of a recharge order (what Alipay's server notification does for the real backend):
     * credits the package's coins once. Returns false for an unknown or already paid order.
     */
    public synchronized boolean confirmRecharge(String orderNo) {
        return WalletApi.confirm(this, orderNo);
    }

    /** Sets the lifetime of the STS credentials issued from now on. */
    public synchronized void stsSeconds(long seconds) {
        stsSeconds = seconds;
    }

    // ---- plumbing ----

    void route(String path, Api api) {
        routes.put(path, api);
    }

    void log(String line) {
        System.out.println("[backend] " + line);
    }

    String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String randomHex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Character.forDigit(random.nextInt(16), 16));
        return b.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) api(ex, path);
            else oss(ex, path);
        } catch (Exception e) {
            log("error " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            try {
                send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the reply was already started
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(body, StandardCharsets.UTF_8), params);
        Api api = routes.get(path);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (api == null) {
            reply.put("code", 404);
            reply.put("msg", "接口不存在");
            reply.put("data", null);
            log(ex.getRequestMethod() + " " + path + " -> 404");
            send(ex, 404, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
        Call c = new Call(this, params, host, ex.getRequestHeaders().getFirst("token"));
        int code;
        synchronized (this) {
            try {
                Object data = api.handle(c);
                code = 200;
                reply.put("code", 200);
                reply.put("msg", data instanceof String ? data : c.msg);
                reply.put("data", data);
                reply.putAll(c.extra);
            } catch (ApiError e) {
                code = e.code;
                reply.put("code", e.code);
                reply.put("msg", e.getMessage());
                reply.put("data", null);
            } catch (RuntimeException e) {
                log("error in " + path + ": " + e);
                code = 500;
                reply.put("code", 500);
                reply.put("msg", "服务器内部错误");
                reply.put("data", null);
            }
        }
        log(ex.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + code
                + (code == 200 ? "" : " " + reply.get("msg")));
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** GetObject (the media URLs). An IP-literal host means path style (/bucket/key), any other host /key. */
    private void oss(HttpExchange ex, String path) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String name = host == null ? "" : host.startsWith("[") ? host : host.replaceFirst(":\\d+$", "");
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (name.isEmpty() || name.startsWith("[") || name.matches("\\d+\\.\\d+\\.\\d+\\.\\d+")) {
            int slash = key.indexOf('/');
            key = slash < 0 ? "" : key.substring(slash + 1);
        }
        String method = ex.getRequestMethod();
        if (method.equals("GET") || method.equals("HEAD")) {
            StoredObject o;
            synchronized (this) {
                o = objects.get(key);
            }
            if (o != null) {
                ex.getResponseHeaders().add("ETag", o.etag);
                ex.getResponseHeaders().add("x-oss-request-id", randomHex(24).toUpperCase());
                if (method.equals("HEAD")) {
                    ex.getResponseHeaders().add("Content-Type", o.contentType);
                    ex.sendResponseHeaders(200, -1);
                } else {
                    send(ex, 200, o.contentType, o.bytes);
                }
                return;
            }
        }
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>"
                + (method.equals("GET") || method.equals("HEAD") ? "NoSuchKey" : "MethodNotAllowed")
                + "</Code><Message>" + method + " " + path + "</Message></Error>";
        log("OSS " + method + " " + path + " -> " + (method.equals("GET") || method.equals("HEAD") ? 404 : 405));
        send(ex, method.equals("GET") || method.equals("HEAD") ? 404 : 405, "application/xml",
                xml.getBytes(StandardCharsets.UTF_8));
    }

    /** PutObject: stores the body under the key and replies with the ETag and the CRC64 the SDK compares. */
    private MockResponse putObject(RecordedRequest r) {
        List<String> segments = r.getRequestUrl().pathSegments();
        if (!r.getMethod().equals("PUT") || segments.size() < 2) return new MockResponse().setResponseCode(405);
        String key = String.join("/", segments.subList(1, segments.size()));
        byte[] bytes = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type");
        putObject(key, bytes, type == null ? "application/octet-stream" : type);
        log("OSS PUT " + key + " (" + bytes.length + " bytes)");
        return new MockResponse().addHeader("ETag", "\"" + md5Hex(bytes) + "\"")
                .addHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)))
                .addHeader("x-oss-request-id", randomHex(24).toUpperCase());
    }

    /** Puts an object into the store (seed media). */
    synchronized void putObject(String key, byte[] bytes, String contentType) {
        objects.put(key, new StoredObject(bytes, contentType, "\"" + md5Hex(bytes) + "\""));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final long[] CRC64_TABLE = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC64_TABLE[n] = c;
        }
    }

    /** CRC-64/ECMA-182 as OSS computes it: reflected, init and xorout all ones. */
    static long crc64(byte[] bytes) {
        long c = -1L;
        for (byte x : bytes) c = CRC64_TABLE[(int) ((c ^ x) & 0xff)] ^ (c >>> 8);
        return ~c;
    }
}
