/*
 * Groups ashtkoot points, manglik dosha and params, each optional and defaulting to null.
 */
package com.jaltetra.model

data class KundaliMatchingModel(
    val ashtkootPoints: List<AshtkootItem>? = null,
    val manglikDosha: ManglikDosha? = null,
    val params: Params? = null
)
