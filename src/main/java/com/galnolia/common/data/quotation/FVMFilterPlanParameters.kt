/*
 * Holds filter order, range and company ids; order and range default to -1.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FVMFilterPlanParameters(
    var order : Int = -1,
    var range: Int = -1,
    var listCompany: List<Int> = emptyList()

): Serializable
