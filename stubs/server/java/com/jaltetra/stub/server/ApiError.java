// Stand-in backend for the app (local test server, not the real server): error reply as an exception.
package com.jaltetra.stub.server;

/** Becomes an HTTP error with body {"status":false,"code":code,"message":message}. */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError bad(String message) { return new ApiError(400, message); }

    public static ApiError notFound(String what) { return new ApiError(404, what + " not found"); }

    public static ApiError insufficient() { return new ApiError(402, "Insufficient balance"); }
}
