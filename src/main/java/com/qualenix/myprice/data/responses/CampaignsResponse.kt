/*
 * Holds the list of home campaigns decoded from a serialized response.
 */
package com.qualenix.myprice.data.responses

import com.qualenix.myprice.model.HomeCampaign
import kotlinx.serialization.Serializable

@Serializable
data class CampaignsResponse(
    val campaigns: List<HomeCampaign>
)
