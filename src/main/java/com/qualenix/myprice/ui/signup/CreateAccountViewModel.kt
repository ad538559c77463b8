package com.qualenix.myprice.ui.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualenix.myprice.networking.QualenixAPI

/**
 * Holds the page of the account creation pager; each finished page moves it on by one.
 */
class CreateAccountViewModel(private val api: QualenixAPI) : ViewModel() {

    private val _page = MutableLiveData(0)

    val page: LiveData<Int> = _page

    fun showNextPage() {
        _page.value = (_page.value ?: 0) + 1
    }
}
