package com.qualenix.myprice.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentMainBinding
import com.qualenix.myprice.Util
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.ui.stores.StoreDetailsFragmentArgs
import java.util.Calendar
import org.koin.android.compat.SharedViewModelCompat

/**
 * This class is responsible for handling layout of the main navigation view which consists of the:
 * - Toolbar
 * - Bottom navigation bar
 *
 * Additionally this class also handles passing and handling of deeplinks.
 */
class MainFragment : BaseFragmentOld() {

    companion object {
        private const val TAG = "MainFragment"
    }

    var mToolbar: MaterialToolbar? = null
    private var bottomNavigationView: BottomNavigationView? = null
    private var currentNavController: LiveData<NavController>? = null

    private var firstFragmentGraphId = 0
    private var firstFragmentTag: String? = null

    private var isOnFirstFragment = false
    private var selectedItemTag: String? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    private val mainViewModel: Lazy<MainViewModel> =
        SharedViewModelCompat.sharedViewModel(this, MainViewModel::class.java)

    private var _binding: FragmentMainBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        mToolbar = binding.toolbar
        bottomNavigationView = binding.bottomNavigation

        checkPendingDeepLinks()
        SessionsManager.shared(context).sessionLiveData.observe(viewLifecycleOwner, Observer {
            addCalendarTabIfNeeded()
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // After a turn or a return from the back stack the bar has its saved item back only now:
        // set it up (again) when the shown graph is not the selected tab's.
        if (currentNavController?.value?.graph?.id != binding.bottomNavigation.selectedItemId) {
            setupBottomNavigationBar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tabs' fragment manager outlives this view: its listener goes with the view.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (mainViewModel.value.firstLaunch) {
            mainViewModel.value.firstLaunch = false
            // This is where we launch onboarding
            if (session == null) {
                Navigation.findNavController(requireView()).navigate(R.id.action_mainFragment_to_onboardFragment)
            }
        }
    }

    private fun checkPendingDeepLinks() {
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("deeplink")) {
            val extras = requireActivity().intent.extras!!
            val deeplink = Uri.parse(extras.getString("deeplink"))
            requireActivity().intent.removeExtra("deeplink")
            handleDeeplink(deeplink)
        }
    }

    /*************************************************************************************
     *                   Function related to working with deeplinks
     ************************************************************************************/

    /**
     * Handles passing of deeplinks. It does so by constructing the specific intents which
     * then passes the context. Takes care of creating intents for webview fragment.
     */
    fun handleDeeplink(deeplink: Uri) {
        var navHostFragment: NavHostFragment? = null
        var intent: Intent? = null

        if (deeplink.pathSegments.contains("home")) {
            navHostFragment =
                childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?
            intent = navHostFragment!!.navController.createDeepLink()
                .setDestination(R.id.homeFragment)
                .createTaskStackBuilder().intents.get(0)
        } else if (deeplink.pathSegments.contains("rewards")) {
            navHostFragment =
                childFragmentManager.findFragmentByTag("bottomNavigation#1") as NavHostFragment?
            intent = navHostFragment!!.navController.createDeepLink()
                .setDestination(R.id.rewardsFragment)
                .createTaskStackBuilder().intents.get(0)
        } else if (deeplink.pathSegments.contains("stores")) {
            navHostFragment =
                childFragmentManager.findFragmentByTag("bottomNavigation#2") as NavHostFragment?

            // Check weather the deepLink contains storeID, if it does create separate intent which
            // can be used to navigate user to store details fragment.
            if (deeplink.getQueryParameter("storeID") != null) {

                // Get the storeID string
                val storeID = deeplink.getQueryParameter("storeID")

                // Create arguments for DeepLink object
                val bundle: Bundle =
                    StoreDetailsFragmentArgs.Builder(null, storeID).build().toBundle()

                // Create DeepLink object with the specified arguments and destination
                intent = navHostFragment!!.navController.createDeepLink()
                    .setDestination(R.id.storeDetailsFragment)
                    .setArguments(bundle)
                    .createTaskStackBuilder()
                    .intents.get(0)

            } else {
                intent = navHostFragment!!.navController.createDeepLink()
                    .setDestination(R.id.storesFragment)
                    .createTaskStackBuilder().intents.get(0)
            }
        } else if (deeplink.pathSegments.contains("receipts")) {
            navHostFragment =
                childFragmentManager.findFragmentByTag("bottomNavigation#4") as NavHostFragment?
            intent = navHostFragment!!.navController.createDeepLink()
                .setDestination(R.id.receiptListFragment)
                .createTaskStackBuilder().intents.get(0)
        } else if (deeplink.pathSegments.contains("account")) {
            navHostFragment =
                childFragmentManager.findFragmentByTag("bottomNavigation#4") as NavHostFragment?
            intent = navHostFragment!!.navController.createDeepLink()
                .setDestination(R.id.accountFragment)
                .createTaskStackBuilder().intents.get(0)
        } else if (deeplink.pathSegments.contains("calendar") &&
            bottomNavigationView!!.menu.findItem(R.id.calendar) != null &&
            bottomNavigationView!!.menu.findItem(R.id.calendar).isVisible
        ) {
            // Create intent if the deepLink for the calendar fragment is called and if the
            // calendar fragment is actually present in bottom navigation bar.
            navHostFragment =
                childFragmentManager.findFragmentByTag("bottomNavigation#3") as NavHostFragment?
            intent = navHostFragment!!.navController.createDeepLink()
                .setDestination(R.id.calendar)
                .createTaskStackBuilder().intents.get(0)
        } else if (deeplink.pathSegments.contains("browser") &&
            (deeplink.getQueryParameter("url") != null && deeplink.getQueryParameter("target") != null)
        ) {
            val url = deeplink.getQueryParameter("url")
            val target = deeplink.getQueryParameter("target")
            when (target) {
                "popup" -> {
                    Util.showInternalWebBrowser(url, context)
                    return
                }
                "external" -> {
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.setDataAndType(Uri.parse(url), "text/html")
                    startActivity(browserIntent)
                    return
                }
                "embeded" -> {
                    var tag: String? = null
                    when (deeplink.getQueryParameter("section")) {
                        "home" -> tag = "bottomNavigation#0"
                        "rewards" -> tag = "bottomNavigation#1"
                        "stores" -> tag = "bottomNavigation#2"
                        "account" -> tag = "bottomNavigation#4"
                    }
                    if (tag != null) {
                        navHostFragment =
                            childFragmentManager.findFragmentByTag(tag) as NavHostFragment?
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        intent = navHostFragment!!.navController.createDeepLink()
                            .setDestination(R.id.webviewFragment)
                            .setArguments(bundle)
                            .createTaskStackBuilder().intents.get(0)
                    }
                }
            }
        }
        if (navHostFragment != null && intent != null) {
            bottomNavigationView!!.selectedItemId = navHostFragment.navController.graph.id
            val finalNavHostFragment = navHostFragment
            val finalIntent = intent
            Handler().postDelayed({ finalNavHostFragment.navController.handleDeepLink(finalIntent) }, 300)
        } else {

            // Navigate to Embedded browser anyway
            val homeNavHostFragment =
                childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?
            Log.d("DeepLink", "Opening webview ${deeplink.toString()}")
            val bundle = Bundle()
            bundle.putString("url", deeplink.toString())
            val navController = homeNavHostFragment!!.navController
            binding.bottomNavigation.selectedItemId = navController.graph.id
            val webviewIntent: Intent = navController.createDeepLink()
                .setDestination(R.id.webviewFragment)
                .setArguments(bundle)
                .createTaskStackBuilder().intents.get(0)
            Handler().postDelayed({ navController.handleDeepLink(webviewIntent) }, 10)
        }
    }

    /*************************************************************************************
     *                   Functions used for setting up the bottom navigation bar
     ************************************************************************************/

    /**
     * Retrieves an existing [NavHostFragment] or creates a new one.
     */
    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        containerId: Int,
        navGraphId: Int
    ): NavHostFragment {
        // If the Nav Host fragment exists, return it
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        existingFragment?.let { return it }

        // Otherwise, create it and return it.
        val navHostFragment = NavHostFragment.create(navGraphId)
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, fragmentTag)
            .commitNow()

        return navHostFragment
    }

    private fun isOnBackStack(fragmentManager: FragmentManager, backStackName: String?): Boolean {
        val backStackCount = fragmentManager.backStackEntryCount
        for (index in 0 until backStackCount) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(index)
            if (backStackEntry.name === backStackName) {
                return true
            }
        }
        return false
    }

    /**
     * Sets up the bottom navigation bar
     * Additionally it also sets up the toolbar for the currently selected graph.
     */
    private fun setupBottomNavigationBar() {
        addCalendarTabIfNeeded()
        val navGraphIds = intArrayOf(
            R.navigation.home,
            R.navigation.rewards,
            R.navigation.stores,
            R.navigation.calendar,
            R.navigation.account
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = childFragmentManager,
            containerId = R.id.nav_host_container
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(viewLifecycleOwner, Observer { navController ->

            // Clear the toolbar menu before setting it up for the new controller
            mToolbar!!.menu.clear()
            // The top level destinations are taken from the currently selected graph
            val appBarConfiguration = AppBarConfiguration.Builder(navController.graph).build()
            NavigationUI.setupWithNavController(mToolbar!!, navController, appBarConfiguration)
        })
        currentNavController = controller

        val menu = binding.bottomNavigation.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val view = binding.bottomNavigation.findViewById<BottomNavigationItemView>(item.itemId)
        }
    }

    /**
     * The calendar tab is only shown:
     * - if the context.resources.getBoolean(R.bool.calendar_view) = true
     * - The user is logged in
     * - Date is between the 20th of November and the end of December
     */
    private fun addCalendarTabIfNeeded() {
        val cal = Calendar.getInstance()
        val day = cal[Calendar.DATE]
        val month = cal[Calendar.MONTH] + 1 // month is 0-based

        val item = binding.bottomNavigation.menu.findItem(R.id.calendar) ?: return
        item.isVisible =
            resources.getBoolean(R.bool.calendar_view) &&
                    SessionsManager.shared(context).session != null &&
                    (month == 12 || (month == 11 && day >= 20))
    }

    /**
     * Setup the bottom navigation view with a list of navigation graphs.
     *
     * @param navGraphIds     List of nav graph resource IDs representing the graphs managed by the bottom
     *                        navigation.
     *                        Each fragment backstack of these nav graphs will be managed individually and
     *                        reselecting a tab pops its back stack to the start destination
     *
     * @param fragmentManager Fragment manager instance that will be used to add the nav host fragments.
     * @param containerId     Resource ID of the view that will contain the nav host fragments.
     * @return Observable live data object that contains the currently active nav controller.
     */
    private fun setupWithNavController(
        navGraphIds: IntArray,
        fragmentManager: FragmentManager,
        containerId: Int
    ): LiveData<NavController> {

        val fragmentTagNavGraphIdMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()

        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = String.format("bottomNavigation#%s", index)
            Log.d(TAG, fragmentTag)

            // Find or create the Navigation host fragment
            val navHostFragment = obtainNavHostFragment(
                fragmentManager = fragmentManager,
                fragmentTag = fragmentTag,
                containerId = containerId,
                navGraphId = navGraphId
            )
            val nestedGraphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId = nestedGraphId
            }
            // Save our navigation host so we know which graphs are created.
            fragmentTagNavGraphIdMap.append(nestedGraphId, fragmentTag)

            if (binding.bottomNavigation.selectedItemId != nestedGraphId) {
                // Detach every graph except the selected one,
                // this ensures only one navigation graph is displayed.
                fragmentManager.beginTransaction()
                    .detach(navHostFragment)
                    .commitNow()
            } else {
                selectedNavController.value = navHostFragment.navController

                // Attach the selected graph as the primary navigation fragment
                fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commitNow()
                selectedItemTag = fragmentTagNavGraphIdMap.get(nestedGraphId)!!
            }
        }
        selectedItemTag = fragmentTagNavGraphIdMap.get(binding.bottomNavigation.selectedItemId)!!
        firstFragmentTag = fragmentTagNavGraphIdMap.get(firstFragmentGraphId)!!
        isOnFirstFragment = selectedItemTag === firstFragmentTag

        // When a navigation item is selected
        binding.bottomNavigation.setOnNavigationItemSelectedListener {

            /*
            Once the fragment state has been saved no transaction can be committed,
            so taps on the bottom-navbar elements are ignored.
             */
            if (fragmentManager.isStateSaved) {
                false
            } else {
                val newlySelectedItemTag = fragmentTagNavGraphIdMap.get(it.itemId)!!
                if (selectedItemTag === newlySelectedItemTag) {
                    false
                } else {
                    // Pop everything above the first fragment (of this bottom-navigation tab) from the back stack
                    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                    // Find the fragment of the newly selected tab
                    val selectedFragment =
                        fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment?

                    // Exclude the first fragment tab to ensure it is always in the back stack
                    if (firstFragmentTag !== newlySelectedItemTag) {
                        // Commit a transaction that attaches the fragment of the selected tab. The transaction also:
                        // - adds the transaction to the back stack so pressing Back navigates back to
                        //   the first tab.
                        // - uses the default navigation animations for entering, exiting and popping
                        //   the back stack.
                        val transaction = fragmentManager.beginTransaction()
                            .attach(selectedFragment!!)
                            .setPrimaryNavigationFragment(selectedFragment)

                        // Detach the fragment of the first tab.
                        for (i in 0 until fragmentTagNavGraphIdMap.size()) {
                            val fragmentTagToHide =
                                fragmentTagNavGraphIdMap[fragmentTagNavGraphIdMap.keyAt(i)]!!
                            if (fragmentTagToHide !== newlySelectedItemTag) {
                                val firstFragment =
                                    fragmentManager.findFragmentByTag(firstFragmentTag)
                                transaction.detach(firstFragment!!)
                            }
                        }
                        transaction.addToBackStack(firstFragmentTag)
                            .setCustomAnimations(
                                androidx.navigation.ui.R.anim.nav_default_enter_anim,
                                androidx.navigation.ui.R.anim.nav_default_exit_anim,
                                androidx.navigation.ui.R.anim.nav_default_pop_enter_anim,
                                androidx.navigation.ui.R.anim.nav_default_pop_exit_anim
                            )
                            .setReorderingAllowed(true)
                            .commit()
                    }
                    selectedItemTag = newlySelectedItemTag
                    selectedNavController.value = selectedFragment!!.navController
                    isOnFirstFragment = selectedItemTag === firstFragmentTag
                    true
                }
            }
        }

        // When an item is reselected
        binding.bottomNavigation.setOnNavigationItemReselectedListener {
            // Pop all fragments from the backstack above the navigation graph start destination.
            val newlySelectedFragmentTag = fragmentTagNavGraphIdMap.get(it.itemId)!!
            val selectedFragment =
                fragmentManager.findFragmentByTag(newlySelectedFragmentTag) as NavHostFragment?
            val navController = selectedFragment!!.navController
            navController.popBackStack(navController.graph.startDestination, false)
        }

        // Now maintain the back stack order. Ensures that first graph's first fragment is in the
        // back stack to be able to navigate back-words. A listener of an earlier setup is replaced.
        backStackListener?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = FragmentManager.OnBackStackChangedListener {
            if (!isOnFirstFragment && !isOnBackStack(fragmentManager, firstFragmentTag)) {
                binding.bottomNavigation.selectedItemId =
                    firstFragmentGraphId
            }
            // Reset the graph if needed.
            val controller = selectedNavController.value
            val destId = controller!!.currentDestination?.id
            if (destId == null) {
                val graph = controller.graph
                controller.navigate(graph.id)
            }
        }.also { fragmentManager.addOnBackStackChangedListener(it) }
        return selectedNavController
    }
}
