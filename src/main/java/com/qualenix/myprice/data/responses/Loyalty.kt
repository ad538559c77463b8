package com.qualenix.myprice.data.responses

import kotlinx.serialization.Serializable

/**
 * A loyalty programme and its levels, in the order they are reached.
 */
@Serializable
data class Loyalty(
    val id: Int,
    val name: String,
    val levels: List<Level>
)

@Serializable
data class Level(
    val id: Int,
    val name: String
)
