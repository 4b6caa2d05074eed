/*
 * Moshi-parsed life coverage; toCoveragesLife turns a missing or null field into zero.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FCoveragesLifeDTO (
    val coverage: Int? = 0,
    val currency : Int?= 0
)
{
 fun toCoveragesLife(): FCoveragesLife{
     return FCoveragesLife(coverage ?: 0, currency ?: 0)
 }

}
