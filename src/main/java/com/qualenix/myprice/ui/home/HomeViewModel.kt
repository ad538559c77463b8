/*
 * Holds the home screen's state. Each load or toggle call starts a coroutine in viewModelScope,
 * awaits a repository call and writes the Result into a private MutableLiveData that the UI
 * observes through a read-only LiveData. Campaigns, card and voucher toggles each have their own
 * stream, so their results arrive independently and each new result replaces the last one. Pending
 * coroutines are cancelled when the ViewModel is cleared.
 */
package com.qualenix.myprice.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.qualenix.myprice.data.Repository
import com.qualenix.myprice.data.responses.CardResponse
import com.qualenix.myprice.data.responses.Voucher
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.model.HomeCampaign
import kotlinx.coroutines.launch

class HomeViewModel(private val repository: Repository) : ViewModel() {

    private val _campaigns = MutableLiveData<Result<List<HomeCampaign>>>()
    val campaigns: LiveData<Result<List<HomeCampaign>>>
        get() = _campaigns

    private val _card = MutableLiveData<Result<CardResponse>>()
    val card: LiveData<Result<CardResponse>>
        get() = _card

    internal val _toggleVoucherState = MutableLiveData<Result<Voucher>>()
    val toggleVoucherState: LiveData<Result<Voucher>>
        get() = _toggleVoucherState

    fun loadHomeCampaigns() {
        viewModelScope.launch {
            _campaigns.value = repository.getHomeCampaigns()
        }
    }

    fun loadCard() {
        viewModelScope.launch {
            // If getCard throws, the exception goes to Crashlytics and card keeps its previous
            // value, so observers get no update for that failure.
            try {
                _card.value = repository.getCard()
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    fun toggleVoucher(voucher: Voucher) {
        viewModelScope.launch {
            // The status picks the action: "generated" claims and "claimed" unclaims, both sending
            // the voucher's id and key. "redeemed" and any other status post nothing to
            // toggleVoucherState.
            when (voucher.status) {
                "generated" -> _toggleVoucherState.value = repository.claimVoucher(voucher.id, voucher.key)
                "claimed" -> _toggleVoucherState.value = repository.unclaimVoucher(voucher.id, voucher.key)
                "redeemed" -> {
                    // Redeemed vouchers cannot be toggled
                }
            }
        }
    }
}
