/*
 * Like FAttentionNet, but serviceId is text; defaults are empty strings and FAverageData().
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FAverage(
        val serviceId: String = "",
        val service: String = "",
        val data: FAverageData = FAverageData()
) : Serializable
