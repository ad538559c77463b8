/*
 * Serializable promotions payload: loyalty is required, while basket and progress campaigns
 * default to empty lists when absent but can still be null.
 */
package com.qualenix.myprice.data.responses

import com.qualenix.myprice.model.HomeCampaign
import kotlinx.serialization.Serializable

@Serializable
data class Promotions(
    val loyalty: List<Loyalty>,
    val basket: List<HomeCampaign>? = emptyList(),
    val progress: List<HomeCampaign>? = emptyList()
)
