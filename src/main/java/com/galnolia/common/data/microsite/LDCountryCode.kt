/*
 * Serializable country code; the no-arg constructor gives id -1 and an empty code.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

/**
 * Código de país
 */

data class LDCountryCode(

    val id:Int,

    val code: String

) : Serializable {

    constructor() : this(-1, "")
}
