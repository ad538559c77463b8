/*
 * Routes a WebView's navigation and resource events for the app. Page start and finish are passed
 * on to optional callbacks supplied by the owner. Receipt PDF requests trigger a JavaScript export
 * call on the current page. Links whose _target query parameter names a known value open outside
 * the WebView instead of loading in it.
 */
package com.qualenix.myprice.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.qualenix.myprice.Util

class QualenixWebViewClient(private val context: Context,
                          private val onPageStartLoading: (() -> Unit)? = null,
                          private val onPageFinishedLoading: (() -> Unit)? = null
                          ) : WebViewClient() {

    companion object {
        private const val TAG = "QualenixWebViewClient"
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Both callbacks are optional; when none was supplied, the event only reaches the base
        // class.
        onPageStartLoading?.invoke()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinishedLoading?.invoke()
    }

    override fun onLoadResource(view: WebView, url: String) {
        val uri = Uri.parse(url)
        // Runs for every resource the page loads; a match needs a path containing /receipts/print
        // and a last segment ending in pdf, as in /receipts/print/12.pdf.
        val isPrintPath = uri.path?.contains("/receipts/print") ?: false
        val isPdfFormat = uri.lastPathSegment?.endsWith("pdf") ?: false
        if (isPrintPath && isPdfFormat) {
            // invoke javascript's exportHTMLAsPDF function
            view.loadUrl("javascript:window.qualenix.exportHTMLAsPDF(document.getElementsByClassName(\"qualenix-receipt\")[0].outerHTML, \"${uri.lastPathSegment}\")")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri: Uri = Uri.parse(url)
        return handleWebViewURL(uri)
    }

    private fun handleWebViewURL(uri: Uri): Boolean {
        var handled = false

        // Returning true tells the WebView the app has taken over the URL; a missing or unlisted
        // _target leaves handled false, so the WebView loads the page itself.
        when (uri.getQueryParameter("_target")) {
            "external" -> {
                context.startActivity(getExternalLinkIntent(uri))
                handled = true
            }
            "popup-browser", "view", "popup" -> {
                Util.showWebContent(uri, context)
                handled = true
            }
        }

        return handled
    }


    private fun getExternalLinkIntent(u: Uri): Intent {
        Log.v(TAG, "EXTERNAL URL $u")
        val i = Intent(Intent.ACTION_VIEW)
        // Setting the type to text/html means only activities that match both this URI and that
        // MIME type can receive the intent.
        i.setDataAndType(u, "text/html")
        return i
    }

}
