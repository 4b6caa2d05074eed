/*
 * Serializable weekly appointment progress holding one entry per day plus a maxValue; the no-arg
 * form starts empty at 0.
 */
package com.galnolia.common.data.home

import java.io.Serializable

data class FAppointmentProgress (
	val day: List<FDayWeekProgress>,
	var maxValue: Int
) : Serializable {
	constructor() : this(emptyList(), 0)
}
