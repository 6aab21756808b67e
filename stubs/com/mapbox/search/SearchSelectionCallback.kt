// Stand-in for Mapbox Search / Mapbox Common (com.mapbox.search, com.mapbox.common), because they are not on Maven Central;
// searches go to the built-in place list of standin.places.PlaceCatalog.
package com.mapbox.search

import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion

interface SearchSelectionCallback {
    fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)

    fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo)

    fun onResults(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo)

    fun onError(e: Exception)
}
