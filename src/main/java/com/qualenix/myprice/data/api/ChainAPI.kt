/*
 * Declares one Retrofit POST that takes its full URL, Authorization header and body on each call.
 * It returns the raw Response, so the error body stays readable.
 */
package com.qualenix.myprice.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ChainAPI {
    @POST
    suspend fun getFlyOverToken(
        @Url chainAPIUrl: String,
        @Header("Authorization") authorization: String,
        @Body tokenRequest: SSOTokenRequest
    ): Response<SSOToken>
}
