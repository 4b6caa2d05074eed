/*
 * Serializable client record with mutable fields that callers can edit in place; photoFile is
 * optional and defaults to null, as in the no-arg constructor.
 */
package com.galnolia.common.data.microsite

import java.io.File
import java.io.Serializable

data class LDMicroSiteClient(

    var id:Int,

    var name:String,

    var description:String,

    var photo:String,

    var numDoc:String,

    var photoFile: File? = null

): Serializable {

    constructor() : this(-1, "", "", "", "", null)
}
