/*
 * Paging metadata for message lists; only nextPage and prevPage may be null.
 */
package com.jaltetra.model

data class ChatMessageDetailPagination(
    val currentPage: Int,
    val size: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val nextPage: Int?,
    val prevPage: Int?
)
