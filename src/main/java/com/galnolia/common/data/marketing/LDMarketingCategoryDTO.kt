/*
 * Moshi-generated adapter reads a category record whose fields may all be null, and toCategory
 * turns it into a non-null LDMarketingCategory.
 */
package com.galnolia.common.data.marketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LDMarketingCategoryDTO(
  val idmktcontentcategory: Int?,
  val name: String?,
  val state: Int?
) {
  constructor(): this( -1, "", -1)

  /**
   * Each missing field falls back to -1 or an empty string, so a null name yields "".
   */
  fun toCategory() = LDMarketingCategory(
    id = idmktcontentcategory ?: -1,
    name = name ?: "",
    state = state ?: -1
  )
}
