/*
 * Holds one service's numeric identifier, name and net data, with -1 and empty defaults.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FAttentionNet(
    val serviceId: Int = -1,
    val service: String = "",
    val data: FAttentionNetData = FAttentionNetData()
) : Serializable
