// Stand-in for Mapbox Search / Mapbox Common (com.mapbox.search, com.mapbox.common), because they are not on Maven Central;
// searches go to the built-in place list of standin.places.PlaceCatalog.
package com.mapbox.search

import com.mapbox.search.common.IsoCountryCode

/**
 * Holds only limit and countries; Mapbox Search's SearchOptions also takes proximity, languages
 * and other filters.
 */
class SearchOptions(
    val limit: Int? = null,
    val countries: List<IsoCountryCode>? = null,
)
