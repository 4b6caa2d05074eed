/*
 * Moshi-parsed wrapper whose two optional lists map into an LDMicroSiteUtil.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSiteUtilDTO(
    val abilities: List<LDMicroSiteAbilityDTO>? = emptyList(),
    val specialties: List<LDMicroSiteSpecialtyDTO>? = emptyList()
) {
    /**
     * A null list becomes empty, and each element goes through its own DTO mapper.
     */
    fun toUtil() = LDMicroSiteUtil(
        abilities = abilities?.map { it.toAbility() } ?: emptyList(),
        specialties = specialties?.map { it.toSpecialty() } ?: emptyList()
    )
}
