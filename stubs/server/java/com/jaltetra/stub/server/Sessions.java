// Stand-in backend for the app (local test server, not the real server): consultation sessions over REST and Socket.IO, with billing.
package com.jaltetra.stub.server;

import static com.jaltetra.stub.server.Router.Auth.REQUIRED;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Room states: "0" requested (or queued), "1" accepted by the astrologer, "2" running, then ended/cancelled.
 * A one-second sweeper enforces the request wait, the accepted wait, the allowance and the 120 s peer-offline limit.
 */
final class Sessions {
    static final String HEARTBEAT_EVENT = "heartbeat";
    static final int OFFLINE_LIMIT = 120;

    private final Store s;
    private SocketIOServer io;
    private final Map<String, Set<UUID>> online = new HashMap<>();
    private final Map<String, Set<String>> callPeers = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-sessions");
        t.setDaemon(true);
        return t;
    });

    Sessions(Store s, Router r) {
        this.s = s;
        r.post("api/v1/calculation-before-join", REQUIRED, q -> calculation(q, false));
        r.post("api/v1/calculation-before-join-new", REQUIRED, q -> calculation(q, true));
        r.get("api/v1/check-session", REQUIRED, q -> {
            Room room = s.activeRoomOf(q.userId());
            return room == null ? new JsonObject() : s.sessionView(room);
        });
        r.get("api/v1/join-acknowledge", REQUIRED, this::joinAck);
        r.get("api/v1/end-chat/type", REQUIRED, q -> {
            Room room = s.activeRoomOf(q.userId());
            if (room == null) throw ApiError.bad("No active session");
            end(room, room.astroId.equals(q.userId()) ? "astro" : "user");
            return room.info();
        });
        r.get("api/v1/get-chat-history/{type}/{page_no}", REQUIRED, this::userHistory);
        r.get("api/v1/chat-history/{room_id}/{page_no}", REQUIRED, this::transcript);
        r.post("api/v1/upload-media", REQUIRED, this::uploadMedia);
        r.post("api/v1/upload-multi-media", REQUIRED, this::uploadMulti);
        r.post("api/v1/submit-astro-rating", REQUIRED, this::rate);
        // live-socket REST (served on both ports)
        r.post("api/v1/start-chat", REQUIRED, this::startChat);
        r.post("api/v1/start-astro-session", REQUIRED, q -> respond(q, true));
        r.post("api/v1/astro-reject-session", REQUIRED, q -> respond(q, false));
        r.post("api/v1/reject-chat-by-user", REQUIRED, q -> userReject(q.user, q.json).info());
        r.post("api/v1/end-chat", REQUIRED, q -> endRequest(q.user, q.json).info());
        r.post("api/v1/end_call", REQUIRED, q -> {
            String room = q.rawJson != null && q.rawJson.isJsonPrimitive() ? q.rawJson.getAsString() : q.str("room", "room_id");
            JsonObject body = q.json.deepCopy();
            body.addProperty("room", room);
            return endRequest(q.user, body).info();
        });
        r.post("api/v1/send-message", REQUIRED, q -> message(q.user, q.json));
        r.post("api/v1/reconnect-chat", REQUIRED, q -> history(roomFor(q.user, q.json)));
        r.post("api/v1/join-call", REQUIRED, q -> {
            Room room = roomFor(q.user, q.json);
            markJoin(room, q.userId());
            return room.info();
        });
        timer.scheduleAtFixedRate(this::sweep, 1, 1, TimeUnit.SECONDS);
    }

    void shutdown() { timer.shutdownNow(); }

    // ------------------------------------------------------------------ pricing

    /** Per-minute pricing of one session: the first introMinutes at introRate, then rate. */
    record Quote(String type, double rate, double introMinutes, double introRate) {
        double cost(double minutes) {
            return Math.min(minutes, introMinutes) * introRate + Math.max(0, minutes - introMinutes) * rate;
        }

        double affordable(double balance) {
            double introCost = introMinutes * introRate;
            if (balance < introCost) return introRate > 0 ? Math.floor(balance / introRate) : introMinutes;
            return introMinutes + (rate > 0 ? Math.floor((balance - introCost) / rate) : 0);
        }
    }

    static String normType(String t) {
        t = t == null ? "" : t.toLowerCase();
        if (t.contains("video")) return "video";
        if (t.contains("call") || t.contains("audio")) return "audio";
        return "chat";
    }

    Quote quote(JsonObject user, JsonObject astro, String rawType, boolean offer20, boolean freeChat) {
        String type = normType(rawType);
        boolean chat = type.equals("chat");
        double rate = J.num(astro, chat ? "chat_charges" : "call_charges");
        double offer = J.num(astro, chat ? "offer_chat_charges" : "offer_call_charges");
        if (offer > 0) rate = offer;
        double introMin = 0, introRate = 0;
        if (freeChat && !J.bool(user, "is_free_chat_used")) introMin = s.setting("free_min");
        else if (chat && J.bool(astro, "is_first_chat_free") && !J.bool(user, "is_free_chat_used")) introMin = J.num(astro, "free_chat_time");
        else if (J.bool(astro, "is_1_rs_offer") && !J.bool(user, "is_1_rs_offer_used")) {
            introMin = J.num(astro, "is_1_rs_offer_mint");
            introRate = J.num(astro, "is_1_rs_offer_charge");
        } else if (offer20 && J.bool(astro, "is_offer_20Percent")) {
            introMin = J.num(astro, "offer_20Percent_minute");
            introRate = J.num(astro, "offer_20Percent_price");
        }
        return new Quote(type, rate, introMin, introRate);
    }

    private Object calculation(Req q, boolean inSession) {
        JsonObject astro = s.astros.get(q.str("astro_id", "astrologer_id", "receiver_id"));
        if (astro == null) throw ApiError.notFound("Astrologer");
        String type = q.str("action_type", "chat_type", "astrologer_type", "actionType", "consultation_type", "type");
        if (type.isEmpty() && !q.str("duration").matches("[0-9.]+")) type = q.str("duration");
        String uid = q.userId();
        double balance = s.deposit(uid) + s.promo(uid);
        long now = Store.now();
        JsonObject out = J.obj("promo_wallet", s.promo(uid), "deposit_wallet", s.deposit(uid), "total_balance", Store.round(balance),
                "server_time", now, "join_time", now);
        Room room = s.activeRoomOf(uid);
        if (inSession && room != null && Room.RUNNING.equals(room.status)) {
            double total = quoteOf(room).affordable(balance);
            out.addProperty("join_time", room.joinTime);
            out.addProperty("total_minutes", total);
            if (total <= room.elapsedMinutes(now)) throw ApiError.insufficient();
            return out;
        }
        Quote qt = quote(q.user, astro, type, q.flag("is_new_user", "is_offer", "is_offer_20Percent", "is_offer_20_percent"),
                type.toLowerCase().contains("free"));
        double total = qt.affordable(balance);
        if (total < Math.max(1, s.setting("min_minutes"))) throw ApiError.insufficient();
        out.addProperty("total_minutes", total);
        return out;
    }

    private Quote quoteOf(Room r) { return new Quote(r.actionType, r.rate, r.freeMinutes, r.introRate); }

    // ------------------------------------------------------------------ socket plumbing

    void attach(SocketIOServer io) {
        this.io = io;
        io.addConnectListener(c -> {
            synchronized (s) { connected(c); }
        });
        io.addDisconnectListener(c -> {
            synchronized (s) { disconnected(c); }
        });
        on("start_astro_chat", (c, d, ack) -> startRoom(user(c), d));
        on("reject_chat_by_user", (c, d, ack) -> ack(ack, userReject(user(c), d).info()));
        on("astro_request_status", (c, d, ack) -> {
            boolean yes = J.bool(d, "status");
            ack(ack, astroRespond(user(c), d, yes).info());
        });
        on("end_chat", (c, d, ack) -> {
            try {
                ack(ack, endRequest(user(c), d).info());
            } catch (ApiError e) {
                ack(ack, J.obj("status", false, "message", e.getMessage(), "room", J.str(d, "room")));
            }
        });
        on("reconnect_chat", (c, d, ack) -> {
            JsonObject h;
            try {
                h = history(roomFor(user(c), d));
            } catch (ApiError e) {
                h = J.obj("status", false, "message", "Session has already ended", "room", J.str(d, "room"));
            }
            c.sendEvent("chat_reconnect_history", plain(h));
        });
        on("join_call", (c, d, ack) -> joinCall(c, d));
        on("join", (c, d, ack) -> {
            Room room = roomFor(user(c), d);
            c.joinRoom(room.id);
            markJoin(room, uid(c));
        });
        on("signal", (c, d, ack) -> io.getRoomOperations(roomFor(user(c), d).id).sendEvent("signal", c, plain(d)));
        on("is_front_camera", (c, d, ack) -> io.getRoomOperations(roomFor(user(c), d).id).sendEvent("is_front_camera_new", c, plain(d)));
        on("time_increase", (c, d, ack) -> timeIncrease(user(c), d));
        on("message", (c, d, ack) -> message(user(c), d));
        on("send_astro_notification", (c, d, ack) -> notifyAstro(user(c), d));
        on(HEARTBEAT_EVENT, (c, d, ack) -> ack(ack, J.obj("status", true, "server_time", Store.now())));
    }

    interface Handler { void handle(SocketIOClient c, JsonObject d, AckRequest ack); }

    private void on(String event, Handler h) {
        io.addEventListener(event, Object.class, (c, data, ack) -> {
            synchronized (s) {
                try {
                    if (user(c) == null) { c.disconnect(); return; }
                    h.handle(c, toJson(data), ack);
                } catch (ApiError e) {
                    ack(ack, J.obj("status", false, "message", e.getMessage()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static JsonObject toJson(Object data) {
        JsonElement e = data instanceof String str ? parseLoose(str) : J.GSON.toJsonTree(data);
        if (e.isJsonArray() && e.getAsJsonArray().size() > 0) e = e.getAsJsonArray().get(0);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = parseLoose(e.getAsString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement parseLoose(String s) {
        try { return J.parse(s); } catch (Exception ex) { return J.tree(s); }
    }

    /** Converts Gson trees to maps/lists/numbers so the socket library's JSON writer emits objects. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), plain(x.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        var p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String n = p.getAsString();
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }

    private static void ack(AckRequest ack, JsonObject body) {
        if (ack != null && ack.isAckRequested()) ack.sendAckData(plain(body));
    }

    private String uid(SocketIOClient c) { Object v = c.get("uid"); return v == null ? "" : v.toString(); }

    private JsonObject user(SocketIOClient c) { return s.users.get(uid(c)); }

    void emit(String userId, String event, JsonObject payload) {
        if (io != null && userId != null && !userId.isEmpty()) io.getRoomOperations("u:" + userId).sendEvent(event, plain(payload));
    }

    private void emitBoth(Room r, String event, JsonObject payload) {
        emit(r.userId, event, payload);
        emit(r.astroId, event, payload);
    }

    private void connected(SocketIOClient c) {
        String token = c.getHandshakeData().getSingleUrlParam("token");
        String claimed = c.getHandshakeData().getSingleUrlParam("user_id");
        if (claimed == null) claimed = c.getHandshakeData().getSingleUrlParam("userId");
        JsonObject u = token == null ? null : s.userByToken(token);
        if (u == null || (claimed != null && !claimed.isEmpty() && !claimed.equals(J.str(u, "_id")))) {
            c.disconnect();
            return;
        }
        String id = J.str(u, "_id");
        c.set("uid", id);
        c.joinRoom("u:" + id);
        online.computeIfAbsent(id, k -> new HashSet<>()).add(c.getSessionId());
        for (Room r : s.rooms.values()) {
            if (!Room.RUNNING.equals(r.status) || !r.has(id)) continue;
            c.joinRoom(r.id);
            boolean wasOffline = r.userId.equals(id) ? r.userOfflineSince != 0 : r.astroOfflineSince != 0;
            if (r.userId.equals(id)) r.userOfflineSince = 0; else r.astroOfflineSince = 0;
            if (wasOffline) emit(r.peerOf(id), "offline_candidate", J.obj("status", true, "offline_timer", 0, "room", r.id));
        }
    }

    private void disconnected(SocketIOClient c) {
        String id = uid(c);
        Set<UUID> set = online.get(id);
        if (set == null) return;
        set.remove(c.getSessionId());
        if (!set.isEmpty()) return;
        online.remove(id);
        long now = Store.now();
        for (Room r : s.rooms.values()) {
            if (!Room.RUNNING.equals(r.status) || !r.has(id)) continue;
            if (r.userId.equals(id)) r.userOfflineSince = now; else r.astroOfflineSince = now;
            emit(r.peerOf(id), "offline_candidate", J.obj("status", false, "offline_timer", now, "room", r.id));
        }
    }

    boolean isOnline(String userId) { return online.containsKey(userId); }

    // ------------------------------------------------------------------ lifecycle

    private Room roomFor(JsonObject user, JsonObject d) {
        if (user == null) throw new ApiError(401, "Unauthorized");
        String id = J.str(user, "_id");
        Room r = s.rooms.get(J.str(d, "room").isEmpty() ? J.str(d, "room_id") : J.str(d, "room"));
        if (r == null) {
            String other = J.str(d, "astro_id").isEmpty() ? J.str(d, "user_id") : J.str(d, "astro_id");
            r = s.activeRoomOf(id);
            if (r != null && !other.isEmpty() && !r.has(other) && !other.equals(id)) r = null;
            if (r == null) // the latest room of the pair, e.g. a repeated cancel after the socket one
                for (Room x : s.rooms.values())
                    if (x.has(id) && (other.isEmpty() || other.equals(id) || x.has(other)) && (r == null || x.created >= r.created)) r = x;
        }
        if (r == null) throw ApiError.bad("Session not found");
        if (!r.has(id)) throw ApiError.bad("Not a participant of this session");
        return r;
    }

    private Object startChat(Req q) {
        JsonObject user = q.user;
        String uid = q.userId();
        String reqType = q.str("request_type", "action_type", "type");
        String type = normType(reqType);
        boolean free = reqType.toLowerCase().contains("free");
        // A free chat without a chosen astrologer goes to the first one online, taking chats and not in a session.
        String astroId = !q.str("astrologer_id", "astro_id").isEmpty() || !free ? q.str("astrologer_id", "astro_id")
                : s.astros.keySet().stream().filter(id -> isOnline(id) && J.bool(s.switches.getOrDefault(id, new JsonObject()), type)
                        && s.rooms.values().stream().noneMatch(o -> o.astroId.equals(id) && o.active())).findFirst().orElse("");
        JsonObject astro = s.astros.get(astroId);
        if (astro == null) throw ApiError.notFound("Astrologer");
        JsonObject sw = s.switches.getOrDefault(astroId, new JsonObject());
        Room mine = s.activeRoomOf(uid);
        if (mine != null) {
            if (mine.astroId.equals(astroId)) return J.obj("astro_id", astroId, "status", true, "msg", "Request already sent", "action_type", mine.actionType, "room", mine.id);
            throw ApiError.bad("You already have an active session");
        }
        if (!J.bool(sw, type)) return J.obj("astro_id", astroId, "status", false, "msg", "Astrologer is offline right now", "action_type", type);
        Quote qt = quote(user, astro, type, q.flag("offer_active", "is_offer_20Percent"), free);
        if (qt.affordable(s.deposit(uid) + s.promo(uid)) < Math.max(1, s.setting("min_minutes"))) throw ApiError.insufficient();
        boolean busy = s.rooms.values().stream().anyMatch(o -> o.astroId.equals(astroId) && o.active() && !o.queued);
        if (busy && !J.bool(sw, "waiting")) return J.obj("astro_id", astroId, "status", false, "msg", "Astrologer is busy right now", "action_type", type);
        Room r = new Room(s.newId(), uid, astroId, type);
        r.queued = busy;
        r.requestedAt = Store.now();
        r.kundliId = q.str("kundli_id", "kundli_Id");
        r.freeChat = free;
        r.offer20 = q.flag("offer_active", "is_offer_20Percent");
        r.userName = J.str(user, "name").isEmpty() ? q.str("userName", "MyName", "user_name") : J.str(user, "name");
        r.userImage = J.str(user, "image");
        r.astroName = J.str(astro, "name");
        r.astroImage = J.str(astro, "profile");
        s.rooms.put(r.id, r);
        String kundli = q.str("msg");
        if (kundli.startsWith("{")) addMessage(r, J.obj("msg", kundli, "type", "message", "iskundli", true, "chat_by", "user",
                "user_id", uid, "kundli_from", "user"), false);
        if (busy) {
            emit(uid, "user_queue_status", J.obj("astro_id", astroId, "action_type", type, "status", "false", "join_time", String.valueOf(r.requestedAt),
                    "msg", "You are in the queue. The astrologer will connect with you shortly.", "room", r.id));
        } else {
            notifyRequest(r);
        }
        return J.obj("astro_id", astroId, "status", true, "msg", busy ? "You have been added to the queue" : "Request sent to the astrologer",
                "action_type", type, "room", r.id, "is_queue", busy ? "1" : "");
    }

    private void notifyRequest(Room r) {
        emit(r.astroId, "astro_new_chat_notifier", J.obj("user_id", r.userId, "astro_id", r.astroId, "action_type", r.actionType,
                "user_name", r.userName, "user_image", r.userImage, "user_image_url", r.userImage, "room", r.id));
    }

    private void notifyAstro(JsonObject user, JsonObject d) {
        Room r = roomFor(user, d);
        if (r.messages.stream().noneMatch(m -> J.bool(m, "iskundli")) && J.str(d, "msg").startsWith("{"))
            addMessage(r, J.obj("msg", J.str(d, "msg"), "type", "message", "iskundli", true, "chat_by", "user",
                    "user_id", r.userId, "kundli_from", "user"), false);
        if (Room.REQUESTED.equals(r.status) && !r.queued) notifyRequest(r);
    }

    private Object respond(Req q, boolean accept) { return astroRespond(q.user, q.json, accept).info(); }

    private Room astroRespond(JsonObject astroUser, JsonObject d, boolean accept) {
        String aid = J.str(astroUser, "_id");
        Room r = s.rooms.get(J.str(d, "room"));
        if (r == null) {
            String user = J.str(d, "user_id");
            r = s.rooms.values().stream().filter(x -> x.astroId.equals(aid) && x.active() && !x.queued
                    && (user.isEmpty() || x.userId.equals(user))).min(Comparator.comparingLong(x -> x.created)).orElse(null);
        }
        if (r == null || !r.astroId.equals(aid)) throw ApiError.bad("No session available right now");
        if (!r.active()) return r;
        if (accept) {
            if (Room.REQUESTED.equals(r.status)) {
                r.status = Room.ACCEPTED;
                r.queued = false;
                r.acceptedAt = Store.now();
                emit(r.userId, "astro_confirm_status", J.obj("action_type", r.actionType, "join_time", String.valueOf(r.acceptedAt),
                        "user_id", r.userId, "astro_id", r.astroId, "kundli_id", r.kundliId, "user_name", r.userName,
                        "user_image", r.userImage, "astro_name", r.astroName, "astro_image_url", r.astroImage, "status", "true",
                        "msg", r.astroName + " accepted your " + r.actionType + " request", "room", r.id));
            }
        } else {
            cancel(r);
            emit(r.userId, "astro_confirm_status", J.obj("action_type", r.actionType, "user_id", r.userId, "astro_id", r.astroId,
                    "status", "false", "msg", "Astrologer is not available right now. Please select another astrologer", "room", r.id));
        }
        return r;
    }

    private Room userReject(JsonObject user, JsonObject d) {
        Room r = roomFor(user, d);
        if (r.active() && !Room.RUNNING.equals(r.status)) {
            cancel(r);
            emit(r.astroId, "user_rejected_chat", J.obj("user_id", r.userId, "astro_id", r.astroId, "user_name", r.userName,
                    "user_image", r.userImage, "msg", r.userName + " cancelled the request", "status", false, "room", r.id));
        }
        return r;
    }

    private void startRoom(JsonObject user, JsonObject d) {
        Room r = roomFor(user, d);
        if (Room.RUNNING.equals(r.status)) {
            emitBoth(r, "join_chat", r.info());
            return;
        }
        if (!r.active()) throw ApiError.bad("Session has already ended");
        if (Room.REQUESTED.equals(r.status)) return; // not accepted yet: it waits for the astrologer as a first request does
        JsonObject u = s.users.get(r.userId), astro = s.astros.get(r.astroId);
        if (u == null || astro == null) throw ApiError.bad("Session not found");
        Quote qt = quote(u, astro, r.actionType, r.offer20 || J.bool(d, "is_offer_20Percent"), r.freeChat);
        double allowance = qt.affordable(s.deposit(r.userId) + s.promo(r.userId));
        if (allowance < 1) {
            cancel(r);
            emitBoth(r, "astro_confirm_status", J.obj("status", "false", "msg", "Insufficient balance", "room", r.id,
                    "user_id", r.userId, "astro_id", r.astroId, "action_type", r.actionType));
            return;
        }
        r.status = Room.RUNNING;
        r.queued = false;
        r.joinTime = Store.now();
        r.rate = qt.rate();
        r.freeMinutes = qt.introMinutes();
        r.introRate = qt.introRate();
        r.durationMinutes = allowance;
        if (qt.introMinutes() > 0 && qt.introRate() == 0) u.addProperty("is_free_chat_used", true);
        if (qt.introMinutes() > 0 && qt.introRate() > 0 && J.bool(astro, "is_1_rs_offer")) u.addProperty("is_1_rs_offer_used", true);
        for (String id : List.of(r.userId, r.astroId))
            for (UUID sid : online.getOrDefault(id, Set.of())) {
                SocketIOClient c = io == null ? null : io.getClient(sid);
                if (c != null) c.joinRoom(r.id);
            }
        JsonObject info = r.info();
        emitBoth(r, "join_chat", info);
        emitBoth(r, "talk_time", talkTime(r));
    }

    /** Test hook: the user's request to the astrologer, accepted and started as start_astro_chat starts it. */
    String startForTest(String userId, String astroId, String type) {
        JsonObject u = s.users.get(userId), astro = s.astros.get(astroId);
        Room r = new Room(s.newId(), userId, astroId, normType(type));
        r.userName = J.str(u, "name");
        r.userImage = J.str(u, "image");
        r.astroName = J.str(astro, "name");
        r.astroImage = J.str(astro, "profile");
        r.status = Room.ACCEPTED;
        r.acceptedAt = Store.now();
        s.rooms.put(r.id, r);
        startRoom(u, J.obj("room", r.id));
        return r.id;
    }

    private JsonObject talkTime(Room r) {
        return J.obj("duration_minutes", String.valueOf((long) r.durationMinutes), "server_time", Store.now(),
                "join_time", r.joinTime, "room", r.id);
    }

    private void timeIncrease(JsonObject user, JsonObject d) {
        Room r = roomFor(user, d);
        if (!Room.RUNNING.equals(r.status)) throw ApiError.bad("Session has already ended");
        double total = quoteOf(r).affordable(s.deposit(r.userId) + s.promo(r.userId));
        r.durationMinutes = Math.max(r.durationMinutes, total);
        emitBoth(r, "talk_time", talkTime(r));
    }

    private void cancel(Room r) {
        r.status = Room.CANCELLED;
        r.endTime = Store.now();
        promoteQueue(r.astroId);
    }

    private Room endRequest(JsonObject user, JsonObject d) {
        Room r = roomFor(user, d);
        if (!r.active()) return r;
        String by = r.astroId.equals(J.str(user, "_id")) || "1".equals(J.str(d, "end_by")) ? "astro" : "user";
        end(r, by);
        return r;
    }

    /** Ends a room: bills the running time, credits the astrologer, writes ledger rows and tells both sides. */
    void end(Room r, String by) {
        if (!r.active()) return;
        boolean running = Room.RUNNING.equals(r.status);
        long now = Store.now();
        r.endTime = now;
        r.endBy = by;
        r.status = running ? Room.ENDED : Room.CANCELLED;
        if (running) {
            double minutes = Math.min(r.elapsedMinutes(now), Math.ceil(r.durationMinutes));
            double cost = Store.round(Math.min(quoteOf(r).cost(minutes), s.deposit(r.userId) + s.promo(r.userId)));
            r.billedMinutes = minutes;
            r.deduction = cost;
            if (cost > 0) {
                String label = switch (r.actionType) { case "audio" -> "Audio Call"; case "video" -> "Video Call"; default -> "Chat"; };
                s.debit(r.userId, cost, label + " with " + r.astroName, "", J.obj("room_id", r.id, "astro_name", r.astroName,
                        "astro_image", r.astroImage, "action_type", r.actionType), false);
                r.astroShare = Store.round(cost * (100 - s.setting("astro_commission")) / 100.0);
                s.addTxn(r.astroId, label, "session", r.astroShare, 0, J.obj("room_id", r.id, "user_name", r.userName,
                        "action_type", r.actionType, "astro_name", r.astroName, "astro_commission", r.astroShare));
            }
        }
        emitBoth(r, "end_room", J.obj("room", r.id, "user_id", r.userId, "astro_id", r.astroId, "user_name", r.userName,
                "user_image", r.userImage, "action", "ended", "end_by", by, "status", false));
        promoteQueue(r.astroId);
    }

    private void promoteQueue(String astroId) {
        boolean busy = s.rooms.values().stream().anyMatch(o -> o.astroId.equals(astroId) && o.active() && !o.queued);
        if (busy) return;
        Room next = s.rooms.values().stream().filter(o -> o.astroId.equals(astroId) && o.active() && o.queued)
                .min(Comparator.comparingLong(o -> o.created)).orElse(null);
        if (next == null) return;
        next.queued = false;
        next.requestedAt = Store.now();
        emit(next.userId, "user_queue_status", J.obj("astro_id", astroId, "action_type", next.actionType, "status", "true",
                "join_time", String.valueOf(next.requestedAt), "msg", "It's your turn. Waiting for the astrologer to accept.", "room", next.id));
        notifyRequest(next);
    }

    private void sweep() {
        synchronized (s) {
            try {
                long now = Store.now();
                int wait = Math.max(1, s.setting("waiting_time"));
                for (Room r : new ArrayList<>(s.rooms.values())) {
                    if (!r.active()) continue;
                    if (Room.REQUESTED.equals(r.status) && !r.queued && now - r.requestedAt >= wait) {
                        cancel(r);
                        emit(r.userId, "astro_confirm_status", J.obj("status", "false", "msg", "No session available right now",
                                "room", r.id, "user_id", r.userId, "astro_id", r.astroId, "action_type", r.actionType));
                        emit(r.astroId, "user_rejected_chat", J.obj("user_id", r.userId, "astro_id", r.astroId, "user_name", r.userName,
                                "user_image", r.userImage, "msg", "Request expired", "status", false, "room", r.id));
                    } else if (Room.ACCEPTED.equals(r.status) && now - r.acceptedAt >= wait) {
                        end(r, "system");
                    } else if (Room.RUNNING.equals(r.status)) {
                        boolean over = now >= r.joinTime + (long) (r.durationMinutes * 60);
                        boolean gone = (r.userOfflineSince != 0 && now - r.userOfflineSince >= OFFLINE_LIMIT)
                                || (r.astroOfflineSince != 0 && now - r.astroOfflineSince >= OFFLINE_LIMIT);
                        if (over || gone) end(r, "system");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------------------------------------------------------ in-room activity

    private JsonObject addMessage(Room r, JsonObject m, boolean broadcast) {
        JsonObject msg = J.obj("time", String.valueOf(System.currentTimeMillis()), "msg", J.str(m, "msg"), "type",
                J.str(m, "type").isEmpty() ? "message" : J.str(m, "type"), "conversation_id", s.newId(), "status", true,
                "user_id", J.str(m, "user_id"), "astro_id", r.astroId, "user_name", r.userName, "user_image", r.userImage, "room", r.id,
                "room_id", r.id, "iskundli", J.bool(m, "iskundli"), "isPopular", J.bool(m, "isPopular"), "astro_name", r.astroName,
                "silentMsg", J.bool(m, "silentMsg"), "kundli_from", J.str(m, "kundli_from"), "chat_by", J.str(m, "chat_by"),
                "sender_id", J.str(m, "user_id"));
        r.messages.add(msg);
        if (broadcast) emit(r.peerOf(J.str(m, "user_id")), "new_message", msg);
        return msg;
    }

    private Object message(JsonObject user, JsonObject d) {
        Room r = roomFor(user, d);
        String me = J.str(user, "_id");
        if (!r.active()) {
            JsonObject ended = J.obj("status", false, "message", "Session has already ended", "room", r.id);
            emit(me, "new_message", ended);
            throw ApiError.bad("Session has already ended");
        }
        String text = J.str(d, "msg").isEmpty() ? J.str(d, "message") : J.str(d, "msg");
        String type = J.str(d, "type").isEmpty() ? J.str(d, "action_type") : J.str(d, "type");
        if (text.isEmpty()) throw ApiError.bad("Message is empty");
        return addMessage(r, J.obj("msg", text, "type", type.isEmpty() || type.equals("chat") ? "message" : type,
                "user_id", me, "chat_by", r.astroId.equals(me) ? "astrologer" : "user", "iskundli", J.bool(d, "iskundli"),
                "isPopular", J.bool(d, "isPopular"), "silentMsg", J.bool(d, "silentMsg")), true);
    }

    private JsonObject history(Room r) {
        if (!r.active()) return J.obj("status", false, "message", "Session has already ended", "room", r.id);
        return J.obj("status", true, "message", "", "room", r.id, "history", J.arr(r.messages),
                "session_detail", J.obj("duration_minutes", String.valueOf((long) r.durationMinutes), "server_time", Store.now(),
                        "join_time", r.joinTime, "action_type", r.actionType, "status", r.status));
    }

    private void markJoin(Room r, String who) {
        if (r.userId.equals(who)) r.userJoin = true;
        if (r.astroId.equals(who)) r.astroJoin = true;
        emit(r.peerOf(who), "offline_candidate", J.obj("status", true, "offline_timer", 0, "room", r.id));
    }

    private void joinCall(SocketIOClient c, JsonObject d) {
        Room r = roomFor(user(c), d);
        c.joinRoom(r.id);
        markJoin(r, uid(c));
        Set<String> peers = callPeers.computeIfAbsent(r.id, k -> new HashSet<>());
        boolean first = peers.isEmpty();
        peers.add(uid(c));
        c.sendEvent(first ? "created" : "joined", plain(J.obj("room", r.id)));
        if (peers.contains(r.userId) && peers.contains(r.astroId)) io.getRoomOperations(r.id).sendEvent("ready", plain(J.obj("room", r.id)));
    }

    private Object joinAck(Req q) {
        Room r = s.rooms.get(q.str("room_id"));
        if (r == null || !r.has(q.userId())) throw ApiError.bad("Session not found");
        if ("astro".equals(q.str("role"))) r.astroJoin = true; else r.userJoin = true;
        return r.info();
    }

    // ------------------------------------------------------------------ history, media, rating

    private Object userHistory(Req q) {
        String type = q.param("type");
        List<JsonObject> out = new ArrayList<>();
        List<Room> rooms = new ArrayList<>(s.rooms.values());
        rooms.sort(Comparator.comparingLong((Room r) -> -r.created));
        for (Room r : rooms) {
            if (!r.userId.equals(q.userId()) || !Room.ENDED.equals(r.status)) continue;
            if (!type.equals("all") && !type.equals(r.actionType)) continue;
            out.add(J.obj("room_id", r.id, "chat_type", r.actionType, "chat_start_time", iso(r.joinTime),
                    "chat_end_time", r.endTime, "chat_rate", r.rate, "duration", String.valueOf((long) r.billedMinutes),
                    "astro_id", r.astroId, "astro_name", r.astroName, "astro_image", r.astroImage, "status", "completed",
                    "is_review_rating", r.rated ? 1 : 0, "rating", r.rating, "review", r.review, "reply", r.reply,
                    "deduction", r.deduction, "is_free_chat", r.freeMinutes > 0 && r.introRate == 0));
        }
        int page = Math.max(1, WalletApi.parseInt(q.param("page_no"))), size = 10;
        return Reply.ok(J.arr(out.subList(Math.min(out.size(), (page - 1) * size), Math.min(out.size(), page * size))))
                .page(page, size, out.size());
    }

    /** Epoch seconds as the user's history shows them (UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    static String iso(long secs) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(secs * 1000));
    }

    private Object transcript(Req q) {
        Room r = s.rooms.get(q.param("room_id"));
        if (r == null || !r.has(q.userId())) throw ApiError.notFound("Session");
        return J.obj("chat_data", J.arr(r.messages), "call_records", J.arr(r.callRecords));
    }

    private Object uploadMedia(Req q) {
        Req.Upload f = q.files.isEmpty() ? null : q.files.values().iterator().next();
        if (f == null || f.bytes().length == 0) throw ApiError.bad("No file uploaded");
        String url = s.saveMedia(f.bytes(), f.contentType(), f.fileName());
        if (q.str("type").equals("gallery")) AstroSideApi.addToGallery(s, q.userId(), url);
        return J.obj("url", url, "type", q.str("type"));
    }

    private Object uploadMulti(Req q) {
        Room r = s.rooms.get(q.str("room_id"));
        if (r == null || !r.has(q.userId())) throw ApiError.notFound("Session");
        JsonArray urls = new JsonArray();
        for (List<Req.Upload> list : q.fileLists.values())
            for (Req.Upload f : list) {
                String url = s.saveMedia(f.bytes(), f.contentType(), f.fileName());
                r.callRecords.add(url);
                urls.add(url);
            }
        if (urls.isEmpty()) throw ApiError.bad("No file uploaded");
        return J.obj("files", urls);
    }

    private Object rate(Req q) {
        Room r = s.rooms.get(q.str("room_id"));
        if (r == null || !r.userId.equals(q.userId())) throw ApiError.notFound("Session");
        if (!Room.ENDED.equals(r.status)) throw ApiError.bad("The session has not ended yet");
        int stars = (int) q.dbl("rating");
        if (stars < 1 || stars > 5) throw ApiError.bad("Rating must be between 1 and 5");
        r.rated = true;
        r.rating = stars;
        r.review = q.str("comment", "review");
        s.reviews.removeIf(v -> J.str(v, "room_id").equals(r.id));
        JsonObject review = J.obj("_id", s.newId(), "date", Store.isoNow(), "created", Store.now(), "rating", stars, "review", r.review,
                "username", r.userName, "room_id", r.id, "type", r.actionType, "reply", null, "is_hide", "0",
                "user_id", r.userId, "astro_id", r.astroId);
        s.reviews.add(review);
        s.rerate(r.astroId);
        JsonObject out = review.deepCopy();
        out.addProperty("comment", r.review);
        return Reply.ok(out).msg("Thank you for your feedback");
    }
}
