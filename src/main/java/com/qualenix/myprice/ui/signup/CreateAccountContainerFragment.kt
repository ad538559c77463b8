/*
 * Hosts the three signup pages in a ViewPager and reflects progress with a back button and three
 * progress bars. The page shown is driven by the page LiveData of a CreateAccountViewModel shared
 * through Koin. The adapter is attached before that LiveData is observed, so the first value can
 * already select a page. Each selected page lights its bar and decides whether the back button
 * shows.
 */
package com.qualenix.myprice.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.qualenix.app.databinding.FragmentCreateAccountContainerBinding
import com.qualenix.myprice.ui.common.BaseFragmentOld
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateAccountContainerFragment : BaseFragmentOld() {

    private var _binding: FragmentCreateAccountContainerBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: CreateAccountContainerAdapter
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity get the same CreateAccountViewModel.
     */
    private val viewModel: CreateAccountViewModel by sharedViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateAccountContainerBinding.inflate(inflater, container, false)
        viewPager = binding.pager

        binding.backButton.setOnClickListener {
            val navController = Navigation.findNavController(requireView())
            navController.navigateUp()
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // Only the first page keeps the back button, which navigates up and out of the
                // whole signup flow.
                if (position != 0) {
                    binding.backButton.visibility = View.GONE
                } else {
                    binding.backButton.visibility = View.VISIBLE
                }

                // Bars are only ever raised to full opacity here, so they mark pages already
                // reached. For example, selecting page 2 lights progressBar3 while the earlier
                // bars stay lit. The safe calls are needed because the binding types these views
                // as nullable.
                when (position) {
                    0 -> {
                        binding.progressBar1?.alpha = 1.0f
                    }
                    1 -> {
                        binding.progressBar2?.alpha = 1.0f
                    }
                    2 -> {
                        binding.progressBar3?.alpha = 1.0f
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager makes this fragment the owner of the page fragments.
        pagerAdapter = CreateAccountContainerAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and the
        // smooth setCurrentItem fires onPageSelected to update the bars and the button.
        viewModel.page.observe(viewLifecycleOwner, Observer { page ->
            viewPager.setCurrentItem(page, true)
        })
    }

}
