/*
 * Serializable functionality entry with color, image and group data; the empty constructor sets
 * every Long field to -1 and every string to empty.
 */
package com.ixtevo.v1.mcore.domain

import java.io.Serializable

data class MFunctionality(
    val idFunctionality: Long,
    val name: String,
    val color: String,
    val img: String,
    val subFunc: Long,
    val idGroup: Long,
    val groupName: String,
    val hasIniView: Long
) : Serializable {
    constructor() : this(
        -1L, "", "",
        "", -1L, -1L, "", -1L
    )
}
