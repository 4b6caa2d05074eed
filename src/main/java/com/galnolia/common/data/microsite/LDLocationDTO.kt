/*
 * Moshi-generated adapter reads the lower-case JSON keys into nullable fields, and toLocation maps
 * them onto LDLocation.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDLocationDTO(
    val idlocation: Int?,
    val idparent: Int?,
    val type: Int?,
    val location: String?
) {

    constructor() : this(-1, -1, -1, "")

    /**
     * A null id, parent or type becomes -1 and a null location an empty string, matching
     * LDLocation's no-arg defaults.
     */
    fun toLocation() = LDLocation(
        idLocation = idlocation ?: -1,
        idParent = idparent ?: -1,
        type = type ?: -1,
        location = location.orEmpty()
    )
}
