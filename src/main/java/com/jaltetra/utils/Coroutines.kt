/*
 * Either launches work in a new scope on the main or IO dispatcher, discarding the Job, or
 * switches the current coroutine there and suspends until work finishes.
 */
package com.jaltetra.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Coroutines {

    fun main(work: suspend (() -> Unit)){
        CoroutineScope(Dispatchers.Main).launch { work() }
    }

    fun io(work: suspend (() -> Unit)){
        CoroutineScope(Dispatchers.IO).launch { work() }
    }

    suspend fun withContextMain(work: suspend (() -> Unit)){
        withContext(Dispatchers.Main){ work() }
    }

    suspend fun withContextIO(work: suspend (() -> Unit)){
        withContext(Dispatchers.IO){ work() }
    }

}
