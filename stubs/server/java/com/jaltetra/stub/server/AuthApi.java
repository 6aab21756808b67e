// Stand-in backend for the app (local test server, not the real server): app settings, OTP login, profile and device endpoints.
package com.jaltetra.stub.server;

import static com.jaltetra.stub.server.Router.Auth.OPTIONAL;
import static com.jaltetra.stub.server.Router.Auth.PUBLIC;
import static com.jaltetra.stub.server.Router.Auth.REQUIRED;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;

final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store s;

    AuthApi(Store s, Router r) {
        this.s = s;
        r.get("api/v1/app-settings", PUBLIC, q -> s.settings.deepCopy());
        r.post("api/v1/user-login", PUBLIC, this::login);
        r.post("api/v1/verify-otp", PUBLIC, this::verify);
        r.post("api/v1/apply-referral-code", PUBLIC, this::referral);
        r.post("api/v1/user-logout", REQUIRED, this::logout);
        r.post("api/v1/user-delete-account", REQUIRED, this::delete);
        r.post("api/v1/update-profile", REQUIRED, this::updateProfile);
        r.post("api/v1/update-device-token", OPTIONAL, this::deviceToken); // guests register their device too
        r.get("api/v1/check-auth", REQUIRED, q -> view(q.user, q));
        r.post("api/v1/remove-astro-image", REQUIRED, this::removeImage);
        r.post("api/v1/astro/update-profile", REQUIRED, this::astroProfile);
    }

    /** What the app sees of an account: no OTP, the caller's own token. */
    JsonObject view(JsonObject u, Req q) {
        JsonObject v = u.deepCopy();
        String token = q.header("authorization").replaceFirst("(?i)^bearer\\s*", "").trim();
        if (!token.isEmpty()) v.addProperty("token", token);
        return v;
    }

    private Object login(Req q) {
        String phone = q.str("mobile_number", "phone", "mobile");
        if (Store.normPhone(phone).length() != 10) throw ApiError.bad("Please enter a valid mobile number");
        JsonObject u = s.userByPhone(phone);
        boolean created = u == null;
        if (created) u = s.newUser(phone, "user");
        if (!created) u.addProperty("is_signup", !J.bool(u, "is_profile_update"));
        for (String k : new String[]{"device_id", "device_type", "clevertap_id", "appsflayer_id", "device_identifier", "language"})
            if (!q.str(k).isEmpty()) u.addProperty(k, q.str(k));
        if (!q.str("youtuber_code").isEmpty()) u.addProperty("refered_by_code", q.str("youtuber_code").toUpperCase());
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.otps.put(J.str(u, "_id"), otp);
        return Reply.ok(J.obj("user_id", J.str(u, "_id"), "_id", J.str(u, "_id"), "id", J.str(u, "_id"),
                "user_type", J.str(u, "user_type"), "is_signup", J.bool(u, "is_signup"), "phone", J.str(u, "phone")))
                .msg("OTP sent successfully");
    }

    private Object verify(Req q) {
        String id = q.str("user_id", "_id");
        JsonObject u = s.users.get(id);
        if (u == null) throw ApiError.bad("User not found");
        String expected = s.otps.get(id);
        if (expected == null || !expected.equals(q.str("otp").trim())) throw ApiError.bad("Invalid OTP");
        s.otps.remove(id);
        for (String k : new String[]{"device_id", "device_type", "clevertap_id", "appsflayer_id", "user_gaid", "language"})
            if (!q.str(k).isEmpty()) u.addProperty(k, q.str(k));
        String token = Store.token();
        s.tokens.put(token, id);
        JsonObject v = u.deepCopy();
        v.addProperty("token", token);
        return Reply.ok(v).msg("Login successful");
    }

    private Object referral(Req q) {
        String code = q.str("youtuber_code", "referral_code", "code").trim().toUpperCase();
        if (!s.referralCodes.contains(code)) throw ApiError.bad("Invalid referral code");
        return Reply.ok(J.obj("refered_by_code", code, "youtuber_code", code)).msg("Referral code applied");
    }

    private Object logout(Req q) {
        String id = q.userId();
        s.tokens.values().removeIf(id::equals);
        q.user.addProperty("device_id", "");
        JsonObject sw = s.switches.get(id);
        if (sw != null) for (String k : new String[]{"chat", "audio", "video"}) sw.addProperty(k, false);
        return Reply.ok(J.obj("user_id", id)).msg("Logged out successfully");
    }

    private Object delete(Req q) {
        String id = q.userId();
        s.tokens.values().removeIf(id::equals);
        s.users.remove(id);
        s.astros.remove(id);
        s.switches.remove(id);
        return Reply.ok(J.obj("user_id", id)).msg("Account deleted successfully");
    }

    private Object updateProfile(Req q) {
        JsonObject u = q.user;
        for (String k : new String[]{"name", "gender", "dob", "language", "relationship_status", "education", "occupation",
                "email", "city", "state", "country", "pincode"})
            if (q.form.containsKey(k) || q.json.has(k)) u.addProperty(k, q.str(k));
        // A used free chat stays used; an app's stale copy only ever sends false.
        if (!q.str("is_free_chat_used").isEmpty() && !J.bool(u, "is_free_chat_used")) u.addProperty("is_free_chat_used", q.flag("is_free_chat_used"));
        if (!q.str("is_free_chat_astro_used").isEmpty()) u.addProperty("is_free_chat_astro_used", q.flag("is_free_chat_astro_used"));
        Req.Upload img = q.files.get("image");
        if (img != null && img.bytes().length > 0) u.addProperty("image", s.saveMedia(img.bytes(), img.contentType(), img.fileName()));
        u.addProperty("is_profile_update", true);
        u.addProperty("is_signup", false);
        return Reply.ok(view(u, q)).msg("Profile updated successfully");
    }

    private Object deviceToken(Req q) {
        if (q.user == null) return Reply.ok(J.obj("user_id", "")).msg("Device token updated");
        for (String k : new String[]{"device_id", "device_type", "clevertap_id", "appsflayer_id", "user_gaid"})
            if (!q.str(k).isEmpty()) q.user.addProperty(k, q.str(k));
        return Reply.ok(J.obj("user_id", q.userId())).msg("Device token updated");
    }

    private Object removeImage(Req q) {
        JsonObject a = s.astros.get(q.userId());
        if (a == null) throw ApiError.bad("Only astrologers have a gallery");
        String img = q.str("image", "image_url", "url");
        boolean removed = false;
        for (String k : new String[]{"gallery", "temp_gallery"}) {
            JsonArray g = a.getAsJsonArray(k), keep = new JsonArray();
            for (var e : g) if (e.getAsString().equals(img)) removed = true; else keep.add(e);
            a.add(k, keep);
        }
        if (!removed) throw ApiError.bad("Image not found");
        JsonObject v = view(q.user, q);
        v.add("gallery", a.get("gallery"));
        return Reply.ok(v).msg("Image removed");
    }

    private Object astroProfile(Req q) {
        JsonObject a = s.astros.get(q.userId());
        if (a == null) throw ApiError.bad("Not an astrologer account");
        if (!q.str("bio").isEmpty()) { a.addProperty("bio", q.str("bio")); q.user.addProperty("bio", q.str("bio")); }
        if (!q.str("expertise").isEmpty()) {
            JsonArray ex = new JsonArray();
            for (String e : q.str("expertise").split(",")) if (!e.isBlank()) ex.add(e.trim());
            a.add("experties", ex);
            q.user.add("experties", ex.deepCopy());
        }
        Req.Upload img = q.files.get("image");
        if (img != null && img.bytes().length > 0) {
            String url = s.saveMedia(img.bytes(), img.contentType(), img.fileName());
            a.addProperty("profile", url);
            q.user.addProperty("image", url);
        }
        return Reply.ok(view(q.user, q)).msg("Profile updated successfully");
    }
}
