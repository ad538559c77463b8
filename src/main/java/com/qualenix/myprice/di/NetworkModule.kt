package com.qualenix.myprice.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.qualenix.app.R
import com.qualenix.myprice.data.utils.AuthInterceptor
import com.qualenix.myprice.managers.SessionsManager
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

private val json = Json { ignoreUnknownKeys = true }

/**
 * One Retrofit per base URL, all over the same OkHttpClient, which adds the app and session
 * headers to every request.
 */
val networkModule = module {
    single {
        OkHttpClient.Builder()
            .addInterceptor(
                AuthInterceptor(
                    androidContext().getString(R.string.myprice_app_hostname),
                    SessionsManager.shared(androidContext())
                )
            )
            .build()
    }

    factory { (baseUrl: String) ->
        Retrofit.Builder()
            // Retrofit needs a base URL ending in "/".
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(get<OkHttpClient>())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }
}
