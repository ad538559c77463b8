package com.qualenix.myprice.data.api

import android.net.Uri
import android.util.Log
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.managers.SessionsManager
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SSOCoordinator(
    private val api: ChainAPI,
    private val sessionManager: SessionsManager,
    private val ssoToken: String,
    private val ssoBaseURL: String,
) {
    private var currentSSOToken: SSOToken? = null
    // When the stored token stops being valid (token_lifetime seconds after it came), and the
    // session it was issued for.
    private var currentSSOTokenExpiry = 0L
    private var currentSSOTokenSessionKey: String? = null

    companion object {
        private const val flyOverURLPath = "/qualenix_flyover"
    }

    suspend fun getFlyOverURL(url: Uri): Uri? {
        // The stored token is reused only within its lifetime and for the session it was issued for.
        val storedSsoToken = currentSSOToken?.takeIf {
            System.currentTimeMillis() < currentSSOTokenExpiry &&
                currentSSOTokenSessionKey == sessionManager.session?.sessionInfo?.sessionKey
        }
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

            // The response is turned into a result once; error bodies are decoded as a token too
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
                    currentSSOToken = ssoTokenResult.data
                    currentSSOTokenExpiry = System.currentTimeMillis() + ssoTokenResult.data.age * 1000L
                    currentSSOTokenSessionKey = request.sessionKey
                    token = ssoTokenResult.data.token
                }
            }
            composeFlyOverUrl(token, url.path)
        } catch (e: Exception) {
            // Cancellation goes on to the caller; any other failure is logged with its cause.
            if (e is CancellationException) throw e
            Log.e("SSOToken ", "SSOToken request failed", e)
            null
        }
    }

    private fun composeFlyOverUrl(token: String, path: String?): Uri {
        return Uri.parse("$ssoBaseURL$flyOverURLPath?sf=$token&sfr=${Uri.encode(path, "/")}")
    }
}
