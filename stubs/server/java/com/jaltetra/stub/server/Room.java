// Stand-in backend for the app (local test server, not the real server): one consultation session (chat/audio/video).
package com.jaltetra.stub.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Room {
    public static final String REQUESTED = "0", ACCEPTED = "1", RUNNING = "2", ENDED = "ended", CANCELLED = "cancelled";

    public final String id, userId, astroId;
    public String actionType, kundliId = "";
    public String status = REQUESTED;
    public boolean queued;
    public final long created = Store.now();
    public long requestedAt = created, acceptedAt, joinTime, endTime;
    public double introRate, billedMinutes;
    /** Allowance in minutes from joinTime. */
    public double durationMinutes;
    public double rate;
    /** Minutes at the start of the session that are not charged (free chat offers). */
    public double freeMinutes;
    public boolean freeChat, offer20;
    public boolean userJoin, astroJoin;
    public long userOfflineSince, astroOfflineSince;
    public String endBy = "";
    public double deduction, astroShare;
    public boolean rated;
    public int rating;
    public String review = "", reply = "";
    public String userName = "", userImage = "", astroName = "", astroImage = "";
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<String> callRecords = new ArrayList<>();

    public Room(String id, String userId, String astroId, String actionType) {
        this.id = id;
        this.userId = userId;
        this.astroId = astroId;
        this.actionType = actionType;
    }

    public boolean active() { return REQUESTED.equals(status) || ACCEPTED.equals(status) || RUNNING.equals(status); }

    int rank() { return RUNNING.equals(status) ? 3 : ACCEPTED.equals(status) ? 2 : queued ? 0 : 1; }

    public boolean has(String id) { return userId.equals(id) || astroId.equals(id); }

    public String peerOf(String id) { return userId.equals(id) ? astroId : userId; }

    /** Minutes billed so far: every started minute counts, at least one once running. */
    public long elapsedMinutes(long at) {
        if (joinTime == 0) return 0;
        long secs = Math.max(0, at - joinTime);
        return Math.max(1, (secs + 59) / 60);
    }

    public JsonObject currentSession(int queueMinutes) {
        return J.obj("room", id, "user_id", userId, "astro_id", astroId, "user_name", userName, "user_image_url", userImage,
                "astro_name", astroName, "astro_image_url", astroImage, "action_type", actionType, "kundli_id", kundliId,
                "status", status, "is_queue", queued ? "1" : "", "queue_waiting_time", queued ? String.valueOf(queueMinutes) : "",
                "join_time", String.valueOf(joinTime != 0 ? joinTime : acceptedAt != 0 ? acceptedAt : created),
                "server_time", Store.now(), "duration_minutes", String.valueOf((long) durationMinutes), "charges", rate,
                "comment", "", "notification_type", actionType);
    }

    /** The UserInfoModel view used by the live-socket REST replies and socket payloads. */
    public JsonObject info() {
        return J.obj("room", id, "astro_id", astroId, "user_id", userId, "action_type", actionType, "user_name", userName,
                "astro_name", astroName, "user_image", userImage, "astro_image", astroImage, "user_image_url", userImage,
                "astro_image_url", astroImage, "joinTime", joinTime, "join_time", String.valueOf(joinTime),
                "server_time", Store.now(), "duration_minutes", String.valueOf((long) durationMinutes), "status", status,
                "is_user_join", String.valueOf(userJoin), "is_astro_join", String.valueOf(astroJoin), "kundli_id", kundliId);
    }
}
