/*
 * Feature description with colour, image, sub-functionality and group fields.
 */
package com.ixtevo.v1.mcore.core.model

data class MFeature(
    val functionality: Int,
    val name: String,
    val color: String,
    val img: String,
    val subFunctionality: Int,
    val group: Int
)
