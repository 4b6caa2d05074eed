/*
 * Pairs a row title with plan A and plan B values, all text.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FVMComparator (
    var title : String = "",
    val valuePlanA: String = "",
    val valuePlanB: String = ""
): Serializable {
}
