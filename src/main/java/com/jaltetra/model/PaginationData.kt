/*
 * Same paging fields as Pagination, except nextPage is a non-null Int.
 */
package com.jaltetra.model

data class PaginationData(
    val currentPage: Int,
    val nextPage: Int,
    val prevPage: Any,
    val size: Int,
    val totalPage: Int
)
