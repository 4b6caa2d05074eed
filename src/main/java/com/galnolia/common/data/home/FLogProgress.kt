/*
 * Serializable count for one action with its referrer and color; the no-arg form gives actionId
 * -1.
 */
package com.galnolia.common.data.home

import java.io.Serializable

data class FLogProgress (
	val actionId: Int,
	val count: Int,
	val referrer: String,
	var color: String,
	var total: Int = 0
) : Serializable {
	constructor() : this(-1, 0, "", "", 0)
}
