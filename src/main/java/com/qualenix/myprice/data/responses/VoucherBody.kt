/*
 * Serializes a voucher id and key into a JSON body under snake_case names.
 */
package com.qualenix.myprice.data.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherBody(
    @SerialName("voucher_id") private val voucherId: String,
    @SerialName("voucher_key") private val voucherKey: String
)
