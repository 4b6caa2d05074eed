/*
 * Serializable plan type; the no-argument constructor gives id -1 and an empty name.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FProductType(
    val id: Int,
    val typePlan: String,
) : Serializable {
    constructor() : this(
        -1,
        ""
    )
}
