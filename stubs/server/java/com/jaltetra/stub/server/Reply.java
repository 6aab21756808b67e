// Stand-in backend for the app (local test server, not the real server): a successful reply.
package com.jaltetra.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    final JsonElement data;
    String message = "Success";
    JsonObject pagination;
    /** When true, data is sent as it is with no envelope (third-party hosts). */
    boolean raw;
    byte[] bytes;
    String contentType;

    private Reply(JsonElement data) { this.data = data; }

    public static Reply ok(Object data) { return new Reply(J.tree(data)); }

    public static Reply raw(Object data) { Reply r = new Reply(J.tree(data)); r.raw = true; return r; }

    public static Reply file(byte[] bytes, String contentType) {
        Reply r = new Reply(null);
        r.bytes = bytes;
        r.contentType = contentType;
        return r;
    }

    public Reply msg(String m) { message = m; return this; }

    public Reply page(int page, int size, int total) {
        int totalPage = Math.max(1, (total + size - 1) / size);
        pagination = J.obj("currentPage", page, "nextPage", page < totalPage ? page + 1 : null,
                "prevPage", page > 1 ? page - 1 : null, "size", size, "totalPage", totalPage, "totalItems", total);
        return this;
    }
}
