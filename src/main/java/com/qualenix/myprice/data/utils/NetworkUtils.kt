/*
 * Runs a suspending call and returns Result.Failure wrapping any Exception it throws.
 */
package com.qualenix.myprice.data.utils

suspend fun <T> apiCall(call: suspend () -> Result<T>): Result<T> {
    return try {
        call()
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
