// Stand-in backend for the app (local test server, not the real server): kundli, horoscope, magic of the day, reports, meditation, courses, and the third-party dasha and short-link paths.
package com.jaltetra.stub.server;

import static com.jaltetra.stub.server.Router.Auth.PUBLIC;
import static com.jaltetra.stub.server.Router.Auth.REQUIRED;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ContentApi {
    private static final String[] HOROSCOPE_LINES = {"A calm day favours steady work.", "Expect good news from a friend.",
            "Avoid hasty decisions about money.", "A short trip brings fresh ideas.", "Rest well; your energy needs care.",
            "Your patience is rewarded today.", "Speak openly with someone close.", "A small risk pays off.",
            "Old plans find new support.", "Keep expenses in check.", "Creative work goes smoothly.", "Family time lifts your mood."};
    private static final String[] MAGIC_TITLES = {"Cleanse with salt water", "Light a ghee lamp", "Offer water to the Sun", "Chant for focus",
            "Feed the birds", "Wear a touch of yellow", "Keep a copper coin"};
    private final Store s;

    ContentApi(Store s, Router r) {
        this.s = s;
        seed();
        r.get("api/v1/get-kundli-list", REQUIRED, this::kundliList);
        r.post("api/v1/generate-new-kundli", REQUIRED, this::generate);
        r.get("api/v1/delete-kundli/{kundli_id}", REQUIRED, this::deleteKundli);
        r.get("api/v1/get-kundli-details/{kundli_id}", REQUIRED, this::kundliDetails);
        r.post("api/v1/get-varshphal", REQUIRED, this::varshphal);
        r.post("api/v1/astrology-api-call", REQUIRED, q -> {
            String name = q.str("api_name");
            if (name.isEmpty()) throw ApiError.bad("api_name is required");
            String key = q.userId() + ":" + name;
            s.apiUsage.merge(key, Math.max(1, (int) q.dbl("count")), Integer::sum);
            return J.obj("user_id", q.userId(), "api_name", name, "count", s.apiUsage.get(key));
        });
        r.post("api/v1/kundli-matching", REQUIRED, this::matching);
        r.get("api/v1/get-daily-horoscope", REQUIRED, q -> horoscope());
        r.get("api/v1/get-magic-of-the-day", REQUIRED, q -> {
            JsonObject m = magic(todayMagicId());
            m.addProperty("bookmark", s.isBookmarked(q.userId(), "remedy", J.str(m, "id")));
            return m;
        });
        r.get("api/v1/get-report-type-list", REQUIRED, q -> J.obj("report", J.arr(s.reportTypes.values()), "banner_data", s.banners.deepCopy()));
        r.get("api/v1/get-report-package/{id}", REQUIRED, q -> {
            JsonObject p = s.reportPackages.get(q.param("id"));
            if (p == null) throw ApiError.notFound("Report");
            return p.deepCopy();
        });
        r.post("api/v1/place-report-order", REQUIRED, this::placeOrder);
        r.post("api/v1/get-meditation-list", REQUIRED, this::meditationList);
        r.get("api/v1/get-meditation-detail/{id}", REQUIRED, q -> meditationView(q.param("id"), q.userId()));
        r.post("api/v1/likeMeditation", REQUIRED, this::like);
        r.post("api/v1/recenet-played-session", REQUIRED, this::recentPlayed);
        r.post("api/v1/session-rating", REQUIRED, this::sessionRating);
        r.get("api/v1/get-courses", REQUIRED, q -> courses(q.userId(), false));
        r.get("api/v1/get-user-purchase-course", REQUIRED, q -> courses(q.userId(), true));
        r.post("api/v1/purchase-course", REQUIRED, this::purchase);
        // third-party hosts, mapped to this server by the app's settings: unwrapped replies
        r.post("v1/sub_vdasha/{md}", PUBLIC, q -> Reply.raw(birthChart(q).drill(q.param("md"), null)));
        r.post("v1/sub_sub_vdasha/{md}/{ad}", PUBLIC, q -> Reply.raw(birthChart(q).drill(q.param("md"), q.param("ad"))));
        r.post("create", PUBLIC, this::shortLink);
        r.get("dl/{code}", PUBLIC, q -> {
            JsonObject link = s.kundlis.get("link:" + q.param("code"));
            if (link == null) throw ApiError.notFound("Link");
            return Reply.raw(link);
        });
    }

    // ------------------------------------------------------------------ kundli

    private Astrology chartOf(JsonObject k) {
        return new Astrology(J.str(k, "dob"), J.str(k, "birth_time"), J.num(k, "lat"), J.num(k, "long"), J.str(k, "timezone"));
    }

    private Object kundliList(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject k : s.kundlis.values())
            if (J.str(k, "user_id").equals(q.userId()) && !J.bool(k, "match_making_kundli")) {
                JsonObject v = k.deepCopy();
                v.addProperty("kundli_Id", J.str(k, "kundli_id"));
                out.add(v);
            }
        return out;
    }

    private Object generate(Req q) {
        String id = q.str("kundli_id");
        JsonObject k = id.isEmpty() ? null : s.kundlis.get(id);
        if (!id.isEmpty() && (k == null || !J.str(k, "user_id").equals(q.userId()))) throw ApiError.notFound("Kundli");
        if (q.str("name").isEmpty()) throw ApiError.bad("Name is required");
        if (k == null) k = J.obj("kundli_id", s.newId(), "user_id", q.userId(), "created", Store.isoNow());
        for (String f : new String[]{"name", "gender", "dob", "birth_time", "birth_place", "lat", "long", "timezone"}) k.addProperty(f, q.str(f));
        k.addProperty("match_making_kundli", q.flag("match_making_kundli"));
        k.addProperty("image", "");
        JsonObject full = details(k, chartOf(k), LocalDate.now().getYear());
        if (!J.bool(k, "match_making_kundli")) s.kundlis.put(J.str(k, "kundli_id"), k);
        return Reply.ok(full).msg("Kundli generated");
    }

    private JsonObject details(JsonObject k, Astrology a, int year) {
        JsonArray planets = a.planets();
        JsonArray reports = new JsonArray();
        for (var p : planets) {
            JsonObject pl = p.getAsJsonObject();
            if (J.str(pl, "name").equals("Ascendant")) continue;
            reports.add(J.obj("planet", J.str(pl, "name"), "house_report", J.str(pl, "name") + " in house " + J.str(pl, "house") + " in "
                    + J.str(pl, "sign") + " colours the matters of that house.", "error", null, "msg", null));
        }
        String asc = Astrology.SIGNS[a.sign(9)];
        int ageYears = Math.max(0, year - Astrology.date(J.str(k, "dob")).getYear());
        String varshaphalDate = Astrology.date(J.str(k, "dob")).withYear(year).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        return J.obj("_id", J.str(k, "kundli_id"), "id", J.str(k, "kundli_id"), "user_id", J.str(k, "user_id"),
                "basic_details", J.obj("kundli_id", J.str(k, "kundli_id"), "name", J.str(k, "name"), "gender", J.str(k, "gender"),
                        "dob", J.str(k, "dob"), "birth_time", J.str(k, "birth_time"), "birth_place", J.str(k, "birth_place"),
                        "lat", J.str(k, "lat"), "latitude", J.str(k, "lat"), "long", J.str(k, "long"), "longitude", J.str(k, "long"),
                        "timezone", J.str(k, "timezone")),
                "planets", planets, "panchang", a.panchang(), "mhadasha", a.mahadasha(), "lagna_chart", a.lagna(), "navamsa_chart", a.navamsa(),
                "divisional_charts", J.arr(List.of(J.obj("name", "D1", "chart", a.lagna()), J.obj("name", "D9", "chart", a.navamsa()))),
                "astro_details", a.astroDetails(),
                "Vershful", J.obj("year_lord", Astrology.SIGN_LORDS[(a.sign(9) + ageYears) % 12], "varshaphal_date",
                        varshaphalDate, "chart", new Astrology(varshaphalDate, J.str(k, "birth_time"), J.num(k, "lat"), J.num(k, "long"), J.str(k, "timezone")).lagna()),
                "general_report", J.obj("physical", J.strs(asc + " ascendant gives an active build."),
                        "character", J.strs("Ruled by " + Astrology.SIGN_LORDS[a.sign(9)] + ", you value " + (a.sign(9) % 2 == 0 ? "action." : "stability.")),
                        "education", J.strs("Learning improves in the " + Astrology.DASHA_LORDS[a.nak(1) % 9] + " period."),
                        "family", J.strs("Moon in " + Astrology.SIGNS[a.sign(1)] + " ties you closely to family."),
                        "health", J.strs("Look after routine and sleep.")),
                "planetary_report", reports, "created", J.str(k, "created"), "modified", Store.isoNow(), "__v", 0);
    }

    private Object deleteKundli(Req q) {
        JsonObject k = s.kundlis.get(q.param("kundli_id"));
        if (k == null || !J.str(k, "user_id").equals(q.userId())) throw ApiError.notFound("Kundli");
        s.kundlis.remove(q.param("kundli_id"));
        return Reply.ok(J.obj("url", "")).msg("Kundli deleted");
    }

    private Object kundliDetails(Req q) {
        JsonObject k = s.kundlis.get(q.param("kundli_id"));
        String owner = q.str("user_id").isEmpty() ? q.userId() : q.str("user_id");
        if (k == null || !J.str(k, "user_id").equals(owner)) throw ApiError.notFound("Kundli");
        if (!owner.equals(q.userId())) {
            boolean consulting = s.rooms.values().stream().anyMatch(r -> r.userId.equals(owner) && r.astroId.equals(q.userId()));
            if (!consulting) throw new ApiError(400, "Not allowed to view this kundli");
        }
        return details(k, chartOf(k), LocalDate.now().getYear());
    }

    private Object varshphal(Req q) {
        JsonObject k = J.obj("kundli_id", q.str("kundli_id"), "user_id", q.userId(), "created", Store.isoNow());
        for (String f : new String[]{"name", "gender", "dob", "birth_time", "birth_place", "lat", "long", "timezone"}) k.addProperty(f, q.str(f));
        int year = q.dbl("current_year") > 0 ? (int) q.dbl("current_year") : LocalDate.now().getYear();
        return details(k, chartOf(k), year);
    }

    private Object matching(Req q) {
        Astrology m = new Astrology(q.str("m_dob"), q.str("m_birth_time"), q.dbl("m_lat"), q.dbl("m_long"), q.str("m_timezone"));
        Astrology f = new Astrology(q.str("f_dob"), q.str("f_birth_time"), q.dbl("f_lat"), q.dbl("f_long"), q.str("f_timezone"));
        JsonObject mm = m.manglik(), fm = f.manglik();
        boolean match = J.bool(mm, "is_present") == J.bool(fm, "is_present");
        JsonObject params = new JsonObject();
        for (String k : new String[]{"f_birth_time", "f_dob", "f_lat", "f_long", "f_name", "f_timezone", "language", "m_birth_time", "m_dob",
                "m_lat", "m_long", "m_name", "m_timezone", "user_id"}) params.addProperty(k, q.str(k));
        return J.obj("ashtkootPoints", Astrology.ashtakoot(m, f), "manglikDosha", J.obj("male", mm, "female", fm,
                "conclusion", J.obj("match", match, "status", match, "report", match ? "Manglik status is compatible." : "Manglik status differs.")),
                "params", params);
    }

    private Astrology birthChart(Req q) {
        String dob = String.format("%02d-%02d-%04d", (int) q.dbl("day"), (int) q.dbl("month"), (int) q.dbl("year"));
        String time = String.format("%02d:%02d", (int) q.dbl("hour"), (int) q.dbl("min"));
        String tz = q.str("tzone").isEmpty() ? "5.5" : q.str("tzone");
        return new Astrology(dob, time, q.dbl("lat"), q.dbl("lon"), tz);
    }

    private Object shortLink(Req q) {
        String link = q.str("link");
        if (link.isEmpty()) throw ApiError.bad("link is required");
        String code = s.newId().substring(14);
        String prefix = q.str("domainUriPrefix", "dynamicLinkDomain");
        JsonObject android = q.json.has("androidInfo") && q.json.get("androidInfo").isJsonObject() ? q.json.getAsJsonObject("androidInfo") : new JsonObject();
        JsonObject out = J.obj("message", "Link created", "deepLink", (prefix.isEmpty() ? "http://127.0.0.1:8090/dl" : prefix.replaceAll("/+$", "")) + "/" + code,
                "androidFallback", J.str(android, "androidFallbackLink"), "link", link);
        s.kundlis.put("link:" + code, out);
        return Reply.raw(out);
    }

    // ------------------------------------------------------------------ horoscope, magic of the day

    private JsonObject horoscope() {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray(), details = new JsonArray();
        for (int i = 0; i < 12; i++) {
            String sign = Astrology.SIGNS[i].toLowerCase();
            list.add(J.obj("_id", "sign" + (i + 1), "id", String.valueOf(i + 1), "name", sign, "image", s.mediaBase + "sign-" + sign + ".png"));
            int seed = Math.abs((today + sign).hashCode());
            String[] parts = new String[6];
            for (int p = 0; p < 6; p++) parts[p] = HOROSCOPE_LINES[(seed / (p + 1) + p * 7) % HOROSCOPE_LINES.length];
            details.add(J.obj("date", today + " 00:00:00", "moonsign", sign, "sun_sign", sign, "prediction_date", today,
                    "horoScopeImage", s.mediaBase + "sign-" + sign + ".png", "personal_life", parts[0], "profession", parts[1],
                    "health", parts[2], "emotions", parts[3], "travel", parts[4], "luck", parts[5]));
        }
        return J.obj("horoscopeList", list, "horoscopeDatails", details);
    }

    static String todayMagicId() { return "magic-" + LocalDate.now(); }

    /** The last week's remedies (bookmarkable by id). */
    static Set<String> magicIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (int i = 0; i < 7; i++) ids.add("magic-" + LocalDate.now().minusDays(i));
        return ids;
    }

    static JsonObject magic(String id) {
        if (!magicIds().contains(id)) return null;
        LocalDate d = LocalDate.parse(id.substring(6));
        String title = MAGIC_TITLES[d.getDayOfYear() % MAGIC_TITLES.length];
        JsonArray cards = new JsonArray();
        for (int i = 1; i <= 3; i++)
            cards.add(J.obj("_id", id + "-" + i, "title", title + " — step " + i, "description", "Step " + i + " of today's remedy: " + title.toLowerCase() + ".",
                    "images", ""));
        return J.obj("_id", id, "id", id, "mainTitle", title, "bookmark", false, "publishedDate", d.toString(), "publisedDate", d.toString(), "cards", cards);
    }

    // ------------------------------------------------------------------ reports

    private Object placeOrder(Req q) {
        JsonObject pack = s.reportPackages.get(q.str("report_id"));
        if (pack == null) throw ApiError.notFound("Report");
        JsonObject item = null;
        for (var p : pack.getAsJsonArray("packages")) if (J.str(p.getAsJsonObject(), "_id").equals(q.str("package_id"))) item = p.getAsJsonObject();
        if (item == null) throw ApiError.notFound("Package");
        if (q.str("name").isEmpty() || q.str("dob").isEmpty()) throw ApiError.bad("Name and date of birth are required");
        double price = J.num(item, "offered_price");
        if (s.deposit(q.userId()) < price) throw ApiError.insufficient();
        String orderId = "ORD" + s.newId().substring(12).toUpperCase();
        s.debit(q.userId(), price, J.str(pack, "report_title") + " report", "report", J.obj("order_id", orderId), true);
        Req.Upload img = q.files.get("image");
        JsonObject order = J.obj("order_id", orderId, "user_id", q.userId(), "report_id", q.str("report_id"), "package_id", q.str("package_id"),
                "type", q.str("type"), "name", q.str("name"), "email", q.str("email"), "phone", q.str("phone"), "dob", q.str("dob"),
                "other_details", q.str("other_details"), "price", price, "status", "placed",
                "image", img == null || img.bytes().length == 0 ? "" : s.saveMedia(img.bytes(), img.contentType(), img.fileName()));
        s.orders.add(order);
        return Reply.ok(J.obj("order_id", orderId)).msg("Order placed successfully");
    }

    // ------------------------------------------------------------------ meditation

    private JsonObject meditationView(String id, String userId) {
        JsonObject m = s.meditations.get(id);
        if (m == null) throw ApiError.notFound("Meditation");
        JsonObject v = m.deepCopy();
        Set<String> likes = s.meditationLikes.getOrDefault(id, Set.of());
        v.addProperty("like", likes.contains(userId));
        v.addProperty("likeCount", likes.size());
        v.addProperty("bookmark", s.isBookmarked(userId, "meditation", id));
        return v;
    }

    private Object meditationList(Req q) {
        JsonArray list = new JsonArray();
        for (String id : s.meditations.keySet()) list.add(meditationView(id, q.userId()));
        return J.obj("MeditationListData", list, "meditationCategoryData", J.arr(List.of(J.obj("_id", "mcat1", "name", "Calm"),
                        J.obj("_id", "mcat2", "name", "Sleep"), J.obj("_id", "mcat3", "name", "Focus"))),
                "recentplayedMeditationData", J.arr(s.recentPlayed.getOrDefault(q.userId(), List.of())),
                "timeInfoDetails", J.obj("title", "Best time to meditate", "commonInfo", "Early morning or before sleep.",
                        "infoList", J.strs("Sit comfortably", "Breathe slowly", "Keep a fixed time"), "createdAt", Store.isoNow()),
                "banner_data", s.banners.get(0).deepCopy());
    }

    private Object like(Req q) {
        String id = q.str("meditationID", "meditation_id");
        if (!s.meditations.containsKey(id)) throw ApiError.notFound("Meditation");
        Set<String> likes = s.meditationLikes.computeIfAbsent(id, k -> new HashSet<>());
        if ("unlike".equals(q.str("type"))) likes.remove(q.userId()); else likes.add(q.userId());
        return J.obj("LikeCount", likes.size());
    }

    private Object recentPlayed(Req q) {
        String med = q.str("meditationID"), session = q.str("sessionID");
        if (!s.meditations.containsKey(med)) throw ApiError.notFound("Meditation");
        List<JsonObject> list = s.recentPlayed.computeIfAbsent(q.userId(), k -> new ArrayList<>());
        list.removeIf(x -> J.str(x, "meditationID").equals(med) && J.str(x, "sessionID").equals(session));
        JsonObject row = new JsonObject();
        for (String f : new String[]{"title", "videoType", "videoUrl", "day", "duration", "videoFileName", "thumbnailImage", "meditationID", "sessionID"})
            row.addProperty(f, q.str(f));
        row.addProperty("userID", q.userId());
        list.add(0, row);
        while (list.size() > 10) list.remove(list.size() - 1);
        return Reply.ok(new JsonObject()).msg("Saved");
    }

    private Object sessionRating(Req q) {
        JsonObject m = s.meditations.get(q.str("meditationID"));
        if (m == null) throw ApiError.notFound("Meditation");
        int rating = (int) q.dbl("rating");
        if (rating < 1 || rating > 5) throw ApiError.bad("Rating must be between 1 and 5");
        JsonObject ratings = m.has("_ratings") ? m.getAsJsonObject("_ratings") : new JsonObject();
        ratings.addProperty(q.userId() + ":" + q.str("sessionID"), rating);
        m.add("_ratings", ratings);
        double sum = 0;
        for (var e : ratings.entrySet()) sum += e.getValue().getAsDouble();
        m.addProperty("rating", Math.round(sum / ratings.size() * 10) / 10.0);
        return Reply.ok(J.obj("rating", J.num(m, "rating"))).msg("Thanks for rating");
    }

    // ------------------------------------------------------------------ courses

    private Object courses(String userId, boolean onlyPurchased) {
        Set<String> mine = s.purchasedCourses.getOrDefault(userId, Set.of());
        JsonArray out = new JsonArray();
        for (JsonObject c : s.courses.values()) {
            boolean bought = mine.contains(J.str(c, "_id"));
            if (onlyPurchased && !bought) continue;
            JsonObject v = c.deepCopy();
            v.addProperty("is_purchased", bought);
            if (!bought) for (var ch : v.getAsJsonArray("chapters")) { ch.getAsJsonObject().addProperty("video_url", ""); ch.getAsJsonObject().addProperty("video_file", ""); }
            out.add(v);
        }
        return out;
    }

    private Object purchase(Req q) {
        JsonObject c = s.courses.get(q.str("course_id"));
        if (c == null) throw ApiError.notFound("Course");
        Set<String> mine = s.purchasedCourses.computeIfAbsent(q.userId(), k -> new HashSet<>());
        if (mine.contains(J.str(c, "_id"))) throw ApiError.bad("Course already purchased");
        double amount = J.num(c, "amount");
        if (s.deposit(q.userId()) < amount) throw ApiError.insufficient();
        s.debit(q.userId(), amount, "Course: " + J.str(c, "title"), "course", J.obj("course_id", J.str(c, "_id")), true);
        mine.add(J.str(c, "_id"));
        return Reply.ok(new JsonObject()).msg("Course purchased successfully");
    }

    // ------------------------------------------------------------------ seed

    private void seed() {
        String[][] meds = {{"med1", "Morning Calm", "Calm"}, {"med2", "Deep Sleep", "Sleep"}, {"med3", "Focus Flow", "Focus"}};
        for (String[] m : meds) {
            JsonArray days = new JsonArray();
            for (int d = 1; d <= 3; d++)
                days.add(J.obj("_id", m[0] + "-d" + d, "day", d, "session", J.obj("_id", m[0] + "-s" + d, "title", m[1] + " day " + d,
                        "videoUrl", s.mediaBase + m[0] + "-" + d + ".mp4", "videoType", "url", "duration", "00:10:00",
                        "thumbnail", s.mediaBase + m[0] + ".png", "description", "Session " + d)));
            s.meditations.put(m[0], J.obj("_id", m[0], "title", m[1], "description", m[1] + " guided practice", "thumbnail", s.mediaBase + m[0] + ".png",
                    "days", days, "createdAt", Store.isoNow(), "updatedAt", Store.isoNow(), "__v", 0, "category", m[2], "status", true,
                    "isDeleted", false, "bookmark", false, "rating", 0.0, "like", false, "likeCount", 0));
        }
        Object[][] courses = {{"course1", "Basics of Vedic Astrology", 499.0}, {"course2", "Tarot for Beginners", 299.0}};
        for (Object[] c : courses) {
            JsonArray ch = new JsonArray();
            for (int i = 1; i <= 3; i++)
                ch.add(J.obj("_id", c[0] + "-ch" + i, "title", "Chapter " + i, "video_type", "url", "video_url", s.mediaBase + c[0] + "-" + i + ".mp4",
                        "video_file", "", "video_thumbnail", s.mediaBase + c[0] + ".png", "time", J.obj("hr", 0, "min", 12, "sec", 0)));
            s.courses.put((String) c[0], J.obj("_id", c[0], "title", c[1], "description", c[1] + " in three chapters", "amount", c[2],
                    "total_time", J.obj("hr", 0, "min", 36, "sec", 0), "chapters", ch, "thumbnail", s.mediaBase + c[0] + ".png",
                    "isDeleted", false, "status", true, "createdAt", Store.isoNow(), "updatedAt", Store.isoNow(), "__v", 0, "is_purchased", false));
        }
        String[][] reports = {{"rep1", "Palmistry"}, {"rep2", "Numerology"}};
        int seq = 1;
        for (String[] rp : reports) {
            s.reportTypes.put(rp[0], J.obj("_id", rp[0], "id", rp[0], "title_name", rp[1], "image", s.mediaBase + rp[0] + ".png",
                    "values", J.strs("Detailed PDF report", "Delivered in 48 hours"), "sequence", seq++, "status", 1, "created", Store.isoNow(),
                    "modified", Store.isoNow(), "__v", 0));
            s.reportPackages.put(rp[0], J.obj("_id", rp[0] + "-pk", "report_id", rp[0], "report_title", rp[1], "createdAt", Store.isoNow(),
                    "updatedAt", Store.isoNow(), "__v", 0, "packages", J.arr(List.of(
                            J.obj("_id", rp[0] + "-basic", "package_title", "Basic", "offered_price", 199.0, "actual_price", 299.0,
                                    "values", J.strs("Key traits", "Year ahead"), "status", 1, "is_recommended", false),
                            J.obj("_id", rp[0] + "-premium", "package_title", "Premium", "offered_price", 499.0, "actual_price", 799.0,
                                    "values", J.strs("Everything in Basic", "Career and marriage", "Remedies"), "status", 1, "is_recommended", true)))));
        }
    }
}
