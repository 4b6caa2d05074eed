/*
 * Holds a plan comparison with non-null, serializable fields: average lists, attention nets,
 * provider lists and a provider count, each defaulting to empty.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FComparatorPlan(
    val averageDeductibles: List<FAverage> = emptyList(),
    val averageCovered: List<FAverage> = emptyList(),
    val attentionNet: List<FAttentionNet> = emptyList(),
    val averageClinics: List<FAverageProvider> = emptyList(),
    val clinicsDiff: List<FProvider> = emptyList(),
    val clinicsCount: FAverageData = FAverageData()
): Serializable
