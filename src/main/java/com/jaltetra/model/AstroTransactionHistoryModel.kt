/*
 * Pairs pagination data with a list of transactions, neither nullable.
 */
package com.jaltetra.model

data class AstroTransactionHistoryModel (
    val paginationData : PaginationData,
    val transaction : List<Transaction>
)
