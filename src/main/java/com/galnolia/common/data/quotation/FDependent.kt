/*
 * Immutable, Serializable record of one dependent in a quotation with all fields non-null;
 * FDependentDTO.toDependent builds it.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FDependent(
    val name: String,
    val lastName: String,
    val birthDate: String,
    val gender: String,
    val migration: String,
    val smoker: String,
    val preexistence: String,
    val relation: String,
    val rateAnnual: String,
    val rateMonth: String,
    val rate: Long
) : Serializable {
    /**
     * No-arg form: empty strings and zero rate.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", 0L)
}
