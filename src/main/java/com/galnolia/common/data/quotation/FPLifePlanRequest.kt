/*
 * Serializable request pairing nullable client and product type with non-null contract-time and
 * insurance-sum strings.
 */
package com.galnolia.common.data.quotation

import com.galnolia.common.data.client.FClient
import java.io.Serializable

data class FPLifePlanRequest(
    val client: FClient?,
    val productType: FProductType?,
    val contractTime: String,
    val insuranceSum: String
) : Serializable
