// Stand-in backend for the app (local test server, not the real server): starts REST on 127.0.0.1:8090 and Socket.IO plus the live-socket REST on 127.0.0.1:8091.
package com.jaltetra.stub.server;

import com.corundumstudio.socketio.AckMode;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.scheduler.CancelableScheduler;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.EventLoopGroup;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.ReferenceCountUtil;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The local stand-in for the app's backend. Both ports answer every REST path (main API, live-socket
 * API, the astrologyapi dasha paths and the short-link create path); port 8091 also carries Socket.IO.
 */
public final class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int REST_PORT = 8090, SOCKET_PORT = 8091;

    private final Store store = new Store();
    private final Router router = new Router(store);
    private final Sessions sessions;
    private HttpServer http;
    private SocketIOServer io;

    private StandInServer() {
        Seed.all(store);
        new AuthApi(store, router);
        new CatalogApi(store, router);
        new WalletApi(store, router);
        sessions = new Sessions(store, router);
        new ContentApi(store, router);
        new AstroSideApi(store, router, sessions);
        router.get("media/{id}", Router.Auth.PUBLIC, q -> {
            byte[] b = store.media.get(q.param("id"));
            if (b == null && q.param("id").endsWith(".png")) return Reply.file(placeholder(q.param("id")), "image/png");
            if (b == null) throw ApiError.notFound("File");
            return Reply.file(b, store.mediaTypes.getOrDefault(q.param("id"), "application/octet-stream"));
        });
    }

    /** A plain 96x96 tile coloured from the name, for the seeded catalogue image URLs. */
    private static byte[] placeholder(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Starts on 127.0.0.1:8090 (REST) and 127.0.0.1:8091 (Socket.IO + live-socket REST). */
    public static StandInServer start() {
        return start(REST_PORT, SOCKET_PORT);
    }

    public static StandInServer start(int restPort, int socketPort) {
        StandInServer s = new StandInServer();
        s.store.mediaBase = "http://" + HOST + ":" + restPort + "/media/";
        try {
            s.http = HttpServer.create(new InetSocketAddress(HOST, restPort), 64);
        } catch (IOException e) {
            throw new IllegalStateException("REST port " + restPort + " busy", e);
        }
        s.http.createContext("/", ex -> {
            try (ex) {
                Map<String, String> h = new LinkedHashMap<>();
                ex.getRequestHeaders().forEach((k, v) -> h.put(k, v.isEmpty() ? "" : v.get(0)));
                byte[] body = ex.getRequestBody().readAllBytes();
                Router.Result res = s.router.dispatch(new Req(ex.getRequestMethod(), ex.getRequestURI().toString(), h, body));
                ex.getResponseHeaders().set("Content-Type", res.contentType());
                ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
                try (OutputStream os = ex.getResponseBody()) { os.write(res.body()); }
            }
        });
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-rest"); t.setDaemon(true); return t; }));
        s.http.start();

        Configuration cfg = new Configuration();
        cfg.setHostname(HOST);
        cfg.setPort(socketPort);
        cfg.setAckMode(AckMode.MANUAL);
        cfg.setMaxHttpContentLength(64 * 1024 * 1024);
        cfg.setMaxFramePayloadLength(16 * 1024 * 1024);
        SocketConfig sc = new SocketConfig();
        sc.setReuseAddress(true);
        cfg.setSocketConfig(sc);
        s.io = new SocketIOServer(cfg);
        ((CancelableScheduler) field(s.io.getClass(), s.io, "pipelineFactory", "scheduler")).shutdown();
        s.io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void initChannel(Channel ch) throws Exception {
                super.initChannel(ch);
                ch.pipeline().addBefore(AUTHORIZE_HANDLER, "stand-in-rest", new RestOverNetty(s.router));
            }
        });
        s.sessions.attach(s.io);
        try {
            s.io.start();
        } catch (RuntimeException e) {
            s.http.stop(0);
            throw e;
        }
        return s;
    }

    public void stop() {
        sessions.shutdown();
        if (io != null) {
            // Netty's default 2 s quiet period per event loop group would make each stop take ~4 s.
            for (String g : new String[]{"bossGroup", "workerGroup"})
                ((EventLoopGroup) field(SocketIOServer.class, io, g)).shutdownGracefully(0, 100, TimeUnit.MILLISECONDS);
            io.stop();
        }
        if (http != null) http.stop(0);
    }

    /** Reads a private field of the socket library (path of field names from the given class). */
    private static Object field(Class<?> type, Object target, String... names) {
        try {
            Object cur = target;
            for (String n : names) {
                Class<?> c = cur == target ? type : cur.getClass();
                java.lang.reflect.Field f = null;
                for (; f == null && c != null; c = c.getSuperclass()) {
                    try { f = c.getDeclaredField(n); } catch (NoSuchFieldException e) { f = null; }
                }
                if (f == null) throw new NoSuchFieldException(n);
                f.setAccessible(true);
                cur = f.get(cur);
            }
            return cur;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("Stand-in backend: REST http://" + HOST + ":" + REST_PORT + "/  Socket.IO http://" + HOST + ":" + SOCKET_PORT);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { s.stop(); done.countDown(); }));
        done.await();
    }

    // ---------------- test hooks ----------------

    public Store store() { return store; }

    /** Sets one app-settings value (e.g. "android_vc", "waiting_time", "gst_percentage"). */
    public void setSetting(String key, Object value) {
        synchronized (store) { store.settings.add(key, J.tree(value)); }
    }

    /** Maintenance on: every api/ path answers HTTP 403. */
    public void setMaintenance(boolean on) {
        synchronized (store) { store.maintenance = on; store.settings.addProperty("is_maintenance", on); }
    }

    /** Every api/ path answers this HTTP status (e.g. 401) until called with 0. */
    public void forceStatus(int code) { store.forcedStatus = code; }

    /** Replies carry data as plain JSON instead of cipher text when false. */
    public void setEncryptReplies(boolean on) { store.encryptReplies = on; }

    /** The OTP last sent to this mobile number, or null. */
    public String otpFor(String phone) {
        synchronized (store) {
            JsonObject u = store.userByPhone(phone);
            return u == null ? null : store.otps.get(J.str(u, "_id"));
        }
    }

    /**
     * An account signed in as verify-otp would answer: the stored user (created as {@code type} when new,
     * with its profile complete or not) with a fresh token, as JSON.
     */
    public String signIn(String phone, String type, boolean profileComplete) {
        synchronized (store) {
            JsonObject u = store.userByPhone(phone);
            if (u == null) u = store.newUser(phone, type);
            u.addProperty("is_profile_update", profileComplete);
            u.addProperty("is_signup", !profileComplete);
            if (profileComplete && J.str(u, "name").isEmpty()) u.addProperty("name", "Test " + phone.substring(phone.length() - 4));
            String token = Store.token();
            store.tokens.put(token, J.str(u, "_id"));
            JsonObject v = u.deepCopy();
            v.addProperty("token", token);
            return v.toString();
        }
    }

    /** Marks a pending payment (by transaction_id or order_id) paid, as a gateway webhook would. */
    public boolean confirmPayment(String transactionOrOrderId) {
        synchronized (store) { return WalletApi.complete(store, transactionOrOrderId) != null; }
    }

    /** The account's ledger rows, oldest first (copies). */
    public List<JsonObject> ledger(String userId) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : store.ledger) if (J.str(t, "user_id").equals(userId)) out.add(t.deepCopy());
            return out;
        }
    }

    public double depositOf(String userId) { synchronized (store) { return store.deposit(userId); } }

    /** Adds a paid recharge of {@code amount} to the account's deposit wallet (a ledger row). */
    public void credit(String userId, double amount) {
        synchronized (store) { store.addTxn(userId, "Wallet recharge", "recharge", amount, 0, null); }
    }

    public double promoOf(String userId) { synchronized (store) { return store.promo(userId); } }

    /** The account id for a mobile number, or null. */
    public String userIdFor(String phone) {
        synchronized (store) { JsonObject u = store.userByPhone(phone); return u == null ? null : J.str(u, "_id"); }
    }

    /** A copy of a session room's state (CurrentSession view), or null. */
    public JsonObject room(String roomId) {
        synchronized (store) { Room r = store.rooms.get(roomId); return r == null ? null : r.currentSession(0); }
    }

    /** A session of the user with the astrologer, requested, accepted and started (running); returns the room id. */
    public String startSession(String userId, String astroId, String actionType) {
        synchronized (store) { return sessions.startForTest(userId, astroId, actionType); }
    }

    /** Test hook: the data of each [event] a socket sends, once the stand-in has handled it (listeners run in order). */
    public List<Object> socketEvents(String event) {
        List<Object> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.addEventListener(event, Object.class, (c, d, ack) -> seen.add(d));
        return seen;
    }

    /** Serves REST paths that are not /socket.io/ on the Socket.IO port. */
    private static final class RestOverNetty extends ChannelInboundHandlerAdapter {
        private final Router router;

        RestOverNetty(Router router) { this.router = router; }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (!(msg instanceof FullHttpRequest req) || req.uri().startsWith("/socket.io")) {
                super.channelRead(ctx, msg);
                return;
            }
            try {
                Map<String, String> h = new LinkedHashMap<>();
                req.headers().forEach(e -> h.put(e.getKey(), e.getValue()));
                byte[] body = new byte[req.content().readableBytes()];
                req.content().readBytes(body);
                Router.Result res = router.dispatch(new Req(req.method().name(), req.uri(), h, body));
                FullHttpResponse out = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                        HttpResponseStatus.valueOf(res.status()), Unpooled.wrappedBuffer(res.body()));
                out.headers().set(HttpHeaderNames.CONTENT_TYPE, res.contentType());
                out.headers().set(HttpHeaderNames.CONTENT_LENGTH, res.body().length);
                ctx.writeAndFlush(out).addListener(ChannelFutureListener.CLOSE);
            } finally {
                ReferenceCountUtil.release(msg);
            }
        }
    }
}
