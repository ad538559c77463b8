/*
 * Models an outcome as either Success carrying data or Failure carrying a Throwable.
 */
package com.qualenix.myprice.data.utils

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: Throwable) : Result<Nothing>()
}
