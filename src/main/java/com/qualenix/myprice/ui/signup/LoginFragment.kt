/*
 * Shows an email and password login screen and, after both fields pass a non-blank check, sends
 * the trimmed values to api.login. A successful login pops the navigation back stack to the main
 * screen. On failure, a boolean resource decides between a dialog offering the external
 * password-reset page and the base callback's own handling. Other buttons navigate to card login
 * or sign-up, or open the reset page in the in-app browser.
 */
package com.qualenix.myprice.ui.signup

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.Navigation
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentLoginBinding
import com.qualenix.myprice.Util
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.ui.common.BaseFragmentOld

class LoginFragment : BaseFragmentOld() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, for example if a callback touches the view after it is destroyed.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding: FragmentLoginBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference, since the fragment can outlive its view on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) // Pan the window when the keyboard shows
        // Masks the typed characters.
        binding.passwordTextInput.textInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        binding.loginButton.setOnClickListener { clickLogin() }
        binding.forgotPasswordButton.setOnClickListener { onClickResetButton() }
        binding.loginWithCardButton.setOnClickListener { showLoginCard() }
        binding.registerButton.setOnClickListener { goToSignUp() }
    }

    /**
     * Checks both fields without stopping at the first error, so each blank field shows its
     * message and valid fields lose stale errors. Example: email "  " and password "x" sets the
     * email error, clears the password error and returns false.
     */
    private fun validate(): Boolean {
        // validate login field
        var invalid = false
        // The predicate trims spaces and control characters, so whitespace-only input counts as
        // empty.
        if (binding.emailTextInput.text.trim { it <= ' ' }.isEmpty()) {
            invalid = true
            binding.emailTextInput.error = getString(R.string.all_required_input)
        } else {
            binding.emailTextInput.error = null
        }

        // validate password
        if (binding.passwordTextInput.text.trim { it <= ' ' }.isEmpty()) {
            invalid = true
            binding.passwordTextInput.error = getString(R.string.all_required_input)
        } else {
            binding.passwordTextInput.error = null
        }
        // `invalid` is set when a field is blank, so the result is its negation.
        return !invalid
    }

    private fun clickLogin() {
        dismissKeyboard(view)
        if (validate()) {
            showLoader()
            // The same trimmed values that passed validation are sent, so spaces around the
            // password are stripped too.
            api.login(binding.emailTextInput.text.trim { it <= ' ' },
                binding.passwordTextInput.text.trim { it <= ' ' },
                object : BaseFragmentOld.DefaultAPICallback<Auth>() {
                    override fun onSuccess(response: Auth) {
                        hideLoader()
                        goToApp()
                    }

                    override fun onFailure(exception: Exception) {
                        // When the flag is false, only the base callback's failure handling runs.
                        if (resources.getBoolean(R.bool.fng_login_error)) {
                            hideLoader()
                            AlertDialog.Builder(context)
                                .setMessage(R.string.login_fge_error_msg)
                                .setPositiveButton(R.string.login_fge_error_btn_title) { dialog: DialogInterface?, which: Int ->
                                    val site = Uri.parse(resources.getString(R.string.password_reset_url))
                                    val web = Intent(Intent.ACTION_VIEW)
                                    web.setDataAndType(site, "text/html")
                                    startActivity(web)
                                }.show()
                            // Returning here keeps the base failure handling from also running
                            // after the dialog.
                            return
                        }
                        super.onFailure(exception)
                    }
                })
        }
    }

    internal fun goToApp() {
        val navController = Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
        // With inclusive set to false, everything above mainFragment is popped and mainFragment
        // stays; if it is not on the back stack, nothing is popped.
        navController.popBackStack(R.id.mainFragment, false)
    }

    private fun goToSignUp() {
        val navController = Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
        navController.navigate(R.id.action_loginFragment_to_createAccountContainer)
    }

    private fun onClickResetButton() {
        val url = getString(R.string.password_reset_url)
        Util.showInternalWebBrowser(url, context)
    }

    private fun showLoginCard() {
        val navController = Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
        navController.navigate(R.id.action_loginFragment_to_loginCardFragment)
    }
}
