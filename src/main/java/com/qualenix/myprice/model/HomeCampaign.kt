/*
 * Holds one campaign decoded from JSON; each field defaults to null when its key is missing.
 */
package com.qualenix.myprice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeCampaign (
    @SerialName("image_url")
    val imageURL:String?=null,
    @SerialName("image_link")
    var imageLink:String?=null,
    @SerialName("campaing_type")
    var campaignType:String?=null
)
