/*
 * Reads adviser JSON in which only idadviser is required to be non-null, then converts it into the
 * domain FAdviser.
 */
package com.galnolia.common.data.authentication

import com.ixtevo.v1.mcore.domain.FAdviser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAdviserDTO(
    @Json(name = "idadviser") val idadviser: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "lastname") val lastname: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "dni") val dni: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "photo") val photo: String?,
    @Json(name = "advisercode") val advisercode: String?,
    @Json(name = "idbusiness") val idbusiness: Long?,
    @Json(name = "business") val business: String?,
    @Json(name = "idteam") val idteam: Long?,
) {
    /**
     * Builds an instance with no arguments, using -1 for every id and empty strings for all text,
     * the same placeholders toFAdviser substitutes for nulls.
     */
    constructor() : this(-1, "", "", "", "", "", "", "", -1, "", -1)

    /**
     * Copies idadviser as is and replaces each null with a placeholder, "" for text and -1 for
     * idbusiness or idteam; for example, a null phone reaches FAdviser as "".
     */
    fun toFAdviser(): FAdviser {
        return FAdviser(
            idadviser,
            name ?: "",
            lastname ?: "",
            email ?: "",
            dni ?: "",
            phone ?: "",
            photo ?: "",
            advisercode ?: "",
            idbusiness ?: -1,
            business ?: "",
            idteam ?: -1
        )
    }
}
