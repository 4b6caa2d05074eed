/*
 * Serializable supplier record; the no-argument constructor sets every Int to -1, every String to
 * an empty string and isSelected to false.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

/**
 * isSelected is the only var, so it alone can change after construction.
 */
data class FProvider(
    val id: Int,
    val typeId: Int,
    val type: String,
    val supplier: String,
    val url: String,
    val image: String,
    val phone: String,
    val state: Int,
    val address: String,
    val latitude: String,
    val longitude: String,
    val locationId: Int,
    val endSchedule: String,
    val startSchedule: String,
    val deductible: String,
    val currency: Int,
    var isSelected: Boolean
) : Serializable {
    constructor() : this(
        -1,
        -1,
        "",
        "",
        "",
        "",
        "",
        -1,
        "",
        "",
        "",
        -1,
        "",
        "",
        "",
        -1,
        false
    )
}
