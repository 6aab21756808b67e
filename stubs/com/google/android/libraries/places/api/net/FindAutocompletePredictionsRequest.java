// Stand-in for the Google Places SDK (com.google.android.libraries.places), because the served versions cannot be used
// here (and it needs a Google API key): answers come from the built-in place list of standin.places.PlaceCatalog.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class FindAutocompletePredictionsRequest {
  private final String query;
  private final AutocompleteSessionToken sessionToken;

  private FindAutocompletePredictionsRequest(String query, AutocompleteSessionToken sessionToken) {
    this.query = query;
    // The session token is stored but never read, whereas the SDK uses it to group a session's
    // requests for billing.
    this.sessionToken = sessionToken;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getQuery() {
    return query;
  }

  public static final class Builder {
    private String query;
    private AutocompleteSessionToken sessionToken;

    public Builder setQuery(String query) {
      this.query = query;
      return this;
    }

    public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
      this.sessionToken = sessionToken;
      return this;
    }

    public FindAutocompletePredictionsRequest build() {
      return new FindAutocompletePredictionsRequest(query, sessionToken);
    }
  }
}
