/*
 * Koin module that registers the data layer's singletons, building each from resource strings and
 * from other definitions it resolves with get(). Two Retrofit interfaces come from a Retrofit
 * definition resolved with a base URL parameter.
 */
package com.qualenix.myprice.di

import com.qualenix.app.R
import com.qualenix.myprice.data.Repository
import com.qualenix.myprice.data.api.ChainAPI
import com.qualenix.myprice.data.api.SSOCoordinator
import com.qualenix.myprice.data.api.QualenixAPI
import com.qualenix.myprice.data.datasources.RemoteDataSource
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.networking.QualenixServicesAPI
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

val dataModule = module {
    single { RemoteDataSource(get()) }

    // The chain id is read from resources once, when the singleton is built.
    single { Repository(androidContext().getString(R.string.chain_id), get()) }

    single {
        val qualenixApiUrl = androidContext().getString(R.string.api_url)
        // The Retrofit definition takes the base URL as a parameter, so one definition serves both
        // API URLs.
        get<Retrofit> { parametersOf(qualenixApiUrl) }.create(QualenixAPI::class.java)
    }

    // Fully qualified because the imported QualenixAPI is a different type, the Retrofit interface
    // from data.api.
    single { com.qualenix.myprice.networking.QualenixAPI(androidContext()) }

    single { QualenixServicesAPI(androidContext()) }

    // Exposes the instance returned by SessionsManager.shared instead of constructing one.
    single { SessionsManager.shared(androidContext()) }

    single {
        val chainApiUrl = androidContext().getString(R.string.chain_api_url)
        get<Retrofit> { parametersOf(chainApiUrl) }.create(ChainAPI::class.java)
    }

    // Koin resolves both get() arguments by SSOCoordinator's parameter types, and it receives the
    // same chain API URL used for ChainAPI.
    single {
        SSOCoordinator(
            get(),
            get(),
            androidContext().getString(R.string.sso_token),
            androidContext().getString(R.string.chain_api_url)
        )
    }
}
