/*
 * Asks for a store card number and, when it is not blank, hands it to the view model to look up a
 * user. The result comes back through the observed state. Loading shows the loader. Success
 * navigates to the update-profile screen, passing the user as "userArg". Failure shows an error
 * dialog. After a success or a failure, resultHandled tells the view model the result was used,
 * since an observer attached again on a new view would otherwise get that last state again. The
 * email-login button navigates up instead of forward.
 */
package com.qualenix.myprice.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentCardLoginBinding
import com.qualenix.myprice.ui.common.BaseFragmentOld
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Looks a user up by store card number; a found user goes on to the update-profile screen.
 */
class LoginCardFragment : BaseFragmentOld() {

    /**
     * Scoped to this fragment, unlike the activity-shared view model of the account creation
     * pages.
     */
    private val viewModel: LoginCardViewModel by viewModel()

    private var _binding: FragmentCardLoginBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loginButton.setOnClickListener { searchUser() }
        // This screen is opened from the email login, so going back returns to it.
        binding.loginWithEmailButton.setOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // binding is never read after it is cleared.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIResult.Loading -> showLoader()
                is UIResult.Success -> {
                    hideLoader()
                    // The Builder throws on a null user, and the bundle carries it under the key
                    // "userArg".
                    val bundle = LoginCardUpdateProfileFragmentArgs.Builder(state.data).build().toBundle()
                    Navigation.findNavController(requireView())
                        .navigate(R.id.action_loginCardFragment_to_loginCardUpdateProfileFragment, bundle)
                    viewModel.resultHandled()
                }
                is UIResult.Failure -> {
                    hideLoader()
                    showErrorDialog(state.error)
                    viewModel.resultHandled()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun searchUser() {
        dismissKeyboard(view)
        // Trimming makes a blank entry such as " " empty, so it shows the error and no lookup is
        // made.
        val cardNumber = binding.cardNumberTextInput.text.trim()
        if (cardNumber.isEmpty()) {
            binding.cardNumberTextInput.error = getString(R.string.user_validation_card_number_input_validation_msg)
            return
        }
        // Clears an error left from an earlier empty attempt.
        binding.cardNumberTextInput.error = null
        viewModel.searchUserWithCard(cardNumber)
    }
}
