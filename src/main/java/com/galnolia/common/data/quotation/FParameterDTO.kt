/*
 * Moshi DTO whose toParameter maps each nullable field onto a non-null FParameter, with nulls
 * becoming empty strings or -1.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FParameterDTO(
    val parametername: String?,
    val parametertype: Int?,
    val parameterlabel: String?,
    val parametervalue: String?,
    val parameterrequired: Int?
) {

    constructor() : this("", -1, "", "", -1)

    /**
     * Example: a null parameterrequired gives required -1, so isRequired() returns false.
     */
    fun toParameter(): FParameter {
        return FParameter(
            name = parametername ?: "",
            type = parametertype ?: -1,
            label = parameterlabel ?: "",
            value = parametervalue ?: "",
            required = parameterrequired ?: -1
        )
    }
}
