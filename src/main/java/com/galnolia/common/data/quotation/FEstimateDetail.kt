/*
 * Describes one estimate: the client's contact data, the chosen plan type and plan, and the filter
 * and plan data. Missing values default to -1 or an empty string, never null.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

/**
 * Because the class is Serializable, nested FPlan and FPlanData must also be Serializable when an
 * instance is written out. isSelected and planType are var and can change after construction.
 */
data class FEstimateDetail(
    val id: Int = -1,
    val clientId: Int = -1,
    val name: String = "",
    val lastName: String = "",
    val phone: String = "",
    val email: String = "",
    val dateBirth: String = "",
    val dni: String = "",
    val gender: Int = -1,
    val source: Int = -1,
    val sourceName: String = "",
    val planTypeId: Int = -1,
    val planId: Int = -1,
    val dataFilter: FPlan = FPlan(),
    val dataPlan: FPlanData = FPlanData(),
    val typePolicy: Int = -1,
    val state: Int = -1,
    var isSelected: Boolean = false,
    var planType: String = ""
):Serializable
