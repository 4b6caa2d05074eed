/*
 * Gathers a microsite's profile, contact details, photos, ability and specialty ids, networks and
 * reviews as one Serializable object.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

/**
 * Each field is a var defaulting to -1, an empty string or an empty list.
 */
data class LDMicroSiteRequest(
    var adviserSideId: Int = -1,
    var adviserId: Int = -1,
    var numDoc: String = "",
    var gender: String = "",
    var subDomain: String = "",
    var whatsApp: String = "",
    var phoneCode: String = "",
    var name: String = "",
    var phrase: String = "",
    var occupation: String = "",
    var description: String = "",
    var locationId: Int = -1,
    var email: String = "",
    var photos: List<LDMicroSitePhoto> = listOf(),
    var abilities: List<Int> = listOf(),
    var specialties: List<Int> = listOf(),
    var networks: List<LDMicroSiteNetwork> = listOf(),
    var reviewClients: List<LDMicroSiteClient> = listOf(),
): Serializable
