/*
 * Holds a non-null, serializable life coverage amount and currency, both defaulting to zero.
 */
package com.galnolia.common.data.quotation

import java.io.Serializable

data class FCoveragesLife(
    val coverage: Int = 0,
    val currency : Int = 0
) : Serializable
