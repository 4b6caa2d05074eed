/*
 * Groups one FMeeting with lists of FEstimate and FRequest, marked Serializable; the no-argument
 * constructor yields a default FMeeting and two empty lists.
 */
package com.galnolia.common.data.diary

import com.galnolia.common.data.client.FRequest
import com.galnolia.common.data.quotation.FEstimate
import java.io.Serializable

data class FMeetingDetail (
    val appointment: FMeeting,
    val estimates: List<FEstimate>,
    val requests: List<FRequest>
) : Serializable {
    constructor() : this(
        FMeeting(),
        listOf(),
        listOf()
    )
}
