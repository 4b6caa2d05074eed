/*
 * Serializable appointment summary with nullable fields, plus helpers that null-fill a copy and
 * build display names.
 */
package com.galnolia.common.data.client

import java.io.Serializable

data class FMAppointments(
    val url:String? = "",
    val namecustomer:String? = "",
    val lastnamecustomer: String? = "",
    val address:String? = "",
    val typeappointment: Int? = 0,
    val startdate:String? = ""
):Serializable {
    /**
     * Returns a copy with each null replaced by "" or, for typeappointment, 0; the fields keep
     * their nullable types.
     */
    fun toAppointments(): FMAppointments {
        return FMAppointments(
            url = this.url ?: "",
            namecustomer = this.namecustomer ?: "",
            lastnamecustomer = this.lastnamecustomer ?: "",
            address = this.address ?: "",
            typeappointment = this.typeappointment ?: 0,
            startdate = this.startdate ?: ""
        )
    }

    fun getFullName(): String {
        // A null part prints as the text "null", e.g. "Ana null".
        return "${namecustomer} $lastnamecustomer"
    }

    /**
     * First character of namecustomer, capitalized; a null or empty name gives "".
     */
    fun getInitialName(): String = "${this.namecustomer?.firstOrNull() ?: ""}".capitalize()
}
