/*
 * Holds the customer record as Moshi reads it, with every field nullable. toClient turns it into
 * an FClient, swapping nulls for FClient's own defaults.
 */
package com.galnolia.common.data.client

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FClientDTO(
    val idcustomer: Int? = -1,
    val name: String? = "",
    val lastname: String? = "",
    val phone: String? = "",
    val email: String? = "",
    val birthdate: String? = "",
    val dni: String? = "",
    val gender: Int? = -1,
    val source: Int? = -1,
    val sourcename: String? = "",
    val address: String? = "",
) {
    /**
     * Only name and lastname are capitalized. state is always false because this record has no
     * matching field.
     */
    fun toClient(): FClient = FClient(
        id = idcustomer ?: -1,
        name = name.orEmpty().capitalize(),
        lastName = lastname.orEmpty().capitalize(),
        phone = phone.orEmpty(),
        email = email.orEmpty(),
        dateBirth = birthdate.orEmpty(),
        dni = dni.orEmpty(),
        gender = gender ?: -1,
        source = source ?: -1,
        sourceName = sourcename.orEmpty(),
        address = address.orEmpty(),
        state = false,
    )
}
