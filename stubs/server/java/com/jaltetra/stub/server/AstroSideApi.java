// Stand-in backend for the app (local test server, not the real server): astrologer-side home, availability, earnings, history, quick replies, review replies.
package com.jaltetra.stub.server;

import static com.jaltetra.stub.server.Router.Auth.REQUIRED;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AstroSideApi {
    private final Store s;

    AstroSideApi(Store s, Router r, Sessions sessions) {
        this.s = s;
        r.get("api/v1/astro/home-screen", REQUIRED, q -> home(astro(q)));
        r.post("api/v1/astro/update-call-wait-status", REQUIRED, this::updateStatus);
        r.get("api/v1/astro/get-chat-history/{type}/{page_no}", REQUIRED, this::history);
        r.get("api/v1/astro/get-overall-earning", REQUIRED, this::lifetime);
        r.get("api/v1/astro/get-wallet/{type}", REQUIRED, this::wallet);
        r.get("api/v1/astro/transaction-history/{type}/{page_no}", REQUIRED, this::transactions);
        r.get("api/v1/astro/get-predefine-msg", REQUIRED, q -> J.arr(msgs(astro(q))));
        r.post("api/v1/astro/set-predefine-messages", REQUIRED, this::setMsg);
        r.get("api/v1/astro/delete-predefine-msg/{id}", REQUIRED, this::deleteMsg);
        r.post("api/v1/astro/astro-review-reply", REQUIRED, this::reply);
        r.post("api/v1/astro/report-rating", REQUIRED, this::report);
    }

    private String astro(Req q) {
        if (!s.astros.containsKey(q.userId())) throw new ApiError(400, "Not an astrologer account");
        return q.userId();
    }

    private List<JsonObject> msgs(String astroId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.predefinedMsgs) if (J.str(m, "user_id").equals(astroId)) out.add(m);
        return out;
    }

    private List<JsonObject> earnings(String astroId, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.ledger)
            if (J.str(t, "user_id").equals(astroId) && "session".equals(J.str(t, "type")) && J.num(t, "created_at") >= since) out.add(t);
        return out;
    }

    private static double total(List<JsonObject> rows, String action) {
        double sum = 0;
        for (JsonObject t : rows) if (action == null || action.equals(J.str(t, "action_type"))) sum += J.num(t, "deposit");
        return Store.round(sum);
    }

    private static long since(String period) {
        long dayStart = Store.now() - Store.now() % 86400;
        return "weekly".equals(period) ? dayStart - 6 * 86400 : "today".equals(period) ? dayStart : 0;
    }

    private JsonObject home(String id) {
        JsonObject sw = s.switches.get(id);
        Room room = s.activeRoomOf(id);
        return J.obj("_id", id, "chat", J.bool(sw, "chat"), "audio", J.bool(sw, "audio"), "video", J.bool(sw, "video"),
                "waiting_list", J.bool(sw, "waiting"), "total_earning", total(earnings(id, 0), null),
                "today_earning", total(earnings(id, since("today")), null), "rating", J.num(s.astros.get(id), "rating"),
                "banner_data", s.banners.deepCopy(), "predefined_msgs", J.arr(msgs(id)),
                "current_session", room == null ? null : s.sessionView(room));
    }

    private Object updateStatus(Req q) {
        String id = astro(q);
        JsonObject sw = s.switches.computeIfAbsent(id, k -> new JsonObject());
        for (String k : new String[]{"chat", "audio", "video", "waiting"})
            if (!q.str(k).isEmpty()) sw.addProperty(k, q.flag(k));
        return Reply.ok(home(id)).msg("Status updated");
    }

    private Object history(Req q) {
        String id = astro(q), type = q.param("type");
        List<Room> rooms = new ArrayList<>();
        for (Room r : s.rooms.values()) if (r.astroId.equals(id) && Room.ENDED.equals(r.status) && (type.equals("all") || type.equals(r.actionType))) rooms.add(r);
        rooms.sort(Comparator.comparingLong((Room r) -> -r.created));
        JsonArray out = new JsonArray();
        int page = Math.max(1, WalletApi.parseInt(q.param("page_no"))), size = 10;
        for (Room r : rooms.subList(Math.min(rooms.size(), (page - 1) * size), Math.min(rooms.size(), page * size))) {
            JsonArray chat = new JsonArray();
            for (JsonObject m : r.messages)
                chat.add(J.obj("chat_by", J.str(m, "chat_by"), "conversation_id", J.str(m, "conversation_id"), "iskundli", J.bool(m, "iskundli"),
                        "msg", J.str(m, "msg"), "room", r.id, "room_id", r.id, "time", (long) J.num(m, "time"), "type", J.str(m, "type"),
                        "userId", J.str(m, "sender_id"), "user_name", r.userName, "username", r.userName));
            out.add(J.obj("chat_type", r.actionType, "chat_start_time", String.valueOf(r.joinTime), "chat_end_time", r.endTime,
                    "chat_rate", r.rate, "duration", String.valueOf((long) r.billedMinutes), "deduction", r.deduction,
                    "astro_commission", r.astroShare, "user_name", r.userName, "user_image", r.userImage,
                    "status", "completed", "room_id", r.id, "created_at", String.valueOf(r.created),
                    "is_free_chat", r.freeMinutes > 0 && r.introRate == 0, "chat", chat));
        }
        return Reply.ok(out).page(page, size, rooms.size());
    }

    private Object lifetime(Req q) {
        List<JsonObject> rows = earnings(astro(q), 0);
        return J.obj("lifetime_earning", String.valueOf(total(rows, null)), "chat_earning", String.valueOf(total(rows, "chat")),
                "audio_earning", String.valueOf(total(rows, "audio")), "video_earning", String.valueOf(total(rows, "video")));
    }

    private Object wallet(Req q) {
        String id = astro(q);
        List<JsonObject> rows = earnings(id, since(q.param("type")));
        return J.obj("current_blance", String.valueOf(s.deposit(id)), "total_amount", String.valueOf(total(rows, null)),
                "total_chat", String.valueOf(total(rows, "chat")), "total_audio", String.valueOf(total(rows, "audio")),
                "total_video", String.valueOf(total(rows, "video")));
    }

    private Object transactions(Req q) {
        String id = astro(q);
        long from = since(q.param("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.ledger.size() - 1; i >= 0; i--) {
            JsonObject t = s.ledger.get(i);
            if (J.str(t, "user_id").equals(id) && J.num(t, "created_at") >= from) rows.add(t);
        }
        int page = Math.max(1, WalletApi.parseInt(q.param("page_no"))), size = 10;
        Reply rep = Reply.ok(null).page(page, size, rows.size());
        JsonObject p = rep.pagination.deepCopy();
        if (p.get("nextPage").isJsonNull()) p.addProperty("nextPage", 0);
        return Reply.ok(J.obj("paginationData", p, "transaction",
                J.arr(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))))).page(page, size, rows.size());
    }

    private Object setMsg(Req q) {
        String id = astro(q), msgId = q.str("id", "_id"), text = q.str("descriptions", "message", "description");
        if (text.isEmpty()) throw ApiError.bad("Message is empty");
        for (JsonObject m : msgs(id))
            if (J.str(m, "_id").equals(msgId)) {
                m.addProperty("descriptions", text);
                if (!q.str("name", "title").isEmpty()) m.addProperty("name", q.str("name", "title"));
                return Reply.ok(m).msg("Message updated");
            }
        JsonObject m = J.obj("_id", s.newId(), "user_id", id, "name", q.str("name", "title"), "descriptions", text);
        s.predefinedMsgs.add(m);
        return Reply.ok(m).msg("Message saved");
    }

    private Object deleteMsg(Req q) {
        String id = astro(q);
        for (JsonObject m : msgs(id))
            if (J.str(m, "_id").equals(q.param("id"))) {
                s.predefinedMsgs.remove(m);
                return Reply.ok(m).msg("Message deleted");
            }
        throw ApiError.notFound("Message");
    }

    /**
     * An image an astrologer uploads with upload-media type=gallery waits for approval in temp_gallery;
     * gallery and temp_gallery hold at most 5 images together. Called by upload-media.
     */
    static void addToGallery(Store s, String astroId, String url) {
        JsonObject a = s.astros.get(astroId);
        if (a == null) throw ApiError.bad("Only astrologers have a gallery");
        if (a.getAsJsonArray("gallery").size() + a.getAsJsonArray("temp_gallery").size() >= 5)
            throw ApiError.bad("You can add at most 5 images");
        a.getAsJsonArray("temp_gallery").add(url);
    }

    private JsonObject review(Req q) {
        String id = astro(q), room = q.str("room_id"), rid = q.str("rating_id");
        for (JsonObject v : s.reviews)
            if (J.str(v, "astro_id").equals(id) && (J.str(v, "_id").equals(rid) || (!room.isEmpty() && J.str(v, "room_id").equals(room)))) return v;
        throw ApiError.notFound("Review");
    }

    private Object reply(Req q) {
        JsonObject v = review(q);
        String text = q.str("reply");
        if (text.isEmpty()) throw ApiError.bad("Reply is empty");
        v.addProperty("reply", text);
        Room r = s.rooms.get(J.str(v, "room_id"));
        if (r != null) r.reply = text;
        return Reply.ok(v).msg("Reply sent");
    }

    private Object report(Req q) {
        JsonObject v = review(q);
        v.addProperty("is_hide", "1");
        v.addProperty("report_reason", q.str("reason"));
        return Reply.ok(v).msg("Review reported");
    }
}
