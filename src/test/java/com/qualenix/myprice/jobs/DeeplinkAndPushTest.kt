package com.qualenix.myprice.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.gcm.MyFirebaseMessagingService
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.stores.StoreDetailsFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone

class DeeplinkAndPushTest : AppTest() {
    /**
     * Reads the result of Firebase Messaging's token task, the value the app is expected to
     * register.
     */
    private val token get() = FirebaseMessaging.getInstance().token.result
    /**
     * The file in which the app records the registered push token and app version.
     */
    private val prefs get() = app.getSharedPreferences("Preferences", 0)
    /**
     * Ordered by tab index, which the "bottomNavigation#<index>" host tags use.
     */
    private val tabs = listOf(R.id.home, R.id.rewards, R.id.stores, R.id.calendar, R.id.account)

    /**
     * "&&" binds tighter than "||": for example, November 25 and December 1 are in season, and
     * November 19 is not.
     */
    private fun inSeason(date: LocalDate) = date.monthValue == 12 || date.monthValue == 11 && date.dayOfMonth >= 20

    private fun service() = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    @Test
    fun deeplinkExtraOpensStoreDetailsFetchedFromTheApi() {
        signIn()
        val intent = Intent(app, MainActivity::class.java).putExtra("deeplink", "deeplink/stores?storeID=2")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Advances the main-looper clock by 300 ms so that delayed work posted for the deep link
        // runs.
        idleFor(300)
        val main = activity.fragment<MainFragment>()
        // The title changes only after store 2 has been fetched from the server.
        waitFor("store 2") { main.mToolbar!!.title?.toString() == "Retailer Sea Point" }
        activity.fragment<StoreDetailsFragment>()
        assertEquals(R.id.stores, main.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        // The activity removes the extra once it has been handled.
        assertFalse(activity.intent.hasExtra("deeplink"))
    }

    @Test
    fun deeplinksRouteEachPathToItsTabOrElseToTheWebView() {
        signIn()
        val activity = launch()
        val main = activity.fragment<MainFragment>()
        val nav = main.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Opens a link, then checks the selected tab, that tab's current destination and, when
        // given, its "url" argument.
        fun open(link: String, tab: Int, destination: Int, url: String? = null) {
            main.handleDeeplink(Uri.parse(link))
            idleFor(300)
            assertEquals(link, tab, nav.selectedItemId)
            val host = main.childFragmentManager.findFragmentByTag("bottomNavigation#${tabs.indexOf(tab)}") as NavHostFragment
            assertEquals(link, destination, host.navController.currentDestination!!.id)
            if (url != null) assertEquals(url, host.navController.currentBackStackEntry!!.arguments!!.getString("url"))
        }
        open("deeplink/rewards", R.id.rewards, R.id.rewardsFragment)
        open("deeplink/home", R.id.home, R.id.homeFragment)
        open("deeplink/stores", R.id.stores, R.id.storesFragment)
        // Receipts belong to the Account tab, not a tab of their own.
        open("deeplink/receipts", R.id.account, R.id.receiptListFragment)
        open("deeplink/account", R.id.account, R.id.accountFragment)
        // Outside the season, the calendar link falls back to the Home tab's web view with the
        // link itself as the URL.
        if (inSeason(LocalDate.now())) open("deeplink/calendar", R.id.calendar, R.id.calendarFragment)
        else open("deeplink/calendar", R.id.home, R.id.webviewFragment, "deeplink/calendar")
        val page = "http://127.0.0.1:8787/web/password-reset"
        // Encoding keeps the page's own "/" and ":" from breaking the outer link's query.
        val encoded = Uri.encode(page)
        open("deeplink/browser?target=embeded&section=rewards&url=$encoded", R.id.rewards, R.id.webviewFragment, page)
        // A plain web link opens in the Home tab's web view.
        open("http://127.0.0.1:8787/web/receipt/1001", R.id.home, R.id.webviewFragment, "http://127.0.0.1:8787/web/receipt/1001")

        // The external target hands the page to another app through ACTION_VIEW.
        main.handleDeeplink(Uri.parse("deeplink/browser?target=external&url=$encoded"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(page), started.data)
        // The popup target navigates the top-level host rather than a tab.
        main.handleDeeplink(Uri.parse("deeplink/browser?target=popup&url=$encoded"))
        idle()
        val mainNav: NavController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        assertEquals(R.id.webviewFragment, mainNav.currentDestination!!.id)
        assertEquals(page, mainNav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun signInRegistersThePushTokenAndAsksForNotificationsTwoSecondsLater() {
        signIn()
        val activity = launch()
        waitFor("token saved") { prefs.getString("com.qualenix.myprice.gcm-token", null) == token }
        assertEquals(listOf(token), server.pushTokens("ayanda@example.com"))
        // The registration also stores the app version value, 18 here.
        assertEquals(18, prefs.getInt("com.qualenix.myprice.app-version", 0))
        // No request is made immediately; after two seconds of looper time, POST_NOTIFICATIONS is
        // requested.
        assertNull(shadowOf(activity).lastRequestedPermission)
        idleFor(2000)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun anActivityClosedWithinTheTwoSecondsAsksNothing() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Destroying the activity before the two seconds end must cancel the pending request.
        controller.pause().stop().destroy()
        idleFor(2000)
        assertNull(shadowOf(controller.get()).lastRequestedPermission)
    }

    @Test
    fun pushTokenIsRegisteredAgainOnlyForANewTokenOrAnOlderVersion() {
        signIn()
        launch()
        val first = token
        waitFor("first token") { prefs.getString("com.qualenix.myprice.gcm-token", null) == first }

        // Same token and same version, so a second user's sign-in sends nothing.
        signIn("lerato@example.com", "Lerato#2026")
        waitForCalls()
        assertEquals(listOf<String>(), server.pushTokens("lerato@example.com"))

        // Writing into Firebase's own preferences makes the token getter return "token-2", which
        // counts as a new token.
        app.getSharedPreferences("firebase_messaging", 0).edit().putString("token", "token-2").commit()
        signIn("lerato@example.com", "Lerato#2026")
        waitFor("new token") { prefs.getString("com.qualenix.myprice.gcm-token", null) == "token-2" }
        assertEquals(listOf("token-2"), server.pushTokens("lerato@example.com"))

        // A lower stored version, 17, forces registration again, so the first user ends with both
        // tokens.
        prefs.edit().putInt("com.qualenix.myprice.app-version", 17).commit()
        signIn()
        waitFor("version 18") { prefs.getInt("com.qualenix.myprice.app-version", 0) == 18 }
        assertEquals(listOf(first, "token-2"), server.pushTokens("ayanda@example.com"))
    }

    @Test
    fun aFailedRegistrationSavesNeitherTokenNorVersion() {
        signIn()
        // With the server stopped, registration fails, and neither value may be written.
        server.stop()
        launch()
        waitForCalls()
        assertNull(prefs.getString("com.qualenix.myprice.gcm-token", null))
        assertEquals(0, prefs.getInt("com.qualenix.myprice.app-version", 0))
    }

    @Test
    fun aDataMessageShowsANotificationWithItsImageThatOpensItsAction() {
        val service = service()
        val appdata = """{"action": "deeplink/stores?storeID=2", "image_url": "http://127.0.0.1:8787/web/img/1.png"}"""
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Weekend sale", "body" to "20% off", "appdata" to appdata)))
        // The service posts with id 1.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("Weekend sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("20% off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The picture is the image fetched from image_url, which is 64 pixels wide.
        assertEquals(64, notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)!!.width)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("deeplink/stores?storeID=2", tap.getStringExtra("deeplink"))
    }

    @Test
    fun aNotificationNeedsABodyAndFallsBackToTheAppName() {
        val service = service()
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        // No body means no notification, even with a title and an action.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "No body", "appdata" to """{"action": "deeplink/home"}""")))
        assertEquals(0, manager.size())

        // Body only: the title falls back to the app name, there is no picture and no deeplink
        // extra.
        service.onMessageReceived(RemoteMessage(mapOf("body" to "Hello")))
        val notification = manager.getNotification(1)
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertNull(notification.extras.getParcelable<Bitmap>(Notification.EXTRA_PICTURE))
        assertFalse(shadowOf(notification.contentIntent).savedIntent.hasExtra("deeplink"))
    }

    @Test
    fun calendarTabShowsOnlyWithASessionFrom20NovemberToTheEndOfDecember() {
        signIn()
        val main = launch().fragment<MainFragment>()
        val calendar = main.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.calendar)
        assertEquals(inSeason(LocalDate.now()), calendar.isVisible)

        // The app reads the default time zone: the zones a day either side of UTC reach the neighbouring dates.
        val rule = MainFragment::class.java.getDeclaredMethod("addCalendarTabIfNeeded").apply { isAccessible = true }
        val zone = TimeZone.getDefault()
        try {
            // Etc/GMT+12 is twelve hours behind UTC and Kiritimati fourteen ahead, so around a
            // season boundary their local dates differ.
            for (id in listOf("Etc/GMT+12", "Pacific/Kiritimati")) {
                TimeZone.setDefault(TimeZone.getTimeZone(id))
                rule.invoke(main)
                assertEquals(id, inSeason(LocalDate.now(ZoneId.of(id))), calendar.isVisible)
            }
        } finally {
            // Restores the zone so later tests see the original default.
            TimeZone.setDefault(zone)
        }

        // Closing the session hides the tab whatever the date.
        SessionsManager.shared(app).closeSession()
        idle()
        assertFalse(calendar.isVisible)
    }
}
