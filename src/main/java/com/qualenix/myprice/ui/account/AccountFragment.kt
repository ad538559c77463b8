/*
 * Shows the account screen and switches its contents between a signed-in and a signed-out state,
 * driven by the shared session live data. onCreateView inflates the binding, copies views into
 * fields and wires each card to a navigation action, with web pages going through openWebView.
 * onViewCreated sets up the toolbar and its logout item, applies the feature flags to the
 * subscription layouts, then observes sessionLiveData so that each emitted session runs
 * setupAccountActivity. When signed in, setUser fills the name, email and switches, and flipping
 * any switch sends all subscription states through updateSubscriptions. Pull-to-refresh
 * revalidates the session and stops the spinner whatever the outcome.
 */
package com.qualenix.myprice.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.qualenix.app.BuildConfig
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentAccountBinding
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.Auth
import com.qualenix.myprice.model.User
import com.qualenix.myprice.networking.APICallback
import com.qualenix.myprice.ui.common.BaseFragmentOld

class AccountFragment : BaseFragmentOld(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentAccountBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    var emailTv: AppCompatTextView? = null
    var nameTv: AppCompatTextView? = null
    var signupTitleTextView: TextView? = null
    var notLoggedContainerLl: LinearLayout? = null
    var swipeView: SwipeRefreshLayout? = null

    private var userAccountCardView: CardView? = null
    private var purchasesCardView: CardView? = null
    var mailingListLayout: ViewGroup? = null
    var printedMailingListLayout: ViewGroup? = null
    var loyaltyProgramLayout: ViewGroup? = null
    private var shopOnlineCardView: CardView? = null
    var buildTextView: AppCompatTextView? = null

    var mailingListSwitch: SwitchCompat? = null
    var printedMailingListSwitch: SwitchCompat? = null
    var loyaltySwitch: SwitchCompat? = null
    private var mLogoutItem: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentAccountBinding.inflate(inflater, container, false)

        // These fields let setupAccountActivity, setUser and updateSubscriptions reach the views
        // without touching the binding each time.
        swipeView = binding.swipeView
        userAccountCardView = binding.userAccountCardView
        nameTv = binding.nameTextView
        emailTv = binding.emailTextView
        purchasesCardView = binding.purchasesCardView
        mailingListLayout = binding.emailSubscriptionCardView
        mailingListSwitch = binding.subscribeMailingListSwitch
        printedMailingListLayout = binding.layoutPrintedMailSubscription
        printedMailingListSwitch = binding.subscribePrintedMailingListSwitch
        loyaltyProgramLayout = binding.loyaltyProgramSubscriptionCardView
        loyaltySwitch = binding.subscribeLoyaltySwitch

        binding.userAccountCardView.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_accountFragment_to_editAccountFragment)
        }

        // The button is looked up by id with a safe call, so a layout without change_password_btn
        // gets no listener and no crash.
        binding.root.findViewById<View>(R.id.change_password_btn)?.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_accountFragment_to_changePasswordFragment)
        }

        binding.purchasesCardView.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_accountFragment_to_receiptListFragment)
        }

        // Each web card passes a screen title and an address to openWebView, which does the
        // navigation.
        binding.shopOnlineCardView.setOnClickListener {
            openWebView("Shop", "https://www.retailer.example/")
        }

        binding.accountTiersCardView.setOnClickListener {
            openWebView("Account Tiers", "https://www.retailer.example/loyalty/tiering-system-explained")
        }

        binding.faqCardView.setOnClickListener {
            openWebView("FAQ", "https://www.retailer.example/loyalty/frequently-asked-questions")
        }

        binding.privacyCardView.setOnClickListener {
            openWebView("Privacy", "https://retailer.example/privacy-policy")
        }

        binding.termsCardView.setOnClickListener {
            openWebView("Terms & Conditions", "https://www.retailer.example/loyalty/terms-conditions")
        }

        buildTextView = binding.buildTextView

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (swipeView != null) {
            swipeView!!.setOnRefreshListener(this)
        }

        // A local copy of the inherited toolbar lets the null check below smart-cast it.
        val toolbar = toolbar
        if (toolbar != null){
            // The menu is cleared before account_menu is inflated so a recreated view does not
            // stack duplicate items.
            toolbar.menu.clear()
            toolbar.setLogo(R.drawable.spazza_logo_big)
            toolbar.titleMarginStart = 72
            toolbar.visibility = View.VISIBLE
            toolbar.inflateMenu(R.menu.account_menu)

            // The logout item is taken to be the first entry of account_menu. Its listener returns
            // false, so the click is not reported as consumed.
            mLogoutItem = toolbar.menu.getItem(0)
            if (mLogoutItem != null) {
                mLogoutItem!!.setOnMenuItemClickListener {
                    SessionsManager.shared(context).closeSession()
                    false
                }
            }
            toolbar.invalidate()
        }

        // These visibilities use the flags alone; setupAccountActivity recomputes them with the
        // login state once the session is observed.
        if (mailingListLayout != null) {
            mailingListLayout!!.visibility = if (resources.getBoolean(R.bool.email_subscription)) View.VISIBLE else View.GONE
        }
        if (printedMailingListLayout != null) {
            printedMailingListLayout!!.visibility = if (resources.getBoolean(R.bool.printed_mail_subscription)) View.VISIBLE else View.GONE
        }
        if (loyaltyProgramLayout != null) {
            loyaltyProgramLayout!!.visibility = if (resources.getBoolean(R.bool.loyalty_program_subscription)) View.VISIBLE else View.GONE
        }
        if (signupTitleTextView != null) {
            signupTitleTextView!!.text =
                getString(R.string.account_program_description_text, getString(R.string.app_name))
        }

        if (buildTextView != null) {
            buildTextView!!.text =
                getString(R.string.account_app_version_label, getString(R.string.app_name), BuildConfig.VERSION_NAME)
        }

        // The observer is bound to viewLifecycleOwner, so it stops with the view. Every emission
        // goes to setupAccountActivity, including a null session.
        SessionsManager.shared(context).sessionLiveData.observe(viewLifecycleOwner) {
                session -> setupAccountActivity(session)
        }

    }

    override fun onPause() {
        super.onPause()
        // The shared toolbar's menu is cleared so the account items do not stay on other screens.
        toolbar?.menu?.clear()
    }

    private fun setUser(user: User) {
        nameTv?.text = user.firstName
        emailTv?.text = user.username
        // Listeners are detached before isChecked is set, so filling the switches from the user
        // does not trigger updateSubscriptions and send a request. They are attached again
        // afterwards.
        mailingListSwitch?.setOnCheckedChangeListener(null)
        printedMailingListSwitch?.setOnCheckedChangeListener(null)
        loyaltySwitch?.setOnCheckedChangeListener(null)

        mailingListSwitch?.isChecked = user.isMailingListSubscribed
        printedMailingListSwitch?.isChecked = user.isPrintedMailingListSubscribed
        loyaltySwitch?.isChecked = user.optedIn

        // One listener serves all three switches and ignores which one changed, because
        // updateSubscriptions reads every switch.
        val checkListener = CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            updateSubscriptions()
        }

        mailingListSwitch?.setOnCheckedChangeListener(checkListener)
        printedMailingListSwitch?.setOnCheckedChangeListener(checkListener)
        loyaltySwitch?.setOnCheckedChangeListener(checkListener)
    }

    private fun setupAccountActivity(session: Auth?) {

        // A null session means signed out.
        val isLogged = session != null

        mLogoutItem?.isVisible = isLogged
        userAccountCardView?.visibility = if (isLogged) View.VISIBLE else View.GONE
        purchasesCardView?.visibility = if (isLogged) View.VISIBLE else View.GONE
        // The button needs both a session and the change_password_enabled flag; for example,
        // signed in with the flag false gives GONE.
        binding.root.findViewById<View>(R.id.change_password_btn)?.visibility =
            if (isLogged && resources.getBoolean(R.bool.change_password_enabled)) View.VISIBLE else View.GONE
        mailingListLayout?.visibility = if (isLogged && resources.getBoolean(R.bool.email_subscription)) View.VISIBLE else View.GONE
        printedMailingListLayout?.visibility = if (isLogged && resources.getBoolean(R.bool.printed_mail_subscription)) View.VISIBLE else View.GONE
        loyaltyProgramLayout?.visibility = if (isLogged && resources.getBoolean(R.bool.loyalty_program_subscription)) View.VISIBLE else View.GONE
        // The profile card is the inverse of the logged-in views and shows only when signed out.
        binding.profileCardView.visibility = if (!isLogged) View.VISIBLE else View.GONE

        if (isLogged) {
            notLoggedContainerLl?.visibility = View.GONE
            swipeView?.isEnabled = true
            // The user is read from the inherited session property, not from the session
            // parameter.
            setUser(this.session.user)
        } else {
            notLoggedContainerLl?.visibility = View.VISIBLE
            swipeView?.isEnabled = false
        }
    }

    private fun updateSubscriptions() {
        // A fresh User carries only the id and the subscription fields. Email and printed states
        // are set only when their feature flag is on. The loyalty state is always set.
        val user = User()
        user.id = session.user.id
        user.setOptedIn(loyaltySwitch!!.isChecked)
        if (resources.getBoolean(R.bool.printed_mail_subscription)) {
            user.isPrintedMailingListSubscribed = printedMailingListSwitch!!.isChecked
        }
        if (resources.getBoolean(R.bool.email_subscription)) {
            user.isMailingListSubscribed = mailingListSwitch!!.isChecked
        }
        // The success handler is empty because the switches already show the new state.
        api.updateUser(
            user,
            object : DefaultAPICallback<User?>() {
                override fun onSuccess(response: User?) {
                }
            })
    }

    /**
     * The address and title go under the keys "url" and "title" in the bundle handed to the web
     * view destination.
     */
    private fun openWebView(title: String, url: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        Navigation.findNavController(requireView()).navigate(R.id.action_accountFragment_to_webviewFragment, bundle)
    }

    /**
     * The returned user is not used. Both success and failure stop the refresh spinner, so it
     * never keeps spinning after a failed call.
     */
    override fun onRefresh() {
        api.validateSession(object : APICallback<User> {
            override fun onSuccess(model: User?) {
                if (swipeView != null) {
                    swipeView!!.isRefreshing = false
                }
            }

            override fun onFailure(exception: Exception) {
                if (swipeView != null) {
                    swipeView!!.isRefreshing = false
                }
            }
        })
    }
}
