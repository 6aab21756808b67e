// Stand-in backend for the app (local test server, not the real server): categories, astrologer lists and profiles, ratings, bookmarks.
package com.jaltetra.stub.server;

import static com.jaltetra.stub.server.Router.Auth.OPTIONAL;
import static com.jaltetra.stub.server.Router.Auth.REQUIRED;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CatalogApi {
    private final Store s;

    CatalogApi(Store s, Router r) {
        this.s = s;
        r.get("api/v1/get-experties-categories", OPTIONAL, this::categories);
        r.get("api/v1/get-astro-list", OPTIONAL, this::list);
        r.get("api/v1/get-specific-astro", OPTIONAL, this::specific);
        r.get("api/v1/get-astro-profile/{astro_id}", OPTIONAL, this::profile);
        r.get("api/v1/get-astro-rating/{astro_id}/{relevant}", OPTIONAL, this::ratings);
        r.get("api/v1/get-astro-rating/{astro_id}", OPTIONAL, this::ratings);
        r.post("api/v1/addBookMark", REQUIRED, this::bookmark);
        r.get("api/v1/getBookMark", REQUIRED, this::bookmarks);
    }

    private Object categories(Req q) {
        Room room = q.user == null ? null : s.activeRoomOf(q.userId());
        return J.obj("is_horoscope", true, "is_free_kundli", true, "is_kundli_matching", true,
                "categaries", s.categories.deepCopy(), "banner_data", s.banners.deepCopy(), "countries", s.countries.deepCopy(),
                "languages", s.languages.deepCopy(), "current_session", room == null ? null : s.sessionView(room));
    }

    /** An astrologer as a given caller sees it: live availability and the caller's bookmark flag. */
    JsonObject astroView(JsonObject a, String viewerId) {
        JsonObject v = a.deepCopy();
        String id = J.str(a, "_id");
        JsonObject sw = s.switches.getOrDefault(id, new JsonObject());
        JsonArray avail = new JsonArray();
        // Labels as the app reads them: "Chat", "Call" (audio), "Video".
        if (J.bool(sw, "chat")) avail.add("Chat");
        if (J.bool(sw, "audio")) avail.add("Call");
        if (J.bool(sw, "video")) avail.add("Video");
        v.add("available_for", avail);
        Room busy = null;
        for (Room r : s.rooms.values()) if (r.astroId.equals(id) && Room.RUNNING.equals(r.status)) busy = r;
        v.addProperty("available_status", avail.isEmpty() ? "Offline" : busy != null ? "Busy" : "Online");
        v.addProperty("waiting_list", J.bool(sw, "waiting"));
        v.addProperty("wait_time", busy == null ? 0 : (int) Math.max(0, Math.ceil((busy.joinTime + busy.durationMinutes * 60 - Store.now()) / 60.0)));
        v.addProperty("bookmark", !viewerId.isEmpty() && s.isBookmarked(viewerId, "astrologer", id));
        v.addProperty("astro_chat_amnt", J.str(a, "chat_charges"));
        v.addProperty("astro_call_amnt", J.str(a, "call_charges"));
        JsonArray cats = new JsonArray();
        // The astrologer's own profile lists every category, so that expertise can be chosen.
        for (var c : s.categories) if (id.equals(viewerId) || J.has(a.getAsJsonArray("experties"), J.str(c.getAsJsonObject(), "name"))) cats.add(c.deepCopy());
        v.add("categaries", cats);
        JsonObject viewer = s.users.get(viewerId);
        if (viewer != null && J.bool(viewer, "is_free_chat_used")) v.addProperty("is_first_chat_free", false);
        return v;
    }

    static boolean offers(JsonObject view, String chatType) {
        JsonArray av = view.getAsJsonArray("available_for");
        if (chatType.isEmpty()) return true;
        if (chatType.equals("call")) return J.has(av, "Call") || J.has(av, "Video");
        return J.has(av, chatType.equals("audio") ? "Call" : chatType.substring(0, 1).toUpperCase() + chatType.substring(1));
    }

    private static Set<String> split(String v) {
        Set<String> out = new HashSet<>();
        for (String p : v.split(",")) if (!p.isBlank()) out.add(p.trim().toLowerCase());
        return out;
    }

    private static boolean anyOf(JsonArray a, Set<String> wanted) {
        if (wanted.isEmpty()) return true;
        if (a == null) return false;
        for (var e : a) if (wanted.contains(e.getAsString().toLowerCase())) return true;
        return false;
    }

    private Object list(Req q) {
        String type = q.str("chat_type"), kw = q.str("keyword").toLowerCase(), country = q.str("country");
        Set<String> skills = split(q.str("skill")), langs = split(q.str("language"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.astros.values()) {
            JsonObject v = astroView(a, q.userId());
            boolean offline = J.str(v, "available_status").equals("Offline");
            if ((!offline && !offers(v, type)) || !J.str(v, "name").toLowerCase().contains(kw)) continue;
            if (!anyOf(v.getAsJsonArray("experties"), skills) || !anyOf(v.getAsJsonArray("languages"), langs)) continue;
            if (!country.isEmpty() && !J.str(v, "country").equalsIgnoreCase(country)) continue;
            out.add(v);
        }
        String price = type.equals("call") ? "call_charges" : "chat_charges";
        Comparator<JsonObject> cmp = switch (q.str("sort_by")) {
            case "ratinghightolow" -> Comparator.comparingDouble((JsonObject v) -> -J.num(v, "rating"));
            case "experiencehightolow" -> Comparator.comparingDouble((JsonObject v) -> -J.num(v, "experience"));
            case "pricehightolow" -> Comparator.comparingDouble((JsonObject v) -> -J.num(v, price));
            case "pricelowtohigh" -> Comparator.comparingDouble((JsonObject v) -> J.num(v, price));
            default -> Comparator.comparingInt((JsonObject v) -> J.str(v, "available_status").equals("Online") ? 0 : 1)
                    .thenComparingDouble(v -> -J.num(v, "rating"));
        };
        out.sort(cmp);
        int page = Math.max(1, (int) q.dbl("page")), limit = q.dbl("limit") > 0 ? (int) q.dbl("limit") : 10;
        List<JsonObject> slice = out.subList(Math.min(out.size(), (page - 1) * limit), Math.min(out.size(), page * limit));
        return Reply.ok(J.arr(slice)).page(page, limit, out.size());
    }

    private Object specific(Req q) {
        String type = q.str("type"), chatType = q.str("chat_type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.astros.values()) {
            JsonObject v = astroView(a, q.userId());
            if ((type.isEmpty() || J.has(v.getAsJsonArray("special_category"), type)) && offers(v, chatType)) out.add(v);
        }
        return J.arr(out);
    }

    private Object profile(Req q) {
        JsonObject a = s.astros.get(q.param("astro_id"));
        if (a == null) throw ApiError.notFound("Astrologer");
        return astroView(a, q.userId());
    }

    private Object ratings(Req q) {
        String astro = q.param("astro_id");
        if (!s.astros.containsKey(astro)) throw ApiError.notFound("Astrologer");
        int[] counts = new int[6];
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rv : s.reviews) {
            if (!J.str(rv, "astro_id").equals(astro)) continue;
            counts[Math.max(1, Math.min(5, (int) J.num(rv, "rating")))]++;
            // is_hide as the app reads it: "0" shown, "1" reported (kept from users, shown to the astrologer), "2" hidden text.
            if (!"1".equals(J.str(rv, "is_hide")) || astro.equals(q.userId())) list.add(rv);
        }
        if ("latest".equals(q.param("relevant"))) list.sort(Comparator.comparingDouble(v -> -J.num(v, "created")));
        else list.sort(Comparator.comparingDouble((JsonObject v) -> -J.num(v, "rating"))
                .thenComparingInt(v -> -J.str(v, "review").length()));
        return J.obj("rating_count", J.obj("1", counts[1], "2", counts[2], "3", counts[3], "4", counts[4], "5", counts[5]),
                "review_rating", J.arr(list), "total_rating", J.num(s.astros.get(astro), "rating"));
    }

    private Object bookmark(Req q) {
        String kind = q.str("bookmarkType", "bookmark_type"), id = q.str("bookmark_data_id", "id"), op = q.str("type");
        if (!Set.of("astrologer", "meditation", "remedy").contains(kind)) throw ApiError.bad("Invalid bookmark type");
        boolean exists = switch (kind) {
            case "astrologer" -> s.astros.containsKey(id);
            case "meditation" -> s.meditations.containsKey(id);
            default -> ContentApi.magicIds().contains(id);
        };
        if (!exists) throw ApiError.notFound("Item");
        Set<String> set = s.bookmarksOf(q.userId()).computeIfAbsent(kind, k -> new java.util.LinkedHashSet<>());
        if ("remove".equals(op)) set.remove(id); else set.add(id);
        return Reply.ok(new JsonObject()).msg("remove".equals(op) ? "Bookmark removed" : "Bookmark added");
    }

    private Object bookmarks(Req q) {
        Map<String, Set<String>> b = s.bookmarksOf(q.userId());
        JsonArray astros = new JsonArray(), meds = new JsonArray(), remedies = new JsonArray();
        for (String id : b.getOrDefault("astrologer", Set.of())) {
            JsonObject a = s.astros.get(id);
            if (a == null) continue;
            JsonObject v = astroView(a, q.userId());
            v.addProperty("image", J.str(v, "profile"));
            v.addProperty("chat_charges_per_minute", (int) J.num(v, "chat_charges"));
            v.addProperty("call_charges_per_minute", (int) J.num(v, "call_charges"));
            v.add("availableFor", v.get("available_for"));
            v.add("specialCategory", v.get("special_category"));
            astros.add(v);
        }
        for (String id : b.getOrDefault("meditation", Set.of())) {
            JsonObject m = s.meditations.get(id);
            if (m != null) { JsonObject v = m.deepCopy(); v.addProperty("bookmark", true); meds.add(v); }
        }
        for (String id : b.getOrDefault("remedy", Set.of())) {
            JsonObject m = ContentApi.magic(id);
            if (m != null) { m.addProperty("bookmark", true); remedies.add(m); }
        }
        return J.obj("astrologer", astros, "meditation", meds, "remedy", remedies);
    }
}
