// Stand-in backend for the app (local test server, not the real server): wallet, recharge offers, promo codes, payments and the user ledger.
package com.jaltetra.stub.server;

import static com.jaltetra.stub.server.Router.Auth.REQUIRED;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Payments stay PENDING (unpaid) until a test calls StandInServer.confirmPayment, standing in for the gateway webhook. */
final class WalletApi {
    private final Store s;

    WalletApi(Store s, Router r) {
        this.s = s;
        r.get("api/v1/get-wallet", REQUIRED, q -> wallet(s, q.userId()));
        r.get("api/v1/payment-options", REQUIRED, this::paymentOptions);
        r.post("api/v1/user/apply-promo-code", REQUIRED, this::promo);
        r.post("api/v1/user/create-payment-id", REQUIRED, this::createPayment);
        r.post("api/v1/user/verify-razorpay-payment", REQUIRED, this::verify);
        r.get("api/v1/transaction-history/{page_no}", REQUIRED, this::history);
    }

    static JsonObject wallet(Store s, String userId) {
        return J.obj("_id", userId, "id", userId, "deposit_wallet", s.deposit(userId), "promo_wallet", s.promo(userId), "is_gst_offer", false);
    }

    private Object paymentOptions(Req q) {
        JsonArray upi = new JsonArray(), other = new JsonArray();
        // name, mode and the icon name that the app maps to its art (enums.PaymentType)
        String[][] upiModes = {{"Google Pay", "GPay", "gPay"}, {"PhonePe", "PhonePe", "phonePe"}, {"Paytm", "PayTm", "payTm"}, {"Other UPI", "upi", "upi_app"}};
        for (String[] m : upiModes)
            upi.add(J.obj("name", m[0], "type", "RAZORPAY", "mode", m[1], "status", true, "show", "a", "offer_available", false,
                    "offer_comment", "", "offer_url", "", "icon", m[2]));
        String[][] others = {{"Card", "card", "credit_debit_card"}, {"Net Banking", "netbanking", "netbanking"}, {"Wallet", "wallet", "wallet"},
                {"EMI", "emi", "credit_debit_card"}, {"Pay Later", "paylater", "cred"}};
        for (String[] m : others)
            other.add(J.obj("name", m[0], "type", "EASEBUZZ", "mode", m[1], "status", true, "show", "a", "offer_available", false,
                    "offer_comment", "", "offer_url", "", "icon", m[2]));
        JsonArray offers = new JsonArray();
        boolean firstRecharge = s.ledger.stream().noneMatch(t -> J.str(t, "user_id").equals(q.userId()) && "Recharge".equals(J.str(t, "txn_type")));
        for (JsonObject o : s.offers) if (!J.bool(o, "first_recharge") || firstRecharge) offers.add(o.deepCopy());
        return J.obj("paymentOptionsData", J.arr(List.of(
                        J.obj("type", "UPI", "icon", "upi_app", "offer_comment", "", "offer_url", "", "options", upi),
                        J.obj("type", "Other", "icon", "easebuzz_icon", "offer_comment", "", "offer_url", "", "options", other))),
                "recommendedOffers", offers,
                "paymentSettingData", J.arr(List.of(J.obj("type", "RAZORPAY", "client_id", "rzp_test_standin", "environment", "test"),
                        J.obj("type", "EASEBUZZ", "environment", "test"))));
    }

    private JsonObject coupon(String code, double amount) {
        JsonObject c = s.coupons.get(code.trim().toUpperCase());
        if (c == null) throw ApiError.bad("Invalid promo code");
        if (J.num(c, "expires") < Store.now()) throw ApiError.bad("Promo code has expired");
        if (amount < J.num(c, "min_amount")) throw ApiError.bad("Minimum recharge amount for this code is ₹" + (int) J.num(c, "min_amount"));
        return c;
    }

    private Object promo(Req q) {
        JsonObject c = coupon(q.str("promo_code"), q.dbl("amount"));
        return Reply.ok(J.obj("coupon_id", J.str(c, "coupon_id"), "discount_amount", J.num(c, "discount_amount"),
                "in_percentage", J.bool(c, "in_percentage"), "max_discount", J.num(c, "max_discount"),
                "min_amount", J.num(c, "min_amount"))).msg("Promo code applied");
    }

    private Object createPayment(Req q) {
        double amount = q.dbl("txn_amount", "amount");
        if (amount <= 0) throw ApiError.bad("Invalid amount");
        String gateway = q.str("gateway").isEmpty() ? "RAZORPAY" : q.str("gateway").toUpperCase();
        if (!Set.of("RAZORPAY", "EASEBUZZ").contains(gateway)) throw ApiError.bad("Unknown gateway");
        double gst = Store.round(amount * s.setting("gst_percentage") / 100.0);
        double bonus = 0;
        String couponId = q.str("coupon_id"), offerId = q.str("recommond_id", "recommend_id");
        if (!couponId.isEmpty()) {
            JsonObject c = null;
            for (JsonObject x : s.coupons.values()) if (J.str(x, "coupon_id").equals(couponId)) c = x;
            if (c == null) throw ApiError.bad("Invalid promo code");
            c = coupon(J.str(c, "code"), amount);
            bonus = J.bool(c, "in_percentage") ? Math.min(amount * J.num(c, "discount_amount") / 100, J.num(c, "max_discount"))
                    : J.num(c, "discount_amount");
        } else if (!offerId.isEmpty()) {
            for (JsonObject o : s.offers)
                if (J.str(o, "_id").equals(offerId) && amount >= J.num(o, "amount")) bonus = J.num(o, "extra");
        }
        String id = s.newId();
        String txn = "TXN" + id.substring(8).toUpperCase(), order = "order_" + id.substring(8);
        String mode = q.str("mode");
        String intent = Set.of("GPay", "PhonePe", "PayTm", "upi").contains(mode)
                ? "upi://pay?pa=standin@upi&pn=StandIn&tr=" + order + "&am=" + Store.round(amount + gst) + "&cu=INR" : null;
        JsonObject p = J.obj("transaction_id", txn, "order_id", order, "access_key", "pwe_" + id, "intentUrl", intent,
                "user_id", q.userId(), "amount", amount, "gst", gst, "bonus", Store.round(bonus), "gateway", gateway,
                "mode", mode, "action_type", q.str("action_type"), "status", "PENDING", "created", Store.now());
        s.payments.put(txn, p);
        return Reply.ok(J.obj("order_id", order, "transaction_id", txn, "access_key", J.str(p, "access_key"), "intentUrl", intent))
                .msg("Payment created");
    }

    static JsonObject find(Store s, String id) {
        for (JsonObject p : s.payments.values())
            if (J.str(p, "transaction_id").equals(id) || J.str(p, "order_id").equals(id)) return p;
        return null;
    }

    /** Marks the payment paid and credits the wallets once. Returns null when unknown. */
    static JsonObject complete(Store s, String id) {
        JsonObject p = find(s, id);
        if (p == null) return null;
        if (!"SUCCESS".equals(J.str(p, "status"))) {
            p.addProperty("status", "SUCCESS");
            String user = J.str(p, "user_id");
            s.addTxn(user, "Recharge", "", J.num(p, "amount"), 0, J.obj("gst", String.valueOf(J.num(p, "gst")),
                    "transaction_id", J.str(p, "transaction_id")));
            if (J.num(p, "bonus") > 0) s.addTxn(user, "Promo Bonus", "", 0, J.num(p, "bonus"), null);
        }
        return p;
    }

    private Object verify(Req q) {
        JsonObject p = find(s, q.str("transaction_id"));
        if (p == null) p = find(s, q.str("order_id"));
        if (p == null || !J.str(p, "user_id").equals(q.userId())) throw ApiError.bad("Payment not found");
        if (!"SUCCESS".equals(J.str(p, "status"))) throw ApiError.bad("Payment not completed");
        return Reply.ok(wallet(s, q.userId())).msg("Payment successful, ₹" + J.num(p, "amount") + " added to your wallet");
    }

    private Object history(Req q) {
        String type = q.str("type");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.ledger.size() - 1; i >= 0; i--) {
            JsonObject t = s.ledger.get(i);
            if (J.str(t, "user_id").equals(q.userId()) && (type.isEmpty() || J.str(t, "type").equalsIgnoreCase(type))) rows.add(t);
        }
        int page = Math.max(1, parseInt(q.param("page_no"))), size = 10;
        return Reply.ok(J.arr(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))))
                .page(page, size, rows.size());
    }

    static int parseInt(String v) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return 1; }
    }
}
