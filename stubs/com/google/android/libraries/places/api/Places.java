// Stand-in for the Google Places SDK (com.google.android.libraries.places), because the served versions cannot be used
// here (and it needs a Google API key): answers come from the built-in place list of standin.places.PlaceCatalog.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.ArrayList;
import java.util.List;
import standin.places.PlaceCatalog;

public final class Places {
  private static final int MAX_PREDICTIONS = 5;
  private static volatile String apiKey;

  private Places() {}

  public static void initialize(Context context, String apiKey) {
    if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
    Places.apiKey = apiKey;
  }

  public static PlacesClient createClient(Context context) {
    if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
    return new CatalogClient();
  }

  private static final class CatalogClient implements PlacesClient {
    @Override public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
      List<AutocompletePrediction> predictions = new ArrayList<>();
      for (PlaceCatalog.Entry place : PlaceCatalog.search(request.getQuery(), null, MAX_PREDICTIONS)) {
        predictions.add(AutocompletePrediction.newInstance(place.id, place.fullAddress(), request.getQuery()));
      }
      return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
      PlaceCatalog.Entry entry = PlaceCatalog.byId(request.getPlaceId());
      // An unknown id fails the task with IllegalArgumentException here, whereas the SDK fails it
      // with an ApiException carrying a NOT_FOUND status.
      if (entry == null) return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + request.getPlaceId()));
      List<Place.Field> fields = request.getPlaceFields();
      Place place = Place.builder()
          .setId(fields.contains(Place.Field.ID) ? entry.id : null)
          .setName(fields.contains(Place.Field.NAME) ? entry.name : null)
          .setAddress(fields.contains(Place.Field.ADDRESS) ? entry.fullAddress() : null)
          .setLatLng(fields.contains(Place.Field.LAT_LNG) ? new LatLng(entry.latitude, entry.longitude) : null)
          .build();
      return Tasks.forResult(FetchPlaceResponse.newInstance(place));
    }
  }
}
