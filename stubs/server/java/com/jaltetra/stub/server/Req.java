// Stand-in backend for the app (local test server, not the real server): one incoming HTTP request.
package com.jaltetra.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;
    /** The JSON body after decryption (empty for GET and multipart). */
    public JsonObject json = new JsonObject();
    /** Raw JSON body when it was not an object (e.g. a bare string). */
    public JsonElement rawJson;
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Map<String, java.util.List<Upload>> fileLists = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The caller, when a valid bearer token came with the request. */
    public JsonObject user;

    public record Upload(String name, String fileName, String contentType, byte[] bytes) {}

    public Req(String method, String uri, Map<String, String> headers, byte[] body) {
        this.method = method.toUpperCase();
        int q = uri.indexOf('?');
        String p = q < 0 ? uri : uri.substring(0, q);
        if (q >= 0) {
            for (String kv : uri.substring(q + 1).split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                query.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
            }
        }
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p.replaceAll("/+", "/");
        headers.forEach((k, v) -> this.headers.put(k.toLowerCase(), v));
        this.body = body == null ? new byte[0] : body;
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return headers.getOrDefault(name.toLowerCase(), "");
    }

    public String param(String name) {
        return params.getOrDefault(name, "");
    }

    /** First non-empty value among the given names, looked up in the JSON body, form fields and query. */
    public String str(String... names) {
        for (String n : names) {
            String v = J.str(json, n);
            if (v.isEmpty()) v = form.getOrDefault(n, "");
            if (v.isEmpty()) v = query.getOrDefault(n, "");
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    public boolean flag(String... names) {
        String v = str(names);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    public double dbl(String... names) {
        try { return Double.parseDouble(str(names)); } catch (NumberFormatException e) { return 0; }
    }

    public String userId() {
        return user == null ? "" : J.str(user, "_id");
    }
}
