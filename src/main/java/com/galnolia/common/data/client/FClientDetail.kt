/*
 * Bundles one client with their next appointments, estimates and requests, each defaulting to
 * empty, as a Serializable value.
 */
package com.galnolia.common.data.client

import com.galnolia.common.data.quotation.FEstimate

import java.io.Serializable

data class FClientDetail(
    val customer: FClient = FClient(),
    var nextappointments: List<FMAppointments> = emptyList(),
    val estimates: List<FEstimate> = emptyList(),
    val requests: List<FRequest> = emptyList()
) : Serializable
