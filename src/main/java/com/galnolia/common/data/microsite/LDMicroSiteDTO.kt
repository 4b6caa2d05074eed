/*
 * Parses the microsite response and maps it, together with its nested info, to an LDMicroSite with
 * no nulls.
 */
package com.galnolia.common.data.microsite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMicroSiteDTO(
    val valida: Int? = -1,
    val info: LDMicroSiteInfoDTO? = LDMicroSiteInfoDTO()
) {
    /**
     * A null valida becomes -1, and a null info becomes a default LDMicroSiteInfo.
     */
    fun toMicroSite() = LDMicroSite(
        valida = this.valida ?: -1,
        info = this.info?.toInfo() ?: LDMicroSiteInfo()
    )
}
