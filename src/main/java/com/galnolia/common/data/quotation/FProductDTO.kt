/*
 * Holds a product as decoded by Moshi and converts it into an FProduct, putting -1, an empty
 * string or an empty list in place of each null.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FProductDTO(
    val idmoduleproduct: Int?,
    val module: String?,
    val color: String?,
    val image: String?,
    val typeplan: List<FProductTypeDTO>?,
) {
    constructor() : this(
        -1,
        "",
        "",
        "",
        emptyList()
    )

    /**
     * Each plan type goes through toProductType, and the last FProduct argument is always false
     * whatever the input.
     */
    fun toProduct(): FProduct {
        return FProduct(
            idmoduleproduct ?: -1,
            module ?: "",
            color ?: "",
            image ?: "",
            typeplan?.map { it.toProductType() } ?: emptyList(),
            false
        )
    }
}
