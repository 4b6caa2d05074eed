/*
 * Moshi-decoded ability whose JSON id key is idabilitie; toAbility converts it to
 * LDMicroSiteAbility.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSiteAbilityDTO(
    val idabilitie: Int?,
    val name: String?,
    val image: String?
) {

    constructor() : this(-1, "", "")

    /**
     * A null id becomes -1 and a null name or image an empty string.
     */
    fun toAbility() = LDMicroSiteAbility(
        id = idabilitie ?: -1,
        name = name.orEmpty(),
        image = image.orEmpty()
    )
}
