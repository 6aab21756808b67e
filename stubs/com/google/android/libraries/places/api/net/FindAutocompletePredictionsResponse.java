// Stand-in for the Google Places SDK (com.google.android.libraries.places), because the served versions cannot be used
// here (and it needs a Google API key): answers come from the built-in place list of standin.places.PlaceCatalog.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.util.List;

public final class FindAutocompletePredictionsResponse {
  private final List<AutocompletePrediction> predictions;

  private FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
    this.predictions = predictions;
  }

  public static FindAutocompletePredictionsResponse newInstance(List<AutocompletePrediction> predictions) {
    return new FindAutocompletePredictionsResponse(predictions);
  }

  public List<AutocompletePrediction> getAutocompletePredictions() {
    return predictions;
  }
}
