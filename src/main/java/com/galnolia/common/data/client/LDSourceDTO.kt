/*
 * Moshi-parsed form of LDSource; toSource swaps a null id for -1 and a null source for an empty
 * string.
 */
package com.galnolia.common.data.client

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDSourceDTO(
    val id: Int? = -1,
    val source: String? = ""
) {
    fun toSource() =
        LDSource(
            id = id ?: -1,
            source = source ?: ""
        )
}
