/*
 * Holds one Moshi-parsed news category and turns it into a non-null FNewCategory domain object.
 */
package com.galnolia.common.data.new_

import com.ixtevo.v1.mcore.domain.FNewCategory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FNewCategoryDTO(
    val idnewscategory: Int? = -1,
    val idbusiness: Int? = -1,
    val idparent: Int? = -1,
    val tittle: String? = "",
    val state: Int? = -1
) {
    /**
     * Explicit JSON nulls bypass the constructor defaults, so ids and state fall back to -1 and
     * tittle to an empty string.
     */
    fun toMNewCategory() = FNewCategory(
        idNewsCategory = idnewscategory ?: -1,
        idBusiness = idbusiness ?: -1,
        idParent = idparent ?: -1,
        tittle = tittle ?: "",
        state = state ?: -1
    )
}
