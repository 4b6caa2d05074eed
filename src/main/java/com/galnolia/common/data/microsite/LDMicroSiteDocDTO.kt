/*
 * Parses a document URL from JSON and maps it to LDMicroSiteDoc, turning a null URL into an empty
 * string.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSiteDocDTO(
    val url: String? = ""
) {
    fun toDoc() = LDMicroSiteDoc(
        url = url ?: ""
    )
}
