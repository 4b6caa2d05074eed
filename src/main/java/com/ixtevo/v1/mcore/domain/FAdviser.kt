/*
 * Serializable adviser record with identity, contact, business and team details; the no-argument
 * constructor sets the ids to -1 and the text fields to empty.
 */
package com.ixtevo.v1.mcore.domain

import java.io.Serializable

data class FAdviser(
    val id: Long,
    val name: String,
    val lastName: String,
    val email: String,
    val dni: String,
    val phone: String,
    val photo: String,
    val code: String,
    val businessId: Long,
    val business: String,
    val teamId: Long
    ) : Serializable{

    constructor(): this(-1L, "", "", "",
        "", "", "", "", -1L, "", -1L)

}
