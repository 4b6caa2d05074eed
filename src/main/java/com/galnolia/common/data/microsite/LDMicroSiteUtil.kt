/*
 * Serializable domain bundle of abilities and specialties, with both lists empty by default.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

data class LDMicroSiteUtil(
    val abilities: List<LDMicroSiteAbility> = emptyList(),
    val specialties: List<LDMicroSiteSpecialty> = emptyList()
) : Serializable
