/*
 * Collects gender, birthday and phone number during signup, then saves them to the user's account.
 * The gender and birthday fields are read-only and are filled from a choice dialog and a date
 * picker, which keep the chosen values in fields. When Next is tapped, both choices are validated.
 * The chosen values are copied onto a clone of the session user and sent through api.updateUser.
 * On success, the shared CreateAccountViewModel moves the flow to the next page. The back button
 * is disabled for the whole time the fragment exists.
 */
package com.qualenix.myprice.ui.signup

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentAboutYouBinding
import com.qualenix.myprice.model.User
import com.qualenix.myprice.ui.common.BaseFragmentOld
import com.qualenix.myprice.ui.common.MPTextInput
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.Date

class AboutYouFragment : BaseFragmentOld() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so showNextPage reaches the flow
     * shared by the other signup screens.
     */
    private val viewModel: CreateAccountViewModel by sharedViewModel()
    private var mToolbar: Toolbar? = null
    private lateinit var phoneTextInput: MPTextInput
    private lateinit var genderTextInput: MPTextInput
    private lateinit var birthdayTextInput: MPTextInput
    private var mSelectedGender: String? = null
    private var mSelectedBirthdate: Date? = null

    private var _binding: FragmentAboutYouBinding? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so back
        // presses do nothing only while this fragment is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed on this screen
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAboutYouBinding.inflate(inflater, container, false)

        // The toolbar may be missing from the layout, so it stays nullable and is only wired up in
        // onViewCreated if it was found.
        mToolbar = binding.root.findViewById(R.id.toolbar)

        phoneTextInput = binding.phoneTextInput
        genderTextInput = binding.genderTextInput
        genderTextInput.textInput.setOnClickListener { genderOnClick() }

        birthdayTextInput = binding.birthdayTextInput
        birthdayTextInput.textInput.setOnClickListener { birthdayOnClick() }

        //Buttons
        binding.nextButton.setOnClickListener { createAccountOnClick() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar?.let {
            val navController = Navigation.findNavController(view)
            // Marking this screen as a top-level destination keeps the toolbar from showing an Up
            // arrow.
            val appBarConfiguration = AppBarConfiguration.Builder(R.id.aboutYouFragment).build()
            NavigationUI.setupWithNavController(it, navController, appBarConfiguration)
        }
        // TYPE_NULL keeps the soft keyboard from opening, so tapping the field only runs the click
        // listener that shows the picker.
        genderTextInput.textInput.inputType = InputType.TYPE_NULL

        birthdayTextInput.textInput.inputType = InputType.TYPE_NULL

        dismissKeyboard(getView())
    }

    private fun isValid(): Boolean {
        var invalid = false

        // Gender is checked through the displayed text, while birthday is checked through the
        // stored Date. Both checks always run, so both errors can show at once. The phone number
        // is not validated.
        if ("" == genderTextInput.text) {
            genderTextInput.error = getString(R.string.all_gender_input_validation_msg)
            invalid = true
        } else {
            genderTextInput.error = null
        }

        if (null == mSelectedBirthdate) {
            birthdayTextInput.error = getString(R.string.all_birthdate_input_validation_msg)
            invalid = true
        } else {
            birthdayTextInput.error = null
        }

        return !invalid
    }

    private fun showAddressView() {
        val navController = Navigation.findNavController(requireView())
        navController.navigate(R.id.action_aboutYouFragment_to_addressFragment)
    }

    private fun genderOnClick() {
        val items = arrayOf(
            getString(R.string.male),
            getString(R.string.female)
        )
        AlertDialog.Builder(context)
            .setTitle(R.string.all_gender_input_title)
            .setSingleChoiceItems(items, -1) { dialog, item ->
                dialog.dismiss()
                // Item 0 maps to the code "M" and any other item to "F". The localized label is
                // shown, but the code is what gets saved.
                mSelectedGender = if (item == 0) "M" else "F"
                genderTextInput.textInput.setText(if (item == 0) R.string.male else R.string.female)
                genderTextInput.error = null
                genderTextInput.textInput.setTextColor(resources.getColor(android.R.color.black))
            }
            .show()
    }

    private fun birthdayOnClick() {
        // Calendar months are zero-based, so the initial 1990, 1, 1 opens on 1 February 1990.
        // Picking 5 March 2000 gives month 2 and is displayed as "05-03-2000".
        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val calendar = Calendar.getInstance()
            // Only the date fields are set, so the time of day stays at the moment of picking.
            calendar.set(year, month, day)
            mSelectedBirthdate = calendar.time
            val selectedBirthday = String.format("%02d-%02d-%04d", day, month + 1, year)
            birthdayTextInput.text = selectedBirthday
            birthdayTextInput.error = null
        }, 1990, 1, 1)

        val datePicker = datePickerDialog.datePicker

        // Min date
        val minDate = Calendar.getInstance()
        // Earliest selectable date is exactly 100 years before now.
        minDate.add(Calendar.YEAR, -100)
        datePicker.minDate = minDate.timeInMillis

        // Max date
        val minAge = requireContext().resources.getInteger(R.integer.min_age)
        val maxDate = Calendar.getInstance()
        // Latest selectable date is min_age years before now; with min_age of 18, anyone younger
        // than 18 today cannot be picked.
        maxDate.add(Calendar.YEAR, -minAge)
        datePicker.maxDate = maxDate.timeInMillis

        datePickerDialog.show()
    }

    private fun createAccountOnClick() {
        if (isValid()) {
            // The gender, birthday and phone edits go onto the clone returned by
            // session.user.clone(), and that clone is what gets sent.
            val user = session.user.clone()
            user.gender = mSelectedGender
            user.birthday = mSelectedBirthdate
            user.phoneNumber = phoneTextInput.text

            showLoader()
            // Only onSuccess is overridden here, so any other outcome is handled by
            // DefaultAPICallback itself.
            api.updateUser(user, object : DefaultAPICallback<User>() {
                override fun onSuccess(response: User) {
                    hideLoader()
                    viewModel.showNextPage()
                }
            })
        }
    }
}
