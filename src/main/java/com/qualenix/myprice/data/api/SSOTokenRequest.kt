/*
 * Serializable pair of session key and user id, written under snake_case JSON keys.
 */
package com.qualenix.myprice.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SSOTokenRequest(
    @SerialName("session_key") val sessionKey: String,
    @SerialName("user_id") val userId: String
)
