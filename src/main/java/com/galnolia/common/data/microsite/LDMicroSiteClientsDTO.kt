/*
 * Holds one client review as Moshi parses it from JSON and converts it into an LDMicroSiteClient
 * with no nullable fields.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSiteClientsDTO(
    val idreview: Int? = -1,
    val name: String? = "",
    val text: String? = "",
    val photo: String? = "",
    val docnumber: String? = ""
) {
    /**
     * Null values fall back to -1 for the id and to empty strings elsewhere; text becomes
     * description and docnumber becomes numDoc.
     */
    fun toClients() = LDMicroSiteClient(
        id = idreview ?: -1,
        name = name ?: "",
        description = text ?: "",
        photo = photo ?: "",
        numDoc = docnumber ?: ""
    )
}
