/*
 * Collects the user's postal address as one signup step and saves it to the server. Back presses
 * are swallowed, so the user can only leave through the register button. A country list is built
 * in onViewCreated from a resource array, or from every ISO country if that array is empty, as two
 * parallel arrays of codes and display names. The country dialog stores the chosen code in
 * mSelectedCountryCode, which isValid and saveAddress then read. On a valid save, the address
 * fields are written onto session.user.clone() and sent to api.updateUser, and on success the app
 * pops back to the main screen.
 */
package com.qualenix.myprice.ui.signup

import android.app.AlertDialog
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
import com.google.android.material.textfield.TextInputLayout
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentAddressBinding
import com.qualenix.myprice.model.User
import com.qualenix.myprice.ui.common.BaseFragmentOld
import com.qualenix.myprice.ui.common.MPTextInput
import java.util.Locale

/**
 * Address page for entering address information
 */
class AddressFragment : BaseFragmentOld() {
    private var _binding: FragmentAddressBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so use it only after
     * onCreateView has assigned it.
     */
    private val binding: FragmentAddressBinding get() = _binding!!
    private var extensionTextInput: MPTextInput? = null
    private var countryTextInput: MPTextInput? = null
    private var houseNumberTextInput: MPTextInput? = null
    private var mToolbar: Toolbar? = null
    private lateinit var regionTextInput: TextInputLayout
    private lateinit var streetTextInput: MPTextInput
    private var addressTwoTextInput: MPTextInput? = null
    private lateinit var cityTextInput: MPTextInput
    private lateinit var postalCodeTextInput: MPTextInput
    /**
     * Stays null until a country is picked in the dialog; isValid treats null as missing input.
     */
    private var mSelectedCountryCode: String? = null
    /**
     * Parallel to countryNames: index i of both arrays describes the same country, so the dialog's
     * item index maps straight to a code.
     */
    private lateinit var countryCodes: Array<String>
    private lateinit var countryNames: Array<String?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and bound to this fragment's lifecycle, so while the fragment is
        // started it consumes every system back press and does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    /* do not go back */
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        mToolbar = binding.root.findViewById(R.id.toolbar)
        streetTextInput = binding.streetTextInput
        addressTwoTextInput = binding.addressTwoTextInput
        cityTextInput = binding.cityTextInput
        regionTextInput = binding.regionTextInput
        postalCodeTextInput = binding.postalCodeTextInput
        // Register runs validation first, and saveAddress does nothing when isValid returns false.
        binding.registerButton.setOnClickListener {
            saveAddress()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listing addressFragment as a top-level destination means NavigationUI shows no Up arrow
        // on this screen.
        val toolbar = getToolbar()
        if (toolbar != null) {
            val navController = Navigation.findNavController(view)
            val appBarConfiguration = AppBarConfiguration.Builder(
                R.id.addressFragment
            )
                .build()
            NavigationUI.setupWithNavController(
                toolbar,
                navController,
                appBarConfiguration
            )
        }

        // Show only a certain list of countries, if a list has been provided in Android resources
        countryCodes = resources.getStringArray(R.array.country_codes)
        // An empty resource array means no restriction, so every ISO 3166 two-letter code known to
        // Locale is offered.
        if (countryCodes.isEmpty()) {
            countryCodes = Locale.getISOCountries()
        }
        countryNames = arrayOfNulls(countryCodes.size)
        for (i in countryCodes.indices) {
            // The locale has a region but no language, so its display name is the country name in
            // the default locale; a resource entry that is not a valid region code makes the
            // builder throw.
            val locale = Locale.Builder().setRegion(countryCodes[i]).build()
            countryNames[i] = locale.displayName
        }
        // TYPE_NULL stops the soft keyboard from opening, so the country can only be chosen
        // through the dialog.
        countryTextInput?.textInput?.inputType = InputType.TYPE_NULL
        dismissKeyboard(view)
    }

    /**
     * Validates only the country: the error message is shown and false is returned when a country
     * field exists and no code is selected, otherwise any earlier error is cleared.
     */
    private fun isValid(): Boolean {
        var hasErrors = false
        if (countryTextInput != null) {
            if (mSelectedCountryCode == null) {
                countryTextInput!!.error = getString(R.string.all_country_input_validation_msg)
                hasErrors = true
            } else {
                countryTextInput!!.error = null
            }
        }
        return !hasErrors
    }

    private fun goToApp() {
        // Uses the activity's main nav host rather than this view's controller, and pops down to
        // mainFragment without removing it, so the signup screens leave the back stack.
        val navController = Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
        navController.popBackStack(R.id.mainFragment, false)
    }

    private fun saveAddress() {
        if (isValid()) {
            val user: User = session.user.clone()
            user.houseNumber = houseNumberTextInput?.text
            user.extension = addressTwoTextInput?.text
            // The region field is a plain TextInputLayout, so its text is read through its
            // EditText and is null if there is none.
            user.regionState = regionTextInput.editText?.text?.toString()
            user.street = streetTextInput.text
            user.city = cityTextInput.text
            user.postcode = postalCodeTextInput.text
            user.countryCode = mSelectedCountryCode
            showLoader()
            // hideLoader and goToApp run only in onSuccess, because this callback overrides no
            // other method.
            api.updateUser(user, object : DefaultAPICallback<User?>() {
                override fun onSuccess(responseBody: User?) {
                    hideLoader()
                    goToApp()
                }
            })
        }
    }

    /**
     * Shows a single-choice list with nothing preselected (-1), and needs onViewCreated to have
     * filled the arrays, or the lateinit access throws.
     */
    fun countryOnClick() {

        // Create an alert builder
        val builder =
            AlertDialog.Builder(context).setTitle(R.string.all_country_input_title)

        // list the countries to choose from
        builder.setSingleChoiceItems(countryNames, -1) { dialog, which ->
            dialog.dismiss()
            val countryName: String? = countryNames[which]
            // For example, tapping item 2 stores countryCodes[2], the code that matches
            // countryNames[2], and clears any country error.
            mSelectedCountryCode = countryCodes[which]
            countryTextInput?.error = null
        }
        builder.show()
    }
}
