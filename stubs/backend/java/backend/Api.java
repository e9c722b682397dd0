// Stand-in for the app's server, which can't be had: every route the app calls, over an
// in-memory store seeded from /backend/seed.json. Requests are handled one at a time.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.BackendServer.Upload;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final List<String> UPLOAD_TYPES = List.of("avatar", "idcard", "factory", "license", "img", "video");

    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> suppliers = new LinkedHashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, String> uploadLinks = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject seed;
    final JsonObject appVersion;
    private int lastId;
    private int lastArtNum;

    private interface H {
        Object run(Req r, String[] g);
    }

    private record Route(String method, Pattern path, H h) {
    }

    private record Code(String mobile, String type, String code, long expires) {
    }

    private static class User {
        String id, mobile, password, nickname, avatar, createdAt, supplierId, sellChannel;
        // art_num -> {created_at, price}; supplier id -> {created_at, is_primary}, oldest first
        final Map<String, JsonObject> favProducts = new LinkedHashMap<>();
        final Map<String, JsonObject> favSuppliers = new LinkedHashMap<>();
    }

    Api(String base) {
        this.base = base;
        seed = rebase(JsonParser.parseReader(new InputStreamReader(
                Api.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8))).getAsJsonObject();
        appVersion = seed.getAsJsonObject("app_version");
        // the seed's videos: placeholder bytes, not a playable video (no encoder here)
        byte[] video = new byte[4096];
        new Random(7).nextBytes(video);
        files.put("seed/demo.mp4", video);
        for (JsonElement e : seed.getAsJsonArray("suppliers")) {
            suppliers.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "mobile"), str(o, "password"), str(o, "invite_code"));
            u.id = str(o, "id");
            u.supplierId = str(o, "supplier_id");
            u.sellChannel = str(o, "sell_channel");
            u.createdAt = str(o, "created_at");
            users.put(u.id, u);
        }
        JsonObject defaults = seed.getAsJsonObject("product_defaults");
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = defaults.deepCopy();
            e.getAsJsonObject().entrySet().forEach(x -> p.add(x.getKey(), x.getValue()));
            String artNum = str(p, "art_num");
            if (!p.has("index_images")) {
                p.add("index_images", array(List.of(base + "img/" + artNum + "-1.png", base + "img/" + artNum + "-2.png", base + "img/" + artNum + "-3.png")));
            }
            p.addProperty("index_image", p.getAsJsonArray("index_images").get(0).getAsString());
            p.addProperty("brand", str(suppliers.get(str(p, "supplier_id")), "brand"));
            products.add(p);
        }
        for (String id : users.keySet()) {
            lastId = Math.max(lastId, Integer.parseInt(id));
        }
        for (JsonObject p : products) {
            lastArtNum = Math.max(lastArtNum, Integer.parseInt(str(p, "art_num").substring(1)));
        }
        routes();
    }

    Object dispatch(Req r) {
        boolean otherMethod = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(r.path);
            if (m.matches() && route.method().equals(r.method)) {
                String[] g = new String[m.groupCount()];
                for (int i = 0; i < g.length; i++) {
                    g[i] = m.group(i + 1);
                }
                return route.h().run(r, g);
            }
            otherMethod |= m.matches();
        }
        throw otherMethod ? new Fail(405, "method not allowed") : new Fail(404, "no such route: " + r.path);
    }

    private void on(String method, String path, H h) {
        routes.add(new Route(method, Pattern.compile(path), h));
    }

    private void routes() {
        // user / session
        on("POST", "api/v1/captchas", (r, g) -> captcha(r));
        on("POST", "api/v1/verificationCodes", (r, g) -> smsCode(r));
        on("POST", "api/v1/authorizationSms", (r, g) -> {
            String mobile = r.need("mobile");
            checkSms(r, mobile, "login");
            return login(r, byMobile(mobile));
        });
        on("POST", "api/v1/authorizations", (r, g) -> {
            User u = users.values().stream().filter(x -> x.mobile.equals(r.need("mobile"))).findFirst().orElse(null);
            if (u == null || !u.password.equals(md5(r.need("password")))) {
                throw new Fail(401, "wrong mobile or password");
            }
            return login(r, u);
        });
        on("POST", "api/v1/users", (r, g) -> userInfo(register(r, null)));
        on("POST", "api/v1/suppliers", (r, g) -> userInfo(register(r, r.need("company_name"))));
        on("GET", "api/v1/me", (r, g) -> userInfo(auth(r)));
        on("PUT", "api/v1/user/avatar", (r, g) -> {
            User u = auth(r);
            u.avatar = fileUrl(r.need("avatar"));
            if (u.supplierId != null) {
                suppliers.get(u.supplierId).addProperty("avatar", u.avatar);
            }
            if (r.str("nickname") != null && !r.str("nickname").isEmpty()) {
                u.nickname = r.str("nickname");
            }
            return ok();
        });
        on("POST", "api/v1/user/updatePwd", (r, g) -> {
            User u = byMobile(r.need("username"));
            String code = BackendServer.lastSmsCode(u.mobile, "login");
            if (code == null || !code.equals(r.need("verifyCode"))) {
                throw new Fail(400, "wrong verification code");
            }
            if (!r.need("password").matches("[0-9a-fA-F]{32}")) {
                throw new Fail(400, "password must be an MD5 hex digest");
            }
            u.password = r.need("password").toLowerCase();
            return ok();
        });
        on("POST", "api/v1/logout", (r, g) -> {
            auth(r);
            tokens.remove(r.token);
            return ok();
        });
        on("POST", "api/v1/aq", (r, g) -> closeAccount(r));

        // products
        on("GET", "api/v1/products", (r, g) -> {
            int type = r.num("type", -1);
            return productPage(r, listed(p -> type < 0 || num(p, "type") == type));
        });
        on("GET", "api/v1/products/search", (r, g) -> {
            String wd = r.str("wd") == null ? "" : r.str("wd").trim().toLowerCase();
            return productPage(r, listed(p -> wd.isEmpty() || searchText(p).contains(wd)));
        });
        on("GET", "api/v1/products/feizhi_special", (r, g) -> productPage(r, listed(p -> p.has("_feizhi"))));
        on("GET", "api/v1/products/waimao_special", (r, g) -> productPage(r, listed(p -> num(p, "type") == 1)));
        on("GET", "api/v1/products/supplier/([^/]+)", (r, g) -> {
            supplierById(g[0]);
            return productPage(r, listed(p -> g[0].equals(str(p, "supplier_id"))));
        });
        on("POST", "api/v1/products/onsale", (r, g) -> saleState(r, 1));
        on("POST", "api/v1/products/offsale", (r, g) -> saleState(r, 0));
        on("GET", "api/v1/products/([^/]+)", (r, g) -> product(productByArtNum(g[0]), me(r)));
        on("POST", "api/v1/products", (r, g) -> {
            JsonObject s = certifiedSupplier(auth(r));
            JsonObject p = new JsonObject();
            p.addProperty("art_num", "A" + (++lastArtNum));
            p.addProperty("supplier_id", str(s, "id"));
            p.addProperty("brand", str(s, "brand"));
            p.addProperty("state", 1);
            p.addProperty("created_at", now());
            fill(p, r);
            products.add(0, p);
            return product(p, null);
        });
        on("PUT", "api/v1/products/([^/]+)", (r, g) -> {
            JsonObject p = ownProduct(auth(r), g[0]);
            fill(p, r);
            return product(p, null);
        });
        on("GET", "api/v1/supplier/products", (r, g) -> {
            String sid = str(supplierOf(auth(r)), "id");
            int state = r.num("state", 1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : products) {
                if (sid.equals(str(p, "supplier_id")) && num(p, "state") == state) {
                    mine.add(p);
                }
            }
            return productPage(r, mine);
        });
        on("GET", "api/v1/fav_products", (r, g) -> {
            User u = auth(r);
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : u.favProducts.entrySet()) {
                JsonObject p = productByArtNumAny(e.getKey());
                JsonObject o = e.getValue().deepCopy();
                o.addProperty("art_num", e.getKey());
                o.addProperty("index_image", str(p, "index_image"));
                if (!Objects.equals(str(o, "price"), str(p, "price"))) {
                    o.addProperty("price_error_desc", "价格已调整为 " + str(p, "price"));
                }
                o.add("product", product(p, u));
                list.add(0, o);
            }
            return page(r, list, o -> o);
        });
        on("POST", "api/v1/fav_products", (r, g) -> {
            User u = auth(r);
            JsonObject p = productByArtNum(r.need("art_num"));
            if (u.favProducts.containsKey(str(p, "art_num"))) {
                throw new Fail(409, "product already followed");
            }
            JsonObject fav = new JsonObject();
            fav.addProperty("created_at", now());
            fav.addProperty("price", str(p, "price"));
            u.favProducts.put(str(p, "art_num"), fav);
            return ok();
        });
        on("DELETE", "api/v1/fav_products/([^/]+)", (r, g) -> {
            if (auth(r).favProducts.remove(g[0]) == null) {
                throw new Fail(404, "product not followed");
            }
            return ok();
        });

        // suppliers
        on("GET", "api/v1/suppliers", (r, g) -> page(r, suppliers.values().stream().filter(s -> !s.has("deleted_at"))
                .collect(Collectors.toList()), s -> supplier(s, me(r))));
        on("GET", "api/v1/suppliers/([^/]+)", (r, g) -> supplier(supplierById(g[0]), me(r)));
        on("GET", "api/v1/fav_suppliers", (r, g) -> {
            User u = auth(r);
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : u.favSuppliers.entrySet()) {
                JsonObject o = e.getValue().deepCopy();
                o.add("supplier", supplier(suppliers.get(e.getKey()), u));
                list.add(0, o);
            }
            return page(r, list, o -> o);
        });
        on("POST", "api/v1/fav_suppliers", (r, g) -> {
            User u = auth(r);
            JsonObject s = supplierById(r.need("supplier_id"));
            if (str(s, "id").equals(u.supplierId)) {
                throw new Fail(400, "cannot follow yourself");
            }
            if (u.favSuppliers.containsKey(str(s, "id"))) {
                throw new Fail(409, "supplier already followed");
            }
            followSupplier(u, str(s, "id"), 0);
            return ok();
        });
        on("DELETE", "api/v1/fav_suppliers/([^/]+)", (r, g) -> {
            User u = auth(r);
            JsonObject fav = u.favSuppliers.get(g[0]);
            if (fav == null) {
                throw new Fail(404, "supplier not followed");
            }
            if (num(fav, "is_primary") == 1) {
                throw new Fail(403, "the inviting supplier cannot be unfollowed");
            }
            u.favSuppliers.remove(g[0]);
            return ok();
        });
        on("GET", "api/v1/supplier/share", (r, g) -> {
            JsonObject o = supplier(supplierOf(auth(r)), null);
            o.addProperty("invite_base64_content", Pictures.dataUri(Pictures.pattern("invite:" + str(o, "invite_code"), 240)));
            return o;
        });
        on("GET", "api/v1/supplier/certify", (r, g) -> {
            JsonObject s = supplierOf(auth(r));
            JsonObject o = s.has("_certify") ? s.getAsJsonObject("_certify").deepCopy() : new JsonObject();
            for (String k : new String[]{"company_name", "company_address", "wechat_account", "audit_state"}) {
                o.add(k, s.get(k));
            }
            return o;
        });
        on("POST", "api/v1/supplier/certify", (r, g) -> certify(r));

        // files, OCR, system
        on("POST", "api/v1/images/link", (r, g) -> {
            User u = auth(r);
            String type = r.need("type");
            if (!UPLOAD_TYPES.contains(type)) {
                throw new Fail(400, "unknown upload type: " + type);
            }
            String key = randomHex(16);
            uploadLinks.put(key, u.id + "|" + type);
            JsonObject o = new JsonObject();
            o.addProperty("link", base + "upload/" + type + "/" + key);
            return o;
        });
        on("POST", "upload/(\\w+)/(\\w+)", (r, g) -> upload(r, g[0], g[1]));
        on("GET", "files/(.+)", (r, g) -> {
            byte[] data = files.get(g[0]);
            if (data == null) {
                throw new Fail(404, "no such file");
            }
            String type = URLConnection.guessContentTypeFromName(g[0]);
            return new Raw(data, g[0].endsWith(".mp4") ? "video/mp4" : type == null ? "application/octet-stream" : type);
        });
        on("GET", "img/([^/]+)\\.png", (r, g) -> new Raw(Pictures.pattern(g[0], 240), "image/png"));
        on("POST", "api/v1/image/idcard", (r, g) -> {
            auth(r);
            String path = r.need("idcard_avatar");
            if (!files.containsKey(path)) {
                throw new Fail(400, "file not uploaded: " + path);
            }
            return IdCardOcr.read(files.get(path));
        });
        on("POST", "api/v1/scan/handle", (r, g) -> scan(auth(r), r.need("data")));
        on("GET", "api/v1/service/info", (r, g) -> seed.get("service_info"));
        on("GET", "api/v1/service/app_version", (r, g) -> {
            JsonObject o = new JsonObject();
            o.add("app_android_version", appVersion);
            return o;
        });
        on("GET", "download/app\\.apk", (r, g) -> {
            byte[] apk = new byte[64 * 1024];
            new Random(1).nextBytes(apk);
            return new Raw(apk, "application/vnd.android.package-archive");
        });
        on("GET", "api/v1/advert/banner", (r, g) -> all(seed.getAsJsonArray("banners")));
        on("GET", "api/v1/advert/labels", (r, g) -> all(seed.getAsJsonArray("labels")));
        on("GET", "pages/(\\w+)", (r, g) -> {
            JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(g[0]);
            if (page == null) {
                throw new Fail(404, "no such page");
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body><h3>"
                    + str(page, "title") + "</h3>" + str(page, "body") + "</body></html>";
            return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });

        // for a caller on this machine: codes that would have gone by SMS or been read off the picture
        on("GET", "debug/sms", (r, g) -> debugCode(BackendServer.lastSmsCode(r.need("mobile"), r.need("type"))));
        on("GET", "debug/captcha", (r, g) -> debugCode(BackendServer.lastCaptchaCode(r.need("mobile"))));
    }

    // ---------------------------------------------------------------- user / session

    private Object captcha(Req r) {
        String mobile = mobile(r);
        String type = r.need("type");
        if (!List.of("login", "register", "aq").contains(type)) {
            throw new Fail(400, "unknown captcha type: " + type);
        }
        String code = digits(4);
        String key = randomHex(16);
        captchas.put(key, new Code(mobile, type, code, System.currentTimeMillis() + CODE_LIFE_MS));
        BackendServer.CAPTCHAS.put(mobile, code);
        System.out.println("[backend] captcha for " + mobile + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("captcha_key", key);
        o.addProperty("captcha_image_content", Pictures.dataUri(Pictures.captcha(code)));
        o.addProperty("expired_at", LocalDateTime.now().plusMinutes(5).format(TIME));
        return o;
    }

    private Object smsCode(Req r) {
        String mobile = mobile(r);
        String type = r.need("sms_type");
        if (!List.of("login", "aq").contains(type)) {
            throw new Fail(400, "unknown sms_type: " + type);
        }
        Code captcha = captchas.remove(r.need("captcha_key"));
        if (captcha == null || captcha.expires() < System.currentTimeMillis() || !captcha.mobile().equals(mobile)) {
            throw new Fail(400, "captcha expired, get a new one");
        }
        if (!captcha.code().equalsIgnoreCase(r.need("captcha_code"))) {
            throw new Fail(400, "wrong captcha code");
        }
        if (type.equals("aq")) {
            byMobile(mobile);
        }
        String code = digits(4);
        String key = randomHex(16);
        smsCodes.put(key, new Code(mobile, type, code, System.currentTimeMillis() + CODE_LIFE_MS));
        BackendServer.SMS.put(mobile + "|" + type, code);
        System.out.println("[backend] SMS to " + mobile + " (" + type + "): " + code);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("expired_at", LocalDateTime.now().plusMinutes(5).format(TIME));
        return o;
    }

    private void checkSms(Req r, String mobile, String type) {
        String key = r.need("verification_key");
        Code c = smsCodes.get(key);
        if (c == null || c.expires() < System.currentTimeMillis() || !c.mobile().equals(mobile) || !c.type().equals(type)) {
            throw new Fail(400, "verification code expired, get a new one");
        }
        if (!c.code().equals(r.need("verification_code"))) {
            throw new Fail(400, "wrong verification code");
        }
        smsCodes.remove(key);
    }

    private Object login(Req r, User u) {
        String token = randomHex(24);
        tokens.put(token, u.id);
        r.headers.put("Authorization", "Bearer " + token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.add("user", userInfo(u));
        return o;
    }

    private User register(Req r, String companyName) {
        String mobile = mobile(r);
        if (users.values().stream().anyMatch(u -> u.mobile.equals(mobile))) {
            throw new Fail(409, "mobile already registered");
        }
        String password = r.need("password");
        if (password.length() < 6) {
            throw new Fail(400, "password needs at least 6 characters");
        }
        String invite = r.str("invite_code");
        if (invite != null && !invite.isEmpty() && supplierByInvite(invite) == null) {
            throw new Fail(400, "unknown invite code");
        }
        checkSms(r, mobile, "login");
        User u = newUser(mobile, password, invite);
        u.id = String.valueOf(++lastId);
        users.put(u.id, u);
        u.sellChannel = r.str("sell_channel");
        if (companyName != null) {
            JsonObject s = new JsonObject();
            s.addProperty("id", u.id);
            s.addProperty("user_id", u.id);
            s.addProperty("company_name", companyName);
            s.addProperty("company_address", r.str("company_address"));
            s.addProperty("wechat_account", r.str("wechat_account"));
            s.addProperty("brand", companyName);
            s.addProperty("avatar", base + "img/supplier-" + u.id + ".png");
            s.addProperty("invite_code", randomHex(3).toUpperCase());
            s.addProperty("audit_state", -2);
            s.addProperty("created_at", u.createdAt);
            s.addProperty("updated_at", u.createdAt);
            suppliers.put(u.id, s);
            u.supplierId = u.id;
        }
        return u;
    }

    private User newUser(String mobile, String password, String invite) {
        User u = new User();
        u.mobile = mobile;
        u.password = md5(password);
        u.createdAt = now();
        u.avatar = base + "img/avatar-" + mobile + ".png";
        JsonObject s = invite == null || invite.isEmpty() ? null : supplierByInvite(invite);
        if (s != null) {
            followSupplier(u, str(s, "id"), 1);
        }
        return u;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("sell_channel", u.sellChannel);
        o.addProperty("is_supplier", u.supplierId != null);
        JsonObject meta = new JsonObject();
        meta.addProperty("id", u.id);
        meta.addProperty("user_id", u.id);
        meta.addProperty("fav_supplier_count", u.favSuppliers.size());
        meta.addProperty("fav_product_count", u.favProducts.size());
        o.add("meta", meta);
        int verified = 0;
        if (u.supplierId != null) {
            JsonObject s = supplier(suppliers.get(u.supplierId), null);
            o.add("supplier", s);
            o.add("invite_code", s.get("invite_code"));
            verified = num(s, "audit_state") == 1 ? 1 : 0;
        }
        o.addProperty("isVerify", verified);
        return o;
    }

    private Object closeAccount(Req r) {
        User u = auth(r);
        checkSms(r, u.mobile, "aq");
        String reason = r.need("reason");
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        if (u.supplierId != null) {
            suppliers.get(u.supplierId).addProperty("deleted_at", now());
            for (JsonObject p : products) {
                if (u.supplierId.equals(str(p, "supplier_id"))) {
                    p.addProperty("state", -1);
                    p.addProperty("deleted_at", now());
                }
            }
        }
        System.out.println("[backend] account " + u.mobile + " closed: " + reason);
        return ok();
    }

    // ---------------------------------------------------------------- products

    private List<JsonObject> listed(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) {
            if (num(p, "state") == 1 && "passed".equals(str(p, "audit_state")) && filter.test(p)) {
                list.add(p);
            }
        }
        return list;
    }

    private String searchText(JsonObject p) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"art_num", "supplier_art_num", "brand", "props_cover", "props_bottom"}) {
            sb.append(str(p, k)).append('\n');
        }
        return sb.append(str(suppliers.get(str(p, "supplier_id")), "company_name")).toString().toLowerCase();
    }

    private JsonObject product(JsonObject p, User me) {
        JsonObject o = visible(p);
        o.add("supplier", supplier(suppliers.get(str(p, "supplier_id")), me));
        o.addProperty("productFav", me != null && me.favProducts.containsKey(str(p, "art_num")));
        return o;
    }

    private JsonObject productByArtNumAny(String artNum) {
        for (JsonObject p : products) {
            if (artNum.equals(str(p, "art_num"))) {
                return p;
            }
        }
        throw new Fail(404, "no such product: " + artNum);
    }

    private JsonObject productByArtNum(String artNum) {
        JsonObject p = productByArtNumAny(artNum);
        if (num(p, "state") == -1) {
            throw new Fail(404, "product deleted: " + artNum);
        }
        return p;
    }

    private JsonObject ownProduct(User u, String artNum) {
        JsonObject p = productByArtNum(artNum);
        if (!str(supplierOf(u), "id").equals(str(p, "supplier_id"))) {
            throw new Fail(403, "not your product");
        }
        return p;
    }

    private Object saleState(Req r, int state) {
        JsonObject p = ownProduct(auth(r), r.need("art_num"));
        if (num(p, "state") == state) {
            throw new Fail(409, state == 1 ? "product already on sale" : "product already off sale");
        }
        p.addProperty("state", state);
        p.addProperty("offsaled_at", state == 0 ? now() : null);
        return ok();
    }

    /** The 17 form fields of POST/PUT products, checked before any is taken. */
    private void fill(JsonObject p, Req r) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"supplier_art_num", "price", "min_order", "capacity", "props_cover", "props_bottom",
                "delivery_days", "package_num", "package_comment"}) {
            f.addProperty(k, r.str(k) == null ? "" : r.str(k).trim());
        }
        for (String k : new String[]{"is_stock", "can_mixed", "has_zip", "type"}) {
            f.addProperty(k, r.num(k, 0));
        }
        if (str(f, "supplier_art_num").isEmpty()) {
            throw new Fail(400, "supplier_art_num is required");
        }
        if (num(f, "type") == 1 && str(f, "price").isEmpty()) {
            f.addProperty("price", "0.0");
        }
        try {
            if (num(f, "type") == 0 && Double.parseDouble(str(f, "price")) <= 0) {
                throw new Fail(400, "price must be above 0");
            }
        } catch (NumberFormatException e) {
            throw new Fail(400, "price must be a number");
        }
        List<String> images = new ArrayList<>();
        for (String v : r.list("index_images")) {
            images.add(fileUrl(v));
        }
        if (images.isEmpty()) {
            throw new Fail(400, "at least one image is required");
        }
        f.add("color", array(r.list("color")));
        f.add("size", array(r.list("size")));
        f.add("index_images", array(images));
        f.addProperty("index_image", images.get(0));
        f.addProperty("video", fileUrl(r.str("video")));
        // no reviewer exists here, so a post or edit passes review at once
        f.addProperty("audit_state", "passed");
        f.add("audit_refused_comment", null);
        f.addProperty("updated_at", now());
        f.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
    }

    // ---------------------------------------------------------------- suppliers

    private JsonObject supplier(JsonObject s, User me) {
        JsonObject o = visible(s);
        String id = str(s, "id");
        JsonObject stats = new JsonObject();
        stats.addProperty("product_count", listed(p -> id.equals(str(p, "supplier_id"))).size());
        stats.addProperty("seller_count", users.values().stream().filter(u -> u.favSuppliers.containsKey(id)).count());
        o.add("stats", stats);
        o.addProperty("supplierFav", me != null && me.favSuppliers.containsKey(id));
        return o;
    }

    private JsonObject supplierById(String id) {
        JsonObject s = suppliers.get(id);
        if (s == null || s.has("deleted_at")) {
            throw new Fail(404, "no such supplier: " + id);
        }
        return s;
    }

    private JsonObject supplierByInvite(String invite) {
        return suppliers.values().stream().filter(s -> invite.equalsIgnoreCase(str(s, "invite_code")) && !s.has("deleted_at"))
                .findFirst().orElse(null);
    }

    private JsonObject supplierOf(User u) {
        if (u.supplierId == null) {
            throw new Fail(403, "only suppliers can do this");
        }
        return suppliers.get(u.supplierId);
    }

    private JsonObject certifiedSupplier(User u) {
        JsonObject s = supplierOf(u);
        if (num(s, "audit_state") != 1) {
            throw new Fail(403, "supplier not certified yet");
        }
        return s;
    }

    private void followSupplier(User u, String supplierId, int primary) {
        JsonObject fav = new JsonObject();
        fav.addProperty("created_at", now());
        fav.addProperty("is_primary", primary);
        u.favSuppliers.put(supplierId, fav);
    }

    private Object certify(Req r) {
        JsonObject s = supplierOf(auth(r));
        if (num(s, "audit_state") != -2 && num(s, "audit_state") != -1) {
            throw new Fail(409, "certification already submitted");
        }
        JsonObject c = new JsonObject();
        c.addProperty("name", r.need("name"));
        String number = r.need("idcard_number");
        if (!number.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Fail(400, "idcard_number must have 15 or 18 characters");
        }
        c.addProperty("idcard_number", number);
        for (String k : new String[]{"idcard_avatar", "idcard_badge", "idcard_handle", "license_pics"}) {
            c.addProperty(k, r.need(k));
            c.addProperty(k + "_preview", fileUrl(r.need(k)));
        }
        List<String> previews = new ArrayList<>();
        for (String v : r.list("factory_pics")) {
            previews.add(fileUrl(v));
        }
        c.add("factory_pics", array(r.list("factory_pics")));
        c.add("factory_pics_preview", array(previews));
        c.addProperty("audit_time", now());
        s.add("_certify", c);
        s.addProperty("audit_state", 0);
        return ok();
    }

    // ---------------------------------------------------------------- files, scan

    private Object upload(Req r, String type, String key) {
        if (!uploadLinks.getOrDefault(key, "").endsWith("|" + type)) {
            throw new Fail(403, "invalid upload link");
        }
        Upload file = r.files.get("file");
        if (file == null || file.data().length == 0) {
            throw new Fail(400, "file part is missing");
        }
        String name = file.filename() == null ? "" : file.filename().toLowerCase();
        String ext = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.') + 1) : "bin";
        String path = type + "/" + randomHex(8) + "." + ext;
        files.put(path, file.data());
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("url", base + "files/" + path);
        return o;
    }

    /** An uploaded path (or a URL already handed out) as its URL; null for none. */
    private String fileUrl(String v) {
        if (v == null || v.isEmpty() || v.equals("null")) {
            return null;
        }
        if (v.startsWith("http://") || v.startsWith("https://")) {
            return v;
        }
        if (!files.containsKey(v)) {
            throw new Fail(400, "file not uploaded: " + v);
        }
        return base + "files/" + v;
    }

    private Object scan(User u, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("webview", 1);
        if (data.startsWith("http://") || data.startsWith("https://")) {
            o.addProperty("type", "url");
            o.addProperty("content", data);
            // the server's own pages open inside the app, other sites outside
            o.addProperty("webview", data.startsWith(base) ? 1 : 0);
            return o;
        }
        JsonObject p = products.stream().filter(x -> data.equals(str(x, "art_num")) && num(x, "state") != -1).findFirst().orElse(null);
        JsonObject s = supplierByInvite(data);
        if (p != null) {
            o.addProperty("type", "text");
            o.addProperty("content", "<p>款号：" + str(p, "art_num") + "</p><p>品牌：" + str(p, "brand") + "</p><p>价格：" + str(p, "price") + "</p>");
        } else if (s != null) {
            o.addProperty("type", "text");
            o.addProperty("content", "<p>供应商：" + str(s, "company_name") + "</p><p>邀请码：" + str(s, "invite_code") + "</p>");
        } else {
            o.addProperty("type", "alert");
            o.addProperty("content", "无法识别的二维码");
        }
        return o;
    }

    private Object debugCode(String code) {
        if (code == null) {
            throw new Fail(404, "no code sent");
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private User auth(Req r) {
        User u = me(r);
        if (u == null) {
            throw new Fail(401, "please log in");
        }
        return u;
    }

    private User me(Req r) {
        String id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst()
                .orElseThrow(() -> new Fail(404, "mobile not registered"));
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "invalid mobile number");
        }
        return mobile;
    }

    private JsonObject productPage(Req r, List<JsonObject> all) {
        User me = me(r);
        return page(r, all, p -> product(p, me));
    }

    private JsonObject page(Req r, List<JsonObject> all, Function<JsonObject, JsonObject> view) {
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, Math.min(100, r.num("pageSize", 10)));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            data.add(view.apply(all.get(i)));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("total", all.size());
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        meta.addProperty("per_page", size);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("meta", meta);
        return o;
    }

    private static JsonObject all(JsonArray items) {
        JsonObject meta = new JsonObject();
        meta.addProperty("total", items.size());
        meta.addProperty("current_page", 1);
        meta.addProperty("last_page", 1);
        meta.addProperty("per_page", items.size());
        JsonObject o = new JsonObject();
        o.add("data", items);
        o.add("meta", meta);
        return o;
    }

    /** A copy without the store's own "_" keys. */
    private static JsonObject visible(JsonObject o) {
        JsonObject c = new JsonObject();
        o.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> c.add(e.getKey(), e.getValue().deepCopy()));
        return c;
    }

    /** Seed strings "@/x" become this server's URL base + "x". */
    private JsonElement rebase(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@/")) {
            return new JsonPrimitive(base + e.getAsString().substring(2));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(rebase(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), rebase(x.getValue())));
            return o;
        }
        return e;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    private static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
