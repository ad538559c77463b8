/*
 * Checks how MainActivity starts and how its bottom navigation keeps one back stack per tab. This
 * is tested across tab switches, activity recreation, a popup browser opened by deeplink and the
 * back button. A launch with no session must land on onboarding, whose buttons lead to register,
 * to login or, by skipping, to the main screen.
 */
package com.qualenix.myprice.jobs

import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.ui.account.AccountFragment
import com.qualenix.myprice.ui.account.EditAccountFragment
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.common.WebViewFragment
import com.qualenix.myprice.ui.home.HomeFragment
import com.qualenix.myprice.ui.onboard.OnboardFragment
import com.qualenix.myprice.ui.rewards.RewardsFragment
import com.qualenix.myprice.ui.signup.CreateAccountContainerFragment
import com.qualenix.myprice.ui.signup.LoginFragment
import com.thefinestartist.Base
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

class LaunchTest : AppTest() {

    @Test
    fun startsTheMainScreenWithOneBackStackPerTab() {
        signIn()
        val activity = launch()
        // Launch must have started the Koin context and set the app as Base's context.
        assertNotNull(GlobalContext.getOrNull())
        assertEquals(app, Base.context)
        val main = activity.fragment<MainFragment>()
        val nav = main.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The five tabs in menu order; the account tab is the fifth, index 4.
        assertEquals(listOf("Home", "Rewards", "Stores", "Calendar", "Account"),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertNotNull(main.mToolbar)

        nav.selectedItemId = R.id.account
        idle()
        activity.fragment<AccountFragment>().requireView().findViewById<android.view.View>(R.id.userAccountCardView).click()
        activity.fragment<EditAccountFragment>()
        // Each tab's NavHostFragment is a child of MainFragment, tagged with bottomNavigation# and
        // the tab index. The account tab, fifth in the menu, therefore has the tag
        // bottomNavigation#4.
        val accountHost = main.childFragmentManager.findFragmentByTag("bottomNavigation#4") as NavHostFragment
        assertEquals(R.id.editAccountFragment, accountHost.navController.currentDestination!!.id)

        // Leaving the account tab and coming back keeps the edit screen on top of its stack.
        // Selecting the account tab again while it is already shown pops it back to its start,
        // accountFragment.
        nav.selectedItemId = R.id.home
        idle()
        nav.selectedItemId = R.id.account
        idle()
        assertEquals(R.id.editAccountFragment, accountHost.navController.currentDestination!!.id)
        nav.selectedItemId = R.id.account
        idle()
        assertEquals(R.id.accountFragment, accountHost.navController.currentDestination!!.id)
    }

    @Test
    fun tabsSwitchAfterATurnAndAReturnFromTheAppsBrowser() {
        signIn()
        // Uses buildActivity directly instead of launch, so the controller can recreate the
        // activity below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        fun main() = controller.get().fragment<MainFragment>()
        fun nav() = main().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav().selectedItemId = R.id.rewards
        idle()
        // After recreation the rewards tab must still be selected and its campaigns loaded again.
        // nav and main look the views up anew on each call, because the old views belong to the
        // destroyed activity.
        controller.recreate()
        idle()
        assertEquals(R.id.rewards, nav().selectedItemId)
        val campaigns = controller.get().fragment<RewardsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("campaigns") { campaigns.adapter?.itemCount == 3 }
        nav().selectedItemId = R.id.account
        idle()
        controller.get().fragment<AccountFragment>().requireView().findViewById<android.view.View>(R.id.userAccountCardView).click()

        // The target URL is encoded so that its own colon and slashes stay inside the deeplink's
        // url parameter. target=popup opens it in a WebViewFragment over the current tab.
        main().handleDeeplink(Uri.parse("deeplink/browser?target=popup&url=" + Uri.encode(app.getString(R.string.base_url))))
        idle()
        controller.get().fragment<WebViewFragment>()
        // Back closes the popup and leaves the account tab showing its edit screen. Two more backs
        // go to AccountFragment and then to the home tab, and after that the account tab opens at
        // AccountFragment again.
        controller.get().onBackPressed()
        idle()
        assertEquals(R.id.account, nav().selectedItemId)
        controller.get().fragment<EditAccountFragment>()
        controller.get().onBackPressed()
        idle()
        controller.get().fragment<AccountFragment>()
        controller.get().onBackPressed()
        idle()
        assertEquals(R.id.home, nav().selectedItemId)
        controller.get().fragment<HomeFragment>()
        nav().selectedItemId = R.id.account
        idle()
        controller.get().fragment<AccountFragment>()
    }

    @Test
    fun firstLaunchWithoutSessionShowsOnboarding() {
        val activity = launch()
        val onboard = activity.fragment<OnboardFragment>()
        val pager = onboard.requireView().findViewById<ViewPager2>(R.id.pager)
        // Onboarding has three pages, and the first page's title must be on screen.
        assertEquals(3, pager.adapter!!.itemCount)
        val titles = app.resources.getStringArray(R.array.onboarding_titles)
        idle()
        assertTrue(activity.window.decorView.findViewsWithText(titles[0]))

        onboard.requireView().findViewById<android.view.View>(R.id.registerButton).click()
        // Going to registration and back returns to onboarding at its first page.
        activity.fragment<CreateAccountContainerFragment>().requireView().findViewById<android.view.View>(R.id.backButton).click()
        assertTrue(activity.window.decorView.findViewsWithText(titles[0]))
        activity.fragment<OnboardFragment>().requireView().findViewById<android.view.View>(R.id.loginButton).click()
        activity.fragment<LoginFragment>()
        activity.onBackPressed()
        idle()
        activity.fragment<OnboardFragment>().requireView().findViewById<android.view.View>(R.id.skipButton).click()
        activity.fragment<MainFragment>()
        // Skipping removes the onboarding fragment from the activity's fragment manager, along
        // with every page fragment it hosted.
        assertFalse(find(activity.supportFragmentManager, OnboardFragment::class.java) != null)
        // Its pages went with it.
        assertEquals(listOf<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<OnboardFragment.DemoObjectFragment>())
    }

    /**
     * Searches the view tree for views whose text contains the given string, case-insensitively as
     * the View API does, and reports whether any was found.
     */
    private fun android.view.View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }
}
