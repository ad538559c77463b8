/*
 * Decodes one voucher from JSON via kotlinx.serialization, renaming snake_case keys to shorter
 * properties.
 */
package com.qualenix.myprice.data.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if voucher_id or voucher_status is missing; the other keys may be absent.
 */
@Serializable
data class Voucher(
    @SerialName("voucher_title") val title: String? = "",
    @SerialName("voucher_text") val text: String? = "",
    @SerialName("voucher_description") val description: String? = "",
    @SerialName("voucher_expiry_datetime_utc") val expiryDateUTC: String? = "",
    @SerialName("voucher_key") val key: String = "",
    @SerialName("voucher_id") val id: Int,
    @SerialName("voucher_status") val status: String
)
