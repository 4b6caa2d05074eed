/*
 * Carries the text of one life coverage entry and can travel through Java serialization because it
 * implements Serializable.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FLifeCoverageType(
    val img: String,
    val desc: String,
    val type: String,
    val covered: String,
    val serviceId: String,
    val deductible: String,
    val coverageId: String,
    val plan: String,
    val service: String,
    var isExpandable: Boolean
) : Serializable {
    /**
     * Gives every string field an empty value and starts isExpandable at false.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false
    )
}
