/*
 * Holds non-null adviser progress: lead and log lists, an appointment summary and float metrics,
 * most paired with a colour string; instances are java.io.Serializable.
 */
package com.galnolia.common.data.home

import java.io.Serializable

data class FAdviserProgress(
    val leads: List<FLeadsProgress>,
    val longs: List<FLogProgress>,
    val appointment: FAppointmentProgress,

    val prospects: Float,
    val prospectsColor: String,
    val productivity: Float,
    val quotes: Float,
    val quotesColor: String,
    val requests: Float,
    val requestsColor: String,
    val emissions: Float,
    val emissionsColor: String
) : Serializable {
    /**
     * Empty default: lists empty, metrics 0f except emissions, which starts at 1f.
     */
    constructor() : this(
        emptyList(),
        emptyList(),
        FAppointmentProgress(),
        0f, "",
        0f,
        0f, "",
        0f, "",
        1f, ""
    )
}
