package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * The body that asks the server for a MoneyHash payment intent: the amount to pay for an order.
 */
data class MoneyHashRequestIntent(
    val amount: Double,
    @SerializedName("order_id")
    val orderId: String
)
