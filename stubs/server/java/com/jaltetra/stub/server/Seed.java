// Stand-in backend for the app (local test server, not the real server): the starting catalogue and configuration.
package com.jaltetra.stub.server;

import com.google.gson.JsonObject;

final class Seed {
    private Seed() {}

    static void all(Store s) {
        settings(s);
        catalogue(s);
        astrologers(s);
        money(s);
    }

    static void settings(Store s) {
        JsonObject o = J.obj("__v", 0, "_id", "settings0001", "id", "settings0001", "admin_email", "admin@localhost",
                "android_vc", "1", "android_version_name", "1.0", "apk_url", "", "astrologer_android_app_url", "",
                "astrologer_android_version", "1.0", "astrologer_app_url", "", "astrologer_iphone_app_url", "",
                "astrologer_iphone_version", "1.0", "coupon_id", "", "created", Store.isoNow(), "google_location_key", "",
                "image_select", "", "iphone_vc", "1", "is_maintenance", false, "first_chat_free", true, "modified", Store.isoNow(),
                "support_email", "support@localhost", "support_phone", "+910000000000", "user_android_app_url", "",
                "user_android_version", "1.0", "user_app_url", "", "user_iphone_app_url", "", "gst_percentage", 18,
                "free_min", 3, "min_minutes", 2, "waiting_time", 180, "call_waiting_timeout", 122, "user_iphone_version", "1.0",
                "second_chat_offer_message", "Your second chat comes with an offer price.",
                "astrologer_free_chat_message", "This is a free chat session.",
                "user_min_charges_message", "A minimum balance is needed to start a session.",
                "system_second_chat_offer_message", "Second chat offer applied.",
                "system_astrologer_free_chat_message", "Free chat started.",
                "system_user_min_charges_message", "Minimum charges apply.",
                "astro_commission", 30);
        o.entrySet().forEach(e -> s.settings.add(e.getKey(), e.getValue()));
    }

    static void catalogue(Store s) {
        String[][] cats = {{"Love", "#E91E63"}, {"Career", "#3F51B5"}, {"Marriage", "#FF9800"}, {"Health", "#4CAF50"},
                {"Finance", "#009688"}, {"Vedic", "#795548"}, {"Tarot", "#9C27B0"}, {"Numerology", "#607D8B"}};
        int i = 1;
        for (String[] c : cats)
            s.categories.add(J.obj("id", "cat" + i, "_id", "cat" + i++, "name", c[0], "color_picker", c[1],
                    "description", c[0] + " guidance", "image", s.mediaBase + "cat-" + c[0].toLowerCase() + ".png"));
        String[] langs = {"English", "Hindi", "Tamil", "Bengali", "Marathi"};
        i = 1;
        for (String l : langs) s.languages.add(J.obj("_id", "lang" + i++, "name", l));
        for (String c : new String[]{"India", "Nepal", "United States", "United Kingdom"}) s.countries.add(c);
        s.banners.add(J.obj("_id", "ban1", "url", "", "sequence", 1, "image", s.mediaBase + "banner1.png", "type", "home"));
        s.banners.add(J.obj("_id", "ban2", "url", "", "sequence", 2, "image", s.mediaBase + "banner2.png", "type", "home"));
    }

    static void astrologers(Store s) {
        Object[][] rows = {
                // name, phone, experties, languages, country, rating, chat, call, offer chat, special, first free, 1rs, 20%
                {"Acharya Devesh", "9000000001", "Vedic,Career,Marriage", "English,Hindi", "India", 4.8, "30", "35", "", "is_global_guides", true, false, false},
                {"Meera Joshi", "9000000002", "Tarot,Love", "English,Hindi,Marathi", "India", 4.5, "20", "25", "15", "is_hidden_gems", false, true, false},
                {"Pandit Raghav", "9000000003", "Vedic,Health,Finance", "Hindi", "India", 4.9, "50", "60", "", "is_regional_guides", false, false, true},
                {"Anita Sen", "9000000004", "Numerology,Career", "English,Bengali", "India", 4.2, "15", "18", "", "is_hidden_gems", true, false, false},
                {"Karthik Iyer", "9000000005", "Vedic,Marriage,Love", "English,Tamil", "India", 3.9, "25", "30", "", "is_regional_guides", false, false, false},
                {"Sarah Bloom", "9000000006", "Tarot,Finance", "English", "United Kingdom", 4.0, "40", "45", "", "is_global_guides", false, false, false},
                {"Ravi Shastri", "9000000007", "Vedic,Finance", "Hindi,English", "India", 4.6, "35", "40", "", "is_regional_guides", false, false, false},
                {"Lakshmi Rao", "9000000008", "Numerology,Health", "English,Tamil", "India", 4.1, "22", "26", "", "is_hidden_gems", false, false, false},
                {"Farah Khan", "9000000009", "Tarot,Marriage", "English,Hindi", "India", 3.8, "18", "20", "", "is_hidden_gems", false, false, false},
                {"Vikram Das", "9000000010", "Career,Finance", "Bengali,English", "India", 4.3, "28", "32", "", "is_regional_guides", false, false, false},
                {"Nora Hale", "9000000011", "Tarot,Love", "English", "United States", 4.4, "45", "50", "", "is_global_guides", false, false, false},
                {"Gopal Mishra", "9000000012", "Vedic,Health", "Hindi,Marathi", "Nepal", 3.7, "12", "15", "", "is_regional_guides", false, false, false},
        };
        String[] seekers = new String[3]; // the users who left the earlier reviews
        for (int k = 1; k <= 2; k++) {
            JsonObject u = s.newUser("910000000" + k, "user");
            u.addProperty("name", "Seeker " + k);
            u.addProperty("is_profile_update", true);
            seekers[k] = J.str(u, "_id");
        }
        int n = 1;
        for (Object[] r : rows) {
            JsonObject u = s.newUser((String) r[1], "astrologer");
            String id = J.str(u, "_id");
            u.addProperty("name", (String) r[0]);
            u.addProperty("is_profile_update", true);
            u.addProperty("is_signup", false);
            u.addProperty("image", s.mediaBase + "astro" + n + ".png");
            u.addProperty("bio", "Consulting for " + (5 + n) + " years.");
            JsonObject a = J.obj("_id", id, "name", r[0], "profile", s.mediaBase + "astro" + n + ".png",
                    "bio", "Consulting for " + (5 + n) + " years.", "experience", 5.0 + n,
                    "experties", J.strs(((String) r[2]).split(",")), "languages", J.strs(((String) r[3]).split(",")),
                    "country", r[4], "rating", r[5], "chat_charges", r[6], "call_charges", r[7],
                    "offer_chat_charges", ((String) r[8]).isEmpty() ? null : r[8], "offer_call_charges", null,
                    "offer_video_charges", null, "percentage_off", ((String) r[8]).isEmpty() ? "0" : "25",
                    "special_category", J.strs((String) r[9]), "is_first_chat_free", r[10], "free_chat_time", 5,
                    "is_1_rs_offer", r[11], "is_1_rs_offer_mint", 5, "is_1_rs_offer_charge", "1",
                    "is_offer_20Percent", r[12], "offer_20Percent_price", Double.parseDouble((String) r[6]) * 0.8,
                    "offer_20Percent_minute", 10, "usable_promo", 50, "wait_time", 0, "waiting_list", false,
                    "gallery", J.strs(), "temp_gallery", J.strs(), "popular_queries", J.strs("Will I get a job soon?", "When will I marry?"),
                    "mobile", r[1], "email_id", "astro" + n + "@localhost", "status", 1, "is_delete", 0, "is_deleted", 0,
                    "regional_language", ((String) r[3]).split(",")[0]);
            s.astros.put(id, a);
            if (n > 6) // earlier reviews for the later-added astrologers, each left after an ended chat
                for (int k = 1; k <= 2; k++) {
                    Room room = new Room(s.newId(), seekers[k], id, "chat");
                    room.status = Room.ENDED;
                    room.userName = "Seeker " + k;
                    room.astroName = (String) r[0];
                    room.joinTime = Store.now() - k * 86400L;
                    room.endTime = room.joinTime + 600;
                    room.rated = true;
                    room.rating = 3 + k;
                    room.review = k == 1 ? "Clear and kind answers." : "Helpful reading, accurate on career.";
                    s.rooms.put(room.id, room);
                    s.reviews.add(J.obj("_id", s.newId(), "date", Store.isoNow(), "created", room.endTime, "rating", room.rating,
                            "review", room.review, "username", room.userName,
                            "room_id", room.id, "type", "chat", "reply", null, "is_hide", "0", "user_id", seekers[k], "astro_id", id));
                }
            s.rerate(id);
            boolean on = n <= 4;
            s.switches.put(id, J.obj("chat", on, "audio", on, "video", on && n % 2 == 1, "waiting", true));
            n++;
        }
    }

    static void money(Store s) {
        s.offers.add(J.obj("_id", "offer100", "amount", 100.0, "extra", 10, "isRecommended", false, "first_recharge", false,
                "status", true, "offer_string", "Get ₹10 extra", "isDeleted", false, "__v", 0));
        s.offers.add(J.obj("_id", "offer500", "amount", 500.0, "extra", 100, "isRecommended", true, "first_recharge", false,
                "status", true, "offer_string", "Get ₹100 extra", "isDeleted", false, "__v", 0));
        s.offers.add(J.obj("_id", "offer1000", "amount", 1000.0, "extra", 250, "isRecommended", false, "first_recharge", false,
                "status", true, "offer_string", "Get ₹250 extra", "isDeleted", false, "__v", 0));
        s.coupons.put("WELCOME50", J.obj("coupon_id", "cpn1", "code", "WELCOME50", "discount_amount", 50.0, "in_percentage", false,
                "max_discount", 50.0, "min_amount", 200.0, "expires", Store.now() + 365L * 86400));
        s.coupons.put("EXTRA10", J.obj("coupon_id", "cpn2", "code", "EXTRA10", "discount_amount", 10.0, "in_percentage", true,
                "max_discount", 100.0, "min_amount", 100.0, "expires", Store.now() + 365L * 86400));
        s.coupons.put("OLD20", J.obj("coupon_id", "cpn3", "code", "OLD20", "discount_amount", 20.0, "in_percentage", false,
                "max_discount", 20.0, "min_amount", 0.0, "expires", Store.now() - 86400));
        s.referralCodes.add("ASTRO100");
        s.referralCodes.add("STARFRIEND");
    }
}
