/*
 * Serializable location record with its own id, a parent id and a type; the no-arg constructor
 * fills -1 and an empty string.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

/**
 * Dirección
 */

data class LDLocation(

    val idLocation:Int,

    val idParent:Int,

    val type:Int,

    val location: String

) : Serializable {

    constructor() : this(-1, -1, -1, "")
}
