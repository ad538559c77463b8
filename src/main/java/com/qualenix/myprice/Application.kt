/*
 * Starts the app's process-wide services once per launch: Koin with the network, data and
 * presentation modules, the image loader, Base, the two API clients and a Places client. The
 * clients sit in lateinit properties that are filled in onCreate, so reading them before onCreate
 * has run throws. appContext is copied into the companion first because both API constructors are
 * handed it. The get operator lets an Activity reach this instance.
 */
package com.qualenix.myprice

import android.app.Activity
import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.qualenix.myprice.di.dataModule
import com.qualenix.myprice.di.networkModule
import com.qualenix.myprice.di.presentationModule
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.networking.QualenixAPI
import com.qualenix.myprice.networking.QualenixServicesAPI
import com.thefinestartist.Base
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Application : android.app.Application() {

    lateinit var qualenixAPIClient: QualenixAPI
        private set

    lateinit var qualenixServicesAPI: QualenixServicesAPI
        private set

    var sessionManager : SessionsManager? = null
        private set

    lateinit var placesClient: PlacesClient

    override fun onCreate() {
        super.onCreate()

        startKoin{
            androidContext(this@Application)
            modules(networkModule, dataModule, presentationModule)
        }

        appContext = applicationContext
        initImageLoader()
        Base.initialize(this)
        // appContext must be assigned above this line, or reading it here throws
        // UninitializedPropertyAccessException.
        qualenixAPIClient = QualenixAPI(appContext)
        qualenixServicesAPI = QualenixServicesAPI(appContext)

        // Places must be initialized before createClient is called below.
        Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        placesClient = Places.createClient(this)
    }

    private fun initImageLoader() {
        val config = ImageLoaderConfiguration.Builder(this).build()
        ImageLoader.getInstance().init(config)
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
            private set

        @JvmStatic
        operator fun get(activity: Activity): Application {
            return activity.application as Application
        }
    }
}
