@file:JvmName("RemoteDataSourceKt")

package com.qualenix.myprice.data.datasources

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

inline fun <reified T> Response<T>.asResult(): com.qualenix.myprice.data.utils.Result<T> {
    if (isSuccessful) {                 // Also includes 204 results with .body() == null
        body()?.let { body ->
            return com.qualenix.myprice.data.utils.Result.Success(body)
        }
    }

    // A non-2xx body that decodes as T still returns Success, so callers must check the payload.
    errorBody()?.let { errorBody ->
        errorBody.string()?.let { errorString ->
            return try {
                val result = Json.decodeFromString<T>(errorString)
                com.qualenix.myprice.data.utils.Result.Success(result)
            } catch (throwable: Throwable) {
                com.qualenix.myprice.data.utils.Result.Failure(throwable)
            }
        }
    }

    // A successful empty body (204) also ends here, since errorBody() is null then.
    val throwable = Throwable(message())
    return com.qualenix.myprice.data.utils.Result.Failure(throwable)
}
