/*
 * Serializable client paired with a selection flag; the no-arg constructor gives unselected
 * FClient().
 */
package com.galnolia.common.data.client

import java.io.Serializable

data class FClientSelected(
    var isSelected:Boolean = false,
    val client:FClient
):Serializable {
    constructor() : this(false, FClient())
}
