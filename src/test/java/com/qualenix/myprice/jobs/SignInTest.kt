/*
 * Exercises the login screens reached from onboarding. It covers email and password login, a
 * failed login with its error dialog, field checks, and login with a store card that leads to a
 * profile screen for completing the account. Each test opens the login screen through onboarding,
 * fills MPTextInput fields and taps. It then waits for a fragment or dialog and checks the
 * session, the stored preferences or the test server's data.
 */
package com.qualenix.myprice.jobs

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.common.MPTextInput
import com.qualenix.myprice.ui.common.WebViewFragment
import com.qualenix.myprice.ui.onboard.OnboardFragment
import com.qualenix.myprice.ui.signup.LoginCardFragment
import com.qualenix.myprice.ui.signup.LoginCardUpdateProfileFragment
import com.qualenix.myprice.ui.signup.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class SignInTest : AppTest() {

    /**
     * Set by openLogin or, in the background test, from the controller, before any helper below
     * reads it.
     */
    private lateinit var activity: MainActivity

    private fun openLogin(): View {
        activity = launch()
        activity.fragment<OnboardFragment>().requireView().tap(R.id.loginButton)
        return activity.fragment<LoginFragment>().requireView()
    }

    private fun View.input(id: Int) = findViewById<MPTextInput>(id)

    private fun View.tap(id: Int) = findViewById<View>(id).click()

    /**
     * True when a fragment of type T is present in the activity's fragment manager.
     */
    private inline fun <reified T : Fragment> shown() = find(activity.supportFragmentManager, T::class.java) != null

    /**
     * The message text of the latest AlertDialog, or null when there is none or it is not showing.
     * Waits on it therefore pass only while the dialog is up.
     */
    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun logsInWithEmailAndPassword() {
        val login = openLogin()
        login.input(R.id.emailTextInput).text = "ayanda@example.com"
        login.input(R.id.passwordTextInput).text = "Secret123!"
        login.tap(R.id.loginButton)
        waitFor("main screen") { shown<MainFragment>() }
        assertEquals("Ayanda", session!!.user.firstName)
        // The session is persisted in the Preferences shared preferences under auth, and the
        // stored text must contain the session key.
        val stored = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("auth", null)!!
        assertTrue(stored.contains(session!!.sessionInfo.sessionKey))
    }

    @Test
    fun failedLoginShowsTheErrorAndForgotPasswordOpensTheResetPage() {
        val login = openLogin()
        login.input(R.id.emailTextInput).text = "ayanda@example.com"
        login.input(R.id.passwordTextInput).text = "wrong"
        login.tap(R.id.loginButton)
        // The wrong password yields an error dialog and no session. Closing the dialog lets the
        // test tap forgot password, which opens the reset page in the web view.
        waitFor("error dialog") { dialogMessage() == "Wrong e-mail or password" }
        assertNull(session)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).click()

        login.tap(R.id.forgotPasswordButton)
        val web = activity.fragment<WebViewFragment>().requireView().findViewById<WebView>(R.id.webview)
        assertEquals(app.getString(R.string.password_reset_url), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun loginNeedsBothFieldsFilled() {
        val login = openLogin()
        val email = login.input(R.id.emailTextInput)
        val password = login.input(R.id.passwordTextInput)
        val required = app.getString(R.string.all_required_input)
        // Whitespace-only text counts as empty, so both fields get the required error.
        email.text = " \t "
        login.tap(R.id.loginButton)
        assertEquals(required, email.error)
        assertEquals(required, password.error)

        email.text = "ayanda@example.com"
        login.tap(R.id.loginButton)
        assertNull(email.error)
        assertEquals(required, password.error)
        // Once the email is filled, only the password keeps its error. The progress bar stays
        // hidden, so no login starts while a field is missing.
        assertEquals(View.GONE, login.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun logsInWithAStoreCard() {
        openLogin().tap(R.id.loginWithCardButton)
        val card = activity.fragment<LoginCardFragment>().requireView()
        card.input(R.id.cardNumberTextInput).text = "9780000000024"
        card.tap(R.id.loginButton)
        waitFor("update profile") { shown<LoginCardUpdateProfileFragment>() }
        val profile = activity.fragment<LoginCardUpdateProfileFragment>().requireView()
        // The profile screen is prefilled from the card's owner, with the birthday as
        // day-month-year and the gender as a letter. The user adds email and password.
        assertEquals("Pieter van Wyk", profile.input(R.id.fullNameTextInput).text)
        assertEquals("30-09-1985", profile.input(R.id.birthdayTextInput).text)
        assertEquals("M", profile.input(R.id.genderTextInput).text)

        profile.input(R.id.emailTextInput).text = "pieter@example.com"
        profile.input(R.id.passwordTextInput).text = "Pieter#1985"
        profile.tap(R.id.saveButton)
        waitFor("main screen") { shown<MainFragment>() }
        assertEquals("2", session!!.user.id)
        // Saving signs in as the card's user and stores the new password on the server under the
        // given email.
        assertEquals("Pieter#1985", server.user("pieter@example.com")!!.get("password").asString)
    }

    @Test
    fun aCardFoundWhileTheAppIsInTheBackgroundOpensTheProfileOnReturn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        activity = controller.get()
        activity.fragment<OnboardFragment>().requireView().tap(R.id.loginButton)
        activity.fragment<LoginFragment>().requireView().tap(R.id.loginWithCardButton)
        val card = activity.fragment<LoginCardFragment>().requireView()
        card.input(R.id.cardNumberTextInput).text = "9780000000024"
        // performClick is used here, and the activity is paused and stopped at once. waitForCalls
        // lets the card lookup finish while the activity is stopped, and the profile screen must
        // appear only after start and resume.
        card.findViewById<View>(R.id.loginButton).performClick()
        controller.pause().stop()
        waitForCalls()
        controller.start().resume()
        idle()
        assertEquals("Pieter van Wyk", activity.fragment<LoginCardUpdateProfileFragment>().requireView()
            .input(R.id.fullNameTextInput).text)
    }

    @Test
    fun cardScreensCheckTheirFields() {
        openLogin().tap(R.id.loginWithCardButton)
        val card = activity.fragment<LoginCardFragment>().requireView()
        val number = card.input(R.id.cardNumberTextInput)
        card.tap(R.id.loginButton)
        // An empty card number fails the local check before any request is made.
        assertEquals(app.getString(R.string.user_validation_card_number_input_validation_msg), number.error)

        number.text = "1234"
        card.tap(R.id.loginButton)
        // An unknown number passes the local check, which clears the field error, and the server's
        // reply shows as a dialog.
        waitFor("error dialog") { dialogMessage() == "User not found" }
        assertNull(number.error)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        number.text = "9780000000024"
        card.tap(R.id.loginButton)
        waitFor("update profile") { shown<LoginCardUpdateProfileFragment>() }
        val profile = activity.fragment<LoginCardUpdateProfileFragment>().requireView()
        profile.input(R.id.passwordTextInput).text = "Pieter#1985"
        profile.tap(R.id.saveButton)
        // A missing email is caught locally: only the email gets the error, and no request starts.
        assertEquals(app.getString(R.string.all_required_input), profile.input(R.id.emailTextInput).error)
        assertNull(profile.input(R.id.passwordTextInput).error)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.progress_bar).visibility)
    }
}
