/*
 * Lists stores from the activity-scoped StoresViewModel in a pull-to-refresh RecyclerView driven
 * by a GroupieAdapter. Loading starts in onCreate and again on each swipe, and the isLoading flag
 * drives the spinner. Each emitted business list goes through sortListItems, which shows only a
 * header and the user's home store when that store is in the list, and a row for every business
 * otherwise. Tapping a store row opens the store details screen with that business.
 */
package com.qualenix.myprice.ui.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.qualenix.app.R
import com.qualenix.myprice.Application
import com.qualenix.myprice.model.Business
import com.qualenix.myprice.ui.common.BaseFragmentOld
import com.xwray.groupie.GroupieAdapter

/**
 * A fragment representing a list of Items.
 */
class StoresListFragment : BaseFragmentOld(), SwipeRefreshLayout.OnRefreshListener,
    StoresListRecyclerViewAdapter.OnStoreListFragmentInteraction {

    /**
     * Created with the fragment rather than its view, so it keeps its rows across view recreation
     * and is attached again in onViewCreated.
     */
    private val adapter = GroupieAdapter()

    private var mRecyclerView: RecyclerView? = null
    private var swipeView: SwipeRefreshLayout? = null
    private var storesViewModel: StoresViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storesViewModel = ViewModelProviders.of(requireActivity()).get(StoresViewModel::class.java)
        storesViewModel!!.loadBusinesses()
        // Stable ids come from StoreListItem.getId, which turns the business id into a Long, so
        // RecyclerView can keep rows matched to businesses across updates.
        adapter.setHasStableIds(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_stores_list, container, false)
        // The inflated root must be the SwipeRefreshLayout itself, or this cast throws.
        swipeView = view as SwipeRefreshLayout

        // Set the layout manager
        with(swipeView) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.stores_list)
            // Inside this block "this" is swipeView, so the layout manager takes its context.
            recyclerView.layoutManager = LinearLayoutManager(this!!.context)
            mRecyclerView = recyclerView
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeView!!.setOnRefreshListener(this)

        // Only store rows react; taps on the header row are ignored.
        adapter.setOnItemClickListener { item, _ ->
            if (item is StoreListItem) {
                this.onStoreListFragmentInteraction(item.business)
            }
        }

        mRecyclerView!!.adapter = adapter
        // The home store ID and places client are read again on every emission, so each new list
        // is arranged for the user signed in at that moment.
        storesViewModel!!.businesses.observe(viewLifecycleOwner) { list ->

            val user = session?.user
            val homeStoreID = user?.homeStoreId
            val placesClient = Application.get(requireActivity()).placesClient

            sortListItems(list!!, homeStoreID, placesClient)

            val fields = listOf(Place.Field.OPENING_HOURS, Place.Field.UTC_OFFSET)
        }

        storesViewModel!!.isLoading.observe(viewLifecycleOwner) {
            // Covers loads started from onCreate as well as from a swipe, so the spinner also
            // shows for the first load.
            swipeView!!.isRefreshing = it!!
        }

        storesViewModel!!.lastLocation.observe(viewLifecycleOwner) {
        }

    }

    override fun onStoreListFragmentInteraction(item: Business) {

        // The tapped business is passed to the details screen as a navigation argument; the second
        // argument is null here.
        val action = StoresFragmentDirections.actionStoresFragmentToStoreDetailsFragment(item, null)
        Navigation.findNavController(requireView()).navigate(action)
    }

    /**
     * Called by SwipeRefreshLayout on a pull; the spinner stops when the view model's isLoading
     * turns false.
     */
    override fun onRefresh() {
        storesViewModel!!.loadBusinesses()
    }

    private fun sortListItems(
        businessList: List<Business>,
        homeStoreID: String?,
        placesClient: PlacesClient?
    ) {
        // locate home store in the list to display at top.
        val homeStore = businessList.find { it.id == homeStoreID }

        // For example, with home store ID "7" and businesses 3, 7 and 9, only the header and store
        // 7 show; with no match, all three show. Each row gets the view model's last location as
        // it is at build time.
        if (homeStore != null) {
            // only display home store
            adapter.clear()
            adapter.add(StoreListHeader(requireContext().getString(R.string.stores_home_table_section_title)))
            adapter.add(
                StoreListItem(
                    homeStore,
                    storesViewModel!!.lastLocation.value,
                    placesClient
                )
            )
        } else {
            // update diffs the new rows against the current ones by stable id, which also removes
            // a header left from an earlier home-store list.
            adapter.update(businessList.map {
                StoreListItem(
                    it,
                    storesViewModel!!.lastLocation.value,
                    placesClient
                )
            })
        }
    }

}
