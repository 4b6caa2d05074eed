/*
 * Serializable appointment counts for one weekday; dayWeekName and maxValue are not filled by
 * toDay and keep their defaults.
 */
package com.galnolia.common.data.home

import java.io.Serializable

data class FDayWeekProgress (
	val dayWeek: Int,
	var total: Int,
	var realized: Int,
	var residuary: Int,
	var dayWeekName: String = "",
	var maxValue: Int = 0
) : Serializable {
	/**
	 * dayWeek -1 matches the value the DTO uses when diasemana is null.
	 */
	constructor() : this(-1, 0, 0, 0, "", 0)
}
