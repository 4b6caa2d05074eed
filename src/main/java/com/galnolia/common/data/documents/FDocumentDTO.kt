package com.galnolia.common.data.documents

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FDocumentDTO(
    val img: String? = "",
    val title: String? = "",
    val documentos: List<FDocumentFileDTO>? = listOf()
) {

    /**
     * Null fields become empty strings or an empty list.
     */
    fun toDocument() = FDocument(
        img ?: "",
        title ?: "",
        documentos?.map { it.toDocumentFile() } ?: listOf()
    )
}
