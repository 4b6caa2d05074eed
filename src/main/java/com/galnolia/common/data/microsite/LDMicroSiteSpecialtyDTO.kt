/*
 * Holds one Moshi-parsed specialty and maps it to a null-free LDMicroSiteSpecialty.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSiteSpecialtyDTO(
    val idproduct: Int? = -1,
    val name: String? = "",
    val image: String? = ""
) {
    /**
     * Explicit JSON nulls skip the defaults, so each field falls back again here.
     */
    fun toSpecialty() =
        LDMicroSiteSpecialty(
            id = idproduct ?: -1,
            name = name ?: "",
            image = image ?: ""
        )
}
