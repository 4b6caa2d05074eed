/*
 * Moshi DTO for one customer with upcoming appointments, estimates and requests, each nullable,
 * turned by toClientDetail into an FClientDetail.
 */
package com.galnolia.common.data.client

import com.galnolia.common.data.quotation.FEstimateDTO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FClientDetailDTO(
    val customer: FClientDTO? = FClientDTO(),
    var nextappointments: List<FMAppointments>? = listOf(),
    val estimates: List<FEstimateDTO>? = listOf(),
    val requests: List<FRequestDTO>? = listOf(),
) {
    fun toClientDetail(): FClientDetail {
        // Each null falls back to a default: a missing customer becomes FClient(), and each
        // missing list becomes an empty list, so the result holds no null fields.
        val customer = customer?.toClient() ?: FClient()
        val appointments = nextappointments?.map { it.toAppointments() } ?: listOf()
        val estimates = estimates?.map { it.toEstimate() } ?: listOf()
        val requests = requests?.map { it.toRequest() } ?: listOf()
        return FClientDetail(
            customer = customer,
            nextappointments = appointments,
            estimates = estimates,
            requests = requests,
        )
    }
}
