package com.galnolia.common.data.quotation

import java.io.Serializable

/**
 * Representa la informacion de un plan usada para crear una cotizacion
 */
data class FPlanData(
    val id: Int = -1,
    val plan: String = "",
    val ownerId: Int = -1,
    val dataExtra: List<FParameter> = emptyList(),
    val coverages: Int = -1,
    val businessId: Int = -1,
    val planTypeId: Int = -1,
    val rateHolder: String = "",
    val maxCoverage: Long = 0L,
    val insuranceCarrier: String = "",
    val insuranceCarrierImg: String = "",
    val currency: Int = -1,
    val rateAnnual: String = "",
    val rateMonth: String = "",
    val avgCoverage: String = "",
    val rateAnnualHolder: String = "",
    val rateMonthHolder: String = "",
    val coverMedications: String = "",
): Serializable
