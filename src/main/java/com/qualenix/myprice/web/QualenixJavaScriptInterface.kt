package com.qualenix.myprice.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.qualenix.myprice.networking.APICallback
import com.qualenix.myprice.networking.QualenixServicesAPI
import java.io.File

/**
 * Pages reach this as window.qualenix. JavaScript calls arrive on a WebView thread, so the work is
 * posted to the main thread, where the listener is told too.
 */
class QualenixJavaScriptInterface(
    private val servicesAPI: QualenixServicesAPI,
    private val listener: QualenixJavaScriptInterfaceListener
) {

    interface QualenixJavaScriptInterfaceListener {
        fun startedPdfDownload()
        fun failedPdfDownload()
        fun finishPdfDownloaded(pdfFile: File?)
    }

    @JavascriptInterface
    fun exportHTMLAsPDF(html: String, fileName: String) {
        Handler(Looper.getMainLooper()).post {
            listener.startedPdfDownload()
            servicesAPI.exportHTMLAsPDF(html, fileName, object : APICallback<File> {
                override fun onSuccess(model: File?) {
                    listener.finishPdfDownloaded(model)
                }

                override fun onFailure(exception: Exception) {
                    listener.failedPdfDownload()
                }
            })
        }
    }
}
