/*
 * Collects names, email and password for a new account, checks them and sends them, with an
 * optional referral code, through the API client. On success it advances the page counter of a
 * view model that the activity scope shares through Koin, so whatever observes that counter moves
 * on. A "user" argument fills the names and email only on first creation, so text restored after
 * recreation is kept. The view binding exists only between onCreateView and onDestroyView, and
 * every listener reads it through the non-null accessor.
 */
package com.qualenix.myprice.ui.signup

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentCreateAccountBinding
import com.qualenix.myprice.Util
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.model.User
import com.qualenix.myprice.ui.common.BaseFragmentOld
import com.qualenix.myprice.ui.common.MPTextInput
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.regex.Pattern

/**
 * First page of account creation: names, email and password. A "user" argument (a user found by
 * card) prefills the names and the email.
 */
class CreateAccountFragment : BaseFragmentOld() {

    /**
     * Activity-scoped through sharedViewModel, so this page and its container read and advance the
     * same page counter.
     */
    private val viewModel: CreateAccountViewModel by sharedViewModel()

    private var _binding: FragmentCreateAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the click handlers only run while
     * the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set on the inner field of the custom input so the password is masked.
        binding.passwordTextInput.textInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // createAccount reads the same bool before sending, so a hidden field never contributes a
        // code.
        binding.referralCodeTextInput.visibility =
            if (resources.getBoolean(R.bool.referral_code)) View.VISIBLE else View.GONE
        binding.createAccountPrivacyDescription.setOnClickListener {
            Util.showInternalWebBrowser(getString(R.string.privacy_url), context)
        }
        binding.createAccountButton.setOnClickListener { createAccount() }

        // The container receives the navigation arguments; this page is created by its adapter.
        val user = parentFragment?.arguments?.getParcelable<User>("user")
            ?: arguments?.getParcelable<User>("user")
        // A non-null savedInstanceState means the fields were restored, so prefilling would
        // overwrite the user's edits; null names become empty text.
        if (user != null && savedInstanceState == null) {
            binding.firstNameTextInput.text = user.firstName ?: ""
            binding.lastNameTextInput.text = user.lastName ?: ""
            binding.emailTextInput.text = user.username ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    /**
     * Sets or clears the error of a required field; returns false when it is blank.
     */
    private fun checkRequired(input: MPTextInput, message: Int): Boolean {
        // isNotBlank treats whitespace-only text, such as "   ", as missing.
        val filled = input.text.isNotBlank()
        input.error = if (filled) null else getString(message)
        return filled
    }

    private fun isValid(): Boolean {
        // Each check runs before "&& valid", so every blank field gets its error in one pass; with
        // the operands swapped, checking would stop at the first failure.
        var valid = checkRequired(binding.firstNameTextInput, R.string.all_first_name_input_validation_msg)
        valid = checkRequired(binding.lastNameTextInput, R.string.all_last_name_input_validation_msg) && valid
        valid = checkRequired(binding.emailTextInput, R.string.all_email_input_validation_msg) && valid

        // An empty password_regex only requires a password.
        val regex = getString(R.string.password_regex)
        val password = binding.passwordTextInput.text
        // matches() needs the whole password to fit the pattern. An empty password fails even when
        // the regex is empty, and the password is not trimmed.
        if (password.isEmpty() || (regex.isNotEmpty() && !Pattern.compile(regex).matcher(password).matches())) {
            binding.passwordTextInput.error = getString(R.string.all_password_input_validation_msg)
            valid = false
        } else {
            binding.passwordTextInput.error = null
        }
        return valid
    }

    private fun createAccount() {
        dismissKeyboard(view)
        if (!isValid()) {
            return
        }
        val user = User()
        // Names and email are trimmed, but the password is sent exactly as typed, so its spaces
        // count.
        user.firstName = binding.firstNameTextInput.text.trim()
        user.lastName = binding.lastNameTextInput.text.trim()
        user.username = binding.emailTextInput.text.trim()
        user.password = binding.passwordTextInput.text
        // Yields null when the trimmed text is empty or the feature flag is off; for example, "  "
        // becomes "" and then null.
        val referralCode = binding.referralCodeTextInput.text.trim()
            .takeIf { it.isNotEmpty() && resources.getBoolean(R.bool.referral_code) }

        showLoader()
        // The client stores the new session before onSuccess, so the next pages can update it.
        api.createAccount(user, referralCode, object : DefaultAPICallback<Auth>() {
            override fun onSuccess(response: Auth?) {
                hideLoader()
                // The loader is hidden and the shared counter is advanced only here, after the API
                // reports success.
                viewModel.showNextPage()
            }
        })
    }
}
