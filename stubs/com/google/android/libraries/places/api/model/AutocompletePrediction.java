// Stand-in for the Google Places SDK (com.google.android.libraries.places), because the served versions cannot be used
// here (and it needs a Google API key): answers come from the built-in place list of standin.places.PlaceCatalog.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import java.util.Locale;

public final class AutocompletePrediction {
  private final String placeId;
  private final String fullText;
  private final int matchStart;
  private final int matchLength;

  private AutocompletePrediction(String placeId, String fullText, int matchStart, int matchLength) {
    this.placeId = placeId;
    this.fullText = fullText;
    this.matchStart = matchStart;
    this.matchLength = matchLength;
  }

  /** A prediction whose full text marks where the query matched (if it did). */
  public static AutocompletePrediction newInstance(String placeId, String fullText, String query) {
    String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
    // Only the first case-insensitive occurrence of the whole trimmed query is marked, whereas the
    // SDK marks the matched ranges the Places service reports.
    int start = q.isEmpty() ? -1 : fullText.toLowerCase(Locale.ROOT).indexOf(q);
    return new AutocompletePrediction(placeId, fullText, start, start < 0 ? 0 : q.length());
  }

  public String getPlaceId() {
    return placeId;
  }

  /** The full text; with a style, the matched part carries it. */
  public SpannableString getFullText(CharacterStyle matchStyle) {
    SpannableString text = new SpannableString(fullText);
    if (matchStyle != null && matchStart >= 0) {
      text.setSpan(CharacterStyle.wrap(matchStyle), matchStart, matchStart + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return text;
  }
}
