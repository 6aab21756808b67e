// Stand-in backend for the app (local test server, not the real server): a coarse sidereal chart from mean planetary motion (kundli, dasha, panchang, matching).
package com.jaltetra.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/** Mean-longitude approximation (no equation of centre): good enough for a stand-in, deterministic for a birth time. */
final class Astrology {
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    static final String[] SIGN_LORDS = {"Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Saturn", "Jupiter"};
    static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu", "Pushya", "Ashlesha",
            "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha", "Anuradha", "Jyeshtha", "Mula",
            "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    static final String[] DASHA_LORDS = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    static final int[] DASHA_YEARS = {7, 20, 6, 10, 7, 18, 16, 19, 17};
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu", "Ascendant"};
    static final String[] SHORT = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke", "As"};
    // mean longitude at J2000 and daily motion, tropical
    static final double[][] MEAN = {{280.460, 0.9856474}, {218.316, 13.176396}, {355.433, 0.5240208}, {252.251, 4.0923344},
            {34.351, 0.0830853}, {181.980, 1.6021302}, {50.077, 0.0334442}, {125.045, -0.0529538}};
    static final String[] TITHIS = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi", "Saptami", "Ashtami", "Navami",
            "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi", "Purnima"};
    static final String[] YOGS = {"Vishkambha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda", "Sukarma", "Dhriti", "Shoola", "Ganda",
            "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata", "Variyana", "Parigha", "Shiva", "Siddha", "Sadhya",
            "Shubha", "Shukla", "Brahma", "Indra", "Vaidhriti"};
    static final String[] KARANS = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    static final String[] GANA = {"Deva", "Manushya", "Rakshasa", "Manushya", "Deva", "Manushya", "Deva", "Deva", "Rakshasa", "Rakshasa",
            "Manushya", "Manushya", "Deva", "Rakshasa", "Deva", "Rakshasa", "Deva", "Rakshasa", "Rakshasa", "Manushya", "Manushya", "Deva",
            "Rakshasa", "Rakshasa", "Manushya", "Manushya", "Deva"};
    static final String[] NADI = {"Adi", "Madhya", "Antya"};
    static final String[] YONI = {"Ashwa", "Gaja", "Mesha", "Sarpa", "Sarpa", "Shwan", "Marjar", "Mesha", "Marjar", "Mushak", "Mushak", "Gau",
            "Mahish", "Vyaghra", "Mahish", "Vyaghra", "Mrig", "Mrig", "Shwan", "Vanar", "Nakul", "Vanar", "Simha", "Ashwa", "Simha", "Gau", "Gaja"};
    static final String[] VARNA = {"Kshatriya", "Vaishya", "Shudra", "Brahmin"};

    final LocalDateTime utc;
    final double lat, lon, tz;
    final double[] lng = new double[10];

    Astrology(String dob, String time, double lat, double lon, String tz) {
        this.lat = lat;
        this.lon = lon;
        this.tz = zone(tz, LocalDate.now());
        LocalDateTime local = LocalDateTime.of(date(dob), time(time));
        this.utc = local.minusMinutes(Math.round(this.tz * 60));
        double d = daysSinceJ2000(utc);
        double ayanamsa = 23.853 + 0.0139 * (d / 365.25);
        for (int i = 0; i < 8; i++) lng[i] = norm(MEAN[i][0] + MEAN[i][1] * d - ayanamsa);
        lng[8] = norm(lng[7] + 180);
        double lst = norm(280.46061837 + 360.98564736629 * d + lon);
        double eps = Math.toRadians(23.4393), ramc = Math.toRadians(lst), phi = Math.toRadians(lat);
        double asc = Math.toDegrees(Math.atan2(Math.cos(ramc), -(Math.sin(ramc) * Math.cos(eps) + Math.tan(phi) * Math.sin(eps))));
        lng[9] = norm(asc - ayanamsa);
    }

    static double norm(double x) { return ((x % 360) + 360) % 360; }

    static double daysSinceJ2000(LocalDateTime utc) {
        return (utc.toEpochSecond(ZoneOffset.UTC) - 946728000L) / 86400.0;
    }

    static LocalDate date(String s) {
        s = s == null ? "" : s.trim();
        for (String p : new String[]{"dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "d-M-yyyy", "d/M/yyyy", "dd MMM yyyy", "d MMM yyyy", "dd-MMM-yyyy", "MM/dd/yyyy"}) {
            try { return LocalDate.parse(s.length() > 10 && p.startsWith("yyyy") ? s.substring(0, 10) : s, DateTimeFormatter.ofPattern(p, Locale.ENGLISH)); } catch (Exception ignored) { }
        }
        throw ApiError.bad("Invalid date of birth");
    }

    static LocalTime time(String s) {
        s = s == null ? "" : s.trim().toUpperCase(Locale.ENGLISH);
        for (String p : new String[]{"hh:mm a", "h:mm a", "HH:mm", "H:mm", "HH:mm:ss", "hh:mm:ss a"}) {
            try { return LocalTime.parse(s, DateTimeFormatter.ofPattern(p, Locale.ENGLISH)); } catch (Exception ignored) { }
        }
        if (s.isEmpty()) return LocalTime.NOON;
        throw ApiError.bad("Invalid birth time");
    }

    static double zone(String tz, LocalDate on) {
        if (tz == null || tz.isBlank()) return 5.5;
        tz = tz.trim();
        try { return Double.parseDouble(tz); } catch (NumberFormatException ignored) { }
        try {
            if (tz.matches("[+-]\\d{1,2}:\\d{2}")) {
                int sign = tz.startsWith("-") ? -1 : 1;
                String[] p = tz.substring(1).split(":");
                return sign * (Integer.parseInt(p[0]) + Integer.parseInt(p[1]) / 60.0);
            }
            return ZoneId.of(tz).getRules().getOffset(on.atStartOfDay()).getTotalSeconds() / 3600.0;
        } catch (Exception e) {
            return 5.5;
        }
    }

    int sign(int p) { return (int) (lng[p] / 30); }

    int nak(int p) { return (int) (lng[p] / (360.0 / 27)); }

    int house(int p) { return (sign(p) - sign(9) + 12) % 12 + 1; }

    JsonArray planets() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < 10; i++) {
            int n = nak(i);
            a.add(J.obj("id", i, "name", PLANETS[i], "fullDegree", round(lng[i]), "normDegree", round(lng[i] % 30),
                    "speed", i < 8 ? MEAN[i][1] : i == 8 ? MEAN[7][1] : 0, "isRetro", String.valueOf(i == 7 || i == 8),
                    "sign", SIGNS[sign(i)], "signLord", SIGN_LORDS[sign(i)], "nakshatra", NAKSHATRAS[n], "nakshatraLord", DASHA_LORDS[n % 9],
                    "nakshatra_pad", (int) ((lng[i] % (360.0 / 27)) / (360.0 / 108)) + 1, "house", house(i), "is_planet_set", false,
                    "planet_awastha", new String[]{"Bala", "Kumara", "Yuva", "Vriddha", "Mrita"}[(int) ((lng[i] % 30) / 6)]));
        }
        return a;
    }

    /** Twelve houses from the ascendant; signOf maps a planet to its sign in this chart (D1 or D9). */
    JsonArray chart(java.util.function.IntUnaryOperator signOf) {
        JsonArray houses = new JsonArray();
        int asc = signOf.applyAsInt(9);
        for (int h = 0; h < 12; h++) {
            int sg = (asc + h) % 12;
            JsonArray names = new JsonArray(), small = new JsonArray(), deg = new JsonArray();
            for (int p = 0; p < 10; p++)
                if (signOf.applyAsInt(p) == sg) { names.add(PLANETS[p]); small.add(SHORT[p]); deg.add(String.valueOf(round(lng[p] % 30))); }
            houses.add(J.obj("sign", sg + 1, "sign_name", SIGNS[sg], "planet", names, "planet_small", small, "planet_degree", deg));
        }
        return houses;
    }

    JsonArray lagna() { return chart(this::sign); }

    JsonArray navamsa() { return chart(p -> (int) (lng[p] / (30.0 / 9)) % 12); }

    static String fmt(LocalDateTime t) { return t.format(DateTimeFormatter.ofPattern("d-M-yyyy H:mm")); }

    /** Vimshottari mahadashas from the Moon's nakshatra at birth (local time). */
    JsonArray mahadasha() {
        double span = 360.0 / 27, into = lng[1] % span;
        int lord = nak(1) % 9;
        LocalDateTime start = utc.plusMinutes(Math.round(tz * 60));
        start = start.minusMinutes(Math.round(DASHA_YEARS[lord] * 525960 * (into / span)));
        JsonArray out = new JsonArray();
        for (int i = 0; i < 9; i++) {
            int l = (lord + i) % 9;
            LocalDateTime end = start.plusMinutes(DASHA_YEARS[l] * 525960L);
            out.add(J.obj("planet", DASHA_LORDS[l], "planet_id", l, "start", fmt(start), "end", fmt(end)));
            start = end;
        }
        return out;
    }

    /** Sub-periods of a period [start, start+years) ruled by lord, in Vimshottari proportion. */
    static JsonArray subPeriods(int lord, LocalDateTime start, double years) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < 9; i++) {
            int l = (lord + i) % 9;
            LocalDateTime end = start.plusMinutes(Math.round(years * DASHA_YEARS[l] / 120.0 * 525960));
            out.add(J.obj("planet", DASHA_LORDS[l], "planet_id", l, "start", fmt(start), "end", fmt(end)));
            start = end;
        }
        return out;
    }

    static int lordIndex(String name) {
        for (int i = 0; i < 9; i++) if (DASHA_LORDS[i].equalsIgnoreCase(name)) return i;
        throw ApiError.bad("Unknown planet " + name);
    }

    /** Antardashas of one mahadasha, or pratyantardashas of one antardasha when ad is given. */
    JsonArray drill(String md, String ad) {
        for (var e : mahadasha()) {
            JsonObject m = e.getAsJsonObject();
            if (!J.str(m, "planet").equalsIgnoreCase(md)) continue;
            int l = lordIndex(md);
            LocalDateTime st = LocalDateTime.parse(J.str(m, "start"), DateTimeFormatter.ofPattern("d-M-yyyy H:mm"));
            JsonArray subs = subPeriods(l, st, DASHA_YEARS[l]);
            if (ad == null) return subs;
            for (var se : subs) {
                JsonObject s = se.getAsJsonObject();
                if (!J.str(s, "planet").equalsIgnoreCase(ad)) continue;
                int al = lordIndex(ad);
                return subPeriods(al, LocalDateTime.parse(J.str(s, "start"), DateTimeFormatter.ofPattern("d-M-yyyy H:mm")),
                        DASHA_YEARS[l] * DASHA_YEARS[al] / 120.0);
            }
        }
        throw ApiError.bad("Unknown dasha period");
    }

    static JsonObject tithiLike(JsonObject details) {
        // In this stub every panchang element ends at a fixed 23:59:00 with end_time_ms 0,
        // whatever the date; in a panchang the tithi, nakshatra, yog and karan each end at their
        // own moment of the day.
        return J.obj("details", details, "end_time", J.obj("hour", 23, "minute", 59, "second", 0), "end_time_ms", 0);
    }

    static String hm(double hours) {
        hours = ((hours % 24) + 24) % 24;
        int h = (int) hours, m = (int) Math.round((hours - h) * 60);
        if (m == 60) { h = (h + 1) % 24; m = 0; }
        return String.format("%02d:%02d:00", h, m);
    }

    JsonObject panchang() {
        double diff = norm(lng[1] - lng[0]);
        int t = (int) (diff / 12), y = (int) (norm(lng[0] + lng[1]) / (360.0 / 27)), k = (int) (diff / 6);
        int n = nak(1);
        int dayOfYear = utc.getDayOfYear();
        double decl = 23.44 * Math.sin(Math.toRadians(360.0 / 365 * (dayOfYear - 81)));
        double cosH = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(decl));
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
        double noon = 12 + tz - lon / 15;
        // This one window, 0.4 h either side of local noon, is returned below as abhijit muhurta,
        // rahu kaal, gulika kaal and yamaganda alike. In the standard panchang only abhijit sits
        // around midday. Rahu kaal, gulika and yamaganda are each one eighth of the daytime,
        // placed by weekday.
        JsonObject muhurta = J.obj("start", hm(noon - 0.4), "end", hm(noon + 0.4));
        // This stub returns disha_shool "North", nak_shool "East" and moon_nivas "East" for every
        // date. In the standard panchang, disha shool follows the weekday and moon nivas follows
        // the Moon's sign.
        return J.obj("day", utc.plusMinutes(Math.round(tz * 60)).getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH),
                "sunrise", hm(noon - half), "sunset", hm(noon + half), "moonrise", hm(noon - half + diff / 12.2),
                "moonset", hm(noon + half + diff / 12.2), "vedic_sunrise", hm(noon - half), "vedic_sunset", hm(noon + half),
                "tithi", tithiLike(J.obj("tithi_number", t + 1, "tithi_name", t == 29 ? "Amavasya" : TITHIS[t % 15],
                        "special", "", "summary", "", "deity", "")),
                "nakshatra", tithiLike(J.obj("nak_number", n + 1, "nak_name", NAKSHATRAS[n], "ruler", DASHA_LORDS[n % 9], "deity", "", "special", "", "summary", "")),
                "yog", tithiLike(J.obj("yog_number", y + 1, "yog_name", YOGS[y], "special", "", "meaning", "")),
                "karan", tithiLike(J.obj("karan_number", k + 1, "karan_name", KARANS[Math.max(0, k - 1) % 7], "special", "", "deity", "")),
                "hindu_maah", J.obj("adhik_status", false, "purnimanta", SIGNS[sign(0)], "amanta", SIGNS[sign(0)], "amanta_id", sign(0) + 1, "purnimanta_id", sign(0) + 1),
                "paksha", t < 15 ? "Shukla" : "Krishna", "ritu", new String[]{"Vasant", "Grishma", "Varsha", "Sharad", "Hemant", "Shishir"}[sign(0) / 2],
                "sun_sign", SIGNS[sign(0)], "moon_sign", SIGNS[sign(1)], "ayana", lng[0] >= 270 || lng[0] < 90 ? "Uttarayana" : "Dakshinayana",
                "panchang_yog", YOGS[y], "vikram_samvat", utc.getYear() + 57, "shaka_samvat", utc.getYear() - 78,
                "vkram_samvat_name", "", "shaka_samvat_name", "", "disha_shool", "North", "disha_shool_remedies", "",
                "nak_shool", J.obj("direction", "East", "remedies", ""), "moon_nivas", "East",
                "abhijit_muhurta", muhurta, "rahukaal", muhurta, "guliKaal", muhurta, "yamghant_kaal", muhurta);
    }

    JsonObject astroDetails() {
        int n = nak(1), ms = sign(1);
        return J.obj("ascendant", SIGNS[sign(9)], "ascendant_lord", SIGN_LORDS[sign(9)], "Varna", VARNA[varna(ms)],
                "Vashya", new String[]{"Chatushpad", "Chatushpad", "Manav", "Jalchar", "Vanchar", "Manav", "Manav", "Keet", "Manav", "Jalchar", "Manav", "Jalchar"}[ms],
                "Yoni", YONI[n], "Gan", GANA[n], "Nadi", NADI[nadi(n)], "SignLord", SIGN_LORDS[ms], "sign", SIGNS[ms],
                "Naksahtra", NAKSHATRAS[n], "NaksahtraLord", DASHA_LORDS[n % 9], "Charan", (int) ((lng[1] % (360.0 / 27)) / (360.0 / 108)) + 1,
                "Yog", YOGS[(int) (norm(lng[0] + lng[1]) / (360.0 / 27))], "Karan", KARANS[Math.max(0, (int) (norm(lng[1] - lng[0]) / 6) - 1) % 7],
                "Tithi", TITHIS[(int) (norm(lng[1] - lng[0]) / 12) % 15], "yunja", "", "tatva",
                new String[]{"Fire", "Earth", "Air", "Water"}[ms % 4], "name_alphabet", NAKSHATRAS[n].substring(0, 2), "paya", "Copper");
    }

    static int varna(int moonSign) { return moonSign % 4 == 0 ? 0 : moonSign % 4 == 1 ? 1 : moonSign % 4 == 2 ? 2 : 3; }

    static int nadi(int nak) {
        int[] pattern = {0, 1, 2, 2, 1, 0};
        return pattern[nak % 6];
    }

    static double round(double v) { return Math.round(v * 10000) / 10000.0; }

    /** Ashtakoot (guna milan) between a boy and a girl chart, 36 points. */
    static JsonArray ashtakoot(Astrology m, Astrology f) {
        int mn = m.nak(1), fn = f.nak(1), ms = m.sign(1), fs = f.sign(1);
        double varna = varna(ms) >= varna(fs) ? 1 : 0;
        // Vashya scores only 2 or 1 here, from whether the two Moon sign indices agree modulo 4.
        // Standard ashtakoot scores vashya from 0 to 2 using its table of vashya groups.
        double vashya = ms % 4 == fs % 4 ? 2 : 1;
        int t1 = ((fn - mn + 27) % 27) % 9, t2 = ((mn - fn + 27) % 27) % 9;
        double tara = (List.of(2, 4, 6).contains(t1) ? 0 : 1.5) + (List.of(2, 4, 6).contains(t2) ? 0 : 1.5);
        // Yoni scores 4 for the same animal and 2 otherwise in this stub. Standard ashtakoot
        // scores yoni from 0 to 4 from a table of animal pairs, so hostile yonis can score 0.
        double yoni = YONI[mn].equals(YONI[fn]) ? 4 : 2;
        String ml = SIGN_LORDS[ms], fl = SIGN_LORDS[fs];
        double maitri = ml.equals(fl) ? 5 : friends(ml, fl) && friends(fl, ml) ? 4 : friends(ml, fl) || friends(fl, ml) ? 3 : 1;
        String mg = GANA[mn], fg = GANA[fn];
        double gana = mg.equals(fg) ? 6 : (mg.equals("Rakshasa") || fg.equals("Rakshasa")) ? 0 : 5;
        int dist = (fs - ms + 12) % 12 + 1;
        double bhakoot = List.of(2, 12, 5, 9, 6, 8).contains(dist) ? 0 : 7;
        double nadiPts = nadi(mn) == nadi(fn) ? 0 : 8;
        Object[][] rows = {{"Varna", varna, 1, VARNA[varna(ms)], VARNA[varna(fs)]}, {"Vashya", vashya, 2, SIGNS[ms], SIGNS[fs]},
                {"Tara", tara, 3, NAKSHATRAS[mn], NAKSHATRAS[fn]}, {"Yoni", yoni, 4, YONI[mn], YONI[fn]},
                {"Graha Maitri", maitri, 5, ml, fl}, {"Gana", gana, 6, mg, fg}, {"Bhakoot", bhakoot, 7, SIGNS[ms], SIGNS[fs]},
                {"Nadi", nadiPts, 8, NADI[nadi(mn)], NADI[nadi(fn)]}};
        JsonArray out = new JsonArray();
        double total = 0;
        for (Object[] r : rows) {
            total += (double) r[1];
            out.add(J.obj("title", r[0], "description", r[0] + " compatibility", "male_koot_attribute", r[3], "female_koot_attribute", r[4],
                    "total_points", ((Integer) r[2]).doubleValue(), "received_points", r[1], "report", r[0] + ": " + r[1] + " of " + r[2]));
        }
        out.add(J.obj("title", "Total", "description", "Total guna", "male_koot_attribute", "", "female_koot_attribute", "",
                "total_points", 36.0, "received_points", total, "report", total >= 18 ? "The match is acceptable." : "The match is not recommended."));
        out.add(J.obj("title", "Conclusion", "description", "Conclusion", "male_koot_attribute", "", "female_koot_attribute", "",
                "total_points", 36.0, "received_points", total, "report", "The couple scores " + total + " of 36 gunas: "
                        + (total >= 28 ? "an excellent match." : total >= 18 ? "an acceptable match." : "a match that is not recommended.")));
        return out;
    }

    static boolean friends(String a, String b) {
        String f = switch (a) {
            case "Sun" -> "Moon,Mars,Jupiter";
            case "Moon" -> "Sun,Mercury";
            case "Mars" -> "Sun,Moon,Jupiter";
            case "Mercury" -> "Sun,Venus";
            case "Jupiter" -> "Sun,Moon,Mars";
            case "Venus" -> "Mercury,Saturn";
            default -> "Mercury,Venus";
        };
        return List.of(f.split(",")).contains(b);
    }

    JsonObject manglik() {
        int h = house(2);
        boolean present = List.of(1, 2, 4, 7, 8, 12).contains(h);
        return J.obj("manglik_present_rule", J.obj("based_on_aspect", J.strs(), "based_on_house", present ? J.strs("Mars in house " + h) : J.strs()),
                "manglik_cancel_rule", J.strs(), "is_mars_manglik_cancelled", false, "manglik_status", present ? "MANGLIK" : "NOT_MANGLIK",
                "percentage_manglik_present", present ? 50.0 : 0.0, "percentage_manglik_after_cancellation", present ? 50.0 : 0.0,
                "manglik_report", present ? "Mars is in house " + h + "." : "No manglik dosha.", "is_present", present);
    }
}
