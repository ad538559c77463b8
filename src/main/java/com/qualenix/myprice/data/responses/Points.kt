/*
 * Carries one saved_amount value, decoded via kotlinx.serialization into a Double.
 */
package com.qualenix.myprice.data.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Points(
    @SerialName("saved_amount")
    val savedAmount: Double
)
