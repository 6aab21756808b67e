// Stand-in backend for the app (local test server, not the real server): small Gson helpers.
package com.jaltetra.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Collection;

public final class J {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private J() {}

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}; values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    public static JsonArray strs(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    public static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }

    public static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String key) {
        String s = str(o, key);
        try { return s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    public static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        // Also treats "1" as true, which Gson's getAsBoolean reads as false.
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    public static boolean has(JsonArray a, String s) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase(s)) return true;
        return false;
    }
}
