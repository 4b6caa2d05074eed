/*
 * Holds one Moshi-parsed news item and maps its nullable JSON fields to a non-null FNew, keeping
 * the tittle and created_at spellings.
 */
package com.galnolia.common.data.new_

import com.ixtevo.v1.mcore.domain.FNew
import com.squareup.moshi.JsonClass

/**
 * Counters default to 0 but ids, state and like default to -1, so -1 marks an absent value rather
 * than a count.
 */
@JsonClass(generateAdapter = true)
data class FNewDTO(
    val idnews: Int? = -1,
    val idnewscategory: Int? = -1,
    val tittle: String? = "",
    val subtittle: String? = "",
    val content: String? = "",
    val image: String? = "",
    val imagepreview: String? = "",
    val state: Int? = -1,
    val likes: Int? = 0,
    val views: Int? = 0,
    val created_at: String? = "",
    val like: Int? = -1
) {
    /**
     * Elvis fallbacks repeat the defaults because an explicit JSON null arrives as null, not as
     * the default.
     */
    fun toMNew() = FNew(
        idNews = idnews ?: -1,
        idNewsCategory = idnewscategory ?: -1,
        tittle = tittle ?: "",
        subTittle = subtittle ?: "",
        content = content ?: "",
        image = image ?: "",
        imgPreview = imagepreview ?: "",
        state = state ?: -1,
        likes = likes ?: 0,
        views = views ?: 0,
        created_at = created_at ?: "",
        like = like ?: -1
    )
}
