/*
 * Serializable SSO token whose age is read from the JSON key token_lifetime.
 */
package com.qualenix.myprice.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SSOToken (
    val token: String,
    @SerialName("token_lifetime") val age: Int
)
