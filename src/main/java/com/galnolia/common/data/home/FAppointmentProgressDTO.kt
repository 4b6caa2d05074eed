/*
 * Moshi-generated DTO for appointment progress, turned into the app model by toAppointment.
 */
package com.galnolia.common.data.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAppointmentProgressDTO (
	val dias: List<FDayWeekProgressDTO>?,
	val max: Int?
) {
	constructor() : this(emptyList(), 0)

	fun toAppointment(): FAppointmentProgress {
		// A null dias becomes an empty list and a null max becomes 0, so the result never holds
		// nulls.
		return FAppointmentProgress(dias?.map { it.toDay() } ?: emptyList(), max ?: 0)
	}
}
