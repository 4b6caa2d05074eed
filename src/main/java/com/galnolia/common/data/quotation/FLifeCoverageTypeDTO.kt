/*
 * Moshi DTO for a coverage entry; toLifeCoverageType turns every null field into an empty string
 * to build a non-null FLifeCoverageType.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FLifeCoverageTypeDTO(
    val img: String?,
    val desc: String?,
    val type: String?,
    val covered: String?,
    val idservice: String?,
    val deductible: String?,
    val idcoverage: String?,
    val plan: String?,
    val service: String?
) {

    /**
     * No-arg form fills all nine fields with empty strings, never null.
     */
    constructor() : this("", "", "", "", "", "", "", "", "")

    /**
     * The final argument is always false, whatever the DTO holds.
     */
    fun toLifeCoverageType(): FLifeCoverageType {
        return FLifeCoverageType(
            img ?: "",
            desc ?: "",
            type ?: "",
            covered ?: "",
            idservice ?: "",
            deductible ?: "",
            idcoverage ?: "",
            plan ?: "",
            service ?: "",
            false
        )
    }

}
