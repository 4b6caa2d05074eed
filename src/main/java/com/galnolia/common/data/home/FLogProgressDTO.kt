/*
 * Moshi-generated DTO for one progress log entry, whose toLogProgress turns nullable JSON fields
 * into an FLogProgress with fallback values.
 */
package com.galnolia.common.data.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FLogProgressDTO(
    @Json(name = "cuenta") val cuenta: Int? = 0,
    @Json(name = "idaccion") val idaccion: Int? = -1,
    @Json(name = "referrer") val referrer: String? = "",
    @Json(name = "color") val color: String? = ""
) {

    /**
     * Null fields become -1 or an empty string; idaccion is passed before cuenta, and cuenta falls
     * back to -1 here even though its constructor default is 0.
     */
    fun toLogProgress() =
        FLogProgress(
            idaccion ?: -1,
            cuenta ?: -1,
            referrer ?: "",
            color ?: ""
        )
}
