/*
 * Declares a callback that receives the tapped recharge amount.
 */
package com.jaltetra.ui.interfaces

interface OnItemRechargeClick {
    fun onItemClick(amount : Double)
}
