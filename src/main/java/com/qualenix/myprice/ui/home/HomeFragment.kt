/*
 * Shows the home screen: a loyalty card plus one RecyclerView that a tab bar switches between
 * promotions and vouchers, or register and login buttons when no user is signed in. onViewCreated
 * builds both adapters, wires the tabs, the pull-to-refresh and the buttons, then calls
 * setupViewModelObservers. A session with a user makes homeViewModel load the card, and a
 * successful result goes through addCard, which fills the card views and submits both lists.
 * Voucher taps call toggleVoucher, and its result replaces the matching row. The binding is only
 * usable between onCreateView and onDestroyView, and all observers use viewLifecycleOwner.
 */
package com.qualenix.myprice.ui.home

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentHomeListBinding
import com.qualenix.myprice.KotlinUtils
import com.qualenix.myprice.data.responses.CardResponse
import com.qualenix.myprice.data.responses.Voucher
import com.qualenix.myprice.data.utils.Result
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.model.HomeCampaign
import com.qualenix.myprice.ui.common.BaseFragment
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeFragment : BaseFragment(R.layout.fragment_home_list) {
    private var _binding: FragmentHomeListBinding? = null

    // should only be referenced while FragmentHomeListBinding is available
    private val binding get() = _binding!!

    /**
     * Set only when the binding's swipeView is a SwipeRefreshLayout, and cleared in onDestroyView
     * together with the binding.
     */
    private var swipeView: SwipeRefreshLayout? = null
    /**
     * The QR bitmap and the card code it was made from act as a cache, so addCard regenerates the
     * bitmap only when the code changes. They are not cleared in onDestroyView, so a recreated
     * view reuses the bitmap.
     */
    private var barcodeBitmap: Bitmap? = null
    private var barcodeCode: String? = null

    // Keep reference of session
    lateinit var currentSession: Auth
    /**
     * Both adapters are created in onViewCreated and take turns as the adapter of the same
     * RecyclerView.
     */
    lateinit var promotionsAdapter: PromotionsRecyclerViewAdapter
    lateinit var vouchersAdapter: VouchersRecyclerViewAdapter

    // Lazily created HomeViewModel
    private val homeViewModel: HomeViewModel by lazy(NONE) { getViewModel<HomeViewModel>() }

    /**
     * Get Swipe update method
     */
    private val mRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // The card observer turns the spinner off again when the new result arrives.
        homeViewModel.loadCard()
    }

    /**
     * Get the click action when customer clicks on an item in the Promotions-List
     */
    private val mHomeCampaignListener = object : PromotionsRecyclerViewAdapter.OnListFragmentInteractionListener {
        override fun onListFragmentInteraction(item: HomeCampaign) {
            // The campaign's imageLink is used as the deep link, and nothing happens when either
            // it or mainFragment is null.
            val deepLinkUrl = item.imageLink
            deepLinkUrl?.let {
                val mainFragment = mainFragment
                mainFragment?.let {
                    val deepLinkUri = Uri.parse(deepLinkUrl)
                    mainFragment.handleDeeplink(deepLinkUri)
                }
            }
        }
    }

    private val voucherClickListener = object : VouchersRecyclerViewAdapter.OnListFragmentInteractionListener {
        override fun onListFragmentInteraction(voucher: Voucher) {
            // The outcome arrives later through the toggleVoucherState observer in
            // setupViewModelObservers.
            homeViewModel.toggleVoucher(voucher)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers bound to viewLifecycleOwner have stopped by now, so none of them reaches the
        // cleared binding.
        _binding = null
        swipeView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Adapters for Promotions and Vouchers
        promotionsAdapter = PromotionsRecyclerViewAdapter(mHomeCampaignListener)
        vouchersAdapter = VouchersRecyclerViewAdapter(voucherClickListener)

        // Set layout manager
        binding.homeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.homeRecyclerView.adapter = promotionsAdapter

        // Set up pull-to-refresh
        val swipe = binding.swipeView
        // The spinner starts on and is turned off by the card result or by renderLoggedOutPage.
        if(swipe is SwipeRefreshLayout) {
            swipeView = swipe
            swipeView!!.setOnRefreshListener(mRefreshListener)
            swipeView!!.isRefreshing = true
        }

        getToolbar()?.visibility = View.GONE

        binding.tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is promotions and position 1 is vouchers, and any other position is
                // ignored.
                when (tab.position) {
                    0 -> showPromotionsListOrEmpty()
                    1 -> showVouchersListOrEmpty()
                    else -> {
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The first tab is selected, so promotions are the initial list; addCard shows the
        // selected tab again once data arrives.
        binding.tabs.selectTab(binding.tabs.getTabAt(0), true)

        binding.emptyCTAButton.setOnClickListener {
            val mainFragment = mainFragment
            mainFragment?.let {
                // The empty-state button always opens this fixed rewards deep link, whichever tab
                // is empty.
                val rewardsDeeplinkUri = Uri.parse("deeplink/rewards")
                mainFragment.handleDeeplink(rewardsDeeplinkUri)
            }
        }

        binding.loggedOutContainer.registerButton.setOnClickListener {
            // The validate_user boolean resource chooses whether registration starts with user
            // validation or with account creation.
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
                .navigate(if (resources.getBoolean(R.bool.validate_user)) R.id.action_mainFragment_to_validateUserFragment
                    else R.id.action_mainFragment_to_createAccountFragment)
        }

        binding.loggedOutContainer.loginButton.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
                .navigate(R.id.action_mainFragment_to_loginFragment)
        }

        setupViewModelObservers()
    }

    private fun showPromotionsListOrEmpty() {
        val promotionsSize = promotionsAdapter.itemCount

        val isEmpty = promotionsSize == 0

        // Re-attaching the adapter swaps what the shared RecyclerView shows; the empty texts are
        // set even when the empty view is hidden.
        binding.homeRecyclerView.adapter = promotionsAdapter
        binding.homeRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.emptyTitle.text = resources.getString(R.string.empty_promotions_title)
        binding.emptyDescription.text = resources.getString(R.string.empty_promotions_description)
    }

    private fun showVouchersListOrEmpty() {
        val vouchersSize = vouchersAdapter.itemCount

        Log.d("VoucherChecklist", "vouchers are empty ${vouchersSize == 0}}")

        val isEmpty = vouchersSize == 0

        binding.homeRecyclerView.adapter = vouchersAdapter
        binding.homeRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.emptyTitle.text = resources.getString(R.string.empty_vouchers_title)
        binding.emptyDescription.text = resources.getString(R.string.empty_vouchers_description)
    }

    private fun renderLoggedInPage() {
        // Only the logged-in container is shown, and the swipe spinner is left to the card
        // observer.
        binding.loggedInContainer.visibility = View.VISIBLE
        binding.loggedOutContainer.root.visibility = View.GONE
    }

    private fun renderLoggedOutPage() {
        // No card load follows a logged-out session, so the spinner is stopped here or it would
        // keep spinning.
        binding.swipeView.isRefreshing = false
        binding.loggedOutContainer.root.visibility = View.VISIBLE
        binding.loggedInContainer.visibility = View.GONE
    }

    private fun setupViewModelObservers() {
        // Only react when the session actually changes
        val userLiveData = SessionsManager
            .shared(requireContext().applicationContext).sessionLiveData
        // distinctUntilChanged drops sessions equal to the previous one, so repeated emissions do
        // not reload the card.
        val userChange: LiveData<Auth> = userLiveData.distinctUntilChanged()
        userChange.observe(viewLifecycleOwner) { session ->
            if (session?.user != null) {
                currentSession = session
                homeViewModel.loadCard()
            } else {
                renderLoggedOutPage()
            }
        }

        // Observe ViewModel State changes
        val cardState = homeViewModel.card // homeViewModel is lazy, all references to it are the same object
        // The spinner stops for every result. A failure is only recorded in Crashlytics and leaves
        // the views as they were.
        cardState.observe(viewLifecycleOwner) { result ->
            binding.swipeView.isRefreshing = false

            when (result) {
                is Result.Failure -> {
                    Firebase.crashlytics.recordException(Throwable(result.error))
                }
                is Result.Success -> {
                    // The logged-in container becomes visible before the card is filled.
                    renderLoggedInPage()
                    addCard(result.data)
                }
            }
        }

        val toggleVoucherState = homeViewModel.toggleVoucherState
        toggleVoucherState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Failure -> {
                    Log.e("ToggleVoucherState:", "Failure ${result.error.message}")
                }
                is Result.Success -> {
                    val vouchers = vouchersAdapter.currentList

                    // Rows are matched by id. For example, with rows [id 1, id 2] and a result
                    // with id 2, index 1 is replaced by the returned voucher.
                    val updatableVoucherIndex = vouchers.indexOfFirst { it.id ==  result.data.id}
                    // A voucher no longer in the list (after a refresh, say) has no row to update.
                    if (updatableVoucherIndex < 0) return@observe

                    // currentList is read-only, so a copy is edited and submitted as a new list.
                    // notifyItemChanged then forces that row to rebind.
                    val mutableVouchers = vouchers.toMutableList()
                    mutableVouchers[updatableVoucherIndex] = result.data

                    vouchersAdapter.submitList(mutableVouchers)
                    vouchersAdapter.notifyItemChanged(updatableVoucherIndex)
                }
            }

        }

        getHomeScreen()
    }

    private fun getHomeScreen() {
    }

    /**
     * Add / Update the Card on home screen
     * The card displays the user's loyalty information
     */
    private fun addCard(card: CardResponse) {
        // Any exception while filling the card, such as get(0) on an empty loyalty list, is caught
        // below, and the steps after it are skipped.
        try {
            binding.card.let {
                // The name is first name, two spaces, then last name.
                it.username.setText("" + currentSession.user.firstName + "  " + currentSession.user.lastName)
                it.title.setText(card.wallet.title)
                it.memberId.setText(card.userEntityCard.code)
                it.currentTier.setText(card.loyaltyStatus.name)
                // Picks the level after the user's current one in the first loyalty program. On the
                // last level, or when levelId is not found, there is no next one and the label
                // stays empty.
                it.nextTier.setText(card.promotions.loyalty
                    .get(0).levels
                    .getOrNull(card.promotions.loyalty.get(0).levels.indexOfFirst {
                        // Example: levels [a, b, c] and levelId b give index 1, then 2, so c's
                        // name is shown. An unknown levelId gives -1, and getOrNull returns null.
                        it.id ==  card.loyaltyStatus.levelId
                    }.let { index -> if (index < 0) index else index + 1 })?.name)
                it.tierValue.setText(card.loyaltyStatus.pointBalanceCurrent.toString())
                // Currency symbol followed by the balance to two decimals, so "$" and 3.5 give
                // "$3.50". String.format uses the default locale, so the separator may be a comma.
                it.value.setText("" + card.wallet.currencySymbol + String.format("%.2f", card.loyaltyStatus.monetaryBalanceCurrent))
                // Example: a balance of 40 and 60 points to the next level give a max of 100 and a
                // progress of 40, so the bar is 40% full.
                var totalPoints = card.loyaltyStatus.pointBalanceCurrent + card.loyaltyStatus.pointsToNextLevel
                // This overwrites the point balance set on tierValue a few lines above with
                // currency symbol, savedAmount, a slash and the two-decimal monetary balance.
                it.tierValue.setText("" + card.wallet.currencySymbol + card.points.savedAmount + "/" + String.format("%.2f", card.loyaltyStatus.monetaryBalanceCurrent))
                it.tierProgress.max = totalPoints.toInt()
                it.tierProgress.progress = card.loyaltyStatus.pointBalanceCurrent.toInt()
                Firebase.crashlytics.log("CardResponse: Setting tier progress")

                // Null progress or basket lists count as empty, and only promotions with a
                // non-empty imageURL reach the adapter.
                val progress = card.promotions.progress ?: emptyList()
                val basket = card.promotions.basket ?: emptyList()

                promotionsAdapter.submitList(
                    (progress + basket).filter { !it.imageURL.isNullOrEmpty() }
                )

                Firebase.crashlytics.log(
                    "add ${
                        (progress + basket).filter { !it.imageURL.isNullOrEmpty() }
                    } Promotions to PromotionsList"
                )

                // Basket vouchers come first, followed by honour vouchers.
                val vouchers: MutableList<Voucher> = mutableListOf()

                vouchers.addAll(card.basketVouchers)
                vouchers.addAll(card.honourVouchers)

                Log.d("VoucherChecklist", "vouchers: added ${vouchers.size} vouchers to list")

                vouchersAdapter.submitList(vouchers)
                Firebase.crashlytics.log("add ${vouchers.size} Vouchers to VouchersList")

                // Update Promotions/Vouchers View
                when(binding.tabs.selectedTabPosition) {
                    0 -> showPromotionsListOrEmpty()
                    1 -> showVouchersListOrEmpty()
                }

                // Get and Set Default Barcode, made again for another card code (another user)
                if (barcodeBitmap == null || barcodeCode != card.userEntityCard.code) {
                    // Before its first layout the view has no height, and a 0×0 bitmap would throw.
                    val size = if (it.barcode.height > 0) it.barcode.height else 512
                    // The QR code is square, its side taken from the view's height or from the 512
                    // fallback.
                    barcodeBitmap = with(KotlinUtils) { card.userEntityCard.code.generateQRCode(size, size) }
                    barcodeCode = card.userEntityCard.code
                    Log.d("BarcodeBitmap", "BarcodeBitmap is null -> creating Bitmap")
                    it.barcode.setImageBitmap(barcodeBitmap)
                } else {
                    it.barcode.setImageBitmap(barcodeBitmap)
                }

                Firebase.crashlytics.log("CardResponse: Setting barcode bitmap")
                // The barcode view is hidden whenever no bitmap is available.
                it.barcode.visibility = if (barcodeBitmap == null) View.GONE else View.VISIBLE
            }
        } catch (ex: Exception) {
            // Exceptions are recorded rather than rethrown, so the card can stay partly filled.
            Firebase.crashlytics.recordException(ex)
        }
    }
}
