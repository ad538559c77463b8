/*
 * Lets a user found by card number finish their profile and then signs them in. onViewCreated
 * reads the User from the navigation arguments and fills the form. The gender and birthday fields
 * open pickers instead of the keyboard, and the picked values go into mSelectedGender and
 * mSelectedBirthdate. Saving checks email and password, sends the profile update, and on success
 * logs in with the same credentials and pops back to the main screen. The loader stays up across
 * both requests and is hidden on either failure or after login succeeds.
 */
package com.qualenix.myprice.ui.signup

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentLoginCardUpdateProfileBinding
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.model.User
import com.qualenix.myprice.networking.APICallback
import com.qualenix.myprice.networking.QualenixAPI
import com.qualenix.myprice.ui.common.MPTextInput
import com.qualenix.myprice.ui.common.hideKeyboard
import com.qualenix.myprice.ui.common.hideLoader
import com.qualenix.myprice.ui.common.showLoader
import org.koin.android.ext.android.getKoin
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LoginCardUpdateProfileFragment : Fragment() {

    private var _binding: FragmentLoginCardUpdateProfileBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Resolved from Koin when the fragment is constructed, not per request.
     */
    private val api: QualenixAPI = getKoin().get()
    private lateinit var fullNameTextInput: MPTextInput
    private lateinit var emailTextInput: MPTextInput
    private lateinit var passwordTextInput: MPTextInput
    private lateinit var birthdayTextInput: MPTextInput
    private lateinit var genderTextInput: MPTextInput
    private lateinit var provinceTextInput: MPTextInput
    /**
     * Set in prefillUserInformation from the navigation argument; saveUser reads it, and the save
     * button is only reachable after onViewCreated has run.
     */
    private lateinit var userId: String


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginCardUpdateProfileBinding.inflate(inflater, container, false)
        fullNameTextInput = binding.fullNameTextInput
        emailTextInput = binding.emailTextInput
        passwordTextInput = binding.passwordTextInput
        birthdayTextInput = binding.birthdayTextInput
        genderTextInput = binding.genderTextInput
        provinceTextInput = binding.regionTextInput

        binding.saveButton.setOnClickListener { saveUser() }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was opened without arguments, so the user
        // argument must always be supplied by the caller.
        val safeArgs = LoginCardUpdateProfileFragmentArgs.fromBundle(requireArguments())
        val user = safeArgs.userArg
        prefillUserInformation(user)
        passwordTextInput.textInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        genderTextInput.textInput.setOnClickListener { genderOnClick() }
        // TYPE_NULL keeps the soft keyboard from opening, so a tap only opens the picker and the
        // text is set solely from its result.
        genderTextInput.textInput.inputType = InputType.TYPE_NULL
        birthdayTextInput.textInput.setOnClickListener { birthdayOnClick() }
        birthdayTextInput.textInput.inputType = InputType.TYPE_NULL

        requireView().hideKeyboard()
    }

    private fun prefillUserInformation(user: User) {
        userId = user.userId
        fullNameTextInput.text = "${user.firstName} ${user.lastName}"
        // Shown as dd-MM-yyyy, the same layout birthdayOnClick writes, while the request uses
        // yyyy-MM-dd.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        birthdayTextInput.text = simpleDateFormat.format(user.birthday)
        genderTextInput.text = user.gender ?: ""
        provinceTextInput.text = user.regionState ?: ""
    }

    private fun isValid(): Boolean {
        var hasErrors = false
        // Only email and password are required; clearing the error on valid input removes a
        // message left by an earlier failed save.
        if (binding.emailTextInput.text.isNullOrEmpty()) {
            binding.emailTextInput.error = getString(R.string.all_required_input)
            hasErrors = true
        } else {
            binding.emailTextInput.error = null
        }
        if (binding.passwordTextInput.text.isNullOrEmpty()) {
            binding.passwordTextInput.error = getString(R.string.all_required_input)
            hasErrors = true
        } else {
            binding.passwordTextInput.error = null
        }
        return !hasErrors
    }


    /**
     * Only the pickers set these, so a prefilled birthday or gender is shown but is not sent
     * unless the user picks it again.
     */
    private var mSelectedBirthdate: Date? = null
    private var mSelectedGender: String? = null

    private fun saveUser() {
        if (!isValid()) {
            return
        }
        showLoader()

        // Captured before the request so the login after a successful update uses exactly the
        // credentials that were saved.
        val email = emailTextInput.text
        val password = passwordTextInput.text

        val parameters = hashMapOf<String, String?>()
        parameters["user_id"] = userId
        parameters["first_name"] = fullNameTextInput.text
        parameters["username"] = emailTextInput.text
        parameters["password"] = passwordTextInput.text
        mSelectedBirthdate?.let {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            parameters["birthday"] = simpleDateFormat.format(it)
        }
        // Undisclosed maps to an empty string, so a blank gender is left out of the request rather
        // than sent empty.
        mSelectedGender?.let { if (it.isNotBlank()) { parameters["gender"] = it } }
        if (!provinceTextInput.text.isNullOrBlank()) {
            parameters["address_regionstate"] = provinceTextInput.text
        }
        // The update and the login run one after the other: loginUser is called only from this
        // success callback, and the loader shown above is hidden in both failure branches or after
        // login succeeds.
        api.updateUserAsPrivileged(parameters, object: APICallback<User> {
            override fun onSuccess(response: User) {
                loginUser(email, password)
            }

            override fun onFailure(exception: Exception) {
                hideLoader()
                Toast.makeText(requireActivity(), exception.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun loginUser(email: String, password: String) {
        api.login(email, password, object: APICallback<Auth> {
            override fun onSuccess(response: Auth) {
                hideLoader()
                goToApp()
            }

            override fun onFailure(exception: Exception) {
                hideLoader()
                Toast.makeText(requireActivity(), exception.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun goToApp() {
        val navController = Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
        // With inclusive false, every destination above mainFragment is popped and mainFragment
        // itself stays as the visible screen.
        navController.popBackStack(R.id.mainFragment, false)
    }

    private fun genderOnClick() {
        // ASK GENDER
        val genderChoices = arrayOf<CharSequence>(getString(R.string.male), getString(R.string.female), "")
        // The third entry is filled with the Undisclosed label before the dialog is built.
        genderChoices[2] = getString(R.string.undisclosed)

        AlertDialog.Builder(context)
            .setTitle(R.string.all_gender_input_title)
            .setSingleChoiceItems(genderChoices, -1) { dialog, which ->
                dialog.dismiss()
                // which will only ever be 0, 1, 2 as per choice array above
                mSelectedGender = if (which == 0) "M" else "F"

                // Tapping Male gives index 0 and "M", Female gives 1 and "F", Undisclosed gives 2
                // and an empty string.
                val selectedString: String = when (which) {
                    0 -> "M"
                    1 -> "F"
                    else -> ""
                }

                mSelectedGender = selectedString
                val genderText: String = when (which) {
                    0 -> getString(R.string.male)
                    1 -> getString(R.string.female)
                    2 -> getString(R.string.undisclosed)
                    else -> ""
                }

                genderTextInput.textInput.setText(genderText)
                genderTextInput.error = null
                genderTextInput.textInput.setTextColor(resources.getColor(android.R.color.black))
            }
            .show()

    }

    private fun birthdayOnClick() {
        val yearDefault = 1990
        val monthDefault = 1
        val dayDefault = 1

        val dateDialog = DatePickerDialog(
            requireContext(),
            { _, y, m, d ->
                val calendar = Calendar.getInstance()
                // Calendar.getInstance keeps the current time of day, and only the date part is
                // ever formatted from it.
                calendar.set(y, m, d)
                mSelectedBirthdate = calendar.time

                // The picker month is zero-based, so y=1990, m=0, d=5 shows "05-01-1990" and is
                // later sent as "1990-01-05".
                val dobText = String.format("%02d-%02d-%04d", d, m + 1, y)
                birthdayTextInput.text = dobText
                birthdayTextInput.error = null
            },
            yearDefault,
            monthDefault,
            dayDefault
        )

        val datePicker = dateDialog.datePicker

        val minCalendar = Calendar.getInstance()
        // The earliest selectable birthday is exactly 100 years before today.
        minCalendar.add(Calendar.YEAR, -100)
        datePicker.minDate = minCalendar.timeInMillis

        val minAge = requireContext().resources.getInteger(R.integer.min_age)
        val maxCalendar = Calendar.getInstance()
        // The latest selectable birthday is min_age years before today; with a min_age of 18,
        // anyone younger than 18 cannot be picked.
        maxCalendar.add(Calendar.YEAR, -minAge)
        datePicker.maxDate = maxCalendar.timeInMillis

        dateDialog.show()
    }
}
