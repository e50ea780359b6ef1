/*
 * Stand-in for the app's backend (not the real service): a small HTTP server on 127.0.0.1 that
 * answers the app's ApiService calls and hosted pages from in-memory state, plus a socket.io
 * server for golden-number bookings. Entry point and test hooks.
 */
package com.lanrolor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A parsed request. Values are looked up in the query, then the form, then the JSON body. */
    static final class Req {
        String method, path, base, remote;
        Headers headers;
        byte[] body = new byte[0];
        final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>(), params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json;
        State.Session session;

        String q(String k) {
            if (params.containsKey(k)) return params.get(k);
            if (query.containsKey(k)) return query.get(k);
            if (form.containsKey(k)) return form.get(k);
            JsonElement e = json == null ? null : json.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(q("page")));
            } catch (RuntimeException e) {
                return 1;
            }
        }
    }

    /** A response: status, content type and bytes, or a redirect. */
    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8", location;
        byte[] body = new byte[0];
    }

    /** Thrown by a handler to answer with {"meta":{"code":..,"message":..}}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final State state;
    private final Api api;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final SocketHub socket;
    private final FrontDoor front;

    private StubServer(JsonObject catalogue, int httpPort, int socketPort) throws IOException {
        state = new State(catalogue);
        api = new Api(state);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        front = new FrontDoor(httpPort, http.getAddress().getPort());
        socket = socketPort < 0 ? null : new SocketHub(state, socketPort == 0 ? freePort() : socketPort);
    }

    // ---------------------------------------------------------------- entry points

    public static void main(String[] args) {
        int h = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.httpPort", "8765"));
        int s = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("stub.socketPort", "8766"));
        StubServer srv = start(h, s);
        srv.setLegacyUsage(Boolean.getBoolean("stub.legacyUsage"));
        System.out.println("stand-in server: http://127.0.0.1:" + srv.httpPort() + "/  socket.io: 127.0.0.1:"
                + srv.socketPort() + " path /sock/socket.io");
        Runtime.getRuntime().addShutdownHook(new Thread(srv::stop));
    }

    /** Starts on the given ports (0 picks a free one; a negative socket port starts no socket.io). */
    public static StubServer start(int httpPort, int socketPort) {
        try {
            return new StubServer(loadCatalogue(), httpPort, socketPort);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start: " + e, e);
        }
    }

    public void stop() {
        if (socket != null) socket.stop();
        front.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    public int httpPort() { return front.port(); }

    public int socketPort() { return socket == null ? -1 : socket.port; }

    /** Catalogue from -Dstub.catalogue, else stubs/server/data/catalogue.json, else the class path. */
    static JsonObject loadCatalogue() throws IOException {
        Path p = Path.of(System.getProperty("stub.catalogue", "stubs/server/data/catalogue.json"));
        if (Files.exists(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        try (InputStream in = StubServer.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json not found (cwd " + Path.of("").toAbsolutePath() + ")");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** The last OTP code issued for the phone (also printed as the SMS stand-in), or null. */
    public String lastOtp(String phone) { synchronized (state) { return state.lastOtp.get(phone); } }

    /** The billing service answers every confirmation unpaid/declined unless a test sets this. */
    public void setPaymentsPaid(boolean paid) { state.paymentsPaid = paid; }

    /** Answers customer-phone/{phone} as the older backend did (packages as one list), which the older screens read. */
    public void setLegacyUsage(boolean legacy) { state.legacyUsage = legacy; }

    /** Forgets all customers, sessions, payments and bookings and reseeds from the catalogue. */
    public void reset() { state.seed(); }

    /** The live state, for assertions; lock it (synchronized (state())) while reading. */
    public State state() { return state; }

    /** Every request so far as "METHOD /path", and socket events as "SOCKET event". */
    public List<String> requests() { synchronized (state.requests) { return new ArrayList<>(state.requests); } }

    /** Numbers on the account that owns the phone, in order (empty if none). */
    public List<String> customerNumbers(String phone) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            State.Customer c = state.customerOf(phone);
            if (c != null) for (State.Num n : c.numbers) out.add(n.msisdn);
            return out;
        }
    }

    public List<JsonObject> notifications(String phone) { return copy(phone, "notifications"); }

    public List<JsonObject> cards(String phone) { return copy(phone, "cards"); }

    /** Transactions of the account that owns the phone, newest first, as the app receives them. */
    public List<JsonObject> transactions(String phone) { return copy(phone, "transactions"); }

    /** The account's profile as GET mobile/v1/profile answers it, or null. */
    public JsonObject profile(String phone) {
        synchronized (state) {
            State.Customer c = state.customerOf(phone);
            return c == null ? null : api.profileJson(c, phone);
        }
    }

    /** Current golden-number bookings, user -> msisdn. */
    public Map<String, String> bookings() { synchronized (state) { return new LinkedHashMap<>(state.bookings); } }

    /** Puts a notification in the inbox of the account that owns the phone; returns its id. */
    public String pushNotification(String phone, String title, String message) {
        synchronized (state) {
            State.Customer c = state.customerOf(phone);
            if (c == null) throw new IllegalArgumentException("no customer has " + phone);
            return State.str(state.notify(c, title, message, message, null, phone), "id");
        }
    }

    private List<JsonObject> copy(String phone, String what) {
        synchronized (state) {
            List<JsonObject> out = new ArrayList<>();
            State.Customer c = state.customerOf(phone);
            if (c == null) return out;
            if (what.equals("transactions")) {
                for (int i = state.txns.size() - 1; i >= 0; i--)
                    if (Integer.valueOf(c.id).equals(state.txns.get(i).customerId)) out.add(state.txnJson(state.txns.get(i)));
            } else {
                for (JsonObject o : what.equals("cards") ? c.cards : c.notifications) out.add(o.deepCopy());
            }
            return out;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.headers = ex.getRequestHeaders();
            r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            String host = r.headers.getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + httpPort()) + "/";
            state.requests.add(r.method + " " + r.path);
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            parseBody(r);
            synchronized (state) {
                res = api.dispatch(r);
            }
        } catch (ApiError e) {
            res = Api.fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Api.fail(500, "Server error: " + e);
        }
        if (res.type.startsWith("application/json") || res.type.startsWith("text/html"))
            res.body = new String(res.body, StandardCharsets.UTF_8).replace("{base}", r.base == null ? "/" : r.base)
                    .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (res.location != null) ex.getResponseHeaders().set("Location", res.location.replace("{base}", r.base));
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%' in raw JSON passed unencoded by the app
        }
    }

    /** The app adds "Content-Type: application/json" to every request, so all values are checked. */
    private static void parseBody(Req r) {
        if (r.body.length == 0) return;
        List<String> types = r.headers.getOrDefault("Content-Type", List.of());
        String multipart = null;
        boolean form = false;
        for (String t : types) {
            if (t.startsWith("multipart/form-data")) multipart = t.substring(t.indexOf("boundary=") + 9).replace("\"", "");
            if (t.startsWith("application/x-www-form-urlencoded")) form = true;
        }
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (multipart != null) parseMultipart(r, multipart);
        else if (form) parseQuery(text, r.form);
        else if (text.trim().startsWith("{")) r.json = JsonParser.parseString(text).getAsJsonObject();
        else throw new ApiError(400, "Unsupported request body");
    }

    /** Splits multipart/form-data into r.form (fields) and r.files (part name -> bytes). */
    private static void parseMultipart(Req r, String boundary) {
        byte[] b = r.body, sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= b.length && b[start] == '-' && b[start + 1] == '-') break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            String name = n < 0 ? "" : head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] data = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (head.contains("filename=")) r.files.put(name, data);
            else r.form.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
