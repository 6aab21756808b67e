/*
 * Holds a mutable list of file strings that is empty unless set.
 */
package com.jaltetra.model

data class MultipleUploadMediaResponse(
    var files : ArrayList<String> = ArrayList()
)
