// Stand-in for Mapbox Search / Mapbox Common (com.mapbox.search, com.mapbox.common), because they are not on Maven Central;
// searches go to the built-in place list of standin.places.PlaceCatalog.
package com.mapbox.search

/** What a response answers: the query text (a suggestion's id for a selection) and the options. */
class ResponseInfo(
    val query: String,
    val options: SearchOptions?,
)
