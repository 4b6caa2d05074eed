/*
 * Serializable news category; the empty constructor sets all numbers to -1 and the title to empty.
 */
package com.ixtevo.v1.mcore.domain

import java.io.Serializable

data class FNewCategory(
    val idNewsCategory: Int,
    val idBusiness: Int,
    val idParent: Int,
    val tittle: String,
    val state: Int
) : Serializable {
    constructor() : this(
        -1, -1,
        -1, "", -1
    )
}
