package com.qualenix.myprice.data.api

import android.net.Uri
import android.util.Log
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.managers.SessionsManager
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SSOCoordinator(
    private val api: ChainAPI,
    private val sessionManager: SessionsManager,
    private val ssoToken: String,
    private val ssoBaseURL: String,
) {
    private var currentSSOToken: SSOToken? = null

    companion object {
        private const val flyOverURLPath = "/qualenix_flyover"
    }

    suspend fun getFlyOverURL(url: Uri): Uri? {
        val storedSsoToken = currentSSOToken
        storedSsoToken?.let {
            Log.d("SSOToken ", "Returning stored SSOToken")
            val token = storedSsoToken.token
            return composeFlyOverUrl(token, url.path)
        }
        return try {
            Log.d("SSOToken ", "Requesting SSOToken")
            val request = SSOTokenRequest(
                sessionManager.session.sessionInfo.sessionKey,
                sessionManager.session.sessionInfo.sessionUserId
            )
            val response = api.getFlyOverToken("$ssoBaseURL/rest/V1/qualenix-flyover/generate-token",
                "Bearer $ssoToken", request)

            // The response is turned into a result on every use; error bodies are decoded as a token too
            lateinit var token: String
            when (val ssoTokenResult = when {
                (response.isSuccessful && response.body() != null) -> {
                    Result.Success(response.body()!!)
                }
                else -> response.errorBody()?.string()?.let { errorString ->
                    try {
                        val errorData = Json.decodeFromString<SSOToken>(errorString)
                        Result.Success(errorData)
                    } catch (t: Throwable) {
                        Result.Failure(t)
                    }
                } ?: Result.Failure(Throwable(response.message()))
            }) {
                is Result.Failure -> {
                    Log.e("SSOToken ", "SSOToken request failed")
                }
                is Result.Success -> {
                    currentSSOToken = (when {
                        (response.isSuccessful && response.body() != null) -> {
                            Result.Success(response.body()!!)
                        }
                        else -> response.errorBody()?.string()?.let { errorString ->
                            try {
                                val errorData = Json.decodeFromString<SSOToken>(errorString)
                                Result.Success(errorData)
                            } catch (t: Throwable) {
                                Result.Failure(t)
                            }
                        } ?: Result.Failure(Throwable(response.message()))
                    } as Result.Success).data
                    token = (when {
                        (response.isSuccessful && response.body() != null) -> {
                            Result.Success(response.body()!!)
                        }
                        else -> response.errorBody()?.string()?.let { errorString ->
                            try {
                                val errorData = Json.decodeFromString<SSOToken>(errorString)
                                Result.Success(errorData)
                            } catch (t: Throwable) {
                                Result.Failure(t)
                            }
                        } ?: Result.Failure(Throwable(response.message()))
                    } as Result.Success).data.token
                }
            }
            composeFlyOverUrl(token, url.path)
        } catch (e: Exception) {
           null
        }
    }

    private fun composeFlyOverUrl(token: String, path: String?): Uri {
        return Uri.parse("$ssoBaseURL$flyOverURLPath?sf=$token&sfr=$path")
    }
}
