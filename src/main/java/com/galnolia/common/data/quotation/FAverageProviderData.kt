/*
 * Provider averages with no nullable fields: deductible and covered figures for Lima and for
 * provinces, plus the list of analyzed clinics.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FAverageProviderData(
    val deductibleClinicsLima: FAverageData = FAverageData(),
    val coveredClinicsLima: FAverageData = FAverageData(),
    val deductibleClinicsProv: FAverageData = FAverageData(),
    val coveredClinicsProv: FAverageData = FAverageData(),
    val clinics: List<FProviderAnalyze> = emptyList()
) : Serializable
