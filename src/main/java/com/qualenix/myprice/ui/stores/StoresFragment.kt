/*
 * Hosts the stores screen: a ViewPager of store pages with matching tabs, and a search box whose
 * text goes, lowercased, to the StoresViewModel on every change. The view model is taken from the
 * activity, so the pages inside the pager get the same instance. Views are bound in onCreateView,
 * wired in onViewCreated and released in onDestroyView, so the cached view fields are null outside
 * that span.
 */
package com.qualenix.myprice.ui.stores

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.qualenix.app.databinding.FragmentStoresBinding
import com.qualenix.myprice.ui.common.BaseFragmentOld
import java.util.Locale

class StoresFragment : BaseFragmentOld() {
    private var _binding: FragmentStoresBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var viewPager: ViewPager? = null
    private var tabs: TabLayout? = null
    private var searchEditText: TextInputEditText? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var storesViewModel: StoresViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Scoped to the activity, so the store list pages, which ask the activity for the same
        // class, share this instance and receive the queries sent from search().
        storesViewModel = ViewModelProviders.of(requireActivity()).get(StoresViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoresBinding.inflate(inflater, container, false)
        val root: View = binding.root

        viewPager = binding.viewPager
        tabs = binding.tabs
        searchEditText = binding.searchBox

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbar(true)

        // Page list
        val pageAdapter = StoresPageAdapter(activity as Context, childFragmentManager)
        // The pages are nested fragments, so the adapter is given childFragmentManager and its
        // pages are tied to this fragment.
        viewPager!!.adapter = pageAdapter
        // Builds one tab per adapter page, with titles from the adapter, and keeps the selected
        // tab and page in step.
        tabs!!.setupWithViewPager(viewPager)

        // Search field
        binding.searchBox.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, including each keystroke and clearing the box, so an empty
            // box sends an empty query.
            override fun afterTextChanged(s: Editable?) {
                search()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Enter only hides the keyboard and consumes the key, since the watcher has already
        // searched. Key-up events and other keys return false and pass on.
        searchEditText!!.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                dismissKeyboard(v)
                true
            } else false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding and the views taken from it are dropped
        // so they don't hold destroyed views.
        _binding = null
        viewPager = null
        tabs = null
        searchEditText = null
    }

    private fun search() {
        val text = searchEditText!!.text.toString()
        // Lowercasing with Locale.ROOT keeps the query independent of the device language; for
        // example "MARKET" becomes "market".
        storesViewModel!!.search(text.lowercase(Locale.ROOT))
    }
}
