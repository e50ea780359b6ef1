/*
 * Stand-in for the app's backend (not the real service): the routes of the stand-in server.
 * Every answer is computed from the request and State; JSON field names follow the app's models.
 */
package com.lanrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lanrolor.stubserver.State.Customer;
import com.lanrolor.stubserver.State.Num;
import com.lanrolor.stubserver.State.Pkg;
import com.lanrolor.stubserver.State.Txn;
import com.lanrolor.stubserver.StubServer.ApiError;
import com.lanrolor.stubserver.StubServer.Req;
import com.lanrolor.stubserver.StubServer.Res;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.lanrolor.stubserver.State.obj;
import static com.lanrolor.stubserver.State.str;

final class Api {
    enum Auth { OPEN, USER, NMRC }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Auth auth;
        final Function<Req, Res> h;

        Route(String method, Pattern pattern, List<String> names, Auth auth, Function<Req, Res> h) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.auth = auth;
            this.h = h;
        }
    }

    private static final String V = "/mobile/v1/";
    private final List<Route> routes = new ArrayList<>();
    private final State st;

    Api(State st) {
        this.st = st;
        // start, onboarding and reference data
        on("GET", V + "version", Auth.OPEN, this::version);
        on("GET", V + "onboarding", Auth.OPEN, r -> ok(st.cat.get("onboarding")));
        on("GET", V + "main-images", Auth.OPEN, r -> ok(st.cat.get("main_images")));
        on("GET", V + "interstitial-ads", Auth.OPEN, r -> ok(st.cat.get("interstitial_ads")));
        on("GET", V + "language", Auth.OPEN, this::language);
        on("POST", V + "check-ip", Auth.OPEN, this::checkIp);
        on("GET", V + "countries", Auth.OPEN, r -> page(list(st.cat.getAsJsonArray("countries")), r, 100));
        on("GET", V + "dtone-services", Auth.OPEN, r -> page(list(st.cat.getAsJsonArray("dtone_services")), r, 100));
        on("GET", V + "dtone-products", Auth.OPEN, this::denominations);
        on("GET", V + "product-image-notfound", Auth.OPEN, r -> ok(st.cat.get("image_not_found")));
        on("GET", V + "company-profile", Auth.OPEN, r -> ok(st.cat.get("company_profile")));
        on("GET", V + "help-center", Auth.OPEN, r -> page(list(st.cat.getAsJsonArray("help_center")), r, 5));
        on("GET", V + "booths", Auth.OPEN, r -> page(list(st.cat.getAsJsonArray("booths")), r, 100));
        on("GET", V + "roaming/category", Auth.OPEN, this::roamingCategories);
        on("GET", V + "roaming/information", Auth.OPEN, r -> ok(st.cat.get("roaming_information")));
        // login and account
        on("POST", V + "auth/otp", Auth.OPEN, this::otp);
        on("POST", V + "auth/otp-verify", Auth.OPEN, this::verify);
        on("POST", V + "remove_token", Auth.OPEN, this::removeToken);
        on("POST", V + "token-fcm", Auth.USER, this::fcmToken);
        on("GET", V + "profile", Auth.USER, r -> ok(profileJson(cust(r), active(r))));
        on("POST", V + "profile/update", Auth.USER, this::updateProfile);
        on("POST", V + "profile/update-image", Auth.USER, this::updateImage);
        on("POST", V + "profile/sign-pdpa", Auth.USER, this::signPdpa);
        on("POST", V + "profile/update-nickname", Auth.USER, this::nickname);
        on("GET", V + "customer-phone", Auth.USER, this::numbers);
        on("GET", V + "customer-phone/{phone}", Auth.USER, r -> ok(usageJson(own(r, r.q("phone")))));
        on("DELETE", V + "customer-phone/{phone}", Auth.USER, this::deleteNumber);
        // products, promos, Wi-Fi, dorms, roaming, golden numbers
        on("GET", V + "products/packages", Auth.USER, this::packageCategories);
        on("GET", V + "products/roaming-bundle", Auth.USER, r -> products(r, p -> "roaming".equals(str(p, "category")), true));
        on("GET", V + "products/vas-only", Auth.USER, this::roamingVas);
        on("GET", V + "products", Auth.OPEN, this::productList);
        on("GET", V + "products/{id}", Auth.OPEN, this::productOrCategory);
        on("GET", V + "promo-package", Auth.USER, this::promos);
        on("GET", V + "promo-package/{slug}", Auth.OPEN, this::promo);
        on("GET", V + "wifi", Auth.USER, this::wifi);
        on("GET", V + "wifi/bundles", Auth.USER, r -> products(r, p -> "WIFI_BUNDLE".equals(str(p, "bundle_type")), false));
        on("GET", V + "dorms", Auth.OPEN, this::dorms);
        on("GET", V + "dorms/suggestion", Auth.USER, r -> page(dormList(cust(r).dorm), r, 10));
        on("GET", V + "category/golden-numbers", Auth.OPEN, r -> page(list(st.cat.getAsJsonArray("golden_categories")), r, 100));
        on("GET", V + "golden-numbers", Auth.OPEN, this::goldenNumbers);
        on("POST", V + "golden-numbers/number-request", Auth.USER, this::numberRequest);
        // guest (nmrc) Wi-Fi
        on("POST", V + "nmrc/token", Auth.OPEN, this::nmrcToken);
        on("GET", V + "nmrc/customer", Auth.NMRC, r -> ok(guestJson(guestByFin(r.q("number_id")))));
        on("GET", V + "nmrc/dorm", Auth.NMRC, this::dorms);
        on("GET", V + "nmrc/dorm/suggestion", Auth.NMRC, r -> page(dormList(str(guest(r), "dorm")), r, 10));
        on("GET", V + "nmrc/last-wifi-purchase", Auth.NMRC, this::guestLastWifi);
        on("GET", V + "nmrc/product/wifi", Auth.NMRC, this::guestWifi);
        // notifications
        on("GET", V + "notification", Auth.USER, r -> page(cust(r).notifications, r, 100));
        on("GET", V + "notification/setting", Auth.USER, r -> ok(settingsJson(cust(r))));
        on("POST", V + "notification/setting", Auth.USER, this::saveSettings);
        on("GET", V + "notification/read/{id}", Auth.USER, this::readNotification);
        on("DELETE", V + "notification/delete/{id}", Auth.USER, this::deleteNotification);
        on("GET", V + "notification/{id}", Auth.USER, r -> ok(notification(cust(r), r.q("id"))));
        // cards, payments, transactions
        on("GET", V + "payment", Auth.USER, r -> page(cust(r).cards, r, 100));
        on("POST", V + "payment", Auth.USER, this::addCard);
        on("POST", V + "payment/update/{id}", Auth.USER, this::updateCard);
        on("DELETE", V + "payment/destroy/{id}", Auth.USER, this::deleteCard);
        on("GET", V + "payment/default", Auth.USER, this::defaultCard);
        on("POST", V + "payment/default", Auth.USER, this::setDefaultCard);
        on("POST", V + "transactions/checkout", Auth.USER, this::checkout);
        on("GET", V + "transactions/checkout", Auth.OPEN, this::resultPage);
        on("POST", V + "transactions/pay", Auth.OPEN, this::payCallback);
        on("POST", V + "transactions/checkout-nets", Auth.USER, this::checkoutNets);
        on("GET", V + "transactions/history", Auth.USER, this::history);
        on("GET", V + "transactions/latest-wifi-transaction", Auth.USER, this::latestWifi);
        on("POST", V + "netsclick/register", Auth.USER, this::netsRegister);
        on("POST", V + "netsclick/purchase", Auth.USER, this::netsPurchase);
        on("GET", V + "recuring-package", Auth.USER, this::recurring);
        on("POST", V + "recuring-package", Auth.USER, this::setRecurring);
        on("GET", V + "invoice", Auth.USER, this::invoices);
        on("GET", V + "invoice/{id}", Auth.USER, r -> ok(invoiceJson(invoice(r), cust(r))));
        on("GET", V + "invoice/{id}/pdf", Auth.OPEN, this::invoicePdf);
        // hosted pages and images
        on("GET", "/free-wifi.html", Auth.OPEN, this::freeWifiPage);
        on("GET", "/pay.html", Auth.OPEN, r -> payPage(r.query, "pay", null));
        on("GET", "/pay-now.html", Auth.OPEN, r -> payPage(r.query, "pay-now", null));
        on("GET", "/nmrc-view/pay-now", Auth.OPEN, r -> payPage(r.query, "nmrc", null));
        on("GET", "/img/profile/{file}", Auth.OPEN, this::profileImage);
        on("GET", "/chat.html", Auth.OPEN, this::chatPage);
        on("GET", "/img/{file}", Auth.OPEN, r -> image(Pages.png(r.q("file"))));
    }

    private void on(String method, String path, Auth auth, Function<Req, Res> h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, auth, h));
    }

    Res dispatch(Req r) {
        for (String a : r.headers.getOrDefault("Authorization", List.of()))
            if (a.startsWith("Bearer ")) r.session = st.sessions.get(a.substring(7).trim());
        if (r.session != null && !st.customers.containsKey(r.session.customerId)) r.session = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            for (int i = 0; i < rt.names.size(); i++) r.params.put(rt.names.get(i), StubServer.decode(m.group(i + 1)));
            if (rt.auth == Auth.USER && r.session == null) throw new ApiError(401, "Unauthorized");
            if (rt.auth == Auth.NMRC && !st.nmrcTokens.contains(r.q("nmrc_token")))
                throw new ApiError(401, "The nmrc token is invalid or has expired.");
            return rt.h.apply(r);
        }
        throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
    }

    // ---------------------------------------------------------------- envelopes

    static JsonObject meta(int code, String message) {
        return obj("code", code, "message", message, "message_array", new JsonArray(), "response_date", State.now(), "response_time", 0.0);
    }

    static Res json(int status, JsonObject body) {
        Res res = new Res();
        res.status = status;
        res.body = StubServer.utf8(StubServer.GSON.toJson(body));
        return res;
    }

    static Res ok(JsonElement data) { return ok(data, "Success"); }

    static Res ok(JsonElement data, String message) {
        return json(200, obj("meta", meta(200, message), "data", data));
    }

    static Res done(String message) {
        return json(200, obj("meta", meta(200, message)));
    }

    static Res fail(int code, String message) {
        return json(code, obj("meta", meta(code, message)));
    }

    /** A ResponseList page with a Laravel-style pagination object. */
    static Res page(List<? extends JsonElement> all, Req r, int per) {
        int page = r.page(), total = all.size(), last = Math.max(1, (total + per - 1) / per);
        int from = Math.min(total, (page - 1) * per), to = Math.min(total, from + per);
        JsonObject p = obj("current_page", page, "first_page_url", pageUrl(r, 1), "from", from < to ? from + 1 : 0,
                "last_page", last, "last_page_url", pageUrl(r, last), "next_page_url", page < last ? pageUrl(r, page + 1) : null,
                "path", r.base + r.path.substring(1), "per_page", per, "prev_page_url", page > 1 ? pageUrl(r, page - 1) : null,
                "to", to, "total", total);
        return json(200, obj("meta", meta(200, "Success"), "data", StubServer.array(all.subList(from, to)), "pagination", p));
    }

    private static String pageUrl(Req r, int page) {
        StringBuilder sb = new StringBuilder(r.base + r.path.substring(1) + "?");
        for (Map.Entry<String, String> e : r.query.entrySet())
            if (!e.getKey().equals("page")) sb.append(enc(e.getKey())).append('=').append(enc(e.getValue())).append('&');
        return sb.append("page=").append(page).toString();
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    private static Res image(byte[] png) {
        Res res = new Res();
        res.type = "image/png";
        res.body = png;
        return res;
    }

    static String required(Req r, String k) {
        String v = r.q(k);
        if (v == null || v.isBlank()) throw new ApiError(422, "The " + k.replace('_', ' ') + " field is required.");
        return v.trim();
    }

    // ---------------------------------------------------------------- sessions and accounts

    private Customer cust(Req r) { return st.customers.get(r.session.customerId); }

    /** The session's number while it is still on the account, else the account's first number. */
    private String active(Req r) {
        Customer c = cust(r);
        return State.number(c, r.session.msisdn) != null ? r.session.msisdn : c.numbers.get(0).msisdn;
    }

    private Num own(Req r, String msisdn) {
        Num n = State.number(cust(r), msisdn);
        if (n == null) throw new ApiError(404, "The number " + msisdn + " is not on your account.");
        return n;
    }

    /** The number behind phone_number_id; null when the parameter is absent and not required. */
    private Num numberParam(Req r, boolean required) {
        String id = r.q("phone_number_id");
        if (id == null && !required) return null;
        if (r.session == null) throw new ApiError(401, "Unauthorized");
        try {
            Num n = State.numberById(cust(r), Integer.parseInt(id == null ? "" : id.trim()));
            if (n != null) return n;
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        throw new ApiError(422, "The selected phone number id is invalid.");
    }

    private static String phone(String p) {
        if (p == null || !p.trim().matches("\\+?\\d{8,15}")) throw new ApiError(422, "The phone must be 8 to 15 digits.");
        return p.trim().replace("+", "");
    }

    private Res otp(Req r) {
        String phone = phone(r.q("phone"));
        // The six-digit code comes from the server's own random generator and is only printed to
        // standard output (with a five-minute expiry kept in otps), so in this stub a tester reads
        // it from the server log. A real OTP service delivers the code to the phone by SMS.
        String code = String.format("%06d", st.rnd.nextInt(1_000_000));
        st.otps.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 300_000)});
        st.lastOtp.put(phone, code);
        System.out.println("[SMS stand-in] to " + phone + ": your Lanrolor code is " + code);
        return ok(obj("phone", phone, "expires_in", 300), "OTP sent to " + phone);
    }

    private Res verify(Req r) {
        if (!"password".equals(r.q("grant_type"))) throw new ApiError(422, "The grant type is not supported.");
        String phone = phone(r.q("phone")), code = r.q("otp");
        String[] sent = st.otps.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim()) || Long.parseLong(sent[1]) < System.currentTimeMillis())
            throw new ApiError(422, "Invalid OTP");
        st.otps.remove(phone);
        Customer owner = st.customerOf(phone), c;
        if (r.session != null) { // add-number flow: the verified number joins the logged-in account
            c = cust(r);
            if (owner != null && owner != c) throw new ApiError(422, "The number " + phone + " belongs to another account.");
            if (owner == null) st.addNumber(c, phone);
        } else {
            c = owner != null ? owner : st.newCustomer(phone);
        }
        State.Session s = new State.Session();
        s.token = st.token(24);
        s.customerId = c.id;
        s.msisdn = phone;
        st.sessions.put(s.token, s);
        return ok(obj("access_token", s.token, "token_type", "Bearer", "expires_in", 31_536_000, "refresh_token", st.token(24)),
                "Login success");
    }

    private Res removeToken(Req r) {
        String token = r.q("fcm_token");
        for (Customer c : st.customers.values()) c.fcm.values().removeIf(t -> t.equals(token));
        if (r.session != null) st.sessions.remove(r.session.token); // logging out ends the session too
        return done("Token removed");
    }

    private Res fcmToken(Req r) {
        String token = required(r, "fcm_token"), device = required(r, "device_id");
        Customer c = cust(r);
        c.fcm.put(device, token);
        return ok(obj("id", device.hashCode() & 0x7fffffff, "fcm_token", token, "user_id", String.valueOf(c.id), "phone", active(r),
                "created_at", State.now(), "updated_at", State.now()));
    }

    private static JsonObject idName(int id, String name) {
        return obj("id", id, "name", name, "slug", name.toLowerCase(Locale.ROOT).replace(' ', '-'));
    }

    /** is_active_on_mobile is the app's own choice, so the server never sets it. */
    JsonObject numberJson(Customer c, Num n) {
        return obj("id", n.id, "is_active", true, "msisdn", n.msisdn, "registered_on_mobile", true,
                "is_active_on_mobile", false, "serial_number", n.serial, "sim_number", n.sim, "is_ready_delete", false,
                "customer", obj("id", String.valueOf(c.id), "fullname", c.fullname, "nickname", n.nickname));
    }

    /** model.response.profile.Profile for the account, with phone/phone_id of the given number. */
    JsonObject profileJson(Customer c, String active) {
        Num n = State.number(c, active), first = c.numbers.get(0);
        JsonArray nums = new JsonArray();
        for (Num x : c.numbers) nums.add(numberJson(c, x));
        Pkg plan = st.activePlan(n);
        String expired = null;
        if (n != null && plan == null) for (Pkg k : n.pkgs) if (k.until.isBefore(LocalDateTime.now())) expired = k.until.format(State.TS);
        return obj("id", c.id, "fullname", c.fullname, "email", c.email, "date_of_birth", c.dateOfBirth, "gender", c.gender,
                "image", c.image, "username", first.msisdn, "slug", "customer-" + c.id, "number_id", c.numberId,
                "wp_number", c.wpNumber, "company", c.company, "type", c.type, "nationality", c.nationality,
                "status", idName(1, "Active"), "dorm", c.dorm == null ? null : dormJson(st.dorms.get(c.dorm)), "is_mobile", true,
                "is_wifi", c.dorm != null, "can_buy_wifi_other_dorm", c.canBuyOtherDorm, "customer_type", c.customerType,
                "total_cards", c.cards.size(), "pdpa_detail", c.pdpa, "pdpa_signature", "", "phone", active,
                "phone_id", n == null ? 0 : n.id, "numbers", nums,
                "mvno_first_number", obj("id", first.id, "customer_id", String.valueOf(c.id), "msisdn", first.msisdn, "is_active", true,
                        "registered_on_mobile", true, "serial_number", first.serial, "sim_number", first.sim,
                        "created_at", c.createdAt, "updated_at", c.createdAt),
                "active_plan", plan == null ? null : str(st.products.get(plan.productId), "name"), "latest_expired_plan", expired);
    }

    private Res updateProfile(Req r) {
        String name = required(r, "fullname"), email = required(r, "email"), dob = required(r, "date_of_birth");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "The email must be a valid email address.");
        try {
            if (LocalDate.parse(dob).isAfter(LocalDate.now())) throw new ApiError(422, "The date of birth must be in the past.");
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(422, "The date of birth does not match the format Y-m-d.");
        }
        Customer c = cust(r);
        c.fullname = name;
        c.email = email;
        c.dateOfBirth = dob;
        return ok(profileJson(c, active(r)), "Profile updated");
    }

    private Res updateImage(Req r) {
        byte[] img = r.files.isEmpty() ? null : r.files.getOrDefault("image", r.files.values().iterator().next());
        if (img == null || img.length == 0) throw new ApiError(422, "The image field is required.");
        if (img.length > 5 * 1024 * 1024) throw new ApiError(422, "The image may not be greater than 5120 kilobytes.");
        Customer c = cust(r);
        c.imageData = img;
        c.imageBytes = img.length;
        c.image = "{base}img/profile/" + c.id + "-" + st.next() + ".jpg";
        return ok(profileJson(c, active(r)), "Photo updated");
    }

    private Res profileImage(Req r) {
        String f = r.q("file");
        for (Customer c : st.customers.values())
            if (c.imageData != null && c.image.endsWith("/" + f)) {
                Res res = image(c.imageData);
                res.type = "image/jpeg";
                return res;
            }
        throw new ApiError(404, "Not found");
    }

    private Res signPdpa(Req r) {
        boolean consent = "true".equals(required(r, "is_consent"));
        JsonObject p = obj("id", String.valueOf(st.next()), "is_consent", consent, "receive_email", consent && "true".equals(r.q("receive_email")),
                "receive_phone", consent && "true".equals(r.q("receive_phone")), "receive_text", consent && "true".equals(r.q("receive_text")),
                "sales", "Mobile App", "sign_date", State.now());
        cust(r).pdpa = p;
        return ok(p, "Consent saved");
    }

    private Res nickname(Req r) {
        String nick = r.q("nickname") == null ? "" : r.q("nickname").trim();
        if (nick.length() > 30) throw new ApiError(422, "The nickname may not be greater than 30 characters.");
        Num n = own(r, required(r, "msisdn"));
        n.nickname = nick;
        return ok(obj("id", String.valueOf(n.id), "nickname", nick, "msisdn", n.msisdn, "update", true), "Nickname updated");
    }

    private Res numbers(Req r) {
        Customer c = cust(r);
        List<JsonElement> out = new ArrayList<>();
        for (Num n : c.numbers) out.add(numberJson(c, n));
        return page(out, r, 100);
    }

    private Res deleteNumber(Req r) {
        Customer c = cust(r);
        Num n = own(r, r.q("phone"));
        if (c.numbers.size() == 1) throw new ApiError(422, "You cannot remove the only number on your account.");
        c.numbers.remove(n);
        return ok(new JsonPrimitive("The number " + n.msisdn + " was removed from your account."));
    }

    // ---------------------------------------------------------------- usage and products

    private JsonObject usageJson(Num n) {
        JsonArray plans = new JsonArray(), addons = new JsonArray(), base = new JsonArray();
        for (Pkg k : n.pkgs) {
            if (k.until.isBefore(LocalDateTime.now())) continue;
            String type = str(st.products.get(k.productId), "bundle_type");
            (type.equals("PLAN") ? plans : type.equals("BASE") ? base : addons).add(pkgJson(k));
        }
        return obj("id", n.id, "msisdn", n.msisdn, "is_active", true, "sim_number", n.sim, "serial_number", n.serial,
                "registered_on_mobile", true, "status", obj("name", "Active", "type", "active"),
                "packages", st.legacyUsage ? legacy(plans, addons, base) : obj("plans", plans, "addons", addons, "base_plans", base));
    }

    private static JsonArray legacy(JsonArray... groups) {
        JsonArray all = new JsonArray();
        for (JsonArray g : groups) all.addAll(g);
        return all;
    }

    private JsonObject pkgJson(Pkg k) {
        JsonObject p = st.products.get(k.productId);
        int bundleId = p.get("bundle").isJsonNull() ? k.assignId : p.getAsJsonObject("bundle").get("bundle_id").getAsInt();
        JsonArray usages = new JsonArray();
        int i = 0;
        for (JsonElement e : p.getAsJsonArray("usages")) {
            JsonObject u = e.getAsJsonObject();
            double assign = u.get("assign").getAsDouble();
            String unit = str(u, "unit"), rest = assign >= 999 ? "Unlimited" : trim(assign), icon = "{base}img/unit-" + unit.toLowerCase(Locale.ROOT);
            String id = k.assignId + "-" + (++i);
            usages.add(obj("id", id, "BundleUsageId", id, "BundleDefinitionId", k.productId + "-" + i, "description", str(u, "description"),
                    "unit", unit, "unit_id", unit, "unit_icon", icon + ".png", "icon_home", icon + "-home.png", "icon_inactive", icon + "-off.png",
                    "assign", assign, "used", 0, "rest_data", rest, "available_text", unit + " left", "available_text_home", rest + " " + unit,
                    "valid_until", k.until.format(st.legacyUsage ? State.SLASH_DAY : State.DAY), "valid_until_real", k.until.format(State.TS),
                    "first_color", "#E31C79", "second_color", "#F9C6DD", "is_data", u.get("is_data")));
        }
        return obj("BundleId", bundleId, "bundle_id", bundleId, "BundleAssignId", k.assignId, "package", str(p, "name"),
                "valid_until", k.until.format(State.TS), "valid_until_formatted", k.until.format(State.DAY), "last_update", State.now(),
                "package_icon", "{base}img/pkg-" + str(p, "category") + ".png", "usages", usages, "full_usages", usages.deepCopy());
    }

    private static String trim(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private JsonObject category(String slug) {
        for (JsonElement e : st.cat.getAsJsonArray("package_categories"))
            if (slug.equals(str(e.getAsJsonObject(), "slug"))) return e.getAsJsonObject();
        return null;
    }

    /** model.response.product.Product, with expired/message computed for the number (may be null). */
    JsonObject productJson(JsonObject p, Num n) {
        String id = str(p, "id");
        JsonObject cat = category(str(p, "category"));
        String catName = cat == null ? str(p, "category") : str(cat, "category_name");
        int bought = 0;
        if (n != null) for (Txn t : st.txns)
            if ("paid".equals(t.status) && n.msisdn.equals(t.phone) && t.at.toLocalDate().equals(LocalDate.now()))
                for (JsonObject it : t.items) if (id.equals(str(it, "product"))) bought++;
        Pkg active = State.isWifi(p) ? null : st.activePlan(n);
        String message = active == null ? "" : "Your plan " + str(st.products.get(active.productId), "name") + " is active until "
                + active.until.format(State.DAY) + ". Buy " + str(p, "name") + " now?";
        return obj("id", id, "name", str(p, "name"), "product", str(p, "name"), "price", str(p, "price"), "price_text", "$" + str(p, "price"),
                "detail", str(p, "detail"), "periode", str(p, "periode"), "is_monthly", p.get("is_monthly"), "bundle_type", str(p, "bundle_type"),
                "bundle", p.get("bundle"), "bundle_id", p.get("bundle").isJsonNull() ? "" : p.getAsJsonObject("bundle").get("bundle_id").getAsString(),
                "currency", st.currency(), "plan", obj("id", str(p, "category"), "name", catName, "category", idName(1, catName)),
                "status", idName(1, "Active"), "max_purchase", "5", "today_limit", String.valueOf(Math.max(0, 5 - bought)),
                "reach_max", bought >= 5, "swap_msisdn", "", "is_golden", false, "expired", active == null,
                "message_text_expired", message, "section", 0);
    }

    private List<JsonElement> productsWhere(java.util.function.Predicate<JsonObject> keep, Num n) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : st.products.values())
            if ((!p.has("for_sale") || p.get("for_sale").getAsBoolean()) && keep.test(p)) out.add(productJson(p, n));
        return out;
    }

    private Res products(Req r, java.util.function.Predicate<JsonObject> keep, boolean numberRequired) {
        return page(productsWhere(keep, numberParam(r, numberRequired)), r, 10);
    }

    private Res packageCategories(Req r) {
        Num n = numberParam(r, true);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.cat.getAsJsonArray("package_categories")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            boolean dormWifi = c.get("is_dorm_wifi").getAsBoolean();
            o.addProperty("category_name", str(c, "category_name"));
            o.addProperty("slug", str(c, "slug"));
            o.addProperty("is_dorm_wifi", dormWifi);
            o.add("packages", StubServer.array(dormWifi ? List.of() : productsWhere(p -> str(c, "slug").equals(str(p, "category")), n)));
            out.add(o);
        }
        return page(out, r, 10);
    }

    /** getProducts (data_upsize=0 plans, 1 upsizes) and getBuyProducts (everything on sale but Wi-Fi). */
    private Res productList(Req r) {
        String upsize = r.q("data_upsize");
        if (upsize != null)
            return products(r, p -> "1".equals(upsize) ? "DATA_UPSIZE".equals(str(p, "bundle_type")) : "PLAN".equals(str(p, "bundle_type")), false);
        return products(r, p -> !State.isWifi(p) && !str(p, "category").startsWith("roaming"), false);
    }

    private Res productOrCategory(Req r) {
        String id = r.q("id");
        if (category(id) != null) return products(r, p -> id.equals(str(p, "category")), false);
        JsonObject p = st.products.get(id);
        if (p == null) throw new ApiError(404, "Package not found");
        JsonObject o = productJson(p, numberParam(r, false));
        o.addProperty("image", "{base}img/pkg-" + str(p, "category") + ".png");
        return ok(o);
    }

    private Res roamingVas(Req r) {
        String cat = required(r, "category_roaming");
        boolean known = false;
        for (JsonElement e : st.cat.getAsJsonArray("roaming_categories")) known |= str(e.getAsJsonObject(), "id").equals(cat);
        if (!known) throw new ApiError(404, "Roaming category not found");
        return products(r, p -> p.has("roaming_category") && cat.equals(str(p, "roaming_category")), true);
    }

    private Res roamingCategories(Req r) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.cat.getAsJsonArray("roaming_categories")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("products", JsonNull.INSTANCE);
            o.addProperty("expanded", false);
            o.addProperty("loading", false);
            out.add(o);
        }
        return page(out, r, 5);
    }

    private JsonObject promoJson(JsonObject pr, Num n) {
        JsonObject o = pr.deepCopy();
        o.add("package", productJson(st.products.get(str(pr, "package")), n));
        return o;
    }

    private Res promos(Req r) {
        Num n = numberParam(r, true);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.cat.getAsJsonArray("promos")) out.add(promoJson(e.getAsJsonObject(), n));
        return page(out, r, 10);
    }

    private Res promo(Req r) {
        String key = r.q("slug");
        for (JsonElement e : st.cat.getAsJsonArray("promos"))
            if (key.equals(str(e.getAsJsonObject(), "slug")) || key.equals(str(e.getAsJsonObject(), "id")))
                return ok(promoJson(e.getAsJsonObject(), r.session == null ? null : State.number(cust(r), active(r))));
        throw new ApiError(404, "Promo not found");
    }

    // ---------------------------------------------------------------- dorms and Wi-Fi

    private JsonObject dormJson(JsonObject d) {
        JsonObject o = obj("status_dorm", "active", "status_id", 1, "required_settlement", false, "settlement_type", "");
        for (String k : new String[]{"id", "code", "name", "address", "postal_code", "dorm_type", "for_sales"}) o.add(k, d.get(k));
        JsonObject country = obj("id", 0, "code", "SG", "name", "Singapore", "icon", "{base}img/flag-sg.png");
        JsonObject company = st.cat.getAsJsonObject("dorm_company").deepCopy();
        company.add("country", country.deepCopy());
        o.add("country", country);
        o.add("company", company);
        return o;
    }

    private List<JsonElement> dormList(String code) {
        List<JsonElement> out = new ArrayList<>();
        if (code != null && st.dorms.containsKey(code)) out.add(dormJson(st.dorms.get(code)));
        return out;
    }

    /** Dorm search: dorm_type, for_sales and q (case-insensitive part of the name), 10 a page. */
    private Res dorms(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT), type = r.q("dorm_type");
        boolean guest = r.path.contains("/nmrc/"), forSales = guest || "true".equals(r.q("for_sales"));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject d : st.dorms.values()) {
            if (type != null && !type.equals(str(d, "dorm_type"))) continue;
            if (forSales && !d.get("for_sales").getAsBoolean()) continue;
            if (str(d, "name").toLowerCase(Locale.ROOT).contains(q)) out.add(dormJson(d));
        }
        return page(out, r, 10);
    }

    /** Throws unless the dorm exists and the buyer may buy Wi-Fi there. */
    private JsonObject allowedDorm(String code, String assigned, boolean canOther) {
        JsonObject d = code == null ? null : st.dorms.get(code);
        if (d == null) throw new ApiError(404, "Dorm not found");
        if (!canOther && assigned != null && !assigned.equals(code))
            throw new ApiError(422, "Wi-Fi can only be bought for your own dorm.");
        return d;
    }

    private boolean sellsAt(JsonObject p, JsonObject dorm) {
        if (!dorm.get("wifi").getAsBoolean() || !"WIFI".equals(str(p, "bundle_type"))) return false;
        return !p.has("dorms_only") || p.getAsJsonArray("dorms_only").contains(dorm.get("code"));
    }

    private Res wifi(Req r) {
        Customer c = cust(r);
        String code = r.q("use_assigned_dorm") != null ? r.q("use_assigned_dorm") : c.dorm;
        if (code == null) return page(List.of(), r, 10);
        JsonObject d = allowedDorm(code, c.dorm, c.canBuyOtherDorm);
        return page(productsWhere(p -> sellsAt(p, d), null), r, 10);
    }

    // ---------------------------------------------------------------- guest (nmrc) Wi-Fi

    private Res nmrcToken(Req r) {
        String t = st.token(16);
        st.nmrcTokens.add(t);
        return ok(obj("token", t, "expires_in", 3600));
    }

    private JsonObject guestByFin(String fin) {
        for (JsonElement e : st.cat.getAsJsonArray("nmrc_customers"))
            if (fin != null && fin.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "fin"))) return e.getAsJsonObject();
        throw new ApiError(404, "Customer not found");
    }

    private JsonObject guest(Req r) {
        JsonObject g = st.guest(required(r, "customer_id"));
        if (g == null) throw new ApiError(404, "Customer not found");
        return g;
    }

    private JsonObject guestJson(JsonObject g) {
        List<JsonElement> dorm = dormList(str(g, "dorm"));
        return obj("customer_id", str(g, "customer_id"), "fullname", str(g, "fullname"),
                "can_buy_wifi_other_dorm", g.get("can_buy_wifi_other_dorm"), "dorm", dorm.isEmpty() ? null : dorm.get(0));
    }

    private Res guestLastWifi(Req r) {
        String id = str(guest(r), "customer_id");
        for (int i = st.txns.size() - 1; i >= 0; i--) {
            Txn t = st.txns.get(i);
            if (id.equals(t.guestId) && "paid".equals(t.status)) return ok(st.guestTxnJson(t));
        }
        return ok(null, "No Wi-Fi purchase yet");
    }

    private Res guestWifi(Req r) {
        JsonObject g = guest(r);
        JsonObject d = allowedDorm(required(r, "dorm_id"), str(g, "dorm"), g.get("can_buy_wifi_other_dorm").getAsBoolean());
        return page(productsWhere(p -> sellsAt(p, d), null), r, 10);
    }

    // ---------------------------------------------------------------- golden numbers

    private Res goldenNumbers(Req r) {
        String id = required(r, "category_id");
        JsonObject cat;
        try {
            cat = st.goldenCategory(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            cat = null;
        }
        if (cat == null) throw new ApiError(404, "Golden number category not found");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.cat.getAsJsonArray("golden_numbers")) {
            JsonObject g = e.getAsJsonObject();
            String msisdn = str(g, "msisdn");
            if (!id.equals(str(g, "category_id")) || st.sold.contains(msisdn)) continue;
            out.add(obj("id", "G" + msisdn, "name", msisdn, "product", msisdn, "price", str(cat, "price"),
                    "price_text", "$" + str(cat, "price"), "bundle_type", "GOLDEN", "bundle", null, "currency", st.currency(),
                    "detail", "<p>" + str(cat, "name") + " number " + msisdn + "</p>", "periode", "", "is_golden", true,
                    "expired", true, "message_text_expired", ""));
        }
        return page(out, r, 50);
    }

    private Res numberRequest(Req r) {
        String wanted = required(r, "number_request");
        st.numberRequests.add(obj("name", required(r, "name"), "contact", required(r, "contact"), "number_request", wanted,
                "customer_id", cust(r).id, "created_at", State.now()));
        return done("Your request for " + wanted + " has been received.");
    }

    // ---------------------------------------------------------------- notifications

    private JsonObject settingsJson(Customer c) {
        return obj("id", c.id, "is_app", c.notifApp, "is_email", c.notifEmail);
    }

    private static boolean flag(String v, String k) {
        if (v == null || !v.matches("0|1|true|false")) throw new ApiError(422, "The " + k.replace('_', ' ') + " field must be 0 or 1.");
        return v.equals("1") || v.equals("true");
    }

    private Res saveSettings(Req r) {
        Customer c = cust(r);
        c.notifEmail = flag(r.q("is_email"), "is_email");
        c.notifApp = flag(r.q("is_app"), "is_app");
        return ok(settingsJson(c), "Settings saved");
    }

    private JsonObject notification(Customer c, String id) {
        for (JsonObject n : c.notifications) if (id.equals(str(n, "id"))) return n;
        throw new ApiError(404, "Notification not found");
    }

    private Res readNotification(Req r) {
        JsonObject n = notification(cust(r), r.q("id"));
        if (n.get("read_at").isJsonNull()) n.addProperty("read_at", State.now());
        return ok(obj("read", true));
    }

    private Res deleteNotification(Req r) {
        Customer c = cust(r);
        c.notifications.remove(notification(c, r.q("id")));
        return ok(new JsonPrimitive("Notification deleted"));
    }

    // ---------------------------------------------------------------- cards

    private JsonObject card(Customer c, String id) {
        for (JsonObject k : c.cards) if (id != null && id.equals(str(k, "id"))) return k;
        throw new ApiError(404, "Card not found");
    }

    private Res addCard(Req r) {
        String token = required(r, "token_omise"), cvc = required(r, "cvc");
        if (!cvc.matches("\\d{3,4}")) throw new ApiError(422, "The cvc must be 3 or 4 digits.");
        if (!st.usedCardTokens.add(token)) throw new ApiError(422, "The card token has already been used.");
        Customer c = cust(r);
        // what the token holds: brand and holder name (hex), MMYY and last four digits
        Matcher tail = Pattern.compile("_([0-9a-f]*)_([0-9a-f]*)_(\\d{2})(\\d{2})(\\d{4})$").matcher(token);
        boolean known = tail.find();
        String last4 = known ? tail.group(5) : String.format("%04d", Integer.parseInt(State.sha(token).substring(0, 4), 16) % 10000);
        YearMonth exp = known ? YearMonth.of(2000 + Integer.parseInt(tail.group(4)), Integer.parseInt(tail.group(3))) : YearMonth.now().plusYears(3);
        String brand = known ? unhex(tail.group(1)) : "Visa", name = known ? unhex(tail.group(2)) : c.fullname;
        JsonObject k = obj("id", "card_" + st.token(6), "brand", brand, "last_digits", last4, "name", name, "postal_code", "",
                "is_default", c.cards.isEmpty(), "is_netsclick", false, "ready_to_default", false);
        setExpiry(k, exp.getMonthValue(), exp.getYear());
        c.cards.add(k);
        return done("Card added");
    }

    private static String unhex(String hex) {
        return new String(java.util.HexFormat.of().parseHex(hex), StandardCharsets.UTF_8);
    }

    private static void setExpiry(JsonObject k, int month, int year) {
        k.addProperty("expiration_month", String.format("%02d", month));
        k.addProperty("expiration_year", String.valueOf(year));
        k.addProperty("expiry_date", String.format("%02d/%02d", month, year % 100));
    }

    private Res updateCard(Req r) {
        JsonObject k = card(cust(r), r.q("id"));
        String name = required(r, "name");
        int month, year;
        try {
            month = Integer.parseInt(required(r, "expiration_month"));
            year = Integer.parseInt(required(r, "expiration_year"));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The expiry date is invalid.");
        }
        if (year < 100) year += 2000;
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now()))
            throw new ApiError(422, "The card has expired or the expiry date is invalid.");
        k.addProperty("name", name);
        k.addProperty("postal_code", r.q("postal_code") == null ? "" : r.q("postal_code"));
        setExpiry(k, month, year);
        return done("Card updated");
    }

    private Res deleteCard(Req r) {
        Customer c = cust(r);
        JsonObject k = card(c, r.q("id"));
        c.cards.remove(k);
        if (k.get("is_default").getAsBoolean() && !c.cards.isEmpty()) c.cards.get(0).addProperty("is_default", true);
        if (c.cards.isEmpty()) for (Num n : c.numbers) for (Pkg p : n.pkgs) p.recurring = false;
        return ok(new JsonPrimitive(true), "Card deleted");
    }

    private Res defaultCard(Req r) {
        String id = null;
        for (JsonObject k : cust(r).cards) if (k.get("is_default").getAsBoolean()) id = str(k, "id");
        return ok(obj("has_default_card", id != null, "card", id));
    }

    private Res setDefaultCard(Req r) {
        Customer c = cust(r);
        JsonObject k = card(c, required(r, "card"));
        if ("true".equals(r.q("is_default")) || "1".equals(r.q("is_default"))) {
            for (JsonObject x : c.cards) x.addProperty("is_default", x == k);
        } else {
            k.addProperty("is_default", false);
        }
        return done("Default card updated");
    }

    // ---------------------------------------------------------------- checkout and payments

    /** Validates a cart (CheckoutBody / CheckoutPayBody and the overseas forms) into an unpaid Txn. */
    Txn buildTxn(Customer c, String guestId, JsonObject body, String method) {
        JsonElement items = body.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty())
            throw new ApiError(422, "The items field is required.");
        Txn t = new Txn();
        t.id = "TRX" + st.next();
        t.customerId = c == null ? null : c.id;
        t.guestId = guestId;
        t.method = method;
        t.via = "Mobile App";
        t.at = LocalDateTime.now();
        t.phone = str(body, "phone_number");
        t.dorm = str(body, "selected_mobile_dorm");
        t.accountNumber = str(body, "account_number");
        t.dtMobile = str(body, "dt_mobile_number");
        boolean needsNumber = false, needsDorm = false;
        List<String> wifi = new ArrayList<>(), goldens = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String id = str(in, "package"), swap = str(in, "swap_msisdn");
            String[] priced = st.priced(id);
            if (priced == null) throw new ApiError(422, "The package " + id + " is not available.");
            int qty = in.has("qty") ? in.get("qty").getAsInt() : 1;
            if (qty < 1 || qty > 10) throw new ApiError(422, "The quantity must be between 1 and 10.");
            JsonObject p = st.products.get(id), g = st.golden(id);
            if (c == null && !State.isWifi(p)) throw new ApiError(422, "Only Wi-Fi can be bought without logging in.");
            if (State.isWifi(p)) { needsDorm = true; wifi.add(id); }
            if (p != null && p.getAsJsonArray("usages").size() > 0) needsNumber = true;
            if (g != null) {
                String msisdn = str(g, "msisdn"), holder = null;
                for (Map.Entry<String, String> b : st.bookings.entrySet()) if (b.getValue().equals(msisdn)) holder = b.getKey();
                if (st.sold.contains(msisdn)) throw new ApiError(422, "The number " + msisdn + " is no longer available.");
                if (holder != null && State.number(c, holder) == null)
                    throw new ApiError(422, "The number " + msisdn + " is booked by another customer.");
                if (swap != null && !swap.isEmpty() && State.number(c, swap) == null)
                    throw new ApiError(422, "The number " + swap + " is not on your account.");
                goldens.add(msisdn);
            }
            JsonObject it = new JsonObject();
            it.addProperty("id", st.next());
            it.addProperty("product", id);
            it.addProperty("qty", qty);
            it.addProperty("swap", swap == null ? "" : swap);
            it.add("vouchers", new JsonArray());
            t.items.add(it);
            t.total += Double.parseDouble(priced[1]) * qty;
        }
        if ((t.phone == null || t.phone.isEmpty()) && !goldens.isEmpty()) t.phone = goldens.get(0); // a swap sends no phone
        if (needsNumber && !goldens.contains(t.phone) && (t.phone == null || State.number(c, t.phone) == null))
            throw new ApiError(422, "The phone number " + t.phone + " is not on your account.");
        if (needsDorm) {
            if (t.dorm == null || t.dorm.isEmpty()) throw new ApiError(422, "Please select a dorm for the Wi-Fi package.");
            JsonObject g = guestId == null ? null : st.guest(guestId);
            if (guestId != null && g == null) throw new ApiError(404, "Customer not found");
            JsonObject d = g != null ? allowedDorm(t.dorm, str(g, "dorm"), g.get("can_buy_wifi_other_dorm").getAsBoolean())
                    : allowedDorm(t.dorm, c.dorm, c.canBuyOtherDorm);
            for (String id : wifi)
                if (!sellsAt(st.products.get(id), d) && !"WIFI_BUNDLE".equals(str(st.products.get(id), "bundle_type")))
                    throw new ApiError(422, str(st.products.get(id), "name") + " is not sold at " + str(d, "name") + ".");
        }
        double paid = 0;
        if (body.has("payments") && body.get("payments").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("payments")) paid += e.getAsJsonObject().get("amount").getAsDouble();
        if (Math.abs(paid - t.total) > 0.005)
            throw new ApiError(422, "The payment amount ($" + State.money(paid) + ") does not match the total ($" + State.money(t.total) + ").");
        return t;
    }

    private Res checkout(Req r) {
        Customer c = cust(r);
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        card(c, str(body, "card"));
        Txn t = buildTxn(c, null, body, "card");
        st.txns.add(t);
        // Whether the charge succeeds depends only on the server-wide paymentsPaid flag, never on
        // the card, and no card network is contacted. The Txn is already in st.txns here, so a
        // declined checkout still leaves an unpaid record. With a real card, the issuer accepts or
        // declines the charge.
        if (!st.paymentsPaid) throw new ApiError(402, "The payment was declined by the card issuer.");
        st.markPaid(t);
        return ok(st.txnJson(t), "Payment successful");
    }

    private Res netsRegister(Req r) {
        // The merchant token, the nof_response and the last four digits are all cut from a hash of
        // nof_request, and no card scheme is called. The same request therefore always registers
        // the same token. A real registration gets these values from the card scheme.
        String h = State.sha(required(r, "nof_request"));
        JsonObject td = obj("merchant_token", h.substring(0, 32),
                "mtoken_expiry_date", YearMonth.now().plusYears(3).format(java.time.format.DateTimeFormatter.ofPattern("yyMM")),
                "mtoken_index", "1", "last_4_digit", String.format("%04d", Integer.parseInt(h.substring(32, 36), 16) % 10000), "bank_fiid", "NETS");
        cust(r).netsToken = td;
        return ok(obj("response_code", "00", "nof_response", h.substring(32), "purchase_id", null, "token_data", td), "Card registered");
    }

    private Res netsPurchase(Req r) {
        Customer c = cust(r);
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        JsonElement td = body.get("token_data");
        if (c.netsToken == null || td == null || !td.isJsonObject()
                || !str(c.netsToken, "merchant_token").equals(str(td.getAsJsonObject(), "merchant_token")))
            throw new ApiError(422, "The NETS card is not registered.");
        Txn t = buildTxn(c, null, body, "nets");
        // As in checkout, paymentsPaid alone decides between approval ("00" with a new purchase
        // id) and decline ("51" with a null id), whatever card or amount is sent. A real purchase
        // is decided by the card scheme.
        String id = st.paymentsPaid ? "NP" + st.next() : null; // "51": declined by the billing service
        if (id != null) st.netsPurchases.put(id, obj("customer", c.id, "total", t.total, "used", false));
        return ok(obj("response_code", id != null ? "00" : "51", "purchase_id", id, "nof_response", st.token(8), "token_data", c.netsToken));
    }

    private Res checkoutNets(Req r) {
        Customer c = cust(r);
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        JsonObject p = st.netsPurchases.get(str(body, "netsclick_transaction_id"));
        if (p == null || p.get("customer").getAsInt() != c.id || p.get("used").getAsBoolean())
            throw new ApiError(422, "The NETS payment was not found.");
        Txn t = buildTxn(c, null, body, "nets");
        if (Math.abs(t.total - p.get("total").getAsDouble()) > 0.005) throw new ApiError(422, "The NETS payment amount does not match.");
        p.addProperty("used", true);
        st.txns.add(t);
        st.markPaid(t);
        return ok(st.txnJson(t), "Payment successful");
    }

    private Res history(Req r) {
        List<JsonElement> out = new ArrayList<>();
        for (int i = st.txns.size() - 1; i >= 0; i--)
            if (Integer.valueOf(r.session.customerId).equals(st.txns.get(i).customerId)) out.add(st.txnJson(st.txns.get(i)));
        return page(out, r, 10);
    }

    private Res latestWifi(Req r) {
        for (int i = st.txns.size() - 1; i >= 0; i--) {
            Txn t = st.txns.get(i);
            if (Integer.valueOf(r.session.customerId).equals(t.customerId) && "paid".equals(t.status))
                for (JsonObject it : t.items) if (State.isWifi(st.products.get(str(it, "product")))) return ok(st.txnJson(t));
        }
        return ok(null, "No Wi-Fi purchase yet");
    }

    /** The hosted pay pages post here; the billing service decides paid or declined. */
    private Res payCallback(Req r) {
        Map<String, String> v = r.form;
        String flow = v.getOrDefault("flow", "pay");
        String complete = v.get("complete_uri") == null || v.get("complete_uri").isEmpty()
                ? r.base + "mobile/v1/transactions/checkout" : v.get("complete_uri");
        try {
            JsonObject body = JsonParser.parseString(v.getOrDefault("items", "")).getAsJsonObject();
            Customer c = null;
            String guest = null;
            if (flow.equals("nmrc")) {
                if (!st.nmrcTokens.contains(v.get("token"))) throw new ApiError(401, "Your session has expired.");
                guest = str(body, "customer");
            } else {
                State.Session s = st.sessions.get(v.get("token"));
                if (s == null) throw new ApiError(401, "Your session has expired.");
                c = st.customers.get(s.customerId);
            }
            if (flow.equals("pay")) card(c, v.get("card"));
            else Pages.checkCard(v.get("card_number"), v.get("expiry"), v.get("cvc"));
            Txn t = buildTxn(c, guest, body, "card");
            st.txns.add(t);
            // The hosted-page payment is settled by the same paymentsPaid flag rather than by the
            // card details checked just above. A decline still stores the Txn unpaid and redirects
            // with #close-screen instead of returning an error.
            boolean paid = st.paymentsPaid;
            if (paid) st.markPaid(t);
            Res res = new Res();
            res.status = 303;
            res.location = complete + (complete.contains("?") ? "&" : "?") + "transaction_id=" + t.id
                    + (paid ? "#success-screen" : "#close-screen");
            return res;
        } catch (ApiError e) {
            return payPage(v, flow, e.getMessage());
        } catch (RuntimeException e) {
            return payPage(v, flow, "The order could not be read.");
        }
    }

    private Res payPage(Map<String, String> v, String flow, String error) {
        List<String[]> lines = new ArrayList<>();
        String err = error, cardText = null;
        try {
            JsonObject body = JsonParser.parseString(v.getOrDefault("items", "")).getAsJsonObject();
            for (JsonElement e : body.getAsJsonArray("items")) {
                String[] p = st.priced(str(e.getAsJsonObject(), "package"));
                if (p == null) throw new ApiError(422, "The package " + str(e.getAsJsonObject(), "package") + " is not available.");
                lines.add(p);
            }
            boolean known = flow.equals("nmrc") ? st.nmrcTokens.contains(v.get("token")) : st.sessions.containsKey(v.get("token"));
            if (!known) throw new ApiError(401, "Your session has expired.");
            if (flow.equals("pay")) {
                JsonObject k = card(st.customers.get(st.sessions.get(v.get("token")).customerId), v.get("card"));
                cardText = str(k, "brand") + " ending " + str(k, "last_digits");
            }
        } catch (ApiError e) {
            if (err == null) err = e.getMessage();
        } catch (RuntimeException e) {
            if (err == null) err = "The order could not be read.";
        }
        Res res = new Res();
        res.status = error == null ? 200 : 422;
        res.type = "text/html; charset=utf-8";
        res.body = StubServer.utf8(Pages.pay(v, flow, lines, cardText, err));
        return res;
    }

    private Res resultPage(Req r) {
        Txn found = null;
        for (Txn t : st.txns) if (t.id.equals(r.q("transaction_id"))) found = t;
        Res res = new Res();
        res.type = "text/html; charset=utf-8";
        res.body = StubServer.utf8(Pages.result(found == null ? null : found.id, found == null ? null : found.status,
                found == null ? 0 : found.total));
        return res;
    }

    /** The live chat page that the chat stand-in opens, with the help-centre hotline. */
    private Res chatPage(Req r) {
        Res res = new Res();
        res.type = "text/html; charset=utf-8";
        res.body = StubServer.utf8(Pages.chat(str(st.cat.getAsJsonObject("company_profile"), "help_centre_number")));
        return res;
    }

    private Res freeWifiPage(Req r) {
        Res res = new Res();
        res.type = "text/html; charset=utf-8";
        List<String[]> plans = new ArrayList<>();
        for (JsonObject p : st.products.values())
            if ("PLAN".equals(str(p, "bundle_type"))) plans.add(new String[]{str(p, "name"), str(p, "price")});
        boolean hotspot = st.cat.getAsJsonArray("free_wifi_public_ips").contains(new JsonPrimitive(r.remote));
        res.body = StubServer.utf8(Pages.freeWifi(r.q("page"), plans, r.remote, hotspot));
        return res;
    }

    // ---------------------------------------------------------------- renewal and invoices

    private JsonObject recurringJson(Customer c, Num n, Pkg k) {
        JsonObject p = st.products.get(k.productId);
        return obj("id", k.assignId, "package_id", k.assignId, "phone_id", n.id, "package", str(p, "name"), "detail", str(p, "detail"),
                "price", str(p, "price"), "price_text", "$" + str(p, "price"), "valid_from", k.from.format(State.TS),
                "valid_until", k.until.format(State.TS), "will_start", k.recurring ? k.until.format(State.TS) : "",
                "is_recuring", k.recurring, "avaialble_for_recurring", p.get("is_monthly").getAsBoolean() && !c.cards.isEmpty());
    }

    private Res recurring(Req r) {
        Customer c = cust(r);
        Num n = own(r, required(r, "phone"));
        String filter = r.q("filter") == null ? "" : r.q("filter");
        List<JsonElement> out = new ArrayList<>();
        for (Pkg k : n.pkgs) {
            String type = str(st.products.get(k.productId), "bundle_type");
            if (type.equals("BASE") || k.until.isBefore(LocalDateTime.now())) continue;
            if (filter.equals("plan") && !type.equals("PLAN") || filter.equals("vas") && type.equals("PLAN")) continue;
            out.add(recurringJson(c, n, k));
        }
        return page(out, r, 50);
    }

    private boolean isPlan(Pkg k) {
        return "PLAN".equals(str(st.products.get(k.productId), "bundle_type"));
    }

    private Res setRecurring(Req r) {
        Customer c = cust(r);
        Num n;
        Pkg k = null;
        try {
            n = State.numberById(c, Integer.parseInt(required(r, "phone_id")));
            int id = Integer.parseInt(required(r, "package_id"));
            if (n != null) for (Pkg x : n.pkgs) if (x.assignId == id) k = x;
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The package id and phone id must be numbers.");
        }
        if (k == null) throw new ApiError(404, "Package not found on this number.");
        boolean on = "true".equals(required(r, "is_recuring"));
        if (on && !st.products.get(k.productId).get("is_monthly").getAsBoolean())
            throw new ApiError(422, "This package cannot renew automatically.");
        if (on && c.cards.isEmpty()) throw new ApiError(422, "Add a card before turning on auto-renewal.");
        if (on && isPlan(k)) for (Pkg x : n.pkgs) if (isPlan(x)) x.recurring = false; // one plan renews at a time
        k.recurring = on;
        return done(on ? "Auto-renewal turned on" : "Auto-renewal turned off");
    }

    private JsonObject invoiceJson(JsonObject inv, Customer c) {
        double total = 0;
        for (JsonElement e : inv.getAsJsonArray("items")) total += e.getAsJsonObject().get("amount").getAsDouble();
        return obj("id", str(inv, "id"), "title", str(inv, "title"), "file_url", "{base}mobile/v1/invoice/" + str(inv, "id") + "/pdf",
                "mobile_number", str(inv, "msisdn"), "customer_name", c.fullname, "customer_id", String.valueOf(c.id),
                "gst_registration_number", str(st.cat, "gst_registration_number"), "invoice_id", str(inv, "id"),
                "invoice_date", str(inv, "invoice_date"), "period_start", str(inv, "period_start"), "period_end", str(inv, "period_end"),
                "total_amount_due", State.money(total), "items", inv.get("items"));
    }

    private Res invoices(Req r) {
        Customer c = cust(r);
        String msisdn = own(r, required(r, "msisdn")).msisdn;
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.cat.getAsJsonArray("invoices"))
            if (msisdn.equals(str(e.getAsJsonObject(), "msisdn"))) out.add(invoiceJson(e.getAsJsonObject(), c));
        return page(out, r, 50);
    }

    private JsonObject invoice(Req r) {
        Customer c = cust(r);
        for (JsonElement e : st.cat.getAsJsonArray("invoices")) {
            JsonObject inv = e.getAsJsonObject();
            if (str(inv, "id").equals(r.q("id")) && State.number(c, str(inv, "msisdn")) != null) return inv;
        }
        throw new ApiError(404, "Invoice not found");
    }

    private Res invoicePdf(Req r) {
        if (r.session == null) r.session = st.sessions.get(r.q("access_token"));
        if (r.session == null) throw new ApiError(401, "Unauthorized");
        JsonObject inv = invoiceJson(invoice(r), cust(r));
        Res res = new Res();
        res.type = "application/pdf";
        List<String> lines = new ArrayList<>(List.of("Invoice " + str(inv, "invoice_id"), "Customer: " + str(inv, "customer_name"),
                "Number: " + str(inv, "mobile_number"), "Period: " + str(inv, "period_start") + " to " + str(inv, "period_end")));
        for (JsonElement e : inv.getAsJsonArray("items"))
            lines.add(str(e.getAsJsonObject(), "title") + "  $" + State.money(e.getAsJsonObject().get("amount").getAsDouble()));
        lines.add("Total due: $" + str(inv, "total_amount_due"));
        res.body = Pages.pdf(lines);
        return res;
    }

    // ---------------------------------------------------------------- reference data

    private Res version(Req r) {
        JsonObject o = st.cat.getAsJsonObject("mobile_version").deepCopy();
        o.addProperty("ip_address", r.remote);
        return ok(o);
    }

    /** Raw body read by getAllLanguage: every language with its string overrides. */
    private Res language(Req r) {
        String asked = r.headers.getFirst("Language");
        return json(200, obj("meta", meta(200, "Success"), "data", st.cat.get("languages"), "current", asked == null ? "en" : asked));
    }

    private Res checkIp(Req r) {
        String ip = r.q("public_ip");
        return ok(obj("connected", ip != null && st.cat.getAsJsonArray("free_wifi_public_ips").contains(new JsonPrimitive(ip)), "public_ip", ip));
    }

    private Res denominations(Req r) {
        String service = required(r, "service_id"), country = required(r, "country_iso_code");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.cat.getAsJsonArray("dtone_products")) {
            JsonObject d = e.getAsJsonObject();
            if (service.equals(str(d, "service_id")) && country.equalsIgnoreCase(str(d, "country_iso_code"))) out.add(d);
        }
        return page(out, r, 100);
    }
}
