/*
 * Holds nullable coupon fields as parsed, with non-null getters that read a missing number as 0.0
 * and a missing percentage flag as false.
 */
package com.jaltetra.model

data class CouponDataModel(
    val coupon_id: String? = null,
    val discount_amount: Double? = null,
    val in_percentage: Boolean? = null,
    val max_discount: Double? = null,
    val min_amount: Double? = null,
) {
    val minAmount: Double get() = min_amount ?: 0.0
    val maxDiscountAmount: Double get() = max_discount ?: 0.0
    val discountAmount: Double get() = discount_amount ?: 0.0
    val percentage: Boolean get() = in_percentage ?: false
}
