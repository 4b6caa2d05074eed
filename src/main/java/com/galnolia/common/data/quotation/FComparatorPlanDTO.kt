/*
 * Moshi-parsed form of the plan comparison payload, whose property names double as its JSON keys;
 * toComparatorPlan converts it into the non-null FComparatorPlan.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FComparatorPlanDTO (
    val averagedeductibles: List<FAverageDTO>? = emptyList(),
    val averagecovered: List<FAverageDTO>?= emptyList(),
    val attentionnet: List<FAttentionNetDTO>?= emptyList(),
    val averageclinics: List<FAverageProviderDTO>?= emptyList(),
    val clinics_diff: List<FProviderDTO>?= emptyList(),
    val clinicscount: FAverageDataDTO?= FAverageDataDTO()
)
{
 /**
  * An explicit JSON null skips the constructor defaults, so each field falls back here to an empty
  * list or a blank FAverageData.
  */
 fun toComparatorPlan(): FComparatorPlan{
     val averagedeductibles = averagedeductibles?.map{ it.toAverage() }?: emptyList()
     val averagecovered = averagecovered?.map{ it.toAverage() }?: emptyList()
     val attentionnet = attentionnet?.map{ it.toAverage() }?: emptyList()
     val averageclinics = averageclinics?.map{ it.toAverageProvider() }?: emptyList()
     val clinics_diff = clinics_diff?.map { it.toProvider() }?: emptyList()
     val clinicscount = clinicscount?.toAverageData() ?: FAverageData()
     // Arguments are positional, so their order must match the FComparatorPlan constructor.
     return FComparatorPlan(averagedeductibles, averagecovered, attentionnet, averageclinics, clinics_diff, clinicscount)
 }

}
