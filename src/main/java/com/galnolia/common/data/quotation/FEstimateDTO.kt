/*
 * Holds an estimate record as Moshi parses it from JSON and turns it into the non-null FEstimate
 * model. Every field is nullable, so an explicit JSON null is accepted and replaced later.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FEstimateDTO(
    val idestimate: Int? = -1,
    val idplantype: Int? = -1,
    val idplan: Int? = -1,
    val dataplan: FPlanDataDTO? = FPlanDataDTO(),
    val typepolicy: Int? = -1,
    val state: Int? = -1
) {

    /**
     * A null id, type or state becomes -1, and a null dataplan becomes an empty FPlanData. For
     * example, "idplan": null gives planId -1.
     */
    fun toEstimate() = FEstimate(
        id = idestimate ?: -1,
        typePlanId = idplantype ?: -1,
        planId = idplan ?: -1,
        dataPlan = dataplan?.toPlanData() ?: FPlanData(),
        typePolicy = typepolicy ?: -1,
        state = state ?: -1
    )

}
