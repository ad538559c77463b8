/*
 * Feeds receipts to a RecyclerView. setItems swaps in a new list and redraws every row, and
 * onCreateViewHolder and onBindViewHolder build rows and fill them from that list by position.
 */
package com.qualenix.myprice.ui.account

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualenix.app.databinding.HistoryListItemBinding
import com.qualenix.myprice.model.Receipt

/**
 * One history_list_item row per receipt: the store's name, then the date and the total. A tap
 * reports the row's position to the callback.
 */
class ReceiptListAdapter(
    private val context: Context?,
    private val callback: AdapterCallback
) : RecyclerView.Adapter<ReceiptListAdapter.ViewHolder>() {

    interface AdapterCallback {
        fun receiptItemSelected(position: Int)
    }

    private var items: List<Receipt> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(receipts: List<Receipt>) {
        items = receipts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Falls back to the parent's context when none was given.
        val inflater = LayoutInflater.from(context ?: parent.context)
        return ViewHolder(HistoryListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val receipt = items[position]
        // A missing business or name shows an empty title.
        holder.binding.historyTitle.text = receipt.business?.businessName ?: ""
        // String.format follows the default locale, so 245.5 may show as "245.50" or "245,50".
        val total = (receipt.chain?.currencySymbol ?: "") + String.format("%.2f", receipt.total)
        // With symbol "$" and total 245.5 the detail ends "  $245.50"; with no date the text
        // starts with the two spaces.
        holder.binding.historyDetail.text = "${receipt.date ?: ""}  $total"
        holder.binding.root.setOnClickListener {
            // adapterPosition is read at tap time, so it follows moves since binding; it is -1
            // (NO_POSITION) while the row is being removed.
            callback.receiptItemSelected(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: HistoryListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
