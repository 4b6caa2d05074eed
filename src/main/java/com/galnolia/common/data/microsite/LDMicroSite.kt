/*
 * Serializable micro-site holding an info object and an integer validity flag that isValidate
 * reads.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

data class LDMicroSite(

    val valida:Int,

    val info: LDMicroSiteInfo

): Serializable {

    constructor() : this(-1, LDMicroSiteInfo())

    /**
     * Only a flag of exactly 1 counts as valid, so the default -1 does not.
     */
    fun isValidate():Boolean {
        return valida == 1
    }
}
