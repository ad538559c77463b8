/*
 * Registers the view models with Koin so screens can obtain them by type; each get() is filled
 * from definitions of the matching type elsewhere in the Koin graph.
 */
package com.qualenix.myprice.di

import com.qualenix.myprice.ui.common.MainViewModel
import com.qualenix.myprice.ui.home.HomeViewModel
import com.qualenix.myprice.ui.signup.CreateAccountViewModel
import com.qualenix.myprice.ui.signup.LoginCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val presentationModule = module {
    viewModel {
        HomeViewModel(
            get()
        )
    }
    viewModel {
        CreateAccountViewModel(
            get()
        )
    }
    // Both get() calls are resolved separately by their parameter types.
    viewModel {
        LoginCardViewModel(
            get(),
            get()
        )
    }
    viewModel {
        MainViewModel()
    }
}
