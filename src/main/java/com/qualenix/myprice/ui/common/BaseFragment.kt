/*
 * Base for fragments that sit in a NavHostFragment inside MainFragment, giving them that
 * MainFragment and its toolbar.
 */
package com.qualenix.myprice.ui.common

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

open class BaseFragment(val contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Null unless the parent is a NavHostFragment whose parent is a MainFragment.
     */
    val mainFragment: MainFragment?
        get() = parentFragment
            ?.let { it as? NavHostFragment }
            ?.parentFragment
            ?.let { it as? MainFragment }

    fun getToolbar(): Toolbar? = mainFragment?.mToolbar
}
