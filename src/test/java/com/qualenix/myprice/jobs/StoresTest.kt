/*
 * Exercises the stores section (list, search, map, details, home store and deep links) against
 * stub data in a signed-in MainActivity. openStores switches the bottom navigation to the stores
 * tab. rows and hours read only the children each RecyclerView has laid out, which is why the
 * class runs on a tall screen and waits with until, which advances the clock between checks. Hours
 * and formatted phones come from place lookups that answer after the store list, so several tests
 * wait first for the rows and then for the place details. Expected weekly hours are rotated from
 * today's index, so the assertions hold on any weekday.
 */
package com.qualenix.myprice.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentStoreListItemBinding
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.model.Business
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.stores.StoreDetailsFragment
import com.qualenix.myprice.ui.stores.StoreListItem
import com.qualenix.myprice.ui.stores.StoresFragment
import com.qualenix.myprice.ui.stores.StoresListFragment
import com.qualenix.myprice.ui.stores.StoresMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Calendar

/** Tall enough that every store row is laid out. */
@Config(qualifiers = "h1200dp")
class StoresTest : AppTest() {
    /**
     * Sunday first, matching Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
     */
    private val days = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    /**
     * Zero-based index into days and place1: Sunday gives 1 - 1 = 0 and Wednesday gives 4 - 1 = 3.
     */
    private val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1

    /** place-1's hours in stubs/resources/places.json, Sunday first. */
    private val place1 = listOf("Closed", "08:00 - 18:00", "08:00 - 18:00", "08:00 - 18:00", "08:00 - 18:00",
        "08:00 - 19:00", "09:00 - 14:00")

    @Test
    fun listShowsStoresWithTodaysHoursAndSearchesWhileTyping() {
        // This account sees four stores in the list.
        signIn("lerato@example.com", "Lerato#2026")
        val activity = openStores()
        until("stores") { activity.rows().size == 4 }
        // The formatted phone comes from the place details, so its arrival shows that the details
        // are in.
        until("places details") { activity.rows()[0].text(R.id.textView_store_phone) == "+27 21 400 0001" }
        val first = activity.rows()[0]
        assertEquals("Retailer Gardens", first.text(R.id.textView_store_name))
        // The row shows the address as one space-joined line, while the details page separates the
        // parts with commas.
        assertEquals("5 Kloof Street Gardens 8001 Cape Town", first.text(R.id.textView_store_location))
        // The list's short form of place1's hours: minutes are dropped, leading zeros go ("08:00 -
        // 18:00" becomes "8h - 18h") and Closed shows as empty.
        val todays = listOf("", "8h - 18h", "8h - 18h", "8h - 18h", "8h - 18h", "8h - 19h", "9h - 14h")
        assertEquals(todays[today], first.text(R.id.textView_store_hours_time))

        // Search matches the address line (city and postal code) as well as the name, regardless
        // of case, while typing and without a submit.
        activity.shows("cape", "Retailer Gardens", "Retailer Sea Point")
        activity.shows("8005", "Retailer Sea Point")
        activity.shows("DEPOT", "Retailer Online Depot")

        // After the last search the depot is the only row, so clicking it opens that store's
        // details and sets the toolbar title.
        activity.rows()[0].click()
        assertEquals("Retailer Online Depot", activity.fragment<MainFragment>().mToolbar!!.title)
        activity.fragment<StoreDetailsFragment>()
    }

    @Test
    fun homeStoreIsShownAloneUnderItsHeaderUnlessTheSearchLeavesItOut() {
        // With an empty search, the default account's home store is shown alone under the My store
        // header; a search that excludes it removes the header as well.
        signIn()
        val activity = openStores()
        activity.shows("", "My store", "Retailer Sea Point")
        activity.shows("stellenbosch", "Retailer Stellenbosch")
        activity.shows("sea", "My store", "Retailer Sea Point")
    }

    @Test
    fun mapMarksStoresAndFramesTheUserAndTheNearestStore() {
        // Permission and a last known GPS fix are set before the screen opens, so the map starts
        // from this position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.95; longitude = 18.85; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        signIn("lerato@example.com", "Lerato#2026")
        val activity = openStores()
        val page = find(activity.supportFragmentManager, StoresMapFragment::class.java)!!
        var map: GoogleMap? = null
        (page.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Three markers while the list has four rows, so one store gets no marker.
        until("markers") { map?.markers?.size == 3 }
        assertEquals(setOf("Retailer Gardens", "Retailer Sea Point", "Retailer Stellenbosch"),
            map!!.markers.map { it.title }.toSet())
        // The camera bounds span exactly the user's position, as the southwest corner, and the
        // nearest store, as the northeast corner.
        assertEquals(LatLng(-33.95, 18.85), map!!.cameraBounds.southwest)
        assertEquals(LatLng(-33.938, 18.861), map!!.cameraBounds.northeast)

        // Clicking a marker opens that store's details, as the toolbar title shows.
        map!!.clickMarker(map!!.markers.first { it.title == "Retailer Sea Point" })
        idle()
        assertEquals("Retailer Sea Point", activity.fragment<MainFragment>().mToolbar!!.title)
    }

    @Test
    fun detailsShowTheStoreTheWeekFromTodayAndCallOrOpenTheWebsite() {
        // The map's and the notifications' prompts answered before, so CALL_PHONE is the one asked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        signIn("lerato@example.com", "Lerato#2026")
        val activity = openStores()
        until("stores") { activity.rows().size == 4 }
        // The first row is the Gardens store, whose hours are place1.
        activity.rows()[0].click()
        val details = activity.fragment<StoreDetailsFragment>().requireView()
        until("hours") { activity.hours().size == 7 }
        assertEquals("Retailer Gardens", activity.fragment<MainFragment>().mToolbar!!.title)
        assertEquals("5 Kloof Street, Gardens, 8001 Cape Town", details.text(R.id.textView_store_address))
        assertTrue(details.text(R.id.textView_store_open) in listOf("Open now", "Closed"))
        // The week starts today and wraps around with % 7: on a Friday (index 5) the list runs
        // Friday, Saturday, Sunday and then Monday to Thursday, each with place1's hours for that
        // day.
        assertEquals((0..6).map { days[(today + it) % 7] + " " + place1[(today + it) % 7] }, activity.hours())
        // The photo loads asynchronously, so the test waits for a drawable before checking a
        // pixel.
        until("photo") { details.findViewById<ImageView>(R.id.imageView_store).drawable != null }
        val photo = (details.findViewById<ImageView>(R.id.imageView_store).drawable as BitmapDrawable).bitmap
        assertEquals(0xFF2E7D32.toInt(), photo.getPixel(0, 0))

        // Details show the phone unspaced, unlike the list's formatted form.
        assertEquals("+27214000001", details.text(R.id.textView_store_phone))
        // Clicking the phone requests CALL_PHONE; Robolectric records the request and starts the
        // system's permission activity.
        details.findViewById<View>(R.id.container_phone).click()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Robolectric does not answer the permission prompt, so the grant is delivered by hand;
        // the app then starts a call intent for the store's number.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+27214000001", call.dataString)

        details.findViewById<View>(R.id.container_website).click()
        assertEquals("https://gardens.retailer.example", shadowOf(activity).nextStartedActivity.dataString)
        // A phone without an app for web pages: the error is shown.
        shadowOf(app).checkActivities(true)
        // With activity checking on, no activity resolves the web intent, so starting it fails and
        // the generic error dialog appears.
        details.findViewById<View>(R.id.container_website).click()
        assertEquals(app.getString(R.string.all_generic_alert_error_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun aReusedRowShowsOnlyItsOwnStore() {
        val activity = launch()
        // Stores are parsed with Gson into Business directly, without the server.
        fun store(json: String) = Gson().fromJson(json, Business::class.java)
        val allDay = store("""{"id": "4", "name": "Retailer Stellenbosch", "phone": "+27218870004", "google_place_id": "place-4"}""")
        val noPlace = store("""{"id": "9", "name": "Retailer Pop-up", "phone": "+27210000009"}""")
        // One binding is reused for every show call, like a recycled RecyclerView row.
        val row = FragmentStoreListItemBinding.inflate(activity.layoutInflater)
        fun show(business: Business) = StoreListItem(business, null, app.placesClient).bind(row, 0)
        fun shown() = listOf(row.textViewStoreHoursTime.text.toString(), row.textViewStorePhone.text.toString())

        // The place reply for place-4 arrives only after idle, filling both the 24-hour text and
        // the formatted phone.
        show(allDay)
        idle()
        assertEquals(listOf("Open 24 hours", "+27 21 400 0004"), shown())
        show(noPlace)
        // A store without a place id shows empty hours and its raw phone at once.
        assertEquals(listOf("", "+27210000009"), shown())
        // The place of the row's earlier store comes after the row was reused.
        show(allDay)
        show(noPlace)
        // Idling lets the earlier place-4 reply arrive; the row must keep the pop-up's values, so
        // a reply for an earlier binding is not applied to the reused row.
        idle()
        assertEquals(listOf("", "+27210000009"), shown())
    }

    @Test
    fun aLocationThatComesAfterTheMapIsClosedIsNotDrawn() {
        // Unlike the map test, no location permission is granted at this point.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.95; longitude = 18.85; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        signIn("lerato@example.com", "Lerato#2026")
        // Built through a controller instead of launch so that the test can drive pause, stop and
        // destroy itself.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val activity = controller.get()
        activity.fragment<MainFragment>().requireView()
            .findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.stores
        until("stores") { activity.rows().size == 4 }
        // Location allowed, then the activity closes before the location comes.
        val map = find(activity.supportFragmentManager, StoresMapFragment::class.java)!!
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission result is delivered straight to the map fragment, which starts fetching
        // the location.
        map.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        controller.pause().stop().destroy()
        idle()
        // The fragment is detached by the time the late location arrives, and the test expects no
        // failure from it.
        assertNull(map.context)
    }

    @Test
    fun homeStoreIsSetAndUnsetInTheSessionAndTheApi() {
        signIn("lerato@example.com", "Lerato#2026")
        val activity = openStores()
        until("stores") { activity.rows().size == 4 }
        activity.rows()[0].click()
        val details = activity.fragment<StoreDetailsFragment>().requireView()
        until("hours") { activity.hours().size == 7 }
        assertEquals("Set as my store", details.text(R.id.textView_home_store))

        details.findViewById<View>(R.id.container_home_store).click()
        assertEquals("My store", details.text(R.id.textView_home_store))
        // The session changes at once, while the server record is updated later, hence the wait.
        assertEquals("1", session!!.user.homeStoreId)
        until("server home store") { server.user("lerato@example.com").get("home_store_id")?.asString == "1" }

        details.findViewById<View>(R.id.container_home_store).click()
        assertEquals("Set as my store", details.text(R.id.textView_home_store))
        assertNull(session!!.user.homeStoreId)
        // Unsetting removes the key from the server record instead of storing null.
        until("server home store cleared") { !server.user("lerato@example.com").has("home_store_id") }
        // Toggling the home store leaves the hours list intact.
        assertEquals(7, activity.hours().size)

        // Set again and left at once: the place comes after the screen has gone.
        details.findViewById<View>(R.id.container_home_store).performClick()
        // Back is pressed before the server replies; the test expects a return to the list, the
        // details gone and no failure.
        activity.onBackPressed()
        until("the list") { find(activity.supportFragmentManager, StoresListFragment::class.java) != null }
        assertNull(find(activity.supportFragmentManager, StoreDetailsFragment::class.java))
    }

    @Test
    fun deeplinkFetchesTheStoreAndShowsA24HourWeekFromToday() {
        signIn("lerato@example.com", "Lerato#2026")
        // The deep link URL is passed as the deeplink extra, with the store id in its storeID
        // query parameter.
        val activity = launchWith("https://app.retailer.example/stores?storeID=4")
        until("store") { activity.fragment<MainFragment>().mToolbar!!.title == "Retailer Stellenbosch" }
        until("hours") { activity.hours().size == 7 }
        // Store 4 is open around the clock, so every day of the rotated week reads Open 24 hours.
        assertEquals((0..6).map { days[(today + it) % 7] + " Open 24 hours" }, activity.hours())
        val details = activity.fragment<StoreDetailsFragment>().requireView()
        assertEquals("Open now", details.text(R.id.textView_store_open))
        // This store has no phone or website, so both containers are hidden.
        assertEquals(View.GONE, details.findViewById<View>(R.id.container_phone).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.container_website).visibility)
    }

    @Test
    fun unknownStoreIdShowsTheErrorAndGoesBackToTheList() {
        signIn("lerato@example.com", "Lerato#2026")
        // An unknown id produces the server's Store not found alert and falls back to the list.
        val activity = launchWith("https://app.retailer.example/stores?storeID=99")
        until("the error and the list") {
            ShadowAlertDialog.getLatestAlertDialog() != null && find(activity.supportFragmentManager, StoresListFragment::class.java) != null
        }
        assertNull(find(activity.supportFragmentManager, StoreDetailsFragment::class.java))
        assertEquals("Store not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    private fun launchWith(deeplink: String): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("deeplink", deeplink)
        // The 300 ms of idle time lets the deep link's store lookup and navigation begin before
        // the test's waits.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idleFor(300) }
    }

    /** Like waitFor, letting the clock run so that layout frames are drawn. */
    private fun until(what: String, condition: () -> Boolean) = waitFor(what) { idleFor(20); condition() }

    private fun openStores(): MainActivity {
        val activity = launch()
        activity.fragment<MainFragment>().requireView()
            .findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.stores
        // Idling lets the tab switch commit before rows are read.
        idle()
        return activity
    }

    /** Types [text] in the search box and waits for the rows (names or the header) to be [shown]. */
    private fun MainActivity.shows(text: String, vararg shown: String) {
        fragment<StoresFragment>().requireView().findViewById<EditText>(R.id.search_box).setText(text)
        until("rows for '$text'") {
            // Header rows have no name view; text returns null for a missing view, so the elvis
            // falls back to the header title.
            rows().map { it.text(R.id.textView_store_name) ?: it.text(R.id.textView_header_title) } == shown.toList()
        }
    }

    /**
     * Returns only the laid-out children, not the adapter's full item count.
     */
    private fun MainActivity.rows(): List<View> =
        fragment<StoresListFragment>().requireView().findViewById<RecyclerView>(R.id.stores_list).children()

    /**
     * Each entry is the day text and the hours text joined by a space, for example "Monday 08:00 -
     * 18:00".
     */
    private fun MainActivity.hours() = fragment<StoreDetailsFragment>().requireView()
        .findViewById<RecyclerView>(R.id.hours_recyclerview).children()
        .map { it.text(R.id.textView_store_hours_days) + " " + it.text(R.id.textView_store_hours_time) }

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

    /**
     * Null when the row has no view with this id, which shows callers the row's kind.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
