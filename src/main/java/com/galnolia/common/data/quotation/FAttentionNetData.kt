/*
 * Groups the netLima, netProvince and netTotal FAverageData values, each defaulting to
 * FAverageData().
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FAttentionNetData(
    val netLima: FAverageData = FAverageData(),
    val netProvince: FAverageData = FAverageData(),
    val netTotal: FAverageData = FAverageData()
) : Serializable
