/*
 * Holds a firstLaunch flag that starts true and lives as long as the ViewModel.
 */
package com.qualenix.myprice.ui.common

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    var firstLaunch = true
}
