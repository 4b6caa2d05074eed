package com.galnolia.common.data.diary

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable so that a missing or null JSON key still parses, and toMeeting supplies
 * the fallback values.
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
     * Uses the same fallbacks as toMeeting: -1 for ids and codes, empty strings for text, and 0
     * for the estimate and request counts.
     */
    constructor() : this(-1,-1,-1,-1,"","","","","",-1,-1,"",-1,
        0,0,"","","",-1,"","","","","","")

    /**
     * Each null becomes its fallback, so FMeeting holds no nulls. referencebycustomer is mapped to
     * references.
     */
    fun toMeeting(): FMeeting{
        return FMeeting(
            idAppointment = idappointment ?: -1,
            idOwner = idowner ?: -1,
            idAdviser = idadviser ?: -1,
            idCustomer = idcustomer ?: -1,
            nameCustomer = namecustomer ?: "",
            lastnameCustomer = lastnamecustomer ?: "",
            startDate = startdate ?: "",
            endDate = enddate ?: "",
            address = address ?: "",
            state = state ?: -1,
            typeAppointment = typeappointment ?: -1,
            birthdateCustomer = birthdatecustomer ?: "",
            genderCustomer = gendercustomer ?: -1,
            estimates = estimates ?: 0,
            requests = requests ?: 0,
            emailCustomer = emailcustomer ?: "",
            dniCustomer = dnicustomer ?: "",
            phoneCustomer = phonecustomer ?: "",
            sourceCustomer = sourcecustomer ?: -1,
            sourceNameCustomer = sourcenamecustomer ?: "",
            references = referencebycustomer ?: "",
            addressCustomer = addresscustomer ?: "",
            commentsCustomer = commentcustomer ?: "",
            url = url ?: "",
            notes = notes ?: ""
        )
    }
}
