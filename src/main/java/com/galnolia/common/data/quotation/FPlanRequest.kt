/*
 * Serializable, mutable plan request whose defaults (-1 for ids, empty text) let callers fill in
 * fields later.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FPlanRequest(
    var birthdate: String = "",
    var migration: Int = -1,
    var planTypeId: Int = -1,
    var plantType: String = "",
    var dependents: List<FDependentClient> = ArrayList(),
    var idsupplier: String = ""
): Serializable
