// Stand-in backend for the app (local test server, not the real server): path routing, body decoding, auth and the reply envelope.
package com.jaltetra.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Router {
    public enum Auth { PUBLIC, OPTIONAL, REQUIRED }

    public interface Handler { Object handle(Req r) throws Exception; }

    public record Result(int status, String contentType, byte[] body) {}

    private record Route(String method, String[] parts, Auth auth, Handler h) {}

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    public Router(Store store) { this.store = store; }

    public void get(String path, Auth auth, Handler h) { add("GET", path, auth, h); }

    public void post(String path, Auth auth, Handler h) { add("POST", path, auth, h); }

    public void add(String method, String path, Auth auth, Handler h) {
        routes.add(new Route(method, path.split("/"), auth, h));
    }

    public Result dispatch(Req r) {
        try {
            Route route = match(r);
            if (route == null) throw new ApiError(404, "No route for " + r.method + " /" + r.path);
            boolean api = r.path.startsWith("api/");
            synchronized (store) {
                if (api && store.maintenance) throw new ApiError(403, "Under maintenance");
                if (api && store.forcedStatus != 0) throw new ApiError(store.forcedStatus, "Forced by test hook");
                decodeBody(r);
                String token = r.header("authorization").replaceFirst("(?i)^bearer\\s*", "").trim();
                if (token.isEmpty()) token = r.str("token", "uId");
                if (route.auth != Auth.PUBLIC && !token.isEmpty()) {
                    r.user = store.userByToken(token);
                    if (r.user == null) throw new ApiError(401, "Unauthorized");
                }
                if (route.auth == Auth.REQUIRED && r.user == null) throw new ApiError(401, "Unauthorized");
                Object out = route.h.handle(r);
                return render(out instanceof Reply ? (Reply) out : Reply.ok(out));
            }
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, String.valueOf(e));
        }
    }

    private Route match(Req r) {
        String[] segs = r.path.split("/");
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = rt.parts[i];
                if (p.startsWith("{")) continue;
                ok = p.equals(segs[i]);
            }
            if (!ok) continue;
            for (int i = 0; i < segs.length; i++) {
                String p = rt.parts[i];
                if (p.startsWith("{")) r.params.put(p.substring(1, p.length() - 1), Req.dec(segs[i]));
            }
            return rt;
        }
        return null;
    }

    private Result render(Reply rep) {
        if (rep.bytes != null) return new Result(200, rep.contentType, rep.bytes);
        if (rep.raw) return json(200, rep.data);
        JsonObject env = J.obj("status", true, "message", rep.message);
        JsonElement data = rep.data;
        env.add("data", store.encryptReplies && data != null && !data.isJsonNull()
                ? J.tree(Crypto.encrypt(data.toString())) : data);
        if (rep.pagination != null) env.add("pagination", rep.pagination);
        return json(200, env);
    }

    static Result error(int code, String message) {
        return json(code, J.obj("status", false, "code", code, "message", message, "data", null));
    }

    static Result json(int status, JsonElement body) {
        return new Result(status, "application/json; charset=utf-8", J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Fills r.json (decrypting {"data":"<cipher>"} or a bare cipher/JSON string), or form and files for multipart/urlencoded. */
    static void decodeBody(Req r) {
        String ct = r.header("content-type").toLowerCase();
        if (ct.startsWith("multipart/")) { Multipart.parse(r); return; }
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : text.split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) r.form.put(Req.dec(kv.substring(0, e)), Req.dec(kv.substring(e + 1)));
            }
            return;
        }
        JsonElement el;
        try { el = J.parse(text); } catch (Exception e) { el = J.tree(text); }
        for (int depth = 0; depth < 4; depth++) {
            if (el.isJsonObject() && el.getAsJsonObject().size() == 1 && el.getAsJsonObject().has("data")
                    && el.getAsJsonObject().get("data").isJsonPrimitive()) {
                String inner = el.getAsJsonObject().get("data").getAsString();
                try { el = J.parse(Crypto.decrypt(inner)); continue; } catch (Exception ignored) { break; }
            }
            if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) {
                String s = el.getAsString();
                try { el = J.parse(Crypto.decrypt(s)); continue; } catch (Exception ignored) { }
                try {
                    JsonElement p = J.parse(s);
                    if (p.isJsonObject() || p.isJsonArray()) { el = p; continue; }
                } catch (Exception ignored) { }
            }
            break;
        }
        r.rawJson = el;
        if (el.isJsonObject()) r.json = el.getAsJsonObject();
    }
}
