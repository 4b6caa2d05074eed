/*
 * Moshi photo record converted by toPhoto into an LDMicroSitePhoto.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSitePhotoDTO(
    val idsection: Int?,
    val image: String?,
) {
    constructor() : this(-1, "")

    /**
     * Null idsection becomes -1 and null image an empty string; file stays null.
     */
    fun toPhoto(): LDMicroSitePhoto {
        return LDMicroSitePhoto(
            section = idsection ?: -1,
            image = image ?: "",
        )
    }
}
