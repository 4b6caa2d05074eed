/*
 * Holds one health plan quotation result with only non-null fields. It is Serializable, and
 * isSelected is its only mutable field, so a plan's selection can change in place while the rest
 * stays fixed.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FResultHealthPlan(
    val order: Long,
    val id: Long,
    val businessId: Int,
    val plan: String,
    val logoInsuranceCarrier: String,
    val coverMedications: String,
    val rateMonth: String,
    val rateAnnual: String,
    val maxCoverage: Long,
    val avgCoverage: String,
    val rateMonthHolder: String,
    val rateAnnualHolder: String,
    val suppliers: List<FProvider>,
    val dependents: List<FDependent>,
    val currency: Int,
    var isSelected: Boolean
) : Serializable {
    /**
     * Fills every field with a placeholder: -1 for order, id, businessId and currency, empty
     * strings and lists, 0 for maxCoverage and false for isSelected.
     */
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
        -1,
        false
    )
}
