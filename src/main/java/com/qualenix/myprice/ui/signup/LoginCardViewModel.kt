package com.qualenix.myprice.ui.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualenix.myprice.model.User
import com.qualenix.myprice.networking.APICallback
import com.qualenix.myprice.networking.QualenixAPI
import com.qualenix.myprice.networking.QualenixServicesAPI

class LoginCardViewModel constructor(
    private val api: QualenixAPI,
    private val servicesAPI: QualenixServicesAPI
) : ViewModel() {
    /**
     * Starts Idle, so a new observer sees no stale result.
     */
    private val _state = MutableLiveData<UIResult<User>>(UIResult.Idle)

    val state: LiveData<UIResult<User>> = _state

    fun searchUserWithCard(cardNumber: String) {
        _state.value = UIResult.Loading
        val callback = object : APICallback<User> {
            override fun onSuccess(response: User) {
                // The result stays until the screen has handled it (resultHandled), so an
                // observer that is inactive at this moment still gets it once active again.
                _state.value = UIResult.Success(response)
            }

            override fun onFailure(exception: Exception) {
                _state.value = UIResult.Failure(exception)
            }
        }
        api.searchUserByCardNumber(cardNumber, callback)
    }

    /**
     * Back to Idle once a result is handled, making each result one-shot.
     */
    fun resultHandled() {
        _state.value = UIResult.Idle
    }
}
