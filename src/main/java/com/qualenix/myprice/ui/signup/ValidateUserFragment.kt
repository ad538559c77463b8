/*
 * Asks for a loyalty card number, looks up the matching user, and opens account creation with that
 * user, or with none when skipped. Failed lookups are rate-limited through the "Preferences"
 * SharedPreferences file. searchUser counts failures under ValidationErrorCount, and once the
 * count reaches 5 the next failure stores a block timestamp and resets the count. validateUser
 * refuses to search for one hour after that timestamp, then clears it.
 */
package com.qualenix.myprice.ui.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentValidateUserBinding
import com.qualenix.myprice.model.User
import com.qualenix.myprice.ui.common.BaseFragmentOld
import java.util.Date

class ValidateUserFragment : BaseFragmentOld() {
    private var _binding: FragmentValidateUserBinding? = null
    private val binding: FragmentValidateUserBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidateUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = Navigation.findNavController(view)
        val appBarConfig = AppBarConfiguration.Builder(navController.graph).build()
        // Ties the toolbar's title and up button to the nav controller, with the graph's start
        // destination treated as top level.
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfig)

        dismissKeyboard(this.view)
        // Returning false leaves the action unconsumed, so the default Done handling still runs.
        binding.textInputPostcode.setOnEditorActionListener { _, action, _ ->
            // User clicked the "Done" button of the keyboard
            if (action == EditorInfo.IME_ACTION_DONE) {
                validateUser()
            }
            false
        }
        // Skipping passes null, so no user is put in the navigation arguments.
        binding.btnSkip.setOnClickListener { showCreateAccount(null) }
        binding.btnUpgrade.setOnClickListener { validateUser() }
    }

    /**
     * Only the card number is checked; whitespace-only input counts as empty, and a filled field
     * has its error cleared.
     */
    private fun isValidInfo(): Boolean {
        var invalid = false
        // validate card number
        if (binding.textInputCardNumber.text.toString().trim { it <= ' ' }.isEmpty()) {
            invalid = true
            binding.textInputCardNumber.error = getString(R.string.user_validation_card_number_input_validation_msg)
        } else {
            binding.textInputCardNumber.error = null
        }
        return !invalid
    }

    // Onclick
    private fun validateUser() {
        // Check whether the user is still blocked after too many failed attempts
        val preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        // A value of 0 means no block is active.
        val ts = preferences.getLong("ValidationBlockDate", 0)
        if (ts != 0L) {
            val diffInMs = Date().time - ts
            // Integer division into whole hours. 59 minutes gives 0, which is still blocked, and
            // 60 minutes gives 1, which unblocks. A negative gap from a clock moved back also
            // stays blocked.
            val diffTime = diffInMs / (1000 * 60 * 60)
            if (diffTime < 1) {
                // Client is still blocked
                showDialog()
                return
            }
            // Clears the expired block so later calls skip this check; the counter was already
            // reset when the block was set.
            preferences.edit().putLong("ValidationBlockDate", 0).apply()
        }
        if (isValidInfo()) {
            // Sent as typed, surrounding spaces included.
            val cardNumber = binding
                .textInputCardNumber
                .text
                .toString()
            showLoader()
            searchUser(cardNumber)
        }
    }

    private fun searchUser(cardNumber: String) {
        api.searchUserByCardNumber(cardNumber, object : BaseFragmentOld.DefaultAPICallback<User>() {
            // A null response still opens account creation, only without a user argument.
            override fun onSuccess(response: User?) {
                hideLoader()
                showCreateAccount(response)
            }

            override fun onFailure(error: Exception) {
                super.onFailure(error)
                hideLoader()
                val activity = this@ValidateUserFragment.activity
                // Trial and error tracking
                val preferences = activity!!.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                var errors = preferences.getInt("ValidationErrorCount", 0)
                val editor = preferences.edit()
                // The count goes from 0 up to 5 over five failures, and the sixth recorded failure
                // stores the block. Successful lookups do not reset the count.
                if (errors < 5) {
                    editor.putInt("ValidationErrorCount", ++errors)
                } else {
                    // Epoch milliseconds, read back by validateUser. The count restarts at 0 so a
                    // new cycle begins after the hour.
                    editor.putLong("ValidationBlockDate", Date().time)
                    editor.putInt("ValidationErrorCount", 0)
                }
                // apply persists asynchronously, but the in-memory preferences update at once.
                editor.apply()
            }
        })
    }

    private fun showDialog() {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setMessage(R.string.user_validation_max_attemps_error_msg)
            .setNegativeButton(R.string.all_alert_default_btn_title) { i, _ -> }
        dialog.create().show()
    }

    internal fun showCreateAccount(user: User?) {
        val bundle = Bundle()
        if (user != null) {
            // Stored under "user", the key the destination reads for a prefilled account.
            bundle.putParcelable("user", user)
        }
        val navController = Navigation.findNavController(requireView())
        navController.navigate(R.id.action_validateUserFragment_to_createAccountFragment, bundle)
    }
}
