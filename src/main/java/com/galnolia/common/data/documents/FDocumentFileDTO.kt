package com.galnolia.common.data.documents

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FDocumentFileDTO(
    val titulo: String? = "",
    val img: String? = "",
    val url: String? = ""
) {

    /**
     * The titulo key fills title; any null field becomes an empty string.
     */
    fun toDocumentFile() = FDocumentFile(
        titulo ?: "",
        img ?: "",
        url ?: ""
    )
}
