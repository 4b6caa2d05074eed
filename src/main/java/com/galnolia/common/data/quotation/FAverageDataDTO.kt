/*
 * Holds Moshi-parsed values for two plans, each with a currency, plus a percent string, and
 * converts them into a form with no nulls.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAverageDataDTO(
    val idplan1: Long? =-1,
    val value1: Long? =-1,
    val currency1: Int?=-1,
    val idplan2: Long? =-1,
    val value2: Long? =-1,
    val currency2: Int?=-1,
    val percent: String?=""
) {
    /**
     * Defaults only cover JSON keys that are missing; an explicit null still arrives as null, so
     * each field falls back to -1 or an empty string here.
     */
    fun toAverageData() = FAverageData(
        idplan1 ?: -1,
        value1 ?: -1,
        currency1 ?: -1,
        idplan2 ?: -1,
        value2 ?: -1,
        currency2 ?: -1,
        percent ?: ""
    )
}
