/*
 * Chart entry pairing a sign with three mutable planet string lists.
 */
package com.jaltetra.model

data class ChartItem (
    val sign:Int,
    val sign_name:String,
    val planet:MutableList<String>,
    val planet_small:MutableList<String>,
    val planet_degree:MutableList<String>,
)
