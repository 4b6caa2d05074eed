/*
 * Holds two plan, value and currency triples plus a percent string, with -1 and empty-string
 * defaults.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FAverageData(
        val plan1Id: Long = -1,
        val value1: Long = -1,
        val currency1: Int = -1,
        val plan2Id: Long = -1,
        val value2: Long = -1,
        val currency2: Int = -1,
        val percent: String = ""
) : Serializable
