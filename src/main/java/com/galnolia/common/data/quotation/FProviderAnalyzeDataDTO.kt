/*
 * Moshi-parsed form of the provider analysis data, whose two fields may be null, and which
 * toProviderAnalyzeData turns into a non-null FProviderAnalyzeData.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FProviderAnalyzeDataDTO(
    val deductible: FAverageDataDTO? = FAverageDataDTO(),
    val covered: FAverageDataDTO? = FAverageDataDTO()
) {
    fun toProviderAnalyzeData(): FProviderAnalyzeData {
        // An explicit JSON null replaces the constructor default with null, so each field still
        // falls back to an empty FAverageData here.
        val mDeductible: FAverageData = deductible?.toAverageData() ?: FAverageData()
        val mCovered: FAverageData = covered?.toAverageData() ?: FAverageData()
        return FProviderAnalyzeData(mDeductible, mCovered)
    }
}
