/*
 * Holds paging state; nextPage and prevPage are Any, so they accept any non-null value.
 */
package com.jaltetra.model

data class Pagination(
    val currentPage: Int,
    val nextPage: Any,
    val prevPage: Any,
    val size: Int,
    val totalPage: Int
)
