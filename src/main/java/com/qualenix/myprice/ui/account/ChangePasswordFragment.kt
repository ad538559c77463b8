/*
 * Lets a signed-in user set a new password. A click on the button runs isValidInformation, and
 * only when it passes does changePassword send a User holding just the id and the new password
 * through api.updateUser. The screen shows the loader during the call and navigates back up on
 * success.
 */
package com.qualenix.myprice.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation

import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentChangePasswordBinding
import com.qualenix.myprice.model.User
import com.qualenix.myprice.ui.common.BaseFragmentOld

import java.util.regex.Pattern

class ChangePasswordFragment : BaseFragmentOld() {

    private var _binding: FragmentChangePasswordBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.changePasswordBtn.setOnClickListener {
            if (isValidInformation()) {
                changePassword()
            }
        }
    }

    /**
     * The checks run in order, and the first failure puts its error on the verify field and
     * returns false. An empty password_regex skips the pattern step. Only the verify field is
     * tested against the pattern; since the two trimmed fields must be equal, the password meets
     * the same pattern.
     */
    private fun isValidInformation(): Boolean {
        val regex = getString(R.string.password_regex)
        if (binding.etVerifyPassword.text.isNullOrEmpty()) {
            binding.etVerifyPassword.error = getString(R.string.all_required_input)
            return false
        } else if (regex.isNotEmpty() && !Pattern.compile(regex)
                .matcher(binding.etVerifyPassword.text.toString().trim()).matches()
        ) {
            binding.etVerifyPassword.error = getString(R.string.all_password_input_validation_msg)
            return false
        } else if (!binding.etPassword.text.toString().trim()
                .equals(binding.etVerifyPassword.text.toString().trim())) {
            binding.etVerifyPassword.error = getString(R.string.all_password_input_validation_msg)
            return false
        }
        return true
    }


    private fun changePassword() {
        val user = session.user
        // A new User holds only the id and the password, so the other fields of the session user
        // are not sent.
        val param = User()
        param.id = user.id
        param.password = binding.etPassword.text.toString()
        showLoader()
        api.updateUser(param, object : DefaultAPICallback<User>() {
            override fun onSuccess(response: User) {
                hideLoader()
                Navigation.findNavController(view!!).navigateUp()
            }
        })
    }
}
