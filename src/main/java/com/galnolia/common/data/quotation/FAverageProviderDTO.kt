/*
 * Moshi DTO for a provider, mapped into FAverageProvider with each null replaced by -1 or an empty
 * string.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAverageProviderDTO(
    val idservice: Int? = -1,
    val service: String? = "",
    val data: FAverageProviderDataDTO? = FAverageProviderDataDTO()
) {
    /**
     * A null data block becomes a fresh FAverageProviderData instead of a converted default DTO.
     */
    fun toAverageProvider() = FAverageProvider(
        idservice ?: -1,
        service ?: "",
        data?.toAverageProviderData() ?: FAverageProviderData()
    )
}
