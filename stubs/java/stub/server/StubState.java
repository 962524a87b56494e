package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (its data and rules): all state lives in memory and starts from
 * the seed file /seed.json. Every public method answers one endpoint with the JSON the app reads,
 * or throws Failure with the HTTP status and the Turkish message of the error.
 */
public class StubState {

    /** Transactions per page of users/{id}/transactions. */
    public static final int PAGE_SIZE = 10;

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SALE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    /** An error answer: HTTP status plus the message put in both message and error. */
    public static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A user account with everything the server keeps for it. */
    public static class User {
        public int id;
        public int clientId;
        public String name, email, phoneNumber, password, gender, birthday, pushId, deviceUid, barcode;
        public double balance;
        /** Card objects as sent to the app, plus the server-only key three_d_secure. */
        public final List<JsonObject> cards = new ArrayList<>();
        /** Newest first. */
        public final List<JsonObject> transactions = new ArrayList<>();
        public final Set<Integer> favorites = new LinkedHashSet<>();
        /** The basket being filled, null when empty. */
        public JsonObject basket;
        public final List<JsonObject> orders = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject settings;
    private final Map<Integer, JsonObject> clients = new HashMap<>();
    private final Map<Integer, JsonObject> branches = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> ticketPrices = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> facebookTokens = new HashMap<>();
    /** Phone number -> the last code sent to it and not yet used. */
    private final Map<String, String> verificationCodes = new LinkedHashMap<>();
    /** 3-D Secure top-ups waiting for the bank page: id -> {user, amount, card}. */
    private final Map<String, Object[]> pendingPayments = new HashMap<>();
    private boolean branchListDown;
    private int nextId = 1000;

    /** Loads the seed data from /seed.json on the class path. */
    public StubState() {
        try (Reader reader = new InputStreamReader(StubState.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            settings = seed.getAsJsonObject("settings");
            for (JsonElement e : seed.getAsJsonArray("clients")) clients.put(id(e), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("branches")) branches.put(id(e), e.getAsJsonObject());
            for (JsonElement e : seed.getAsJsonArray("events")) {
                events.put(id(e), e.getAsJsonObject());
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("ticket_prices")) ticketPrices.put(id(p), p.getAsJsonObject());
            }
            for (JsonElement e : seed.getAsJsonArray("users")) loadUser(e.getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed.json cannot be read", e);
        }
    }

    private void loadUser(JsonObject o) {
        User u = new User();
        u.id = id(o);
        u.clientId = o.get("client_id").getAsInt();
        u.name = str(o, "name");
        u.email = str(o, "email");
        u.phoneNumber = str(o, "phone_number");
        u.password = str(o, "password");
        u.gender = str(o, "gender");
        u.birthday = str(o, "birthday");
        u.barcode = str(o, "barcode");
        u.balance = o.get("balance").getAsDouble();
        for (JsonElement c : o.getAsJsonArray("cards")) u.cards.add(c.getAsJsonObject());
        for (JsonElement t : o.getAsJsonArray("transactions")) u.transactions.add(t.getAsJsonObject());
        u.transactions.sort(Comparator.comparing((JsonObject t) -> t.get("created_at").getAsString()).reversed());
        for (JsonElement f : o.getAsJsonArray("favorites")) u.favorites.add(f.getAsInt());
        for (JsonElement t : o.getAsJsonArray("facebook_tokens")) facebookTokens.put(t.getAsString(), u);
        users.add(u);
        nextId = Math.max(nextId, u.id + 1);
    }

    // ---- test hooks ----

    /** The last verification code sent to the phone number and not yet used, or null. */
    public synchronized String getLastVerificationCode(String phoneNumber) {
        return verificationCodes.get(digits(phoneNumber));
    }

    /** The user with this phone number (any formatting) or e-mail, or null. */
    public synchronized User findUser(String phoneOrEmail) {
        for (User u : users) {
            if (phoneOrEmail.equalsIgnoreCase(u.email) || samePhone(phoneOrEmail, u.phoneNumber)) return u;
        }
        return null;
    }

    /** The user a token was issued to, or null. */
    public synchronized User userForToken(String token) {
        return tokens.get(token);
    }

    /** Ties a Facebook access token to a user, as a Facebook sign-up would. */
    public synchronized void addFacebookToken(String fbToken, User user) {
        facebookTokens.put(fbToken, user);
    }

    /** Sets the Android version the version endpoint answers, as a new release would. */
    public synchronized void setAndroidVersion(int version) {
        settings.addProperty("android_version", version);
    }

    /** Makes the branch list answer a server error, as a fault on the server would. */
    public synchronized void setBranchListDown(boolean down) {
        branchListDown = down;
    }

    /** Ids of the 3-D Secure top-ups still waiting for the bank page. */
    public synchronized Set<String> getPendingPaymentIds() {
        return new LinkedHashSet<>(pendingPayments.keySet());
    }

    // ---- sign-up and sign-in ----

    /** Makes a 4-digit code for the phone number, keeps it and prints it, as if sent by SMS. */
    public synchronized JsonObject sendVerificationCode(String phoneNumber) {
        if (phoneNumber == null || digits(phoneNumber).isEmpty()) throw new Failure(422, "Telefon numarası gerekli");
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        verificationCodes.put(digits(phoneNumber), code);
        System.out.println("[stub-server] SMS code for " + phoneNumber + ": " + code);
        return message("Doğrulama kodu gönderildi");
    }

    /** Accepts a code sent to any phone number and not used yet; each code works once. */
    public synchronized JsonObject verifyCode(String code) {
        for (Map.Entry<String, String> e : verificationCodes.entrySet()) {
            if (e.getValue().equals(code)) {
                verificationCodes.remove(e.getKey());
                return message("Telefon numarası doğrulandı");
            }
        }
        throw new Failure(422, "Doğrulama kodu hatalı");
    }

    public synchronized JsonObject checkUser(String phoneNumber, String email) {
        return one("exist", phoneTaken(phoneNumber, null) || emailTaken(email, null));
    }

    /** Phone number and password; any mismatch is 401. */
    public synchronized JsonObject login(String phoneNumber, String password) {
        for (User u : users) {
            if (samePhone(phoneNumber, u.phoneNumber) && u.password != null && u.password.equals(password)) {
                return session(u);
            }
        }
        throw new Failure(401, "Telefon numarası veya şifre hatalı");
    }

    /** A Facebook access token tied to a user signs in; an unknown one is 404. */
    public synchronized JsonObject loginWithFacebook(String fbToken) {
        User u = fbToken == null ? null : facebookTokens.get(fbToken);
        if (u == null) throw new Failure(404, "Bu Facebook hesabına bağlı kullanıcı yok");
        return session(u);
    }

    /** Creates an account from a CreateAccountRequest body (with fb_token for Facebook); 201. */
    public synchronized JsonObject createAccount(JsonObject r) {
        String phone = str(r, "phone_number"), email = str(r, "email"), password = str(r, "password");
        if (phone == null || email == null || password == null || str(r, "name") == null) {
            throw new Failure(422, "Lütfen tüm alanları doldurunuz");
        }
        if (phoneTaken(phone, null) || emailTaken(email, null)) {
            throw new Failure(422, "Bu e-posta adresi veya telefon numarası kullanımda");
        }
        User u = new User();
        u.id = nextId++;
        u.clientId = r.has("client_id") ? r.get("client_id").getAsInt() : 4;
        u.name = str(r, "name");
        u.email = email;
        u.phoneNumber = phone;
        u.password = password;
        u.pushId = str(r, "push_id");
        u.deviceUid = str(r, "device_uid");
        u.barcode = String.format(Locale.ROOT, "%06d%06d", random.nextInt(1000000), random.nextInt(1000000));
        users.add(u);
        String fbToken = str(r, "fb_token");
        if (fbToken != null) facebookTokens.put(fbToken, u);
        return session(u);
    }

    /** Known phone number or e-mail: the reset is "sent"; otherwise 404. */
    public synchronized JsonObject forgotPassword(String phoneNumber, String email) {
        for (User u : users) {
            if ((phoneNumber != null && !digits(phoneNumber).isEmpty() && samePhone(phoneNumber, u.phoneNumber))
                    || (email != null && email.equalsIgnoreCase(u.email))) {
                System.out.println("[stub-server] password reset for user " + u.id);
                return message("Şifre sıfırlama bilgileri gönderildi");
            }
        }
        throw new Failure(404, "Bu telefon numarası veya e-posta ile kayıtlı kullanıcı yok");
    }

    /** The user of an Authorization header value "Bearer token"; 401 otherwise. */
    public synchronized User authorize(String header) {
        User u = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (u == null) throw new Failure(401, "Oturum geçersiz, lütfen giriş yapınız");
        return u;
    }

    public synchronized JsonObject profile(User u) {
        return one("user", userJson(u));
    }

    /** Changes only the fields present in the body; a new password needs the right old_password. */
    public synchronized JsonObject updateProfile(User u, JsonObject r) {
        String phone = str(r, "phone_number"), email = str(r, "email"), password = str(r, "password");
        if (password != null && !u.password.equals(str(r, "old_password"))) throw new Failure(422, "Mevcut şifreniz hatalı");
        if (email != null && emailTaken(email, u)) throw new Failure(422, "Bu e-posta adresi kullanımda");
        if (phone != null && phoneTaken(phone, u)) throw new Failure(422, "Bu telefon numarası kullanımda");
        if (str(r, "name") != null) u.name = str(r, "name");
        if (email != null) u.email = email;
        if (phone != null) u.phoneNumber = phone;
        if (str(r, "gender") != null) u.gender = str(r, "gender");
        if (str(r, "birthday") != null) u.birthday = str(r, "birthday");
        if (password != null) u.password = password;
        return profile(u);
    }

    // ---- wallet ----

    public synchronized JsonObject balance(User u) {
        return one("amount", money(u.balance));
    }

    /** One page (from 1) of the user's transactions, newest first; only the user's own. */
    public synchronized JsonObject transactions(User u, String userId, int page) {
        if (!String.valueOf(u.id).equals(userId)) throw new Failure(403, "Bu işlemleri görme yetkiniz yok");
        JsonArray list = new JsonArray();
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, u.transactions.size()); i++) list.add(u.transactions.get(i));
        return one("transactions", list);
    }

    public synchronized JsonObject cards(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject c : u.cards) list.add(without(c, "three_d_secure"));
        return one("cards", list);
    }

    /** Stores an AddCreditCardRequest body as a card with a new token; shows only its ends. */
    public synchronized JsonObject addCard(User u, JsonObject r) {
        String number = digits(str(r, "card_number"));
        String month = str(r, "card_expire_month"), year = str(r, "card_expire_year");
        if (number.length() != 16 || month == null || !month.matches("0[1-9]|1[0-2]") || year == null
                || !year.matches("\\d{4}") || str(r, "card_holdername") == null
                || !r.has("terms") || r.get("terms").getAsInt() != 1) {
            throw new Failure(422, "Kart bilgileri hatalı");
        }
        JsonObject c = new JsonObject();
        c.addProperty("token", "card_" + hex(8));
        c.addProperty("name", str(r, "card_alias") != null ? str(r, "card_alias") : str(r, "card_holdername"));
        c.addProperty("association", number.startsWith("4") ? "VISA" : number.startsWith("5") || number.startsWith("2") ? "MASTERCARD" : number.startsWith("3") ? "AMEX" : "TROY");
        c.addProperty("card_number", number.substring(0, 6) + "******" + number.substring(12));
        c.addProperty("three_d_secure", false);
        u.cards.add(c);
        return message("Kredi kartınız eklendi");
    }

    /**
     * Top-up with a saved card (PaymentRequest body). A plain card adds the amount at once and
     * answers a message; a 3-D Secure card answers html, a Base64 page whose form completes the
     * top-up at baseUrl + "payments/3d/{id}".
     */
    public synchronized JsonObject pay(User u, JsonObject r, String baseUrl) {
        int amount = r.has("amount") ? r.get("amount").getAsInt() : 0;
        JsonObject card = null;
        for (JsonObject c : u.cards) if (c.get("token").getAsString().equals(str(r, "card_token"))) card = c;
        if (card == null) throw new Failure(404, "Kart bulunamadı");
        if (amount <= 0) throw new Failure(422, "Geçersiz tutar");
        JsonObject o = new JsonObject();
        if (card.get("three_d_secure").getAsBoolean()) {
            String id = hex(8);
            pendingPayments.put(id, new Object[]{u, amount, card});
            String html = "<html><head><meta charset=\"UTF-8\"></head><body><h3>3D Secure doğrulama</h3>"
                    + "<p>" + card.get("card_number").getAsString() + " numaralı kartınızdan " + amount
                    + " TL çekilecek.</p><form method=\"post\" action=\"" + baseUrl + "payments/3d/" + id
                    + "\"><button type=\"submit\">Onayla</button></form></body></html>";
            o.addProperty("html", Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
            return o;
        }
        topUp(u, amount, card);
        o.addProperty("message", amount + " TL bakiyenize eklendi");
        return o;
    }

    /** The bank page's form: completes a pending 3-D Secure top-up and answers a small page. */
    public synchronized String completeSecurePayment(String id) {
        Object[] p = pendingPayments.remove(id);
        if (p == null) throw new Failure(404, "Ödeme bulunamadı");
        topUp((User) p[0], (Integer) p[1], (JsonObject) p[2]);
        return "<html><head><meta charset=\"UTF-8\"></head><body><h3>Ödeme tamamlandı</h3></body></html>";
    }

    private void topUp(User u, int amount, JsonObject card) {
        u.balance += amount;
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId++);
        t.addProperty("total_amount", money(amount));
        t.addProperty("status", "success");
        t.addProperty("name", "Bakiye Yükleme");
        t.addProperty("created_at", now(TIME));
        JsonObject product = new JsonObject();
        product.addProperty("name", card.get("name").getAsString());
        t.add("product", product);
        u.transactions.add(0, t);
    }

    public synchronized JsonObject barcode(User u) {
        return one("barcode", u.barcode);
    }

    // ---- clients, branches, events ----

    public synchronized JsonObject client(int clientId) {
        return one("data", without(client0(clientId), "branch_ids", "announcements"));
    }

    public synchronized JsonObject branches(int clientId) {
        if (branchListDown) throw new Failure(500, "Sunucu hatası");
        JsonArray list = new JsonArray();
        for (JsonElement id : client0(clientId).getAsJsonArray("branch_ids")) list.add(branchJson(id.getAsInt()));
        return one("client_branches", list);
    }

    public synchronized JsonObject branch(int clientId, int branchId) {
        branch0(clientId, branchId);
        return one("client_branch", branchJson(branchId));
    }

    /** The branch's events of one type (all types when type is null), by date and hour. */
    public synchronized JsonObject events(int clientId, int branchId, Integer type) {
        branch0(clientId, branchId);
        JsonArray list = new JsonArray();
        for (JsonObject e : branchEvents(branchId)) {
            if (type == null || e.get("type").getAsInt() == type) list.add(eventJson(e));
        }
        return one("client_events", list);
    }

    /** The event with its ticket prices; is_favorite for the user, false for a guest (null). */
    public synchronized JsonObject event(int clientId, int branchId, int eventId, User u) {
        JsonObject e = event0(clientId, branchId, eventId);
        JsonObject o = new JsonObject();
        o.add("client_event", eventJson(e));
        o.add("ticket_prices", e.getAsJsonArray("ticket_prices").deepCopy());
        o.addProperty("is_favorite", u != null && u.favorites.contains(eventId));
        return o;
    }

    /** The client's announcements, newest first, as a bare array. */
    public synchronized JsonArray announcements(int clientId) {
        return client0(clientId).getAsJsonArray("announcements").deepCopy();
    }

    public synchronized JsonObject favorites(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : u.favorites) if (events.containsKey(id)) list.add(events.get(id));
        list.sort(EVENT_ORDER);
        JsonArray array = new JsonArray();
        for (JsonObject e : list) array.add(eventJson(e));
        return one("favorites", array);
    }

    public synchronized JsonObject setFavorite(User u, int eventId, boolean favorite) {
        if (!events.containsKey(eventId)) throw new Failure(404, "Etkinlik bulunamadı");
        if (favorite) u.favorites.add(eventId); else u.favorites.remove(eventId);
        return favorites(u);
    }

    // ---- basket and orders ----

    public synchronized JsonObject basket(User u) {
        if (u.basket != null) return u.basket.deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        o.add("basket_tickets", new JsonArray());
        o.addProperty("total_price", 0);
        return o;
    }

    /**
     * Fills the basket from an AddBasketRequest body, replacing what it held. Each ticket price must
     * belong to the event, be on sale, and fit the stock and the per-user limit.
     */
    public synchronized JsonObject addToBasket(User u, JsonObject r) {
        JsonObject event = event0(2, r.get("client_branch_id").getAsInt(), r.get("client_event_id").getAsInt());
        JsonArray lines = new JsonArray();
        int total = 0;
        for (JsonElement item : r.getAsJsonArray("tickets")) {
            int count = item.getAsJsonObject().get("count").getAsInt();
            JsonObject price = ticketPrices.get(item.getAsJsonObject().get("ticket_price_id").getAsInt());
            if (count <= 0) continue;
            if (price == null || !event.getAsJsonArray("ticket_prices").contains(price)) throw new Failure(404, "Bilet bulunamadı");
            if (price.getAsJsonObject("ticket").get("start_time").getAsString().compareTo(now(SALE_TIME)) > 0) {
                throw new Failure(422, "Bu biletin satışı henüz başlamadı");
            }
            if (count > price.get("max_available_per_user").getAsInt()) throw new Failure(422, "Kişi başı bilet sınırı aşıldı");
            if (count > price.get("max_available_stock").getAsInt()) throw new Failure(422, "Yeterli bilet kalmadı");
            JsonObject line = new JsonObject();
            line.addProperty("id", nextId++);
            line.addProperty("count", count);
            int lineTotal = (int) Math.round(price.get("price").getAsDouble() * count);
            line.addProperty("total_price", lineTotal);
            line.add("ticket", price.deepCopy());
            lines.add(line);
            total += lineTotal;
        }
        if (lines.size() == 0) throw new Failure(422, "Lütfen bilet seçiniz");
        JsonObject basket = new JsonObject();
        basket.addProperty("id", nextId++);
        basket.addProperty("client_event_id", event.get("id").getAsInt());
        basket.add("basket_tickets", lines);
        basket.addProperty("total_price", total);
        u.basket = basket;
        return basket.deepCopy();
    }

    public synchronized JsonObject paymentToken(User u) {
        return one("token", "client_token_" + hex(12));
    }

    /** Pays the basket with a drop-in nonce: the stock goes down, the basket becomes an order. */
    public synchronized JsonObject payBasket(User u, String totalPrice, String nonce) {
        if (u.basket == null) throw new Failure(422, "Sepetiniz boş");
        if (nonce == null || nonce.isEmpty()) throw new Failure(422, "Ödeme bilgisi eksik");
        if (!String.valueOf(u.basket.get("total_price").getAsInt()).equals(totalPrice)) throw new Failure(422, "Sepet tutarı değişti");
        for (JsonElement line : u.basket.getAsJsonArray("basket_tickets")) {
            JsonObject price = ticketPrices.get(line.getAsJsonObject().getAsJsonObject("ticket").get("id").getAsInt());
            int count = line.getAsJsonObject().get("count").getAsInt();
            if (count > price.get("max_available_stock").getAsInt()) throw new Failure(422, "Yeterli bilet kalmadı");
        }
        for (JsonElement line : u.basket.getAsJsonArray("basket_tickets")) {
            JsonObject price = ticketPrices.get(line.getAsJsonObject().getAsJsonObject("ticket").get("id").getAsInt());
            price.addProperty("max_available_stock", price.get("max_available_stock").getAsInt() - line.getAsJsonObject().get("count").getAsInt());
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId++);
        order.addProperty("barcode", String.format(Locale.ROOT, "%06d%06d", random.nextInt(1000000), random.nextInt(1000000)));
        order.addProperty("created_at", now(TIME));
        order.addProperty("nonce", nonce);
        order.add("basket", u.basket);
        u.orders.add(order);
        u.basket = null;
        return one("order", order.deepCopy());
    }

    /** The events the user has paid orders for, once each. */
    public synchronized JsonArray wallet(User u) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject order : u.orders) ids.add(order.getAsJsonObject("basket").get("client_event_id").getAsInt());
        JsonArray list = new JsonArray();
        for (int id : ids) list.add(eventJson(events.get(id)));
        return list;
    }

    /** One of the user's orders: its code, event and tickets. */
    public synchronized JsonObject walletDetail(User u, int orderId) {
        for (JsonObject order : u.orders) {
            if (order.get("id").getAsInt() == orderId) {
                JsonObject basket = order.getAsJsonObject("basket");
                JsonObject o = new JsonObject();
                o.addProperty("id", orderId);
                o.addProperty("barcode", order.get("barcode").getAsString());
                o.add("client_event", eventJson(events.get(basket.get("client_event_id").getAsInt())));
                o.add("basket_tickets", basket.getAsJsonArray("basket_tickets").deepCopy());
                return o;
            }
        }
        throw new Failure(404, "Bilet bulunamadı");
    }

    public synchronized JsonObject version() {
        JsonObject o = new JsonObject();
        o.addProperty("android_version", settings.get("android_version").getAsInt());
        o.addProperty("message", settings.get("update_message").getAsString());
        return o;
    }

    // ---- helpers ----

    private static final Comparator<JsonObject> EVENT_ORDER = Comparator
            .comparing((JsonObject e) -> e.get("event_date").getAsString())
            .thenComparing(e -> e.get("event_hour").getAsString());

    private JsonObject client0(int clientId) {
        JsonObject c = clients.get(clientId);
        if (c == null) throw new Failure(404, "Müşteri bulunamadı");
        return c;
    }

    private JsonObject branch0(int clientId, int branchId) {
        if (!client0(clientId).getAsJsonArray("branch_ids").contains(new JsonPrimitive(branchId))) {
            throw new Failure(404, "Şube bulunamadı");
        }
        return branches.get(branchId);
    }

    private JsonObject event0(int clientId, int branchId, int eventId) {
        branch0(clientId, branchId);
        JsonObject e = events.get(eventId);
        if (e == null || e.get("client_branch_id").getAsInt() != branchId) throw new Failure(404, "Etkinlik bulunamadı");
        return e;
    }

    private List<JsonObject> branchEvents(int branchId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : events.values()) if (e.get("client_branch_id").getAsInt() == branchId) list.add(e);
        list.sort(EVENT_ORDER);
        return list;
    }

    /** The branch, with its first featured event as homepage_featured. */
    private JsonObject branchJson(int branchId) {
        JsonObject b = branches.get(branchId).deepCopy();
        for (JsonObject e : branchEvents(branchId)) {
            if (e.get("list_featured_status").getAsInt() == 1) {
                b.add("homepage_featured", eventJson(e));
                break;
            }
        }
        return b;
    }

    private static JsonObject eventJson(JsonObject e) {
        return without(e, "ticket_prices");
    }

    private JsonObject session(User u) {
        String token = hex(24);
        tokens.put(token, u);
        JsonObject o = profile(u);
        o.addProperty("token", token);
        return o;
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone_number", u.phoneNumber);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("client_id", u.clientId);
        o.addProperty("push_id", u.pushId);
        o.addProperty("device_uid", u.deviceUid);
        return o;
    }

    private boolean phoneTaken(String phone, User except) {
        for (User u : users) if (u != except && samePhone(phone, u.phoneNumber)) return true;
        return false;
    }

    private boolean emailTaken(String email, User except) {
        for (User u : users) if (u != except && email != null && email.equalsIgnoreCase(u.email)) return true;
        return false;
    }

    /** Phone numbers match when their digits do, whatever the spaces, dashes or plus sign. */
    private static boolean samePhone(String a, String b) {
        return a != null && b != null && !digits(a).isEmpty() && digits(a).equals(digits(b));
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) copy.remove(k);
        return copy;
    }

    /** An object with one key. */
    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
        return o;
    }

    static JsonObject message(String text) {
        return one("message", text);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
