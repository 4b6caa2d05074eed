/*
 * Holds a client request for use in the app: non-null fields use -1 or empty values to mark
 * missing data, and the class is Serializable so the whole object can be passed on.
 */
package com.galnolia.common.data.client

import com.ixtevo.v1.mcore.core.extensions.MDate
import com.ixtevo.v1.mcore.core.extensions.mFormatDate
import com.galnolia.common.data.quotation.FParameter
import com.galnolia.common.data.quotation.FPlanData
import java.io.Serializable

data class FRequest(
    val id: Int = -1,
    val estimateId: Int = -1,
    val planId: Int = -1,
    val dataAttached: List<FParameter> = emptyList(),
    val rejectionReason: String = "",
    val liftingDate: String = "",
    val comment: String = "",
    val dateCreate: String = "",
    val state: Int = -1,
    val dataPlan: FPlanData = FPlanData(),
    val address: String = "",
    val planType: String = ""
): Serializable {
    /**
     * Passes dateCreate, the given format (MDate.yyyyMMddHHmmss by default) and MDate.ddMMMMyyyy
     * to mFormatDate, then upper-cases the first character of the result.
     */
    fun getDateFormat(format: String = MDate.yyyyMMddHHmmss.value) = dateCreate.mFormatDate(format, MDate.ddMMMMyyyy.value).capitalize()
}
