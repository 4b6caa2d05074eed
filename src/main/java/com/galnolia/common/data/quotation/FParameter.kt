/*
 * Serializable parameter holding name, label, value and integer codes.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FParameter(
    val name: String,
    val type: Int,
    val label: String,
    val value: String,
    val required: Int
) : Serializable {

    constructor() : this("", -1, "", "", -1)

    /**
     * Only 1 counts, so the -1 default reads false.
     */
    fun isRequired(): Boolean = required == 1
}
