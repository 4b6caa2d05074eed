/*
 * Holds a microsite photo's section, image string and optional local file.
 */
package com.galnolia.common.data.microsite

import java.io.File
import java.io.Serializable

data class LDMicroSitePhoto(
    val section: Int,
    val image: String,
    var file: File? = null,
): Serializable {
    constructor() : this(-1, "")
}
