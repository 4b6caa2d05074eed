/*
 * Moshi DTO for lead counts by source, converted by toLeadsProgress.
 */
package com.galnolia.common.data.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FLeadsProgressDTO (
	val cuenta: Int?,
	val source: Int?,
	val sourcename: String?,
	val color: String?
) {
	constructor() : this(0, -1, "", "")

	fun toLeadsProgress(): FLeadsProgress {
		// Nulls become 0 for cuenta, -1 for source and empty strings for name and color; total
		// stays 0.
		return FLeadsProgress(cuenta ?: 0, source ?: -1, sourcename ?: "", color ?: "")
	}
}
