/*
 * Models a UI operation's state as idle, loading, success with data, or failure.
 */
package com.qualenix.myprice.ui.signup

sealed class UIResult<out R> {
    data class Success<out T>(val data: T) : UIResult<T>()
    data class Failure(val error: Throwable) : UIResult<Nothing>()
    object Loading : UIResult<Nothing>()
    object Idle : UIResult<Nothing>()
}
