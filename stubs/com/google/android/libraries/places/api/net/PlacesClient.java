// Stand-in for the Google Places SDK (com.google.android.libraries.places), because the served versions cannot be used
// here (and it needs a Google API key): answers come from the built-in place list of standin.places.PlaceCatalog.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
  Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

  Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
