package com.qualenix.myprice

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.robolectric.RuntimeEnvironment
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.model.User
import com.qualenix.myprice.networking.APICallback
import com.qualenix.myprice.networking.QualenixAPI
import com.qualenix.standin.StandInServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the stand-in server and lets Robolectric create the manifest's Application for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StandInServer

    val app: Application get() = RuntimeEnvironment.getApplication() as Application
    val session: Auth? get() = SessionsManager.shared(app).session

    @Before
    fun startServer() {
        server = StandInServer.start(8787)
    }

    @After
    fun stopAll() {
        server.stop()
        stopKoin()
        SessionsManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [condition] holds; server replies arrive on other threads. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the callback API's client has no call in flight. */
    fun waitForCalls() {
        val apiClient = QualenixAPI::class.java.getDeclaredField("client").apply { isAccessible = true }.get(app.qualenixAPIClient)
        val http = apiClient.javaClass.getDeclaredField("client").apply { isAccessible = true }.get(apiClient) as OkHttpClient
        waitFor("API calls") { http.dispatcher.runningCallsCount() + http.dispatcher.queuedCallsCount() == 0 }
        idle()
    }

    /** Signs in through the app's own client, as the login screen does. */
    fun signIn(email: String = "ayanda@example.com", password: String = "Secret123!") {
        var done = false
        app.qualenixAPIClient.login(email, password, object : APICallback<Auth> {
            override fun onSuccess(model: Auth) { done = true }
            override fun onFailure(exception: Exception) = throw exception
        })
        waitFor("login") { done }
    }

    /** Creates an account through the app's own client, as the sign-up screen does; the session is stored. */
    fun createAccount(firstName: String, lastName: String, email: String, password: String) {
        var created = false
        app.qualenixAPIClient.createAccount(User().apply {
            this.firstName = firstName; this.lastName = lastName; username = email; this.password = password
        }, null, object : APICallback<Auth> {
            override fun onSuccess(model: Auth) { created = true }
            override fun onFailure(exception: Exception) = throw exception
        })
        waitFor("account") { created }
    }

    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** A visible fragment of [type] in [manager] or below it. */
    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isVisible) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    inline fun <reified T : Fragment> MainActivity.fragment(): T =
        find(supportFragmentManager, T::class.java) ?: throw AssertionError("no visible ${T::class.simpleName}")

    fun View.click() = performClick().also { idle() }

    /**
     * What a device gives each process: Picasso's provider (Robolectric creates none of the manifest's), and no
     * AndroidViewModelFactory left from an earlier test (its static instance keeps that test's Application).
     */
    @Before
    fun freshProcess() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}
