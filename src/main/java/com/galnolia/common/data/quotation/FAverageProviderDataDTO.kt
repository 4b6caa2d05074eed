/*
 * Moshi DTO whose lowercase property names serve as the JSON keys; the mapping renames them into
 * FAverageProviderData's camelCase fields.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAverageProviderDataDTO(
    val averageclinicsdeductiblelima: FAverageDataDTO? = FAverageDataDTO(),
    val averageclinicscoveredlima: FAverageDataDTO? = FAverageDataDTO(),
    val averageclinicsdeductibleprov: FAverageDataDTO? = FAverageDataDTO(),
    val averageclinicscoveredprov: FAverageDataDTO? = FAverageDataDTO(),
    val clinics: List<FProviderAnalyzeDTO>? = emptyList()
) {
    /**
     * Arguments are positional, so their order must follow FAverageProviderData's constructor:
     * deductible Lima, covered Lima, deductible provinces, covered provinces, then clinics. A null
     * block becomes a default FAverageData, and a null clinics list becomes an empty list.
     */
    fun toAverageProviderData() = FAverageProviderData(
        averageclinicsdeductiblelima?.toAverageData() ?: FAverageData(),
        averageclinicscoveredlima?.toAverageData() ?: FAverageData(),
        averageclinicsdeductibleprov?.toAverageData() ?: FAverageData(),
        averageclinicscoveredprov?.toAverageData() ?: FAverageData(),
        clinics?.map { it.toProviderAnalyze() } ?: emptyList()
    )
}
