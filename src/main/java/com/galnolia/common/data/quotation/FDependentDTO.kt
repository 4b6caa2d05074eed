/*
 * Moshi reads JSON into this nullable-field class; toDependent then converts it into a non-null
 * FDependent.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FDependentDTO(
    val name: String?,
    val lastname: String?,
    val birthdate: String?,
    val gender: String?,
    val migration: String?,
    val smoker: String?,
    val preexistence: String?,
    val relation: String?,
    val rateanual: String?,
    val ratemonth: String?,
    val rate: Long?
) {

    constructor() : this("", "", "", "", "", "", "", "", "", "", 0L)

    /**
     * Null fields become empty strings, or 0 for rate, so partial payloads still yield a complete
     * FDependent.
     */
    fun toDependent(): FDependent =
        FDependent(
            name = name ?: "",
            lastName = lastname ?: "",
            birthDate = birthdate ?: "",
            gender = gender ?: "",
            migration = migration ?: "",
            smoker = smoker ?: "",
            preexistence = preexistence ?: "",
            relation = relation ?: "",
            rateAnnual = rateanual ?: "",
            rateMonth = ratemonth ?: "",
            rate = rate ?: 0
        )

}
