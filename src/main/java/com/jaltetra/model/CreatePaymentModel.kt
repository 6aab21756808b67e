/*
 * Holds payment order data, and its accessor methods return the strings.
 */
package com.jaltetra.model

data class CreatePaymentModel(
    val order_id: String,
    val transaction_id: String,
    val access_key: String,
    val intentUrl: String? = null) {

    fun orderId(): String = order_id.toString()
    fun transactionId(): String = transaction_id.toString()
    fun accessKey(): String = access_key.toString()
    /**
     * A null intentUrl comes back as an empty string.
     */
    fun intentUrl(): String = intentUrl ?: ""
}
