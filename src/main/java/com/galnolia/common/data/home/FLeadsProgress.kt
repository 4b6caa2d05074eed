/*
 * Serializable lead count for one source with its name and color; total defaults to 0.
 */
package com.galnolia.common.data.home

import java.io.Serializable

data class FLeadsProgress (
	val count: Int,
	val source: Int,
	val sourceName: String,
	val color: String,
	var total: Int = 0
) : Serializable {
	constructor() : this(0, -1, "", "", 0)
}
