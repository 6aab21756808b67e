// Stand-in for Mapbox Search / Mapbox Common (com.mapbox.search, com.mapbox.common), because they are not on Maven Central;
// searches go to the built-in place list of standin.places.PlaceCatalog.
// Answers arrive on the main thread, after the call returns, as with the library.
package com.mapbox.search

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import standin.places.PlaceCatalog

class SearchEngine private constructor(val settings: SearchEngineSettings) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns nothing, so the request cannot be cancelled, unlike Mapbox Search, whose search and
     * select give back an AsyncOperationTask.
     */
    fun search(query: String, options: SearchOptions, callback: SearchSelectionCallback) {
        val limit = options.limit ?: 10
        val countries = options.countries
        val places = if (countries.isNullOrEmpty()) {
            PlaceCatalog.search(query, null, limit)
        } else {
            countries.flatMap { PlaceCatalog.search(query, it.code, limit) }.take(limit)
        }
        val suggestions = places.map { SearchSuggestion(it.id, it.name, it.fullAddress()) }
        val info = ResponseInfo(query, options)
        mainHandler.post { callback.onSuggestions(suggestions, info) }
    }

    fun select(suggestion: SearchSuggestion, callback: SearchSelectionCallback) {
        val place = PlaceCatalog.byId(suggestion.id)
        val info = ResponseInfo(suggestion.id, null)
        mainHandler.post {
            if (place == null) {
                callback.onError(IllegalArgumentException("Unknown suggestion: ${suggestion.id}"))
            } else {
                val point = Point.fromLngLat(place.longitude, place.latitude)
                callback.onResult(suggestion, SearchResult(place.id, place.name, place.fullAddress(), point), info)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createSearchEngine(settings: SearchEngineSettings): SearchEngine = SearchEngine(settings)
    }
}
