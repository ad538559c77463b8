/*
 * Lists the user's receipts and opens a chosen one as a web page. Once the view is created, the
 * adapter and layout manager are set up and a loader shows while servicesAPI.getUserReceipts runs.
 * On success the list is stored in mReceiptList and given to the adapter, and the screen switches
 * between the list and the empty view; on failure the empty view shows. Taps come back through
 * receiptItemSelected, which reads mReceiptList by position, so it relies on the success callback
 * storing the same list the adapter shows. The empty-state button hands a rewards deeplink to
 * MainFragment and leaves this screen.
 */
package com.qualenix.myprice.ui.account

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentReceiptListBinding
import com.qualenix.myprice.model.Receipt
import com.qualenix.myprice.ui.common.BaseFragmentOld
import com.qualenix.myprice.ui.common.MainFragment

class ReceiptListFragment : BaseFragmentOld(), ReceiptListAdapter.AdapterCallback {

    var mAdapter: ReceiptListAdapter? = null
    var mReceiptList: List<Receipt>? = null

    private var _binding: FragmentReceiptListBinding? = null
    internal val binding get() = _binding!!

    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReceiptListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        retrieveData()
    }

    /**
     * Builds the URL as base_url + "receipt/" + id, so id 42 gives "<base_url>receipt/42", and
     * passes it with the details title to the web view destination.
     */
    override fun receiptItemSelected(position: Int) {
        val receipt = mReceiptList!![position]
        val url = getString(R.string.base_url) + "receipt/" + receipt.id
        val arguments = Bundle()
        arguments.putString("url", url)
        arguments.putString("title", getString(R.string.receipt_details_top_bar_title))
        Navigation.findNavController(requireView())
            .navigate(R.id.action_receiptListFragment_to_webviewFragment, arguments)
    }

    private fun setupViews() {
        // The adapter is created here but only attached to the RecyclerView once data arrives in
        // retrieveData.
        mAdapter = ReceiptListAdapter(context, this)
        binding.receiptsRv.setHasFixedSize(true)
        binding.receiptsRv.layoutManager = LinearLayoutManager(context)
        binding.emptyCTAButton.setOnClickListener {
            // Finds MainFragment as the first child of the activity's main nav host and casts it
            // without a check, so that fragment must be first in the host.
            val navHostFragment = requireActivity().supportFragmentManager
                .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment?
            val mainFragment = navHostFragment!!.childFragmentManager.fragments[0]  as MainFragment
            val deeplink = Uri.parse("deeplink/rewards")
            mainFragment.handleDeeplink(deeplink)
            val navController = NavHostFragment
                .findNavController(this)
            // Pops this screen after the deeplink is handed off, so the user leaves the receipt
            // list.
            navController.popBackStack()
        }
    }

    private fun retrieveData() {
        showLoader()
        servicesAPI.getUserReceipts(object : DefaultAPICallback<List<Receipt>>() {
            override fun onSuccess(receipts: List<Receipt>) {
                hideLoader()
                mReceiptList = receipts
                mAdapter!!.setItems(receipts)
                // The adapter is attached only after setItems, so the RecyclerView first binds
                // with the loaded list.
                binding.receiptsRv.adapter = mAdapter
                if (receipts.isEmpty()) {
                    showEmptyView()
                } else {
                    showRecyclerView()
                }
            }

            // A failed request shows the same empty view as an empty result, with no error
            // message.
            override fun onFailure(exception: Exception) {
                hideLoader()
                showEmptyView()
            }
        })
    }

    fun showEmptyView(){
        binding.receiptsRv.visibility = View.GONE
        binding.emptyView.visibility= View.VISIBLE
    }

    fun showRecyclerView() {
        binding.receiptsRv.visibility = View.VISIBLE
        binding.emptyView.visibility= View.GONE
    }
}
