// Stand-in for Mapbox Search / Mapbox Common (com.mapbox.search, com.mapbox.common), because they are not on Maven Central;
// searches go to the built-in place list of standin.places.PlaceCatalog.
package com.mapbox.common.location

/** Answer to [LocationProvider.getLastLocation]; the place search asks for none. */
interface GetLocationCallback
