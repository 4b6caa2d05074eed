/*
 * A specialty's id, name and image; the no-arg constructor yields -1 and blanks.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

data class LDMicroSiteSpecialty(
    val id: Int,
    val name: String,
    val image: String,
): Serializable {
    constructor() : this(-1, "", "")
}
