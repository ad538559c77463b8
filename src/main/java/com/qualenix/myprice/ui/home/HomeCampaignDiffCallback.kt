/*
 * Lets DiffUtil match old and new HomeCampaign lists: the same imageLink means the same row, and a
 * difference by equals means that row is rebound.
 */
package com.qualenix.myprice.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.qualenix.myprice.model.HomeCampaign

/**
 * Campaigns are identified by their link, as in CampaignItem.
 */
class HomeCampaignDiffCallback : DiffUtil.ItemCallback<HomeCampaign>() {
    override fun areItemsTheSame(oldItem: HomeCampaign, newItem: HomeCampaign): Boolean =
        oldItem.imageLink == newItem.imageLink

    override fun areContentsTheSame(oldItem: HomeCampaign, newItem: HomeCampaign): Boolean =
        oldItem == newItem
}
