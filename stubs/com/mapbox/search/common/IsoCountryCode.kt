// Stand-in for Mapbox Search / Mapbox Common (com.mapbox.search, com.mapbox.common), because they are not on Maven Central;
// searches go to the built-in place list of standin.places.PlaceCatalog.
package com.mapbox.search.common

class IsoCountryCode(val code: String) {
    override fun equals(other: Any?) = other is IsoCountryCode && other.code.equals(code, ignoreCase = true)

    override fun hashCode() = code.lowercase().hashCode()

    companion object {
        // Only INDIA is defined here; Mapbox Search has constants for many more countries.
        @JvmField
        val INDIA = IsoCountryCode("in")
    }
}
