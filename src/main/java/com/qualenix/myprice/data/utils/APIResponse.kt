/*
 * Serializable wrapper whose results payload of type T decodes to null when the key is absent.
 */
package com.qualenix.myprice.data.utils

import kotlinx.serialization.Serializable

@Serializable
data class APIResponse<T>(
    var results: T? = null
)
