/*
 * Holds one diary meeting together with its customer's details, and can be passed around through
 * java.io.Serializable. Every field is nullable. The no-argument constructor and toFMeeting both
 * fill in the same placeholder values: -1 for ids and codes, 0 for the estimate and request
 * counts, and an empty string for text. state is the only mutable field, and isComplete reads it.
 */
package com.galnolia.common.data.diary

import java.io.Serializable

data class FMeeting(
    val id: Long?,
    val ownerId: Long?,
    val adviserId: Long?,
    val customerId: Long?,
    val customerName: String?,
    val customerLastName: String?,
    val dateStart: String?,
    val dateEnd: String?,
    val address: String?,
    var state: Int?,
    val type: Int?,
    val customerBirthDate: String?,
    val customerGender: Int?,
    val estimates: Int?,
    val requests: Int?,
    val customerEmail: String?,
    val customerDni: String?,
    val customerPhone: String?,
    val customerSource: Int?,
    val customerSourceName: String?,
    val customerByReference: String?,
    val customerAddress: String?,
    val customerComment: String?,
    val url: String?,
    val notes: String?
) : Serializable {

    constructor() : this(
        -1, -1, -1, -1, "", "",
        "", "", "", -1, -1, "",
        -1, 0, 0, "", "", "",
        -1, "", "", "", "", "",
        ""
    )

    /**
     * Null names are printed as the text "null", so a customerName of "X" with a null last name
     * gives "X null".
     */
    fun getFullNameCustomer(): String {
        return "$customerName $customerLastName"
    }

    /**
     * Returns a new instance where each null is replaced by the constructor's placeholder, for
     * example a null state becomes -1. Non-null values are carried over unchanged.
     */
    fun toFMeeting() : FMeeting = FMeeting(
        id ?: -1, ownerId ?: -1, adviserId ?: -1,
        customerId ?: -1, customerName ?: "", customerLastName ?: "",
        dateStart ?: "", dateEnd ?: "", address ?: "",
        state ?: -1, type ?: -1, customerBirthDate ?: "",
        customerGender ?: -1, estimates ?: 0, requests ?: 0,
        customerEmail ?: "", customerDni ?: "", customerPhone ?: "",
        customerSource ?: -1, customerSourceName ?: "",
        customerByReference ?: "", customerAddress ?: "",
        customerComment ?: "", url ?: "", notes ?: ""
    )

    /**
     * True only when state is exactly 1; a null state or -1 gives false.
     */
    fun isComplete(): Boolean = state == 1

}
