/*
 * Moshi-decoded supplier analysis that toProviderAnalyze turns into an FProviderAnalyze, with a
 * null idsupplier becoming -1, a null supplier an empty string and null data a default
 * FProviderAnalyzeData.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FProviderAnalyzeDTO(
    val idsupplier: Int?,
    val supplier: String?,
    val data: FProviderAnalyzeDataDTO?
) {
    constructor() : this(
        -1,
        "",
        FProviderAnalyzeDataDTO()
    )

    /**
     * FProviderAnalyze.id is nullable, but this conversion never passes null.
     */
    fun toProviderAnalyze(): FProviderAnalyze {
        return FProviderAnalyze(
            idsupplier ?: -1,
            supplier ?: "",
            data?.toProviderAnalyzeData() ?: FProviderAnalyzeData()
        )
    }
}
