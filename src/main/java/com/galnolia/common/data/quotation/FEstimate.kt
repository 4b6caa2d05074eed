/*
 * Serializable quotation estimate tying type, plan and policy ids to a nested FPlanData.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FEstimate(
    val id: Int,
    val typePlanId: Int,
    val planId: Int,
    val dataPlan: FPlanData,
    val typePolicy: Int,
    val state: Int
) : Serializable {

    constructor() : this(-1, -1, -1, FPlanData(), -1, -1)
}
