/*
 * Moshi-decoded country code with nullable fields, which toCountryCode turns into an
 * LDCountryCode.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDCountryCodeDTO(
    val id: Int?,
    val value: String?
) {

    constructor() : this(-1, "")

    /**
     * A null id becomes -1 and a null value an empty code.
     */
    fun toCountryCode() = LDCountryCode(
        id = id ?: -1,
        code = value ?: ""
    )
}
