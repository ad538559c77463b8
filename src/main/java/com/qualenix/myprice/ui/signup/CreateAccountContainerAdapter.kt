/*
 * Supplies the three signup pages to a ViewPager by position (account, about-you, address), and
 * only the visible page is resumed.
 */
package com.qualenix.myprice.ui.signup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CreateAccountContainerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CreateAccountFragment()
            1 -> AboutYouFragment()
            2 -> AddressFragment()
            else -> {
                // getCount returns 3, so the pager never asks for a position outside 0 to 2.
                throw (Exception("Invalid position"))
            }
        }
    }
}
