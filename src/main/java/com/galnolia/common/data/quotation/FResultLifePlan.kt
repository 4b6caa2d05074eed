/*
 * Holds one plan result as plain non-null values, where -1 marks a missing number and an empty
 * string marks missing text.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

/**
 * Serializable lets an instance go through Java serialization whole, since every property is an
 * Int or a String.
 */
data class FResultLifePlan(
    val id: Int = -1,
    val planType: Int = -1,
    val currency: Int = -1,
    val rateMonth: String = "",
    val coverage: String = "",
    val yearsCoverage: String = "",
    val plan: String = "",
    val insuranceCarrierId: Int = -1,
    val insuranceCarrier: String = "",
    val insuranceCarrierImg: String = "",
    val businessId: Int = -1,
    val fullRefund: String = "",
    val business: String = "",
    val businessLogo: String = "",
    val fullRefundYear: String = ""
) : Serializable
