/*
 * Describes a health plan result as parsed from JSON, with every field nullable and named after
 * its JSON key, and converts it to FResultHealthPlan. The conversion renames idplan to id and
 * idbusiness to businessId.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FResultHealthPlanDTO(
    val order: Long?,
    val idplan: Long?,
    val idbusiness: Int?,
    val plan: String?,
    val logoinsurancecarrier: String?,
    val coverdmedications: String?,
    val ratemonth: String?,
    val rateanual: String?,
    val maxcoverage: Long?,
    val avgcoverage: String?,
    val ratemonthholder: String?,
    val rateanualholder: String?,
    val suppliers: List<FProviderDTO>?,
    val dependents: List<FDependentDTO>?,
    val currency: Int?
) {

    constructor() : this(
        -1,
        -1,
        -1,
        "",
        "",
        "",
        "",
        "",
        0,
        "",
        "",
        "",
        emptyList(),
        emptyList(),
        -1
    )


    /**
     * Each null becomes the same placeholder that the FResultHealthPlan no-arg constructor uses,
     * so a missing idplan gives id -1. Nested supplier and dependent lists are converted element
     * by element, and isSelected always starts as false.
     */
    fun toResultHealthPlan() = FResultHealthPlan(
        order ?: -1,
        idplan ?: -1,
        idbusiness ?: -1,
        plan ?: "",
        logoinsurancecarrier ?: "",
        coverdmedications ?: "",
        ratemonth ?: "",
        rateanual ?: "",
        maxcoverage ?: 0,
        avgcoverage ?: "",
        ratemonthholder ?: "",
        rateanualholder ?: "",
        suppliers?.map { it.toProvider() } ?: emptyList(),
        dependents?.map { it.toDependent() } ?: emptyList(),
        currency ?: -1,
        false
    )

}
