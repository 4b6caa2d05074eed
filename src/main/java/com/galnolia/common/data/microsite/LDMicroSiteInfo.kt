/*
 * Holds a microsite adviser's profile with no nullable fields, defaulting missing ids to -1 and
 * other values to empty strings or empty lists.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

/**
 * Serializing a whole instance with Java serialization also needs every LDMicroSitePhoto,
 * LDMicroSiteNetwork and LDMicroSiteClient in its lists to be serializable.
 */
data class LDMicroSiteInfo(
    val adviserSideId: Int = -1,
    val adviserId: Int = -1,
    val numDoc: String = "",
    val gender: String = "",
    val subDomain: String = "",
    val whatsApp: String = "",
    val phoneCode: String = "",
    val name: String = "",
    val phrase: String = "",
    val occupation: String = "",
    val description: String = "",
    val locationId: Int = -1,
    val countryId: Int = -1,
    val departmentId: Int = -1,
    val provinceId: Int = -1,
    val districtId: Int = -1,
    val email: String = "",
    val photos: List<LDMicroSitePhoto> = listOf(),
    val abilities: List<Int> = listOf(),
    val specialties: List<Int> = listOf(),
    val networks: List<LDMicroSiteNetwork> = listOf(),
    val reviewClients: List<LDMicroSiteClient> = listOf()
) : Serializable
