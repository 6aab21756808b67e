// Stand-in backend for the app (local test server, not the real server): all in-memory state. Callers lock on the Store.
package com.jaltetra.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    private long counter = 0x1000;

    public volatile boolean maintenance;
    public volatile int forcedStatus;
    public volatile boolean encryptReplies = true;
    public String mediaBase = "http://127.0.0.1:8090/media/";

    public final JsonObject settings = new JsonObject();
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> otps = new HashMap<>();
    public final Map<String, JsonObject> astros = new LinkedHashMap<>();
    /** astro id -> availability switches {chat, audio, video, waiting} */
    public final Map<String, JsonObject> switches = new HashMap<>();
    public final List<JsonObject> ledger = new ArrayList<>();
    public final Map<String, JsonObject> payments = new LinkedHashMap<>();
    public final Map<String, Map<String, Set<String>>> bookmarks = new HashMap<>();
    public final Map<String, JsonObject> kundlis = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final List<JsonObject> reviews = new ArrayList<>();
    public final Map<String, byte[]> media = new HashMap<>();
    public final Map<String, String> mediaTypes = new HashMap<>();
    public final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    public final List<JsonObject> offers = new ArrayList<>();
    public final Set<String> referralCodes = new LinkedHashSet<>();
    public final JsonArray categories = new JsonArray();
    public final JsonArray languages = new JsonArray();
    public final JsonArray countries = new JsonArray();
    public final JsonArray banners = new JsonArray();
    public final Map<String, JsonObject> meditations = new LinkedHashMap<>();
    public final Map<String, JsonObject> courses = new LinkedHashMap<>();
    public final Map<String, JsonObject> reportTypes = new LinkedHashMap<>();
    public final Map<String, JsonObject> reportPackages = new LinkedHashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final Map<String, Set<String>> purchasedCourses = new HashMap<>();
    public final Map<String, Set<String>> meditationLikes = new HashMap<>();
    public final Map<String, List<JsonObject>> recentPlayed = new HashMap<>();
    public final List<JsonObject> predefinedMsgs = new ArrayList<>();
    public final Map<String, Integer> apiUsage = new HashMap<>();

    public String newId() {
        return String.format("%08x%016x", (int) (System.currentTimeMillis() / 1000), ++counter);
    }

    public static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return java.util.HexFormat.of().formatHex(b);
    }

    public static long now() { return System.currentTimeMillis() / 1000; }

    public static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    public int setting(String key) { return (int) J.num(settings, key); }

    // ---- users ----
    public JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public JsonObject userByPhone(String phone) {
        String p = normPhone(phone);
        for (JsonObject u : users.values()) if (normPhone(J.str(u, "phone")).equals(p)) return u;
        return null;
    }

    static String normPhone(String phone) {
        String d = phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    public JsonObject newUser(String phone, String type) {
        String id = newId();
        JsonObject u = J.obj("_id", id, "id", id, "user_id", id, "phone", phone, "user_type", type, "name", null,
                "image", "", "gender", "", "dob", null, "language", "en", "is_signup", true, "is_profile_update", false,
                "is_free_chat_used", false, "status", "active", "refer_id", "", "token", "");
        users.put(id, u);
        return u;
    }

    public boolean isAstro(JsonObject u) { return u != null && !"user".equals(J.str(u, "user_type")); }

    // ---- money ----
    public double deposit(String userId) { return sum(userId, "deposit"); }

    public double promo(String userId) { return sum(userId, "promo"); }

    private double sum(String userId, String field) {
        double s = 0;
        for (JsonObject t : ledger)
            if (J.str(t, "user_id").equals(userId) && "success".equals(J.str(t, "status"))) s += J.num(t, field);
        return Math.round(s * 100) / 100.0;
    }

    /** Appends a ledger row; deposit and promo are signed changes of the two wallets. */
    public JsonObject addTxn(String userId, String txnType, String type, double deposit, double promo, JsonObject extra) {
        double amount = Math.abs(deposit + promo);
        String id = newId();
        String date = isoNow();
        JsonObject t = J.obj("_id", id, "user_id", userId, "amount", round(amount), "sign_type", deposit + promo >= 0 ? "+" : "-",
                "status", "success", "transaction_id", "TXN" + id.substring(8).toUpperCase(), "date", date, "txn_date", date,
                "created_at", now(), "txn_type", txnType, "type", type, "room_id", null, "astro_name", "", "astro_image", "",
                "action_type", null, "gst", "0", "deposit", round(deposit), "promo", round(promo), "tds_amount", "0", "user_name", "");
        if (extra != null) extra.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        ledger.add(t);
        return t;
    }

    /** Debits the deposit wallet first, then promo; throws "Insufficient balance" when short. */
    public JsonObject debit(String userId, double amount, String txnType, String type, JsonObject extra, boolean depositOnly) {
        double dep = deposit(userId), pro = depositOnly ? 0 : promo(userId);
        if (amount > dep + pro + 1e-9) throw ApiError.insufficient();
        double fromDep = Math.min(dep, amount);
        return addTxn(userId, txnType, type, -fromDep, -(amount - fromDep), extra);
    }

    public static double round(double v) { return Math.round(v * 100) / 100.0; }

    public Map<String, Set<String>> bookmarksOf(String userId) {
        return bookmarks.computeIfAbsent(userId, k -> new HashMap<>());
    }

    public boolean isBookmarked(String userId, String kind, String id) {
        return bookmarksOf(userId).getOrDefault(kind, Set.of()).contains(id);
    }

    public String saveMedia(byte[] bytes, String contentType, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String id = newId() + ext;
        media.put(id, bytes);
        mediaTypes.put(id, contentType);
        return mediaBase + id;
    }

    /** Sets the astrologer's one rating, sent wherever a rating is: the average of its reviews, once it has any. */
    public void rerate(String astroId) {
        double sum = 0;
        int n = 0;
        for (JsonObject v : reviews) if (J.str(v, "astro_id").equals(astroId)) { sum += J.num(v, "rating"); n++; }
        JsonObject astro = astros.get(astroId);
        if (astro != null && n > 0) astro.addProperty("rating", Math.round(sum / n * 10) / 10.0);
    }

    /** The active (not ended) room in which the user takes part, as user or astrologer. */
    public Room activeRoomOf(String id) {
        Room best = null;
        for (Room r : rooms.values())
            if (r.active() && (r.userId.equals(id) || r.astroId.equals(id)))
                if (best == null || r.rank() > best.rank()) best = r;
        return best;
    }

    /** The CurrentSession view of a room, with the queue wait estimated from the astrologer's running session. */
    public JsonObject sessionView(Room r) {
        int minutes = 0;
        if (r.queued) {
            for (Room o : rooms.values()) {
                if (!o.astroId.equals(r.astroId) || o == r || !o.active()) continue;
                if (Room.RUNNING.equals(o.status)) minutes += (int) Math.max(1, Math.ceil((o.joinTime + o.durationMinutes * 60 - now()) / 60.0));
                else if (o.queued && o.created < r.created) minutes += 5;
            }
        }
        return r.currentSession(Math.max(1, minutes));
    }
}
