/*
 * Lists home campaigns as tappable image rows, loading them from HomeViewModel when the fragment
 * is created and again on pull-to-refresh. Results arrive through the campaigns LiveData, are
 * filtered, and go to the Groupie adapter, which diffs them against the current rows. Tapping a
 * row passes its imageLink to the main fragment as a deep link.
 */
package com.qualenix.myprice.ui.rewards

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentShopLayoutBinding
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.ui.common.BaseFragment
import com.qualenix.myprice.ui.home.HomeViewModel
import com.xwray.groupie.GroupieAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsFragment : BaseFragment(R.layout.fragment_shop_layout) {

    private val homeViewModel by viewModel<HomeViewModel>()
    private var _binding: FragmentShopLayoutBinding? = null
    private val binding get() = _binding!!
    private val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.setHasStableIds(true)
        // Called in onCreate rather than onViewCreated, so a recreated view does not start a new
        // load.
        homeViewModel.loadHomeCampaigns()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShopLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar()?.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        observeChanges()
        adapter.setOnItemClickListener { item, _ ->
            if (item is CampaignItem) {
                // The link is parsed as a Uri, and when mainFragment is null the tap does nothing.
                mainFragment?.handleDeeplink(Uri.parse(item.campaign.imageLink))
            }
        }
        binding.swipeView.setOnRefreshListener {
            homeViewModel.loadHomeCampaigns()
        }
    }

    private fun observeChanges() {
        // Tied to viewLifecycleOwner so the observer stops with the view and does not touch a
        // cleared binding. The refresh spinner stops for every result.
        homeViewModel.campaigns.observe(viewLifecycleOwner, { result ->
            binding.swipeView.isRefreshing = false

            Log.d("RewardsChecklist", "observeChanges: $result")
            if (result is Result.Success) {
                // Campaigns with a null or empty imageURL are dropped, since the row shows only
                // the image.
                adapter.update(result.data.filter { it.imageURL.isNullOrEmpty().not() }.map { CampaignItem(it) })
            } else if (result is Result.Failure) {
                // On failure the list keeps its previous rows, and the error is only logged.
                Log.d("RewardsChecklist", "observeChanges: ${result.error}")
            }
        })
    }
    

}
