/*
 * Moshi-generated JSON shape for one service average, which toAverage converts into FAverage.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAverageDTO(
    val idservice: String? = "",
    val service: String? = "",
    val data: FAverageDataDTO? = FAverageDataDTO()
) {
    /**
     * A null idservice or service becomes an empty string, and null data becomes a default
     * FAverageData.
     */
    fun toAverage(): FAverage {
        return FAverage(
                serviceId = this.idservice ?: "",
                service = this.service ?: "",
                data = this.data?.toAverageData() ?: FAverageData()
        )
    }
}
