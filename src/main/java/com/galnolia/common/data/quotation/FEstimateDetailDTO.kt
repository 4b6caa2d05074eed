/*
 * Holds an estimate detail read from JSON by Moshi and turns it into the non-null FEstimateDetail
 * model. All null handling happens in toFEstimateDetail, which converts the nested plan DTOs
 * through their own mappers or replaces them with empty FPlan and FPlanData defaults.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time, and since every property is nullable, null JSON
 * values parse without error.
 */
@JsonClass(generateAdapter = true)
data class FEstimateDetailDTO(
    val idcustomer : Int?,
    val name : String?,
    val lastname : String?,
    val phone : String?,
    val email : String?,
    val birthdate : String?,
    val dni : String?,
    val gender : Int?,
    val source : Int?,
    val sourcename : String?,
    val idestimate : Int?,
    val idplantype : Int?,
    val idplan : Int?,
    val datafilter : FPlanDTO?,
    val dataplan : FPlanDataDTO?,
    val typepolicy : Int?,
    val state : Int?,
    val typeplan : String?
){
    /**
     * Builds a placeholder with -1 numbers and empty strings, holding empty nested plan DTOs
     * rather than nulls.
     */
    constructor() : this(
        -1,
        "",
        "",
        "",
        "",
        "",
        "",
        -1,
        -1,
        "",
        -1,
        -1,
        -1,
        FPlanDTO(),
        FPlanDataDTO(),
        -1,
        -1,
        "",
    )

    // Missing values fall back to -1 or an empty string
    fun toFEstimateDetail() : FEstimateDetail = FEstimateDetail(
        idestimate ?: -1,
        idcustomer ?: -1,
        name ?: "",
        lastname ?: "",
        phone ?: "",
        email ?: "",
        birthdate  ?: "",
        dni  ?: "",
        gender  ?: -1,
        source  ?: -1,
        sourcename  ?: "",
        idplantype  ?: -1,
        idplan  ?: -1,
        datafilter?.toPlan() ?: FPlan(),
        dataplan?.toPlanData() ?: FPlanData(),
        typepolicy ?: -1,
        state ?: -1,
        false,
        typeplan ?: ""
    )
}
