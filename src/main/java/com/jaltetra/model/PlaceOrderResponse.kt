/*
 * Holds an order id that only this class can set, so callers read it as possibly null.
 */
package com.jaltetra.model

class PlaceOrderResponse {
    var order_id:String? = null
        private set
}
