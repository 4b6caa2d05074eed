/*
 * Moshi-decoded plan type whose toProductType builds an FProductType, turning a null id into -1
 * and a null name into an empty string.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FProductTypeDTO(
    val idplantype: Int?,
    val typeplan: String?,
) {
    constructor() : this(
        -1,
        ""
    )

    fun toProductType(): FProductType {
        return FProductType(
            idplantype ?: -1,
            typeplan ?: ""
        )
    }
}
