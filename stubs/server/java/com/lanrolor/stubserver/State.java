/*
 * Stand-in for the app's backend (not the real service): the in-memory state of the stand-in
 * server, seeded from stubs/server/data/catalogue.json and changed only by requests and test hooks.
 */
package com.lanrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** All state; callers hold the lock on this object while they read or change it. */
public final class State {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter SLASH_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy"); // the old Home's usage dates

    /** A customer's account: profile, numbers, cards, inbox and settings. */
    public static final class Customer {
        public int id;
        public String fullname, email, dateOfBirth, gender, numberId, wpNumber, company, customerType, dorm, image;
        public JsonObject type, nationality, pdpa, netsToken;
        public boolean canBuyOtherDorm, notifApp = true, notifEmail = true;
        public int imageBytes;
        public byte[] imageData;
        public final List<Num> numbers = new ArrayList<>();
        public final List<JsonObject> notifications = new ArrayList<>();
        public final List<JsonObject> cards = new ArrayList<>();
        public final Map<String, String> fcm = new LinkedHashMap<>(); // device id -> FCM token
        public String createdAt;
    }

    /** One mobile number on an account, with the packages active on it. */
    public static final class Num {
        public int id;
        public String msisdn, nickname = "", serial, sim;
        public final List<Pkg> pkgs = new ArrayList<>();
    }

    /** A package bought for (or seeded on) a number. */
    public static final class Pkg {
        public int assignId;
        public String productId;
        public LocalDateTime from, until;
        public boolean recurring;
    }

    /** A logged-in session: the bearer token and the number it logged in with. */
    public static final class Session {
        public String token, msisdn;
        public int customerId;
    }

    /** A checkout: unpaid until the billing service confirms it. */
    public static final class Txn {
        public String id, guestId, phone, dorm, status = "unpaid", via, method, accountNumber, dtMobile;
        public Integer customerId;
        public double total;
        public LocalDateTime at;
        public final List<JsonObject> items = new ArrayList<>(); // {product, qty, swap, vouchers[]}
    }

    final JsonObject cat;
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> dorms = new LinkedHashMap<>();
    public final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>(); // phone -> {code, expiry millis}
    final Map<String, String> lastOtp = new HashMap<>();
    final Set<String> nmrcTokens = new HashSet<>();
    public final List<Txn> txns = new ArrayList<>();
    public final Map<String, String> bookings = new LinkedHashMap<>(); // user msisdn -> booked golden msisdn
    public final Set<String> joined = new LinkedHashSet<>();
    public final Set<String> sold = new HashSet<>();
    final Set<String> usedCardTokens = new HashSet<>();
    public final List<JsonObject> numberRequests = new ArrayList<>();
    final Map<String, JsonObject> netsPurchases = new HashMap<>();
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    volatile boolean paymentsPaid, legacyUsage;
    final SecureRandom rnd = new SecureRandom();
    private int seq;

    State(JsonObject catalogue) {
        this.cat = catalogue;
        seed();
    }

    /** Drops everything and loads the catalogue again. */
    synchronized void seed() {
        products.clear(); dorms.clear(); customers.clear(); sessions.clear(); otps.clear(); lastOtp.clear();
        nmrcTokens.clear(); txns.clear(); bookings.clear(); joined.clear(); sold.clear(); usedCardTokens.clear();
        numberRequests.clear(); netsPurchases.clear(); requests.clear();
        paymentsPaid = legacyUsage = false;
        seq = 1000;
        for (JsonElement e : cat.getAsJsonArray("products")) products.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("dorms")) dorms.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
    }

    int next() { return ++seq; }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String now() { return LocalDateTime.now().format(TS); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** {k1: v1, k2: v2, ...}; values may be String, Number, Boolean, JsonElement or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String sha(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- customers and numbers

    public Customer customerOf(String msisdn) {
        for (Customer c : customers.values()) for (Num n : c.numbers) if (n.msisdn.equals(msisdn)) return c;
        return null;
    }

    static Num number(Customer c, String msisdn) {
        for (Num n : c.numbers) if (n.msisdn.equals(msisdn)) return n;
        return null;
    }

    static Num numberById(Customer c, int id) {
        for (Num n : c.numbers) if (n.id == id) return n;
        return null;
    }

    private JsonObject subscriber(String msisdn) {
        for (JsonElement e : cat.getAsJsonArray("subscribers"))
            if (msisdn.equals(str(e.getAsJsonObject(), "msisdn"))) return e.getAsJsonObject();
        return null;
    }

    /** A first login: the account is built from the subscriber record, or from the defaults. */
    Customer newCustomer(String msisdn) {
        JsonObject sub = subscriber(msisdn), d = cat.getAsJsonObject("subscriber_defaults");
        JsonObject s = sub != null ? sub : d;
        Customer c = new Customer();
        c.id = next();
        c.fullname = sub != null ? str(s, "fullname") : "Subscriber " + msisdn.substring(Math.max(0, msisdn.length() - 4));
        c.email = str(s, "email");
        c.dateOfBirth = str(s, "date_of_birth");
        c.gender = str(s, "gender");
        c.numberId = str(s, "number_id");
        c.wpNumber = str(s, "wp_number");
        c.company = str(s, "company");
        c.customerType = str(s, "customer_type");
        c.dorm = str(s, "dorm");
        c.type = s.getAsJsonObject("type");
        c.nationality = s.getAsJsonObject("nationality");
        c.canBuyOtherDorm = s.get("can_buy_wifi_other_dorm").getAsBoolean();
        c.image = "";
        c.createdAt = now();
        customers.put(c.id, c);
        addNumber(c, msisdn);
        JsonObject w = cat.getAsJsonObject("welcome_notification");
        notify(c, str(w, "title"), str(w, "message"), str(w, "short_message"), null, msisdn);
        return c;
    }

    /** Puts a number on an account, with the base plan and any plans its subscriber record lists. */
    Num addNumber(Customer c, String msisdn) {
        Num n = new Num();
        n.id = next();
        n.msisdn = msisdn;
        JsonObject sub = subscriber(msisdn);
        n.serial = sub != null ? str(sub, "serial_number") : "8965010" + String.format("%013d", n.id);
        n.sim = sub != null ? str(sub, "sim_number") : String.format("%04d", n.id % 10000);
        addPkg(n, str(cat, "base_plan"));
        if (sub != null) for (JsonElement p : sub.getAsJsonArray("plans")) addPkg(n, p.getAsString());
        c.numbers.add(n);
        return n;
    }

    Pkg addPkg(Num n, String productId) {
        JsonObject p = products.get(productId);
        Pkg k = new Pkg();
        k.assignId = next();
        k.productId = productId;
        k.from = LocalDateTime.now();
        k.until = k.from.plusDays(p.get("validity_days").getAsInt());
        n.pkgs.add(k);
        return k;
    }

    /** The newest plan still running on the number, or null. */
    Pkg activePlan(Num n) {
        Pkg best = null;
        if (n == null) return null;
        for (Pkg k : n.pkgs)
            if ("PLAN".equals(str(products.get(k.productId), "bundle_type")) && k.until.isAfter(LocalDateTime.now())
                    && (best == null || k.until.isAfter(best.until))) best = k;
        return best;
    }

    JsonObject notify(Customer c, String title, String message, String shortMessage, JsonObject purchase, String phone) {
        JsonObject data = obj("title", title, "message", message, "short_message", shortMessage,
                "icon", str(cat.getAsJsonObject("welcome_notification"), "icon"), "type_notif", purchase != null ? "purchase" : "info",
                "fcm_token", obj("phone", phone), "purchase", purchase);
        JsonObject n = obj("id", token(8) + "-" + next(), "type", purchase != null ? "PurchaseNotification" : "InfoNotification",
                "notifiable_type", "customer", "notifiable_id", String.valueOf(c.id), "data", data, "read_at", null,
                "created_at", now(), "updated_at", now());
        c.notifications.add(0, n);
        return n;
    }

    // ---------------------------------------------------------------- golden numbers

    JsonObject goldenCategory(int id) {
        for (JsonElement e : cat.getAsJsonArray("golden_categories"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** The golden number behind a product id "G<msisdn>", or null. */
    JsonObject golden(String productId) {
        if (productId == null || !productId.startsWith("G")) return null;
        for (JsonElement e : cat.getAsJsonArray("golden_numbers"))
            if (productId.substring(1).equals(str(e.getAsJsonObject(), "msisdn"))) return e.getAsJsonObject();
        return null;
    }

    JsonObject dtone(String id) {
        for (JsonElement e : cat.getAsJsonArray("dtone_products"))
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Name and price of anything that can be put in a cart, or null if the id is unknown. */
    String[] priced(String id) {
        JsonObject p = products.get(id);
        if (p != null && (!p.has("for_sale") || p.get("for_sale").getAsBoolean())) return new String[]{str(p, "name"), str(p, "price")};
        JsonObject g = golden(id);
        if (g != null) return new String[]{str(g, "msisdn"), str(goldenCategory(g.get("category_id").getAsInt()), "price")};
        JsonObject d = dtone(id);
        if (d != null) return new String[]{str(d, "name"), money(d.get("price").getAsDouble())};
        return null;
    }

    static boolean isWifi(JsonObject p) {
        return p != null && str(p, "bundle_type").contains("WIFI");
    }

    // ---------------------------------------------------------------- payments

    /** The billing service confirmed the payment: vouchers, packages, numbers and a receipt. */
    void markPaid(Txn t) {
        t.status = "paid";
        Customer c = t.customerId == null ? null : customers.get(t.customerId);
        for (JsonObject it : t.items) { // golden numbers first: a plan in the same cart is for the new number
            JsonObject g = golden(str(it, "product"));
            if (g == null || c == null) continue;
            String msisdn = str(g, "msisdn"), swap = str(it, "swap");
            sold.add(msisdn);
            bookings.values().remove(msisdn);
            Num old = swap == null || swap.isEmpty() ? null : number(c, swap);
            if (old != null) old.msisdn = msisdn;
            else addNumber(c, msisdn);
        }
        Num num = c == null ? null : number(c, t.phone);
        for (JsonObject it : t.items) {
            String id = str(it, "product");
            JsonObject p = products.get(id);
            if (isWifi(p))
                it.getAsJsonArray("vouchers").add(obj("id", next(), "package", str(p, "name"), "pass", token(4).toUpperCase(Locale.ROOT),
                        "is_refunded", false, "is_refund_expired", false,
                        "expired_at", LocalDateTime.now().plusDays(p.get("validity_days").getAsInt()).format(TS)));
            if (p != null && num != null && p.getAsJsonArray("usages").size() > 0) addPkg(num, id);
        }
        if (c != null)
            notify(c, "Payment received", "<p>We received $" + money(t.total) + " for transaction " + t.id + ".</p>",
                    "Payment of $" + money(t.total) + " received.", txnJson(t), t.phone);
    }

    JsonObject currency() {
        JsonObject c = cat.getAsJsonObject("currency").deepCopy();
        c.remove("symbolCode");
        return c;
    }

    /** A transaction as the logged-in app reads it (model.response.transaction.Transaction). */
    JsonObject txnJson(Txn t) {
        Customer c = t.customerId == null ? null : customers.get(t.customerId);
        JsonArray items = new JsonArray();
        for (JsonObject it : t.items) {
            String[] np = priced(str(it, "product"));
            int qty = it.get("qty").getAsInt();
            items.add(obj("id", it.get("id"), "package", np[0], "price", np[1], "phone", t.dtMobile != null ? t.dtMobile : t.phone,
                    "qty", String.valueOf(qty), "total", money(Double.parseDouble(np[1]) * qty), "currency", currency(),
                    "vouchers", it.getAsJsonArray("vouchers").deepCopy()));
        }
        boolean paid = "paid".equals(t.status);
        return obj("id", t.id, "customer", obj("id", c == null ? null : c.id, "fullname", c == null ? null : c.fullname, "phone", t.phone),
                "is_refunded", false, "is_voided", false, "void_expired", true, "refund_expired", t.at.plusDays(7).format(TS),
                "item", items, "currency", currency(), "total", money(t.total), "totalCash", 0,
                "totalNets", "nets".equals(t.method) ? (int) Math.round(t.total) : 0, "via", t.via,
                "transaction_date", t.at.format(TS), "transaction_via", t.via, "transaction_type", 1,
                "user", obj("name", "Mobile App", "username", "mobile-app"),
                "status_type", t.status, "status_description", paid ? "Paid" : "Waiting for payment");
    }

    /** A guest Wi-Fi purchase as model.response.transaction.wifinologin.TransactionResponse reads it (camelCase keys). */
    JsonObject guestTxnJson(Txn t) {
        JsonObject money = cat.getAsJsonObject("currency");
        JsonArray items = new JsonArray();
        for (JsonElement e : txnJson(t).getAsJsonArray("item")) {
            JsonObject i = e.getAsJsonObject();
            JsonArray vs = new JsonArray();
            for (JsonElement ve : i.getAsJsonArray("vouchers")) {
                JsonObject v = ve.getAsJsonObject();
                vs.add(obj("id", v.get("id"), "pass", str(v, "pass"), "expired_at", str(v, "expired_at"),
                        "jsonMemberPackage", str(v, "package"), "isRefunded", false, "isRefundExpired", false));
            }
            items.add(obj("package", str(i, "package"), "jsonMemberPackage", str(i, "package"), "phone", str(i, "phone"),
                    "price", str(i, "price"), "qty", str(i, "qty"), "currency", money.deepCopy(), "vouchers", vs));
        }
        return obj("id", t.id, "transactionDate", t.at.format(TS), "transactionVia", t.via, "transactionType", "1",
                "isRefunded", false, "isVoided", false, "total", money(t.total), "currency", money.deepCopy(),
                "customer", obj("id", t.guestId, "fullname", str(guest(t.guestId), "fullname")), "item", items);
    }

    JsonObject guest(String customerId) {
        for (JsonElement e : cat.getAsJsonArray("nmrc_customers"))
            if (str(e.getAsJsonObject(), "customer_id").equals(customerId)) return e.getAsJsonObject();
        return null;
    }
}
