/*
 * Holds one plan record as parsed from JSON, with every field nullable so that missing keys still
 * parse. It converts into FPlanData by replacing each null with a fixed default.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class from the primary constructor's parameters.
 */
@JsonClass(generateAdapter = true)
data class FPlanDataDTO(
    val idplan: Int?,
    val plan: String?,
    val idowner: Int?,
    val dataextra: List<FParameterDTO>?,
    val coverages: Int?,
    val idbusiness: Int?,
    val idplantype: Int?,
    val rateholder: String?,
    val maxcoverage: Long?,
    val insurancecarrier: String?,
    val imginsurancecarrier: String?,
    val currency: Int?,
    val rateanual: String?,
    val ratemonth: String?,
    val avgcoverage: String?,
    val rateanualholder: String?,
    val ratemonthholder: String?,
    val coverdmedications: String?
) {
    /**
     * The no-argument constructor uses the same defaults as toPlanData: -1 for ids and counts,
     * empty strings for text, 0L for maxcoverage and an empty list.
     */
    constructor(): this(
        idplan = -1,
        plan = "",
        idowner = -1,
        dataextra = emptyList(),
        coverages = -1,
        idbusiness = -1,
        idplantype = -1,
        rateholder = "",
        maxcoverage = 0L,
        insurancecarrier = "",
        imginsurancecarrier = "",
        currency = -1,
        rateanual = "",
        ratemonth = "",
        avgcoverage = "",
        rateanualholder = "",
        ratemonthholder = "",
        coverdmedications = ""
    )

    /**
     * A null dataextra becomes an empty list; otherwise each entry is converted with toParameter,
     * keeping its order.
     */
    fun toPlanData() = FPlanData(
        idplan ?: -1,
        plan ?: "",
        idowner ?: -1,
        dataextra?.map { it.toParameter() } ?: emptyList(),
        coverages ?: -1,
        idbusiness ?: -1,
        idplantype ?: -1,
        rateholder ?: "",
        maxcoverage ?: 0L,
        insurancecarrier ?: "",
        imginsurancecarrier ?: "",
        currency ?: -1,
        rateanual ?: "",
        ratemonth ?: "",
        avgcoverage ?: "",
        rateanualholder ?: "",
        ratemonthholder ?: "",
        coverdmedications ?: ""
    )
}
