/*
 * Serializable user ability with id, name and image; the no-arg constructor gives -1 and empty
 * strings.
 */
package com.galnolia.common.data.microsite

import java.io.Serializable

/**
 * Habilidad de usuario
 */

data class LDMicroSiteAbility(
    val id: Int,
    val name: String,
    val image: String
): Serializable {

    constructor() : this(-1, "", "")
}
