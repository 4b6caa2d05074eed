/*
 * Receives a plan result parsed by Moshi from JSON whose keys match these lowercase names, then
 * converts it into the non-null FResultLifePlan. A missing key takes the default of -1 or an empty
 * string, but an explicit JSON null stays null until conversion.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

/**
 * Moshi builds this class's adapter at compile time rather than by reflection.
 */
@JsonClass(generateAdapter = true)
data class FResultLifePlanDTO(
    val idplan: Int? = -1,
    val plantype: Int? = -1,
    val currency: Int? = -1,
    val ratemonth: String? = "",
    val coverage: String? = "",
    val yearscoverage: String? = "",
    val plan: String? = "",
    val idinsurancecarrier: Int? = -1,
    val insurancecarrier: String? = "",
    val imginsurancecarrier: String? = "",
    val idbusiness: Int? = -1,
    val fullrefund: String? = "",
    val business: String? = "",
    val logobusiness: String? = "",
    val fullrefundyear: String? = ""
) {
    /**
     * Maps each field one to one under a new name, for example imginsurancecarrier to
     * insuranceCarrierImg; a null idbusiness becomes businessId -1.
     */
    fun toResultLifePlan(): FResultLifePlan {
        return FResultLifePlan(
            id = idplan ?: -1,
            planType = plantype ?: -1,
            currency = currency ?: -1,
            rateMonth = ratemonth ?: "",
            coverage = coverage ?: "",
            yearsCoverage = yearscoverage ?: "",
            plan = plan ?: "",
            insuranceCarrierId = idinsurancecarrier ?: -1,
            insuranceCarrier = insurancecarrier ?: "",
            insuranceCarrierImg = imginsurancecarrier ?: "",
            businessId = idbusiness ?: -1,
            fullRefund = fullrefund ?: "",
            business = business ?: "",
            businessLogo = logobusiness ?: "",
            fullRefundYear = fullrefundyear ?: ""
        )
    }
}
