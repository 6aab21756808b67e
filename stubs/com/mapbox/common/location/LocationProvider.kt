// Stand-in for Mapbox Search / Mapbox Common (com.mapbox.search, com.mapbox.common), because they are not on Maven Central;
// searches go to the built-in place list of standin.places.PlaceCatalog.
package com.mapbox.common.location

import android.os.Looper
import com.mapbox.common.Cancelable

interface LocationProvider {
    fun addLocationObserver(observer: LocationObserver)

    fun addLocationObserver(observer: LocationObserver, looper: Looper)

    fun removeLocationObserver(observer: LocationObserver)

    fun getLastLocation(callback: GetLocationCallback): Cancelable
}
