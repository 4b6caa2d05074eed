/*
 * Serializable news item; the empty constructor sets the ids, state and like to -1 and both counts
 * to 0.
 */
package com.ixtevo.v1.mcore.domain

import java.io.Serializable

data class FNew(
    val idNews: Int,
    val idNewsCategory: Int,
    val tittle: String,
    val subTittle: String,
    val content: String,
    val image: String,
    val imgPreview: String,
    val state: Int,
    var likes: Int,
    var views: Int,
    val created_at: String,
    var like: Int
) : Serializable {
    constructor() : this(
        -1, -1,
        "", "", "",
        "", "", -1, 0, 0, "", -1
    )

    fun isLikeAffiliate(): Boolean {
        // Only a like value of exactly 1 counts as liked, so the default of -1 reads as not liked.
        return this.like == 1
    }
}
