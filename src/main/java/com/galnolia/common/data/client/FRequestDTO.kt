/*
 * Moshi reads a request from JSON into this nullable mirror of FRequest, whose field names follow
 * the JSON keys. toRequest then builds an FRequest and replaces each null with the same -1, empty
 * string, empty list or empty plan default that FRequest uses.
 */
package com.galnolia.common.data.client

import com.galnolia.common.data.quotation.FParameterDTO
import com.galnolia.common.data.quotation.FPlanData
import com.galnolia.common.data.quotation.FPlanDataDTO
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi build this class's adapter at compile time instead of by reflection.
 */
@JsonClass(generateAdapter = true)
data class FRequestDTO(
    val idrequest: Int? = -1,
    val idestimate: Int? = -1,
    val idplan: Int? = -1,
    val dataattached: List<FParameterDTO>? = emptyList(),
    val rejectionreason: String? = "",
    val liftingdate: String? = "",
    val comment: String? = "",
    val created_at: String? = "",
    val state: Int? = -1,
    val dataplan: FPlanDataDTO? = FPlanDataDTO(),
    val address: String? = "",
    val typeplan: String? = ""
) {
    /**
     * Renames keys here: idrequest becomes id, created_at becomes dateCreate and typeplan becomes
     * planType. Nested parameters and plan data go through their own toParameter and toPlanData.
     * An explicit JSON null ends up as the same default as a missing key.
     */
    fun toRequest() =
        FRequest(
            id = idrequest ?: -1,
            estimateId = idestimate ?: -1,
            planId = idplan ?: -1,
            dataAttached = dataattached?.map { it.toParameter() } ?: emptyList(),
            rejectionReason = rejectionreason ?: "",
            liftingDate = liftingdate ?: "",
            comment = comment ?: "",
            dateCreate = created_at ?: "",
            state = state ?: -1,
            dataPlan = dataplan?.toPlanData() ?: FPlanData(),
            address = address ?: "",
            planType = typeplan ?: ""
        )
}
