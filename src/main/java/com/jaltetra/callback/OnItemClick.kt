/*
 * A generic item click callback that hands back its data untyped, as Any.
 */
package com.jaltetra.callback

interface OnItemClick {
    fun onClick(data : Any)
}
