/*
 * Covers the purchases list under the account tab and the in-app WebViewFragment. It tests receipt
 * rows opening in the web view, empty and failing lists, link targets, the receipt-to-PDF path,
 * and webshop links routed through a token URL. The helpers chain the navigation: purchases
 * selects the account tab and opens the purchases card before looking up a view in
 * ReceiptListFragment. browse opens a URL through Util before returning the web view. Page content
 * is checked by fetching the same URLs with OkHttp, since the shadow WebView only records what it
 * was told to load.
 */
package com.qualenix.myprice.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualenix.app.R
import com.qualenix.myprice.AppTest
import com.qualenix.myprice.Util
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.myprice.managers.SessionsManager
import com.qualenix.myprice.ui.account.AccountFragment
import com.qualenix.myprice.ui.account.PDFViewerFragment
import com.qualenix.myprice.ui.account.ReceiptListFragment
import com.qualenix.myprice.ui.common.MainFragment
import com.qualenix.myprice.ui.common.WebViewFragment
import com.qualenix.myprice.web.QualenixJavaScriptInterface
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class ReceiptsAndWebTest : AppTest() {

    /**
     * Read from resources on each access.
     */
    private val base get() = app.getString(R.string.base_url)

    private fun MainActivity.nav() = fragment<MainFragment>().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
    private fun <T : View> MainActivity.receipts(id: Int): T = fragment<ReceiptListFragment>().requireView().findViewById(id)
    private fun <T : View> MainActivity.purchases(id: Int): T {
        nav().selectedItemId = R.id.account
        idle()
        fragment<AccountFragment>().requireView().findViewById<View>(R.id.purchasesCardView).click()
        return receipts(id)
    }
    private fun MainActivity.webView(): WebView = fragment<WebViewFragment>().requireView().findViewById(R.id.webview)
    private fun MainActivity.browse(url: String): WebView {
        Util.showInternalWebBrowser(url, this)
        idle()
        return webView()
    }
    /**
     * A synchronous request on a new client, used to read what a loaded URL would show.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()

    @Test
    fun purchasesListReceiptsAndOpenOneInTheWebView() {
        signIn()
        val activity = launch()
        val list = activity.purchases<RecyclerView>(R.id.receipts_rv)
        waitFor("receipts") { list.adapter?.itemCount == 2 }
        // Measuring and laying out the list at exactly 1080 by 1920 makes it bind its rows;
        // without this, the view holder lookup below would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows date, time and amount, with two spaces before the amount.
        assertEquals("2026-11-28 14:05  R245.50", row.findViewById<TextView>(R.id.history_detail).text.toString())
        row.click()
        assertEquals(base + "receipt/1001", shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun noReceiptsOrAFailureShowTheEmptyViewWithAButtonToRewards() {
        createAccount("Thabo", "Mbeki", "thabo@example.com", "Thabo2026x")
        val activity = launch()
        // A new account has no receipts, so the empty view appears, and its button leads to the
        // rewards tab.
        var empty = activity.purchases<View>(R.id.emptyView)
        waitFor("empty view") { empty.visibility == View.VISIBLE }
        activity.receipts<View>(R.id.emptyCTAButton).click()
        idleFor(500)
        assertEquals(R.id.rewards, activity.nav().selectedItemId)

        // With the server stopped, the list's load fails. It must then show the same empty view,
        // with the progress bar hidden again and not left spinning.
        server.stop()
        empty = activity.purchases(R.id.emptyView)
        waitFor("empty view after a failure") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.receipts<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun webViewReloadsAndFollowsLinkTargets() {
        signIn()
        val activity = launch()
        val web = activity.browse(base + "receipt/1001")
        assertEquals(base + "receipt/1001", shadowOf(web).lastLoadedUrl)
        // A second page is pushed onto the history. The refresh, called through the swipe layout's
        // private listener, must then reload the current entry and not the first URL.
        shadowOf(web).pushEntryToHistory(base + "receipt/1002")
        val swipe = activity.fragment<WebViewFragment>().requireView().findViewById<View>(R.id.layoutSwipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(base + "receipt/1002", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // A plain link returns false, so the web view loads it itself. The _target=external
        // parameter hands the link to an ACTION_VIEW intent instead, and _target=popup opens a new
        // WebViewFragment loading the URL as given.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.retailer.example/deals"))
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.retailer.example/deals?_target=external"))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.retailer.example/deals?_target=external"), listOf(browser.action, browser.dataString))
        assertTrue(client.shouldOverrideUrlLoading(web, base + "receipt/1002?_target=popup"))
        idle()
        assertEquals(base + "receipt/1002?_target=popup", shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun aReceiptPrintLinkOpensTheReceiptAsPdf() {
        signIn()
        val activity = launch()
        val web = activity.browse(base + "receipt/1001")
        val client = shadowOf(web).webViewClient
        // Ordinary resources are ignored; only the print URL makes the client run a script in the
        // page.
        client.onLoadResource(web, base + "img/1.png")
        assertEquals(base + "receipt/1001", shadowOf(web).lastLoadedUrl)
        // The script sends the outerHTML of the first element with class qualenix-receipt, with a
        // file name equal to the PDF's last path segment.
        client.onLoadResource(web, base + "receipts/print/1001.pdf")
        assertEquals("javascript:window.qualenix.exportHTMLAsPDF(document.getElementsByClassName(\"qualenix-receipt\")[0].outerHTML, \"1001.pdf\")",
            shadowOf(web).lastLoadedUrl)

        // What that script hands over: the receipt's div of the page.
        val receipt = get(base + "receipt/1001").body!!.string().substringAfter("<body>").substringBefore("<p><a href")
        (shadowOf(web).getJavascriptInterface("qualenix") as QualenixJavaScriptInterface).exportHTMLAsPDF(receipt, "1001.pdf")
        // The shadow WebView runs no script, so the test cuts the receipt out of the fetched page
        // and calls the JavaScript interface itself, as the script would. The PDF viewer gets the
        // written file's path as its filePath argument, and the file's text is read back with
        // PDFBox.
        waitFor("pdf viewer") { find(activity.supportFragmentManager, PDFViewerFragment::class.java) != null }
        val file = File(activity.fragment<PDFViewerFragment>().requireArguments().getString("filePath")!!)
        assertEquals("1001.pdf", file.name)
        assertTrue(Loader.loadPDF(file).use { PDFTextStripper().getText(it) }.contains("Brown bread"))
    }

    @Test
    fun webshopUrlsOpenThroughTheFlyoverToken() {
        signIn()
        val activity = launch()
        val web = activity.browse(app.getString(R.string.webshop_url) + "/deals")
        val flyover = app.getString(R.string.chain_api_url) + "/qualenix_flyover?sf="
        // The webshop URL is replaced, after a wait, by a flyover URL on the chain API. That URL
        // starts with the sf value and ends with an sfr parameter holding the shop path, and
        // fetching it must show the user signed in.
        waitFor("flyover url") { shadowOf(web).lastLoadedUrl?.startsWith(flyover) == true }
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.endsWith("&sfr=/shop/deals"))
        assertTrue(get(url).body!!.string().contains("Signed in as Ayanda Nkosi"))

        // Another user signing in on this phone shops as themselves.
        SessionsManager.shared(app).closeSession()
        // The second user's flyover URL must differ from the first, so a token from the first
        // session is not reused.
        signIn("lerato@example.com", "Lerato#2026")
        val other = activity.browse(app.getString(R.string.webshop_url) + "/deals")
        waitFor("Lerato's flyover url") { shadowOf(other).lastLoadedUrl?.let { it.startsWith(flyover) && it != url } == true }
        assertTrue(get(shadowOf(other).lastLoadedUrl).body!!.string().contains("Signed in as Lerato Mokoena"))
    }
}
