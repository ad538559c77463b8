package com.qualenix.myprice.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.qualenix.myprice.data.responses.Voucher

/**
 * Vouchers are identified by id, so a claimed copy replaces its generated one in place.
 */
class VoucherDiffCallback : DiffUtil.ItemCallback<Voucher>() {
    override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean =
        oldItem == newItem
}
