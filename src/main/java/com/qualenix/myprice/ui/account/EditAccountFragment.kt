/*
 * Edit-account screen that shows the session's user in a form, lets the user change it and sends
 * the changes to the API. After the view is created, the input views are cached in fields, and the
 * session LiveData refills them each time it emits a non-null value. Gender, birthday and country
 * are chosen through dialogs. Those dialogs keep the chosen code or date in the m-prefixed fields
 * rather than reading it back from the text. On the update button, isValid runs first, then
 * updateUser copies the form onto a clone of the session user, and on success the screen navigates
 * up.
 */
package com.qualenix.myprice.ui.account

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentEditAccountBinding
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.User
import com.qualenix.myprice.networking.APICallback
import com.qualenix.myprice.ui.common.BaseFragmentOld
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditAccountFragment : BaseFragmentOld(), SwipeRefreshLayout.OnRefreshListener {
    var swipeView: SwipeRefreshLayout? = null
    var passwordTextInputLayout: TextInputLayout? = null

    private var _binding: FragmentEditAccountBinding? = null
    private var firstNameTextInput: TextInputEditText? = null
    private var lastNameTextInput: TextInputEditText? = null
    private var emailTextInput: TextInputEditText? = null
    private var phoneContainer: ViewGroup? = null
    private var phoneTextInput: TextInputEditText? = null
    private var genderTextInput: TextInputEditText? = null
    private var birthdayTextInput: TextInputEditText? = null
    private var houseNumberTextInput: TextInputEditText? = null
    private var extensionTextInput: TextInputEditText? = null
    private var streetTextInput: TextInputEditText? = null
    private var cityTextInput: TextInputEditText? = null
    private var postcodeTextInput: TextInputEditText? = null
    private var countryTextInput: TextInputEditText? = null

    /**
     * Hold the values that updateUser sends, not the shown labels. Gender is "M", "F" or "" (or
     * whatever the loaded user had), and a null birthdate makes isValid fail.
     */
    private var mSelectedGender: String? = null
    private var mSelectedBirthdate: Date? = null
    private var mSelectedCountryCode: String? = null

    /**
     * The two arrays are parallel: countryNames[i] is the display name of countryCodes[i]. Both
     * the country dialog and fillUserInfo depend on that shared index.
     */
    private lateinit var countryCodes: Array<String>
    private lateinit var countryNames: Array<String?>

    /**
     * Only valid after onCreateView has set _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside apply, a bare swipeView means the binding's property, so assigning to the
        // fragment field needs this@EditAccountFragment.
        binding.apply {
            firstNameTextInput = basicInfo.createAccountFirstNameTextInput
            lastNameTextInput = basicInfo.createAccountLastNameTextInput
            emailTextInput = basicInfo.createAccountEmailTextInput
            phoneTextInput = textInputPhone
            this@EditAccountFragment.swipeView = swipeView
            phoneContainer = editUserPhoneContainer
            genderTextInput = extraInfo.textInputAboutYouGender
            birthdayTextInput = extraInfo.textInputAboutYouBirthday
            houseNumberTextInput = addressInfo.houseNumberEditText
            extensionTextInput = addressInfo.extensionEditText
            streetTextInput = addressInfo.streetEditText
            cityTextInput = addressInfo.cityEditText
            postcodeTextInput = addressInfo.postcodeEditText
            countryTextInput = addressInfo.countryEditText

            swipeView.setOnRefreshListener(this@EditAccountFragment)

            // The password field is hidden here, and updateUser never reads a password.
            basicInfo.createAccountPasswordTextInputLayout.visibility = View.GONE
            // TYPE_NULL stops the soft keyboard and typing, so tapping the field only opens the
            // picker set up below.
            extraInfo.textInputAboutYouGender.inputType = InputType.TYPE_NULL
            genderTextInput!!.setOnClickListener { genderOnClick() }

            extraInfo.textInputAboutYouBirthday.inputType = InputType.TYPE_NULL
            birthdayTextInput!!.setOnClickListener { birthdayOnClick() }

            // Hiding the phone container does not stop updateUser from sending whatever text
            // phoneTextInput holds, which fillUserInfo sets from the user.
            phoneContainer!!.visibility = if (resources.getBoolean(R.bool.phone_field_enabled)) View.VISIBLE else View.GONE

            countryCodes = resources.getStringArray(R.array.country_codes)
            addressInfo.countryEditText.inputType = InputType.TYPE_NULL
            // If the resource array is empty, every ISO 3166 country code from the JDK is used
            // instead.
            if (countryCodes.isEmpty()) {
                countryCodes = Locale.getISOCountries()
            }

            countryNames = arrayOfNulls(countryCodes.size)
            for (i in countryCodes.indices) {
                // Builds a locale with only a region set and takes its display name in the default
                // locale. Locale.Builder.setRegion throws IllformedLocaleException for a code that
                // is not well formed.
                countryNames[i] = Locale.Builder().setRegion(countryCodes[i]).build().displayName
            }
            countryTextInput!!.setOnClickListener { countryOnClick() }

            updateAccountBtn.setOnClickListener {
                dismissKeyboard(view)
                if (isValid) {
                    updateUser()
                }
            }
            dismissKeyboard(this@EditAccountFragment.view)
        }
        // LiveData sends the current value to a newly active observer, so the form fills on first
        // show. It is filled again on every later emission, which overwrites unsaved edits; a null
        // session is ignored.
        SessionsManager.shared(context).sessionLiveData.observe(viewLifecycleOwner) { auth ->
            if (auth != null) {
                fillUserInfo(auth.user)
            }
        }
    }

    private fun fillUserInfo(user: User?) {
        if (user == null) return

        firstNameTextInput!!.setText(user.firstName)
        lastNameTextInput!!.setText(user.lastName)
        emailTextInput!!.setText(user.username)
        binding.textInputPhone.setText(user.phoneNumber)

        // Maps the stored code to a label: "M" is male, "F" is female, and anything else,
        // including "" from the gender dialog, is undisclosed. A null gender leaves both the field
        // and mSelectedGender unchanged.
        user.gender?.let {
            mSelectedGender = it
            genderTextInput!!.setText(when (it) {
                "M" -> R.string.male
                "F" -> R.string.female
                else -> R.string.undisclosed
            })
        }

        user.birthday?.let {
            mSelectedBirthdate = it
            // Uses the same day-month-year layout as birthdayOnClick. For example, 5 March 1990
            // becomes "05-03-1990".
            val formattedDate = SimpleDateFormat("dd-MM-yyyy").format(it)
            birthdayTextInput!!.setText(formattedDate)
        }

        houseNumberTextInput!!.setText(user.houseNumber)
        extensionTextInput!!.setText(user.extension)
        streetTextInput!!.setText(user.street)
        cityTextInput!!.setText(user.city)
        postcodeTextInput!!.setText(user.postcode)

        // A code missing from countryCodes gives index -1. In that case the country field and
        // mSelectedCountryCode stay as they were, so updateUser sends null unless a country is
        // picked.
        user.countryCode?.let { code ->
            val index = countryCodes.toList().indexOf(code)
            if (index >= 0) {
                mSelectedCountryCode = code
                countryTextInput!!.setText(countryNames[index])
            }
        }
    }

    /**
     * Checks every rule without stopping at the first failure, so each empty field gets its error
     * at once. Trimming with it <= ' ' strips spaces and control characters, so "  " counts as
     * empty. The birthdate error is set only if none is already shown. Gender and country are
     * never checked.
     */
    private val isValid: Boolean
        get() {
            var hasError = false

            if (firstNameTextInput!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                firstNameTextInput!!.error = getString(R.string.all_first_name_input_validation_msg)
                hasError = true
            } else {
                firstNameTextInput!!.error = null
            }

            if (lastNameTextInput!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                lastNameTextInput!!.error = getString(R.string.all_last_name_input_validation_msg)
                hasError = true
            } else {
                lastNameTextInput!!.error = null
            }

            if (emailTextInput!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                emailTextInput!!.error = getString(R.string.all_email_input_validation_msg)
                hasError = true
            } else {
                emailTextInput!!.error = null
            }

            if (mSelectedBirthdate == null) {
                if (birthdayTextInput!!.error == null) {
                    birthdayTextInput!!.error = getString(R.string.all_birthdate_input_validation_msg)
                }
                hasError = true
            } else {
                birthdayTextInput!!.error = null
            }

            return !hasError
        }

    private fun updateUser() {
        // Edits are written to the object returned by session.user.clone(), not to session.user
        // itself.
        val updatedUser: User = session.user.clone()

        updatedUser.firstName = firstNameTextInput!!.text.toString()
        updatedUser.lastName = lastNameTextInput!!.text.toString()
        // The email field is stored as the user's username, the same field fillUserInfo reads it
        // from.
        updatedUser.username = emailTextInput!!.text.toString()
        updatedUser.phoneNumber = phoneTextInput!!.text.toString()
        updatedUser.gender = mSelectedGender
        updatedUser.birthday = mSelectedBirthdate
        updatedUser.houseNumber = houseNumberTextInput!!.text.toString()
        updatedUser.extension = extensionTextInput!!.text.toString()
        updatedUser.street = streetTextInput!!.text.toString()
        updatedUser.city = cityTextInput!!.text.toString()
        updatedUser.postcode = postcodeTextInput!!.text.toString()
        updatedUser.countryCode = mSelectedCountryCode

        // In the shown code the loader is hidden, and the screen left, only in onSuccess.
        showLoader()
        api.updateUser(updatedUser, object : DefaultAPICallback<User>() {
            override fun onSuccess(user: User) {
                hideLoader()
                Navigation.findNavController(view!!).navigateUp()
            }
        })
    }

    fun genderOnClick() {
        val options: Array<CharSequence> =
            arrayOf(getString(R.string.male), getString(R.string.female), getString(R.string.undisclosed))

        // A checked item of -1 means no option is preselected. The which index then picks from
        // male, female and undisclosed in that order.
        AlertDialog.Builder(context).setTitle(R.string.all_gender_input_title)
            .setSingleChoiceItems(options, -1) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                val selectedGender: String?
                when (which){
                    0 -> {
                        selectedGender = getString(R.string.male)
                        mSelectedGender = "M"
                    }
                    1 -> {
                        selectedGender = getString(R.string.female)
                        mSelectedGender = "F"
                    }
                    else -> {
                        selectedGender = getString(R.string.undisclosed)
                        // Undisclosed is stored as an empty string, and fillUserInfo maps that
                        // back to the undisclosed label.
                        mSelectedGender = ""
                    }
                }

                genderTextInput!!.setText(selectedGender)
                genderTextInput!!.error = null
                genderTextInput!!.setTextColor(resources.getColor(android.R.color.black))
            }.show()
    }

    fun birthdayOnClick() {
        // The picker opens on 1 February 1990, because DatePickerDialog months are zero-based and
        // 1 means February. It does not start from mSelectedBirthdate.
        val datePickerDialog = DatePickerDialog(requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedCalendar = Calendar.getInstance()
                // Calendar's indexed set sets year, zero-based month and day, and keeps the
                // current time of day.
                selectedCalendar[selectedYear, selectedMonth] = selectedDay
                mSelectedBirthdate = selectedCalendar.time
                // Adds one to the month for display. For example, a pick of 1990, month 0, day 5
                // gives "05-01-1990".
                val date = String.format("%02d-%02d-%04d", selectedDay, selectedMonth + 1, selectedYear)

                birthdayTextInput!!.setText(date)
                birthdayTextInput!!.setTextColor(resources.getColor(android.R.color.black))
                birthdayTextInput!!.error = null
                           },
            1990,
            1,
            1)

        val datePicker = datePickerDialog.datePicker

        // The allowed range runs from exactly 100 years before today to min_age years before
        // today. For example, with min_age 18 the newest selectable date is today's date 18 years
        // ago.
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -100)
        datePicker.minDate = minDate.timeInMillis
        val minAge = requireContext().resources.getInteger(R.integer.min_age)
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, -minAge)
        datePicker.maxDate = maxDate.timeInMillis
        datePickerDialog.show()
    }

    fun countryOnClick() {
        AlertDialog.Builder(context).setTitle(R.string.all_country_input_title)
            .setSingleChoiceItems(countryNames, -1) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // which indexes both parallel arrays, so the label shown and the code saved always
                // refer to the same country.
                val selectedCountryName = countryNames[which]
                mSelectedCountryCode = countryCodes[which]
                countryTextInput!!.setText(selectedCountryName)
                countryTextInput!!.error = null
                countryTextInput!!.setTextColor(resources.getColor(android.R.color.black))
            }.show()
    }

    /**
     * Both callbacks only stop the refresh spinner, and the fetched user is not used here. The
     * form changes only when the session LiveData emits again.
     */
    override fun onRefresh() {
        api.getUser(object : APICallback<User> {
            override fun onSuccess(user: User) {
                swipeView!!.isRefreshing = false
            }

            override fun onFailure(exception: Exception) {
                swipeView!!.isRefreshing = false
            }
        })
    }
}
