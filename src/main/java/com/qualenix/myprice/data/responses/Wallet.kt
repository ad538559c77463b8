/*
 * Decodes a wallet payload with kotlinx.serialization, mapping the snake_case keys saved_amount
 * and currency_symbol to properties.
 */
package com.qualenix.myprice.data.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Wallet(
    @SerialName("saved_amount")
    val savedAmount: Double,
    @SerialName("currency_symbol")
    val currencySymbol: String,
    val title: String,
)
