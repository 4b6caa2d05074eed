/*
 * Serializable insurer filter option holding id, image and mutable selection.
 */
package com.galnolia.modules.quotation.ui.adapters

import java.io.Serializable

data class VMFilterInsurance(
    val id: Int = -1,
    val img: String = "",
    var isSelected: Boolean = false
) : Serializable
