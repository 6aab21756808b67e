// The one place search behind the stand-ins for Mapbox Search (com.mapbox.search) and Google Places
// (com.google.android.libraries.places), because Mapbox Search is not on Maven Central and the Places SDK
// cannot be used here (both also need a remote account): a small built-in list of Indian cities, with
// prefix and substring matching over names (older names too) and addresses.
package standin.places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Searches a fixed list of places and ranks the matches. search normalizes the query by trimming
 * it, lowercasing it and collapsing whitespace, keeps places whose country code matches (null
 * matches every place), sorts them by score and then by name, and cuts the list to limit. A blank
 * query or a limit of zero or less gives an empty list. A place scores the best result over its
 * name with the address and over each older name with an empty address, so an older name can only
 * score 0, 1 or 3; for example, "bomb" ranks Mumbai 0 through "Bombay". byId finds an entry by the
 * id built from its name, such as "in.new-delhi", and returns null if none has that id.
 */
public final class PlaceCatalog {
  public static final class Entry {
    public final String id;
    public final String name;
    public final String state;
    public final String countryCode;
    public final double latitude;
    public final double longitude;
    public final String timeZone;
    final String[] otherNames;

    Entry(String name, String state, double latitude, double longitude, String... otherNames) {
      this.id = "in." + name.toLowerCase(Locale.ROOT).replace(' ', '-');
      this.name = name;
      this.state = state;
      this.countryCode = "in";
      this.latitude = latitude;
      this.longitude = longitude;
      this.timeZone = "Asia/Kolkata";
      this.otherNames = otherNames;
    }

    public String fullAddress() {
      return name + ", " + state + ", India";
    }
  }

  private static final List<Entry> PLACES = List.of(
      new Entry("Mumbai", "Maharashtra", 19.0760, 72.8777, "Bombay"),
      new Entry("Pune", "Maharashtra", 18.5204, 73.8567),
      new Entry("Nagpur", "Maharashtra", 21.1458, 79.0882),
      new Entry("Nashik", "Maharashtra", 19.9975, 73.7898),
      new Entry("New Delhi", "Delhi", 28.6139, 77.2090),
      new Entry("Delhi", "Delhi", 28.7041, 77.1025),
      new Entry("Noida", "Uttar Pradesh", 28.5355, 77.3910),
      new Entry("Gurugram", "Haryana", 28.4595, 77.0266, "Gurgaon"),
      new Entry("Chandigarh", "Chandigarh", 30.7333, 76.7794),
      new Entry("Amritsar", "Punjab", 31.6340, 74.8723),
      new Entry("Ludhiana", "Punjab", 30.9010, 75.8573),
      new Entry("Jaipur", "Rajasthan", 26.9124, 75.7873),
      new Entry("Jodhpur", "Rajasthan", 26.2389, 73.0243),
      new Entry("Udaipur", "Rajasthan", 24.5854, 73.7125),
      new Entry("Ahmedabad", "Gujarat", 23.0225, 72.5714),
      new Entry("Surat", "Gujarat", 21.1702, 72.8311),
      new Entry("Vadodara", "Gujarat", 22.3072, 73.1812),
      new Entry("Rajkot", "Gujarat", 22.3039, 70.8022),
      new Entry("Bhopal", "Madhya Pradesh", 23.2599, 77.4126),
      new Entry("Indore", "Madhya Pradesh", 22.7196, 75.8577),
      new Entry("Ujjain", "Madhya Pradesh", 23.1765, 75.7885),
      new Entry("Lucknow", "Uttar Pradesh", 26.8467, 80.9462),
      new Entry("Kanpur", "Uttar Pradesh", 26.4499, 80.3319),
      new Entry("Varanasi", "Uttar Pradesh", 25.3176, 82.9739, "Banaras"),
      new Entry("Prayagraj", "Uttar Pradesh", 25.4358, 81.8463, "Allahabad"),
      new Entry("Agra", "Uttar Pradesh", 27.1767, 78.0081),
      new Entry("Mathura", "Uttar Pradesh", 27.4924, 77.6737),
      new Entry("Haridwar", "Uttarakhand", 29.9457, 78.1642),
      new Entry("Dehradun", "Uttarakhand", 30.3165, 78.0322),
      new Entry("Patna", "Bihar", 25.5941, 85.1376),
      new Entry("Ranchi", "Jharkhand", 23.3441, 85.3096),
      new Entry("Kolkata", "West Bengal", 22.5726, 88.3639, "Calcutta"),
      new Entry("Bhubaneswar", "Odisha", 20.2961, 85.8245),
      new Entry("Puri", "Odisha", 19.8135, 85.8312),
      new Entry("Guwahati", "Assam", 26.1445, 91.7362),
      new Entry("Raipur", "Chhattisgarh", 21.2514, 81.6296),
      new Entry("Hyderabad", "Telangana", 17.3850, 78.4867),
      new Entry("Visakhapatnam", "Andhra Pradesh", 17.6868, 83.2185, "Vizag"),
      new Entry("Tirupati", "Andhra Pradesh", 13.6288, 79.4192),
      new Entry("Bengaluru", "Karnataka", 12.9716, 77.5946, "Bangalore"),
      new Entry("Mysuru", "Karnataka", 12.2958, 76.6394, "Mysore"),
      new Entry("Chennai", "Tamil Nadu", 13.0827, 80.2707, "Madras"),
      new Entry("Madurai", "Tamil Nadu", 9.9252, 78.1198),
      new Entry("Coimbatore", "Tamil Nadu", 11.0168, 76.9558),
      new Entry("Kochi", "Kerala", 9.9312, 76.2673, "Cochin"),
      new Entry("Thiruvananthapuram", "Kerala", 8.5241, 76.9366, "Trivandrum"),
      new Entry("Panaji", "Goa", 15.4909, 73.8278),
      new Entry("Srinagar", "Jammu and Kashmir", 34.0837, 74.7973),
      new Entry("Shimla", "Himachal Pradesh", 31.1048, 77.1734));

  private PlaceCatalog() {}

  /** Places whose name or address matches the query, best first: name prefix, word prefix, address prefix, substring. */
  public static List<Entry> search(String query, String countryCode, int limit) {
    String q = normalize(query);
    List<Entry> found = new ArrayList<>();
    if (q.isEmpty() || limit <= 0) return found;
    for (Entry place : PLACES) {
      if (countryCode != null && !countryCode.equalsIgnoreCase(place.countryCode)) continue;
      if (score(place, q) >= 0) found.add(place);
    }
    found.sort(Comparator.<Entry>comparingInt(place -> score(place, q)).thenComparing(place -> place.name));
    return found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
  }

  public static Entry byId(String id) {
    for (Entry place : PLACES) if (place.id.equals(id)) return place;
    return null;
  }

  /** The best score over the place's name and its other (older) names; -1 when none matches. */
  private static int score(Entry place, String q) {
    int best = score(place.name, normalize(place.fullAddress()), q);
    for (String other : place.otherNames) {
      int s = score(other, "", q);
      if (s >= 0 && (best < 0 || s < best)) best = s;
    }
    return best;
  }

  private static int score(String placeName, String address, String q) {
    String name = normalize(placeName);
    if (name.startsWith(q)) return 0;
    for (String word : name.split(" ")) if (word.startsWith(q)) return 1;
    if (address.startsWith(q)) return 2;
    if (name.contains(q)) return 3;
    if (address.contains(q)) return 4;
    return -1;
  }

  private static String normalize(String text) {
    return text == null ? "" : text.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
  }
}
