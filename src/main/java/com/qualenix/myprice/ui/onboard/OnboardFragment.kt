/*
 * Shows a three-page onboarding pager whose pages are DemoObjectFragment instances made by an
 * inner FragmentStateAdapter, and each page reads its title and description from string arrays by
 * the index in its arguments. Selecting a page swaps the large background image, and the dots
 * indicator follows the same pager. The register, skip and login buttons all navigate through the
 * activity's main nav host. The binding exists only between onCreateView and onDestroyView, so
 * every listener that touches it is set in onViewCreated.
 */
package com.qualenix.myprice.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentOnboardBinding

class OnboardFragment : Fragment() {


    private var _binding: FragmentOnboardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private lateinit var slidePagerAdapter: ScreenSlidePagerAdapter


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view hierarchy when it outlives its
        // view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built on this fragment's child manager and view lifecycle, so the pages go with this
        // screen instead of staying in the activity's fragment manager.
        slidePagerAdapter = ScreenSlidePagerAdapter(this)
        binding.registerButton.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
                    .navigate(R.id.action_onboardFragment_to_createAccountContainerFragment)
        }
        binding.skipButton.setOnClickListener {
            // Skip just pops back to the destination that opened onboarding.
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
                    .navigateUp()
        }
        binding.loginButton.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
                    .navigate(R.id.action_onboardFragment_to_loginFragment)
        }

        binding.pager.adapter = slidePagerAdapter
        binding.dotsIndicator.attachTo(binding.pager)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions 0 to 2 match getItemCount, and any other position leaves the current
                // image as it is. For example, swiping to the second page gives position 1 and
                // shows bg_grapes.
                when(position) {
                    0 -> binding.image.setImageResource(R.drawable.watermelon_bg)
                    1 -> binding.image.setImageResource(R.drawable.bg_grapes)
                    2 -> binding.image.setImageResource(R.drawable.bg_bees)
                }
            }
        })
    }






    private inner class ScreenSlidePagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return DemoObjectFragment().newInstance(position)
        }
    }

    class DemoObjectFragment : Fragment() {

        // Titles and descriptions for the slide pages
        private lateinit var titleArray: Array<String>
        private lateinit var descriptionArray: Array<String>

        /**
         * Returns a new fragment, not the receiver, with the index in its arguments so the page
         * keeps it when the pager recreates it.
         */
        fun newInstance(position: Int) : DemoObjectFragment {
            val args = Bundle().apply {
                putInt("position", position)
            }
            return DemoObjectFragment().apply {
                arguments = args
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return inflater.inflate(
                R.layout.fragment_onboarding_slide_page,
                container,
                false
            )
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            titleArray = resources.getStringArray(R.array.onboarding_titles)
            descriptionArray = resources.getStringArray(R.array.onboarding_descriptions)

            // SET title
            val titleView = view.findViewById<TextView>(R.id.title)
            // Falls back to index 0 when arguments are missing. Both string arrays need at least
            // three entries, or pages 1 and 2 index out of bounds.
            titleView.text = titleArray[arguments?.getInt("position") ?: 0]

            // SET description
            val descriptionView: TextView = view.findViewById(R.id.description)
            descriptionView.text = descriptionArray[arguments?.getInt("position") ?: 0]
        }
    }
}
