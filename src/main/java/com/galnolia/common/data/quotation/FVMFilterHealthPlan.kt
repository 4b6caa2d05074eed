/*
 * Bundles health plan results with their filter parameters, both defaulting to empty values.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FVMFilterHealthPlan(
    var data: List<FResultHealthPlan> = emptyList(),
    var filterParameter: FVMFilterPlanParameters =  FVMFilterPlanParameters()
): Serializable
