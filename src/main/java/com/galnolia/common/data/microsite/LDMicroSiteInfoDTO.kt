/*
 * Holds an adviser's microsite as parsed from JSON. Every field is nullable, so the payload
 * decodes even when values are null. toInfo turns it into a non-null LDMicroSiteInfo. Nested
 * photo, network and review DTOs are converted by their own methods, so this is the one step that
 * turns the parsed tree into domain values.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. Absent keys take these defaults, but an explicit JSON
 * null still yields null, so toInfo applies the same defaults again.
 */
@JsonClass(generateAdapter = true)
data class LDMicroSiteInfoDTO(
    val idsiteadviser: Int? = -1,
    val idadviser: Int? = -1,
    val dni: String? = "",
    val gender: String? = "",
    val subdomain: String? = "",
    val whatsapp: String? = "",
    val phonecode: String? = "",
    val name: String? = "",
    val phrase: String? = "",
    val occupation: String? = "",
    val description: String? = "",
    val idlocation: Int? = -1,
    val idpais: Int? = -1,
    val idepartamento: Int? = -1,
    val idprovincia: Int? = -1,
    val iddistrito: Int? = -1,
    val email: String? = "",
    val photos: List<LDMicroSitePhotoDTO>? = emptyList(),
    val abilities: List<Int>? = emptyList(),
    val specialties: List<Int>? = emptyList(),
    val redes: List<LDMicroSiteNetworkDTO>? = emptyList(),
    val reviews: List<LDMicroSiteClientsDTO>? = emptyList()
) {
    /**
     * Replaces each null with the constructor's default: -1 for ids, empty for text and lists.
     * Arguments are positional, so their order must match LDMicroSiteInfo's parameters. For
     * example, "redes": null gives an empty network list.
     */
    fun toInfo(): LDMicroSiteInfo =
        LDMicroSiteInfo(
            this.idsiteadviser ?: -1,
            this.idadviser ?: -1,
            this.dni ?: "",
            this.gender ?: "",
            this.subdomain ?: "",
            this.whatsapp ?: "",
            this.phonecode ?: "",
            this.name ?: "",
            this.phrase ?: "",
            this.occupation ?: "",
            this.description ?: "",
            this.idlocation ?: -1,
            this.idpais ?: -1,
            this.idepartamento ?: -1,
            this.idprovincia ?: -1,
            this.iddistrito ?: -1,
            this.email ?: "",
            this.photos?.map { it.toPhoto() } ?: emptyList(),
            this.abilities ?: emptyList(),
            this.specialties ?: emptyList(),
            this.redes?.map { it.toNetwork() } ?: emptyList(),
            this.reviews?.map { it.toClients() } ?: emptyList()
        )
}
