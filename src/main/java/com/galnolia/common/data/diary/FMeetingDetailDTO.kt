/*
 * Maps a Moshi-parsed appointment detail payload, with its estimates and requests, into the
 * FMeetingDetail model.
 */
package com.galnolia.common.data.diary

import com.galnolia.common.data.client.FRequestDTO
import com.galnolia.common.data.quotation.FEstimateDTO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FMeetingDetailDTO(
    val appointment: FMeetingDTO? = FMeetingDTO(),
    val estimates: List<FEstimateDTO>? = listOf(),
    val requests: List<FRequestDTO>? = listOf()
) {

    /**
     * A null appointment becomes a default FMeeting and null lists become empty lists.
     */
    fun toMeetingDetail() = FMeetingDetail(
        appointment?.toMeeting() ?: FMeeting(),
        estimates?.map { it.toEstimate() } ?: listOf(),
        requests?.map { it.toRequest() } ?: listOf()
    )
}
