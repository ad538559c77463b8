/*
 * Lists vouchers with a title, description, expiry date and a claim button. ListAdapter compares
 * submitted lists with VoucherDiffCallback, and onBindViewHolder fills each recycled row from the
 * voucher at its position. A tap on the button hands that voucher to the optional listener.
 */
package com.qualenix.myprice.ui.home

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.qualenix.app.R
import com.qualenix.app.databinding.FragmentHomeVoucherItemBinding
import com.qualenix.myprice.data.responses.Voucher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * [RecyclerView.Adapter] that can display a [Voucher].
 */
class VouchersRecyclerViewAdapter(
    private val clickListener: OnListFragmentInteractionListener?) : ListAdapter<Voucher, VouchersRecyclerViewAdapter.ViewHolder>(VoucherDiffCallback()) {

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(voucher: Voucher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_home_voucher_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Log.d("VoucherStatus Binding", item.status)

        // Set Voucher data
        holder.title.text = item.title ?: ""
        // Null title or description shows as empty text, which also clears text left on a recycled
        // row.
        holder.description.text = item.description ?: ""
        // Only "claimed" and "generated" set the label. For any other status, such as "redeemed",
        // the button keeps whatever text the layout or this row's previous bind left.
        if (item.status.contentEquals("claimed")) {
            holder.claimButton.text = "Unclaim Voucher"
        } else if (item.status.contentEquals("generated")) {
            holder.claimButton.text = "Claim Voucher"
        }
        // A string that doesn't match the pattern makes parse throw. The error is caught and
        // logged with the position, and the expiry label keeps its earlier text.
        try {
            // The pattern has no zone field, so df is set to UTC to read the string as the UTC
            // time it is; the date is shown in device-local time.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            df.timeZone = TimeZone.getTimeZone("UTC")
            // dateFormat uses the device's default zone, so a time of 23:30 UTC is shown as the
            // next calendar day in a zone at UTC+1.
            val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
            val date: Date = df.parse(item.expiryDateUTC)
            holder.expiryDateLabel.text = dateFormat.format(date) ?: ""
        } catch (e: Exception) {
            Log.e("Voucher Item", "Failed to Parse date for position $position")
        }



        // Set onClickListener for claim/unclaim button
        holder.claimButton.setOnClickListener {
            // The item is captured at bind time, so the tap reports the voucher this row currently
            // shows.
            clickListener?.onListFragmentInteraction(item)
        }
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding: FragmentHomeVoucherItemBinding = FragmentHomeVoucherItemBinding.bind(mView)

        val title: TextView = binding.title
        val description: TextView = binding.description
        val claimButton: MaterialButton = binding.claimButton
        val expiryDateLabel: TextView = binding.expiryDate
    }
}
