/*
 * Serializable card record with a code and a type, both required strings.
 */
package com.qualenix.myprice.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class UserEntityCard(
    val code: String,
    val type: String,
)
