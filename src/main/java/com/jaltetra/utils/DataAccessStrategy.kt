/*
 * Wraps a suspending fetch in a LiveData that runs on the IO dispatcher, so observers see each
 * Resource state while the fetched data is persisted after the result is emitted.
 */
package com.jaltetra.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jaltetra.enums.Status
import kotlinx.coroutines.Dispatchers

/**
 * Emits loading, then the network result; saves fetched data only on SUCCESS.
 */
inline fun <T> performGetOperation(
    crossinline networkCall: suspend () -> Resource<T>,
    crossinline saveCallResult: suspend (T) -> Unit
): LiveData<Resource<T>> = liveData(Dispatchers.IO) {

    emit(Resource.loading(null))
    val responseStatus = networkCall.invoke()
    emit(responseStatus)
    if (responseStatus.status == Status.SUCCESS) {
        // The data is asserted non-null, so a SUCCESS Resource with null data throws here, after
        // it has already been emitted.
        saveCallResult(responseStatus.data!!)
    }
}

fun <A> emit(value: Resource<out A>) {

}
