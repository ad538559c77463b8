/*
 * Drives the sign-up flows end to end in the running MainActivity: from onboarding's register
 * button into a three-page account-creation pager, and from the home screen's register button
 * through card validation. Each test starts with one of the open helpers, which also assigns the
 * shared activity field that page, shown and the fragment lookups read, so an open helper must run
 * first. Results are checked in three places: the views' texts and errors, the signed-in session,
 * and the user record held by the stub server. Dialogs are read through Robolectric's
 * latest-dialog shadows and dismissed before the next step, so each wait sees only a new dialog.
 */
package com.qualenix.myprice.jobs

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.ui.common.MPTextInput
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.home.HomeFragment
import com.qualenix.myprice.ui.onboard.OnboardFragment
import com.qualenix.myprice.ui.signup.AboutYouFragment
import com.qualenix.myprice.ui.signup.AddressFragment
import com.qualenix.myprice.ui.signup.CreateAccountContainerFragment
import com.qualenix.myprice.ui.signup.CreateAccountFragment
import com.qualenix.myprice.ui.signup.ValidateUserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import kotlin.math.abs

class SignUpTest : AppTest() {

    /**
     * Assigned by openCreateAccount or openValidateUser at the start of each test; being lateinit,
     * reading it before that throws.
     */
    private lateinit var activity: MainActivity

    /**
     * Looks the field up as the app's MPTextInput wrapper, whose text and error properties the
     * tests read and write directly.
     */
    private fun View.input(id: Int) = findViewById<MPTextInput>(id)

    private fun View.tap(id: Int) = findViewById<View>(id).click()

    /**
     * True once a fragment of type T is present in the activity's fragment tree, as found by the
     * base class's find; used as a wait condition for screen changes.
     */
    private inline fun <reified T : Fragment> shown() = find(activity.supportFragmentManager, T::class.java) != null

    /**
     * Current page of the account-creation pager: 0 is the first page, 1 about-you and 2 the
     * address page, as the waits below use it.
     */
    private fun page() = activity.fragment<CreateAccountContainerFragment>().requireView().findViewById<ViewPager>(R.id.pager).currentItem

    /**
     * Gives the newest dialog's text only while that dialog is still showing, so a dismissed
     * dialog reads as null and a wait for a message cannot be satisfied by an earlier dialog.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The onboarding register button leads straight to the first account-creation page.
     */
    private fun openCreateAccount(): View {
        activity = launch()
        activity.fragment<OnboardFragment>().requireView().tap(R.id.registerButton)
        return activity.fragment<CreateAccountFragment>().requireView()
    }

    /**
     * Skipping onboarding and pressing the home screen's register button opens card validation
     * instead.
     */
    private fun openValidateUser(): View {
        activity = launch()
        activity.fragment<OnboardFragment>().requireView().tap(R.id.skipButton)
        activity.fragment<HomeFragment>().requireView().tap(R.id.registerButton)
        return activity.fragment<ValidateUserFragment>().requireView()
    }

    /**
     * Names are fixed and only the email and password vary, because those are the two values the
     * tests check; the submit tap comes last.
     */
    private fun View.fillFirstPage(email: String, password: String) {
        input(R.id.firstNameTextInput).text = "Thandi"
        input(R.id.lastNameTextInput).text = "Dlamini"
        input(R.id.emailTextInput).text = email
        input(R.id.passwordTextInput).text = password
        tap(R.id.createAccountButton)
    }

    @Test
    fun createsAnAccountOverThreePages() {
        openCreateAccount().fillFirstPage("thandi@example.com", "Thandi2026")
        // The first page is submitted asynchronously, so the test waits for the pager to move
        // instead of asserting at once.
        waitFor("about you page") { page() == 1 }
        // The session already holds the new user after page one, before the later pages are sent.
        assertEquals("Thandi", session!!.user.firstName)

        val about = activity.fragment<AboutYouFragment>().requireView()
        about.input(R.id.genderTextInput).textInput.performClick()
        // Item 1 of the gender list is expected to produce the female label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(app.getString(R.string.female), about.input(R.id.genderTextInput).text)
        about.input(R.id.birthdayTextInput).textInput.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's maxDate should be today minus min_age years; the tolerance of one day
        // (86,400,000 ms) absorbs the gap between the picker's clock read and this one.
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -app.resources.getInteger(R.integer.min_age)) }
        assertTrue(abs(picker.datePicker.maxDate - adult.timeInMillis) < 86_400_000)
        // DatePicker months are zero-based, so month 6 is July: it is shown as 14-07-1992 and sent
        // as 1992-07-14.
        picker.updateDate(1992, 6, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).click()
        assertEquals("14-07-1992", about.input(R.id.birthdayTextInput).text)
        about.input(R.id.phoneTextInput).text = "+27820000000"
        about.tap(R.id.nextButton)
        waitFor("address page") { page() == 2 }
        // Reads three fields of the stub server's user record and joins them with spaces; gender
        // is stored as a single letter and the birthday as year-month-day.
        assertEquals("F 1992-07-14 +27820000000", server.user("thandi@example.com")!!.let { u ->
            listOf("gender", "birthday", "phone_number").joinToString(" ") { u.get(it).asString } })

        val address = activity.fragment<AddressFragment>().requireView()
        address.input(R.id.streetTextInput).text = "Bree Street"
        address.input(R.id.addressTwoTextInput).text = "Unit 4"
        address.input(R.id.cityTextInput).text = "Cape Town"
        // The region field is a plain TextInputLayout rather than an MPTextInput, so its inner
        // EditText is set directly.
        address.findViewById<TextInputLayout>(R.id.regionTextInput).editText!!.setText("Western Cape")
        address.input(R.id.postalCodeTextInput).text = "8001"
        address.tap(R.id.registerButton)
        waitFor("main screen") { shown<MainFragment>() }
        // The second address line is stored as address_extension and the region as
        // address_regionstate; map keeps a null from get, so a missing field fails the comparison
        // as null.
        assertEquals(listOf("Bree Street", "Unit 4", "Western Cape"), server.user("thandi@example.com")!!.let { u ->
            listOf("address_street", "address_extension", "address_regionstate").map { u.get(it)?.asString } })
        assertEquals("8001", session!!.user.postcode)
    }

    @Test
    fun createAccountAndAboutYouCheckTheirFields() {
        val first = openCreateAccount()
        // Submitting the empty first page gives each of the four fields its own validation
        // message.
        first.tap(R.id.createAccountButton)
        mapOf(R.id.firstNameTextInput to R.string.all_first_name_input_validation_msg, R.id.lastNameTextInput to
            R.string.all_last_name_input_validation_msg, R.id.emailTextInput to R.string.all_email_input_validation_msg,
            R.id.passwordTextInput to R.string.all_password_input_validation_msg)
            .forEach { (field, message) -> assertEquals(app.getString(message), first.input(field).error) }

        // A letters-only password is refused while the email is accepted.
        first.fillFirstPage("thandi@example.com", "onlyletters")
        assertNull(first.input(R.id.emailTextInput).error)
        assertEquals(app.getString(R.string.all_password_input_validation_msg), first.input(R.id.passwordTextInput).error)

        // The stub server already holds this email, so its message is shown in a dialog, the pager
        // stays on page 0 and no session is created.
        first.fillFirstPage("ayanda@example.com", "Thandi2026")
        waitFor("error dialog") { dialogMessage() == "An account with this e-mail already exists" }
        ShadowDialog.getLatestDialog().dismiss()
        assertNull(first.input(R.id.passwordTextInput).error)
        assertEquals(0, page())
        assertNull(session)

        first.fillFirstPage("thandi@example.com", "Thandi2026")
        waitFor("about you page") { page() == 1 }
        val about = activity.fragment<AboutYouFragment>().requireView()
        // About-you validation fails locally: the progress bar never shows and the pager stays on
        // page 1.
        about.tap(R.id.nextButton)
        assertEquals(View.GONE, about.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(app.getString(R.string.all_gender_input_validation_msg), about.input(R.id.genderTextInput).error)
        assertEquals(app.getString(R.string.all_birthdate_input_validation_msg), about.input(R.id.birthdayTextInput).error)
        assertEquals(1, page())
    }

    @Test
    fun aFoundCardPrefillsAccountCreationAndSkipOpensItEmpty() {
        val validate = openValidateUser()
        val card = validate.findViewById<EditText>(R.id.textInput_card_number)
        // An empty card number is refused before any lookup.
        validate.tap(R.id.btn_upgrade)
        assertEquals(app.getString(R.string.user_validation_card_number_input_validation_msg), card.error)

        // The stub server resolves this card to a member whose first and last names prefill the
        // form, while the email is left empty.
        card.setText("9780000000024")
        validate.tap(R.id.btn_upgrade)
        waitFor("account creation") { shown<CreateAccountFragment>() }
        val prefilled = activity.fragment<CreateAccountFragment>().requireView()
        assertEquals(listOf("Pieter", "van Wyk", ""), listOf(R.id.firstNameTextInput, R.id.lastNameTextInput,
            R.id.emailTextInput).map { prefilled.input(it).text })

        // Going back and then skipping opens account creation without any prefill from the earlier
        // lookup.
        activity.fragment<CreateAccountContainerFragment>().requireView().tap(R.id.backButton)
        activity.fragment<ValidateUserFragment>().requireView().tap(R.id.btn_skip)
        assertEquals("", activity.fragment<CreateAccountFragment>().requireView().input(R.id.firstNameTextInput).text)
    }

    @Test
    fun repeatedCardFailuresBlockValidationForAnHour() {
        val validate = openValidateUser()
        validate.findViewById<EditText>(R.id.textInput_card_number).setText("1234")
        val upgrade = validate.findViewById<View>(R.id.btn_upgrade)
        // Each of the six lookups fails with the server's message; dismissing the dialog makes the
        // next wait need a fresh one.
        repeat(6) { attempt ->
            upgrade.click()
            waitFor("failure ${attempt + 1}") { dialogMessage() == "User not found" }
            ShadowDialog.getLatestDialog().dismiss()
        }
        // The seventh attempt is refused without a request: the progress bar stays gone and the
        // max-attempts message is shown.
        upgrade.click()
        assertEquals(View.GONE, validate.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(app.getString(R.string.user_validation_max_attemps_error_msg), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        // The block's start time is kept under ValidationBlockDate in the Preferences file; moving
        // it 61 minutes into the past puts it beyond the hour, so the next click reaches the
        // server again.
        val preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        preferences.edit().putLong("ValidationBlockDate", System.currentTimeMillis() - 61 * 60 * 1000).commit()
        upgrade.click()
        waitFor("lookup after the hour") { dialogMessage() == "User not found" }
    }
}
