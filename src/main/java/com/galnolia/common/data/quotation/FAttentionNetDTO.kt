/*
 * Moshi-generated JSON shape for a service's net data, whose nullable fields toAverage maps into
 * FAttentionNet.
 */
package com.galnolia.common.data.quotation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAttentionNetDTO(
    val idservice: Int? = -1,
    val service: String? = "",
    val data: FAttentionNetDataDTO? = FAttentionNetDataDTO()
) {
    /**
     * A null idservice becomes -1, a null service empty text and null data a default
     * FAttentionNetData, so the result holds no nulls.
     */
    fun toAverage(): FAttentionNet {
        return FAttentionNet(
            serviceId = this.idservice ?: -1,
            service = this.service ?: "",
            data = this.data?.toAttentionNetData() ?: FAttentionNetData()
        )
    }
}
