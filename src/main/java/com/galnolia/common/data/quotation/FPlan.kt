/*
 * Serializable plan with its providers, dependents, holder rate and carrier id.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FPlan(
    val id: Int,
    val plan: String,
    val dateBirth: String,
    val providers: List<FProvider>,
    val dependents: List<FDependent>,
    val rateHolder: Long,
    val insuranceCarrierId: Int
) : Serializable {

    /**
     * Defaults use -1 for both ids, empty lists and a zero rate.
     */
    constructor() : this(-1, "", "", emptyList(), emptyList(), 0, -1)
}
