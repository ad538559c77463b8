/*
 * Drives the home and rewards screens of the running app through Robolectric, reading views
 * straight from the fragments. Each test follows the same order: sign in or create an account on
 * the test server, launch MainActivity, wait for the loyalty card to fill in, then act on the
 * views and wait for the server or the screen to catch up. Server-side changes are made by
 * reaching into the test server's private lists by reflection. List reloads are set off with pull,
 * which calls the swipe layout's own refresh listener.
 */
package com.qualenix.myprice.jobs

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.KotlinUtils
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.data.Repository
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.home.HomeFragment
import com.qualenix.myprice.ui.home.PromotionsRecyclerViewAdapter
import com.qualenix.myprice.ui.home.VouchersRecyclerViewAdapter
import com.qualenix.myprice.ui.onboard.OnboardFragment
import com.qualenix.myprice.ui.rewards.RewardsFragment
import com.qualenix.myprice.ui.signup.LoginFragment
import com.qualenix.myprice.ui.signup.ValidateUserFragment
import com.qualenix.myprice.ui.stores.StoreDetailsFragment
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** A phone-sized screen, so the lists below the loyalty card get room for their rows. */
@Config(qualifiers = "w411dp-h891dp")
class HomeTest : AppTest() {

    /**
     * Returns the home fragment's root view only after the member number field has text, because
     * the card is filled in later than the view is created. Tests that read the card right after
     * launch depend on this wait.
     */
    private fun MainActivity.home(): View = fragment<HomeFragment>().requireView().also { home ->
        waitFor("card") { home.text(R.id.member_id).isNotEmpty() }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only rows that have been laid out have a view holder, so this throws for a position off
     * screen; the phone-sized screen config keeps the first rows in view.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * True when the bottom navigation shows the given menu item as selected; used to check where a
     * tapped link or button went.
     */
    private fun MainActivity.tab(id: Int) =
        fragment<MainFragment>().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == id

    @Test
    fun signedInHomeShowsTheLoyaltyCardAndFollowsAPromotion() {
        signIn()
        val activity = launch()
        val home = activity.home()
        // Runs of spaces are collapsed before comparing, so the check holds however the layout
        // pads between first and last name.
        assertEquals("Ayanda Nkosi", home.text(R.id.username).replace(Regex(" +"), " "))
        assertEquals("Retailer Wallet", home.text(R.id.title))
        assertEquals("9780000000017", home.text(R.id.member_id))
        assertEquals("Silver", home.text(R.id.current_tier))
        assertEquals("Gold", home.text(R.id.next_tier))
        assertEquals("R42.00", home.text(R.id.value))
        assertEquals("R16.8/42.00", home.text(R.id.tier_value))
        val progress = home.findViewById<ProgressBar>(R.id.tier_progress)
        // Progress and max are checked as one pair, so a wrong max fails as surely as a wrong
        // position.
        assertEquals(420 to 1000, progress.progress to progress.max)
        val qr = (home.findViewById<android.widget.ImageView>(R.id.barcode).drawable as BitmapDrawable).bitmap
        // The barcode view must hold a bitmap identical pixel for pixel to a QR code generated
        // from the member number at the same size.
        assertTrue(qr.sameAs(with(KotlinUtils) { "9780000000017".generateQRCode(qr.width, qr.height) }))
        // Another user signing in on this phone gets the QR code of their own card.
        SessionsManager.shared(app).closeSession()
        // A second user signs in while the same home view stays on screen. The wait below proves
        // the card refreshes without a relaunch, and the QR check proves the bitmap is regenerated
        // and not kept from the first user.
        signIn("lerato@example.com", "Lerato#2026")
        waitFor("Lerato's card") { home.text(R.id.member_id) == "9780000000031" }
        val otherQr = (home.findViewById<android.widget.ImageView>(R.id.barcode).drawable as BitmapDrawable).bitmap
        assertTrue(otherQr.sameAs(with(KotlinUtils) { "9780000000031".generateQRCode(otherQr.width, otherQr.height) }))

        val list = home.findViewById<RecyclerView>(R.id.homeRecyclerView)
        // Promotion rows carry deeplinks as their image links. Tapping the first one, a rewards
        // deeplink, must switch the bottom navigation to the rewards tab and show RewardsFragment.
        assertEquals(listOf("deeplink/rewards?progress=1", "deeplink/stores"),
            (list.adapter as PromotionsRecyclerViewAdapter).currentList.map { it.imageLink })
        list.row(0).click()
        // The tab is checked only after idleFor(300), which gives the navigation time to settle.
        idleFor(300)
        assertTrue(activity.tab(R.id.rewards))
        activity.fragment<RewardsFragment>()
    }

    @Test
    fun vouchersClaimAndUnclaimAndPullToRefreshReloadsTheCard() {
        signIn()
        val activity = launch()
        val home = activity.home()
        // Tab index 1 holds the vouchers; selecting it gives the same recycler view the vouchers
        // adapter.
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idle()
        val list = home.findViewById<RecyclerView>(R.id.homeRecyclerView)
        assertEquals(listOf(11, 12, 13), (list.adapter as VouchersRecyclerViewAdapter).currentList.map { it.id })
        fun button(position: Int) = list.row(position).findViewById<Button>(R.id.claimButton)
        assertEquals("Claim Voucher", button(0).text)
        button(0).click()
        // Each wait checks both the server's stored status and the button label, so a label
        // flipped without a server call fails, and so does the reverse. Voucher 12 starts claimed,
        // so its button unclaims it back to generated.
        waitFor("claim") { server.voucherStatus(11) == "claimed" && button(0).text == "Unclaim Voucher" }
        button(1).click()
        waitFor("unclaim") { server.voucherStatus(12) == "generated" && button(1).text == "Claim Voucher" }

        // Unclaimed elsewhere (another device); the pull reloads the card from the server.
        runBlocking { GlobalContext.get().get<Repository>().unclaimVoucher(11, "k-11-a7f3") }
        // The home fragment's root is itself the SwipeRefreshLayout. The voucher was unclaimed
        // through the Repository without the screen knowing, so only the pull can bring the label
        // back to Claim Voucher. The wait also requires the spinner to stop.
        val swipe = home as SwipeRefreshLayout
        swipe.pull()
        waitFor("reload") { button(0).text == "Claim Voucher" && !swipe.isRefreshing }

        // Voucher 12, unclaimed above, is used up elsewhere: gone after a pull, and gone when Home opens again.
        synchronized(server) {
            // The server's vouchers field is private, so it is read by reflection. It is changed
            // while holding the server's monitor, so any server code that synchronizes on the same
            // object cannot see the list mid-change.
            @Suppress("UNCHECKED_CAST")
            (server.javaClass.getDeclaredField("vouchers").apply { isAccessible = true }.get(server) as MutableList<JsonObject>)
                .removeIf { it.get("voucher_id").asInt == 12 }
        }
        swipe.pull()
        // Two of the three rows remain once voucher 12 is gone.
        waitFor("reload without 12") { list.adapter!!.itemCount == 2 && !swipe.isRefreshing }
        // After switching to rewards and back, the home view is looked up again. The check below
        // then reads what Home loads when it opens again, not the list left by the pull.
        val nav = activity.fragment<MainFragment>().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.rewards
        idle()
        nav.selectedItemId = R.id.home
        idle()
        val again = activity.home()
        again.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idle()
        assertEquals(listOf(11, 13), (again.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter as VouchersRecyclerViewAdapter)
            .currentList.map { it.id })
    }

    /** What a pull does: the spinner turns and the listener is told. */
    private fun SwipeRefreshLayout.pull() {
        // The spinner is turned on first, as a real gesture would do. Tests then wait for
        // isRefreshing to go false, which only the screen's refresh handling can do. The listener
        // sits in a private field, so reflection is how it gets called without a touch gesture.
        isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun aTopTierMemberHasNoNextTierAndTheRestOfTheCard() {
        // This user holds the top tier, so the next tier label is empty and the progress bar is
        // full.
        signIn("sipho@example.com", "Sipho#2026")
        val home = launch().home()
        assertEquals("Platinum", home.text(R.id.current_tier))
        assertEquals("", home.text(R.id.next_tier))
        assertEquals("R260.00", home.text(R.id.value))
        val progress = home.findViewById<ProgressBar>(R.id.tier_progress)
        // In both card tests progress is ten times the rand value shown, 42.00 to 420 and 260.00
        // to 2600; here it equals the max.
        assertEquals(2600 to 2600, progress.progress to progress.max)
        assertTrue(home.findViewById<android.widget.ImageView>(R.id.barcode).drawable is BitmapDrawable)
        // Two rows are in the list shown before any tab is picked.
        assertEquals(2, home.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun emptyVouchersOfferAButtonToRewards() {
        // A brand new account starts at Bronze and has no vouchers.
        createAccount("Thabo", "Dube", "thabo@example.com", "Thabo#2026")
        val activity = launch()
        val home = activity.home()
        assertEquals("Bronze", home.text(R.id.current_tier))
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idle()
        // With no vouchers the empty view replaces the list, and its call-to-action button leads
        // to the rewards tab.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.homeRecyclerView).visibility)
        assertEquals(app.getString(R.string.empty_vouchers_title), home.text(R.id.emptyTitle))
        home.findViewById<View>(R.id.emptyCTAButton).click()
        idleFor(300)
        assertTrue(activity.tab(R.id.rewards))
        activity.fragment<RewardsFragment>()
    }

    @Test
    fun signedOutHomeOffersLogInAndRegister() {
        // No one is signed in, so launch shows onboarding, and skipping it reaches Home without an
        // account.
        val activity = launch()
        activity.fragment<OnboardFragment>().requireView().findViewById<View>(R.id.skipButton).click()
        val home = activity.fragment<HomeFragment>().requireView()
        // When signed out, the app bar holding the card is hidden and the logged-out container
        // offers login and registration instead.
        assertEquals(View.GONE, home.findViewById<View>(R.id.appBarLayout).visibility)
        val loggedOut = home.findViewById<View>(R.id.loggedOutContainer)
        assertEquals(View.VISIBLE, loggedOut.visibility)
        loggedOut.findViewById<View>(R.id.loginButton).click()
        activity.fragment<LoginFragment>()
        // Back from login returns to Home, where the register button opens ValidateUserFragment.
        activity.onBackPressed()
        idle()
        activity.fragment<HomeFragment>().requireView().findViewById<View>(R.id.registerButton).click()
        activity.fragment<ValidateUserFragment>()
    }

    @Test
    fun rewardsListsCampaignsByPriorityAndFollowsTheLink() {
        signIn()
        val activity = launch()
        // Rewards are opened by setting the bottom navigation's selection directly, in place of a
        // tap on the tab.
        activity.fragment<MainFragment>().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .selectedItemId = R.id.rewards
        idle()
        val list = activity.fragment<RewardsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as GroupieAdapter
        // Active mobile_content campaigns with an image, by priority: rewards, stores?storeID=2, receipts.
        waitFor("campaigns") { adapter.itemCount == 3 }
        // Deactivated on the server (the receipts campaign, last by priority); the pull reloads the list.
        synchronized(server) {
            (server.javaClass.getDeclaredField("campaigns").apply { isAccessible = true }.get(server) as List<*>)
                .map { it as com.google.gson.JsonObject }.first { it.get("id").asInt == 5 }.addProperty("active", false)
        }
        // The rewards fragment's root view is the swipe layout. After campaign 5 is deactivated on
        // the server, a pull must drop it, leaving two rows.
        val swipe = activity.fragment<RewardsFragment>().requireView() as SwipeRefreshLayout
        swipe.pull()
        waitFor("reload") { adapter.itemCount == 2 && !swipe.isRefreshing }
        // The second row is now the store campaign, whose deeplink carries store ID 2. Following
        // it switches to the stores tab and passes that ID as the StoreId argument.
        list.row(1).click()
        idleFor(300)
        assertTrue(activity.tab(R.id.stores))
        assertEquals("2", activity.fragment<StoreDetailsFragment>().requireArguments().getString("StoreId"))
    }
}
