/*
 * Carries an error code, name and description; code defaults to 0, the rest to null.
 */
package com.qualenix.myprice.data.utils

data class APIError(
    val code: Int = 0,
    val name: String? = null,
    val description: String? = null
)
