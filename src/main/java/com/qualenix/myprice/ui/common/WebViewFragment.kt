/*
 * Shows a web page inside a WebView, loading the URL given as the "url" fragment argument.
 * Load-start and load-finish lambdas passed to the web view client turn the swipe-refresh spinner
 * on and off. A JavaScript bridge's listener shows a loader during PDF downloads and then opens a
 * PDF viewer with the file path. Webshop URLs first go through the SSO coordinator in a coroutine
 * tied to the view. The binding exists only between onCreateView and onDestroyView, so every
 * callback that touches it depends on the view still being alive.
 */
package com.qualenix.myprice.ui.common

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentWebviewBinding
import com.qualenix.myprice.Util
import com.qualenix.myprice.data.api.SSOCoordinator
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.model.Token
import com.qualenix.myprice.utils.HashUtils
import com.qualenix.myprice.web.QualenixJavaScriptInterface
import com.qualenix.myprice.web.QualenixWebViewClient
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Displays the url passed in FragmentArgument
 */
class WebViewFragment: BaseFragmentOld() {

    private var _binding: FragmentWebviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which includes the page-load
     * lambdas, the refresh listener and the coroutine in loadWebPage.
     */
    private val binding: FragmentWebviewBinding get() = _binding!!
    private val ssoCoordinator: SSOCoordinator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutSwipe.setOnRefreshListener(refreshListener)
        showToolbar(true)

        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.userAgentString = Util.getUserAgent(activity)

        val webviewURI = Uri.parse(getString(R.string.base_url))
        binding.webview.webViewClient =
            QualenixWebViewClient(requireNotNull(activity), mOnPageStartLoading, mOnPageFinishedLoading)

        // Pages reach this interface as the global JavaScript object named qualenix.
        binding.webview.addJavascriptInterface(
            QualenixJavaScriptInterface(
                servicesAPI = servicesAPI,
                listener = javaScriptInterfaceListener
            ),
            "qualenix"
        )

        // Without a "url" string in the arguments, nothing is loaded and the web view stays empty.
        arguments?.let { args ->
            args.getString("url")?.let {
                loadWebPage(it)
            }
        }
    }

    private var mOnPageStartLoading: () -> Unit = {
        binding.layoutSwipe.isRefreshing = true
    }

    private var mOnPageFinishedLoading: () -> Unit = {
        binding.layoutSwipe.isRefreshing = false
    }


    /**
     * Runs when the user swipes down; the web view client's load callbacks then drive the spinner
     * during the reload.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Clear Cache, load the URL again
        binding.webview.apply {
            // Clearing history first means back navigation inside the web view starts again from
            // the reloaded page.
            clearHistory()
            clearFormData()
            clearCache(true)
            // The URL is read before the reload; if no page was ever loaded it is null and nothing
            // is reloaded.
            val currentUrl = url
            if (currentUrl != null) loadUrl(currentUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The web view is destroyed while the binding still points to it, because the binding is
        // this fragment's only reference to the view.
        binding.webview.destroy()
        _binding = null
    }

    private val javaScriptInterfaceListener: QualenixJavaScriptInterface.QualenixJavaScriptInterfaceListener =
        object : QualenixJavaScriptInterface.QualenixJavaScriptInterfaceListener {
            override fun startedPdfDownload() {
                showLoader()
            }

            override fun failedPdfDownload() {
                hideLoader()
            }

            // A null file only hides the loader; otherwise the viewer receives the absolute path
            // under the "filePath" key.
            override fun finishPdfDownloaded(pdfFile: File?) {
                hideLoader()
                pdfFile?.let {
                    val bundle = Bundle()
                    bundle.putString("filePath", it.absolutePath)
                    Navigation.findNavController(requireView())
                        .navigate(R.id.action_webviewFragment_to_PDFViewerFragment, bundle)
                }
            }
        }

    fun loadWebPage(url: String) {
        Log.d(TAG, "loadWebPage: $url")
        // Shows the spinner right away so it also covers the SSO lookup time; the page-finished
        // callback turns it off.
        this.binding.layoutSwipe.isRefreshing = true

        val uri = Uri.parse(url)

        // This is a plain substring test, so any URL containing the webshop string anywhere,
        // including in its query, takes the SSO path.
        if (url.contains(getString(R.string.webshop_url))) {
            viewLifecycleOwner.lifecycleScope.launch {
                val flyoverUri = ssoCoordinator.getFlyOverURL(uri)
                // A null result from the coordinator falls back to the original URI, so the page
                // always loads unless the coroutine is cancelled.
                binding.webview.loadUrl((flyoverUri ?: uri).toString())
            }
        } else {
            binding.webview.loadUrl(uri.toString())
        }
    }

    /**
     * Without a session, completion gets the original URI and no headers. Otherwise it may be
     * called at once or later from the token request callback.
     */
    private fun prepareWebShopURLWithCrossSiteToken(uri: Uri, completion: (uri: Uri, headers: Map<String, String>?) -> Unit) {
        val sessionsManager = SessionsManager.shared(requireContext())

        val session = sessionsManager.session
        if (session == null) {
            completion(uri, null)
            return
        }

        val uriBuilder = uri.buildUpon()

        // Put email on webshop, if needed
        if (resources.getBoolean(R.bool.webshop_email_parameter)) {
            val email = session.user.username
            val hashedEmail = HashUtils.sha256(email)
            // appendQueryParameter changes the builder itself, so shce, the SHA-256 hash of the
            // username, is carried into the later build calls.
            uriBuilder.appendQueryParameter("shce", hashedEmail).build()
        }

        // Cross-site
        val crossSiteUrl = getString(R.string.cross_site_url)
        // An empty cross_site_url string turns off cross-site wrapping, and the webshop URI is
        // returned directly.
        if (crossSiteUrl.isNotEmpty()) {
            val email = session.user.username
            val builtUri = uriBuilder.build()
            val crossSiteUri = crossSiteURL(email, builtUri)

            // Check if token is still up to date
            if (session.crossSiteToken != null && session.crossSiteToken.expiration.compareTo(Date()) > 0) {
                completion(crossSiteUri, mapOf("Authorization" to session.crossSiteToken.value))
            } else {
                api.crossSiteToken(object : DefaultAPICallback<Token>() {
                    override fun onSuccess(item: Token) {
                        completion(crossSiteUri, mapOf("Authorization" to item.value))
                    }
                })
            }
        } else {
            val builtUri = uriBuilder.build()
            completion(builtUri, null)
        }
    }

    /**
     * The webshop URI is percent-encoded into a single redirect_url value, so its own '?', '/' and
     * '=' stay inside that parameter and do not split the cross-site query.
     */
    private fun crossSiteURL(email: String, redirectURL: Uri): Uri {
        val crossSiteURI = Uri.parse(getString(R.string.cross_site_url))
        return crossSiteURI.buildUpon()
            .appendQueryParameter("username", email)
            .appendQueryParameter("redirect_url", redirectURL.toString())
            .build()
    }

    companion object {

        const val TAG = "WebViewFragment"
    }

}
