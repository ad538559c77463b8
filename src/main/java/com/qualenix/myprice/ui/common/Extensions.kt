/*
 * Helpers that hide the soft keyboard and show or hide a progress_bar view in a fragment's layout.
 */
package com.qualenix.myprice.ui.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.qualenix.app.R

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Fragment.showLoader() {
    // requireView throws if the view does not exist yet; a layout without progress_bar is ignored.
    requireView().findViewById<View>(R.id.progress_bar)?.let {
        // bringToFront draws the loader above its sibling views.
        it.bringToFront()
        it.visibility = View.VISIBLE
    }
}

fun Fragment.hideLoader() {
    requireView().findViewById<View>(R.id.progress_bar)?.let {
        it.visibility = View.GONE
    }
}
