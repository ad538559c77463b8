package com.qualenix.myprice.jobs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.model.SessionInfo
import com.qualenix.myprice.ui.account.AccountFragment
import com.qualenix.myprice.ui.account.EditAccountFragment
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.common.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AccountTest : AppTest() {

    /**
     * Selecting the menu item switches tabs; idle runs the main looper so the fragment transaction
     * completes.
     */
    private fun accountTab(): MainActivity = launch().apply {
        fragment<MainFragment>().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        idle()
    }

    /** A view of the screen on top of the Account tab. */
    private fun MainActivity.view(id: Int): View {
        // Tab hosts are tagged by tab index, and index 4 is the Account tab, the last entry of the
        // bottom navigation.
        val host = fragment<MainFragment>().childFragmentManager.findFragmentByTag("bottomNavigation#4") as NavHostFragment
        // The primary navigation fragment is the tab's current destination, so lookups follow
        // navigation into edit and password screens.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)
    }
    private fun MainActivity.text(vararg ids: Int) = ids.map { (view(it) as TextView).text.toString() }
    private fun MainActivity.type(id: Int, text: String) = (view(id) as EditText).setText(text)
    /**
     * Saving returns to AccountFragment only after the server replies, so this polls until it is
     * visible.
     */
    private fun MainActivity.backOnAccount() = waitFor("account") { find(supportFragmentManager, AccountFragment::class.java) != null }
    /**
     * Clicks row number item in the latest list dialog; in the edit test, row 0 of the gender
     * dialog yields "Male" and stored "M".
     */
    private fun pick(item: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0L)
    /**
     * Reads the server's copy of the signed-in user, each field as a string, such as "true" for a
     * boolean.
     */
    private fun stored(vararg keys: String) = server.user("ayanda@example.com")!!.let { u -> keys.map { u[it].asString } }

    @Test
    fun accountShowsTheUserSendsSwitchesAndLogsOut() {
        signIn()
        val activity = accountTab()
        assertEquals(listOf("Ayanda", "ayanda@example.com", "Rewards version 1.0.8"),
            activity.text(R.id.nameTextView, R.id.emailTextView, R.id.buildTextView))
        val switches = listOf(R.id.subscribe_mailing_list_switch, R.id.subscribe_printed_mailing_list_switch, R.id.subscribe_loyalty_switch)
            .map { activity.view(it) as SwitchCompat }
        // The fixture user starts with mailing on, printed mail off and loyalty on.
        assertEquals(listOf(true, false, true), switches.map { it.isChecked })
        switches[1].click()
        // The switch change reaches the server first and updates the session on reply, so this
        // waits rather than asserting at once.
        waitFor("printed mail on") { session!!.user.isPrintedMailingListSubscribed }
        switches[2].click()
        waitFor("loyalty off") { !session!!.user.optedIn }
        // After both clicks the server holds every mailing flag true and opted_in false.
        assertEquals(listOf("true", "true", "false"), stored("mailing_list_subscribed", "printed_mailing_list_subscribed", "opted_in"))

        // Pull to refresh validates the session: one the server never issued is closed.
        val user = session!!.user
        // Replaces the session key with one the server never issued, keeping the real user id.
        SessionsManager.shared(app).setSession(Auth(user, SessionInfo().apply { sessionKey = "forged"; sessionUserId = user.id }))
        val swipe = activity.view(R.id.swipe_view) as SwipeRefreshLayout
        swipe.isRefreshing = true
        activity.fragment<AccountFragment>().onRefresh()
        // Both conditions are needed: the session is cleared and the refresh indicator is stopped
        // once validation finishes.
        waitFor("session closed") { session == null && !swipe.isRefreshing }

        signIn()
        val base = app.getString(R.string.base_url)
        // A successful sign-in stores a session_key cookie for the base URL.
        assertTrue(CookieManager.getInstance().getCookie(base).contains("session_key="))
        activity.fragment<MainFragment>().mToolbar!!.menu.performIdentifierAction(R.id.menu_logout, 0)
        idle()
        assertNull(session)
        // getCookie returns null when no cookie is left for that URL, so logout removed it.
        assertNull(CookieManager.getInstance().getCookie(base))
        // Logged out, only the profile card shows and the user-specific cards are gone.
        assertEquals(View.VISIBLE, activity.view(R.id.profileCardView).visibility)
        for (id in listOf(R.id.userAccountCardView, R.id.emailSubscriptionCardView, R.id.layout_printed_mail_subscription, R.id.loyaltyProgramSubscriptionCardView))
            assertEquals(View.GONE, activity.view(id).visibility)

        // Each card opens the web view at its path; the comparison uses the part of the loaded URL
        // after the host name.
        for ((card, page) in listOf(R.id.shopOnlineCardView to "/", R.id.accountTiersCardView to "/loyalty/tiering-system-explained",
                R.id.faqCardView to "/loyalty/frequently-asked-questions", R.id.privacyCardView to "/privacy-policy",
                R.id.termsCardView to "/loyalty/terms-conditions")) {
            activity.view(card).click()
            val url = shadowOf(activity.fragment<WebViewFragment>().requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
            assertEquals(page, url.substringAfter("retailer.example"))
            // Back returns to the Account screen so the next card can be clicked.
            activity.onBackPressed()
            idle()
        }
    }

    @Test
    fun editAccountFillsFieldsAndSavesTheDialogChoices() {
        signIn()
        val activity = accountTab()
        activity.view(R.id.userAccountCardView).click()
        // The edit screen is filled from the signed-in user, with the birthday shown
        // day-month-year.
        assertEquals(listOf("Ayanda", "Nkosi", "ayanda@example.com", "+27821234567", "Female", "12-04-1990", "South Africa"),
            activity.text(R.id.createAccount_firstName_textInput, R.id.createAccount_lastName_textInput, R.id.createAccount_email_textInput,
                R.id.textInput_phone, R.id.textInput_aboutYou_gender, R.id.textInput_aboutYou_birthday, R.id.country_EditText))

        activity.type(R.id.createAccount_lastName_textInput, "Dlamini")
        activity.view(R.id.textInput_aboutYou_gender).click()
        pick(0)
        activity.view(R.id.country_EditText).click()
        pick(1)
        activity.view(R.id.textInput_aboutYou_birthday).click()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1988, 2, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).click()
        assertEquals(listOf("Male", "05-03-1988", "Netherlands"),
            activity.text(R.id.textInput_aboutYou_gender, R.id.textInput_aboutYou_birthday, R.id.country_EditText))
        activity.view(R.id.update_account_btn).click()
        activity.backOnAccount()
        // Shown choices map to server codes: "Male" is stored as M, and the second country row is
        // stored as NL.
        assertEquals(listOf("Ayanda", "Dlamini", "M", "1988-03-05", "NL"),
            stored("first_name", "last_name", "gender", "birthday", "address_countrycode"))

        // Pull to refresh reloads the user over unsaved typing.
        activity.view(R.id.userAccountCardView).click()
        activity.type(R.id.createAccount_lastName_textInput, "Unsaved")
        val swipe = activity.view(R.id.swipe_view) as SwipeRefreshLayout
        swipe.isRefreshing = true
        // Swiping is not simulated: isRefreshing is set first and onRefresh is called directly, so
        // the wait can see the indicator turn off.
        activity.fragment<EditAccountFragment>().onRefresh()
        waitFor("refreshed") { !swipe.isRefreshing }
        // The refresh replaced "Unsaved" with the saved value from the server.
        assertEquals(listOf("Dlamini"), activity.text(R.id.createAccount_lastName_textInput))
    }

    @Test
    fun editAccountOfAUserWithoutGenderOrBirthdayAsksForTheBirthday() {
        // An account created through the API has no gender or birthday, so gender shows the
        // undisclosed text and the birthday is empty.
        createAccount("Thabo", "Dube", "thabo@example.com", "Thabo#2026")
        val activity = accountTab()
        activity.view(R.id.userAccountCardView).click()
        assertEquals(listOf(app.getString(R.string.undisclosed), ""),
            activity.text(R.id.textInput_aboutYou_gender, R.id.textInput_aboutYou_birthday))

        activity.view(R.id.update_account_btn).click()
        // Saving with an empty birthday sets this error on the field, and nothing is sent.
        assertEquals(app.getString(R.string.all_birthdate_input_validation_msg),
            (activity.view(R.id.textInput_aboutYou_birthday) as EditText).error?.toString())
        activity.view(R.id.textInput_aboutYou_birthday).click()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1991, 0, 9) }.getButton(DialogInterface.BUTTON_POSITIVE).click()
        activity.view(R.id.update_account_btn).click()
        activity.backOnAccount()
        assertEquals("1991-01-09", server.user("thabo@example.com")!!["birthday"].asString)
    }

    @Test
    fun changePasswordSavesANewPasswordThatLogsIn() {
        signIn()
        val activity = accountTab()
        activity.view(R.id.change_password_btn).click()
        activity.type(R.id.et_password, "Newpass2027")
        activity.type(R.id.et_verify_password, "Newpass2027")
        activity.view(R.id.change_password_btn).click()
        activity.backOnAccount()
        // Closing the session and signing in with the new password shows the server stored it.
        SessionsManager.shared(app).closeSession()
        signIn(password = "Newpass2027")
        assertNotNull(session)
    }

    @Test
    fun editAndPasswordFieldChecksStopTheUpdate() {
        signIn()
        val activity = accountTab()
        activity.view(R.id.userAccountCardView).click()
        val required = listOf(R.id.createAccount_firstName_textInput, R.id.createAccount_lastName_textInput, R.id.createAccount_email_textInput)
        // A single space is blank, so each required check fails.
        required.forEach { activity.type(it, " ") }
        activity.view(R.id.update_account_btn).click()
        required.forEach { assertNotNull((activity.view(it) as EditText).error) }

        // Returns to the Account screen, where the password button lives.
        activity.onBackPressed()
        idle()
        activity.view(R.id.change_password_btn).click()
        val verify = activity.view(R.id.et_verify_password) as EditText
        // Each case is a password, its confirmation and the error expected on the confirmation
        // field. The cases are an empty confirmation, a password the rule rejects, and
        // confirmations that differ only in case.
        for ((password, verified, error) in listOf(Triple("Newpass2027", "", R.string.all_required_input),
                Triple("newpassword", "newpassword", R.string.all_password_input_validation_msg),
                Triple("Newpass2027", "newpass2027", R.string.all_password_input_validation_msg))) {
            activity.type(R.id.et_password, password)
            verify.setText(verified)
            // Clearing first makes each assertion see only the error of its own case.
            verify.error = null
            activity.view(R.id.change_password_btn).click()
            assertEquals(app.getString(error), verify.error?.toString())
        }
    }
}
