/*
 * Shows a PDF from a local file whose path comes from the fragment arguments under "filePath". The
 * fragment is also the viewer's error listener, so load failures are written to the log and
 * nothing is shown to the user.
 */
package com.qualenix.myprice.ui.account

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.qualenix.app.databinding.FragmentPdfViewerBinding
import com.qualenix.myprice.ui.common.BaseFragmentOld
import java.io.File

class PDFViewerFragment : BaseFragmentOld(), OnErrorListener {
    companion object {
        private const val TAG = "PDFViewerFragment"
    }

    private var _binding: FragmentPdfViewerBinding? = null
    /**
     * Non-null accessor over _binding; it is only valid from onCreateView until the view is
     * destroyed.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments; a missing "filePath" key just
        // leaves the viewer empty.
        val filePath = requireArguments().getString("filePath")

        if (filePath != null) {
            val file = File(filePath)
            binding.pdfView.fromFile(file)
                .onError(this)
                .load()
        }
    }

    /**
     * Called by the PDF viewer when loading fails; a throwable with a null message is not logged.
     */
    override fun onError(t: Throwable) {
        t.message?.let { Log.e(TAG, it) }
    }
}
