/*
 * Holds a loyalty campaign's status decoded from snake_case JSON keys via kotlinx.serialization.
 */
package com.qualenix.myprice.data.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any listed key is missing.
 */
@Serializable
data class LoyaltyStatus(
    @SerialName("campaign_id")
    val campaignId: Int,
    val name: String,
    val description: String,
    @SerialName("points_to_proceed_next_level")
    val pointsToNextLevel: Double,
    @SerialName("points_balance_current")
    val pointBalanceCurrent: Double,
    @SerialName("monetary_balance_current")
    val monetaryBalanceCurrent: Double,
    @SerialName("loyalty_level_id")
    val levelId: Int
)
