/*
 * Moshi DTO for a supplier record in which every field is nullable and defaults to a sentinel: -1
 * for numbers and an empty string for text. toProvider copies it into an FProvider.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FProviderDTO(
    val idsupplier: Int? = -1,
    val idsuppliertype: Int? = -1,
    val type : String? = "",
    val supplier: String? = "",
    val url: String? = "",
    val image: String? = "",
    val phone: String? = "",
    val state: Int? = -1,
    val address: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val idlocation: Int? = -1,
    val endschedule: String? = "",
    val startschedule: String? = "",
    val deductible: String? = "",
    val currency: Int? = -1
) {

    /**
     * Each null becomes the same sentinel as its property default, so an explicit JSON null and a
     * missing key give equal results. Coordinates stay unparsed strings, and the trailing argument
     * is always false.
     */
    fun toProvider(): FProvider = FProvider(
        idsupplier ?: -1,
        idsuppliertype ?: -1,
        type ?: "",
        supplier ?: "",
        url ?: "",
        image ?: "",
        phone ?: "",
        state ?: -1,
        address ?: "",
        latitude ?: "",
        longitude ?: "",
        idlocation ?: -1,
        endschedule ?: "",
        startschedule ?: "",
        deductible ?: "",
        currency ?: -1,
        false
    )
}
