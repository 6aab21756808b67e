// Stand-in for the Google Places SDK (com.google.android.libraries.places), because the served versions cannot be used
// here (and it needs a Google API key): answers come from the built-in place list of standin.places.PlaceCatalog.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
  private final Place place;

  private FetchPlaceResponse(Place place) {
    this.place = place;
  }

  public static FetchPlaceResponse newInstance(Place place) {
    return new FetchPlaceResponse(place);
  }

  public Place getPlace() {
    return place;
  }
}
