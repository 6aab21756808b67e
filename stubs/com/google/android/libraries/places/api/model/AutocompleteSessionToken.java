// Stand-in for the Google Places SDK (com.google.android.libraries.places), because the served versions cannot be used
// here (and it needs a Google API key): answers come from the built-in place list of standin.places.PlaceCatalog.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
  private final String token;

  private AutocompleteSessionToken(String token) {
    this.token = token;
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken(UUID.randomUUID().toString());
  }
}
