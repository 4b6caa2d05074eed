/*
 * Moshi-generated JSON shape whose lowercase keys netlima, netprovince and nettotal map onto
 * FAttentionNetData's camel-case fields.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAttentionNetDataDTO(
    val netlima: FAverageDataDTO? = FAverageDataDTO(),
    val netprovince: FAverageDataDTO? = FAverageDataDTO(),
    val nettotal: FAverageDataDTO? = FAverageDataDTO()
) {
    /**
     * Each field converts through toAverageData, and a null field falls back to a default
     * FAverageData instead of null.
     */
    fun toAttentionNetData(): FAttentionNetData {
        return FAttentionNetData(
            netLima = this.netlima?.toAverageData() ?: FAverageData(),
            netProvince = this.netprovince?.toAverageData() ?: FAverageData(),
            netTotal = this.nettotal?.toAverageData() ?: FAverageData()
        )
    }
}
