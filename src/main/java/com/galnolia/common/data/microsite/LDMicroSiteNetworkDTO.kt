/*
 * Parses one network entry from JSON. toNetwork maps a null id or type to -1 and a null name or
 * url to an empty string.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSiteNetworkDTO(
    val id: Int? = -1,
    val type: Int? = -1,
    val name: String? = "",
    val url: String? = ""
) {
    fun toNetwork(): LDMicroSiteNetwork =
        LDMicroSiteNetwork(
            id = this.id ?: -1,
            type = this.type ?: -1,
            name = this.name ?: "",
            url = this.url ?: ""
        )
}
