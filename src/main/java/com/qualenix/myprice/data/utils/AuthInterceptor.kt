/*
 * Adds app identification and session headers to each request passing through OkHttp. The hostname
 * and client-channel headers are set only when the caller has not already supplied them, and the
 * session headers are read from SessionsManager's current session at the time of each call.
 */
package com.qualenix.myprice.data.utils

import com.qualenix.app.BuildConfig
import com.qualenix.myprice.managers.SessionsManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val hostName: String,
    private val sessionsManager: SessionsManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()


        // Set App hostname
        if (request.headers.get("X-MyPrice-App-Hostname") == null) {
            builder.header("X-MyPrice-App-Hostname", hostName)
        }

        // Set Client channel
        if (request.headers.get("X_QUALENIX_REQUEST") == null) {
            // For example, a VERSION_CODE of 42 gives
            // {"client_channel":"mobile:android","channel_version":"42"}.
            val param = String.format(
                "{\"client_channel\":\"mobile:%s\",\"channel_version\":\"%s\"}",
                "android",
                BuildConfig.VERSION_CODE.toString()
            )
            builder.header("X_QUALENIX_REQUEST", param)
        }

        // Set session details
        val session = sessionsManager.session
        // Session headers are added only when a session exists with both a key and a user ID;
        // otherwise the request is sent without them.
        if (session != null
            && session.sessionInfo.sessionKey != null
            && session.sessionInfo.sessionUserId != null
        ) {
            val userId: String = session.sessionInfo.sessionUserId
            builder.header("Session-User-Id", userId)

            val sessionKey: String = session.sessionInfo.sessionKey
            builder.header("Session-Key", sessionKey)
        }

        return chain.proceed(builder.build())
    }
}
