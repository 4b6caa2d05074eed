/*
 * Holds one appointment record as read from JSON and turns it into an FMeeting whose fields are
 * all non-null. Every property is nullable, so absent or null values still parse. toMeeting then
 * substitutes a fixed placeholder for each null, and the no-argument constructor uses those same
 * placeholders.
 */
package com.galnolia.common.data.diary

import com.squareup.moshi.JsonClass

/**
 * Requests a compile-time Moshi adapter for this class; because each property is nullable, a null
 * or missing JSON field becomes null here rather than a parse failure.
 */
@JsonClass(generateAdapter = true)
data class FMeetingDTO (
    val idappointment: Long?,
    val idowner:	Long?,
    val idadviser:	Long?,
    val idcustomer:	Long?,
    val namecustomer: String?,
    val lastnamecustomer:	String?,
    val startdate: String?,
    val enddate: String?,
    val address: String?,
    val state: Int?,
    val typeappointment: Int?,
    val birthdatecustomer: String?,
    val gendercustomer: Int?,
    val estimates: Int?,
    val requests: Int?,
    val emailcustomer: String?,
    val dnicustomer: String?,
    val phonecustomer: String?,
    val sourcecustomer: Int?,
    val sourcenamecustomer: String?,
    val referencebycustomer: String?,
    val addresscustomer: String?,
    val commentcustomer: String?,
    val url: String?,
    val notes: String?
){
    /**
     * Uses the same placeholders toMeeting falls back to: -1 for ids and integer codes, 0 for
     * estimates and requests, and empty strings for text.
     */
    constructor() : this(-1,-1,-1,-1,"","","","","",-1,-1,"",-1,
        0,0,"","","",-1,"","","","","","")

    /**
     * Maps field by field, replacing only nulls; for example, idappointment null and state 2 give
     * id = -1 and state = 2.
     */
    fun toMeeting(): FMeeting{
        return FMeeting(
            id = idappointment ?: -1,
            ownerId = idowner ?: -1,
            adviserId = idadviser ?: -1,
            customerId = idcustomer ?: -1,
            customerName = namecustomer ?: "",
            customerLastName = lastnamecustomer ?: "",
            dateStart = startdate ?: "",
            dateEnd = enddate ?: "",
            address = address ?: "",
            state = state ?: -1,
            type = typeappointment ?: -1,
            customerBirthDate = birthdatecustomer ?: "",
            customerGender = gendercustomer ?: -1,
            estimates = estimates ?: 0,
            requests = requests ?: 0,
            customerEmail = emailcustomer ?: "",
            customerDni = dnicustomer ?: "",
            customerPhone = phonecustomer ?: "",
            customerSource = sourcecustomer ?: -1,
            customerSourceName = sourcenamecustomer ?: "",
            customerByReference = referencebycustomer ?: "",
            customerAddress = addresscustomer ?: "",
            customerComment = commentcustomer ?: "",
            url = url ?: "",
            notes = notes ?: ""
        )
    }
}
