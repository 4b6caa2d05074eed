/*
 * Moshi DTO for one weekday's appointment counts, mapped to FDayWeekProgress by toDay.
 */
package com.galnolia.common.data.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FDayWeekProgressDTO (
	val diasemana: Int?,
	val totales: Int?,
	val realizadas: Int?,
	val restantes: Int?
) {
	constructor() : this(-1, 0, 0, 0)

	fun toDay(): FDayWeekProgress {
		// A null diasemana becomes -1 and null counts become 0; for example, all-null input gives
		// (-1, 0, 0, 0, "", 0).
		return FDayWeekProgress(diasemana ?: -1, totales ?: 0, realizadas ?: 0, restantes ?: 0)
	}
}
