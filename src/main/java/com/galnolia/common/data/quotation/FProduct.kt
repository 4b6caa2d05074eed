/*
 * Serializable product with its plan types, where only isExpandable is a var and so can change
 * after construction.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FProduct(
    val id: Int = -1,
    val module: String = "",
    val color: String = "",
    val image: String = "",
    val typePlan: List<FProductType> = emptyList(),
    var isExpandable: Boolean = false
): Serializable
